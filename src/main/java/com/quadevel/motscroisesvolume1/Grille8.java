package com.quadevel.motscroisesvolume1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds all screen state in fields; everything runs on the main thread except the timer task,
 * which only posts back to it through handler1.
 */
public class Grille8 extends Activity {
	ImageView grille;
	ImageView boite_definitions;
	TextView textview_def_du_haut;
	DisplayMetrics metrics;
	ImageView claviervolant;
	ImageView voyant_clavier;
	/**
	 * Row (1..13) and column (1..10) of the cell the next keyboard letter goes into; set by a grid
	 * tap and advanced by OnClickClavierVolant in horizontal or vertical mode.
	 */
	int derniere_ligne_cliquee;
	int derniere_colone_cliquee;
	/**
	 * Key row (1..4) and key column (1..10) of the last tap on the keyboard image, as computed by
	 * GetLigneClavier and GetColoneClavier.
	 */
	int derniere_ligne_clavier_cliquee;
	int derniere_colone_clavier_cliquee;
	/**
	 * Typing mode: "lettre" leaves the cursor in place, "horizontal" moves it one column right and
	 * "vertical" one row down after each letter; PositionementVoyantClavier compares against
	 * exactly these three strings.
	 */
	String sens_deplacement_auto;
	/**
	 * True when the tapped cell shows a tab, meaning a black or header cell; keyboard letters are
	 * then not written to it.
	 */
	boolean derniere_case_cliquee_est_noire;
	/**
	 * Whether a header tap shows the clue box; LectureParametrecConfig reloads it from the
	 * settings file, and that reload overrides the true value that GetDefinition sets.
	 */
	boolean affichage_boite_definition;
	/**
	 * Grid row the keyboard was last placed under. SetPositionClavierVolant compares against it so
	 * that it does not reposition for the same row. It starts at 0, which GetLigne does not return
	 * for a tap at or below the grid's top edge, so the first tap always places the keyboard.
	 */
	int memo_position_clavier;
	Button bouton5;
	/**
	 * Volume number: it names the settings file ("12054.ini") and, together with num_grille, the
	 * save files.
	 */
	String num_volume = "12054";
	String num_grille = "8";
	/**
	 * Solution: 12 rows of 9 characters, each row ended by '|', with '#' for a black cell.
	 * ChargementGrille rewrites this field in place to add the header row and column, so it must
	 * be parsed only once. The completion test in EnregistrementGrilleUtilisateur strips '|' and
	 * '#', so it works on either form.
	 */
	String contenu_grille = "####LOUIS|####E##VT|####OPERA|#####A#EN|ACHBACH#I|UE#ONT#AS|G#FUNES#L|USERA#TEA|SA#VTT#TS|T#PIERRE#|I#IL#I#TE|NEE#TABET|";
	/**
	 * Clues: the 12 horizontal entries, then a '#', then the 9 vertical entries, each written as a
	 * number, " :", the text and "<br>". The lookups find an entry by the first occurrence of its
	 * number followed by " :", so entries must stay in ascending order ("2 :" before "12 :") and
	 * the horizontal texts must not contain '#'.
	 */
	String definitions_grille = "1 : Prénom de l'acteur qui joue le chef d'orchestre.<br>"
			+ "2 : Locomotive.<br>"
			+ "3 : Mac Intosh y atterrit.<br>"
			+ "4 :  Adverbe.<br>"
			+ "5 : Le major.<br>"
			+ "6 : Réunion de pays. Possèdent. Champion.<br>"
			+ "7 : Interprète Stanislas.<br>"
			+ "8 : Erodera. Début d'un signe de reconnaissance dans le film.<br>"
			+ "9 : Possessif. Engin de locomotion. Unité de mesure de temps.<br>"
			+ "10 : Prénom de l'acteur, grand-père de Juliette.<br>"
			+ "11 : Pronom personnel. Règle.<br>"
			+ "12 : Arrivée. Dialoguiste du film.<br>"
			+ "#1 :  Prénom du héros joué par Bourvil.<br>"
			+ "2 :  Démonstratif. Forme d'entreprise. <br>"
			+ "3 :  Métal. Oiseau.<br>"
			+ "4 : Incarne un peintre en bâtiment. <br>"
			+ "5 : Prénom. Impôt.<br>"
			+ "6 : Accord. Sélectionna.<br>"
			+ "7 : Unité de volume.<br>"
			+ "8 : Aviné. Coupé.<br>"
			+ "9 : Prénom du chef d'orchestre. Conjonction de coordination.<br>";
	/**
	 * Default settings text. Each LectureParametrecConfig call replaces it with the file's
	 * content, and only the substrings "definition=1;" and "sons=1;" are looked for.
	 */
	String string_de_configuration = "definition=1;sons=1;";
	/**
	 * "terminee" when every letter matches the solution, "encours" otherwise, or empty when no
	 * status file was read. The "terminee" value locks the grid against typing, erasing, marking
	 * and showing the solution.
	 */
	String status_grille = "";
	boolean sons = true;
	ImageView test;
	/**
	 * When true, every EcritureGrille call re-runs MarquerCasesFausses, so wrong letters stay red
	 * while the user types.
	 */
	boolean marquer_case_fausses = false;
	/**
	 * Solution letter for each cell, indexed [row][column] from 1. Row 0 and column 0 are unused,
	 * row 1 and column 1 hold '#' for the header cells, and '#' also marks black cells.
	 */
	char[][] table_grille = new char[14][11];
	private MediaPlayer mPlayer = null;
	/**
	 * Base name of the save files. Field initialisers run in order, so this is "12054_8", giving
	 * "12054_8.txt" and "12054_8.ini".
	 */
	String ref_grille = num_volume + "_" + num_grille;
	/**
	 * Set once the cells have been laid out and loaded. MiseEnPage must not run twice because
	 * ChargementGrille rewrites contenu_grille, and each of its three callers checks this flag
	 * first.
	 */
	boolean grille_initialisee = false;
	/**
	 * These mirror the visibility last set by the Show and Hide methods, so setVisibility is only
	 * called on a change. Both start false, so HideClavier and HideBoiteDefinitions do nothing
	 * until the matching Show method has run once.
	 */
	boolean clavier_visible = false;
	boolean boite_definitions_visible = false;
	/**
	 * One TextView per cell, named textlRRcCC for row RR (1..13) and column CC (1..10);
	 * MiseEnPage, LectureGrille, EcritureGrille and SetCouleurCase map a (row, column) pair onto
	 * these fields.
	 */
	TextView textl01c01;
	TextView textl01c02;
	TextView textl01c03;
	TextView textl01c04;
	TextView textl01c05;
	TextView textl01c06;
	TextView textl01c07;
	TextView textl01c08;
	TextView textl01c09;
	TextView textl01c10;
	TextView textl02c01;
	TextView textl02c02;
	TextView textl02c03;
	TextView textl02c04;
	TextView textl02c05;
	TextView textl02c06;
	TextView textl02c07;
	TextView textl02c08;
	TextView textl02c09;
	TextView textl02c10;
	TextView textl03c01;
	TextView textl03c02;
	TextView textl03c03;
	TextView textl03c04;
	TextView textl03c05;
	TextView textl03c06;
	TextView textl03c07;
	TextView textl03c08;
	TextView textl03c09;
	TextView textl03c10;
	TextView textl04c01;
	TextView textl04c02;
	TextView textl04c03;
	TextView textl04c04;
	TextView textl04c05;
	TextView textl04c06;
	TextView textl04c07;
	TextView textl04c08;
	TextView textl04c09;
	TextView textl04c10;
	TextView textl05c01;
	TextView textl05c02;
	TextView textl05c03;
	TextView textl05c04;
	TextView textl05c05;
	TextView textl05c06;
	TextView textl05c07;
	TextView textl05c08;
	TextView textl05c09;
	TextView textl05c10;
	TextView textl06c01;
	TextView textl06c02;
	TextView textl06c03;
	TextView textl06c04;
	TextView textl06c05;
	TextView textl06c06;
	TextView textl06c07;
	TextView textl06c08;
	TextView textl06c09;
	TextView textl06c10;
	TextView textl07c01;
	TextView textl07c02;
	TextView textl07c03;
	TextView textl07c04;
	TextView textl07c05;
	TextView textl07c06;
	TextView textl07c07;
	TextView textl07c08;
	TextView textl07c09;
	TextView textl07c10;
	TextView textl08c01;
	TextView textl08c02;
	TextView textl08c03;
	TextView textl08c04;
	TextView textl08c05;
	TextView textl08c06;
	TextView textl08c07;
	TextView textl08c08;
	TextView textl08c09;
	TextView textl08c10;
	TextView textl09c01;
	TextView textl09c02;
	TextView textl09c03;
	TextView textl09c04;
	TextView textl09c05;
	TextView textl09c06;
	TextView textl09c07;
	TextView textl09c08;
	TextView textl09c09;
	TextView textl09c10;
	TextView textl10c01;
	TextView textl10c02;
	TextView textl10c03;
	TextView textl10c04;
	TextView textl10c05;
	TextView textl10c06;
	TextView textl10c07;
	TextView textl10c08;
	TextView textl10c09;
	TextView textl10c10;
	TextView textl11c01;
	TextView textl11c02;
	TextView textl11c03;
	TextView textl11c04;
	TextView textl11c05;
	TextView textl11c06;
	TextView textl11c07;
	TextView textl11c08;
	TextView textl11c09;
	TextView textl11c10;
	TextView textl12c01;
	TextView textl12c02;
	TextView textl12c03;
	TextView textl12c04;
	TextView textl12c05;
	TextView textl12c06;
	TextView textl12c07;
	TextView textl12c08;
	TextView textl12c09;
	TextView textl12c10;
	TextView textl13c01;
	TextView textl13c02;
	TextView textl13c03;
	TextView textl13c04;
	TextView textl13c05;
	TextView textl13c06;
	TextView textl13c07;
	TextView textl13c08;
	TextView textl13c09;
	TextView textl13c10;

	/**
	 * Serialises the grid as 13 groups of 10 cell texts, each group followed by '|', with black
	 * cells turned into '#'. A grid with no letters typed therefore saves as 143 characters. The
	 * text goes to the .txt file, then it is compared with the solution to decide the status
	 * written to the .ini file.
	 */
	private void EnregistrementGrilleUtilisateur() {
		String ligne = "";
		String tmp;
		// Rows 1..13 outer, columns 1..10 inner, the same order ChargementGrille uses to restore;
		// each cell gives one character once ChargementGrille has run.
		for (int i = 1; i < 14; i++) {
			for (int j = 1; j < 11; j++) {
				tmp = LectureGrille(i, j);
				ligne = ligne + tmp;
			}
			ligne = ligne + "|";
		}
		// ChargementGrille turns each '#' back into a tab on reload, so this mapping must stay the
		// inverse of that one.
		ligne = ligne.replace('\t', '#');
		EcritureFichier(ref_grille + ".txt", ligne);
		// Both sides lose '|' and '#'. That leaves only letters in the solution, and letters plus
		// spaces in the user text, because an empty white cell keeps its space. The strings
		// therefore match only when every white cell holds its solution letter: solution letters
		// "AB" against a user row "A " differ.
		if (contenu_grille
				.replace("|", "")
				.replace("#", "")
				.contentEquals(
						ligne.replace("|", "").replace("#", ""))) {
			status_grille = "terminee";
		} else {
			status_grille = "encours";
		}
		// The status is saved on every call, so a grid finished by typing or by AffichageSolution
		// stays locked when the screen is reopened and LectureGrilleUtilisateur reads it back.
		EcritureFichier(ref_grille + ".ini", status_grille);
	}

	/**
	 * Returns the saved grid text, or an empty string when no .txt file can be read. As a side
	 * effect it loads status_grille from the .ini file, which is empty when that file is absent.
	 */
	private String LectureGrilleUtilisateur() {
		String contenu_fichier;
		contenu_fichier = LectureFichier(ref_grille + ".txt");
		status_grille = LectureFichier(ref_grille + ".ini");
		return contenu_fichier;
	}

	/**
	 * Reloads the settings file and derives both flags from it. It runs again before each sound
	 * and each header tap, so a change written to the file while this screen is open takes effect
	 * on the next such event.
	 */
	private void LectureParametrecConfig() {
		// A missing or unreadable file yields an empty string from LectureFichier, which turns
		// both flags off.
		string_de_configuration = LectureFichier(num_volume + ".ini");
		if (string_de_configuration.contains("definition=1;")) {
			affichage_boite_definition = true;
		} else {
			affichage_boite_definition = false;
		}
		if (string_de_configuration.contains("sons=1;")) {
			sons = true;
		} else {
			sons = false;
		}
	}

	/**
	 * Binds the layout views and listeners and schedules the first layout. The cells get their
	 * content later, because MiseEnPage needs measured view sizes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grille8);
		grille = (ImageView) findViewById(R.id.imageView1);
		boite_definitions = (ImageView) findViewById(R.id.imageView5);
		textview_def_du_haut = (TextView) findViewById(R.id.textViewDef1);
		metrics = new DisplayMetrics();
		// The metrics supply scaledDensity for the pixel-to-sp conversion of the text size in
		// MiseEnPage.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Read before any click, so affichage_boite_definition and sons hold the saved settings
		// from the start.
		LectureParametrecConfig();
		claviervolant = (ImageView) findViewById(R.id.imageView2);
		voyant_clavier = (ImageView) findViewById(R.id.imageView3);
		bouton5 = (Button) findViewById(R.id.button5);
		textl01c01 = (TextView) findViewById(R.id.textViewL01C01);
		textl01c02 = (TextView) findViewById(R.id.textViewL01C02);
		textl01c03 = (TextView) findViewById(R.id.textViewL01C03);
		textl01c04 = (TextView) findViewById(R.id.textViewL01C04);
		textl01c05 = (TextView) findViewById(R.id.textViewL01C05);
		textl01c06 = (TextView) findViewById(R.id.textViewL01C06);
		textl01c07 = (TextView) findViewById(R.id.textViewL01C07);
		textl01c08 = (TextView) findViewById(R.id.textViewL01C08);
		textl01c09 = (TextView) findViewById(R.id.textViewL01C09);
		textl01c10 = (TextView) findViewById(R.id.textViewL01C10);
		textl02c01 = (TextView) findViewById(R.id.textViewL02C01);
		textl02c02 = (TextView) findViewById(R.id.textViewL02C02);
		textl02c03 = (TextView) findViewById(R.id.textViewL02C03);
		textl02c04 = (TextView) findViewById(R.id.textViewL02C04);
		textl02c05 = (TextView) findViewById(R.id.textViewL02C05);
		textl02c06 = (TextView) findViewById(R.id.textViewL02C06);
		textl02c07 = (TextView) findViewById(R.id.textViewL02C07);
		textl02c08 = (TextView) findViewById(R.id.textViewL02C08);
		textl02c09 = (TextView) findViewById(R.id.textViewL02C09);
		textl02c10 = (TextView) findViewById(R.id.textViewL02C10);
		textl03c01 = (TextView) findViewById(R.id.textViewL03C01);
		textl03c02 = (TextView) findViewById(R.id.textViewL03C02);
		textl03c03 = (TextView) findViewById(R.id.textViewL03C03);
		textl03c04 = (TextView) findViewById(R.id.textViewL03C04);
		textl03c05 = (TextView) findViewById(R.id.textViewL03C05);
		textl03c06 = (TextView) findViewById(R.id.textViewL03C06);
		textl03c07 = (TextView) findViewById(R.id.textViewL03C07);
		textl03c08 = (TextView) findViewById(R.id.textViewL03C08);
		textl03c09 = (TextView) findViewById(R.id.textViewL03C09);
		textl03c10 = (TextView) findViewById(R.id.textViewL03C10);
		textl04c01 = (TextView) findViewById(R.id.textViewL04C01);
		textl04c02 = (TextView) findViewById(R.id.textViewL04C02);
		textl04c03 = (TextView) findViewById(R.id.textViewL04C03);
		textl04c04 = (TextView) findViewById(R.id.textViewL04C04);
		textl04c05 = (TextView) findViewById(R.id.textViewL04C05);
		textl04c06 = (TextView) findViewById(R.id.textViewL04C06);
		textl04c07 = (TextView) findViewById(R.id.textViewL04C07);
		textl04c08 = (TextView) findViewById(R.id.textViewL04C08);
		textl04c09 = (TextView) findViewById(R.id.textViewL04C09);
		textl04c10 = (TextView) findViewById(R.id.textViewL04C10);
		textl05c01 = (TextView) findViewById(R.id.textViewL05C01);
		textl05c02 = (TextView) findViewById(R.id.textViewL05C02);
		textl05c03 = (TextView) findViewById(R.id.textViewL05C03);
		textl05c04 = (TextView) findViewById(R.id.textViewL05C04);
		textl05c05 = (TextView) findViewById(R.id.textViewL05C05);
		textl05c06 = (TextView) findViewById(R.id.textViewL05C06);
		textl05c07 = (TextView) findViewById(R.id.textViewL05C07);
		textl05c08 = (TextView) findViewById(R.id.textViewL05C08);
		textl05c09 = (TextView) findViewById(R.id.textViewL05C09);
		textl05c10 = (TextView) findViewById(R.id.textViewL05C10);
		textl06c01 = (TextView) findViewById(R.id.textViewL06C01);
		textl06c02 = (TextView) findViewById(R.id.textViewL06C02);
		textl06c03 = (TextView) findViewById(R.id.textViewL06C03);
		textl06c04 = (TextView) findViewById(R.id.textViewL06C04);
		textl06c05 = (TextView) findViewById(R.id.textViewL06C05);
		textl06c06 = (TextView) findViewById(R.id.textViewL06C06);
		textl06c07 = (TextView) findViewById(R.id.textViewL06C07);
		textl06c08 = (TextView) findViewById(R.id.textViewL06C08);
		textl06c09 = (TextView) findViewById(R.id.textViewL06C09);
		textl06c10 = (TextView) findViewById(R.id.textViewL06C10);
		textl07c01 = (TextView) findViewById(R.id.textViewL07C01);
		textl07c02 = (TextView) findViewById(R.id.textViewL07C02);
		textl07c03 = (TextView) findViewById(R.id.textViewL07C03);
		textl07c04 = (TextView) findViewById(R.id.textViewL07C04);
		textl07c05 = (TextView) findViewById(R.id.textViewL07C05);
		textl07c06 = (TextView) findViewById(R.id.textViewL07C06);
		textl07c07 = (TextView) findViewById(R.id.textViewL07C07);
		textl07c08 = (TextView) findViewById(R.id.textViewL07C08);
		textl07c09 = (TextView) findViewById(R.id.textViewL07C09);
		textl07c10 = (TextView) findViewById(R.id.textViewL07C10);
		textl08c01 = (TextView) findViewById(R.id.textViewL08C01);
		textl08c02 = (TextView) findViewById(R.id.textViewL08C02);
		textl08c03 = (TextView) findViewById(R.id.textViewL08C03);
		textl08c04 = (TextView) findViewById(R.id.textViewL08C04);
		textl08c05 = (TextView) findViewById(R.id.textViewL08C05);
		textl08c06 = (TextView) findViewById(R.id.textViewL08C06);
		textl08c07 = (TextView) findViewById(R.id.textViewL08C07);
		textl08c08 = (TextView) findViewById(R.id.textViewL08C08);
		textl08c09 = (TextView) findViewById(R.id.textViewL08C09);
		textl08c10 = (TextView) findViewById(R.id.textViewL08C10);
		textl09c01 = (TextView) findViewById(R.id.textViewL09C01);
		textl09c02 = (TextView) findViewById(R.id.textViewL09C02);
		textl09c03 = (TextView) findViewById(R.id.textViewL09C03);
		textl09c04 = (TextView) findViewById(R.id.textViewL09C04);
		textl09c05 = (TextView) findViewById(R.id.textViewL09C05);
		textl09c06 = (TextView) findViewById(R.id.textViewL09C06);
		textl09c07 = (TextView) findViewById(R.id.textViewL09C07);
		textl09c08 = (TextView) findViewById(R.id.textViewL09C08);
		textl09c09 = (TextView) findViewById(R.id.textViewL09C09);
		textl09c10 = (TextView) findViewById(R.id.textViewL09C10);
		textl10c01 = (TextView) findViewById(R.id.textViewL10C01);
		textl10c02 = (TextView) findViewById(R.id.textViewL10C02);
		textl10c03 = (TextView) findViewById(R.id.textViewL10C03);
		textl10c04 = (TextView) findViewById(R.id.textViewL10C04);
		textl10c05 = (TextView) findViewById(R.id.textViewL10C05);
		textl10c06 = (TextView) findViewById(R.id.textViewL10C06);
		textl10c07 = (TextView) findViewById(R.id.textViewL10C07);
		textl10c08 = (TextView) findViewById(R.id.textViewL10C08);
		textl10c09 = (TextView) findViewById(R.id.textViewL10C09);
		textl10c10 = (TextView) findViewById(R.id.textViewL10C10);
		textl11c01 = (TextView) findViewById(R.id.textViewL11C01);
		textl11c02 = (TextView) findViewById(R.id.textViewL11C02);
		textl11c03 = (TextView) findViewById(R.id.textViewL11C03);
		textl11c04 = (TextView) findViewById(R.id.textViewL11C04);
		textl11c05 = (TextView) findViewById(R.id.textViewL11C05);
		textl11c06 = (TextView) findViewById(R.id.textViewL11C06);
		textl11c07 = (TextView) findViewById(R.id.textViewL11C07);
		textl11c08 = (TextView) findViewById(R.id.textViewL11C08);
		textl11c09 = (TextView) findViewById(R.id.textViewL11C09);
		textl11c10 = (TextView) findViewById(R.id.textViewL11C10);
		textl12c01 = (TextView) findViewById(R.id.textViewL12C01);
		textl12c02 = (TextView) findViewById(R.id.textViewL12C02);
		textl12c03 = (TextView) findViewById(R.id.textViewL12C03);
		textl12c04 = (TextView) findViewById(R.id.textViewL12C04);
		textl12c05 = (TextView) findViewById(R.id.textViewL12C05);
		textl12c06 = (TextView) findViewById(R.id.textViewL12C06);
		textl12c07 = (TextView) findViewById(R.id.textViewL12C07);
		textl12c08 = (TextView) findViewById(R.id.textViewL12C08);
		textl12c09 = (TextView) findViewById(R.id.textViewL12C09);
		textl12c10 = (TextView) findViewById(R.id.textViewL12C10);
		textl13c01 = (TextView) findViewById(R.id.textViewL13C01);
		textl13c02 = (TextView) findViewById(R.id.textViewL13C02);
		textl13c03 = (TextView) findViewById(R.id.textViewL13C03);
		textl13c04 = (TextView) findViewById(R.id.textViewL13C04);
		textl13c05 = (TextView) findViewById(R.id.textViewL13C05);
		textl13c06 = (TextView) findViewById(R.id.textViewL13C06);
		textl13c07 = (TextView) findViewById(R.id.textViewL13C07);
		textl13c08 = (TextView) findViewById(R.id.textViewL13C08);
		textl13c09 = (TextView) findViewById(R.id.textViewL13C09);
		textl13c10 = (TextView) findViewById(R.id.textViewL13C10);

		// Every cell starts with black text; MarquerCasesFausses later switches single cells to
		// red and back.
		for (int i = 1; i < 14; i++) {
			for (int j = 1; j < 11; j++) {
				SetCouleurCase(i, j, Color.BLACK);
			}
		}
		// Typing starts in "lettre" mode, where the cursor stays on the tapped cell.
		sens_deplacement_auto = "lettre";

		boite_definitions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnClickBoiteDefinitions();
			}
		});
		bouton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnButton5();
			}
		});
		// Returning true consumes ACTION_DOWN, so the view keeps receiving the gesture up to its
		// ACTION_UP, which is the only action handled.
		grille.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					OnClickGrille(v, event);
				}
				return true;
			}
		});
		// Same pattern on the keyboard image: only the finger lift counts as a key press.
		claviervolant.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					OnClickClavierVolant(v, event);
				}
				return true;
			}
		});
		// This is true on every fresh onCreate. MiseEnPage reads view widths and heights that are
		// zero until the first layout pass, so set-up is deferred. A one-shot timer fires after
		// 3000 ms unless the button or a grid tap has initialised the grid first.
		if (grille_initialisee == false) {
			StartTimer(3000, 0);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer and clearing handler1 keeps InitialisationGrille from running on a
		// destroyed screen when it is closed within the first three seconds.
		if (myTimer != null) myTimer.cancel();
		handler1.removeCallbacksAndMessages(null);
		// playSound may have left one player allocated, so it is stopped and released here to free
		// its resources.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_grilles, menu);
		return true;
	}

	/**
	 * Handles the menu. The four navigation entries open other screens, and the three grid entries
	 * do nothing until the grid has been initialised.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retour;
		retour = true;
		Intent intent2, intent3, intent4, intent5;

		switch (item.getItemId()) {
		case R.menu.menu_grilles:
			break;
		case R.id.menu_options:
			intent4 = new Intent(this, Options.class);
			startActivity(intent4);
			break;
		case R.id.menu_aide:
			intent2 = new Intent(this, Aide.class);
			startActivity(intent2);
			break;
		case R.id.menu_plus:
			intent3 = new Intent(this, Plus.class);
			startActivity(intent3);
			break;
		case R.id.menu_listemots:
			intent5 = new Intent(this, Listemots.class);
			startActivity(intent5);
			break;
		case R.id.menu_marquer_erreurs:
			// Flips the flag and the item title together, then applies the new state at once:
			// marking recolours every cell, and unmarking turns every cell black.
			if (grille_initialisee) {
				if (marquer_case_fausses == false) {
					item.setTitle("Masquer les erreurs");
					marquer_case_fausses = true;
				} else {
					item.setTitle("Afficher les erreurs");
					marquer_case_fausses = false;
				}
				if (marquer_case_fausses) {
					MarquerCasesFausses();
				} else {
					NePlusMarquerCasesFausses();
				}
			}
			break;
		// Blanks every wrong letter and saves the grid; see EffacerlesErreurs.
		case R.id.menu_effacer_erreurs:
			if (grille_initialisee) {
				EffacerlesErreurs();
			}
			break;
		// Asks for confirmation because AffichageSolution fills the grid, and the save that
		// follows sets the "terminee" status that locks it. The empty negative listener just lets
		// the dialog close.
		case R.id.menu_afficher_solution:
			if (grille_initialisee) {
				new AlertDialog.Builder(this)
						.setTitle("Affichage solution")
						.setMessage(
								"L'affichage de la solution marquera cette grille comme terminée. Vous ne pourrez plus la modifier. Etes-vous sûr de vouloir continuer ?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										AffichageSolution();
									}
								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).setIcon(R.drawable.ic_launcher).show();
			}
			break;
		default:
			retour = super.onOptionsItemSelected(item);
		}
		return retour;
	}

	/**
	 * Shows a plain dialog. The OK listener is empty because a dialog button dismisses its dialog
	 * by itself.
	 */
	public void MessageBox(String message, String titre) {
		new AlertDialog.Builder(this).setTitle(titre).setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	/**
	 * Places and sizes the 130 cell TextViews over the grid image, which is split into 13 equal
	 * rows and 10 equal columns, then hides the keyboard and loads the grid content. It must run
	 * after layout, when grille has a non-zero size.
	 */
	private void MiseEnPage() {
		float hauteur;
		float largeur;
		float taille_texte;
		float Y_grille;
		float X_grille;
		float largeur_grille;
		float hauteur_grille;
		float ratio_ecran;
		float largeur_boite;
		float decalageY;
		float decalageX;

		largeur_grille = grille.getWidth();
		hauteur_grille = grille.getHeight();
		Y_grille = grille.getY();
		X_grille = grille.getX();
		// Example: a grid image 900 pixels wide and 1170 high gives cells of 90 by 90 pixels.
		hauteur = hauteur_grille / 13;
		largeur = largeur_grille / 10;
		// The text size is a twentieth of the grid width: a width of 820 at a scale of 1 gives 41.
		// setTextSize takes sp, so the pixels are divided by the scale.
		taille_texte = largeur_grille / 20 / metrics.scaledDensity;
		// Both shifts use the grid width and are zero for a 1020-pixel width. A width of 820 gives
		// -(200)/20 = -10, moving every cell 10 pixels left and up, while 1120 gives +5.
		decalageX = 0 - (1020 - largeur_grille) / 20;
		decalageY = 0 - (1020 - largeur_grille) / 20;

		// Each cell's top-left corner is at (X_grille + decalageX + (column - 1) * largeur,
		// Y_grille + decalageY + (row - 1) * hauteur). With X at 0, Y at 100, 90-pixel cells and a
		// shift of -10, row 1 column 1 sits at (-10, 90).
		textl01c01.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c01.setX(decalageX + X_grille + (0 * largeur));
		textl01c01.setTextSize(taille_texte);
		textl01c01.setHeight((int) hauteur);
		textl01c01.setWidth((int) largeur);

		// Each further column in a row adds one cell width to x; in the example, column 2 starts
		// at -10 + 90 = 80.
		textl01c02.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c02.setX(decalageX + X_grille + (1 * largeur));
		textl01c02.setTextSize(taille_texte);
		textl01c02.setHeight((int) hauteur);
		textl01c02.setWidth((int) largeur);

		textl01c03.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c03.setX(decalageX + X_grille + (2 * largeur));
		textl01c03.setTextSize(taille_texte);
		textl01c03.setHeight((int) hauteur);
		textl01c03.setWidth((int) largeur);

		textl01c04.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c04.setX(decalageX + X_grille + (3 * largeur));
		textl01c04.setTextSize(taille_texte);
		textl01c04.setHeight((int) hauteur);
		textl01c04.setWidth((int) largeur);

		textl01c05.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c05.setX(decalageX + X_grille + (4 * largeur));
		textl01c05.setTextSize(taille_texte);
		textl01c05.setHeight((int) hauteur);
		textl01c05.setWidth((int) largeur);

		textl01c06.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c06.setX(decalageX + X_grille + (5 * largeur));
		textl01c06.setTextSize(taille_texte);
		textl01c06.setHeight((int) hauteur);
		textl01c06.setWidth((int) largeur);

		textl01c07.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c07.setX(decalageX + X_grille + (6 * largeur));
		textl01c07.setTextSize(taille_texte);
		textl01c07.setHeight((int) hauteur);
		textl01c07.setWidth((int) largeur);

		textl01c08.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c08.setX(decalageX + X_grille + (7 * largeur));
		textl01c08.setTextSize(taille_texte);
		textl01c08.setHeight((int) hauteur);
		textl01c08.setWidth((int) largeur);

		textl01c09.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c09.setX(decalageX + X_grille + (8 * largeur));
		textl01c09.setTextSize(taille_texte);
		textl01c09.setHeight((int) hauteur);
		textl01c09.setWidth((int) largeur);

		textl01c10.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c10.setX(decalageX + X_grille + (9 * largeur));
		textl01c10.setTextSize(taille_texte);
		textl01c10.setHeight((int) hauteur);
		textl01c10.setWidth((int) largeur);

		// Row 2 starts one cell height lower; in the example its top is 100 - 10 + 90 = 180.
		textl02c01.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c01.setX(decalageX + X_grille + (0 * largeur));
		textl02c01.setTextSize(taille_texte);
		textl02c01.setHeight((int) hauteur);
		textl02c01.setWidth((int) largeur);

		textl02c02.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c02.setX(decalageX + X_grille + (1 * largeur));
		textl02c02.setTextSize(taille_texte);
		textl02c02.setHeight((int) hauteur);
		textl02c02.setWidth((int) largeur);

		textl02c03.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c03.setX(decalageX + X_grille + (2 * largeur));
		textl02c03.setTextSize(taille_texte);
		textl02c03.setHeight((int) hauteur);
		textl02c03.setWidth((int) largeur);

		textl02c04.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c04.setX(decalageX + X_grille + (3 * largeur));
		textl02c04.setTextSize(taille_texte);
		textl02c04.setHeight((int) hauteur);
		textl02c04.setWidth((int) largeur);

		textl02c05.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c05.setX(decalageX + X_grille + (4 * largeur));
		textl02c05.setTextSize(taille_texte);
		textl02c05.setHeight((int) hauteur);
		textl02c05.setWidth((int) largeur);

		textl02c06.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c06.setX(decalageX + X_grille + (5 * largeur));
		textl02c06.setTextSize(taille_texte);
		textl02c06.setHeight((int) hauteur);
		textl02c06.setWidth((int) largeur);

		textl02c07.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c07.setX(decalageX + X_grille + (6 * largeur));
		textl02c07.setTextSize(taille_texte);
		textl02c07.setHeight((int) hauteur);
		textl02c07.setWidth((int) largeur);

		textl02c08.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c08.setX(decalageX + X_grille + (7 * largeur));
		textl02c08.setTextSize(taille_texte);
		textl02c08.setHeight((int) hauteur);
		textl02c08.setWidth((int) largeur);

		textl02c09.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c09.setX(decalageX + X_grille + (8 * largeur));
		textl02c09.setTextSize(taille_texte);
		textl02c09.setHeight((int) hauteur);
		textl02c09.setWidth((int) largeur);

		textl02c10.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c10.setX(decalageX + X_grille + (9 * largeur));
		textl02c10.setTextSize(taille_texte);
		textl02c10.setHeight((int) hauteur);
		textl02c10.setWidth((int) largeur);

		textl03c01.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c01.setX(decalageX + X_grille + (0 * largeur));
		textl03c01.setTextSize(taille_texte);
		textl03c01.setHeight((int) hauteur);
		textl03c01.setWidth((int) largeur);

		textl03c02.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c02.setX(decalageX + X_grille + (1 * largeur));
		textl03c02.setTextSize(taille_texte);
		textl03c02.setHeight((int) hauteur);
		textl03c02.setWidth((int) largeur);

		textl03c03.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c03.setX(decalageX + X_grille + (2 * largeur));
		textl03c03.setTextSize(taille_texte);
		textl03c03.setHeight((int) hauteur);
		textl03c03.setWidth((int) largeur);

		textl03c04.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c04.setX(decalageX + X_grille + (3 * largeur));
		textl03c04.setTextSize(taille_texte);
		textl03c04.setHeight((int) hauteur);
		textl03c04.setWidth((int) largeur);

		textl03c05.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c05.setX(decalageX + X_grille + (4 * largeur));
		textl03c05.setTextSize(taille_texte);
		textl03c05.setHeight((int) hauteur);
		textl03c05.setWidth((int) largeur);

		textl03c06.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c06.setX(decalageX + X_grille + (5 * largeur));
		textl03c06.setTextSize(taille_texte);
		textl03c06.setHeight((int) hauteur);
		textl03c06.setWidth((int) largeur);

		textl03c07.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c07.setX(decalageX + X_grille + (6 * largeur));
		textl03c07.setTextSize(taille_texte);
		textl03c07.setHeight((int) hauteur);
		textl03c07.setWidth((int) largeur);

		textl03c08.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c08.setX(decalageX + X_grille + (7 * largeur));
		textl03c08.setTextSize(taille_texte);
		textl03c08.setHeight((int) hauteur);
		textl03c08.setWidth((int) largeur);

		textl03c09.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c09.setX(decalageX + X_grille + (8 * largeur));
		textl03c09.setTextSize(taille_texte);
		textl03c09.setHeight((int) hauteur);
		textl03c09.setWidth((int) largeur);

		textl03c10.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c10.setX(decalageX + X_grille + (9 * largeur));
		textl03c10.setTextSize(taille_texte);
		textl03c10.setHeight((int) hauteur);
		textl03c10.setWidth((int) largeur);

		textl04c01.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c01.setX(decalageX + X_grille + (0 * largeur));
		textl04c01.setTextSize(taille_texte);
		textl04c01.setHeight((int) hauteur);
		textl04c01.setWidth((int) largeur);

		textl04c02.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c02.setX(decalageX + X_grille + (1 * largeur));
		textl04c02.setTextSize(taille_texte);
		textl04c02.setHeight((int) hauteur);
		textl04c02.setWidth((int) largeur);

		textl04c03.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c03.setX(decalageX + X_grille + (2 * largeur));
		textl04c03.setTextSize(taille_texte);
		textl04c03.setHeight((int) hauteur);
		textl04c03.setWidth((int) largeur);

		textl04c04.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c04.setX(decalageX + X_grille + (3 * largeur));
		textl04c04.setTextSize(taille_texte);
		textl04c04.setHeight((int) hauteur);
		textl04c04.setWidth((int) largeur);

		textl04c05.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c05.setX(decalageX + X_grille + (4 * largeur));
		textl04c05.setTextSize(taille_texte);
		textl04c05.setHeight((int) hauteur);
		textl04c05.setWidth((int) largeur);

		textl04c06.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c06.setX(decalageX + X_grille + (5 * largeur));
		textl04c06.setTextSize(taille_texte);
		textl04c06.setHeight((int) hauteur);
		textl04c06.setWidth((int) largeur);

		textl04c07.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c07.setX(decalageX + X_grille + (6 * largeur));
		textl04c07.setTextSize(taille_texte);
		textl04c07.setHeight((int) hauteur);
		textl04c07.setWidth((int) largeur);

		textl04c08.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c08.setX(decalageX + X_grille + (7 * largeur));
		textl04c08.setTextSize(taille_texte);
		textl04c08.setHeight((int) hauteur);
		textl04c08.setWidth((int) largeur);

		textl04c09.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c09.setX(decalageX + X_grille + (8 * largeur));
		textl04c09.setTextSize(taille_texte);
		textl04c09.setHeight((int) hauteur);
		textl04c09.setWidth((int) largeur);

		textl04c10.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c10.setX(decalageX + X_grille + (9 * largeur));
		textl04c10.setTextSize(taille_texte);
		textl04c10.setHeight((int) hauteur);
		textl04c10.setWidth((int) largeur);

		// Row 5 is four cell heights down: 100 - 10 + 4 * 90 = 450 in the same example.
		textl05c01.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c01.setX(decalageX + X_grille + (0 * largeur));
		textl05c01.setTextSize(taille_texte);
		textl05c01.setHeight((int) hauteur);
		textl05c01.setWidth((int) largeur);

		textl05c02.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c02.setX(decalageX + X_grille + (1 * largeur));
		textl05c02.setTextSize(taille_texte);
		textl05c02.setHeight((int) hauteur);
		textl05c02.setWidth((int) largeur);

		textl05c03.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c03.setX(decalageX + X_grille + (2 * largeur));
		textl05c03.setTextSize(taille_texte);
		textl05c03.setHeight((int) hauteur);
		textl05c03.setWidth((int) largeur);

		textl05c04.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c04.setX(decalageX + X_grille + (3 * largeur));
		textl05c04.setTextSize(taille_texte);
		textl05c04.setHeight((int) hauteur);
		textl05c04.setWidth((int) largeur);

		textl05c05.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c05.setX(decalageX + X_grille + (4 * largeur));
		textl05c05.setTextSize(taille_texte);
		textl05c05.setHeight((int) hauteur);
		textl05c05.setWidth((int) largeur);

		textl05c06.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c06.setX(decalageX + X_grille + (5 * largeur));
		textl05c06.setTextSize(taille_texte);
		textl05c06.setHeight((int) hauteur);
		textl05c06.setWidth((int) largeur);

		textl05c07.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c07.setX(decalageX + X_grille + (6 * largeur));
		textl05c07.setTextSize(taille_texte);
		textl05c07.setHeight((int) hauteur);
		textl05c07.setWidth((int) largeur);

		textl05c08.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c08.setX(decalageX + X_grille + (7 * largeur));
		textl05c08.setTextSize(taille_texte);
		textl05c08.setHeight((int) hauteur);
		textl05c08.setWidth((int) largeur);

		textl05c09.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c09.setX(decalageX + X_grille + (8 * largeur));
		textl05c09.setTextSize(taille_texte);
		textl05c09.setHeight((int) hauteur);
		textl05c09.setWidth((int) largeur);

		textl05c10.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c10.setX(decalageX + X_grille + (9 * largeur));
		textl05c10.setTextSize(taille_texte);
		textl05c10.setHeight((int) hauteur);
		textl05c10.setWidth((int) largeur);

		textl06c01.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c01.setX(decalageX + X_grille + (0 * largeur));
		textl06c01.setTextSize(taille_texte);
		textl06c01.setHeight((int) hauteur);
		textl06c01.setWidth((int) largeur);

		textl06c02.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c02.setX(decalageX + X_grille + (1 * largeur));
		textl06c02.setTextSize(taille_texte);
		textl06c02.setHeight((int) hauteur);
		textl06c02.setWidth((int) largeur);

		textl06c03.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c03.setX(decalageX + X_grille + (2 * largeur));
		textl06c03.setTextSize(taille_texte);
		textl06c03.setHeight((int) hauteur);
		textl06c03.setWidth((int) largeur);

		textl06c04.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c04.setX(decalageX + X_grille + (3 * largeur));
		textl06c04.setTextSize(taille_texte);
		textl06c04.setHeight((int) hauteur);
		textl06c04.setWidth((int) largeur);

		textl06c05.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c05.setX(decalageX + X_grille + (4 * largeur));
		textl06c05.setTextSize(taille_texte);
		textl06c05.setHeight((int) hauteur);
		textl06c05.setWidth((int) largeur);

		textl06c06.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c06.setX(decalageX + X_grille + (5 * largeur));
		textl06c06.setTextSize(taille_texte);
		textl06c06.setHeight((int) hauteur);
		textl06c06.setWidth((int) largeur);

		textl06c07.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c07.setX(decalageX + X_grille + (6 * largeur));
		textl06c07.setTextSize(taille_texte);
		textl06c07.setHeight((int) hauteur);
		textl06c07.setWidth((int) largeur);

		textl06c08.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c08.setX(decalageX + X_grille + (7 * largeur));
		textl06c08.setTextSize(taille_texte);
		textl06c08.setHeight((int) hauteur);
		textl06c08.setWidth((int) largeur);

		textl06c09.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c09.setX(decalageX + X_grille + (8 * largeur));
		textl06c09.setTextSize(taille_texte);
		textl06c09.setHeight((int) hauteur);
		textl06c09.setWidth((int) largeur);

		textl06c10.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c10.setX(decalageX + X_grille + (9 * largeur));
		textl06c10.setTextSize(taille_texte);
		textl06c10.setHeight((int) hauteur);
		textl06c10.setWidth((int) largeur);

		textl07c01.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c01.setX(decalageX + X_grille + (0 * largeur));
		textl07c01.setTextSize(taille_texte);
		textl07c01.setHeight((int) hauteur);
		textl07c01.setWidth((int) largeur);

		textl07c02.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c02.setX(decalageX + X_grille + (1 * largeur));
		textl07c02.setTextSize(taille_texte);
		textl07c02.setHeight((int) hauteur);
		textl07c02.setWidth((int) largeur);

		textl07c03.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c03.setX(decalageX + X_grille + (2 * largeur));
		textl07c03.setTextSize(taille_texte);
		textl07c03.setHeight((int) hauteur);
		textl07c03.setWidth((int) largeur);

		textl07c04.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c04.setX(decalageX + X_grille + (3 * largeur));
		textl07c04.setTextSize(taille_texte);
		textl07c04.setHeight((int) hauteur);
		textl07c04.setWidth((int) largeur);

		textl07c05.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c05.setX(decalageX + X_grille + (4 * largeur));
		textl07c05.setTextSize(taille_texte);
		textl07c05.setHeight((int) hauteur);
		textl07c05.setWidth((int) largeur);

		textl07c06.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c06.setX(decalageX + X_grille + (5 * largeur));
		textl07c06.setTextSize(taille_texte);
		textl07c06.setHeight((int) hauteur);
		textl07c06.setWidth((int) largeur);

		textl07c07.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c07.setX(decalageX + X_grille + (6 * largeur));
		textl07c07.setTextSize(taille_texte);
		textl07c07.setHeight((int) hauteur);
		textl07c07.setWidth((int) largeur);

		textl07c08.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c08.setX(decalageX + X_grille + (7 * largeur));
		textl07c08.setTextSize(taille_texte);
		textl07c08.setHeight((int) hauteur);
		textl07c08.setWidth((int) largeur);

		textl07c09.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c09.setX(decalageX + X_grille + (8 * largeur));
		textl07c09.setTextSize(taille_texte);
		textl07c09.setHeight((int) hauteur);
		textl07c09.setWidth((int) largeur);

		textl07c10.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c10.setX(decalageX + X_grille + (9 * largeur));
		textl07c10.setTextSize(taille_texte);
		textl07c10.setHeight((int) hauteur);
		textl07c10.setWidth((int) largeur);

		// Row 8 is seven cell heights down: 100 - 10 + 7 * 90 = 720 in the same example.
		textl08c01.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c01.setX(decalageX + X_grille + (0 * largeur));
		textl08c01.setTextSize(taille_texte);
		textl08c01.setHeight((int) hauteur);
		textl08c01.setWidth((int) largeur);

		textl08c02.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c02.setX(decalageX + X_grille + (1 * largeur));
		textl08c02.setTextSize(taille_texte);
		textl08c02.setHeight((int) hauteur);
		textl08c02.setWidth((int) largeur);

		textl08c03.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c03.setX(decalageX + X_grille + (2 * largeur));
		textl08c03.setTextSize(taille_texte);
		textl08c03.setHeight((int) hauteur);
		textl08c03.setWidth((int) largeur);

		textl08c04.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c04.setX(decalageX + X_grille + (3 * largeur));
		textl08c04.setTextSize(taille_texte);
		textl08c04.setHeight((int) hauteur);
		textl08c04.setWidth((int) largeur);

		textl08c05.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c05.setX(decalageX + X_grille + (4 * largeur));
		textl08c05.setTextSize(taille_texte);
		textl08c05.setHeight((int) hauteur);
		textl08c05.setWidth((int) largeur);

		textl08c06.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c06.setX(decalageX + X_grille + (5 * largeur));
		textl08c06.setTextSize(taille_texte);
		textl08c06.setHeight((int) hauteur);
		textl08c06.setWidth((int) largeur);

		textl08c07.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c07.setX(decalageX + X_grille + (6 * largeur));
		textl08c07.setTextSize(taille_texte);
		textl08c07.setHeight((int) hauteur);
		textl08c07.setWidth((int) largeur);

		textl08c08.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c08.setX(decalageX + X_grille + (7 * largeur));
		textl08c08.setTextSize(taille_texte);
		textl08c08.setHeight((int) hauteur);
		textl08c08.setWidth((int) largeur);

		textl08c09.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c09.setX(decalageX + X_grille + (8 * largeur));
		textl08c09.setTextSize(taille_texte);
		textl08c09.setHeight((int) hauteur);
		textl08c09.setWidth((int) largeur);

		textl08c10.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c10.setX(decalageX + X_grille + (9 * largeur));
		textl08c10.setTextSize(taille_texte);
		textl08c10.setHeight((int) hauteur);
		textl08c10.setWidth((int) largeur);

		textl09c01.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c01.setX(decalageX + X_grille + (0 * largeur));
		textl09c01.setTextSize(taille_texte);
		textl09c01.setHeight((int) hauteur);
		textl09c01.setWidth((int) largeur);

		textl09c02.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c02.setX(decalageX + X_grille + (1 * largeur));
		textl09c02.setTextSize(taille_texte);
		textl09c02.setHeight((int) hauteur);
		textl09c02.setWidth((int) largeur);

		textl09c03.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c03.setX(decalageX + X_grille + (2 * largeur));
		textl09c03.setTextSize(taille_texte);
		textl09c03.setHeight((int) hauteur);
		textl09c03.setWidth((int) largeur);

		textl09c04.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c04.setX(decalageX + X_grille + (3 * largeur));
		textl09c04.setTextSize(taille_texte);
		textl09c04.setHeight((int) hauteur);
		textl09c04.setWidth((int) largeur);

		textl09c05.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c05.setX(decalageX + X_grille + (4 * largeur));
		textl09c05.setTextSize(taille_texte);
		textl09c05.setHeight((int) hauteur);
		textl09c05.setWidth((int) largeur);

		textl09c06.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c06.setX(decalageX + X_grille + (5 * largeur));
		textl09c06.setTextSize(taille_texte);
		textl09c06.setHeight((int) hauteur);
		textl09c06.setWidth((int) largeur);

		textl09c07.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c07.setX(decalageX + X_grille + (6 * largeur));
		textl09c07.setTextSize(taille_texte);
		textl09c07.setHeight((int) hauteur);
		textl09c07.setWidth((int) largeur);

		textl09c08.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c08.setX(decalageX + X_grille + (7 * largeur));
		textl09c08.setTextSize(taille_texte);
		textl09c08.setHeight((int) hauteur);
		textl09c08.setWidth((int) largeur);

		textl09c09.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c09.setX(decalageX + X_grille + (8 * largeur));
		textl09c09.setTextSize(taille_texte);
		textl09c09.setHeight((int) hauteur);
		textl09c09.setWidth((int) largeur);

		textl09c10.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c10.setX(decalageX + X_grille + (9 * largeur));
		textl09c10.setTextSize(taille_texte);
		textl09c10.setHeight((int) hauteur);
		textl09c10.setWidth((int) largeur);

		textl10c01.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c01.setX(decalageX + X_grille + (0 * largeur));
		textl10c01.setTextSize(taille_texte);
		textl10c01.setHeight((int) hauteur);
		textl10c01.setWidth((int) largeur);

		textl10c02.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c02.setX(decalageX + X_grille + (1 * largeur));
		textl10c02.setTextSize(taille_texte);
		textl10c02.setHeight((int) hauteur);
		textl10c02.setWidth((int) largeur);

		textl10c03.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c03.setX(decalageX + X_grille + (2 * largeur));
		textl10c03.setTextSize(taille_texte);
		textl10c03.setHeight((int) hauteur);
		textl10c03.setWidth((int) largeur);

		textl10c04.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c04.setX(decalageX + X_grille + (3 * largeur));
		textl10c04.setTextSize(taille_texte);
		textl10c04.setHeight((int) hauteur);
		textl10c04.setWidth((int) largeur);

		textl10c05.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c05.setX(decalageX + X_grille + (4 * largeur));
		textl10c05.setTextSize(taille_texte);
		textl10c05.setHeight((int) hauteur);
		textl10c05.setWidth((int) largeur);

		textl10c06.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c06.setX(decalageX + X_grille + (5 * largeur));
		textl10c06.setTextSize(taille_texte);
		textl10c06.setHeight((int) hauteur);
		textl10c06.setWidth((int) largeur);

		textl10c07.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c07.setX(decalageX + X_grille + (6 * largeur));
		textl10c07.setTextSize(taille_texte);
		textl10c07.setHeight((int) hauteur);
		textl10c07.setWidth((int) largeur);

		textl10c08.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c08.setX(decalageX + X_grille + (7 * largeur));
		textl10c08.setTextSize(taille_texte);
		textl10c08.setHeight((int) hauteur);
		textl10c08.setWidth((int) largeur);

		textl10c09.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c09.setX(decalageX + X_grille + (8 * largeur));
		textl10c09.setTextSize(taille_texte);
		textl10c09.setHeight((int) hauteur);
		textl10c09.setWidth((int) largeur);

		textl10c10.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c10.setX(decalageX + X_grille + (9 * largeur));
		textl10c10.setTextSize(taille_texte);
		textl10c10.setHeight((int) hauteur);
		textl10c10.setWidth((int) largeur);

		textl11c01.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c01.setX(decalageX + X_grille + (0 * largeur));
		textl11c01.setTextSize(taille_texte);
		textl11c01.setHeight((int) hauteur);
		textl11c01.setWidth((int) largeur);

		textl11c02.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c02.setX(decalageX + X_grille + (1 * largeur));
		textl11c02.setTextSize(taille_texte);
		textl11c02.setHeight((int) hauteur);
		textl11c02.setWidth((int) largeur);

		textl11c03.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c03.setX(decalageX + X_grille + (2 * largeur));
		textl11c03.setTextSize(taille_texte);
		textl11c03.setHeight((int) hauteur);
		textl11c03.setWidth((int) largeur);

		textl11c04.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c04.setX(decalageX + X_grille + (3 * largeur));
		textl11c04.setTextSize(taille_texte);
		textl11c04.setHeight((int) hauteur);
		textl11c04.setWidth((int) largeur);

		textl11c05.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c05.setX(decalageX + X_grille + (4 * largeur));
		textl11c05.setTextSize(taille_texte);
		textl11c05.setHeight((int) hauteur);
		textl11c05.setWidth((int) largeur);

		textl11c06.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c06.setX(decalageX + X_grille + (5 * largeur));
		textl11c06.setTextSize(taille_texte);
		textl11c06.setHeight((int) hauteur);
		textl11c06.setWidth((int) largeur);

		textl11c07.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c07.setX(decalageX + X_grille + (6 * largeur));
		textl11c07.setTextSize(taille_texte);
		textl11c07.setHeight((int) hauteur);
		textl11c07.setWidth((int) largeur);

		textl11c08.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c08.setX(decalageX + X_grille + (7 * largeur));
		textl11c08.setTextSize(taille_texte);
		textl11c08.setHeight((int) hauteur);
		textl11c08.setWidth((int) largeur);

		textl11c09.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c09.setX(decalageX + X_grille + (8 * largeur));
		textl11c09.setTextSize(taille_texte);
		textl11c09.setHeight((int) hauteur);
		textl11c09.setWidth((int) largeur);

		textl11c10.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c10.setX(decalageX + X_grille + (9 * largeur));
		textl11c10.setTextSize(taille_texte);
		textl11c10.setHeight((int) hauteur);
		textl11c10.setWidth((int) largeur);

		textl12c01.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c01.setX(decalageX + X_grille + (0 * largeur));
		textl12c01.setTextSize(taille_texte);
		textl12c01.setHeight((int) hauteur);
		textl12c01.setWidth((int) largeur);

		textl12c02.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c02.setX(decalageX + X_grille + (1 * largeur));
		textl12c02.setTextSize(taille_texte);
		textl12c02.setHeight((int) hauteur);
		textl12c02.setWidth((int) largeur);

		textl12c03.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c03.setX(decalageX + X_grille + (2 * largeur));
		textl12c03.setTextSize(taille_texte);
		textl12c03.setHeight((int) hauteur);
		textl12c03.setWidth((int) largeur);

		textl12c04.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c04.setX(decalageX + X_grille + (3 * largeur));
		textl12c04.setTextSize(taille_texte);
		textl12c04.setHeight((int) hauteur);
		textl12c04.setWidth((int) largeur);

		textl12c05.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c05.setX(decalageX + X_grille + (4 * largeur));
		textl12c05.setTextSize(taille_texte);
		textl12c05.setHeight((int) hauteur);
		textl12c05.setWidth((int) largeur);

		textl12c06.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c06.setX(decalageX + X_grille + (5 * largeur));
		textl12c06.setTextSize(taille_texte);
		textl12c06.setHeight((int) hauteur);
		textl12c06.setWidth((int) largeur);

		textl12c07.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c07.setX(decalageX + X_grille + (6 * largeur));
		textl12c07.setTextSize(taille_texte);
		textl12c07.setHeight((int) hauteur);
		textl12c07.setWidth((int) largeur);

		textl12c08.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c08.setX(decalageX + X_grille + (7 * largeur));
		textl12c08.setTextSize(taille_texte);
		textl12c08.setHeight((int) hauteur);
		textl12c08.setWidth((int) largeur);

		textl12c09.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c09.setX(decalageX + X_grille + (8 * largeur));
		textl12c09.setTextSize(taille_texte);
		textl12c09.setHeight((int) hauteur);
		textl12c09.setWidth((int) largeur);

		textl12c10.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c10.setX(decalageX + X_grille + (9 * largeur));
		textl12c10.setTextSize(taille_texte);
		textl12c10.setHeight((int) hauteur);
		textl12c10.setWidth((int) largeur);

		// The last row starts 12 cell heights down, so its bottom edge lands at Y_grille +
		// decalageY + 13 * hauteur, which is the grid image's bottom plus the shift.
		textl13c01.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c01.setX(decalageX + X_grille + (0 * largeur));
		textl13c01.setTextSize(taille_texte);
		textl13c01.setHeight((int) hauteur);
		textl13c01.setWidth((int) largeur);

		textl13c02.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c02.setX(decalageX + X_grille + (1 * largeur));
		textl13c02.setTextSize(taille_texte);
		textl13c02.setHeight((int) hauteur);
		textl13c02.setWidth((int) largeur);

		textl13c03.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c03.setX(decalageX + X_grille + (2 * largeur));
		textl13c03.setTextSize(taille_texte);
		textl13c03.setHeight((int) hauteur);
		textl13c03.setWidth((int) largeur);

		textl13c04.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c04.setX(decalageX + X_grille + (3 * largeur));
		textl13c04.setTextSize(taille_texte);
		textl13c04.setHeight((int) hauteur);
		textl13c04.setWidth((int) largeur);

		textl13c05.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c05.setX(decalageX + X_grille + (4 * largeur));
		textl13c05.setTextSize(taille_texte);
		textl13c05.setHeight((int) hauteur);
		textl13c05.setWidth((int) largeur);

		textl13c06.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c06.setX(decalageX + X_grille + (5 * largeur));
		textl13c06.setTextSize(taille_texte);
		textl13c06.setHeight((int) hauteur);
		textl13c06.setWidth((int) largeur);

		textl13c07.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c07.setX(decalageX + X_grille + (6 * largeur));
		textl13c07.setTextSize(taille_texte);
		textl13c07.setHeight((int) hauteur);
		textl13c07.setWidth((int) largeur);

		textl13c08.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c08.setX(decalageX + X_grille + (7 * largeur));
		textl13c08.setTextSize(taille_texte);
		textl13c08.setHeight((int) hauteur);
		textl13c08.setWidth((int) largeur);

		textl13c09.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c09.setX(decalageX + X_grille + (8 * largeur));
		textl13c09.setTextSize(taille_texte);
		textl13c09.setHeight((int) hauteur);
		textl13c09.setWidth((int) largeur);

		textl13c10.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c10.setX(decalageX + X_grille + (9 * largeur));
		textl13c10.setTextSize(taille_texte);
		textl13c10.setHeight((int) hauteur);
		textl13c10.setWidth((int) largeur);

		// Clue text is two thirds of the cell text size; for example 41 sp becomes about 27.3 sp.
		textview_def_du_haut.setTextSize((taille_texte / 3) * 2);

		ratio_ecran = (float) metrics.widthPixels / 480;
		largeur_boite = boite_definitions.getWidth() / 10.0F * 8.0F;

		// The keyboard is hidden before loading. ChargementGrille runs from here so that it
		// happens exactly once, under the grille_initialisee check of MiseEnPage's callers.
		PositionnementClavierRepos();
		ChargementGrille();

	}

	private void PositionnementClavierRepos() {
		HideClavier();
	}

	/**
	 * Turns contenu_grille into a 13 by 10 layout with a header row and column of '#' and copies
	 * it cell by cell into table_grille. It then shows a tab in each black cell and a space in
	 * each white one, and finally overwrites the white cells with any saved entries.
	 */
	private void ChargementGrille() {

		int point;
		point = 0;
		// Adds the header row: ten '#' ahead of the first solution row.
		contenu_grille = "##########|" + contenu_grille;
		// Every '|' gains a following '#', which becomes the header cell of the next row. Once the
		// '|' are removed each row is 10 characters long and the string is 10 + 12 * 10 + 1 = 131
		// long; the last '#' comes from the final '|'.
		contenu_grille = contenu_grille.replace("|", "|#");
		contenu_grille = contenu_grille.replace("|", "");
		// Row 1 reads characters 0 to 9, all '#'.
		table_grille[1][1] = contenu_grille.charAt(point);
		point++;
		table_grille[1][2] = contenu_grille.charAt(point);
		point++;
		table_grille[1][3] = contenu_grille.charAt(point);
		point++;
		table_grille[1][4] = contenu_grille.charAt(point);
		point++;
		table_grille[1][5] = contenu_grille.charAt(point);
		point++;
		table_grille[1][6] = contenu_grille.charAt(point);
		point++;
		table_grille[1][7] = contenu_grille.charAt(point);
		point++;
		table_grille[1][8] = contenu_grille.charAt(point);
		point++;
		table_grille[1][9] = contenu_grille.charAt(point);
		point++;
		table_grille[1][10] = contenu_grille.charAt(point);
		point++;

		// Row 2 reads characters 10 to 19: the '#' added after the header's '|', followed by the
		// first 9-character solution row.
		table_grille[2][1] = contenu_grille.charAt(point);
		point++;
		table_grille[2][2] = contenu_grille.charAt(point);
		point++;
		table_grille[2][3] = contenu_grille.charAt(point);
		point++;
		table_grille[2][4] = contenu_grille.charAt(point);
		point++;
		table_grille[2][5] = contenu_grille.charAt(point);
		point++;
		table_grille[2][6] = contenu_grille.charAt(point);
		point++;
		table_grille[2][7] = contenu_grille.charAt(point);
		point++;
		table_grille[2][8] = contenu_grille.charAt(point);
		point++;
		table_grille[2][9] = contenu_grille.charAt(point);
		point++;
		table_grille[2][10] = contenu_grille.charAt(point);
		point++;

		table_grille[3][1] = contenu_grille.charAt(point);
		point++;
		table_grille[3][2] = contenu_grille.charAt(point);
		point++;
		table_grille[3][3] = contenu_grille.charAt(point);
		point++;
		table_grille[3][4] = contenu_grille.charAt(point);
		point++;
		table_grille[3][5] = contenu_grille.charAt(point);
		point++;
		table_grille[3][6] = contenu_grille.charAt(point);
		point++;
		table_grille[3][7] = contenu_grille.charAt(point);
		point++;
		table_grille[3][8] = contenu_grille.charAt(point);
		point++;
		table_grille[3][9] = contenu_grille.charAt(point);
		point++;
		table_grille[3][10] = contenu_grille.charAt(point);
		point++;

		table_grille[4][1] = contenu_grille.charAt(point);
		point++;
		table_grille[4][2] = contenu_grille.charAt(point);
		point++;
		table_grille[4][3] = contenu_grille.charAt(point);
		point++;
		table_grille[4][4] = contenu_grille.charAt(point);
		point++;
		table_grille[4][5] = contenu_grille.charAt(point);
		point++;
		table_grille[4][6] = contenu_grille.charAt(point);
		point++;
		table_grille[4][7] = contenu_grille.charAt(point);
		point++;
		table_grille[4][8] = contenu_grille.charAt(point);
		point++;
		table_grille[4][9] = contenu_grille.charAt(point);
		point++;
		table_grille[4][10] = contenu_grille.charAt(point);
		point++;

		table_grille[5][1] = contenu_grille.charAt(point);
		point++;
		table_grille[5][2] = contenu_grille.charAt(point);
		point++;
		table_grille[5][3] = contenu_grille.charAt(point);
		point++;
		table_grille[5][4] = contenu_grille.charAt(point);
		point++;
		table_grille[5][5] = contenu_grille.charAt(point);
		point++;
		table_grille[5][6] = contenu_grille.charAt(point);
		point++;
		table_grille[5][7] = contenu_grille.charAt(point);
		point++;
		table_grille[5][8] = contenu_grille.charAt(point);
		point++;
		table_grille[5][9] = contenu_grille.charAt(point);
		point++;
		table_grille[5][10] = contenu_grille.charAt(point);
		point++;

		table_grille[6][1] = contenu_grille.charAt(point);
		point++;
		table_grille[6][2] = contenu_grille.charAt(point);
		point++;
		table_grille[6][3] = contenu_grille.charAt(point);
		point++;
		table_grille[6][4] = contenu_grille.charAt(point);
		point++;
		table_grille[6][5] = contenu_grille.charAt(point);
		point++;
		table_grille[6][6] = contenu_grille.charAt(point);
		point++;
		table_grille[6][7] = contenu_grille.charAt(point);
		point++;
		table_grille[6][8] = contenu_grille.charAt(point);
		point++;
		table_grille[6][9] = contenu_grille.charAt(point);
		point++;
		table_grille[6][10] = contenu_grille.charAt(point);
		point++;

		// Row 7 reads characters 60 to 69, its header '#' followed by the sixth solution row.
		table_grille[7][1] = contenu_grille.charAt(point);
		point++;
		table_grille[7][2] = contenu_grille.charAt(point);
		point++;
		table_grille[7][3] = contenu_grille.charAt(point);
		point++;
		table_grille[7][4] = contenu_grille.charAt(point);
		point++;
		table_grille[7][5] = contenu_grille.charAt(point);
		point++;
		table_grille[7][6] = contenu_grille.charAt(point);
		point++;
		table_grille[7][7] = contenu_grille.charAt(point);
		point++;
		table_grille[7][8] = contenu_grille.charAt(point);
		point++;
		table_grille[7][9] = contenu_grille.charAt(point);
		point++;
		table_grille[7][10] = contenu_grille.charAt(point);
		point++;

		table_grille[8][1] = contenu_grille.charAt(point);
		point++;
		table_grille[8][2] = contenu_grille.charAt(point);
		point++;
		table_grille[8][3] = contenu_grille.charAt(point);
		point++;
		table_grille[8][4] = contenu_grille.charAt(point);
		point++;
		table_grille[8][5] = contenu_grille.charAt(point);
		point++;
		table_grille[8][6] = contenu_grille.charAt(point);
		point++;
		table_grille[8][7] = contenu_grille.charAt(point);
		point++;
		table_grille[8][8] = contenu_grille.charAt(point);
		point++;
		table_grille[8][9] = contenu_grille.charAt(point);
		point++;
		table_grille[8][10] = contenu_grille.charAt(point);
		point++;

		table_grille[9][1] = contenu_grille.charAt(point);
		point++;
		table_grille[9][2] = contenu_grille.charAt(point);
		point++;
		table_grille[9][3] = contenu_grille.charAt(point);
		point++;
		table_grille[9][4] = contenu_grille.charAt(point);
		point++;
		table_grille[9][5] = contenu_grille.charAt(point);
		point++;
		table_grille[9][6] = contenu_grille.charAt(point);
		point++;
		table_grille[9][7] = contenu_grille.charAt(point);
		point++;
		table_grille[9][8] = contenu_grille.charAt(point);
		point++;
		table_grille[9][9] = contenu_grille.charAt(point);
		point++;
		table_grille[9][10] = contenu_grille.charAt(point);
		point++;

		table_grille[10][1] = contenu_grille.charAt(point);
		point++;
		table_grille[10][2] = contenu_grille.charAt(point);
		point++;
		table_grille[10][3] = contenu_grille.charAt(point);
		point++;
		table_grille[10][4] = contenu_grille.charAt(point);
		point++;
		table_grille[10][5] = contenu_grille.charAt(point);
		point++;
		table_grille[10][6] = contenu_grille.charAt(point);
		point++;
		table_grille[10][7] = contenu_grille.charAt(point);
		point++;
		table_grille[10][8] = contenu_grille.charAt(point);
		point++;
		table_grille[10][9] = contenu_grille.charAt(point);
		point++;
		table_grille[10][10] = contenu_grille.charAt(point);
		point++;

		table_grille[11][1] = contenu_grille.charAt(point);
		point++;
		table_grille[11][2] = contenu_grille.charAt(point);
		point++;
		table_grille[11][3] = contenu_grille.charAt(point);
		point++;
		table_grille[11][4] = contenu_grille.charAt(point);
		point++;
		table_grille[11][5] = contenu_grille.charAt(point);
		point++;
		table_grille[11][6] = contenu_grille.charAt(point);
		point++;
		table_grille[11][7] = contenu_grille.charAt(point);
		point++;
		table_grille[11][8] = contenu_grille.charAt(point);
		point++;
		table_grille[11][9] = contenu_grille.charAt(point);
		point++;
		table_grille[11][10] = contenu_grille.charAt(point);
		point++;

		table_grille[12][1] = contenu_grille.charAt(point);
		point++;
		table_grille[12][2] = contenu_grille.charAt(point);
		point++;
		table_grille[12][3] = contenu_grille.charAt(point);
		point++;
		table_grille[12][4] = contenu_grille.charAt(point);
		point++;
		table_grille[12][5] = contenu_grille.charAt(point);
		point++;
		table_grille[12][6] = contenu_grille.charAt(point);
		point++;
		table_grille[12][7] = contenu_grille.charAt(point);
		point++;
		table_grille[12][8] = contenu_grille.charAt(point);
		point++;
		table_grille[12][9] = contenu_grille.charAt(point);
		point++;
		table_grille[12][10] = contenu_grille.charAt(point);
		point++;

		// Row 13 reads characters 120 to 129, the last solution row behind its header '#'.
		table_grille[13][1] = contenu_grille.charAt(point);
		point++;
		table_grille[13][2] = contenu_grille.charAt(point);
		point++;
		table_grille[13][3] = contenu_grille.charAt(point);
		point++;
		table_grille[13][4] = contenu_grille.charAt(point);
		point++;
		table_grille[13][5] = contenu_grille.charAt(point);
		point++;
		table_grille[13][6] = contenu_grille.charAt(point);
		point++;
		table_grille[13][7] = contenu_grille.charAt(point);
		point++;
		table_grille[13][8] = contenu_grille.charAt(point);
		point++;
		table_grille[13][9] = contenu_grille.charAt(point);
		point++;
		table_grille[13][10] = contenu_grille.charAt(point);

		// point now equals 130; the trailing '#' at index 130 is never read.
		point++;
		// Here i is the column and j the row. Each cell gets a tab if black and a space otherwise;
		// LectureGrille reports that tab for black cells, and EcritureGrille refuses to overwrite
		// it.
		for (int i = 1; i < 11; i++) {
			for (int j = 1; j < 14; j++) {
				if (table_grille[j][i] == '#') {
					EcritureGrille(j, i, "\t");
				} else {
					EcritureGrille(j, i, " ");
				}
			}
		}

		String grille_memo;
		// This also loads status_grille, which OnButton5 and InitialisationGrille check right
		// after MiseEnPage returns, to announce a finished grid.
		grille_memo = LectureGrilleUtilisateur();
		int point_ligne;
		int point_colone;
		// When no save file was read, the blank grid stays as it is.
		if (grille_memo != "") {
			grille_memo = grille_memo.replace("|", "").replace("#", "\t");
			// After removing the 13 '|' and turning '#' into tabs, a save from
			// EnregistrementGrilleUtilisateur is 13 * 10 = 130 characters, one per cell; any other
			// length is rejected with a message.
			if (grille_memo.length() == 130) {
				point_colone = 1;
				point_ligne = 1;
				// Cells are filled row by row: the column counter wraps from 10 back to 1 and
				// moves on to the next row, so character 10 goes to row 2 column 1. Black and
				// header cells already show a tab, so EcritureGrille leaves them unchanged.
				for (int i = 0; i < grille_memo.length(); i++) {
					EcritureGrille(point_ligne, point_colone,
							String.valueOf(grille_memo.charAt(i)));
					point_colone++;
					if (point_colone == 11) {
						point_ligne++;
						point_colone = 1;
					}
				}
				// Every cell's text goes back to black after the restore.
				for (int i = 1; i < 14; i++) {
					for (int j = 1; j < 11; j++) {
						SetCouleurCase(i, j, Color.BLACK);
					}
				}
			} else {
				MessageBox("Erreur ouverture données utilisateur.", "ERREUR");
			}
		}
	}

	/**
	 * Writes every solution letter into its cell and saves, which sets the status to "terminee".
	 * It does nothing on a grid that is already finished.
	 */
	private void AffichageSolution() {
		String tmp;

		if (!status_grille.contentEquals("terminee")) {
			for (int i = 1; i < 11; i++) {
				for (int j = 1; j < 14; j++) {
					// Black and header cells are skipped; here too i is the column and j the row.
					if (table_grille[j][i] != '#') {
						tmp = String.valueOf(table_grille[j][i]);
						EcritureGrille(j, i, tmp);
					}
				}
			}
			// Every white cell now matches, so this save writes "terminee".
			EnregistrementGrilleUtilisateur();
		}
	}

	/**
	 * Blanks each typed letter that differs from the solution, leaves correct letters and empty
	 * cells alone, then saves. It is skipped on a finished grid.
	 */
	private void EffacerlesErreurs() {
		if (!status_grille.contentEquals("terminee")) {
			for (int i = 1; i < 14; i++) {
				for (int j = 1; j < 11; j++) {
					// A cell holding a space is empty and is skipped.
					if (!LectureGrille(i, j).contentEquals(" ")) {
						if (!LectureGrille(i, j).contentEquals(
								String.valueOf(table_grille[i][j]))) {
							// Black cells also reach this line, since a tab never equals '#'.
							// EcritureGrille refuses to overwrite a tab, so only white cells are
							// blanked.
							EcritureGrille(i, j, " ");
						}
					}
				}
			}
			EnregistrementGrilleUtilisateur();
		}
	}

	/**
	 * The first press initialises the grid exactly as InitialisationGrille does and relabels the
	 * button; later presses open the Plus screen.
	 */
	private void OnButton5() {
		Intent intent3;
		if (grille_initialisee == false) {
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee = true;
			grille.setVisibility(View.VISIBLE);
			if (status_grille.contentEquals("terminee")) {
				MessageBox("Cette grille est terminée.", "Grille pleine");
			}
		} else {
			intent3 = new Intent(this, Plus.class);
			startActivity(intent3);
		}

	}

	/**
	 * Handles a tap on the grid image by selecting the tapped cell and moving the keyboard under
	 * its row. A header cell then shows its clue and a white cell shows the keyboard. A black
	 * cell, including the corner (1, 1), only moves the keyboard.
	 */
	private void OnClickGrille(View v, MotionEvent event) {
		if (grille_initialisee == false) {
			MiseEnPage();
			grille_initialisee = true;
		}
		// Touch coordinates are relative to the grid view, so they map directly to a 1-based row
		// and column.
		derniere_colone_cliquee = GetColone(event.getX());
		derniere_ligne_cliquee = GetLigne(event.getY());
		derniere_case_cliquee_est_noire = false;

		// Positioning happens before GetDefinition, which then overrides the clue text position
		// set here.
		SetPositionClavierVolant(GetLigne(event.getY()));
		sens_deplacement_auto = "lettre";
		PositionementVoyantClavier();
		if (LectureGrille(derniere_ligne_cliquee, derniere_colone_cliquee)
				.contentEquals("\t")) {
			derniere_case_cliquee_est_noire = true;
		} else {
			derniere_case_cliquee_est_noire = false;
		}
		// A header cell is in row 1 or in column 1 but not in both: row 1 leads to the vertical
		// clue of column - 1, and column 1 to the horizontal clue of row - 1.
		if ((derniere_ligne_cliquee == 1) && (derniere_colone_cliquee != 1)
				|| (derniere_colone_cliquee == 1)
				&& (derniere_ligne_cliquee != 1)) {
			HideClavier();
			GetDefinition();
			// GetDefinition has just set affichage_boite_definition to true; reloading the
			// settings here lets the saved "definition=" value decide whether the box appears.
			LectureParametrecConfig();
			if (affichage_boite_definition) ShowBoiteDefinitions(); else HideBoiteDefinitions();
		}

		// Header cells are black too, so the keyboard only appears for a white cell, where it
		// replaces the clue box.
		if (derniere_case_cliquee_est_noire == false) {
			HideBoiteDefinitions();
			ShowClavier();
		}
	}

	/**
	 * Fills the clue text view for the selected header cell and sizes it to the grid width minus a
	 * fifteenth on each side.
	 */
	private void GetDefinition() {
		String def_haut;
		int largeur_txt;

		affichage_boite_definition = true;
		def_haut = "la definition du haut";

		// Example: a grid 900 pixels wide gives a 60-pixel left margin and a text width of 900 -
		// 60 - 60 = 780.
		textview_def_du_haut.setX(grille.getX() + (grille.getWidth() / 15));
		largeur_txt = grille.getWidth() - (grille.getWidth() / 15)
				- (grille.getWidth() / 15);
		textview_def_du_haut.setWidth(largeur_txt);
		textview_def_du_haut.setHeight(boite_definitions.getHeight());
		// A tap on row 1, column 4 produces "Verticalement 3 :", a line break and the third
		// vertical clue.
		if ((derniere_ligne_cliquee == 1) && (derniere_colone_cliquee != 1)) {
			def_haut = "Verticalement "
					+ (String.valueOf((derniere_colone_cliquee - 1)) + " :\n" + GetDefinitionVert((derniere_colone_cliquee - 1)));
		}
		// A tap on column 1, row 5 produces "Horizontalement 4 :", a line break and the fourth
		// horizontal clue.
		if ((derniere_ligne_cliquee != 1) && (derniere_colone_cliquee == 1)) {
			def_haut = "Horizontalement "
					+ (String.valueOf((derniere_ligne_cliquee - 1)) + " :\n" + GetDefinitionHor((derniere_ligne_cliquee - 1)));
		}
		// The text is placed a tenth of the box height below the box top, which replaces the y
		// value that SetPositionClavierVolant set.
		textview_def_du_haut.setY(boite_definitions.getY()
				+ (boite_definitions.getHeight() / 10));
		textview_def_du_haut.setText(def_haut);
	}

	/**
	 * Returns the text of horizontal clue num_ligne, from just after its "n :" up to the next
	 * "<br>". The search starts at index 0, so it relies on the first "n :" being the horizontal
	 * entry. That holds because numbers 1 to 9 appear in the horizontal list before the vertical
	 * one.
	 */
	private String GetDefinitionHor(int num_ligne) {
		int index1;
		int index2;
		index1 = 0;
		index1 = definitions_grille.indexOf(String.valueOf(num_ligne) + " :",
				index1);
		// Skips the number and " :", so the result starts with the space that follows the colon;
		// for n = 10 the start moves 2 + 2 = 4 characters past the match.
		index1 = index1 + String.valueOf(num_ligne).length();
		index1 = index1 + " :".length();
		index2 = definitions_grille.indexOf("<br>", index1);

		return definitions_grille.substring(index1, index2);
	}

	/**
	 * Same extraction for vertical clue num_colone, but the search starts at the first '#', which
	 * separates the two lists. Callers pass 1 to 9, one for each grid column 2 to 10.
	 */
	private String GetDefinitionVert(int num_colone) {
		int index1;
		int index2;
		index1 = 0;
		// les définitions verticales commencent après le '#'
		index1 = definitions_grille.indexOf("#", index1);
		index1 = definitions_grille.indexOf(String.valueOf(num_colone) + " :",
				index1);
		index1 = index1 + String.valueOf(num_colone).length();
		index1 = index1 + " :".length();
		index2 = definitions_grille.indexOf("<br>", index1);
		return definitions_grille.substring(index1, index2);
	}

	/**
	 * The row height is an integer division, then the tap position is truncated. With a grid 1300
	 * pixels tall each row is 100 pixels, so y = 250 gives 2 + 1 = 3.
	 */
	private int GetLigne(float posY) {
		int ret;
		int hauteurligne;
		hauteurligne = grille.getHeight() / 13;
		ret = ((int) (posY / hauteurligne) + 1);
		return ret;
	}

	/**
	 * Same for columns: a width of 1000 gives 100-pixel columns, so x = 950 gives column 10.
	 */
	private int GetColone(float posX) {
		int ret;
		int largeurcolone;
		largeurcolone = grille.getWidth() / 10;
		ret = ((int) (posX / largeurcolone) + 1);
		return ret;
	}

	/**
	 * The keyboard image is read as 4 rows by 10 columns. On a 600 by 240 image, a tap at (455,
	 * 130) gives column 455 / 60 + 1 = 8 and row 130 / 60 + 1 = 3, which GetCaracClavier maps to
	 * "K".
	 */
	private int GetLigneClavier(float posY) {
		int ret;
		int hauteurligne;
		hauteurligne = claviervolant.getHeight() / 4;
		ret = ((int) (posY / hauteurligne) + 1);
		return ret;
	}

	private int GetColoneClavier(float posX) {
		int ret;
		int largeurcolone;
		largeurcolone = claviervolant.getWidth() / 10;
		ret = ((int) (posX / largeurcolone) + 1);
		return ret;
	}

	/**
	 * Moves the keyboard, the clue box and its text under the given grid row, skipping the work
	 * when the row is the one already used. The target is row + 1, capped at 13, and it is passed
	 * to GetPosLigne.
	 */
	private void SetPositionClavierVolant(int ligne) {
		if (ligne != memo_position_clavier) {
			int result;
			int nb_add;
			nb_add = 1;
			// A tap on row 4 targets 5, which the example in GetPosLigne turns into y = 600.
			result = ligne + nb_add;
			// Rows 12 and 13 both map to 13, so for the last two rows the keyboard sits at the
			// same height.
			if (result > 13) {
				result = 13;
			}
			claviervolant.setY(GetPosLigne(result));
			// The clue box shares the keyboard's position, and its text is centred vertically on
			// the first quarter of the keyboard's height.
			boite_definitions.setY(claviervolant.getY());
			textview_def_du_haut
					.setY((claviervolant.getY()
							+ (claviervolant.getHeight() / 4) - textview_def_du_haut
								.getHeight() / 2));
			// Stores the requested row, not the capped target, so vertical typing can add 1 to it
			// for the next row.
			memo_position_clavier = ligne;
			PositionementVoyantClavier();
		}

	}

	/**
	 * Moves the mode indicator over the zone of the current mode on the keyboard's top key row, a
	 * fifteenth of the keyboard height below its top. Columns 1 to 4 (0 to 40 % of the width) are
	 * horizontal, 5 and 6 (40 to 60 %) letter mode, and 7 to 10 (60 to 100 %) vertical. The
	 * positions 37 %, 57 % and 95 % fall inside those zones.
	 */
	private void PositionementVoyantClavier() {
		float hauteur_voyant;
		if (sens_deplacement_auto.contentEquals("horizontal")) {
			hauteur_voyant = (claviervolant.getY() + (claviervolant
					.getHeight() / 15));
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth() * 37 / 100);
		}
		if (sens_deplacement_auto.contentEquals("lettre")) {
			hauteur_voyant = (claviervolant.getY() + (claviervolant
					.getHeight() / 15));
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth() * 57 / 100);
		}
		if (sens_deplacement_auto.contentEquals("vertical")) {
			hauteur_voyant = (claviervolant.getY() + (claviervolant
					.getHeight() / 15));
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth() * 95 / 100);
		}

	}

	/**
	 * Returns a y value half a row below the top of grid row ligne + 1, using an integer row
	 * height. Example: a grid at y 50 that is 1300 high, with ligne 5, gives 50 + 100 * 5 + 50 =
	 * 600.
	 */
	private float GetPosLigne(int ligne) {
		float pos;
		pos = grille.getY() + (grille.getHeight() / 13 * ligne);
		pos = pos + (grille.getHeight() / 26);
		return pos;
	}

	/**
	 * Handles a tap on the keyboard image and maps it to a key. The key writes or clears a letter
	 * at the cursor and advances it, changes the typing mode, or hides the keyboard. Then the grid
	 * is saved, a beep plays, and a message congratulates the user if this tap finished the grid.
	 */
	private void OnClickClavierVolant(View v, MotionEvent event) {
		String caractere_clavier;
		derniere_colone_clavier_cliquee = GetColoneClavier(event.getX());
		derniere_ligne_clavier_cliquee = GetLigneClavier(event.getY());
		// A finished grid turns every key into "fleche_bas", so the tap only hides the keyboard
		// and nothing is written.
		if (!status_grille.contentEquals("terminee")) {
			caractere_clavier = GetCaracClavier(derniere_ligne_clavier_cliquee,
					derniere_colone_clavier_cliquee);
		} else {
			caractere_clavier = "fleche_bas";
		}
		// Letters and the erase key write into the cursor cell. An empty key name from
		// GetCaracClavier matches nothing here and only leads to the save and beep below.
		if (caractere_clavier.contentEquals("A")
				|| caractere_clavier.contentEquals("B")
				|| caractere_clavier.contentEquals("C")
				|| caractere_clavier.contentEquals("D")
				|| caractere_clavier.contentEquals("E")
				|| caractere_clavier.contentEquals("F")
				|| caractere_clavier.contentEquals("G")
				|| caractere_clavier.contentEquals("H")
				|| caractere_clavier.contentEquals("I")
				|| caractere_clavier.contentEquals("J")
				|| caractere_clavier.contentEquals("K")
				|| caractere_clavier.contentEquals("L")
				|| caractere_clavier.contentEquals("M")
				|| caractere_clavier.contentEquals("N")
				|| caractere_clavier.contentEquals("O")
				|| caractere_clavier.contentEquals("P")
				|| caractere_clavier.contentEquals("Q")
				|| caractere_clavier.contentEquals("R")
				|| caractere_clavier.contentEquals("S")
				|| caractere_clavier.contentEquals("T")
				|| caractere_clavier.contentEquals("U")
				|| caractere_clavier.contentEquals("V")
				|| caractere_clavier.contentEquals("W")
				|| caractere_clavier.contentEquals("X")
				|| caractere_clavier.contentEquals("Y")
				|| caractere_clavier.contentEquals("Z")
				|| caractere_clavier.contentEquals("effacer")) {
			// Erasing writes a space, the same value an empty cell holds after loading.
			if (caractere_clavier.contentEquals("effacer")) {
				caractere_clavier = " ";
			}
			// This flag describes the tapped cell. Once the cursor has moved on, EcritureGrille's
			// own tab check is what keeps a black cell unchanged.
			if (derniere_case_cliquee_est_noire == false) {
				EcritureGrille(derniere_ligne_cliquee,
						derniere_colone_cliquee, caractere_clavier);
			}
			// In horizontal mode the cursor moves one column right after the letter, without
			// skipping black cells.
			if ((sens_deplacement_auto.contentEquals("horizontal"))
					&& (derniere_colone_cliquee < 11)) {
				derniere_colone_cliquee++;
			}
			// In vertical mode the cursor moves one row down, and the keyboard follows it one row
			// lower.
			if (sens_deplacement_auto.contentEquals("vertical")) {
				if (derniere_ligne_cliquee < 14) {
					derniere_ligne_cliquee++;
				}
				SetPositionClavierVolant(memo_position_clavier + 1);
			}
		}
		if (caractere_clavier.contentEquals("fleche_bas")) {
			PositionnementClavierRepos();
		}

		// The three mode keys only change sens_deplacement_auto; PositionementVoyantClavier below
		// moves the indicator to match.
		if (caractere_clavier.contentEquals("deplacement_horizontal")) {
			sens_deplacement_auto = "horizontal";
		}
		if (caractere_clavier.contentEquals("deplacement_vertical")) {
			sens_deplacement_auto = "vertical";
		}
		if (caractere_clavier.contentEquals("lettre")) {
			sens_deplacement_auto = "lettre";
		}
		PositionementVoyantClavier();
		// The grid is saved after every key tap, mode keys included. This keeps the files current
		// and recomputes status_grille, which the test below reads.
		EnregistrementGrilleUtilisateur();
		// playSound releases the previous player first, so the bravo sound that may follow cuts
		// this beep short.
		playSound(R.raw.bip);
		// The message appears on the tap that finishes the grid; later taps are turned into
		// "fleche_bas" above and never reach it.
		if ((status_grille.contentEquals("terminee"))
				&& (!caractere_clavier.contentEquals("fleche_bas"))) {
			playSound(R.raw.bravo);
			MessageBox(
					"Félicitation vous avez remplit toute la grille.",
					"Bravo");
		}
	}

	/**
	 * Maps a 1-based key row and column on the keyboard image to a key name. Row 1 holds the three
	 * mode zones and rows 2 to 4 the letters in AZERTY order. Row 4 also has two hide-keyboard
	 * cells on the left and two erase cells on the right. Any position outside 4 by 10 returns an
	 * empty string.
	 */
	private String GetCaracClavier(int ligne, int colone) {
		String ret;
		ret = "";
		// Top row: columns 1 to 4 are horizontal, 5 and 6 letter mode, 7 to 10 vertical, matching
		// the indicator positions in PositionementVoyantClavier.
		if (ligne == 1) {
			if (colone == 1) {
				return "deplacement_horizontal";
			}
			if (colone == 2) {
				return "deplacement_horizontal";
			}
			if (colone == 3) {
				return "deplacement_horizontal";
			}
			if (colone == 4) {
				return "deplacement_horizontal";
			}
			if (colone == 5) {
				return "lettre";
			}
			if (colone == 6) {
				return "lettre";
			}
			if (colone == 7) {
				return "deplacement_vertical";
			}
			if (colone == 8) {
				return "deplacement_vertical";
			}
			if (colone == 9) {
				return "deplacement_vertical";
			}
			if (colone == 10) {
				return "deplacement_vertical";
			}
		}
		if (ligne == 2) {
			if (colone == 1) {
				return "A";
			}
			if (colone == 2) {
				return "Z";
			}
			if (colone == 3) {
				return "E";
			}
			if (colone == 4) {
				return "R";
			}
			if (colone == 5) {
				return "T";
			}
			if (colone == 6) {
				return "Y";
			}
			if (colone == 7) {
				return "U";
			}
			if (colone == 8) {
				return "I";
			}
			if (colone == 9) {
				return "O";
			}
			if (colone == 10) {
				return "P";
			}
		}
		if (ligne == 3) {
			if (colone == 1) {
				return "Q";
			}
			if (colone == 2) {
				return "S";
			}
			if (colone == 3) {
				return "D";
			}
			if (colone == 4) {
				return "F";
			}
			if (colone == 5) {
				return "G";
			}
			if (colone == 6) {
				return "H";
			}
			if (colone == 7) {
				return "J";
			}
			if (colone == 8) {
				return "K";
			}
			if (colone == 9) {
				return "L";
			}
			if (colone == 10) {
				return "M";
			}
		}
		// Row 4 fills ret instead of returning early, with the same result since only the return
		// follows.
		if (ligne == 4) {
			if (colone == 1) {
				ret = "fleche_bas";
			} else if (colone == 2) {
				ret = "fleche_bas";
			} else if (colone == 3) {
				ret = "W";
			} else if (colone == 4) {
				ret = "X";
			} else if (colone == 5) {
				ret = "C";
			} else if (colone == 6) {
				ret = "V";
			} else if (colone == 7) {
				ret = "B";
			} else if (colone == 8) {
				ret = "N";
			} else if (colone == 9) {
				ret = "effacer";
			} else if (colone == 10) {
				ret = "effacer";
			}
		}
		// Reached for row 4 and for any position outside the 4 by 10 key grid, where ret is still
		// empty.
		return ret;
	}

	/**
	 * Returns the text of cell (ligne, colone): a tab for a black or header cell, a space for an
	 * empty white cell, or a letter. Any position outside 13 by 10 returns an empty string. Each
	 * column block returns as soon as its row matches.
	 */
	private String LectureGrille(int ligne, int colone) {
		String ret;

		ret = "";
		if (colone == 1) {
			if (ligne == 1) {
				ret = textl01c01.getText().toString();
				return ret;
			}
			if (ligne == 2) {
				ret = textl02c01.getText().toString();
				return ret;
			}
			if (ligne == 3) {
				ret = textl03c01.getText().toString();
				return ret;
			}
			if (ligne == 4) {
				ret = textl04c01.getText().toString();
				return ret;
			}
			if (ligne == 5) {
				ret = textl05c01.getText().toString();
				return ret;
			}
			if (ligne == 6) {
				ret = textl06c01.getText().toString();
				return ret;
			}
			if (ligne == 7) {
				ret = textl07c01.getText().toString();
				return ret;
			}
			if (ligne == 8) {
				ret = textl08c01.getText().toString();
				return ret;
			}
			if (ligne == 9) {
				ret = textl09c01.getText().toString();
				return ret;
			}
			if (ligne == 10) {
				ret = textl10c01.getText().toString();
				return ret;
			}
			if (ligne == 11) {
				ret = textl11c01.getText().toString();
				return ret;
			}
			if (ligne == 12) {
				ret = textl12c01.getText().toString();
				return ret;
			}
			if (ligne == 13) {
				ret = textl13c01.getText().toString();
				return ret;
			}

		}
		if (colone == 2) {
			if (ligne == 1) {
				ret = textl01c02.getText().toString();
				return ret;
			}
			if (ligne == 2) {
				ret = textl02c02.getText().toString();
				return ret;
			}
			if (ligne == 3) {
				ret = textl03c02.getText().toString();
				return ret;
			}
			if (ligne == 4) {
				ret = textl04c02.getText().toString();
				return ret;
			}
			if (ligne == 5) {
				ret = textl05c02.getText().toString();
				return ret;
			}
			if (ligne == 6) {
				ret = textl06c02.getText().toString();
				return ret;
			}
			if (ligne == 7) {
				ret = textl07c02.getText().toString();
				return ret;
			}
			if (ligne == 8) {
				ret = textl08c02.getText().toString();
				return ret;
			}
			if (ligne == 9) {
				ret = textl09c02.getText().toString();
				return ret;
			}
			if (ligne == 10) {
				ret = textl10c02.getText().toString();
				return ret;
			}
			if (ligne == 11) {
				ret = textl11c02.getText().toString();
				return ret;
			}
			if (ligne == 12) {
				ret = textl12c02.getText().toString();
				return ret;
			}
			if (ligne == 13) {
				ret = textl13c02.getText().toString();
				return ret;
			}

		}
		if (colone == 3) {
			if (ligne == 1) {
				ret = textl01c03.getText().toString();
				return ret;
			}
			if (ligne == 2) {
				ret = textl02c03.getText().toString();
				return ret;
			}
			if (ligne == 3) {
				ret = textl03c03.getText().toString();
				return ret;
			}
			if (ligne == 4) {
				ret = textl04c03.getText().toString();
				return ret;
			}
			if (ligne == 5) {
				ret = textl05c03.getText().toString();
				return ret;
			}
			if (ligne == 6) {
				ret = textl06c03.getText().toString();
				return ret;
			}
			if (ligne == 7) {
				ret = textl07c03.getText().toString();
				return ret;
			}
			if (ligne == 8) {
				ret = textl08c03.getText().toString();
				return ret;
			}
			if (ligne == 9) {
				ret = textl09c03.getText().toString();
				return ret;
			}
			if (ligne == 10) {
				ret = textl10c03.getText().toString();
				return ret;
			}
			if (ligne == 11) {
				ret = textl11c03.getText().toString();
				return ret;
			}
			if (ligne == 12) {
				ret = textl12c03.getText().toString();
				return ret;
			}
			if (ligne == 13) {
				ret = textl13c03.getText().toString();
				return ret;
			}

		}
		if (colone == 4) {
			if (ligne == 1) {
				ret = textl01c04.getText().toString();
				return ret;
			}
			if (ligne == 2) {
				ret = textl02c04.getText().toString();
				return ret;
			}
			if (ligne == 3) {
				ret = textl03c04.getText().toString();
				return ret;
			}
			if (ligne == 4) {
				ret = textl04c04.getText().toString();
				return ret;
			}
			if (ligne == 5) {
				ret = textl05c04.getText().toString();
				return ret;
			}
			if (ligne == 6) {
				ret = textl06c04.getText().toString();
				return ret;
			}
			if (ligne == 7) {
				ret = textl07c04.getText().toString();
				return ret;
			}
			if (ligne == 8) {
				ret = textl08c04.getText().toString();
				return ret;
			}
			if (ligne == 9) {
				ret = textl09c04.getText().toString();
				return ret;
			}
			if (ligne == 10) {
				ret = textl10c04.getText().toString();
				return ret;
			}
			if (ligne == 11) {
				ret = textl11c04.getText().toString();
				return ret;
			}
			if (ligne == 12) {
				ret = textl12c04.getText().toString();
				return ret;
			}
			if (ligne == 13) {
				ret = textl13c04.getText().toString();
				return ret;
			}

		}
		if (colone == 5) {
			if (ligne == 1) {
				ret = textl01c05.getText().toString();
				return ret;
			}
			if (ligne == 2) {
				ret = textl02c05.getText().toString();
				return ret;
			}
			if (ligne == 3) {
				ret = textl03c05.getText().toString();
				return ret;
			}
			if (ligne == 4) {
				ret = textl04c05.getText().toString();
				return ret;
			}
			if (ligne == 5) {
				ret = textl05c05.getText().toString();
				return ret;
			}
			if (ligne == 6) {
				ret = textl06c05.getText().toString();
				return ret;
			}
			if (ligne == 7) {
				ret = textl07c05.getText().toString();
				return ret;
			}
			if (ligne == 8) {
				ret = textl08c05.getText().toString();
				return ret;
			}
			if (ligne == 9) {
				ret = textl09c05.getText().toString();
				return ret;
			}
			if (ligne == 10) {
				ret = textl10c05.getText().toString();
				return ret;
			}
			if (ligne == 11) {
				ret = textl11c05.getText().toString();
				return ret;
			}
			if (ligne == 12) {
				ret = textl12c05.getText().toString();
				return ret;
			}
			if (ligne == 13) {
				ret = textl13c05.getText().toString();
				return ret;
			}

		}
		if (colone == 6) {
			if (ligne == 1) {
				ret = textl01c06.getText().toString();
				return ret;
			}
			if (ligne == 2) {
				ret = textl02c06.getText().toString();
				return ret;
			}
			if (ligne == 3) {
				ret = textl03c06.getText().toString();
				return ret;
			}
			if (ligne == 4) {
				ret = textl04c06.getText().toString();
				return ret;
			}
			if (ligne == 5) {
				ret = textl05c06.getText().toString();
				return ret;
			}
			if (ligne == 6) {
				ret = textl06c06.getText().toString();
				return ret;
			}
			if (ligne == 7) {
				ret = textl07c06.getText().toString();
				return ret;
			}
			if (ligne == 8) {
				ret = textl08c06.getText().toString();
				return ret;
			}
			if (ligne == 9) {
				ret = textl09c06.getText().toString();
				return ret;
			}
			if (ligne == 10) {
				ret = textl10c06.getText().toString();
				return ret;
			}
			if (ligne == 11) {
				ret = textl11c06.getText().toString();
				return ret;
			}
			if (ligne == 12) {
				ret = textl12c06.getText().toString();
				return ret;
			}
			if (ligne == 13) {
				ret = textl13c06.getText().toString();
				return ret;
			}

		}
		if (colone == 7) {
			if (ligne == 1) {
				ret = textl01c07.getText().toString();
				return ret;
			}
			if (ligne == 2) {
				ret = textl02c07.getText().toString();
				return ret;
			}
			if (ligne == 3) {
				ret = textl03c07.getText().toString();
				return ret;
			}
			if (ligne == 4) {
				ret = textl04c07.getText().toString();
				return ret;
			}
			if (ligne == 5) {
				ret = textl05c07.getText().toString();
				return ret;
			}
			if (ligne == 6) {
				ret = textl06c07.getText().toString();
				return ret;
			}
			if (ligne == 7) {
				ret = textl07c07.getText().toString();
				return ret;
			}
			if (ligne == 8) {
				ret = textl08c07.getText().toString();
				return ret;
			}
			if (ligne == 9) {
				ret = textl09c07.getText().toString();
				return ret;
			}
			if (ligne == 10) {
				ret = textl10c07.getText().toString();
				return ret;
			}
			if (ligne == 11) {
				ret = textl11c07.getText().toString();
				return ret;
			}
			if (ligne == 12) {
				ret = textl12c07.getText().toString();
				return ret;
			}
			if (ligne == 13) {
				ret = textl13c07.getText().toString();
				return ret;
			}

		}
		if (colone == 8) {
			if (ligne == 1) {
				ret = textl01c08.getText().toString();
				return ret;
			}
			if (ligne == 2) {
				ret = textl02c08.getText().toString();
				return ret;
			}
			if (ligne == 3) {
				ret = textl03c08.getText().toString();
				return ret;
			}
			if (ligne == 4) {
				ret = textl04c08.getText().toString();
				return ret;
			}
			if (ligne == 5) {
				ret = textl05c08.getText().toString();
				return ret;
			}
			if (ligne == 6) {
				ret = textl06c08.getText().toString();
				return ret;
			}
			if (ligne == 7) {
				ret = textl07c08.getText().toString();
				return ret;
			}
			if (ligne == 8) {
				ret = textl08c08.getText().toString();
				return ret;
			}
			if (ligne == 9) {
				ret = textl09c08.getText().toString();
				return ret;
			}
			if (ligne == 10) {
				ret = textl10c08.getText().toString();
				return ret;
			}
			if (ligne == 11) {
				ret = textl11c08.getText().toString();
				return ret;
			}
			if (ligne == 12) {
				ret = textl12c08.getText().toString();
				return ret;
			}
			if (ligne == 13) {
				ret = textl13c08.getText().toString();
				return ret;
			}

		}
		if (colone == 9) {
			if (ligne == 1) {
				ret = textl01c09.getText().toString();
				return ret;
			}
			if (ligne == 2) {
				ret = textl02c09.getText().toString();
				return ret;
			}
			if (ligne == 3) {
				ret = textl03c09.getText().toString();
				return ret;
			}
			if (ligne == 4) {
				ret = textl04c09.getText().toString();
				return ret;
			}
			if (ligne == 5) {
				ret = textl05c09.getText().toString();
				return ret;
			}
			if (ligne == 6) {
				ret = textl06c09.getText().toString();
				return ret;
			}
			if (ligne == 7) {
				ret = textl07c09.getText().toString();
				return ret;
			}
			if (ligne == 8) {
				ret = textl08c09.getText().toString();
				return ret;
			}
			if (ligne == 9) {
				ret = textl09c09.getText().toString();
				return ret;
			}
			if (ligne == 10) {
				ret = textl10c09.getText().toString();
				return ret;
			}
			if (ligne == 11) {
				ret = textl11c09.getText().toString();
				return ret;
			}
			if (ligne == 12) {
				ret = textl12c09.getText().toString();
				return ret;
			}
			if (ligne == 13) {
				ret = textl13c09.getText().toString();
				return ret;
			}

		}
		// Column 10 uses an else-if chain instead of early returns, which gives the same result.
		if (colone == 10) {
			if (ligne == 1) {
				ret = textl01c10.getText().toString();
			} else if (ligne == 2) {
				ret = textl02c10.getText().toString();
			} else if (ligne == 3) {
				ret = textl03c10.getText().toString();
			} else if (ligne == 4) {
				ret = textl04c10.getText().toString();
			} else if (ligne == 5) {
				ret = textl05c10.getText().toString();
			} else if (ligne == 6) {
				ret = textl06c10.getText().toString();
			} else if (ligne == 7) {
				ret = textl07c10.getText().toString();
			} else if (ligne == 8) {
				ret = textl08c10.getText().toString();
			} else if (ligne == 9) {
				ret = textl09c10.getText().toString();
			} else if (ligne == 10) {
				ret = textl10c10.getText().toString();
			} else if (ligne == 11) {
				ret = textl11c10.getText().toString();
			} else if (ligne == 12) {
				ret = textl12c10.getText().toString();
			} else if (ligne == 13) {
				ret = textl13c10.getText().toString();
			}

		}

		// Only reached for column 10 or an out-of-range position, where ret stays empty.
		return ret;
	}

	/**
	 * Sets the text of cell (ligne, colone) unless the cell currently shows a tab, which makes
	 * black and header cells read-only once ChargementGrille has marked them. Positions outside 13
	 * by 10 match no branch and change no cell. When error marking is on, all cells are recoloured
	 * after the write.
	 */
	private void EcritureGrille(int ligne, int colone, String lettre) {

		// LectureGrille returns an empty string, not a tab, for an out-of-range position, so such
		// calls pass this test and then match no branch.
		if (LectureGrille(ligne, colone).contentEquals("\t") == false) {
			if (colone == 1) {
				if (ligne == 1) {
					textl01c01.setText(lettre);
				}
				if (ligne == 2) {
					textl02c01.setText(lettre);
				}
				if (ligne == 3) {
					textl03c01.setText(lettre);
				}
				if (ligne == 4) {
					textl04c01.setText(lettre);
				}
				if (ligne == 5) {
					textl05c01.setText(lettre);
				}
				if (ligne == 6) {
					textl06c01.setText(lettre);
				}
				if (ligne == 7) {
					textl07c01.setText(lettre);
				}
				if (ligne == 8) {
					textl08c01.setText(lettre);
				}
				if (ligne == 9) {
					textl09c01.setText(lettre);
				}
				if (ligne == 10) {
					textl10c01.setText(lettre);
				}
				if (ligne == 11) {
					textl11c01.setText(lettre);
				}
				if (ligne == 12) {
					textl12c01.setText(lettre);
				}
				if (ligne == 13) {
					textl13c01.setText(lettre);
				}

			}
			if (colone == 2) {
				if (ligne == 1) {
					textl01c02.setText(lettre);
				}
				if (ligne == 2) {
					textl02c02.setText(lettre);
				}
				if (ligne == 3) {
					textl03c02.setText(lettre);
				}
				if (ligne == 4) {
					textl04c02.setText(lettre);
				}
				if (ligne == 5) {
					textl05c02.setText(lettre);
				}
				if (ligne == 6) {
					textl06c02.setText(lettre);
				}
				if (ligne == 7) {
					textl07c02.setText(lettre);
				}
				if (ligne == 8) {
					textl08c02.setText(lettre);
				}
				if (ligne == 9) {
					textl09c02.setText(lettre);
				}
				if (ligne == 10) {
					textl10c02.setText(lettre);
				}
				if (ligne == 11) {
					textl11c02.setText(lettre);
				}
				if (ligne == 12) {
					textl12c02.setText(lettre);
				}
				if (ligne == 13) {
					textl13c02.setText(lettre);
				}

			}
			if (colone == 3) {
				if (ligne == 1) {
					textl01c03.setText(lettre);
				}
				if (ligne == 2) {
					textl02c03.setText(lettre);
				}
				if (ligne == 3) {
					textl03c03.setText(lettre);
				}
				if (ligne == 4) {
					textl04c03.setText(lettre);
				}
				if (ligne == 5) {
					textl05c03.setText(lettre);
				}
				if (ligne == 6) {
					textl06c03.setText(lettre);
				}
				if (ligne == 7) {
					textl07c03.setText(lettre);
				}
				if (ligne == 8) {
					textl08c03.setText(lettre);
				}
				if (ligne == 9) {
					textl09c03.setText(lettre);
				}
				if (ligne == 10) {
					textl10c03.setText(lettre);
				}
				if (ligne == 11) {
					textl11c03.setText(lettre);
				}
				if (ligne == 12) {
					textl12c03.setText(lettre);
				}
				if (ligne == 13) {
					textl13c03.setText(lettre);
				}

			}
			if (colone == 4) {
				if (ligne == 1) {
					textl01c04.setText(lettre);
				}
				if (ligne == 2) {
					textl02c04.setText(lettre);
				}
				if (ligne == 3) {
					textl03c04.setText(lettre);
				}
				if (ligne == 4) {
					textl04c04.setText(lettre);
				}
				if (ligne == 5) {
					textl05c04.setText(lettre);
				}
				if (ligne == 6) {
					textl06c04.setText(lettre);
				}
				if (ligne == 7) {
					textl07c04.setText(lettre);
				}
				if (ligne == 8) {
					textl08c04.setText(lettre);
				}
				if (ligne == 9) {
					textl09c04.setText(lettre);
				}
				if (ligne == 10) {
					textl10c04.setText(lettre);
				}
				if (ligne == 11) {
					textl11c04.setText(lettre);
				}
				if (ligne == 12) {
					textl12c04.setText(lettre);
				}
				if (ligne == 13) {
					textl13c04.setText(lettre);
				}

			}
			if (colone == 5) {
				if (ligne == 1) {
					textl01c05.setText(lettre);
				}
				if (ligne == 2) {
					textl02c05.setText(lettre);
				}
				if (ligne == 3) {
					textl03c05.setText(lettre);
				}
				if (ligne == 4) {
					textl04c05.setText(lettre);
				}
				if (ligne == 5) {
					textl05c05.setText(lettre);
				}
				if (ligne == 6) {
					textl06c05.setText(lettre);
				}
				if (ligne == 7) {
					textl07c05.setText(lettre);
				}
				if (ligne == 8) {
					textl08c05.setText(lettre);
				}
				if (ligne == 9) {
					textl09c05.setText(lettre);
				}
				if (ligne == 10) {
					textl10c05.setText(lettre);
				}
				if (ligne == 11) {
					textl11c05.setText(lettre);
				}
				if (ligne == 12) {
					textl12c05.setText(lettre);
				}
				if (ligne == 13) {
					textl13c05.setText(lettre);
				}

			}
			if (colone == 6) {
				if (ligne == 1) {
					textl01c06.setText(lettre);
				}
				if (ligne == 2) {
					textl02c06.setText(lettre);
				}
				if (ligne == 3) {
					textl03c06.setText(lettre);
				}
				if (ligne == 4) {
					textl04c06.setText(lettre);
				}
				if (ligne == 5) {
					textl05c06.setText(lettre);
				}
				if (ligne == 6) {
					textl06c06.setText(lettre);
				}
				if (ligne == 7) {
					textl07c06.setText(lettre);
				}
				if (ligne == 8) {
					textl08c06.setText(lettre);
				}
				if (ligne == 9) {
					textl09c06.setText(lettre);
				}
				if (ligne == 10) {
					textl10c06.setText(lettre);
				}
				if (ligne == 11) {
					textl11c06.setText(lettre);
				}
				if (ligne == 12) {
					textl12c06.setText(lettre);
				}
				if (ligne == 13) {
					textl13c06.setText(lettre);
				}

			}
			if (colone == 7) {
				if (ligne == 1) {
					textl01c07.setText(lettre);
				}
				if (ligne == 2) {
					textl02c07.setText(lettre);
				}
				if (ligne == 3) {
					textl03c07.setText(lettre);
				}
				if (ligne == 4) {
					textl04c07.setText(lettre);
				}
				if (ligne == 5) {
					textl05c07.setText(lettre);
				}
				if (ligne == 6) {
					textl06c07.setText(lettre);
				}
				if (ligne == 7) {
					textl07c07.setText(lettre);
				}
				if (ligne == 8) {
					textl08c07.setText(lettre);
				}
				if (ligne == 9) {
					textl09c07.setText(lettre);
				}
				if (ligne == 10) {
					textl10c07.setText(lettre);
				}
				if (ligne == 11) {
					textl11c07.setText(lettre);
				}
				if (ligne == 12) {
					textl12c07.setText(lettre);
				}
				if (ligne == 13) {
					textl13c07.setText(lettre);
				}

			}
			if (colone == 8) {
				if (ligne == 1) {
					textl01c08.setText(lettre);
				}
				if (ligne == 2) {
					textl02c08.setText(lettre);
				}
				if (ligne == 3) {
					textl03c08.setText(lettre);
				}
				if (ligne == 4) {
					textl04c08.setText(lettre);
				}
				if (ligne == 5) {
					textl05c08.setText(lettre);
				}
				if (ligne == 6) {
					textl06c08.setText(lettre);
				}
				if (ligne == 7) {
					textl07c08.setText(lettre);
				}
				if (ligne == 8) {
					textl08c08.setText(lettre);
				}
				if (ligne == 9) {
					textl09c08.setText(lettre);
				}
				if (ligne == 10) {
					textl10c08.setText(lettre);
				}
				if (ligne == 11) {
					textl11c08.setText(lettre);
				}
				if (ligne == 12) {
					textl12c08.setText(lettre);
				}
				if (ligne == 13) {
					textl13c08.setText(lettre);
				}

			}
			if (colone == 9) {
				if (ligne == 1) {
					textl01c09.setText(lettre);
				}
				if (ligne == 2) {
					textl02c09.setText(lettre);
				}
				if (ligne == 3) {
					textl03c09.setText(lettre);
				}
				if (ligne == 4) {
					textl04c09.setText(lettre);
				}
				if (ligne == 5) {
					textl05c09.setText(lettre);
				}
				if (ligne == 6) {
					textl06c09.setText(lettre);
				}
				if (ligne == 7) {
					textl07c09.setText(lettre);
				}
				if (ligne == 8) {
					textl08c09.setText(lettre);
				}
				if (ligne == 9) {
					textl09c09.setText(lettre);
				}
				if (ligne == 10) {
					textl10c09.setText(lettre);
				}
				if (ligne == 11) {
					textl11c09.setText(lettre);
				}
				if (ligne == 12) {
					textl12c09.setText(lettre);
				}
				if (ligne == 13) {
					textl13c09.setText(lettre);
				}

			}
			if (colone == 10) {
				if (ligne == 1) {
					textl01c10.setText(lettre);
				}
				if (ligne == 2) {
					textl02c10.setText(lettre);
				}
				if (ligne == 3) {
					textl03c10.setText(lettre);
				}
				if (ligne == 4) {
					textl04c10.setText(lettre);
				}
				if (ligne == 5) {
					textl05c10.setText(lettre);
				}
				if (ligne == 6) {
					textl06c10.setText(lettre);
				}
				if (ligne == 7) {
					textl07c10.setText(lettre);
				}
				if (ligne == 8) {
					textl08c10.setText(lettre);
				}
				if (ligne == 9) {
					textl09c10.setText(lettre);
				}
				if (ligne == 10) {
					textl10c10.setText(lettre);
				}
				if (ligne == 11) {
					textl11c10.setText(lettre);
				}
				if (ligne == 12) {
					textl12c10.setText(lettre);
				}
				if (ligne == 13) {
					textl13c10.setText(lettre);
				}

			}
			// The whole grid is rechecked, not only the written cell, so a corrected letter also
			// loses its red colour.
			if (marquer_case_fausses == true) {
				MarquerCasesFausses();
			}

		}
	}

	/**
	 * Hides the keyboard and its mode indicator together.
	 */
	private void HideClavier() {

		if (clavier_visible == true) {
			claviervolant.setVisibility(View.INVISIBLE);
			voyant_clavier.setVisibility(View.INVISIBLE);
			clavier_visible = false;
		}

	}

	private void ShowClavier() {
		if (clavier_visible == false) {
			claviervolant.setVisibility(View.VISIBLE);
			voyant_clavier.setVisibility(View.VISIBLE);
			clavier_visible = true;
		}
	}

	/**
	 * Hides the clue box image and its text together.
	 */
	private void HideBoiteDefinitions() {
		if (boite_definitions_visible == true) {
			boite_definitions.setVisibility(View.INVISIBLE);
			textview_def_du_haut.setVisibility(View.INVISIBLE);

			boite_definitions_visible = false;
		}
	}

	private void ShowBoiteDefinitions() {
		if (boite_definitions_visible == false) {
			boite_definitions.setVisibility(View.VISIBLE);
			textview_def_du_haut.setVisibility(View.VISIBLE);
			boite_definitions_visible = true;
		}
	}

	/**
	 * Tapping the clue box closes it.
	 */
	private void OnClickBoiteDefinitions() {
		HideBoiteDefinitions();
	}

	/**
	 * Colours each white cell red when it holds a letter other than its solution letter, and black
	 * otherwise; empty cells stay black. Skipped on a finished grid.
	 */
	private void MarquerCasesFausses() {
		if (!status_grille.contentEquals("terminee")) {
			for (int i = 1; i < 14; i++) {
				for (int j = 1; j < 11; j++) {
					if (LectureGrille(i, j).contentEquals(" ")) {
						SetCouleurCase(i, j, Color.BLACK);
					} else {
						// Black and header cells also land here, since a tab never equals '#', so
						// they get red text too.
						if (!LectureGrille(i, j).contentEquals(
								String.valueOf(table_grille[i][j]))) {
							SetCouleurCase(i, j, Color.RED);
						} else {
							SetCouleurCase(i, j, Color.BLACK);
						}
					}
				}
			}
		}

	}

	/**
	 * Turns every cell's text back to black; skipped on a finished grid, like marking.
	 */
	private void NePlusMarquerCasesFausses() {
		if (!status_grille.contentEquals("terminee")) {
			for (int i = 1; i < 14; i++) {
				for (int j = 1; j < 11; j++) {
					SetCouleurCase(i, j, Color.BLACK);
				}
			}
		}
	}

	/**
	 * Sets the text colour of cell (ligne, colone); positions outside 13 by 10 are ignored.
	 */
	private void SetCouleurCase(int ligne, int colone, int couleur) {
		if (colone == 1) {
			if (ligne == 1) {
				textl01c01.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c01.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c01.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c01.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c01.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c01.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c01.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c01.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c01.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c01.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c01.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c01.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c01.setTextColor(couleur);
			}

		}
		if (colone == 2) {
			if (ligne == 1) {
				textl01c02.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c02.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c02.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c02.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c02.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c02.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c02.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c02.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c02.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c02.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c02.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c02.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c02.setTextColor(couleur);
			}

		}
		if (colone == 3) {
			if (ligne == 1) {
				textl01c03.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c03.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c03.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c03.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c03.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c03.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c03.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c03.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c03.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c03.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c03.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c03.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c03.setTextColor(couleur);
			}

		}
		if (colone == 4) {
			if (ligne == 1) {
				textl01c04.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c04.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c04.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c04.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c04.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c04.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c04.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c04.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c04.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c04.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c04.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c04.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c04.setTextColor(couleur);
			}

		}
		if (colone == 5) {
			if (ligne == 1) {
				textl01c05.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c05.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c05.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c05.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c05.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c05.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c05.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c05.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c05.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c05.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c05.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c05.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c05.setTextColor(couleur);
			}

		}
		if (colone == 6) {
			if (ligne == 1) {
				textl01c06.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c06.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c06.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c06.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c06.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c06.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c06.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c06.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c06.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c06.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c06.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c06.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c06.setTextColor(couleur);
			}

		}
		if (colone == 7) {
			if (ligne == 1) {
				textl01c07.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c07.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c07.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c07.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c07.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c07.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c07.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c07.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c07.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c07.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c07.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c07.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c07.setTextColor(couleur);
			}

		}
		if (colone == 8) {
			if (ligne == 1) {
				textl01c08.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c08.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c08.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c08.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c08.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c08.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c08.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c08.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c08.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c08.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c08.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c08.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c08.setTextColor(couleur);
			}

		}
		if (colone == 9) {
			if (ligne == 1) {
				textl01c09.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c09.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c09.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c09.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c09.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c09.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c09.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c09.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c09.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c09.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c09.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c09.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c09.setTextColor(couleur);
			}

		}
		if (colone == 10) {
			if (ligne == 1) {
				textl01c10.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c10.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c10.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c10.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c10.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c10.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c10.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c10.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c10.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c10.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c10.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c10.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c10.setTextColor(couleur);
			}

		}

	}

	/**
	 * Writes monText to a file in the app-private "ToutMesFichiers" directory, replacing any
	 * earlier content because FileOutputStream truncates the file. The platform's default charset
	 * is used, and any exception is printed and not rethrown.
	 */
	private void EcritureFichier(String nomFichier, String monText) {
		BufferedWriter writer = null;
		try {
			File dir = this.getDir("ToutMesFichiers",
					android.content.Context.MODE_PRIVATE);
			File newfile = new File(dir.getAbsolutePath() + File.separator
					+ nomFichier);

			newfile.createNewFile();
			writer = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(newfile)));
			writer.write(monText);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the writer flushes its buffer; without the close the buffered text would not
			// reach the file.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads a file from the same directory and returns its lines joined without separators, or an
	 * empty string when the file is missing or cannot be read.
	 */
	private String LectureFichier(String nomFichier) {
		String monText = "";
		BufferedReader reader = null;
		try {
			File dir = this.getDir("ToutMesFichiers",
					android.content.Context.MODE_PRIVATE);
			File newfile = new File(dir.getAbsolutePath() + File.separator
					+ nomFichier);
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(newfile)));
			StringBuffer buffer = new StringBuffer();
			String line;
			// readLine drops line breaks; the grid and status files are written without any, so
			// nothing is lost for them.
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			monText = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return monText;
	}

	/**
	 * Plays a raw sound resource when the saved settings allow sounds, rereading them each time.
	 * Any previous player is stopped and released first, so at most one MediaPlayer exists and
	 * onDestroy has only that one to free.
	 */
	private void playSound(int resId) {
		LectureParametrecConfig();
		if (sons == true) {
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.release();
			}
			mPlayer = MediaPlayer.create(this, resId);
			mPlayer.start();
		}
	}

	/**
	 * Creates a new Timer that runs OnTimer once after time_initial ms when time_repet is 0, or
	 * repeatedly every time_repet ms otherwise. The Timer is kept in myTimer so onDestroy can
	 * cancel it; onCreate uses the one-shot form.
	 */
	public void StartTimer(long time_initial, long time_repet) {
		myTimer = new Timer();
		if (time_repet == 0) {
			myTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					OnTimer();
				}
			}, time_initial);
		} else {
			myTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					OnTimer();
				}
			}, time_initial, time_repet);
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so its posts run there.
	 * OnTimer needs it because Timer tasks run on a background thread, and views may only be
	 * touched on the main thread.
	 */
	final Handler handler1 = new Handler();
	Timer myTimer;

	/**
	 * Runs on the Timer thread and only hands InitialisationGrille over to the main thread.
	 */
	private void OnTimer() {
		handler1.post(new Runnable() {
			@Override
			public void run() {
				InitialisationGrille();
			}
		});
	}

	/**
	 * Same first-time set-up as the first press in OnButton5. The flag check makes it do nothing
	 * when the button or a grid tap got there first.
	 */
	private void InitialisationGrille() {
		if (grille_initialisee == false) {
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee = true;
			grille.setVisibility(View.VISIBLE);
			if (status_grille.contentEquals("terminee")) {
				MessageBox("Cette grille est terminée.", "Grille pleine");
			}
		}
	}

}

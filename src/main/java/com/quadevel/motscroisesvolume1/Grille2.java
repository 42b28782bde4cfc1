/*
 * Runs one crossword grid screen. The solution is held as a string of rows and copied into a 13 by
 * 10 char table. Each cell is shown by its own TextView, and that text also holds the player's
 * state, with a tab marking a black cell. The grid is laid out and loaded once, by a 3-second
 * timer, the first button press or the first grid touch, all guarded by grille_initialisee.
 * Touching a cell moves a four-row on-screen keyboard under it; each key touch writes a letter,
 * may advance the cursor, then saves the grid and a finished or in-progress status to app-private
 * files. Touching the top row or left column shows a clue instead, and the menu can tint wrong
 * letters, erase them or fill in the solution.
 */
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
 * All play state lives in instance fields and nothing is put into a Bundle, so if the system
 * recreates the activity the grid comes back only through the files that each keystroke rewrites.
 */
public class Grille2 extends Activity {

	/**
	 * Volume number; it names the shared options file "12054.ini" read by LectureParametrecConfig
	 * and forms the first half of ref_grille.
	 */
	String num_volume = "12054";
	/**
	 * Grid number within the volume; joined to num_volume it gives ref_grille "12054_2", so this
	 * grid's letters go to "12054_2.txt" and its status to "12054_2.ini".
	 */
	String num_grille = "2";

	//define contenu_grille
	String contenu_grille = "####DEVRA|#####SEAU|####V#NID|####ENTAI|BLIER#USA|EUS#N#R#R|LE#PEPA#D|MS#OUI#A#|O#AMI#ALI|NU#PLOUC#|DECA#B#EU|O#STEINER|";

	//definitions
	String definitions_grille = "1 : Sera contraint.<br>2 : Récipient.<br>3 : Abri. <br>4 : Greffai.<br>5 : Acteur du film. Pays.<br>6 : Obtins.<br>7 : Article. Prénom d'un des personnages féminins.<br>8 : Unité. Affirmation. <br>9 : Malgé la lutte finale Rocco le reste avec Marec. Prénom d'un des personnages.<br>10 : Dénudé. Surnom de Belmondo dans le film. <br>11 : Dix. Commune française.<br>12 : Son vrai nom dans le film est Frocht.<br>#1 : L'un des deux héros dufilm.<br>2 : Déchiffrées. Réunion de pays. <br>3 : Cité legendaire. Métal.<br>4 : Puisât.<br>5 : Réalisateur du film.<br>6 : En matière de. Lettre grecque. Ceinture.<br>7 : Autre acteur important du film. Article contracté.<br>8 : Sujets de l'empire ottoman.Fils de Persée.<br>9 : Dialoguiste du film. Cité ancienne.<br>";

	/**
	 * Grid image; its current width and height give the cell size both for placing the 130 cell
	 * TextViews in MiseEnPage and for turning touch coordinates into a row and column in GetLigne
	 * and GetColone.
	 */
	ImageView grille;
	/**
	 * Background box for the clue text; SetPositionClavierVolant moves it to the keyboard's
	 * height, and touching it only hides it again.
	 */
	ImageView boite_definitions;
	/**
	 * Clue text view; GetDefinition fills it and places it over the box, and ShowBoiteDefinitions
	 * and HideBoiteDefinitions change its visibility together with the box.
	 */
	TextView textview_def_du_haut;
	/**
	 * Filled in onCreate from the default display; MiseEnPage reads scaledDensity from it to turn
	 * a pixel size into the scaled unit that setTextSize expects.
	 */
	DisplayMetrics metrics;
	/**
	 * The default here is replaced by the file content on the first LectureParametrecConfig call;
	 * a missing file reads as "", which turns both sound and the clue box off.
	 */
	String string_de_configuration = "definition=1;sons=1;";
	/**
	 * "terminee" or "encours" once the grid has been saved, and "" before any status file exists;
	 * "terminee" turns every key into the hide key and stops error marking, erasing and the
	 * solution action.
	 */
	String status_grille = "";
	/**
	 * Reloaded from the options file by LectureParametrecConfig before each sound, so a change
	 * made in the options screen takes effect at the next key touch.
	 */
	boolean sons = true;
	/**
	 * Menu toggle; while true, every EcritureGrille recolours the whole grid, so the red marks
	 * follow each keystroke instead of showing a snapshot.
	 */
	boolean marquer_case_fausses = false;

	/**
	 * Solution table indexed [row][column] from 1, so row 0 and column 0 stay unused;
	 * ChargementGrille puts '#' in all of row 1 and column 1, and the letters and black cells of
	 * the puzzle fill rows 2 to 13 and columns 2 to 10.
	 */
	char caractere_grille[][] = new char[14][11];


	/**
	 * At most one player exists at a time: playSound stops and releases the previous one before
	 * creating the next, and onDestroy releases the last one.
	 */
	private MediaPlayer mPlayer = null;
	/**
	 * On-screen keyboard image, read as 4 rows by 10 columns of equal keys by GetLigneClavier,
	 * GetColoneClavier and GetCaracClavier.
	 */
	ImageView claviervolant;
	/**
	 * Small indicator that PositionementVoyantClavier slides along the keyboard's top row to show
	 * the current auto-advance mode.
	 */
	ImageView voyant_clavier;
	/**
	 * Before the grid is initialised a press runs the same set-up as the timer; afterwards its
	 * text changes and a press opens the Plus screen.
	 */
	Button bouton5;
	/**
	 * Grid row the keyboard was last placed under; it starts at 0, which no touch produces, so the
	 * first placement always moves it, and vertical typing raises it by one per letter.
	 */
	int memo_position_clavier;
	/**
	 * Key position of the last keyboard touch, in key units (column 1 to 10, row 1 to 4, or 5 for
	 * a touch on the bottom edge).
	 */
	int derniere_colone_clavier_cliquee;
	int derniere_ligne_clavier_cliquee;
	/**
	 * Cursor column in grid units and the target of the next letter; horizontal auto-advance can
	 * push it to 11, one past the grid, where writes find no cell.
	 */
	int derniere_colone_cliquee;
	/**
	 * Cursor row in grid units; vertical auto-advance can push it to 14, where LectureGrille and
	 * EcritureGrille match no field and do nothing.
	 */
	int derniere_ligne_cliquee;
	/**
	 * Updated only when a cell is touched, not when the cursor auto-advances; EcritureGrille's own
	 * tab check still keeps letters out of black cells met while advancing.
	 */
	boolean derniere_case_cliquee_est_noire;
	/**
	 * One of "lettre" (stay on the cell), "horizontal" or "vertical"; it picks the cursor step
	 * after each letter and the indicator's position, and every grid touch resets it to "lettre".
	 */
	String sens_deplacement_auto;
	/**
	 * Field initialisers run in declaration order, so this concatenation sees the two values
	 * above; it must stay below them.
	 */
	String ref_grille = num_volume + "_" + num_grille;
	/**
	 * Guards the one-time layout and load: ChargementGrille rewrites contenu_grille in place, so
	 * running it a second time would prefix the string again and shift every cell.
	 */
	boolean grille_initialisee = false;
	/**
	 * Mirrors the keyboard's visibility so Show and Hide only act on a change; it starts false
	 * whatever the layout shows, so the first HideClavier call does nothing.
	 */
	boolean clavier_visible = false;
	/**
	 * Same mirror for the clue box and its text; a visibility set outside the two helper methods
	 * would leave it out of step.
	 */
	boolean boite_definitions_visible = false;
	/**
	 * Whether a header touch opens the clue box; OnClickGrille reloads it from the options file
	 * just before deciding, so other writes to it do not last.
	 */
	boolean affichage_boite_definition;

	/**
	 * One TextView per cell, named lRRcCC for row RR from 1 to 13 and column CC from 1 to 10;
	 * LectureGrille, EcritureGrille and SetCouleurCase map (row, column) pairs onto these fields
	 * branch by branch.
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
	 * Serialises the on-screen grid, writes it to the grid's .txt file, then decides whether it is
	 * solved and writes that status to the .ini file; it is called after every keyboard touch,
	 * after erasing errors and after showing the solution.
	 */
	private void EnregistrementGrilleUtilisateur() {
		String ligne="";
		String tmp;
		// Rows 1 to 13 and columns 1 to 10 in row-major order, which is the order ChargementGrille
		// uses to restore the file, so the two loops must stay in step.
		for (int i = 1; i < 14; i++) {
			for (int j = 1; j < 11; j++) {
				tmp=LectureGrille(i,j);
				ligne = ligne + tmp;
			}
			// Each row ends with '|', giving 13 groups of 10 cell texts; a fully black first row
			// comes out as "##########|" once the tabs are replaced below.
			ligne=ligne+"|";
		}
		// Black cells hold a tab, and writing them as '#' keeps the saved file on one line;
		// ChargementGrille turns '#' back into a tab when reading.
		ligne=ligne.replace('\t','#');
		//enregistrement fichier ligne par ligne
		EcritureFichier(ref_grille + ".txt",ligne);


		// Both sides lose '|' and '#', leaving the solution's letters and the player's cell texts
		// in the same row-major order; any open cell still holding " " adds a space that the
		// solution lacks, so a single blank cell keeps the status at "encours".
		if (contenu_grille.replace("|","").replace("#","").contentEquals(ligne.replace("|","").replace("#",""))){
			status_grille="terminee";
		}else{
			status_grille="encours";
		}
		// The status file is rewritten on every save, so a grid that becomes wrong again goes back
		// to "encours".
		EcritureFichier(ref_grille + ".ini",status_grille);
	}

	/**
	 * Besides returning the saved grid text, this reloads status_grille from the .ini file as a
	 * side effect; ChargementGrille relies on that before OnButton5 and InitialisationGrille test
	 * the status.
	 */
	private String LectureGrilleUtilisateur() {
		String ret="";
		ret =LectureFichier(ref_grille + ".txt");
		status_grille=LectureFichier(ref_grille + ".ini");
		return ret;
	}

	/**
	 * Reads the volume-wide options file and sets the two flags by substring search; for example
	 * "definition=0;sons=1;" gives no clue box and sound on, and an empty or missing file turns
	 * both off.
	 */
	private void LectureParametrecConfig() {
		string_de_configuration=LectureFichier(num_volume + ".ini");
		// The trailing ';' is part of the search, so a value such as "definition=10;" does not
		// count as on.
		if (string_de_configuration.contains("definition=1;")){
			affichage_boite_definition=true;
		}else{
			affichage_boite_definition=false;
		}
		if (string_de_configuration.contains("sons=1;")){
			sons=true;
		}else{
			sons=false;
		}
	}




	/**
	 * Builds the screen: binds the views, reads the options, paints every cell's text black, wires
	 * the touch and click handlers, then schedules the one-time grid set-up three seconds later.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grille2);		
		grille = (ImageView) findViewById(R.id.imageView1);
		boite_definitions = (ImageView) findViewById(R.id.imageView5);
		textview_def_du_haut = (TextView) findViewById(R.id.textViewDef1);
		metrics = new DisplayMetrics();
		// The metrics must be filled before MiseEnPage runs, since it divides by scaledDensity.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Reads the options first so the flags hold stored values before any handler can use them.
		LectureParametrecConfig();

		claviervolant = (ImageView) findViewById(R.id.imageView2);
		voyant_clavier = (ImageView) findViewById(R.id.imageView3);
		bouton5 = (Button) findViewById(R.id.button5);

		// Binds the 130 cell views; every cell method below reaches a cell through these fields,
		// so a field left unbound here would fail at its first use.
		textl01c01 =(TextView) findViewById(R.id.textViewL01C01);
		textl01c02 =(TextView) findViewById(R.id.textViewL01C02);
		textl01c03 =(TextView) findViewById(R.id.textViewL01C03);
		textl01c04 =(TextView) findViewById(R.id.textViewL01C04);
		textl01c05 =(TextView) findViewById(R.id.textViewL01C05);
		textl01c06 =(TextView) findViewById(R.id.textViewL01C06);
		textl01c07 =(TextView) findViewById(R.id.textViewL01C07);
		textl01c08 =(TextView) findViewById(R.id.textViewL01C08);
		textl01c09 =(TextView) findViewById(R.id.textViewL01C09);
		textl01c10 =(TextView) findViewById(R.id.textViewL01C10);

		textl02c01 =(TextView) findViewById(R.id.textViewL02C01);
		textl02c02 =(TextView) findViewById(R.id.textViewL02C02);
		textl02c03 =(TextView) findViewById(R.id.textViewL02C03);
		textl02c04 =(TextView) findViewById(R.id.textViewL02C04);
		textl02c05 =(TextView) findViewById(R.id.textViewL02C05);
		textl02c06 =(TextView) findViewById(R.id.textViewL02C06);
		textl02c07 =(TextView) findViewById(R.id.textViewL02C07);
		textl02c08 =(TextView) findViewById(R.id.textViewL02C08);
		textl02c09 =(TextView) findViewById(R.id.textViewL02C09);
		textl02c10 =(TextView) findViewById(R.id.textViewL02C10);

		textl03c01 =(TextView) findViewById(R.id.textViewL03C01);
		textl03c02 =(TextView) findViewById(R.id.textViewL03C02);
		textl03c03 =(TextView) findViewById(R.id.textViewL03C03);
		textl03c04 =(TextView) findViewById(R.id.textViewL03C04);
		textl03c05 =(TextView) findViewById(R.id.textViewL03C05);
		textl03c06 =(TextView) findViewById(R.id.textViewL03C06);
		textl03c07 =(TextView) findViewById(R.id.textViewL03C07);
		textl03c08 =(TextView) findViewById(R.id.textViewL03C08);
		textl03c09 =(TextView) findViewById(R.id.textViewL03C09);
		textl03c10 =(TextView) findViewById(R.id.textViewL03C10);

		textl04c01 =(TextView) findViewById(R.id.textViewL04C01);
		textl04c02 =(TextView) findViewById(R.id.textViewL04C02);
		textl04c03 =(TextView) findViewById(R.id.textViewL04C03);
		textl04c04 =(TextView) findViewById(R.id.textViewL04C04);
		textl04c05 =(TextView) findViewById(R.id.textViewL04C05);
		textl04c06 =(TextView) findViewById(R.id.textViewL04C06);
		textl04c07 =(TextView) findViewById(R.id.textViewL04C07);
		textl04c08 =(TextView) findViewById(R.id.textViewL04C08);
		textl04c09 =(TextView) findViewById(R.id.textViewL04C09);
		textl04c10 =(TextView) findViewById(R.id.textViewL04C10);

		textl05c01 =(TextView) findViewById(R.id.textViewL05C01);
		textl05c02 =(TextView) findViewById(R.id.textViewL05C02);
		textl05c03 =(TextView) findViewById(R.id.textViewL05C03);
		textl05c04 =(TextView) findViewById(R.id.textViewL05C04);
		textl05c05 =(TextView) findViewById(R.id.textViewL05C05);
		textl05c06 =(TextView) findViewById(R.id.textViewL05C06);
		textl05c07 =(TextView) findViewById(R.id.textViewL05C07);
		textl05c08 =(TextView) findViewById(R.id.textViewL05C08);
		textl05c09 =(TextView) findViewById(R.id.textViewL05C09);
		textl05c10 =(TextView) findViewById(R.id.textViewL05C10);

		textl06c01 =(TextView) findViewById(R.id.textViewL06C01);
		textl06c02 =(TextView) findViewById(R.id.textViewL06C02);
		textl06c03 =(TextView) findViewById(R.id.textViewL06C03);
		textl06c04 =(TextView) findViewById(R.id.textViewL06C04);
		textl06c05 =(TextView) findViewById(R.id.textViewL06C05);
		textl06c06 =(TextView) findViewById(R.id.textViewL06C06);
		textl06c07 =(TextView) findViewById(R.id.textViewL06C07);
		textl06c08 =(TextView) findViewById(R.id.textViewL06C08);
		textl06c09 =(TextView) findViewById(R.id.textViewL06C09);
		textl06c10 =(TextView) findViewById(R.id.textViewL06C10);

		textl07c01 =(TextView) findViewById(R.id.textViewL07C01);
		textl07c02 =(TextView) findViewById(R.id.textViewL07C02);
		textl07c03 =(TextView) findViewById(R.id.textViewL07C03);
		textl07c04 =(TextView) findViewById(R.id.textViewL07C04);
		textl07c05 =(TextView) findViewById(R.id.textViewL07C05);
		textl07c06 =(TextView) findViewById(R.id.textViewL07C06);
		textl07c07 =(TextView) findViewById(R.id.textViewL07C07);
		textl07c08 =(TextView) findViewById(R.id.textViewL07C08);
		textl07c09 =(TextView) findViewById(R.id.textViewL07C09);
		textl07c10 =(TextView) findViewById(R.id.textViewL07C10);

		textl08c01 =(TextView) findViewById(R.id.textViewL08C01);
		textl08c02 =(TextView) findViewById(R.id.textViewL08C02);
		textl08c03 =(TextView) findViewById(R.id.textViewL08C03);
		textl08c04 =(TextView) findViewById(R.id.textViewL08C04);
		textl08c05 =(TextView) findViewById(R.id.textViewL08C05);
		textl08c06 =(TextView) findViewById(R.id.textViewL08C06);
		textl08c07 =(TextView) findViewById(R.id.textViewL08C07);
		textl08c08 =(TextView) findViewById(R.id.textViewL08C08);
		textl08c09 =(TextView) findViewById(R.id.textViewL08C09);
		textl08c10 =(TextView) findViewById(R.id.textViewL08C10);

		textl09c01 =(TextView) findViewById(R.id.textViewL09C01);
		textl09c02 =(TextView) findViewById(R.id.textViewL09C02);
		textl09c03 =(TextView) findViewById(R.id.textViewL09C03);
		textl09c04 =(TextView) findViewById(R.id.textViewL09C04);
		textl09c05 =(TextView) findViewById(R.id.textViewL09C05);
		textl09c06 =(TextView) findViewById(R.id.textViewL09C06);
		textl09c07 =(TextView) findViewById(R.id.textViewL09C07);
		textl09c08 =(TextView) findViewById(R.id.textViewL09C08);
		textl09c09 =(TextView) findViewById(R.id.textViewL09C09);
		textl09c10 =(TextView) findViewById(R.id.textViewL09C10);

		textl10c01 =(TextView) findViewById(R.id.textViewL10C01);
		textl10c02 =(TextView) findViewById(R.id.textViewL10C02);
		textl10c03 =(TextView) findViewById(R.id.textViewL10C03);
		textl10c04 =(TextView) findViewById(R.id.textViewL10C04);
		textl10c05 =(TextView) findViewById(R.id.textViewL10C05);
		textl10c06 =(TextView) findViewById(R.id.textViewL10C06);
		textl10c07 =(TextView) findViewById(R.id.textViewL10C07);
		textl10c08 =(TextView) findViewById(R.id.textViewL10C08);
		textl10c09 =(TextView) findViewById(R.id.textViewL10C09);
		textl10c10 =(TextView) findViewById(R.id.textViewL10C10);

		textl11c01 =(TextView) findViewById(R.id.textViewL11C01);
		textl11c02 =(TextView) findViewById(R.id.textViewL11C02);
		textl11c03 =(TextView) findViewById(R.id.textViewL11C03);
		textl11c04 =(TextView) findViewById(R.id.textViewL11C04);
		textl11c05 =(TextView) findViewById(R.id.textViewL11C05);
		textl11c06 =(TextView) findViewById(R.id.textViewL11C06);
		textl11c07 =(TextView) findViewById(R.id.textViewL11C07);
		textl11c08 =(TextView) findViewById(R.id.textViewL11C08);
		textl11c09 =(TextView) findViewById(R.id.textViewL11C09);
		textl11c10 =(TextView) findViewById(R.id.textViewL11C10);

		textl12c01 =(TextView) findViewById(R.id.textViewL12C01);
		textl12c02 =(TextView) findViewById(R.id.textViewL12C02);
		textl12c03 =(TextView) findViewById(R.id.textViewL12C03);
		textl12c04 =(TextView) findViewById(R.id.textViewL12C04);
		textl12c05 =(TextView) findViewById(R.id.textViewL12C05);
		textl12c06 =(TextView) findViewById(R.id.textViewL12C06);
		textl12c07 =(TextView) findViewById(R.id.textViewL12C07);
		textl12c08 =(TextView) findViewById(R.id.textViewL12C08);
		textl12c09 =(TextView) findViewById(R.id.textViewL12C09);
		textl12c10 =(TextView) findViewById(R.id.textViewL12C10);

		textl13c01 =(TextView) findViewById(R.id.textViewL13C01);
		textl13c02 =(TextView) findViewById(R.id.textViewL13C02);
		textl13c03 =(TextView) findViewById(R.id.textViewL13C03);
		textl13c04 =(TextView) findViewById(R.id.textViewL13C04);
		textl13c05 =(TextView) findViewById(R.id.textViewL13C05);
		textl13c06 =(TextView) findViewById(R.id.textViewL13C06);
		textl13c07 =(TextView) findViewById(R.id.textViewL13C07);
		textl13c08 =(TextView) findViewById(R.id.textViewL13C08);
		textl13c09 =(TextView) findViewById(R.id.textViewL13C09);
		textl13c10 =(TextView) findViewById(R.id.textViewL13C10);


		//etat des cases non remplies au depart
		for (int i = 1; i < 14; i++) {
			for (int j = 1; j < 11; j++) {
				// Starts every cell with black text so later MarquerCasesFausses and
				// NePlusMarquerCasesFausses calls begin from a known colour.
				SetCouleurCase(i,j,Color.BLACK);
			}
		}
		//sens du deplacement de la case a remplir automatiquement
		sens_deplacement_auto="lettre";
		
		// Touching the clue box only hides it; the keyboard is not shown again until an open cell
		// is touched.
		boite_definitions.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				OnClickBoiteDefinitions() ;
			}
		});

		// The first press runs the grid set-up early; later presses open the screen for more
		// grids.
		bouton5.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				OnButton5();

			}

		});

		// Acts only on release so one tap gives one cell selection; returning true for every
		// event, including the first press, keeps the rest of the gesture coming to this listener.
		grille.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				event.getAction();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					OnClickGrille(v,event) ;

				}
				return true;
			}
        });

		// Same release-only handling for the keyboard, so each tap produces exactly one key.
		claviervolant.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				event.getAction();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					OnClickClavierVolant(v,event) ;
				}
				return true;
			}
		});

		//affichage positionnement grosse grille
		if (grille_initialisee == false) {
            // Three seconds after creation the grid lays itself out and loads even without a
            // touch; by then the layout pass has given the views the sizes that MiseEnPage reads.
            StartTimer(3000,0);
		}

	}




	/**
	 * Cancels the pending set-up and frees the sound player so nothing runs against the destroyed
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Timer thread before it can fire and post InitialisationGrille after the screen
		// is gone.
		if (myTimer != null) myTimer.cancel();
		// A null token removes every pending Runnable and message, including one already posted by
		// OnTimer but not yet run.
		handler1.removeCallbacksAndMessages(null);
		// The player is released only here and in playSound; without this the last sound's native
		// resources would outlive the activity.
		if (mPlayer != null){
			mPlayer.stop();
			mPlayer.release();
		}
	}

	/**
	 * These overrides only call the superclass; nothing is saved on pause because every key touch
	 * has already written the grid file.
	 */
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
	
	/**
	 * Inflates the grid menu that onOptionsItemSelected handles.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_grilles, menu);
		return true;
	}
	
	/**
	 * Dispatches menu items; the grid actions (error marking, erasing errors, solution) are
	 * ignored until the grid has been initialised, since before that the cells hold no loaded
	 * state.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.menu.menu_grilles: //option du menu
	            break;
			case R.id.menu_options: //option du menu
				// Opens the options screen; its changes take effect because
				// LectureParametrecConfig runs again before each sound and each clue display.
				Intent i4 = new Intent(Grille2.this, Options.class);
				startActivity(i4);
				break;
			case R.id.menu_aide: //option du menu
				Intent i2 = new Intent(Grille2.this, Aide.class);
				startActivity(i2);
				break;
			case R.id.menu_plus: //option du menu
				Intent i3 = new Intent(Grille2.this, Plus.class);
				startActivity(i3);
				break;
			case R.id.menu_marquer_erreurs: //option du menu

				// The toggle flips the flag and relabels the item so it offers the opposite action
				// next time.
				if (grille_initialisee == true) {

					if (marquer_case_fausses == false) {
						item.setTitle("Masquer les erreurs");
						marquer_case_fausses = true;
					}else {
						item.setTitle("Afficher les erreurs");
						marquer_case_fausses = false;
					}

					// Applies the new state at once; from then on EcritureGrille keeps the marking
					// current while marquer_case_fausses stays true.
					if (marquer_case_fausses==true){
						MarquerCasesFausses();
					}else{
						NePlusMarquerCasesFausses();
					}
				}
				break;
			case R.id.menu_effacer_erreurs: //option du menu
				// Blanks every wrong letter and saves; both helpers do nothing on a finished grid.
				if (grille_initialisee == true) {
					EffacerlesErreurs();
				}
				break;
			// Opens the word list screen whether or not the grid is initialised.
			case R.id.menu_listemots: //option du menu
					Intent i5 = new Intent(Grille2.this, Listemots.class);
					startActivity(i5);
				break;
			case R.id.menu_afficher_solution: //option du menu
				if (grille_initialisee == true) {

					// Shows the solution only after confirmation, because doing so saves the grid
					// as finished and the keyboard then refuses letters.
					new AlertDialog.Builder(this)
							.setTitle("Affichage solution")
							.setMessage("L'affichage de la solution marquera cette grille comme terminée. Vous ne pourrez plus la modifier. Etes-vous sûr de vouloir continuer ?")
							.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									// Runs on the main thread from the dialog; the "no" button
									// below simply closes the dialog.
									AffichageSolution();
								}
							})
							.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{

								}
							})
							.setIcon(R.drawable.ic_launcher)
							.show();

				}
				break;
			default:
	            // Any other item id goes to the superclass, which returns whether it handled it.
	            return super.onOptionsItemSelected(item);
	    }
	    return true;
	}

	/**
	 * Shows a dialog with a single OK button; show() returns at once, so the caller goes on
	 * running while the message is displayed.
	 */
	public void MessageBox(String message,String titre) {
		new AlertDialog.Builder(this)
				.setTitle(titre)
				.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{

					}
				})
				.show();
	}
	/**
	 * Sizes and positions the 130 cell views over the grid image from its current size, sets the
	 * clue text size, hides the keyboard and then loads the grid; it must run once and only after
	 * layout, since zero view sizes would put every cell at the same spot.
	 */
	private void MiseEnPage() {


		// Read at call time, so the cell positions reflect the grid's size at set-up and are not
		// recomputed on a later size change.
		float largeur_grille = grille.getWidth();
		float hauteur_grille = grille.getHeight();
		float Y_grille = grille.getY();
		float X_grille = grille.getX();
		// Cell size is 1/13 of the height by 1/10 of the width. Text size is width/20 in pixels,
		// converted to the scaled points that setTextSize takes.
		float hauteur = hauteur_grille / (13);
		float largeur = largeur_grille / (10);
		// For a 800 px wide grid with scaledDensity 2, the text size is 800/20/2 = 20 scaled
		// units, about half a cell's 80 px width.
		float taille_texte = largeur_grille / (20) / metrics.scaledDensity;
        float decalageX;
        float decalageY;

		// The offset is zero when the grid is exactly 1020 px wide and grows with the gap; a 620
		// px grid gives 0 - 400/20 = -20, moving every cell 20 px up and 20 px left.
		decalageX = (0) - (1020 - largeur_grille)/20;
		decalageY = (0) - (1020 - largeur_grille)/20;

		// Each cell sits at grid origin + offset + (row-1) cell heights and (column-1) cell
		// widths; the blocks below repeat this for every (row, column).
		textl01c01.setY(decalageY + Y_grille + (0 * hauteur) );
		textl01c01.setX(decalageX + X_grille + (0 * largeur) );
		textl01c01.setTextSize (taille_texte);
		textl01c01.setHeight((int) hauteur);
		textl01c01.setWidth((int) largeur);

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

		// Row 2 starts one cell height lower; for a 1040 px tall grid at Y 100 with no offset that
		// is 100 + 80 = 180.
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

		// Row 13 is the last one, at 12 cell heights; for the 1040 px grid at Y 100 that is 100 +
		// 960 = 1060, ending exactly at the grid's bottom edge.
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

		// The bottom-right cell, at column offset 9 widths; for an 800 px grid at X 0 it starts at
		// 720 and ends at 800.
		textl13c10.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c10.setX(decalageX + X_grille + (9 * largeur));
		textl13c10.setTextSize(taille_texte);
		textl13c10.setHeight((int) hauteur);
		textl13c10.setWidth((int) largeur);

		// Clue text is two thirds of the cell text, so 20 becomes about 13.3 scaled units.
		textview_def_du_haut.setTextSize((taille_texte/3)*2);



		float echelle=(metrics.widthPixels)/(480.0F);
		float largeurBoiteDefinitions=(boite_definitions.getWidth()/10.0F)*8;


		// Hides the keyboard and its indicator, but only if clavier_visible says they are shown;
		// at first set-up that flag is still false, so the layout's own visibility stays.
		PositionnementClavierRepos(); //position initiale
		// Loading comes last so the cells are already sized when their text is set.
		ChargementGrille();


	}
	/**
	 * The rest position of the keyboard is simply hidden; it reappears where
	 * SetPositionClavierVolant last placed it.
	 */
	private void PositionnementClavierRepos() {
		//on cache clavier et fleche
		HideClavier();
	}
	/**
	 * Copies the solution string into caractere_grille, writes a tab into each black cell and a
	 * space into each open cell, then overlays the saved grid if one of the right length exists;
	 * it rewrites contenu_grille, so it must run only once.
	 */
	private void ChargementGrille() {
		// The solution string holds 12 rows of 9 cells, each ended by '|', with '#' for black; the
		// added all-'#' row becomes the row of vertical clue headers.
		contenu_grille = "##########|" + contenu_grille; //ajout d une ligne ou il n y a rien
		contenu_grille = contenu_grille.replace("|","|#"); //ajoute un # en debut de chaque ligne //ajoute une #colonne a gauche
		contenu_grille = contenu_grille.replace("|",""); // retire les |

		// After the three replacements the string is 131 chars: 10 for the new top row, then 10
		// per source row (the added '#' plus 9 cells), plus one '#' left by the final '|'; only
		// the first 130 are read.
		int indice;
		int point=0;
		
		// Cells are read in row-major order with point as the running index, so cell (r, c) takes
		// char (r-1)*10 + (c-1).
		caractere_grille[1][1] = contenu_grille.charAt(point); //10 premieres lettres
		point++; 
		caractere_grille[1][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[1][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[1][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[1][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[1][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[1][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[1][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[1][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[1][10] = contenu_grille.charAt(point);
		point++; 
		// Row 2 starts at index 10, whose '#' is the added left border, so caractere_grille[2][1]
		// is a header cell and the source row's 9 cells land in columns 2 to 10.
		caractere_grille[2][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[2][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[2][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[2][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[2][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[2][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[2][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[2][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[2][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[2][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[3][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[4][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[5][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[6][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[7][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[8][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[9][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[10][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[11][10] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[12][10] = contenu_grille.charAt(point);
		point++; 
		// Row 13 starts at index 120 and its last cell reads index 129; the trailing '#' at 130 is
		// never used.
		caractere_grille[13][1] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[13][2] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[13][3] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[13][4] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[13][5] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[13][6] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[13][7] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[13][8] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[13][9] = contenu_grille.charAt(point);
		point++; 
		caractere_grille[13][10] = contenu_grille.charAt(point);


        // This gives 130, the cell count; the restore loop below sets indice again before reading
        // it.
        indice = point + 1; //taille totale
        // The tab written into black cells is what every later check uses to recognise them, and
        // EcritureGrille refuses to overwrite a cell that holds it; the loop order does not matter
        // since each cell is set once.
        for (int j = 1; j < 11; j++) {
            for (int i = 1; i < 14; i++) {
                // Header cells in row 1 and column 1 are '#' too, so they also become tab-filled
                // black cells that letters can never enter.
                if (caractere_grille[i][j] == '#') {
                    EcritureGrille(i, j, "\t");
                } else {
                    EcritureGrille(i, j, " ");
                }
            }
        }

        // Also reloads status_grille, which OnButton5 and InitialisationGrille test right after
        // this set-up.
        String grille_memo = LectureGrilleUtilisateur();
        // Runs only when a saved grid was read; with no file the blank grid from the loop above
        // stays.
        if (grille_memo != "") { //si il y a un fichier
            // The saved text is 13 groups of 10 cells plus 13 '|', so removing the separators must
            // leave 13 × 10 = 130 chars; '#' goes back to a tab so black cells match the ones
            // written above.
            grille_memo = grille_memo.replace("|", "").replace("#", "\t");
            //verif taille grille
            if (grille_memo.length() == 130) { // si taille grille OK
                // Walks the 130 chars with a column counter that wraps from 11 back to 1 and moves
                // to the next row, so char k lands in row k/10 + 1, column k%10 + 1.
                int point_colone = 1;
                int point_ligne = 1;

                for (indice =0; indice < grille_memo.length(); indice += 1) {
                    // Black cells already hold a tab, so EcritureGrille skips them and only open
                    // cells take the saved letter or space.
                    EcritureGrille(point_ligne, point_colone, String.valueOf(grille_memo.charAt(indice)));
                    point_colone=point_colone+1;
                    // Wrapping at 11 keeps columns in 1 to 10; char 10, for example, goes to row
                    // 2, column 1.
                    if (point_colone == 11) {
                        point_ligne=point_ligne+1;
                        point_colone = 1;
                    }
                }
                //etat des cases non remplies au depart
                for (int i = 1; i < 14; i++) {
                    for (int j = 1; j < 11; j++) {
                        // Repaints every cell black after the restore; marking errors is off at
                        // this point, so no red is lost.
                        SetCouleurCase(i, j, Color.BLACK);
                    }
                }
            } else {
                // A saved grid of the wrong length is left unused and the blank grid stays; the
                // next key touch saves the blank grid over that file.
                MessageBox("Erreur ouverture données utilisateur.", "ERREUR");
            }
        }
	}
	/**
	 * Fills every open cell with its solution letter and saves; because the screen then matches
	 * the solution, the save writes "terminee" and the grid stops taking letters.
	 */
	private void AffichageSolution() {
		int i;
		int j;
        // Does nothing on a finished grid, whose letters are already complete.
        if (status_grille.contentEquals("terminee") == false) { // si la grille n est pas terminee

            for (j = 1; j < 11; j++) {//pour chaque colone
                for (i = 1; i < 14; i++) {//pour chaque ligne
                    // '#' cells are skipped here, and EcritureGrille would leave their tab in
                    // place anyway.
                    if (caractere_grille[i][j] != '#') {//si la case de la solution est remplie
                        String lettre_case = String.valueOf(caractere_grille[i][j]);
                        EcritureGrille(i, j, lettre_case);//on remplie la grille avec la lettre de la solution
                    }

                }
            }
            // Saving both writes the filled grid and recomputes the status, which is what locks
            // the grid.
            EnregistrementGrilleUtilisateur();
        }
	}

    /**
     * Turns every filled cell that differs from the solution back to a space, then saves; blank
     * cells are left as they are.
     */
    private void EffacerlesErreurs() {
		if (status_grille.contentEquals("terminee") == false) { // si la grille n est pas terminee

			for (int i=1 ; i < 14; i++) {
				for (int j = 1; j < 11; j++) {
					// Skips blanks so only cells holding something are compared with the solution.
					if (!LectureGrille(i, j).contentEquals(" ")){
                        // Black cells hold a tab, which never equals '#', so they reach the write
                        // below, where EcritureGrille's tab check leaves them unchanged.
                        if (!LectureGrille(i, j).contentEquals(String.valueOf(caractere_grille[i][j]))) {
                            EcritureGrille(i, j," ");
                        }
                    }


				}
			}
			//enregistrement
			EnregistrementGrilleUtilisateur();
		}

	}
	/**
	 * First press: the same one-time set-up as InitialisationGrille, so whichever of the button,
	 * the timer or a grid touch comes first does it; later presses open the Plus screen.
	 */
	private void OnButton5() {
		if (grille_initialisee == false) {
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			// Layout and load come before the status test below, because status_grille is first
			// read from file inside ChargementGrille.
			MiseEnPage();
			grille_initialisee = true;
			grille.setVisibility(View.VISIBLE);
			// A finished grid is announced at once; its cells already show the saved letters.
			if (status_grille.contentEquals("terminee")) {
				//message bloquant
				MessageBox("Cette grille est terminée.", "Grille pleine");
			}
		}else {
			// Once initialised, the button only opens the Plus screen.
			Intent i3 = new Intent(Grille2.this, Plus.class);
			startActivity(i3);
		}

	}
	/**
	 * Handles a grid tap: converts the touch into a cell, moves the keyboard under that row,
	 * resets the typing mode, then either shows the clue for a header cell or shows the keyboard
	 * for an open cell.
	 */
	private void OnClickGrille(View v,MotionEvent event) {
		// A tap before the timer fires still needs the cells laid out and loaded, because the
		// black-cell check below reads their text.
		if (grille_initialisee == false) {
			//positionnement grosse grille
			MiseEnPage();
            grille_initialisee = true;
		}
        //enregistrement colone cliquee
        derniere_colone_cliquee=GetColone(event.getX());
        // Event coordinates are relative to the grid view, so no grid offset is subtracted; a
        // touch at y 250 on a 1040 px grid gives row 4.
        derniere_ligne_cliquee=GetLigne(event.getY());
        // Reset first, then set from the cell's content below.
        derniere_case_cliquee_est_noire = false;
        //gestion positionnement clavier et definitions
        SetPositionClavierVolant(GetLigne(event.getY()));
        // Every cell touch goes back to typing in place, whatever mode was chosen before.
        sens_deplacement_auto="lettre";
        // Moves the indicator to match the reset mode, even if the keyboard did not move.
        PositionementVoyantClavier();
        //affichage definition sur clic si case de definition verticale ou horizontale
		
        if(LectureGrille(derniere_ligne_cliquee,derniere_colone_cliquee).contentEquals("\t")){
            // Header cells and puzzle black cells both hold a tab, so both count as black here; a
            // touch past the grid edge reads "" and counts as open.
            derniere_case_cliquee_est_noire=true;
        }else{
            derniere_case_cliquee_est_noire=false;
        }

        // Row 1 (except the corner) selects a vertical clue by column, and column 1 (except the
        // corner) a horizontal clue by row; the corner (1,1) selects nothing.
        if ( (derniere_ligne_cliquee==1 && derniere_colone_cliquee != 1) ||  (derniere_colone_cliquee==1 && derniere_ligne_cliquee != 1)){ //si case de definition verticale ou horizontale
            HideClavier();
            GetDefinition(); //affichage definition

            // Reloads the option right before using it, which also replaces the true that
            // GetDefinition just set.
            LectureParametrecConfig();
            if (affichage_boite_definition) {
                ShowBoiteDefinitions();
            } else {
                HideBoiteDefinitions();
            }
		}
	
		// Header cells are black, so a header touch skips this block and its clue box stays up; an
		// open cell hides the box and shows the keyboard.
		if (derniere_case_cliquee_est_noire==false) { //si case n'est pas noire
			HideBoiteDefinitions(); 
			ShowClavier();
		}


	}
	/**
	 * Sets the clue text from the last touched header cell and places it over the box; header
	 * column c gives vertical clue c-1 and header row r gives horizontal clue r-1, because the
	 * first row and column were added as borders.
	 */
	private void GetDefinition() {

            // OnClickGrille reloads the option right after this call, so this value does not last.
            affichage_boite_definition=true;
            String def_haut="la definition du haut";

            int largeur_txt=0;
            // Inset by a fifteenth of the grid width on each side; for a 900 px grid starting at X
            // 0 the text starts at 60 and is 900 - 60 - 60 = 780 px wide.
            textview_def_du_haut.setX(grille.getX()+grille.getWidth()/15);
            largeur_txt = grille.getWidth()-grille.getWidth()/15-grille.getWidth()/15;
            textview_def_du_haut.setWidth(largeur_txt);
            // Matches the box height so long clues fit within the box.
            textview_def_du_haut.setHeight(boite_definitions.getHeight());

			// Touching row 1, column 4 shows the header "Verticalement 3" followed by the third
			// vertical clue.
			if (derniere_ligne_cliquee == 1 && derniere_colone_cliquee != 1){ //si verticalement
                def_haut = "Verticalement " + String.valueOf(derniere_colone_cliquee-1) + " :\n" + GetDefinitionVert(derniere_colone_cliquee-1);
			}
			// Touching column 1, row 5 shows "Horizontalement 4" and the fourth horizontal clue.
			if (derniere_ligne_cliquee != 1 && derniere_colone_cliquee == 1){//si horizontalement
                def_haut = "Horizontalement " + String.valueOf(derniere_ligne_cliquee-1) + " :\n" + GetDefinitionHor(derniere_ligne_cliquee-1);
			}



            //positionnement du texte sur la boite de def
            textview_def_du_haut.setY(boite_definitions.getY()+boite_definitions.getHeight()/10);


            //positionement du txt de la def
            textview_def_du_haut.setText(def_haut);

    }
	/**
	 * Returns the horizontal clue with the given number from definitions_grille, where horizontal
	 * clues come first as "n : text<br>", then a '#', then the vertical ones in the same form; it
	 * takes the text between the first "n :" and the next "<br>".
	 */
	private String GetDefinitionHor(int num_ligne) {
		String ret="";
     	int index1=0;
     	int index2=0;

        // The first match wins, which is the horizontal clue because those come before '#' in
        // ascending order; for n = 2 "2 :" occurs before "12 :", so the second clue is found, not
        // the twelfth.
        index1 = definitions_grille.indexOf( (String.valueOf(num_ligne) + " :") , index1);
        // Skips the number's digits and " :"; for n = 1 the match is at 0, so the text starts at 0
        // + 1 + 2 = 3, keeping the space that follows the colon.
        index1=index1+ (String.valueOf(num_ligne).length());
        index1=index1+(" :").length();
        // Each clue must end with "<br>", or the end index would not belong to this clue.
        index2 = definitions_grille.indexOf("<br>" , index1);
        ret=definitions_grille.substring(index1,index2);
		return ret;
	}
	/**
	 * Same extraction for vertical clues, searching only after the first '#', so a vertical number
	 * never matches the horizontal clue with that number.
	 */
	private String GetDefinitionVert(int num_colone) {
		String ret="";
     	int index1=0;
     	int index2=0;

        // Finds the '#' that separates the two lists; in "#1 :" the vertical clue 1 starts on the
        // very next char.
        index1 = definitions_grille.indexOf("#",index1);
        // Searching from the '#' itself means vertical clue 1 is matched at the '#' index plus
        // one.
        index1 = definitions_grille.indexOf( (String.valueOf(num_colone) + " :") , index1);
        index1=index1+ (String.valueOf(num_colone).length());
        index1=index1+(" :").length();
        index2 = definitions_grille.indexOf("<br>" , index1);
        ret=definitions_grille.substring(index1,index2);
		return ret;
	}
	/**
	 * Turns a y coordinate inside the grid view into a 1-based row; the height is divided by 13 in
	 * integers, so for a 1040 px grid each row is 80 px and y 165 gives 2 + 1 = 3.
	 */
	private int GetLigne (float posY) {
		int ret;
		int hauteurligne;

		// Integer division drops the remainder; with a 1045 px grid rows are 80 px, and a touch at
		// y 1044 gives row 14, which the cell methods treat as no cell.
		hauteurligne = grille.getHeight() / 13;
		ret =(int) (posY / hauteurligne) +1;
		return ret;
	}
	/**
	 * Same mapping for columns in tenths of the width; x 250 on an 800 px grid gives 3 + 1 = 4.
	 */
	private int GetColone (float posX) {
		int ret;
		int largeurcolone;

		// The dropped remainder can likewise give column 11 near the right edge.
		largeurcolone = grille.getWidth() / 10;
		ret =(int) (posX / largeurcolone) +1;
		return ret;
	}
	/**
	 * Keyboard rows are quarters of the keyboard height; for a 200 px keyboard, y 70 gives 70/50 =
	 * 1 + 1 = row 2.
	 */
	private int GetLigneClavier (float posY) {
		int ret;
		int hauteurligne;

		// A touch exactly on the bottom edge gives row 5, for which GetCaracClavier returns "", so
		// the touch only saves and beeps.
		hauteurligne = claviervolant.getHeight() / 4;
		ret =(int) (posY / hauteurligne) +1;
		return ret;
	}
	/**
	 * Keyboard columns are tenths of its width; for an 800 px keyboard, x 250 gives 3 + 1 = column
	 * 4, which in row 2 is "R".
	 */
	private int GetColoneClavier (float posX) {
		int ret;
		int largeurcolone;

		// Same remainder rule as the grid, so the last pixel column can give 11.
		largeurcolone = claviervolant.getWidth() / 10;
		ret =(int) (posX / largeurcolone) +1;
		return ret;
	}
	
	/**
	 * Places the keyboard, the clue box and the clue text below the given grid row, and only when
	 * that row differs from the last one, so taps within one row do not move them.
	 */
	private void SetPositionClavierVolant(int ligne) {
		// Equal rows leave everything where it is, including the indicator.
		if (ligne == memo_position_clavier) {//si la ligne ne change pas
			
			//ne rien faire
		}else {
			int nb_add = 1; //1 ligne plus bas
			int result  = ligne + nb_add;
			// Row 13 would place the keyboard at row 14's position, so the target is capped at 13.
			if (result > 13){      // gestion plus bas
				result = 13;
			}
			// GetPosLigne(ligne + 1) puts the keyboard's top one and a half rows below the bottom
			// of the touched row; on a 1040 px grid at Y 100, row 4 ends at 420 and the keyboard
			// starts at 540.
			claviervolant.setY(GetPosLigne(result));
			// The clue box shares the keyboard's spot, so the box and the keyboard are never both
			// meant to show at once.
			boite_definitions.setY(claviervolant.getY());			// on met la def sur la hauteur du clavier
			// Centres the clue text on the line a quarter of the way down the keyboard;
			// GetDefinition later sets its own Y when a clue is shown.
			textview_def_du_haut.setY (claviervolant.getY()+claviervolant.getHeight()/4-textview_def_du_haut.getHeight()/2);
			
			// Stores the touched row rather than the capped target, so vertical typing moves on
			// from the row the user touched.
			memo_position_clavier = ligne;
			PositionementVoyantClavier();
		}	
	}
	/**
	 * Slides the indicator along the keyboard's top row to the zone of the current mode; for an
	 * 800 px keyboard it sits at x 296 for horizontal, 456 for in-place and 760 for vertical.
	 */
	private void PositionementVoyantClavier() {
		// These X values are fractions of the keyboard width measured from the parent's left edge,
		// not from the keyboard's own X; an unknown mode string leaves the indicator where it was.
		if (sens_deplacement_auto.contentEquals("horizontal")) {//si on veut aller en horizontal
			float hauteur_voyant = claviervolant.getY() + claviervolant.getHeight() / 15;
			voyant_clavier.setY (hauteur_voyant); //permet de descendre la fleche sur le clavier
			voyant_clavier.setX (claviervolant.getWidth()*37/100); // positionnement fleche
		}
		if (sens_deplacement_auto.contentEquals("lettre")) {//si on veut rester sur la lettre
			float hauteur_voyant = claviervolant.getY() + claviervolant.getHeight() / 15;
			voyant_clavier.setY (hauteur_voyant); //permet de descendre la fleche sur le clavier
			voyant_clavier.setX (claviervolant.getWidth()*57/100); // positionnement fleche
		}
		if (sens_deplacement_auto.contentEquals("vertical")) {//si on veut aller en vertical
			float hauteur_voyant = claviervolant.getY() + claviervolant.getHeight() / 15;
			voyant_clavier.setY (hauteur_voyant); //permet de descendre la fleche sur le clavier
			voyant_clavier.setX (claviervolant.getWidth()*95/100); // positionnement fleche
		}
	}
	/**
	 * Returns the y that is half a row below the top of the given 1-based row plus one; for a grid
	 * at Y 100 and 1040 px tall, ligne 5 gives 100 + 80×5 + 40 = 540, the middle of row 6.
	 */
	private float GetPosLigne(int ligne) {
		float pos;
		// getHeight()/13 is integer division, so on a 1045 px grid each step is 80, not 80.4.
		pos = grille.getY() + (grille.getHeight() / 13) * ligne;
		// Adds half a row, 1040/26 = 40 on a 1040 px grid.
		pos = pos + grille.getHeight() / 26; //pour centrer sur la ligne
		return pos;
	}
	/**
	 * Handles a keyboard tap: maps it to a key, writes a letter or space into the cursor cell,
	 * advances the cursor by the current mode, handles the mode and hide keys, then saves, beeps
	 * and congratulates if that touch completed the grid.
	 */
	private void OnClickClavierVolant(View v, MotionEvent event) {


			 String caractere_clavier="";
			// Only the touch position picks the key, so a key is defined purely by its cell in the
			// 4 × 10 layout of GetCaracClavier.
			derniere_colone_clavier_cliquee = GetColoneClavier(event.getX());
			derniere_ligne_clavier_cliquee = GetLigneClavier(event.getY());
			// On a finished grid every touch acts as the hide key, so no letter can change it and
			// no second congratulation follows.
			if (!status_grille.contentEquals("terminee")){
				caractere_clavier = GetCaracClavier(derniere_ligne_clavier_cliquee,derniere_colone_clavier_cliquee);
			}else{ //si la grille est pleine
				// Forcing the hide key also skips the congratulation check at the end.
				caractere_clavier="fleche_bas";
			}
	
	
	
			// Only letters and the erase key write to the grid; mode keys, the hide key and ""
			// skip this whole block.
			if (     (caractere_clavier.contentEquals("A"))||		
					(caractere_clavier.contentEquals("B"))||	
					(caractere_clavier.contentEquals("C"))||	
					(caractere_clavier.contentEquals("D"))||	
					(caractere_clavier.contentEquals("E"))||	
					(caractere_clavier.contentEquals("F"))||	
					(caractere_clavier.contentEquals("G"))||	
					(caractere_clavier.contentEquals("H"))||	
					(caractere_clavier.contentEquals("I"))||	
					(caractere_clavier.contentEquals("J"))||	
					(caractere_clavier.contentEquals("K"))||	
					(caractere_clavier.contentEquals("L"))||	
					(caractere_clavier.contentEquals("M"))||	
					(caractere_clavier.contentEquals("N"))||	
					(caractere_clavier.contentEquals("O"))||	
					(caractere_clavier.contentEquals("P"))||	
					(caractere_clavier.contentEquals("Q"))||	
					(caractere_clavier.contentEquals("R"))||	
					(caractere_clavier.contentEquals("S"))||	
					(caractere_clavier.contentEquals("T"))||	
					(caractere_clavier.contentEquals("U"))||	
					(caractere_clavier.contentEquals("V"))||	
					(caractere_clavier.contentEquals("W"))||	
					(caractere_clavier.contentEquals("X"))||	
					(caractere_clavier.contentEquals("Y"))||	
					(caractere_clavier.contentEquals("Z"))||				 
					(caractere_clavier.contentEquals("effacer"))	 
					) {
	
				//on envoi la lettre dans la case
	
				if (caractere_clavier.contentEquals("effacer")) {//rien passe pour effacer l'ancienne case cliquee
					// Erasing writes a space, the same value ChargementGrille gives an empty open
					// cell, so the completion test still sees it as blank.
					caractere_clavier = " ";		//on envoie un espace a la place
				}
				// The flag only covers the touched cell; once the cursor moves on,
				// EcritureGrille's tab check does the same job.
				if (!derniere_case_cliquee_est_noire) { //si case cliquee n est pas noire
					EcritureGrille (derniere_ligne_cliquee,derniere_colone_cliquee,caractere_clavier);
				}
	
				//deplacement case ligne ou colone
				if (sens_deplacement_auto.contentEquals("horizontal")) {//si horizontal
					// The cursor may reach column 11, past the last cell; later letters then go
					// nowhere until another cell is touched.
					if (derniere_colone_cliquee<11){ // tant qu'on est pas sur la derniere colone
						derniere_colone_cliquee=derniere_colone_cliquee+1;  //on ajoute 1 a la colone suivante
					}
				}
	
				// Vertical mode moves the cursor down and the keyboard down with it, one row per
				// letter.
				if (sens_deplacement_auto.contentEquals("vertical")) {//si vertical
					if (derniere_ligne_cliquee<14){ // tant qu'on est pas sur la derniere ligne
						// The cursor may reach row 14, past the last row, where writes find no
						// cell.
						derniere_ligne_cliquee=derniere_ligne_cliquee+1;  //on passe a la ligne suivante
					}
					// Passes the stored row plus one so SetPositionClavierVolant always sees a new
					// row and moves.
					SetPositionClavierVolant(memo_position_clavier+1); //on bouge le clavier et la definition aussi
				}	
	
			}
			//deplacement fleche
			if (caractere_clavier.contentEquals("fleche_bas")) {
				// The hide key hides the keyboard and its indicator; touching an open cell shows
				// them again.
				PositionnementClavierRepos();
			}
			// Mode keys change only the mode; the cursor stays until the next letter.
			if (caractere_clavier.contentEquals("deplacement_horizontal")) {
				sens_deplacement_auto = "horizontal";
			}
			if (caractere_clavier.contentEquals("deplacement_vertical")) {
				sens_deplacement_auto = "vertical";
			}
	
			if (caractere_clavier.contentEquals("lettre")) {
				sens_deplacement_auto = "lettre";
			}
	
			// Repositions the indicator for whatever mode is now active, including after a mode
			// key.
			PositionementVoyantClavier();
			// Saving after every touch is what keeps the file and status current, and what turns
			// the status to "terminee" on the touch that fills the last cell correctly.
			EnregistrementGrilleUtilisateur();
			//bip
			playSound(R.raw.bip);
			// The status was "encours" when the key was read, so this block only fires on the
			// touch that completed the grid; afterwards keys are forced to the hide key.
			if (status_grille.contentEquals("terminee")) {
				// Hide-key touches on a finished grid stay silent apart from the beep.
				if (!caractere_clavier.contentEquals("fleche_bas")) { //si la grille est terminee message de felicitation si ce n'est pas la fleche en bas
					playSound(R.raw.bravo);
                    MessageBox("Félicitation vous avez remplit toute la grille.", "Bravo");
				}
			}
	
	
	}
	/**
	 * Maps a 1-based key position on the 4 × 10 keyboard to a key name: row 1 holds the modes
	 * (columns 1-4 horizontal, 5-6 in place, 7-10 vertical), rows 2 to 4 hold the letters in
	 * AZERTY order, with hide and erase keys two columns wide at the ends of row 4.
	 */
	private String GetCaracClavier(int ligne, int colone) {
		String ret="";
		// Each branch returns as soon as it matches, so the checks never reach later rows.
		if (ligne ==1){
			if (colone == 1) {
				ret = "deplacement_horizontal";
				return ret;
			}
			if (colone == 2) {
				ret = "deplacement_horizontal";
				return ret;
			}
			if (colone == 3) {
				ret = "deplacement_horizontal";
				return ret;
			}
			if (colone == 4) {
				ret = "deplacement_horizontal";
				return ret;
			}
			if (colone == 5) {
				ret = "lettre";
				return ret;
			}
			if (colone == 6) {
				ret = "lettre";
				return ret;
			}
			if (colone == 7) {
				ret = "deplacement_vertical";
				return ret;
			}
			if (colone == 8) {
				ret = "deplacement_vertical";
				return ret;
			}
			if (colone == 9) {
				ret = "deplacement_vertical";
				return ret;
			}
			if (colone == 10) {
				ret = "deplacement_vertical";
				return ret;
			}
		}
		// Top letter row: A Z E R T Y U I O P from left to right.
		if (ligne==2){
			if (colone == 1) {
				ret = "A";
				return ret;
			}
			if (colone == 2) {
				ret = "Z";
				return ret;
			}
			if (colone == 3) {
				ret = "E";
				return ret;
			}
			if (colone == 4) {
				ret = "R";
				return ret;
			}
			if (colone == 5) {
				ret = "T";
				return ret;
			}
			if (colone == 6) {
				ret = "Y";
				return ret;
			}
			if (colone == 7) {
				ret = "U";
				return ret;
			}
			if (colone == 8) {
				ret = "I";
				return ret;
			}
			if (colone == 9) {
				ret = "O";
				return ret;
			}
			if (colone == 10) {
				ret = "P";
				return ret;
			}
		}
		// Middle letter row: Q S D F G H J K L M.
		if (ligne == 3) {
			if (colone == 1) {
				ret = "Q";
				return ret;
			}
			if (colone == 2) {
				ret = "S";
				return ret;
			}
			if (colone == 3) {
				ret = "D";
				return ret;
			}
			if (colone == 4) {
				ret = "F";
				return ret;
			}
			if (colone == 5) {
				ret = "G";
				return ret;
			}
			if (colone == 6) {
				ret = "H";
				return ret;
			}
			if (colone == 7) {
				ret = "J";
				return ret;
			}
			if (colone == 8) {
				ret = "K";
				return ret;
			}
			if (colone == 9) {
				ret = "L";
				return ret;
			}
			if (colone == 10) {
				ret = "M";
				return ret;
			}
		}
		// Bottom row: two columns of the hide key, W X C V B N, and two columns of erase; it uses
		// else-if and falls through to the final return with the same result.
		if (ligne == 4) {
			if (colone == 1) {
				ret = "fleche_bas";
			}else if (colone == 2) {
				ret = "fleche_bas";
			}else if (colone == 3) {
				ret = "W";
			}else if (colone == 4) {
				ret = "X";
			}else if (colone == 5) {
				ret = "C";
			}else if (colone == 6) {
				ret = "V";
			}else if (colone == 7) {
				ret = "B";
			}else if (colone == 8) {
				ret = "N";
			}else if (colone == 9) {
				ret = "effacer"; //effacer lettre case cliquee
			}else if (colone == 10) {
				ret = "effacer"; //effacer lettre case cliquee
			}
		}
		// Any position outside 1 to 4 by 1 to 10 returns "", which OnClickClavierVolant treats as
		// no key.
		return ret;
	}
	/**
	 * Returns the text of the cell at 1-based (row, column): a letter, " " for an empty open cell
	 * or a tab for a black cell once the grid is loaded; any position outside 13 × 10 returns "".
	 */
	private String LectureGrille(int ligne, int colone) {
		String ret="";
		//position sur la grille
		if ( colone == 1) {
			// Column 1 is the horizontal header column, so these cells always hold a tab after
			// loading.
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
		// Each remaining column repeats the same row-by-row lookup on its own 13 fields.
		if ( colone == 2) {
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
		if ( colone == 3) {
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
		if ( colone == 4) {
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
		if ( colone == 5) {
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
		if ( colone == 6) {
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
		if ( colone == 7) {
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
		if ( colone == 8) {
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
		if ( colone == 9) {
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
		// Column 10 uses else-if and one final return instead of early returns; the result is the
		// same.
		if ( colone == 10) {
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
		
		// Reached for column 10 or for any position with no matching field, which then gives "".
		return ret;
		
	}
	/**
	 * Sets the text of the cell at (row, column) unless it holds a tab; black cells therefore stay
	 * black for good, and a position outside the grid matches no field and is ignored.
	 */
	private void EcritureGrille(int ligne, int colone, String lettre) {
		// This tab check is the only thing keeping letters out of black and header cells during
		// auto-advance, solution fill and restore.
		if ( LectureGrille(ligne,colone).contentEquals("\t") == false) { //si case non noire
			// Each column block repeats the same row-by-row assignment on its own 13 fields.
			if ( colone == 1) {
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
			if ( colone == 2) {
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
			if ( colone == 3) {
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
			if ( colone == 4) {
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
			if ( colone == 5) {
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
			if ( colone == 6) {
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
			if ( colone == 7) {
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
			if ( colone == 8) {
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
			if ( colone == 9) {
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
			// Column 10 is the last one; a cursor pushed to column 11 matches no block here.
			if ( colone == 10) {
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
            // While error marking is on, every single write recolours all 130 cells, so a
            // corrected letter turns black straight away.
            if (marquer_case_fausses==true) {
                MarquerCasesFausses();
            }
		}
	}
	/**
	 * Hides the keyboard and its indicator together, and only if the flag says they are shown.
	 */
	private void HideClavier() {
		// Keeping the flag in step with the views is what lets ShowClavier and HideClavier skip
		// calls that would change nothing.
		if (clavier_visible == true) {
			claviervolant.setVisibility(View.INVISIBLE);
			voyant_clavier.setVisibility(View.INVISIBLE);
			clavier_visible = false;
		}
	}
	/**
	 * Shows the keyboard and indicator at their current position; callers move them first with
	 * SetPositionClavierVolant.
	 */
	private void ShowClavier() {
		if (clavier_visible == false) {
			claviervolant.setVisibility(View.VISIBLE);
			voyant_clavier.setVisibility(View.VISIBLE);
			clavier_visible = true;
		}
	}
	/**
	 * Hides the clue box and its text together, keeping boite_definitions_visible in step.
	 */
	private void HideBoiteDefinitions() {
		if (boite_definitions_visible == true) {
				boite_definitions.setVisibility(View.INVISIBLE);
				textview_def_du_haut.setVisibility(View.INVISIBLE);
				boite_definitions_visible = false;
		}
	}

/**
 * Shows the clue box and text; GetDefinition has already filled and placed the text.
 */
private void ShowBoiteDefinitions() {
		if (boite_definitions_visible == false) {
				boite_definitions.setVisibility(View.VISIBLE);
				textview_def_du_haut.setVisibility(View.VISIBLE);
				boite_definitions_visible = true;
		}
	}
/**
 * A touch on the clue box closes it; nothing else changes.
 */
private void OnClickBoiteDefinitions() {
		HideBoiteDefinitions();
	}
	/**
	 * Colours each filled cell red if it differs from its solution letter and black otherwise, and
	 * resets blanks to black; it does nothing on a finished grid.
	 */
	private void MarquerCasesFausses() {
		// On a finished grid every letter is already right, so the colours stay as they are.
		if (status_grille.contentEquals("terminee") == false) { // si la grille n est pas terminee
			for (int i = 1; i < 14; i++) {
				for (int j = 1; j < 11; j++) {
					//si case vide, on applique la couleur normale a la case
					if (LectureGrille(i, j).contentEquals(" ")) {
						// A space is the empty-cell value, so blanks never count as errors.
						SetCouleurCase(i,j,Color.BLACK);
					} else { //si case remplie, on verifie si c'est la bonne lettre
						// Black cells hold a tab, which never equals '#', so they take the red
						// colour as well.
						if (!LectureGrille(i, j).contentEquals(String.valueOf(caractere_grille[i][j]))) {
							// si la lettre est mise dans une case incorrecte, on teinte la case en rouge
							SetCouleurCase(i, j, Color.RED);
						}
						else{//si la lettre est correcte, on applique la couleur normale a la case
							SetCouleurCase(i,j,Color.BLACK);
						}
					}
				}
			}
		}
	}
	/**
	 * Returns every cell's text to black, undoing MarquerCasesFausses, unless the grid is
	 * finished.
	 */
	private void NePlusMarquerCasesFausses() {
		if (status_grille.contentEquals("terminee") == false) { // si la grille n est pas terminee
			for (int i = 1; i < 14; i++) {
				for (int j = 1; j < 11; j++) {
							SetCouleurCase(i,j,Color.BLACK);
				}
			}
		}
	}
	/**
	 * Sets the text colour of the cell at (row, column); positions outside 13 × 10 match no field
	 * and are ignored.
	 */
	private void SetCouleurCase(int ligne, int colone, int couleur) {
		// Each column block repeats the same row-by-row colour assignment on its own 13 fields.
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
		// Column 10, the last one; nothing beyond it is coloured.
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
	 * Writes a string as the whole content of a named file in the app's private "ToutMesFichiers"
	 * directory, replacing what was there; failures are printed and swallowed, so callers cannot
	 * tell whether the save worked.
	 */
	private void EcritureFichier(String nomFichier, String monText){
		   File dir;
			File newfile;
		    BufferedWriter ecrivain = null;
		    try{
		        // getDir creates the directory if needed, so the first save of a new grid still
		        // succeeds.
		        dir = getDir("ToutMesFichiers", MODE_PRIVATE);
		        // Both the grid and status files and the options file live in this same directory,
		        // so LectureFichier must build the path the same way.
		        newfile  = new File(dir.getAbsolutePath() + File.separator + nomFichier);
		        // Its result is not checked: an existing file is simply opened below.
		        newfile.createNewFile();
		        // A FileOutputStream opened without the append flag truncates the file, so each
		        // save replaces the previous grid rather than adding to it.
		        ecrivain = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile)));
		        ecrivain.write(monText);
		    }catch (Exception e) {
		        // Errors go only to the log; the on-screen grid is kept, and a later save tries
		        // again.
		        e.printStackTrace();
		    }finally{ //c'est TOUJOURS exécuté, même si on fait "return"
		        // Closing flushes the buffered text; without it the written string might not reach
		        // the file.
		        if(ecrivain != null){
		            try{
		                ecrivain.close();
		            }catch(IOException e){
		                e.printStackTrace();
		            }
		        }
		    }
		}
	/**
	 * Returns a file's whole content from the private "ToutMesFichiers" directory with line breaks
	 * removed, or "" if the file is missing or unreadable; both the grid loader and the options
	 * reader rely on that "" as the no-data case.
	 */
	private String LectureFichier(String nomFichier) {
		File dir;
		File newfile;
		// Same directory as EcritureFichier, so a file written there is found here under the same
		// name.
		dir = getDir("ToutMesFichiers", MODE_PRIVATE);
		newfile  = new File(dir.getAbsolutePath() + File.separator + nomFichier);
		String monText = "";
	    BufferedReader lecteur = null;
	    try{
	        // A missing file throws here and goes to the catch, which leaves monText as "".
	        lecteur = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
	       	String ligneLue;
	       	StringBuffer buffer = new StringBuffer();
	        // readLine drops line terminators and the lines are appended back to back; the files
	        // written by this class are single lines, so nothing is lost.
	        while ((ligneLue = lecteur.readLine()) != null) {
	            buffer.append(ligneLue);
	        }
	        // Only replaces the "" default after the whole file has been read.
	        monText = buffer.toString();
	    }catch (Exception e) {
	        // Read errors are logged and the method returns what monText held, which is "" unless
	        // the full read had already completed.
	        e.printStackTrace();
	    }finally{ //c'est TOUJOURS exécuté, même si on fait "return"
	        if(lecteur != null){
	            try{
	            	lecteur.close();
	            }catch(IOException e){
	                e.printStackTrace();
	            }
	        }
	    }
	    // Always returns a non-null string, so callers can use contains and contentEquals without
	    // a null check.
	    return monText;
	}

	/**
	 * Plays a raw sound resource if sound is on; the options file is read again each time so the
	 * setting from the options screen applies at once.
	 */
	private void playSound(int son) {

		// Also refreshes affichage_boite_definition as a side effect, since both flags come from
		// the same read.
		LectureParametrecConfig();
		if (sons == true){
			// Stopping and releasing the previous player first lets a new sound cut the last one
			// short and keeps only one player alive.
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.release();
			}
			// MediaPlayer.create prepares the player synchronously, so start() can follow at once.
			mPlayer = MediaPlayer.create(this, son);
			mPlayer.start();
		}
	}

	//affiche grosse grille


	Handler handler1 = new Handler();
	/**
	 * The Handler above is created with the activity, on the main thread, so Runnables posted to
	 * it from the Timer thread run where views may be touched.
	 */
	Timer myTimer;
	/**
	 * Schedules OnTimer after time_initial ms, once if time_repet is 0, otherwise again every
	 * time_repet ms; each call replaces myTimer, so only the latest Timer is cancelled in
	 * onDestroy.
	 */
	public void StartTimer(long time_initial,long time_repet) {
		myTimer = new Timer();
		// onCreate passes 3000 and 0, so the set-up runs exactly once.
		if (time_repet == 0){
			myTimer.schedule( new TimerTask() {
				public void run() {
					OnTimer();
				}

			}, time_initial);
		}else {
			// The repeating form calls OnTimer every time_repet ms until the timer is cancelled.
			myTimer.schedule( new TimerTask() {
				public void run() {
					OnTimer();
				}
			}, time_initial,time_repet);
		}

	}
	/**
	 * Runs on the Timer's background thread, so it only posts the real work to the main thread
	 * instead of touching views.
	 */
	private void OnTimer() {
		// The posted Runnable can outlive the timer; onDestroy removes it with
		// removeCallbacksAndMessages.
		handler1.post(new Runnable() {
			public void run() {
				InitialisationGrille();
			}
		});
	}
	/**
	 * One-time grid set-up run from the timer; it mirrors the first press of the button, and the
	 * flag check makes whichever comes second do nothing.
	 */
	private void InitialisationGrille() {
		// A grid touch or button press before the timer already did the set-up, so this returns
		// without acting.
		if (grille_initialisee == false) {
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee = true;
			grille.setVisibility(View.VISIBLE);
			// status_grille was loaded inside MiseEnPage via ChargementGrille, so this test sees
			// the saved status.
			if (status_grille.contentEquals("terminee")) {
				//message bloquant
				MessageBox("Cette grille est terminée.", "Grille pleine");
			}
		}
	}
}

/*
 * Runs one crossword grid screen: a 13 by 10 block of TextViews placed over a grid image, plus a
 * floating keyboard image and a clue box. Row 1 and column 1 of the block are black header cells;
 * tapping them shows a clue, and tapping another white cell opens the keyboard. The solution
 * string is expanded into table_grille, and the cells are laid out and filled on the first of
 * three events: a grid tap, button 5, or a 3 second timer that is posted back to the main thread.
 * Answers saved earlier are then written over the blank grid. Each keyboard tap writes into the
 * last tapped cell and may move the cursor on. It then rewrites the answers file and a status file
 * that records whether every answer cell matches the solution. Menu actions compare the cells with
 * table_grille to colour, erase or fill them, and they change nothing once the status reads
 * terminee.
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
 * Cell coordinates throughout are 1-based pairs (ligne, colone) with ligne 1..13 and colone 1..10.
 * Row 1 and column 1 hold no answers: they are the header cells that open clues, and they are
 * filled with tabs like black squares.
 */
public class Grille9 extends Activity {
	
	/**
	 * The settings file is named num_volume + ".ini" and is shared by every grid that uses the
	 * same value. The per-grid answer and status files use ref_grille, so both strings become part
	 * of on-disk file names.
	 */
	String num_volume = "12054"; //5 chiffres
	String num_grille = "9";
	/**
	 * Holds one row per answer row, 9 characters each followed by '|', with '#' for a black
	 * square. ChargementGrille rewrites this field in place into a 131-character form: a header
	 * row, a header cell per row, and no separators. EnregistrementGrilleUtilisateur later
	 * compares against that rewritten form, with '#' removed.
	 */
	String contenu_grille = "####GABIN|####ARENE|#####I#DE|####LOUIS|G#JAUN#G#|RUA#C#BOF|ARMAI#O#U|NUBIE#U#N|D#INNERVE|GREEN#VIS|I#REELIT#|LA#S#ELEE|";
	/**
	 * Holds the horizontal entries "n : text<br>" for rows 2 to 13 as numbers 1 to 12, then a
	 * single '#', then the vertical entries for columns 2 to 10 as numbers 1 to 9.
	 * GetDefinitionHor and GetDefinitionVert cut one entry out by searching for "n :", so the
	 * numbering and the '#' separator must stay as they are.
	 */
	String definitions_grille = "1 : Nom de l'un des acteurs principaux.<br>2 :  Lice.<br>3 : Pr\u00e9position.  <br>4 : Pr\u00e9nom de l'acteur jouant Jambier.<br>5 : Commune suisse.<br>6 : Regimba. Jambier entre dans cette cat\u00e9gorie de profiteurs.<br>7 : Equipai des soldats.<br>8 : R\u00e9gion d'Afrique.<br>9 : Parcouru par un nerf.<br>10 : Ecrivain. Pi\u00e8ce de liaison.<br>11 :  Reconduit.<br>12 : Article. Ville grecque.<br>#1 : Nom du personnage qui est artiste peintre.<br>2 : Ville du Br\u00e9sil.<br>3 : Nom de l'\u00e9picier dans le film.<br>4 : Plus ag\u00e9es.<br>5 : M\u00e9tal pauvre.Pr\u00e9nom de la cafeti\u00e8re.<br>6 : Cheval immortel de la mythologie. Article.<br>7 : M\u00e9tal alcalino-terreux.Nom de l'acteur qui joue Marcel Martin.<br>8 : Bleu fonc\u00e9. Rapidement.<br>9 : Cr\u00e9\u00e9es. Nom de l'acteur qui interpr\u00e8te l'\u00e9picier.<br>";
	/**
	 * Holds a default value only. LectureParametrecConfig overwrites it with the settings file
	 * content, and that content is "" when the file cannot be read, which turns both options off.
	 */
	String string_de_configuration = "definition=1;sons=1;";
	
	/**
	 * Holds "terminee" once every answer cell matches the solution and "encours" otherwise; it is
	 * read from the ".ini" status file on load and stays "" if nothing was saved yet. Most editing
	 * paths check for "terminee" and do nothing while it is set.
	 */
	String status_grille = "";
	
	/**
	 * Java runs field initialisers in declaration order, so num_volume and num_grille are already
	 * set here. With these values ref_grille is "12054_9", which gives the files "12054_9.txt" and
	 * "12054_9.ini".
	 */
	String ref_grille = num_volume + "_" + num_grille;
	
	/**
	 * At most one player exists at a time: playSound stops and releases the previous one before
	 * creating the next, and onDestroy releases the last one.
	 */
	private MediaPlayer mPlayer; //Pour jouer les sons durant le jeu
	
	/**
	 * Holds solution characters indexed [ligne][colone], with '#' for black squares and headers.
	 * Index 0 in both dimensions stays unused, so the 1-based cell numbers index it directly.
	 */
	char table_grille[][] = new char[14][11];
	
	/**
	 * The Handler is built while the activity object is being created on the main thread, so
	 * Runnables posted to it run on that thread, where views may be changed.
	 */
	final Handler handler1 = new Handler(); //Pour le timer
	/**
	 * A one-shot timer started in onCreate. It leads to InitialisationGrille and is cancelled in
	 * onDestroy.
	 */
	Timer myTimer;
	
	/**
	 * Becomes true once MiseEnPage has run. Every path into MiseEnPage tests it first, so
	 * ChargementGrille, which rewrites contenu_grille, runs at most once per activity instance.
	 */
	boolean grille_initialisee = false;
	
	/**
	 * When this is false, playSound returns without playing. LectureParametrecConfig resets it
	 * from the settings file before each sound.
	 */
	boolean sons = true;
	/**
	 * Decides whether a header tap shows the clue box. It is taken from "definition=1;" in the
	 * settings file.
	 */
	boolean affichage_boite_definition;
	/**
	 * True when the last grid tap hit a cell holding a tab, i.e. a black or header cell.
	 * OnClickClavierVolant then skips writing the typed letter there.
	 */
	boolean derniere_case_cliquee_est_noire;
	/**
	 * Column of the cursor, the cell that keyboard letters go to. A grid tap sets it, and
	 * horizontal mode advances it after each letter.
	 */
	int derniere_colone_cliquee;
	/**
	 * Row of the cursor. A grid tap sets it, and vertical mode advances it after each letter.
	 */
	int derniere_ligne_cliquee;
	/**
	 * Keyboard row 1..4 of the last key release, as computed by GetLigneClavier.
	 */
	int derniere_ligne_clavier_cliquee;
	/**
	 * Keyboard column 1..10 of the last key release, as computed by GetColoneClavier.
	 */
	int derniere_colone_clavier_cliquee;
	/**
	 * Mirrors the keyboard's visibility. HideClavier and ShowClavier act only when this flag
	 * disagrees with the requested state, so it must not be changed anywhere else.
	 */
	boolean clavier_visible = false;
	/**
	 * Mirrors the clue box's visibility, with the same rule as clavier_visible.
	 */
	boolean boite_definitions_visible = false;
	/**
	 * Holds "lettre", "horizontal" or "vertical". After a letter, the cursor stays put, moves one
	 * column right, or moves one row down.
	 */
	String sens_deplacement_auto;
	/**
	 * Toggled by the menu. While it is true, every successful EcritureGrille recolours the whole
	 * grid against the solution.
	 */
	boolean marquer_case_fausses = false;
	
	/**
	 * The grid image. Its measured width and height set the cell size, the text size and the
	 * conversion from touch position to cell.
	 */
	ImageView grille;
	Button bouton5;
	/**
	 * The keyboard image, read as 4 rows of 10 equal keys. GetCaracClavier names each key.
	 */
	ImageView claviervolant;
	/**
	 * A small marker placed over the top-row key of the current movement mode.
	 */
	ImageView voyant_clavier;
	/**
	 * The grid row the keyboard was last placed under. It starts at 0, so the first tap on any row
	 * moves the keyboard.
	 */
	int memo_position_clavier;
	ImageView test;
	/**
	 * Filled in onCreate. MiseEnPage divides by its scaledDensity to turn pixel sizes into the sp
	 * units that setTextSize expects.
	 */
	DisplayMetrics metrics;
	/**
	 * The clue box background. It is moved together with the keyboard and shown or hidden together
	 * with textview_def_du_haut.
	 */
	ImageView boite_definitions;
	TextView textview_def_du_haut;

	/**
	 * There is one TextView per cell, named textlRRcCC for row RR and column CC. LectureGrille,
	 * EcritureGrille and SetCouleurCase map (ligne, colone) pairs onto these fields. A cell's text
	 * is "\t" when the cell is black, " " when it is empty, or a single capital letter.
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
	 * Saves the cells row by row: 10 characters plus '|' per row, 143 characters in all, with
	 * black cells written as '#'. It then recomputes the status. Removing '|' and '#' from both
	 * the solution and the saved line leaves the answer cells in the same order, so the grid
	 * counts as finished only when each answer cell holds its solution letter.
	 */
	private void EnregistrementGrilleUtilisateur() {
		String ligne = ""; 
		String tmp = "";
		// Header cells are saved too. This keeps the file at 13 rows of 10 cells, which is the
		// layout ChargementGrille expects when it reads the file back.
		for (int i = 1; i < 14; i++) {
			for (int j = 1; j < 11; j++) {
				tmp = LectureGrille(i, j);
				ligne = ligne + tmp;
			}
			ligne = ligne + "|";
		}
		
		// Tabs are stored as '#' so the file stays on one readable line. ChargementGrille turns
		// '#' back into a tab when restoring.
		ligne = ligne.replace('\t', '#');
		
		// The grid file is rewritten in full on each save; EcritureFichier replaces the previous
		// content.
		EcritureFichier(ref_grille + ".txt", ligne);
		
		// Example: if the user left one answer cell blank, the saved line has ' ' where the
		// solution has a letter. The stripped strings then differ and the status becomes
		// "encours". A space left in the saved line also keeps the lengths apart.
		if (contenu_grille.replace("|", "").replace("#", "").contentEquals(ligne.replace("|", "").replace("#", ""))) {
			status_grille = "terminee";
		} else {
			status_grille = "encours";
		}
		
		// The status is written after the grid file on each save. LectureGrilleUtilisateur
		// restores it together with the grid when the screen is next opened.
		EcritureFichier(ref_grille + ".ini", status_grille);
			
	}
	
	/**
	 * Returns the saved grid text and, as a side effect, sets status_grille from the status file.
	 * A file that cannot be read contributes "" for its part.
	 */
	private String LectureGrilleUtilisateur() {
		String contenu_fichier = LectureFichier(ref_grille + ".txt");
		status_grille = LectureFichier(ref_grille + ".ini");
		return contenu_fichier;
	}
	
	/**
	 * Reads the settings file from disk on every call. A change made in the options screen
	 * therefore applies at the next sound or header tap without restarting this screen.
	 */
	private void LectureParametrecConfig() {
		string_de_configuration = LectureFichier(num_volume + ".ini");
		// This is a plain substring test. Any content lacking "definition=1;", including the ""
		// returned for a missing file, turns the clue box off.
		if (string_de_configuration.contains("definition=1;")) {
			affichage_boite_definition = true;
		} else {
			affichage_boite_definition = false;
		}
		
		// Same rule for sounds: without "sons=1;" in the settings file, playSound stays silent.
		if (string_de_configuration.contains("sons=1;")) {
			sons = true;
		} else {
			sons = false;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Builds the screen. It binds every view, loads the settings, paints the cell text black
		// and wires the listeners. Grid layout and loading are left for later, because the grid
		// image has no size yet at this point.
		super.onCreate(savedInstanceState);
		// setContentView must come before the findViewById calls below, since they look up views
		// in this layout.
		setContentView(R.layout.grille9);
		
		//Contrôles:
		//Stocke dans les objets
		grille = (ImageView)findViewById(R.id.imageView1);
		boite_definitions = (ImageView)findViewById(R.id.imageView5);
		textview_def_du_haut = (TextView)findViewById(R.id.textViewDef1);
		
		// The display metrics are stored for MiseEnPage, which needs scaledDensity to express text
		// sizes in sp.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Settings are loaded here so the first sound and the first header tap follow the saved
		// options.
		LectureParametrecConfig();
		
		claviervolant = (ImageView)findViewById(R.id.imageView2);
		voyant_clavier= (ImageView)findViewById(R.id.imageView3);
		bouton5 = (Button)findViewById(R.id.button5);

		// Binds the 130 cell views. Field names and layout ids follow the same row-and-column
		// pattern, and the three dispatch methods depend on that pairing being right.
		textl01c01 = (TextView)findViewById(R.id.textViewL01C01);
		textl01c02 = (TextView)findViewById(R.id.textViewL01C02);
		textl01c03 = (TextView)findViewById(R.id.textViewL01C03);
		textl01c04 = (TextView)findViewById(R.id.textViewL01C04);
		textl01c05 = (TextView)findViewById(R.id.textViewL01C05);
		textl01c06 = (TextView)findViewById(R.id.textViewL01C06);
		textl01c07 = (TextView)findViewById(R.id.textViewL01C07);
		textl01c08 = (TextView)findViewById(R.id.textViewL01C08);
		textl01c09 = (TextView)findViewById(R.id.textViewL01C09);
		textl01c10 = (TextView)findViewById(R.id.textViewL01C10);
		textl02c01 = (TextView)findViewById(R.id.textViewL02C01);
		textl02c02 = (TextView)findViewById(R.id.textViewL02C02);
		textl02c03 = (TextView)findViewById(R.id.textViewL02C03);
		textl02c04 = (TextView)findViewById(R.id.textViewL02C04);
		textl02c05 = (TextView)findViewById(R.id.textViewL02C05);
		textl02c06 = (TextView)findViewById(R.id.textViewL02C06);
		textl02c07 = (TextView)findViewById(R.id.textViewL02C07);
		textl02c08 = (TextView)findViewById(R.id.textViewL02C08);
		textl02c09 = (TextView)findViewById(R.id.textViewL02C09);
		textl02c10 = (TextView)findViewById(R.id.textViewL02C10);
		textl03c01 = (TextView)findViewById(R.id.textViewL03C01);
		textl03c02 = (TextView)findViewById(R.id.textViewL03C02);
		textl03c03 = (TextView)findViewById(R.id.textViewL03C03);
		textl03c04 = (TextView)findViewById(R.id.textViewL03C04);
		textl03c05 = (TextView)findViewById(R.id.textViewL03C05);
		textl03c06 = (TextView)findViewById(R.id.textViewL03C06);
		textl03c07 = (TextView)findViewById(R.id.textViewL03C07);
		textl03c08 = (TextView)findViewById(R.id.textViewL03C08);
		textl03c09 = (TextView)findViewById(R.id.textViewL03C09);
		textl03c10 = (TextView)findViewById(R.id.textViewL03C10);
		textl04c01 = (TextView)findViewById(R.id.textViewL04C01);
		textl04c02 = (TextView)findViewById(R.id.textViewL04C02);
		textl04c03 = (TextView)findViewById(R.id.textViewL04C03);
		textl04c04 = (TextView)findViewById(R.id.textViewL04C04);
		textl04c05 = (TextView)findViewById(R.id.textViewL04C05);
		textl04c06 = (TextView)findViewById(R.id.textViewL04C06);
		textl04c07 = (TextView)findViewById(R.id.textViewL04C07);
		textl04c08 = (TextView)findViewById(R.id.textViewL04C08);
		textl04c09 = (TextView)findViewById(R.id.textViewL04C09);
		textl04c10 = (TextView)findViewById(R.id.textViewL04C10);
		textl05c01 = (TextView)findViewById(R.id.textViewL05C01);
		textl05c02 = (TextView)findViewById(R.id.textViewL05C02);
		textl05c03 = (TextView)findViewById(R.id.textViewL05C03);
		textl05c04 = (TextView)findViewById(R.id.textViewL05C04);
		textl05c05 = (TextView)findViewById(R.id.textViewL05C05);
		textl05c06 = (TextView)findViewById(R.id.textViewL05C06);
		textl05c07 = (TextView)findViewById(R.id.textViewL05C07);
		textl05c08 = (TextView)findViewById(R.id.textViewL05C08);
		textl05c09 = (TextView)findViewById(R.id.textViewL05C09);
		textl05c10 = (TextView)findViewById(R.id.textViewL05C10);
		textl06c01 = (TextView)findViewById(R.id.textViewL06C01);
		textl06c02 = (TextView)findViewById(R.id.textViewL06C02);
		textl06c03 = (TextView)findViewById(R.id.textViewL06C03);
		textl06c04 = (TextView)findViewById(R.id.textViewL06C04);
		textl06c05 = (TextView)findViewById(R.id.textViewL06C05);
		textl06c06 = (TextView)findViewById(R.id.textViewL06C06);
		textl06c07 = (TextView)findViewById(R.id.textViewL06C07);
		textl06c08 = (TextView)findViewById(R.id.textViewL06C08);
		textl06c09 = (TextView)findViewById(R.id.textViewL06C09);
		textl06c10 = (TextView)findViewById(R.id.textViewL06C10);
		textl07c01 = (TextView)findViewById(R.id.textViewL07C01);
		textl07c02 = (TextView)findViewById(R.id.textViewL07C02);
		textl07c03 = (TextView)findViewById(R.id.textViewL07C03);
		textl07c04 = (TextView)findViewById(R.id.textViewL07C04);
		textl07c05 = (TextView)findViewById(R.id.textViewL07C05);
		textl07c06 = (TextView)findViewById(R.id.textViewL07C06);
		textl07c07 = (TextView)findViewById(R.id.textViewL07C07);
		textl07c08 = (TextView)findViewById(R.id.textViewL07C08);
		textl07c09 = (TextView)findViewById(R.id.textViewL07C09);
		textl07c10 = (TextView)findViewById(R.id.textViewL07C10);
		textl08c01 = (TextView)findViewById(R.id.textViewL08C01);
		textl08c02 = (TextView)findViewById(R.id.textViewL08C02);
		textl08c03 = (TextView)findViewById(R.id.textViewL08C03);
		textl08c04 = (TextView)findViewById(R.id.textViewL08C04);
		textl08c05 = (TextView)findViewById(R.id.textViewL08C05);
		textl08c06 = (TextView)findViewById(R.id.textViewL08C06);
		textl08c07 = (TextView)findViewById(R.id.textViewL08C07);
		textl08c08 = (TextView)findViewById(R.id.textViewL08C08);
		textl08c09 = (TextView)findViewById(R.id.textViewL08C09);
		textl08c10 = (TextView)findViewById(R.id.textViewL08C10);
		textl09c01 = (TextView)findViewById(R.id.textViewL09C01);
		textl09c02 = (TextView)findViewById(R.id.textViewL09C02);
		textl09c03 = (TextView)findViewById(R.id.textViewL09C03);
		textl09c04 = (TextView)findViewById(R.id.textViewL09C04);
		textl09c05 = (TextView)findViewById(R.id.textViewL09C05);
		textl09c06 = (TextView)findViewById(R.id.textViewL09C06);
		textl09c07 = (TextView)findViewById(R.id.textViewL09C07);
		textl09c08 = (TextView)findViewById(R.id.textViewL09C08);
		textl09c09 = (TextView)findViewById(R.id.textViewL09C09);
		textl09c10 = (TextView)findViewById(R.id.textViewL09C10);
		textl10c01 = (TextView)findViewById(R.id.textViewL10C01);
		textl10c02 = (TextView)findViewById(R.id.textViewL10C02);
		textl10c03 = (TextView)findViewById(R.id.textViewL10C03);
		textl10c04 = (TextView)findViewById(R.id.textViewL10C04);
		textl10c05 = (TextView)findViewById(R.id.textViewL10C05);
		textl10c06 = (TextView)findViewById(R.id.textViewL10C06);
		textl10c07 = (TextView)findViewById(R.id.textViewL10C07);
		textl10c08 = (TextView)findViewById(R.id.textViewL10C08);
		textl10c09 = (TextView)findViewById(R.id.textViewL10C09);
		textl10c10 = (TextView)findViewById(R.id.textViewL10C10);
		textl11c01 = (TextView)findViewById(R.id.textViewL11C01);
		textl11c02 = (TextView)findViewById(R.id.textViewL11C02);
		textl11c03 = (TextView)findViewById(R.id.textViewL11C03);
		textl11c04 = (TextView)findViewById(R.id.textViewL11C04);
		textl11c05 = (TextView)findViewById(R.id.textViewL11C05);
		textl11c06 = (TextView)findViewById(R.id.textViewL11C06);
		textl11c07 = (TextView)findViewById(R.id.textViewL11C07);
		textl11c08 = (TextView)findViewById(R.id.textViewL11C08);
		textl11c09 = (TextView)findViewById(R.id.textViewL11C09);
		textl11c10 = (TextView)findViewById(R.id.textViewL11C10);
		textl12c01 = (TextView)findViewById(R.id.textViewL12C01);
		textl12c02 = (TextView)findViewById(R.id.textViewL12C02);
		textl12c03 = (TextView)findViewById(R.id.textViewL12C03);
		textl12c04 = (TextView)findViewById(R.id.textViewL12C04);
		textl12c05 = (TextView)findViewById(R.id.textViewL12C05);
		textl12c06 = (TextView)findViewById(R.id.textViewL12C06);
		textl12c07 = (TextView)findViewById(R.id.textViewL12C07);
		textl12c08 = (TextView)findViewById(R.id.textViewL12C08);
		textl12c09 = (TextView)findViewById(R.id.textViewL12C09);
		textl12c10 = (TextView)findViewById(R.id.textViewL12C10);
		textl13c01 = (TextView)findViewById(R.id.textViewL13C01);
		textl13c02 = (TextView)findViewById(R.id.textViewL13C02);
		textl13c03 = (TextView)findViewById(R.id.textViewL13C03);
		textl13c04 = (TextView)findViewById(R.id.textViewL13C04);
		textl13c05 = (TextView)findViewById(R.id.textViewL13C05);
		textl13c06 = (TextView)findViewById(R.id.textViewL13C06);
		textl13c07 = (TextView)findViewById(R.id.textViewL13C07);
		textl13c08 = (TextView)findViewById(R.id.textViewL13C08);
		textl13c09 = (TextView)findViewById(R.id.textViewL13C09);
		textl13c10 = (TextView)findViewById(R.id.textViewL13C10);
		
		// Every cell's text starts black. MarquerCasesFausses later switches wrong cells to red
		// and back.
		for (int i = 1; i < 14; i++) {
			for (int j = 1; j < 11; j++) {
				SetCouleurCase(i, j, Color.BLACK);
			}
		}
		
		// The cursor stays on the same cell after a letter until a movement key on the keyboard's
		// top row changes the mode.
		sens_deplacement_auto = "lettre";

		//Handlers:
		boite_definitions.setOnClickListener(new View.OnClickListener() {
			// Tapping the clue box only hides it; the keyboard is left as it was.
			public void onClick(View v) {	OnClickBoiteDefinitions();	}
			});
		
		bouton5.setOnClickListener(new View.OnClickListener() {
			// Button 5 performs the grid start-up on its first press and opens the Plus screen
			// after that.
			public void onClick(View v) {	OnButton5();	}
			});
		
		// Returning true for every event claims the whole gesture, which is what lets the later
		// ACTION_UP reach this listener. The cell is chosen only on release.
		grille.setOnTouchListener(new View.OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) {
		        //only fire an event on release
		        event.getAction();
		        if (event.getAction() == MotionEvent.ACTION_UP) {
		        	OnClickGrille(v, event);
		        }
		        return true;
		        }
		    });
		
		// The keyboard uses the same release-only handling. Its key is computed from the touch
		// position relative to the keyboard image.
		claviervolant.setOnTouchListener(new View.OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) {
		        //only fire an event on release
		        event.getAction();
		        if (event.getAction() == MotionEvent.ACTION_UP) {
		        	OnClickClavierVolant(v, event);
		        }
		        return true;
		        }
		    });
		
		// A fresh instance is not yet initialised, so a one-shot timer is started. After 3000 ms
		// it lays out the grid if neither a tap nor button 5 has done so first.
		if (grille_initialisee == false)
		{
			StartTimer(3000, 0);
		}
	}
	
	/**
	 * Cancelling the timer and clearing handler1 keeps a pending InitialisationGrille from running
	 * after the activity is gone. Stopping and releasing the player frees the last sound.
	 */
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    if (myTimer != null) myTimer.cancel();
	    handler1.removeCallbacksAndMessages(null);
	    if (mPlayer != null) {
	    	mPlayer.stop();
	    	mPlayer.release();
	    }
	}

	/**
	 * Nothing is saved on pause. Each keyboard tap, as well as the erase and solution actions,
	 * already writes the grid and status files.
	 */
	@Override
	protected void onPause() {
	    super.onPause();
	    //Suspend de l'activité
	}

	@Override
	protected void onRestart() {
	    super.onRestart();
	    //Redémarrer après suspend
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Adds the grid menu: help, more grids, error marking, error erasing, word list, solution
	    // and options.
	    getMenuInflater().inflate(R.menu.menu_grilles, menu);
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result = true;
	    Intent act2;
	    // Each case returns true through result. Unknown ids go to the superclass in the default
	    // branch.
	    switch(item.getItemId()) {
	    case R.menu.menu_grilles:
	        break;
	    // Opens the Aide screen on top of this one; this grid stays in the back stack.
	    case R.id.menu_aide: //Lance l'aide
	    	act2 = new Intent(Grille9.this, Aide.class); //On appelle une activité
	    	startActivity(act2);
	    	break;
	    case R.id.menu_plus: //Lance l'écran pour obtenir plus de grilles
	    	act2 = new Intent(Grille9.this, Plus.class); //On appelle une activité
	    	startActivity(act2);
	    	break;
	    // The three grid actions below act only after start-up, because before it the cells hold
	    // no loaded content to compare with table_grille.
	    case R.id.menu_marquer_erreurs: //Marquer les erreurs
	    	if (grille_initialisee) //Si la grille est initialisee
	    	{
	    		// The item title names the next action. The flag flips first, and then the grid is
	    		// either recoloured against the solution or set back to black.
	    		if (marquer_case_fausses == false){
	    			item.setTitle("Masquer les erreurs");
	    			marquer_case_fausses = true;
	    		}
	    		else {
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
	    // Erasing wrong letters also saves, so the status file reflects the erased grid.
	    case R.id.menu_effacer_erreurs: //Effacer les erreurs
	    	if (grille_initialisee) //Si la grille est initialisee
	    	{
	    		EffacerlesErreurs();
	    	}
	    	break;
	    case R.id.menu_listemots: //Liste de mots
    		act2 = new Intent(Grille9.this, Listemots.class); //On appelle une activité
	    	startActivity(act2);
	    	break;
	    // The user is asked first because AffichageSolution fills every answer cell and saves.
	    // That sets the status to terminee, and from then on the keyboard and menu actions no
	    // longer change the grid.
	    case R.id.menu_afficher_solution: //Afficher la solution
	    	if (grille_initialisee) //Si la grille est initialisee
	    	{
		    	new AlertDialog.Builder(this)
		        .setTitle("Affichage solution")
		        .setMessage("L'affichage de la solution marquera cette grille comme terminée. Vous ne pourrez plus la modifier. Etes-vous sûr de vouloir continuer ?")
		        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
		            // Only the positive button runs AffichageSolution; the negative button just
		            // closes the dialog.
		            public void onClick(DialogInterface dialog, int which) { 
		            	AffichageSolution();
		            	
		            }
		         })
		        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) { 
		                // do nothing
		            }
		         })
		         .setIcon(R.drawable.ic_launcher)
		         .show();
	    	}
	    	break;
	    case R.id.menu_options: //Options
    		act2 = new Intent(Grille9.this, Options.class); //On appelle une activité
	    	startActivity(act2);
	    	break;
	    default:
	        // Items not handled here fall back to the Activity's default handling, and its result
	        // is returned.
	        result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}
	
	/**
	 * Shows a one-button dialog and returns at once. Callers keep running while it is on screen,
	 * and OK just dismisses it.
	 */
	public void MessageBox(String message, String titre)
	{
		 new AlertDialog.Builder(this)
	        .setTitle( titre )
	        .setMessage( message )
	        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	//La pression sur le bouton fait disparaitre cette fenetre
	            }
	         }).show();
	}
	
	/**
	 * Places each cell TextView over its square of the grid image, sizes the text and the clue
	 * text, hides the keyboard, and then loads the puzzle. It reads the grid view's measured size,
	 * which is zero before the first layout pass. That is why it is only reached from a tap,
	 * button 5 or the delayed timer, each guarded by grille_initialisee.
	 */
	private void MiseEnPage() {
		float largeur_grille = grille.getWidth();
		float hauteur_grille = grille.getHeight();
		float Y_grille = grille.getY();
		float X_grille = grille.getX();
		// Cells are one thirteenth of the height and one tenth of the width. Example: a 720 by 936
		// px grid gives 72 px wide and 72 px high cells.
		float hauteur = hauteur_grille/13;
		float largeur = largeur_grille/10;
		// setTextSize takes sp, so the pixels are divided by the scale.
		float taille_texte = largeur_grille/20/metrics.scaledDensity;
		
		float decalageX = 0;
		float decalageY = 0;
		
		// The same shift is applied on both axes and is computed from the width alone. A 1020 px
		// wide grid gives 0, a 720 px grid gives -(1020-720)/20 = -15 px, and a 1080 px grid gives
		// +3 px.
		decalageX = -1 * (1020 - largeur_grille)/20;
		decalageY = -1 * (1020 - largeur_grille)/20;
		
		// Cell (ligne, colone) goes to X_grille + (colone-1)*largeur + decalageX and Y_grille +
		// (ligne-1)*hauteur + decalageY. With the example sizes, cell (1,1) sits at (X_grille-15,
		// Y_grille-15). Text size is 720/20 = 36 px, which is 18 sp at a scaledDensity of 2.
		textl01c01.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c01.setX(X_grille + (0*largeur) + decalageX);
		textl01c01.setTextSize(taille_texte);
		textl01c01.setHeight((int) hauteur);
		textl01c01.setWidth((int) largeur);
		textl01c02.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c02.setX(X_grille + (1*largeur) + decalageX);
		textl01c02.setTextSize(taille_texte);
		textl01c02.setHeight((int) hauteur);
		textl01c02.setWidth((int) largeur);
		textl01c03.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c03.setX(X_grille + (2*largeur) + decalageX);
		textl01c03.setTextSize(taille_texte);
		textl01c03.setHeight((int) hauteur);
		textl01c03.setWidth((int) largeur);
		textl01c04.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c04.setX(X_grille + (3*largeur) + decalageX);
		textl01c04.setTextSize(taille_texte);
		textl01c04.setHeight((int) hauteur);
		textl01c04.setWidth((int) largeur);
		textl01c05.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c05.setX(X_grille + (4*largeur) + decalageX);
		textl01c05.setTextSize(taille_texte);
		textl01c05.setHeight((int) hauteur);
		textl01c05.setWidth((int) largeur);
		textl01c06.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c06.setX(X_grille + (5*largeur) + decalageX);
		textl01c06.setTextSize(taille_texte);
		textl01c06.setHeight((int) hauteur);
		textl01c06.setWidth((int) largeur);
		textl01c07.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c07.setX(X_grille + (6*largeur) + decalageX);
		textl01c07.setTextSize(taille_texte);
		textl01c07.setHeight((int) hauteur);
		textl01c07.setWidth((int) largeur);
		textl01c08.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c08.setX(X_grille + (7*largeur) + decalageX);
		textl01c08.setTextSize(taille_texte);
		textl01c08.setHeight((int) hauteur);
		textl01c08.setWidth((int) largeur);
		textl01c09.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c09.setX(X_grille + (8*largeur) + decalageX);
		textl01c09.setTextSize(taille_texte);
		textl01c09.setHeight((int) hauteur);
		textl01c09.setWidth((int) largeur);
		// Column 10 starts at 9*largeur, so the ten cells of a row together span the full width of
		// the grid image.
		textl01c10.setY(Y_grille + (0*hauteur) + decalageY);
		textl01c10.setX(X_grille + (9*largeur) + decalageX);
		textl01c10.setTextSize(taille_texte);
		textl01c10.setHeight((int) hauteur);
		textl01c10.setWidth((int) largeur);
		// Row 2 is one cell height lower. With the example sizes its top is at Y_grille + 72 - 15
		// = Y_grille + 57.
		textl02c01.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c01.setX(X_grille + (0*largeur) + decalageX);
		textl02c01.setTextSize(taille_texte);
		textl02c01.setHeight((int) hauteur);
		textl02c01.setWidth((int) largeur);
		textl02c02.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c02.setX(X_grille + (1*largeur) + decalageX);
		textl02c02.setTextSize(taille_texte);
		textl02c02.setHeight((int) hauteur);
		textl02c02.setWidth((int) largeur);
		textl02c03.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c03.setX(X_grille + (2*largeur) + decalageX);
		textl02c03.setTextSize(taille_texte);
		textl02c03.setHeight((int) hauteur);
		textl02c03.setWidth((int) largeur);
		textl02c04.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c04.setX(X_grille + (3*largeur) + decalageX);
		textl02c04.setTextSize(taille_texte);
		textl02c04.setHeight((int) hauteur);
		textl02c04.setWidth((int) largeur);
		textl02c05.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c05.setX(X_grille + (4*largeur) + decalageX);
		textl02c05.setTextSize(taille_texte);
		textl02c05.setHeight((int) hauteur);
		textl02c05.setWidth((int) largeur);
		textl02c06.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c06.setX(X_grille + (5*largeur) + decalageX);
		textl02c06.setTextSize(taille_texte);
		textl02c06.setHeight((int) hauteur);
		textl02c06.setWidth((int) largeur);
		textl02c07.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c07.setX(X_grille + (6*largeur) + decalageX);
		textl02c07.setTextSize(taille_texte);
		textl02c07.setHeight((int) hauteur);
		textl02c07.setWidth((int) largeur);
		textl02c08.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c08.setX(X_grille + (7*largeur) + decalageX);
		textl02c08.setTextSize(taille_texte);
		textl02c08.setHeight((int) hauteur);
		textl02c08.setWidth((int) largeur);
		textl02c09.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c09.setX(X_grille + (8*largeur) + decalageX);
		textl02c09.setTextSize(taille_texte);
		textl02c09.setHeight((int) hauteur);
		textl02c09.setWidth((int) largeur);
		textl02c10.setY(Y_grille + (1*hauteur) + decalageY);
		textl02c10.setX(X_grille + (9*largeur) + decalageX);
		textl02c10.setTextSize(taille_texte);
		textl02c10.setHeight((int) hauteur);
		textl02c10.setWidth((int) largeur);
		textl03c01.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c01.setX(X_grille + (0*largeur) + decalageX);
		textl03c01.setTextSize(taille_texte);
		textl03c01.setHeight((int) hauteur);
		textl03c01.setWidth((int) largeur);
		textl03c02.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c02.setX(X_grille + (1*largeur) + decalageX);
		textl03c02.setTextSize(taille_texte);
		textl03c02.setHeight((int) hauteur);
		textl03c02.setWidth((int) largeur);
		textl03c03.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c03.setX(X_grille + (2*largeur) + decalageX);
		textl03c03.setTextSize(taille_texte);
		textl03c03.setHeight((int) hauteur);
		textl03c03.setWidth((int) largeur);
		textl03c04.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c04.setX(X_grille + (3*largeur) + decalageX);
		textl03c04.setTextSize(taille_texte);
		textl03c04.setHeight((int) hauteur);
		textl03c04.setWidth((int) largeur);
		textl03c05.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c05.setX(X_grille + (4*largeur) + decalageX);
		textl03c05.setTextSize(taille_texte);
		textl03c05.setHeight((int) hauteur);
		textl03c05.setWidth((int) largeur);
		textl03c06.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c06.setX(X_grille + (5*largeur) + decalageX);
		textl03c06.setTextSize(taille_texte);
		textl03c06.setHeight((int) hauteur);
		textl03c06.setWidth((int) largeur);
		textl03c07.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c07.setX(X_grille + (6*largeur) + decalageX);
		textl03c07.setTextSize(taille_texte);
		textl03c07.setHeight((int) hauteur);
		textl03c07.setWidth((int) largeur);
		textl03c08.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c08.setX(X_grille + (7*largeur) + decalageX);
		textl03c08.setTextSize(taille_texte);
		textl03c08.setHeight((int) hauteur);
		textl03c08.setWidth((int) largeur);
		textl03c09.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c09.setX(X_grille + (8*largeur) + decalageX);
		textl03c09.setTextSize(taille_texte);
		textl03c09.setHeight((int) hauteur);
		textl03c09.setWidth((int) largeur);
		textl03c10.setY(Y_grille + (2*hauteur) + decalageY);
		textl03c10.setX(X_grille + (9*largeur) + decalageX);
		textl03c10.setTextSize(taille_texte);
		textl03c10.setHeight((int) hauteur);
		textl03c10.setWidth((int) largeur);
		textl04c01.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c01.setX(X_grille + (0*largeur) + decalageX);
		textl04c01.setTextSize(taille_texte);
		textl04c01.setHeight((int) hauteur);
		textl04c01.setWidth((int) largeur);
		textl04c02.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c02.setX(X_grille + (1*largeur) + decalageX);
		textl04c02.setTextSize(taille_texte);
		textl04c02.setHeight((int) hauteur);
		textl04c02.setWidth((int) largeur);
		textl04c03.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c03.setX(X_grille + (2*largeur) + decalageX);
		textl04c03.setTextSize(taille_texte);
		textl04c03.setHeight((int) hauteur);
		textl04c03.setWidth((int) largeur);
		textl04c04.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c04.setX(X_grille + (3*largeur) + decalageX);
		textl04c04.setTextSize(taille_texte);
		textl04c04.setHeight((int) hauteur);
		textl04c04.setWidth((int) largeur);
		textl04c05.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c05.setX(X_grille + (4*largeur) + decalageX);
		textl04c05.setTextSize(taille_texte);
		textl04c05.setHeight((int) hauteur);
		textl04c05.setWidth((int) largeur);
		textl04c06.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c06.setX(X_grille + (5*largeur) + decalageX);
		textl04c06.setTextSize(taille_texte);
		textl04c06.setHeight((int) hauteur);
		textl04c06.setWidth((int) largeur);
		textl04c07.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c07.setX(X_grille + (6*largeur) + decalageX);
		textl04c07.setTextSize(taille_texte);
		textl04c07.setHeight((int) hauteur);
		textl04c07.setWidth((int) largeur);
		textl04c08.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c08.setX(X_grille + (7*largeur) + decalageX);
		textl04c08.setTextSize(taille_texte);
		textl04c08.setHeight((int) hauteur);
		textl04c08.setWidth((int) largeur);
		textl04c09.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c09.setX(X_grille + (8*largeur) + decalageX);
		textl04c09.setTextSize(taille_texte);
		textl04c09.setHeight((int) hauteur);
		textl04c09.setWidth((int) largeur);
		textl04c10.setY(Y_grille + (3*hauteur) + decalageY);
		textl04c10.setX(X_grille + (9*largeur) + decalageX);
		textl04c10.setTextSize(taille_texte);
		textl04c10.setHeight((int) hauteur);
		textl04c10.setWidth((int) largeur);
		// Row 5 starts at 4 cell heights: Y_grille + 288 - 15 = Y_grille + 273 in the example.
		textl05c01.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c01.setX(X_grille + (0*largeur) + decalageX);
		textl05c01.setTextSize(taille_texte);
		textl05c01.setHeight((int) hauteur);
		textl05c01.setWidth((int) largeur);
		textl05c02.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c02.setX(X_grille + (1*largeur) + decalageX);
		textl05c02.setTextSize(taille_texte);
		textl05c02.setHeight((int) hauteur);
		textl05c02.setWidth((int) largeur);
		textl05c03.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c03.setX(X_grille + (2*largeur) + decalageX);
		textl05c03.setTextSize(taille_texte);
		textl05c03.setHeight((int) hauteur);
		textl05c03.setWidth((int) largeur);
		textl05c04.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c04.setX(X_grille + (3*largeur) + decalageX);
		textl05c04.setTextSize(taille_texte);
		textl05c04.setHeight((int) hauteur);
		textl05c04.setWidth((int) largeur);
		textl05c05.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c05.setX(X_grille + (4*largeur) + decalageX);
		textl05c05.setTextSize(taille_texte);
		textl05c05.setHeight((int) hauteur);
		textl05c05.setWidth((int) largeur);
		textl05c06.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c06.setX(X_grille + (5*largeur) + decalageX);
		textl05c06.setTextSize(taille_texte);
		textl05c06.setHeight((int) hauteur);
		textl05c06.setWidth((int) largeur);
		textl05c07.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c07.setX(X_grille + (6*largeur) + decalageX);
		textl05c07.setTextSize(taille_texte);
		textl05c07.setHeight((int) hauteur);
		textl05c07.setWidth((int) largeur);
		textl05c08.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c08.setX(X_grille + (7*largeur) + decalageX);
		textl05c08.setTextSize(taille_texte);
		textl05c08.setHeight((int) hauteur);
		textl05c08.setWidth((int) largeur);
		textl05c09.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c09.setX(X_grille + (8*largeur) + decalageX);
		textl05c09.setTextSize(taille_texte);
		textl05c09.setHeight((int) hauteur);
		textl05c09.setWidth((int) largeur);
		textl05c10.setY(Y_grille + (4*hauteur) + decalageY);
		textl05c10.setX(X_grille + (9*largeur) + decalageX);
		textl05c10.setTextSize(taille_texte);
		textl05c10.setHeight((int) hauteur);
		textl05c10.setWidth((int) largeur);
		textl06c01.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c01.setX(X_grille + (0*largeur) + decalageX);
		textl06c01.setTextSize(taille_texte);
		textl06c01.setHeight((int) hauteur);
		textl06c01.setWidth((int) largeur);
		textl06c02.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c02.setX(X_grille + (1*largeur) + decalageX);
		textl06c02.setTextSize(taille_texte);
		textl06c02.setHeight((int) hauteur);
		textl06c02.setWidth((int) largeur);
		textl06c03.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c03.setX(X_grille + (2*largeur) + decalageX);
		textl06c03.setTextSize(taille_texte);
		textl06c03.setHeight((int) hauteur);
		textl06c03.setWidth((int) largeur);
		textl06c04.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c04.setX(X_grille + (3*largeur) + decalageX);
		textl06c04.setTextSize(taille_texte);
		textl06c04.setHeight((int) hauteur);
		textl06c04.setWidth((int) largeur);
		textl06c05.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c05.setX(X_grille + (4*largeur) + decalageX);
		textl06c05.setTextSize(taille_texte);
		textl06c05.setHeight((int) hauteur);
		textl06c05.setWidth((int) largeur);
		textl06c06.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c06.setX(X_grille + (5*largeur) + decalageX);
		textl06c06.setTextSize(taille_texte);
		textl06c06.setHeight((int) hauteur);
		textl06c06.setWidth((int) largeur);
		textl06c07.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c07.setX(X_grille + (6*largeur) + decalageX);
		textl06c07.setTextSize(taille_texte);
		textl06c07.setHeight((int) hauteur);
		textl06c07.setWidth((int) largeur);
		textl06c08.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c08.setX(X_grille + (7*largeur) + decalageX);
		textl06c08.setTextSize(taille_texte);
		textl06c08.setHeight((int) hauteur);
		textl06c08.setWidth((int) largeur);
		textl06c09.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c09.setX(X_grille + (8*largeur) + decalageX);
		textl06c09.setTextSize(taille_texte);
		textl06c09.setHeight((int) hauteur);
		textl06c09.setWidth((int) largeur);
		textl06c10.setY(Y_grille + (5*hauteur) + decalageY);
		textl06c10.setX(X_grille + (9*largeur) + decalageX);
		textl06c10.setTextSize(taille_texte);
		textl06c10.setHeight((int) hauteur);
		textl06c10.setWidth((int) largeur);
		textl07c01.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c01.setX(X_grille + (0*largeur) + decalageX);
		textl07c01.setTextSize(taille_texte);
		textl07c01.setHeight((int) hauteur);
		textl07c01.setWidth((int) largeur);
		textl07c02.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c02.setX(X_grille + (1*largeur) + decalageX);
		textl07c02.setTextSize(taille_texte);
		textl07c02.setHeight((int) hauteur);
		textl07c02.setWidth((int) largeur);
		textl07c03.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c03.setX(X_grille + (2*largeur) + decalageX);
		textl07c03.setTextSize(taille_texte);
		textl07c03.setHeight((int) hauteur);
		textl07c03.setWidth((int) largeur);
		textl07c04.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c04.setX(X_grille + (3*largeur) + decalageX);
		textl07c04.setTextSize(taille_texte);
		textl07c04.setHeight((int) hauteur);
		textl07c04.setWidth((int) largeur);
		textl07c05.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c05.setX(X_grille + (4*largeur) + decalageX);
		textl07c05.setTextSize(taille_texte);
		textl07c05.setHeight((int) hauteur);
		textl07c05.setWidth((int) largeur);
		textl07c06.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c06.setX(X_grille + (5*largeur) + decalageX);
		textl07c06.setTextSize(taille_texte);
		textl07c06.setHeight((int) hauteur);
		textl07c06.setWidth((int) largeur);
		textl07c07.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c07.setX(X_grille + (6*largeur) + decalageX);
		textl07c07.setTextSize(taille_texte);
		textl07c07.setHeight((int) hauteur);
		textl07c07.setWidth((int) largeur);
		textl07c08.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c08.setX(X_grille + (7*largeur) + decalageX);
		textl07c08.setTextSize(taille_texte);
		textl07c08.setHeight((int) hauteur);
		textl07c08.setWidth((int) largeur);
		textl07c09.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c09.setX(X_grille + (8*largeur) + decalageX);
		textl07c09.setTextSize(taille_texte);
		textl07c09.setHeight((int) hauteur);
		textl07c09.setWidth((int) largeur);
		textl07c10.setY(Y_grille + (6*hauteur) + decalageY);
		textl07c10.setX(X_grille + (9*largeur) + decalageX);
		textl07c10.setTextSize(taille_texte);
		textl07c10.setHeight((int) hauteur);
		textl07c10.setWidth((int) largeur);
		textl08c01.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c01.setX(X_grille + (0*largeur) + decalageX);
		textl08c01.setTextSize(taille_texte);
		textl08c01.setHeight((int) hauteur);
		textl08c01.setWidth((int) largeur);
		textl08c02.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c02.setX(X_grille + (1*largeur) + decalageX);
		textl08c02.setTextSize(taille_texte);
		textl08c02.setHeight((int) hauteur);
		textl08c02.setWidth((int) largeur);
		textl08c03.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c03.setX(X_grille + (2*largeur) + decalageX);
		textl08c03.setTextSize(taille_texte);
		textl08c03.setHeight((int) hauteur);
		textl08c03.setWidth((int) largeur);
		textl08c04.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c04.setX(X_grille + (3*largeur) + decalageX);
		textl08c04.setTextSize(taille_texte);
		textl08c04.setHeight((int) hauteur);
		textl08c04.setWidth((int) largeur);
		textl08c05.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c05.setX(X_grille + (4*largeur) + decalageX);
		textl08c05.setTextSize(taille_texte);
		textl08c05.setHeight((int) hauteur);
		textl08c05.setWidth((int) largeur);
		textl08c06.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c06.setX(X_grille + (5*largeur) + decalageX);
		textl08c06.setTextSize(taille_texte);
		textl08c06.setHeight((int) hauteur);
		textl08c06.setWidth((int) largeur);
		textl08c07.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c07.setX(X_grille + (6*largeur) + decalageX);
		textl08c07.setTextSize(taille_texte);
		textl08c07.setHeight((int) hauteur);
		textl08c07.setWidth((int) largeur);
		textl08c08.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c08.setX(X_grille + (7*largeur) + decalageX);
		textl08c08.setTextSize(taille_texte);
		textl08c08.setHeight((int) hauteur);
		textl08c08.setWidth((int) largeur);
		textl08c09.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c09.setX(X_grille + (8*largeur) + decalageX);
		textl08c09.setTextSize(taille_texte);
		textl08c09.setHeight((int) hauteur);
		textl08c09.setWidth((int) largeur);
		textl08c10.setY(Y_grille + (7*hauteur) + decalageY);
		textl08c10.setX(X_grille + (9*largeur) + decalageX);
		textl08c10.setTextSize(taille_texte);
		textl08c10.setHeight((int) hauteur);
		textl08c10.setWidth((int) largeur);
		// Row 9 starts at 8 cell heights: Y_grille + 576 - 15 = Y_grille + 561 in the example.
		textl09c01.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c01.setX(X_grille + (0*largeur) + decalageX);
		textl09c01.setTextSize(taille_texte);
		textl09c01.setHeight((int) hauteur);
		textl09c01.setWidth((int) largeur);
		textl09c02.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c02.setX(X_grille + (1*largeur) + decalageX);
		textl09c02.setTextSize(taille_texte);
		textl09c02.setHeight((int) hauteur);
		textl09c02.setWidth((int) largeur);
		textl09c03.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c03.setX(X_grille + (2*largeur) + decalageX);
		textl09c03.setTextSize(taille_texte);
		textl09c03.setHeight((int) hauteur);
		textl09c03.setWidth((int) largeur);
		textl09c04.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c04.setX(X_grille + (3*largeur) + decalageX);
		textl09c04.setTextSize(taille_texte);
		textl09c04.setHeight((int) hauteur);
		textl09c04.setWidth((int) largeur);
		textl09c05.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c05.setX(X_grille + (4*largeur) + decalageX);
		textl09c05.setTextSize(taille_texte);
		textl09c05.setHeight((int) hauteur);
		textl09c05.setWidth((int) largeur);
		textl09c06.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c06.setX(X_grille + (5*largeur) + decalageX);
		textl09c06.setTextSize(taille_texte);
		textl09c06.setHeight((int) hauteur);
		textl09c06.setWidth((int) largeur);
		textl09c07.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c07.setX(X_grille + (6*largeur) + decalageX);
		textl09c07.setTextSize(taille_texte);
		textl09c07.setHeight((int) hauteur);
		textl09c07.setWidth((int) largeur);
		textl09c08.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c08.setX(X_grille + (7*largeur) + decalageX);
		textl09c08.setTextSize(taille_texte);
		textl09c08.setHeight((int) hauteur);
		textl09c08.setWidth((int) largeur);
		textl09c09.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c09.setX(X_grille + (8*largeur) + decalageX);
		textl09c09.setTextSize(taille_texte);
		textl09c09.setHeight((int) hauteur);
		textl09c09.setWidth((int) largeur);
		textl09c10.setY(Y_grille + (8*hauteur) + decalageY);
		textl09c10.setX(X_grille + (9*largeur) + decalageX);
		textl09c10.setTextSize(taille_texte);
		textl09c10.setHeight((int) hauteur);
		textl09c10.setWidth((int) largeur);
		textl10c01.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c01.setX(X_grille + (0*largeur) + decalageX);
		textl10c01.setTextSize(taille_texte);
		textl10c01.setHeight((int) hauteur);
		textl10c01.setWidth((int) largeur);
		textl10c02.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c02.setX(X_grille + (1*largeur) + decalageX);
		textl10c02.setTextSize(taille_texte);
		textl10c02.setHeight((int) hauteur);
		textl10c02.setWidth((int) largeur);
		textl10c03.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c03.setX(X_grille + (2*largeur) + decalageX);
		textl10c03.setTextSize(taille_texte);
		textl10c03.setHeight((int) hauteur);
		textl10c03.setWidth((int) largeur);
		textl10c04.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c04.setX(X_grille + (3*largeur) + decalageX);
		textl10c04.setTextSize(taille_texte);
		textl10c04.setHeight((int) hauteur);
		textl10c04.setWidth((int) largeur);
		textl10c05.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c05.setX(X_grille + (4*largeur) + decalageX);
		textl10c05.setTextSize(taille_texte);
		textl10c05.setHeight((int) hauteur);
		textl10c05.setWidth((int) largeur);
		textl10c06.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c06.setX(X_grille + (5*largeur) + decalageX);
		textl10c06.setTextSize(taille_texte);
		textl10c06.setHeight((int) hauteur);
		textl10c06.setWidth((int) largeur);
		textl10c07.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c07.setX(X_grille + (6*largeur) + decalageX);
		textl10c07.setTextSize(taille_texte);
		textl10c07.setHeight((int) hauteur);
		textl10c07.setWidth((int) largeur);
		textl10c08.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c08.setX(X_grille + (7*largeur) + decalageX);
		textl10c08.setTextSize(taille_texte);
		textl10c08.setHeight((int) hauteur);
		textl10c08.setWidth((int) largeur);
		textl10c09.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c09.setX(X_grille + (8*largeur) + decalageX);
		textl10c09.setTextSize(taille_texte);
		textl10c09.setHeight((int) hauteur);
		textl10c09.setWidth((int) largeur);
		textl10c10.setY(Y_grille + (9*hauteur) + decalageY);
		textl10c10.setX(X_grille + (9*largeur) + decalageX);
		textl10c10.setTextSize(taille_texte);
		textl10c10.setHeight((int) hauteur);
		textl10c10.setWidth((int) largeur);
		textl11c01.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c01.setX(X_grille + (0*largeur) + decalageX);
		textl11c01.setTextSize(taille_texte);
		textl11c01.setHeight((int) hauteur);
		textl11c01.setWidth((int) largeur);
		textl11c02.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c02.setX(X_grille + (1*largeur) + decalageX);
		textl11c02.setTextSize(taille_texte);
		textl11c02.setHeight((int) hauteur);
		textl11c02.setWidth((int) largeur);
		textl11c03.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c03.setX(X_grille + (2*largeur) + decalageX);
		textl11c03.setTextSize(taille_texte);
		textl11c03.setHeight((int) hauteur);
		textl11c03.setWidth((int) largeur);
		textl11c04.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c04.setX(X_grille + (3*largeur) + decalageX);
		textl11c04.setTextSize(taille_texte);
		textl11c04.setHeight((int) hauteur);
		textl11c04.setWidth((int) largeur);
		textl11c05.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c05.setX(X_grille + (4*largeur) + decalageX);
		textl11c05.setTextSize(taille_texte);
		textl11c05.setHeight((int) hauteur);
		textl11c05.setWidth((int) largeur);
		textl11c06.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c06.setX(X_grille + (5*largeur) + decalageX);
		textl11c06.setTextSize(taille_texte);
		textl11c06.setHeight((int) hauteur);
		textl11c06.setWidth((int) largeur);
		textl11c07.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c07.setX(X_grille + (6*largeur) + decalageX);
		textl11c07.setTextSize(taille_texte);
		textl11c07.setHeight((int) hauteur);
		textl11c07.setWidth((int) largeur);
		textl11c08.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c08.setX(X_grille + (7*largeur) + decalageX);
		textl11c08.setTextSize(taille_texte);
		textl11c08.setHeight((int) hauteur);
		textl11c08.setWidth((int) largeur);
		textl11c09.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c09.setX(X_grille + (8*largeur) + decalageX);
		textl11c09.setTextSize(taille_texte);
		textl11c09.setHeight((int) hauteur);
		textl11c09.setWidth((int) largeur);
		textl11c10.setY(Y_grille + (10*hauteur) + decalageY);
		textl11c10.setX(X_grille + (9*largeur) + decalageX);
		textl11c10.setTextSize(taille_texte);
		textl11c10.setHeight((int) hauteur);
		textl11c10.setWidth((int) largeur);
		textl12c01.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c01.setX(X_grille + (0*largeur) + decalageX);
		textl12c01.setTextSize(taille_texte);
		textl12c01.setHeight((int) hauteur);
		textl12c01.setWidth((int) largeur);
		textl12c02.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c02.setX(X_grille + (1*largeur) + decalageX);
		textl12c02.setTextSize(taille_texte);
		textl12c02.setHeight((int) hauteur);
		textl12c02.setWidth((int) largeur);
		textl12c03.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c03.setX(X_grille + (2*largeur) + decalageX);
		textl12c03.setTextSize(taille_texte);
		textl12c03.setHeight((int) hauteur);
		textl12c03.setWidth((int) largeur);
		textl12c04.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c04.setX(X_grille + (3*largeur) + decalageX);
		textl12c04.setTextSize(taille_texte);
		textl12c04.setHeight((int) hauteur);
		textl12c04.setWidth((int) largeur);
		textl12c05.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c05.setX(X_grille + (4*largeur) + decalageX);
		textl12c05.setTextSize(taille_texte);
		textl12c05.setHeight((int) hauteur);
		textl12c05.setWidth((int) largeur);
		textl12c06.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c06.setX(X_grille + (5*largeur) + decalageX);
		textl12c06.setTextSize(taille_texte);
		textl12c06.setHeight((int) hauteur);
		textl12c06.setWidth((int) largeur);
		textl12c07.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c07.setX(X_grille + (6*largeur) + decalageX);
		textl12c07.setTextSize(taille_texte);
		textl12c07.setHeight((int) hauteur);
		textl12c07.setWidth((int) largeur);
		textl12c08.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c08.setX(X_grille + (7*largeur) + decalageX);
		textl12c08.setTextSize(taille_texte);
		textl12c08.setHeight((int) hauteur);
		textl12c08.setWidth((int) largeur);
		textl12c09.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c09.setX(X_grille + (8*largeur) + decalageX);
		textl12c09.setTextSize(taille_texte);
		textl12c09.setHeight((int) hauteur);
		textl12c09.setWidth((int) largeur);
		textl12c10.setY(Y_grille + (11*hauteur) + decalageY);
		textl12c10.setX(X_grille + (9*largeur) + decalageX);
		textl12c10.setTextSize(taille_texte);
		textl12c10.setHeight((int) hauteur);
		textl12c10.setWidth((int) largeur);
		// Row 13 starts at 12 cell heights: Y_grille + 864 - 15 = Y_grille + 849. With a 72 px
		// height it ends at Y_grille + 921, which is the grid's bottom moved by the same shift.
		textl13c01.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c01.setX(X_grille + (0*largeur) + decalageX);
		textl13c01.setTextSize(taille_texte);
		textl13c01.setHeight((int) hauteur);
		textl13c01.setWidth((int) largeur);
		textl13c02.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c02.setX(X_grille + (1*largeur) + decalageX);
		textl13c02.setTextSize(taille_texte);
		textl13c02.setHeight((int) hauteur);
		textl13c02.setWidth((int) largeur);
		textl13c03.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c03.setX(X_grille + (2*largeur) + decalageX);
		textl13c03.setTextSize(taille_texte);
		textl13c03.setHeight((int) hauteur);
		textl13c03.setWidth((int) largeur);
		textl13c04.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c04.setX(X_grille + (3*largeur) + decalageX);
		textl13c04.setTextSize(taille_texte);
		textl13c04.setHeight((int) hauteur);
		textl13c04.setWidth((int) largeur);
		textl13c05.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c05.setX(X_grille + (4*largeur) + decalageX);
		textl13c05.setTextSize(taille_texte);
		textl13c05.setHeight((int) hauteur);
		textl13c05.setWidth((int) largeur);
		textl13c06.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c06.setX(X_grille + (5*largeur) + decalageX);
		textl13c06.setTextSize(taille_texte);
		textl13c06.setHeight((int) hauteur);
		textl13c06.setWidth((int) largeur);
		textl13c07.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c07.setX(X_grille + (6*largeur) + decalageX);
		textl13c07.setTextSize(taille_texte);
		textl13c07.setHeight((int) hauteur);
		textl13c07.setWidth((int) largeur);
		textl13c08.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c08.setX(X_grille + (7*largeur) + decalageX);
		textl13c08.setTextSize(taille_texte);
		textl13c08.setHeight((int) hauteur);
		textl13c08.setWidth((int) largeur);
		textl13c09.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c09.setX(X_grille + (8*largeur) + decalageX);
		textl13c09.setTextSize(taille_texte);
		textl13c09.setHeight((int) hauteur);
		textl13c09.setWidth((int) largeur);
		textl13c10.setY(Y_grille + (12*hauteur) + decalageY);
		textl13c10.setX(X_grille + (9*largeur) + decalageX);
		textl13c10.setTextSize(taille_texte);
		textl13c10.setHeight((int) hauteur);
		textl13c10.setWidth((int) largeur);
		
		// The clue text is two thirds of the cell text size. For example, 18 sp cells give a 12 sp
		// clue.
		textview_def_du_haut.setTextSize(taille_texte/3*2);
		
		float echelle = metrics.widthPixels / 480.0f;
		
		float largeur_boite = boite_definitions.getWidth()/10.0f*8;
		
		// The keyboard starts hidden and first appears when the user taps an answer cell.
		PositionnementClavierRepos();
		
		// Loading comes last, once every cell view is in place, so restored letters appear in the
		// right squares.
		ChargementGrille();
	}
	
	/**
	 * The keyboard's resting state is simply hidden. This is used at layout time and by the
	 * down-arrow key.
	 */
	private void PositionnementClavierRepos() {
		HideClavier();
	}
	
	/**
	 * Expands contenu_grille into table_grille and fills the cells. First it builds a blank grid
	 * with tabs for black and header cells and spaces for answer cells. Then, if the saved answer
	 * grid has the expected size, it writes those characters over the blank grid. It rewrites
	 * contenu_grille itself, which is why it must run only once per instance.
	 */
	private void ChargementGrille() {
		int  point = 0;
		int  position_finale = 1;
		// An all-'#' header row is put in front. Each '|' then becomes "|#", so every following
		// row gains a '#' header cell in column 1, and removing '|' leaves 10 characters per row.
		// The twelve 9-character rows become 131 characters: 130 cells plus one '#' left over from
		// the final '|'.
		contenu_grille = "##########|" + contenu_grille;
		contenu_grille = contenu_grille.replace("|", "|#");
		contenu_grille = contenu_grille.replace("|", "");
		point = 0;
		
		// Row 1 takes indexes 0 to 9, and row r starts at index (r-1)*10. The last read,
		// table_grille[13][10], is index 129.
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
		table_grille[1][10]= contenu_grille.charAt(point);
		point++;
		
		// Row 2 starts at index 10, which is the '#' inserted before the first puzzle row. So
		// table_grille[2][1] is a header cell, and the puzzle's first row lands in columns 2 to
		// 10.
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
		table_grille[2][10]= contenu_grille.charAt(point);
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
		table_grille[3][10]= contenu_grille.charAt(point);
		point++;
		
		// Row 4 starts at index 30, with its header '#' first and the fourth puzzle row after it.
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
		table_grille[4][10]= contenu_grille.charAt(point);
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
		table_grille[5][10]= contenu_grille.charAt(point);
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
		table_grille[6][10]= contenu_grille.charAt(point);
		point++;
		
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
		table_grille[7][10]= contenu_grille.charAt(point);
		point++;
		
		// Row 8 starts at index 70; the pattern (r-1)*10 holds for every row.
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
		table_grille[8][10]= contenu_grille.charAt(point);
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
		table_grille[9][10]= contenu_grille.charAt(point);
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
		table_grille[10][10]= contenu_grille.charAt(point);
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
		table_grille[11][10]= contenu_grille.charAt(point);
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
		table_grille[12][10]= contenu_grille.charAt(point);
		point++;
		
		// Row 13 starts at index 120, so the block ends at index 129. The final '#' at index 130
		// is never read.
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
		table_grille[13][10]= contenu_grille.charAt(point);
		position_finale = point + 1;
		
		//Grille vierge par défault
		for (int i = 1; i < 11; i++)
		{
			for (int j = 1; j < 14; j++)
			{
				// Header and black squares receive a tab and answer squares a space. Other methods
				// test for the tab to recognise a black cell, and EcritureGrille will not write
				// over it afterwards.
				if (table_grille[j][i] == '#')
					EcritureGrille(j, i, "\t");
				else
					EcritureGrille(j, i, " ");
			}
		}
		
		//Adaptations selon les réponses de l'utilisateur
		String grille_memo = LectureGrilleUtilisateur();
		if (grille_memo != "") {
			
			// This undoes the save format: the '|' separators are dropped and '#' becomes a black
			// cell's tab again. A well-formed file leaves 13*10 = 130 characters.
			grille_memo = grille_memo.replace("|", "").replace("#", "\t");
			
			//Si l'ouverture se passe bien
			if (grille_memo.length() == 130)
			{
				// Characters are dealt out row by row. After column 10 the counter wraps to column
				// 1 of the next row, so index 9 goes to (1,10) and index 10 goes to (2,1).
				int point_ligne = 1;
				int point_colone = 1;
				
				for (int i = 0; i < grille_memo.length(); i++)
				{
					// Saved tabs fall on cells that are already tabs, and EcritureGrille leaves
					// those untouched. Saved letters and spaces refill the answer cells.
					EcritureGrille(point_ligne, point_colone, String.valueOf(grille_memo.charAt(i)));
					point_colone++;
					if (point_colone == 11)
					{
						point_colone = 1;
						point_ligne++;
					}
				}
				
				// Restored text is shown in black; wrong letters are only coloured red once the
				// menu turns marking on.
				for (int i = 1; i < 14; i++) {
					for (int j = 1; j < 11; j++) {
						SetCouleurCase(i, j, Color.BLACK);
					}
				}
			}
			else
			{
				// A file of any other length leaves the blank grid in place and only reports the
				// problem in a dialog.
				MessageBox("Erreur ouverture données utilisateur.", "ERREUR");
			}
		}
	}
	
	/**
	 * Copies the solution letter into every answer cell and saves. Because every answer cell then
	 * matches, EnregistrementGrilleUtilisateur sets the status to terminee. Nothing happens if the
	 * grid is already finished.
	 */
	private void AffichageSolution() {

		if (status_grille.contentEquals("terminee") == false) {
			//Solution par défault
			for (int i = 1; i < 11; i++)
			{
				for (int j = 1; j < 14; j++)
				{
					// '#' marks black and header cells, which keep their tabs. Every other
					// position receives its letter from table_grille.
					if (table_grille[j][i] != '#')
						EcritureGrille(j, i, String.valueOf(table_grille[j][i]));
						
				}
			}
			// Saving here makes the shown solution permanent: the next screen opening restores
			// these letters with the finished status.
			EnregistrementGrilleUtilisateur();
		}
		
	}
	
	/**
	 * Blanks each non-empty cell whose text differs from the solution, then saves. Black cells
	 * hold a tab, which also differs from '#', but EcritureGrille refuses to write over a tab, so
	 * they stay intact.
	 */
	private void EffacerlesErreurs() {
		if (status_grille.contentEquals("terminee") == false) {
			
			//Efface les lettres qui ne correspondent pas à la solution
			for (int i = 1; i < 14; i++)
			{
				for (int j = 1; j < 11; j++)
				{
					// An empty cell (" ") is never counted as an error. Only cells holding a
					// letter other than the solution's are cleared.
					if ((LectureGrille(i, j).contentEquals(" ")) == false && (LectureGrille(i, j).contentEquals(String.valueOf(table_grille[i][j])) == false))
					{
						EcritureGrille(i, j, " ");
					}
				}
			}
			// Saving also recomputes the status. Since at least the erased cells are now blank,
			// the grid stays "encours" unless nothing was wrong.
			EnregistrementGrilleUtilisateur();
		}
	}
	
	/**
	 * The first press does the same start-up as InitialisationGrille. Once the grid is laid out,
	 * the relabelled button opens the Plus screen instead.
	 */
	private void OnButton5() {
		if (grille_initialisee == false)
		{
			bouton5.setText("Obtenir plus de grilles");
			// playSound re-reads the settings, so the opening sound follows the current option.
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee = true;
			// 0 is View.VISIBLE; the grid image is revealed here once the cells are placed over
			// it.
			grille.setVisibility(0);
			// status_grille was loaded by ChargementGrille inside MiseEnPage just above, so this
			// check sees the saved state.
			if (status_grille.contentEquals("terminee"))
			{
				MessageBox("Cette grille est terminée.", "Grille pleine");
			}
		}
		else
		{
			Intent act2 = new Intent(Grille9.this, Plus.class);
	    	startActivity(act2);
		}
	}

	/**
	 * Turns a release on the grid image into a cell and moves the keyboard under that row. It then
	 * shows the clue for a header cell or opens the keyboard for an answer cell. A tap before
	 * start-up lays out and loads the grid first, but does not play the opening sound, relabel the
	 * button or change the grid's visibility.
	 */
	private void OnClickGrille(View v, MotionEvent event) {
		
		if (grille_initialisee == false)
		{
			MiseEnPage();
			grille_initialisee = true;
		}
		
		// For example, on a 720 px wide grid a release at x = 150 gives 150/72 = 2.08, so column
		// 3.
		derniere_colone_cliquee = GetColone(event.getX());
		derniere_ligne_cliquee = GetLigne(event.getY());
		derniere_case_cliquee_est_noire = false;
		
		// The keyboard is repositioned on every tap, header taps included, before the panels are
		// chosen below.
		SetPositionClavierVolant(GetLigne(event.getY()));
		// Each grid tap resets the movement mode, so horizontal or vertical typing has to be
		// selected again for each new word.
		sens_deplacement_auto = "lettre";
		PositionementVoyantClavier();
		
		// Header and black cells both hold a tab. The flag set here blocks keyboard writes until
		// the next grid tap.
		if (LectureGrille(derniere_ligne_cliquee, derniere_colone_cliquee).contentEquals("\t"))
		{
			derniere_case_cliquee_est_noire = true;
		}
		else
		{
			derniere_case_cliquee_est_noire = false;
		}
		
		//Gestion affichage boite de questions:
		//clic sur la première ligne (hors coin) : définition verticale
		//clic sur la première colone (hors coin) : définition horizontale
		if ((derniere_ligne_cliquee == 1 && derniere_colone_cliquee != 1 ) || (derniere_colone_cliquee == 1 && derniere_ligne_cliquee != 1))
		{
			// Header taps hide the keyboard and fill the clue text. Header cells hold tabs, so the
			// answer-cell branch below does not reopen the keyboard. The corner (1,1) matches
			// neither branch, so a tap there leaves both panels as they were.
			HideClavier();
			GetDefinition();
			// The settings are re-read after GetDefinition, so affichage_boite_definition ends up
			// as the settings file says, whatever GetDefinition set.
			LectureParametrecConfig();
			if (affichage_boite_definition) ShowBoiteDefinitions(); else HideBoiteDefinitions();
		}
		// An answer cell closes the clue box and shows the keyboard. The keyboard was already
		// placed under this row by SetPositionClavierVolant.
		if (derniere_case_cliquee_est_noire == false) {
			HideBoiteDefinitions();
			ShowClavier();
		}
	}
	
	/**
	 * Fills and places the clue text for the last tapped header cell. The text spans the grid
	 * width minus a margin of one fifteenth on each side and takes the clue box's height. For the
	 * corner cell the text stays "la definition du haut", but OnClickGrille does not call this
	 * method for it.
	 */
	private void GetDefinition() {
		affichage_boite_definition = true;
		
		String def_haut = "la definition du haut";
		// For example, a 720 px wide grid gives a 48 px margin on each side and a 720 - 96 = 624
		// px wide text.
		textview_def_du_haut.setX(grille.getX() + (grille.getWidth()/15));
		int largeur_txt = grille.getWidth() - (grille.getWidth()/15) - (grille.getWidth()/15);
		textview_def_du_haut.setWidth(largeur_txt);
		textview_def_du_haut.setHeight(boite_definitions.getHeight());
		
		if (derniere_ligne_cliquee == 1 && derniere_colone_cliquee != 1)
		{
			// Column c holds vertical clue c-1 because column 1 is the header column. A tap at
			// (1,4) shows vertical clue 3.
			def_haut = "Verticalement " + String.valueOf(derniere_colone_cliquee-1) + " :\n" + GetDefinitionVert(derniere_colone_cliquee-1);
		}
		
		if (derniere_ligne_cliquee != 1 && derniere_colone_cliquee == 1)
		{
			// Row r holds horizontal clue r-1 because row 1 is the header row. A tap at (5,1)
			// shows horizontal clue 4.
			def_haut = "Horizontalement " + String.valueOf(derniere_ligne_cliquee-1) + " :\n" + GetDefinitionHor(derniere_ligne_cliquee-1);
		}
		
		// The text is placed a tenth of the box height below the box top.
		textview_def_du_haut.setY(boite_definitions.getY()+(boite_definitions.getHeight()/10));
		textview_def_du_haut.setText(def_haut);
	}
	
	/**
	 * Returns the text between "n :" and the next "<br>", leading spaces included. The search
	 * starts at the beginning of the string, so it lands in the horizontal section, which comes
	 * before the '#'. For n = 2 the first "2 :" is the second entry; "12 :" comes later and is not
	 * reached. Callers pass 1 to 12, and each of those numbers has an entry.
	 */
	private String GetDefinitionHor(int num_ligne) {
		int index1 = 0;
		int index2 = 0;
		
		index1 = definitions_grille.indexOf(String.valueOf(num_ligne) + " :", index1);
		// The start index is moved past the number and the " :" that follows it. For n = 10 that
		// skips 2 + 2 characters from the match.
		index1 = index1 + String.valueOf(num_ligne).length();
		index1 = index1 + " :".length();
		// The entry ends at the next "<br>" after its text.
		index2 = definitions_grille.indexOf("<br>", index1);
		return definitions_grille.substring(index1, index2);
	}
	
	/**
	 * Works like GetDefinitionHor, but starts the search at the first '#'. Vertical numbers
	 * therefore match the vertical entries rather than the horizontal ones with the same number.
	 * Callers pass 1 to 9.
	 */
	private String GetDefinitionVert(int num_colone) {
		int index1 = 0;
		int index2 = 0;
		//Les définitions verticales commencent après le '#'
		index1 = definitions_grille.indexOf("#", index1);
		// Searching from the '#', "1 :" matches right after it, and "2 :" first matches the second
		// vertical entry.
		index1 = definitions_grille.indexOf(String.valueOf(num_colone) + " :", index1);
		index1 = index1 + String.valueOf(num_colone).length();
		index1 = index1 + " :".length();
		index2 = definitions_grille.indexOf("<br>", index1);
		return definitions_grille.substring(index1, index2);
	}
	
	/**
	 * The cell height is truncated to an integer before dividing. With a 936 px tall grid it is
	 * 72, and y = 100 gives 100/72 = 1.38, so row 2. The result is not clamped: a release below 13
	 * full cell heights yields 14, which no cell method matches.
	 */
	private int GetLigne(float posY) {
		int hauteurligne = grille.getHeight()/13;
		int ret = (int)(posY / hauteurligne) + 1;
		return ret;
	}
	
	/**
	 * Works like GetLigne with ten columns. With a 720 px wide grid, x = 715 gives 715/72 = 9.9,
	 * so column 10.
	 */
	private int GetColone(float posX) {
		int largeurcolone = grille.getWidth()/10;
		int ret = (int)(posX / largeurcolone) + 1;
		return ret;
	}
	
	/**
	 * The keyboard image is read as four equal rows. With a 240 px high keyboard, y = 130 gives
	 * 130/60 = 2.17, so key row 3.
	 */
	private int GetLigneClavier(float posY) {
		int hauteurligne = claviervolant.getHeight()/4;
		int ret = (int)(posY / hauteurligne) + 1;
		return ret;
	}
	
	/**
	 * The keyboard is read as ten equal columns. With a 700 px wide keyboard, x = 245 gives 245/70
	 * = 3.5, so key column 4, which is "R" in row 2.
	 */
	private int GetColoneClavier(float posX) {
		int largeurcolone = claviervolant.getWidth()/10;
		int ret = (int)(posX / largeurcolone) + 1;
		return ret;
	}
	
	/**
	 * Places the keyboard, with the clue box on the same spot, below grid row ligne. It does
	 * nothing if that row is already the remembered one. The target row is ligne + 1, capped at
	 * 13, so taps on rows 12 and 13 put the keyboard in the same place.
	 */
	private void SetPositionClavierVolant(int ligne) {
		int nb_add;
		int result;
		int nb_cases;
		
		if (ligne != memo_position_clavier) {
			nb_cases = 4;
			nb_add = 1;
			// Example: on a 936 px grid, row 5 gives target 6. GetPosLigne(6) is Y_grille + 6*72 +
			// 36 = Y_grille + 468, which is 1.5 rows below the bottom of row 5 at Y_grille + 360.
			result = ligne + nb_add;
			if (result > 13)
			{
				result = 13;
			}
			claviervolant.setY(GetPosLigne(result));
			// The clue box shares the keyboard's position; only one of them is shown at a time.
			boite_definitions.setY(claviervolant.getY());
			// The clue text is centred vertically on the line a quarter of the keyboard height
			// below its top.
			textview_def_du_haut.setY(claviervolant.getY()+ (claviervolant.getHeight()/nb_cases) - (textview_def_du_haut.getHeight()/2));
			// The row asked for is remembered, not the capped target. Vertical typing adds 1 to
			// this value to move the keyboard down one row at a time.
			memo_position_clavier = ligne;
			PositionementVoyantClavier();
		}
	}
	
	/**
	 * Moves the indicator over the top-row key zone of the current mode. The X fractions fall
	 * inside the zones that GetCaracClavier reads with ten equal columns: 37% is in columns 1 to 4
	 * (horizontal), 57% in columns 5 and 6 (lettre), and 95% in columns 7 to 10 (vertical).
	 */
	private void PositionementVoyantClavier() {
		
		if (sens_deplacement_auto.contentEquals("horizontal"))
		{
			float hauteur_voyant;
			// The indicator's Y is the keyboard's top plus one fifteenth of its height, so it
			// stays on the top key row wherever the keyboard has moved.
			hauteur_voyant = claviervolant.getY() + (claviervolant.getHeight()/15);
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth()*37/100);
		}
		
		if (sens_deplacement_auto.contentEquals("lettre"))
		{
			float hauteur_voyant;
			hauteur_voyant = claviervolant.getY() + (claviervolant.getHeight()/15);
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth()*57/100);
		}
		
		if (sens_deplacement_auto.contentEquals("vertical"))
		{
			float hauteur_voyant;
			hauteur_voyant = claviervolant.getY() + (claviervolant.getHeight()/15);
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth()*95/100);
		}
	}
	
	/**
	 * Gives the Y of the middle of grid row ligne + 1, using the integer cell height. With
	 * Y_grille = 100 and a 936 px height, ligne 6 gives 100 + 72*6 + 36 = 568.
	 */
	private float GetPosLigne(int ligne) {
		float pos = grille.getY() + ( (grille.getHeight()/13)) * ligne;
		return pos + grille.getHeight()/26;
	}
	
	/**
	 * Handles a key release. It writes or erases at the cursor, moves the cursor in horizontal or
	 * vertical mode, handles the mode and down-arrow keys, saves the grid, and plays a click. On
	 * the tap that completes the grid it also congratulates the user.
	 */
	private void OnClickClavierVolant(View v, MotionEvent event) {
		String caractere_clavier;
		derniere_colone_clavier_cliquee = GetColoneClavier(event.getX());
		derniere_ligne_clavier_cliquee = GetLigneClavier(event.getY());
		
		// A finished grid accepts no letters: every tap is handled as the down arrow, which only
		// hides the keyboard.
		if (status_grille.contentEquals("terminee") == false) {
			caractere_clavier = GetCaracClavier(derniere_ligne_clavier_cliquee, derniere_colone_clavier_cliquee);
		} else {
			caractere_clavier = "fleche_bas";
		}
		
		// Letters and the erase key edit the cursor cell. Erase writes a space, which the save and
		// the error checks treat as an empty cell.
		if (caractere_clavier.contentEquals("A") || caractere_clavier.contentEquals("B") || caractere_clavier.contentEquals("C") || caractere_clavier.contentEquals("D") || caractere_clavier.contentEquals("E") || caractere_clavier.contentEquals("F") || caractere_clavier.contentEquals("G") || caractere_clavier.contentEquals("H") || caractere_clavier.contentEquals("I") || caractere_clavier.contentEquals("J") || caractere_clavier.contentEquals("K") || caractere_clavier.contentEquals("L") || caractere_clavier.contentEquals("M") || caractere_clavier.contentEquals("N") || caractere_clavier.contentEquals("O") || caractere_clavier.contentEquals("P") || caractere_clavier.contentEquals("Q") || caractere_clavier.contentEquals("R") || caractere_clavier.contentEquals("S") || caractere_clavier.contentEquals("T") || caractere_clavier.contentEquals("U") || caractere_clavier.contentEquals("V") || caractere_clavier.contentEquals("W") || caractere_clavier.contentEquals("X") || caractere_clavier.contentEquals("Y") || caractere_clavier.contentEquals("Z") || caractere_clavier.contentEquals("effacer") )
		{
			if (caractere_clavier.contentEquals("effacer") )
				caractere_clavier = " ";
			
			// The write is skipped when the last grid tap hit a black cell. After an automatic
			// step onto a black cell, EcritureGrille's own tab check keeps that cell unchanged.
			if (derniere_case_cliquee_est_noire == false) {
				EcritureGrille(derniere_ligne_cliquee, derniere_colone_cliquee, caractere_clavier);
			}
			
			// In horizontal mode the cursor moves one column right after each letter. The test
			// lets it reach column 11, which matches no cell, so further letters in that row
			// change nothing until the user taps the grid again.
			if (sens_deplacement_auto.contentEquals("horizontal"))
			{
				if (derniere_colone_cliquee < 11)
					derniere_colone_cliquee++;
			}
			// In vertical mode the cursor moves one row down and may reach row 14, which matches
			// no cell. The keyboard follows one row lower each time, so it stays below the cursor.
			if (sens_deplacement_auto.contentEquals("vertical"))
			{
				if (derniere_ligne_cliquee < 14)
					derniere_ligne_cliquee++;
				SetPositionClavierVolant(memo_position_clavier + 1);
			}
		}
		
		// The down arrow, and any tap on a finished grid, hides the keyboard; the cursor is kept.
		if (caractere_clavier.contentEquals("fleche_bas"))
			PositionnementClavierRepos();
		
		// Mode keys change only the mode. The indicator update below moves the marker to the newly
		// chosen key.
		if (caractere_clavier.contentEquals("deplacement_horizontal"))
			sens_deplacement_auto = "horizontal";
		
		if (caractere_clavier.contentEquals("deplacement_vertical"))
			sens_deplacement_auto = "vertical";
		
		if (caractere_clavier.contentEquals("lettre"))
			sens_deplacement_auto = "lettre";
		
		PositionementVoyantClavier();
		// The grid is saved on every key, mode keys and the down arrow included. The status is
		// recomputed here, so the check below already sees a grid completed by this very tap.
		EnregistrementGrilleUtilisateur(); //Enregistre l'état de la grille
		// The click sound plays even for keys that changed nothing, as long as sounds are enabled.
		playSound(R.raw.bip);
		
		// A finished grid turns every later tap into fleche_bas, so the congratulation plays once,
		// on the tap whose letter completes the grid.
		if (status_grille.contentEquals("terminee") && caractere_clavier.contentEquals("fleche_bas") == false) {
			playSound(R.raw.bravo);
			MessageBox("Félicitation vous avez remplit toute la grille.", "Bravo");
		} 
	}

	/**
	 * Acts only when the flag says the keyboard is shown. This keeps repeated hides cheap, but the
	 * flag must stay in step with the real visibility.
	 */
	private void HideClavier() {
		if (clavier_visible) {
			claviervolant.setVisibility(View.INVISIBLE);
			voyant_clavier.setVisibility(View.INVISIBLE);
			clavier_visible = false;
		}
	}
	
	/**
	 * Shows the keyboard and its mode indicator together and records the state.
	 */
	private void ShowClavier() {
		if (clavier_visible == false) {
			claviervolant.setVisibility(View.VISIBLE);
			voyant_clavier.setVisibility(View.VISIBLE);
			clavier_visible = true;
		}
	}
	
	/**
	 * Hides the clue box and its text together; the two are never shown separately.
	 */
	private void HideBoiteDefinitions() {
		if (boite_definitions_visible) {
			boite_definitions.setVisibility(View.INVISIBLE);
			textview_def_du_haut.setVisibility(View.INVISIBLE);
			boite_definitions_visible = false;
		}
	}
	
	/**
	 * Shows the clue box and its text together. The text was already filled and placed by
	 * GetDefinition.
	 */
	private void ShowBoiteDefinitions() {
		if (boite_definitions_visible == false) {
			boite_definitions.setVisibility(View.VISIBLE);
			textview_def_du_haut.setVisibility(View.VISIBLE);
			boite_definitions_visible = true;
		}
	}
	
	/**
	 * Hides the clue box when the user taps it; nothing else changes.
	 */
	private void OnClickBoiteDefinitions() {
		HideBoiteDefinitions();
	}
	
	/**
	 * Recolours the whole grid: empty cells and correct letters in black, any other text in red. A
	 * black cell's tab never equals its '#', so those cells take the red branch as well. Nothing
	 * changes once the grid is finished.
	 */
	private void MarquerCasesFausses() {
		if (status_grille.contentEquals("terminee") == false) {
			for (int i = 1; i < 14; i++) {
				for (int j = 1; j < 11; j++) {
					// A blank cell is not counted as wrong, so an unfinished but correct grid
					// shows no red.
					if (LectureGrille(i, j).contentEquals(" "))
					{
						SetCouleurCase(i, j, Color.BLACK);
					}
					else if ((LectureGrille(i, j).contentEquals(String.valueOf(table_grille[i][j])) == false))
					{
						// The letter differs from table_grille at the same position, so it is
						// marked wrong.
						SetCouleurCase(i, j, Color.RED);
					}
					else
					{
						SetCouleurCase(i, j, Color.BLACK);
					}
				}
			}
		}
	}
	
	/**
	 * Turns every cell black again when marking is switched off. Like the other editing actions,
	 * it is skipped for a finished grid.
	 */
	private void NePlusMarquerCasesFausses() {
		if (status_grille.contentEquals("terminee") == false) {
			for (int i = 1; i < 14; i++) {
				for (int j = 1; j < 11; j++) {
					SetCouleurCase(i, j, Color.BLACK);
				}
			}
		}
	}
	
	/**
	 * Maps a key row (1..4) and column (1..10) to a key name. Row 1 holds the three movement
	 * modes. Rows 2 to 4 hold the letters in AZERTY order, with the down arrow at the left of row
	 * 4 and erase at its right. Any other pair returns "", which OnClickClavierVolant ignores
	 * apart from saving and the click.
	 */
	private String GetCaracClavier(int ligne, int colone) {
		String ret = "";
		
		if (ligne == 1)
		{
			// The top row is split into zones: columns 1 to 4 select horizontal, 5 and 6 select
			// lettre, and 7 to 10 select vertical. The indicator fractions in
			// PositionementVoyantClavier point into these same zones.
			if (colone == 1)
				ret = "deplacement_horizontal";
			else if (colone == 2)
				ret = "deplacement_horizontal";
			else if (colone == 3)
				ret = "deplacement_horizontal";
			else if (colone == 4)
				ret = "deplacement_horizontal";
			else if (colone == 5)
				ret = "lettre";
			else if (colone == 6)
				ret = "lettre";
			else if (colone == 7)
				ret = "deplacement_vertical";
			else if (colone == 8)
				ret = "deplacement_vertical";
			else if (colone == 9)
				ret = "deplacement_vertical";
			else if (colone == 10)
				ret = "deplacement_vertical";
			return ret;
		}
		
		// Row 2 is the top letter row; column 6 gives "Y".
		if (ligne == 2)
		{
			if (colone == 1)
				ret = "A";
			else if (colone == 2)
				ret = "Z";
			else if (colone == 3)
				ret = "E";
			else if (colone == 4)
				ret = "R";
			else if (colone == 5)
				ret = "T";
			else if (colone == 6)
				ret = "Y";
			else if (colone == 7)
				ret = "U";
			else if (colone == 8)
				ret = "I";
			else if (colone == 9)
				ret = "O";
			else if (colone == 10)
				ret = "P";
			return ret;
		}
		
		if (ligne == 3)
		{
			if (colone == 1)
				ret = "Q";
			else if (colone == 2)
				ret = "S";
			else if (colone == 3)
				ret = "D";
			else if (colone == 4)
				ret = "F";
			else if (colone == 5)
				ret = "G";
			else if (colone == 6)
				ret = "H";
			else if (colone == 7)
				ret = "J";
			else if (colone == 8)
				ret = "K";
			else if (colone == 9)
				ret = "L";
			else if (colone == 10)
				ret = "M";
			return ret;
		}
		
		// Row 4 holds the last six letters between two double-width keys. Together with rows 2 and
		// 3 that makes 26 letter keys.
		if (ligne == 4)
		{
			if (colone == 1)
				ret = "fleche_bas";
			else if (colone == 2)
				ret = "fleche_bas";
			else if (colone == 3)
				ret = "W";
			else if (colone == 4)
				ret = "X";
			else if (colone == 5)
				ret = "C";
			else if (colone == 6)
				ret = "V";
			else if (colone == 7)
				ret = "B";
			else if (colone == 8)
				ret = "N";
			else if (colone == 9)
				ret = "effacer";
			else if (colone == 10)
				ret = "effacer";
			return ret;
		}
		
		// A row outside 1..4 falls through to the empty string.
		return ret;
	}

	/**
	 * Returns the text of cell (ligne, colone): "\t" for a black or header cell, " " for an empty
	 * cell, otherwise a letter. Pairs outside 1..13 and 1..10 match no branch and return "".
	 */
	private String LectureGrille(int ligne, int colone) {
		String ret = "";
		
		// Dispatch is by column first, then by row. Each branch reads one named field and returns
		// at once.
		if (colone == 1)
		{
			if (ligne == 1)
			{
				ret = textl01c01.getText().toString();
				return ret;
			}
			else if (ligne == 2)
			{
				ret = textl02c01.getText().toString();
				return ret;
			}
			else if (ligne == 3)
			{
				ret = textl03c01.getText().toString();
				return ret;
			}
			else if (ligne == 4)
			{
				ret = textl04c01.getText().toString();
				return ret;
			}
			else if (ligne == 5)
			{
				ret = textl05c01.getText().toString();
				return ret;
			}
			else if (ligne == 6)
			{
				ret = textl06c01.getText().toString();
				return ret;
			}
			else if (ligne == 7)
			{
				ret = textl07c01.getText().toString();
				return ret;
			}
			else if (ligne == 8)
			{
				ret = textl08c01.getText().toString();
				return ret;
			}
			else if (ligne == 9)
			{
				ret = textl09c01.getText().toString();
				return ret;
			}
			else if (ligne == 10)
			{
				ret = textl10c01.getText().toString();
				return ret;
			}
			else if (ligne == 11)
			{
				ret = textl11c01.getText().toString();
				return ret;
			}
			else if (ligne == 12)
			{
				ret = textl12c01.getText().toString();
				return ret;
			}
			else if (ligne == 13)
			{
				ret = textl13c01.getText().toString();
				return ret;
			}
		}
		
		// Same dispatch for column 2; the layout is identical for columns 3 to 9.
		if (colone == 2)
		{
			if (ligne == 1)
			{
				ret = textl01c02.getText().toString();
				return ret;
			}
			else if (ligne == 2)
			{
				ret = textl02c02.getText().toString();
				return ret;
			}
			else if (ligne == 3)
			{
				ret = textl03c02.getText().toString();
				return ret;
			}
			else if (ligne == 4)
			{
				ret = textl04c02.getText().toString();
				return ret;
			}
			else if (ligne == 5)
			{
				ret = textl05c02.getText().toString();
				return ret;
			}
			else if (ligne == 6)
			{
				ret = textl06c02.getText().toString();
				return ret;
			}
			else if (ligne == 7)
			{
				ret = textl07c02.getText().toString();
				return ret;
			}
			else if (ligne == 8)
			{
				ret = textl08c02.getText().toString();
				return ret;
			}
			else if (ligne == 9)
			{
				ret = textl09c02.getText().toString();
				return ret;
			}
			else if (ligne == 10)
			{
				ret = textl10c02.getText().toString();
				return ret;
			}
			else if (ligne == 11)
			{
				ret = textl11c02.getText().toString();
				return ret;
			}
			else if (ligne == 12)
			{
				ret = textl12c02.getText().toString();
				return ret;
			}
			else if (ligne == 13)
			{
				ret = textl13c02.getText().toString();
				return ret;
			}
		}
		
		if (colone == 3)
		{
			if (ligne == 1)
			{
				ret = textl01c03.getText().toString();
				return ret;
			}
			else if (ligne == 2)
			{
				ret = textl02c03.getText().toString();
				return ret;
			}
			else if (ligne == 3)
			{
				ret = textl03c03.getText().toString();
				return ret;
			}
			else if (ligne == 4)
			{
				ret = textl04c03.getText().toString();
				return ret;
			}
			else if (ligne == 5)
			{
				ret = textl05c03.getText().toString();
				return ret;
			}
			else if (ligne == 6)
			{
				ret = textl06c03.getText().toString();
				return ret;
			}
			else if (ligne == 7)
			{
				ret = textl07c03.getText().toString();
				return ret;
			}
			else if (ligne == 8)
			{
				ret = textl08c03.getText().toString();
				return ret;
			}
			else if (ligne == 9)
			{
				ret = textl09c03.getText().toString();
				return ret;
			}
			else if (ligne == 10)
			{
				ret = textl10c03.getText().toString();
				return ret;
			}
			else if (ligne == 11)
			{
				ret = textl11c03.getText().toString();
				return ret;
			}
			else if (ligne == 12)
			{
				ret = textl12c03.getText().toString();
				return ret;
			}
			else if (ligne == 13)
			{
				ret = textl13c03.getText().toString();
				return ret;
			}
		}
		
		if (colone == 4)
		{
			if (ligne == 1)
			{
				ret = textl01c04.getText().toString();
				return ret;
			}
			else if (ligne == 2)
			{
				ret = textl02c04.getText().toString();
				return ret;
			}
			else if (ligne == 3)
			{
				ret = textl03c04.getText().toString();
				return ret;
			}
			else if (ligne == 4)
			{
				ret = textl04c04.getText().toString();
				return ret;
			}
			else if (ligne == 5)
			{
				ret = textl05c04.getText().toString();
				return ret;
			}
			else if (ligne == 6)
			{
				ret = textl06c04.getText().toString();
				return ret;
			}
			else if (ligne == 7)
			{
				ret = textl07c04.getText().toString();
				return ret;
			}
			else if (ligne == 8)
			{
				ret = textl08c04.getText().toString();
				return ret;
			}
			else if (ligne == 9)
			{
				ret = textl09c04.getText().toString();
				return ret;
			}
			else if (ligne == 10)
			{
				ret = textl10c04.getText().toString();
				return ret;
			}
			else if (ligne == 11)
			{
				ret = textl11c04.getText().toString();
				return ret;
			}
			else if (ligne == 12)
			{
				ret = textl12c04.getText().toString();
				return ret;
			}
			else if (ligne == 13)
			{
				ret = textl13c04.getText().toString();
				return ret;
			}
		}
		
		if (colone == 5)
		{
			if (ligne == 1)
			{
				ret = textl01c05.getText().toString();
				return ret;
			}
			else if (ligne == 2)
			{
				ret = textl02c05.getText().toString();
				return ret;
			}
			else if (ligne == 3)
			{
				ret = textl03c05.getText().toString();
				return ret;
			}
			else if (ligne == 4)
			{
				ret = textl04c05.getText().toString();
				return ret;
			}
			else if (ligne == 5)
			{
				ret = textl05c05.getText().toString();
				return ret;
			}
			else if (ligne == 6)
			{
				ret = textl06c05.getText().toString();
				return ret;
			}
			else if (ligne == 7)
			{
				ret = textl07c05.getText().toString();
				return ret;
			}
			else if (ligne == 8)
			{
				ret = textl08c05.getText().toString();
				return ret;
			}
			else if (ligne == 9)
			{
				ret = textl09c05.getText().toString();
				return ret;
			}
			else if (ligne == 10)
			{
				ret = textl10c05.getText().toString();
				return ret;
			}
			else if (ligne == 11)
			{
				ret = textl11c05.getText().toString();
				return ret;
			}
			else if (ligne == 12)
			{
				ret = textl12c05.getText().toString();
				return ret;
			}
			else if (ligne == 13)
			{
				ret = textl13c05.getText().toString();
				return ret;
			}
		}
		
		if (colone == 6)
		{
			if (ligne == 1)
			{
				ret = textl01c06.getText().toString();
				return ret;
			}
			else if (ligne == 2)
			{
				ret = textl02c06.getText().toString();
				return ret;
			}
			else if (ligne == 3)
			{
				ret = textl03c06.getText().toString();
				return ret;
			}
			else if (ligne == 4)
			{
				ret = textl04c06.getText().toString();
				return ret;
			}
			else if (ligne == 5)
			{
				ret = textl05c06.getText().toString();
				return ret;
			}
			else if (ligne == 6)
			{
				ret = textl06c06.getText().toString();
				return ret;
			}
			else if (ligne == 7)
			{
				ret = textl07c06.getText().toString();
				return ret;
			}
			else if (ligne == 8)
			{
				ret = textl08c06.getText().toString();
				return ret;
			}
			else if (ligne == 9)
			{
				ret = textl09c06.getText().toString();
				return ret;
			}
			else if (ligne == 10)
			{
				ret = textl10c06.getText().toString();
				return ret;
			}
			else if (ligne == 11)
			{
				ret = textl11c06.getText().toString();
				return ret;
			}
			else if (ligne == 12)
			{
				ret = textl12c06.getText().toString();
				return ret;
			}
			else if (ligne == 13)
			{
				ret = textl13c06.getText().toString();
				return ret;
			}
		}
		
		if (colone == 7)
		{
			if (ligne == 1)
			{
				ret = textl01c07.getText().toString();
				return ret;
			}
			else if (ligne == 2)
			{
				ret = textl02c07.getText().toString();
				return ret;
			}
			else if (ligne == 3)
			{
				ret = textl03c07.getText().toString();
				return ret;
			}
			else if (ligne == 4)
			{
				ret = textl04c07.getText().toString();
				return ret;
			}
			else if (ligne == 5)
			{
				ret = textl05c07.getText().toString();
				return ret;
			}
			else if (ligne == 6)
			{
				ret = textl06c07.getText().toString();
				return ret;
			}
			else if (ligne == 7)
			{
				ret = textl07c07.getText().toString();
				return ret;
			}
			else if (ligne == 8)
			{
				ret = textl08c07.getText().toString();
				return ret;
			}
			else if (ligne == 9)
			{
				ret = textl09c07.getText().toString();
				return ret;
			}
			else if (ligne == 10)
			{
				ret = textl10c07.getText().toString();
				return ret;
			}
			else if (ligne == 11)
			{
				ret = textl11c07.getText().toString();
				return ret;
			}
			else if (ligne == 12)
			{
				ret = textl12c07.getText().toString();
				return ret;
			}
			else if (ligne == 13)
			{
				ret = textl13c07.getText().toString();
				return ret;
			}
		}
		
		if (colone == 8)
		{
			if (ligne == 1)
			{
				ret = textl01c08.getText().toString();
				return ret;
			}
			else if (ligne == 2)
			{
				ret = textl02c08.getText().toString();
				return ret;
			}
			else if (ligne == 3)
			{
				ret = textl03c08.getText().toString();
				return ret;
			}
			else if (ligne == 4)
			{
				ret = textl04c08.getText().toString();
				return ret;
			}
			else if (ligne == 5)
			{
				ret = textl05c08.getText().toString();
				return ret;
			}
			else if (ligne == 6)
			{
				ret = textl06c08.getText().toString();
				return ret;
			}
			else if (ligne == 7)
			{
				ret = textl07c08.getText().toString();
				return ret;
			}
			else if (ligne == 8)
			{
				ret = textl08c08.getText().toString();
				return ret;
			}
			else if (ligne == 9)
			{
				ret = textl09c08.getText().toString();
				return ret;
			}
			else if (ligne == 10)
			{
				ret = textl10c08.getText().toString();
				return ret;
			}
			else if (ligne == 11)
			{
				ret = textl11c08.getText().toString();
				return ret;
			}
			else if (ligne == 12)
			{
				ret = textl12c08.getText().toString();
				return ret;
			}
			else if (ligne == 13)
			{
				ret = textl13c08.getText().toString();
				return ret;
			}
		}
		
		if (colone == 9)
		{
			if (ligne == 1)
			{
				ret = textl01c09.getText().toString();
				return ret;
			}
			else if (ligne == 2)
			{
				ret = textl02c09.getText().toString();
				return ret;
			}
			else if (ligne == 3)
			{
				ret = textl03c09.getText().toString();
				return ret;
			}
			else if (ligne == 4)
			{
				ret = textl04c09.getText().toString();
				return ret;
			}
			else if (ligne == 5)
			{
				ret = textl05c09.getText().toString();
				return ret;
			}
			else if (ligne == 6)
			{
				ret = textl06c09.getText().toString();
				return ret;
			}
			else if (ligne == 7)
			{
				ret = textl07c09.getText().toString();
				return ret;
			}
			else if (ligne == 8)
			{
				ret = textl08c09.getText().toString();
				return ret;
			}
			else if (ligne == 9)
			{
				ret = textl09c09.getText().toString();
				return ret;
			}
			else if (ligne == 10)
			{
				ret = textl10c09.getText().toString();
				return ret;
			}
			else if (ligne == 11)
			{
				ret = textl11c09.getText().toString();
				return ret;
			}
			else if (ligne == 12)
			{
				ret = textl12c09.getText().toString();
				return ret;
			}
			else if (ligne == 13)
			{
				ret = textl13c09.getText().toString();
				return ret;
			}
		}
		
		// The column 10 branch stores the text in ret and reaches the final return, which gives
		// the same result as returning inside the branch.
		if (colone == 10)
		{
			if (ligne == 1)
			{
				ret = textl01c10.getText().toString();
			}
			else if (ligne == 2)
			{
				ret = textl02c10.getText().toString();
			}
			else if (ligne == 3)
			{
				ret = textl03c10.getText().toString();
			}
			else if (ligne == 4)
			{
				ret = textl04c10.getText().toString();
			}
			else if (ligne == 5)
			{
				ret = textl05c10.getText().toString();
			}
			else if (ligne == 6)
			{
				ret = textl06c10.getText().toString();
			}
			else if (ligne == 7)
			{
				ret = textl07c10.getText().toString();
			}
			else if (ligne == 8)
			{
				ret = textl08c10.getText().toString();
			}
			else if (ligne == 9)
			{
				ret = textl09c10.getText().toString();
			}
			else if (ligne == 10)
			{
				ret = textl10c10.getText().toString();
			}
			else if (ligne == 11)
			{
				ret = textl11c10.getText().toString();
			}
			else if (ligne == 12)
			{
				ret = textl12c10.getText().toString();
			}
			else if (ligne == 13)
			{
				ret = textl13c10.getText().toString();
			}
		}
		
		return ret;
	}
	
	/**
	 * Writes lettre into cell (ligne, colone) unless the cell currently shows a tab, which makes
	 * black cells permanent once ChargementGrille has set them. After a write it recolours the
	 * whole grid when error marking is on, so a new letter is judged at once.
	 */
	private void EcritureGrille(int ligne, int colone, String lettre) {
		
		// Every write path depends on this check: restoring, erasing and typing all call this
		// method, and it is what protects black cells.
		if ((LectureGrille(ligne, colone).contentEquals("\t")) == false) {
		
			// The row tests are separate ifs rather than else-ifs. Only one can match, so the
			// outcome is the same.
			if (colone == 1)
			{
				if (ligne == 1)
				{
					textl01c01.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c01.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c01.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c01.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c01.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c01.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c01.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c01.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c01.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c01.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c01.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c01.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c01.setText(lettre);
				}
			}
			
			if (colone == 2)
			{
				if (ligne == 1)
				{
					textl01c02.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c02.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c02.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c02.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c02.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c02.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c02.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c02.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c02.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c02.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c02.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c02.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c02.setText(lettre);
				}
			}
			
			if (colone == 3)
			{
				if (ligne == 1)
				{
					textl01c03.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c03.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c03.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c03.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c03.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c03.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c03.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c03.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c03.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c03.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c03.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c03.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c03.setText(lettre);
				}
			}
			
			if (colone == 4)
			{
				if (ligne == 1)
				{
					textl01c04.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c04.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c04.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c04.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c04.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c04.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c04.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c04.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c04.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c04.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c04.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c04.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c04.setText(lettre);
				}
			}
			
			if (colone == 5)
			{
				if (ligne == 1)
				{
					textl01c05.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c05.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c05.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c05.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c05.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c05.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c05.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c05.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c05.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c05.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c05.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c05.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c05.setText(lettre);
				}
			}
			
			if (colone == 6)
			{
				if (ligne == 1)
				{
					textl01c06.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c06.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c06.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c06.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c06.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c06.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c06.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c06.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c06.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c06.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c06.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c06.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c06.setText(lettre);
				}
			}
			
			if (colone == 7)
			{
				if (ligne == 1)
				{
					textl01c07.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c07.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c07.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c07.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c07.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c07.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c07.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c07.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c07.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c07.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c07.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c07.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c07.setText(lettre);
				}
			}
			
			if (colone == 8)
			{
				if (ligne == 1)
				{
					textl01c08.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c08.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c08.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c08.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c08.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c08.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c08.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c08.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c08.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c08.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c08.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c08.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c08.setText(lettre);
				}
			}
			
			if (colone == 9)
			{
				if (ligne == 1)
				{
					textl01c09.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c09.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c09.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c09.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c09.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c09.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c09.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c09.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c09.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c09.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c09.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c09.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c09.setText(lettre);
				}
			}
			
			// Column 10 is the last grid column; a colone of 11 or more matches no block and the
			// call writes nothing.
			if (colone == 10)
			{
				if (ligne == 1)
				{
					textl01c10.setText(lettre);
				}
				if (ligne == 2)
				{
					textl02c10.setText(lettre);
				}
				if (ligne == 3)
				{
					textl03c10.setText(lettre);
				}
				if (ligne == 4)
				{
					textl04c10.setText(lettre);
				}
				if (ligne == 5)
				{
					textl05c10.setText(lettre);
				}
				if (ligne == 6)
				{
					textl06c10.setText(lettre);
				}
				if (ligne == 7)
				{
					textl07c10.setText(lettre);
				}
				if (ligne == 8)
				{
					textl08c10.setText(lettre);
				}
				if (ligne == 9)
				{
					textl09c10.setText(lettre);
				}
				if (ligne == 10)
				{
					textl10c10.setText(lettre);
				}
				if (ligne == 11)
				{
					textl11c10.setText(lettre);
				}
				if (ligne == 12)
				{
					textl12c10.setText(lettre);
				}
				if (ligne == 13)
				{
					textl13c10.setText(lettre);
				}
			}
			
			// Marking is redone for the whole grid rather than just this cell. Erasing a wrong
			// letter therefore also turns that cell back to black.
			if (marquer_case_fausses)
			{
				MarquerCasesFausses();
			}
		}
	}

	/**
	 * Sets the text colour of one cell. Pairs outside the grid match no branch and change nothing.
	 */
	private void SetCouleurCase(int ligne, int colone, int couleur) {
		
		// Dispatch by column, then row, mirroring LectureGrille and EcritureGrille.
		if (colone == 1)
		{
			if (ligne == 1)
			{
				textl01c01.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c01.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c01.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c01.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c01.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c01.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c01.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c01.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c01.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c01.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c01.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c01.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c01.setTextColor(couleur);
			}
		}
		
		if (colone == 2)
		{
			if (ligne == 1)
			{
				textl01c02.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c02.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c02.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c02.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c02.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c02.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c02.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c02.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c02.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c02.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c02.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c02.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c02.setTextColor(couleur);
			}
		}
		
		if (colone == 3)
		{
			if (ligne == 1)
			{
				textl01c03.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c03.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c03.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c03.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c03.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c03.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c03.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c03.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c03.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c03.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c03.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c03.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c03.setTextColor(couleur);
			}
		}
		
		if (colone == 4)
		{
			if (ligne == 1)
			{
				textl01c04.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c04.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c04.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c04.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c04.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c04.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c04.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c04.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c04.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c04.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c04.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c04.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c04.setTextColor(couleur);
			}
		}
		
		if (colone == 5)
		{
			if (ligne == 1)
			{
				textl01c05.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c05.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c05.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c05.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c05.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c05.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c05.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c05.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c05.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c05.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c05.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c05.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c05.setTextColor(couleur);
			}
		}
		
		if (colone == 6)
		{
			if (ligne == 1)
			{
				textl01c06.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c06.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c06.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c06.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c06.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c06.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c06.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c06.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c06.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c06.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c06.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c06.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c06.setTextColor(couleur);
			}
		}
		
		if (colone == 7)
		{
			if (ligne == 1)
			{
				textl01c07.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c07.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c07.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c07.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c07.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c07.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c07.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c07.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c07.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c07.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c07.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c07.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c07.setTextColor(couleur);
			}
		}
		
		if (colone == 8)
		{
			if (ligne == 1)
			{
				textl01c08.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c08.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c08.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c08.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c08.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c08.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c08.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c08.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c08.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c08.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c08.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c08.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c08.setTextColor(couleur);
			}
		}
		
		if (colone == 9)
		{
			if (ligne == 1)
			{
				textl01c09.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c09.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c09.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c09.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c09.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c09.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c09.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c09.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c09.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c09.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c09.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c09.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c09.setTextColor(couleur);
			}
		}
		
		if (colone == 10)
		{
			if (ligne == 1)
			{
				textl01c10.setTextColor(couleur);
			}
			if (ligne == 2)
			{
				textl02c10.setTextColor(couleur);
			}
			if (ligne == 3)
			{
				textl03c10.setTextColor(couleur);
			}
			if (ligne == 4)
			{
				textl04c10.setTextColor(couleur);
			}
			if (ligne == 5)
			{
				textl05c10.setTextColor(couleur);
			}
			if (ligne == 6)
			{
				textl06c10.setTextColor(couleur);
			}
			if (ligne == 7)
			{
				textl07c10.setTextColor(couleur);
			}
			if (ligne == 8)
			{
				textl08c10.setTextColor(couleur);
			}
			if (ligne == 9)
			{
				textl09c10.setTextColor(couleur);
			}
			if (ligne == 10)
			{
				textl10c10.setTextColor(couleur);
			}
			if (ligne == 11)
			{
				textl11c10.setTextColor(couleur);
			}
			if (ligne == 12)
			{
				textl12c10.setTextColor(couleur);
			}
			if (ligne == 13)
			{
				textl13c10.setTextColor(couleur);
			}
		}
	}
	
	//Ecriture dans un fichier privée
	private void EcritureFichier(String nomFichier, String monText) {
		// Writes monText as the whole content of nomFichier in the app's private "ToutMesFichiers"
		// directory, replacing what was there. Any failure is printed and swallowed, so callers
		// cannot tell whether the save happened.
		try {
			// getDir creates the directory if needed and keeps it private to the app.
			// LectureFichier uses the same name, so reads find what is written here.
			File dir = this.getDir("ToutMesFichiers", MODE_PRIVATE);
			File newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier);
			// createNewFile does nothing if the file exists. Opening a FileOutputStream below
			// truncates it, so old content never survives a write.
			newfile.createNewFile();
			BufferedWriter writer = null;
	        try
	        {
	            // The text is encoded with the platform's default charset, which is also what
	            // LectureFichier decodes with.
	            writer = new BufferedWriter( new OutputStreamWriter(new FileOutputStream(newfile)));
	            writer.write(monText);
	        }
	        catch (Exception e) {e.printStackTrace();}
	        finally
	        {
	            //Fermeture du writer
	            try
	            {
	                // Closing in finally releases the file even when write fails. Closing the
	                // BufferedWriter also flushes the text to disk.
	                if(writer != null)
	                    writer.close();
	            }
	            catch(IOException e) {e.printStackTrace();}
	        }
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	//Lecture dans un fichier privé
	private String LectureFichier(String nomFichier) {
		//Lecture
		File dir = this.getDir("ToutMesFichiers", MODE_PRIVATE);
		// Reads the whole file and joins its lines without separators. readLine drops line breaks,
		// so a single-line file comes back exactly. If the file is missing or unreadable, the
		// exception is printed and "" is returned, which callers treat as no saved data or options
		// off.
		File newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier);
		String monText = "";
		BufferedReader input = null;
	      //Ouverture du reader
	      try
	      {
	        // Opening throws for a missing file, which jumps to the catch with monText still "".
	        input = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
	        StringBuffer buffer = new StringBuffer();
	        String line = "";
	        // All lines are appended in order. The grid and status files are written as one line,
	        // so they round-trip unchanged.
	        while ((line = input.readLine()) != null)
	          buffer.append(line);

	        monText = buffer.toString();
	      }
	      catch (Exception e) { e.printStackTrace();}
	      finally
	      {
	        //Fermeture du reader.
	        try
	        {
	          // The reader is closed whether reading succeeded or not.
	          if(input != null)
	            input.close();
	        }
	        catch(IOException e) {e.printStackTrace();}
	      }
	    
		return monText;
	}
	
	/**
	 * Reloads the settings before each sound, so the option takes effect at once. The previous
	 * player is stopped and released first, so at most one sound plays at a time.
	 */
	private void playSound(int resId) {
		LectureParametrecConfig();
		//Si l'utilisateur a choisi de jouer les sons
		if (sons)
		{
			// A new sound cuts off the one still playing, for example a click interrupting the
			// opening sound.
			if (mPlayer != null) {
		    	mPlayer.stop();
		    	mPlayer.release();
		    }
			
		    // The player reference stays set after playback, so the next call or onDestroy can
		    // release it.
		    mPlayer = MediaPlayer.create(this, resId);
		    mPlayer.start();
		}
	}
	
	// Timer
	public void StartTimer(long time_initial, long time_repet)
	{
		// When time_repet is 0, the timer runs once after time_initial milliseconds; any other
		// value repeats it every time_repet milliseconds. Each call replaces myTimer with a new
		// Timer, and onDestroy cancels only the latest one.
		myTimer = new Timer();
		
		// onCreate passes 0 here, so the start-up runs a single time, 3 seconds after creation.
		if (time_repet == 0)
		{
			//Lance un timer non répétitif
			myTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					OnTimer();
				}
			}, time_initial);
		}
		else
		{
			//Lance un timer répétitif
			myTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					OnTimer();
				}
			}, time_initial, time_repet);
		} 
	}
	
	/**
	 * Runs on the Timer's own thread, where views must not be touched. It therefore hands
	 * InitialisationGrille to handler1, which runs it on the main thread.
	 */
	private void OnTimer() {
		    // post a runnable to the handler
		    handler1.post(new Runnable() {
		        @Override
		        public void run() {
		        	InitialisationGrille();
		        }
		    });
	}
	
	/**
	 * The start-up reached by the 3 second timer, identical to the first press of button 5. It
	 * sets the button label, plays the opening sound, lays out and loads the cells, shows the grid
	 * image and reports a finished grid.
	 */
	private void InitialisationGrille() {
		// If a grid tap or button 5 already laid out the grid, the flag is set and the timer's run
		// does nothing.
		if (grille_initialisee == false)
		{
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee = true;
			// 0 is View.VISIBLE. The grid image becomes visible only after MiseEnPage has placed
			// and filled the cells over it.
			grille.setVisibility(0);
			if (status_grille.contentEquals("terminee"))
			{
				MessageBox("Cette grille est terminée.", "Grille pleine");
			}
		}
	}
}

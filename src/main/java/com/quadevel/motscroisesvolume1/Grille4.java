/*
 * Runs one crossword screen: a grid of 13 rows by 10 columns of TextViews laid over an image,
 * where row 1 and column 1 hold the clue headers and the other cells take letters typed on a
 * floating on-screen keyboard. The solution string is expanded into table_grille. The cells are
 * sized and filled only once the views have dimensions, which happens after a 3-second timer, a
 * button press or a first touch, and any saved progress is then reloaded from app-private files.
 * Each key press writes into the last touched cell and may advance along a row or column. It then
 * saves the grid and a status file at once, and the status becomes "terminee" when every white
 * cell matches the solution, after which keys only hide the keyboard. Menu items turn red marking
 * of wrong letters on and off, erase wrong letters, or fill in the solution.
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
 * Keeps two views of the puzzle. table_grille holds the solution, while the 130 TextViews are the
 * only record of what the player has typed. So every read, save, comparison and color change goes
 * through LectureGrille, EcritureGrille and SetCouleurCase, using 1-based row and column numbers.
 */
public class Grille4 extends Activity {
	
	/**
	 * Grid image. GetLigne and GetColone turn touch coordinates on it into a row and column, and
	 * its size and position drive the layout of every cell.
	 */
	ImageView grille;
	/**
	 * Background image for the clue text. It moves with the keyboard and is hidden again when
	 * tapped.
	 */
	ImageView boite_definitions;
	/**
	 * Shows the clue for the last touched header cell. GetDefinition sizes it and places it inside
	 * the clue box.
	 */
	TextView textview_def_du_haut;
	
	
	/**
	 * On-screen keyboard image. GetCaracClavier reads it as 4 rows by 10 columns of touch zones,
	 * and it is moved to sit below the touched row.
	 */
	ImageView claviervolant;
	/**
	 * Small marker drawn over the keyboard; its horizontal position shows the current advance
	 * mode.
	 */
	ImageView voyant_clavier;
	/**
	 * Volume number. It names the shared settings file "12054.ini" and, together with num_grille,
	 * the save files of this grid.
	 */
	String num_volume = "12054";
	String num_grille = "4";
	/**
	 * Starts the grid on the first press and opens the Plus screen on later presses; its label
	 * changes when the grid is shown.
	 */
	Button bouton5;
	
	/**
	 * One TextView per cell, named by row (l01 to l13) and then column (c01 to c10). Each holds a
	 * tab for a black square, a space for an empty white square, or one typed capital letter; row
	 * 1 and column 1 are the clue headers.
	 */
	TextView textl01c01, textl01c02, textl01c03, textl01c04, textl01c05, textl01c06, textl01c07, textl01c08, textl01c09, textl01c10;
	TextView textl02c01, textl02c02, textl02c03, textl02c04, textl02c05, textl02c06, textl02c07, textl02c08, textl02c09, textl02c10;
	TextView textl03c01, textl03c02, textl03c03, textl03c04, textl03c05, textl03c06, textl03c07, textl03c08, textl03c09, textl03c10;
	TextView textl04c01, textl04c02, textl04c03, textl04c04, textl04c05, textl04c06, textl04c07, textl04c08, textl04c09, textl04c10;
	TextView textl05c01, textl05c02, textl05c03, textl05c04, textl05c05, textl05c06, textl05c07, textl05c08, textl05c09, textl05c10;
	TextView textl06c01, textl06c02, textl06c03, textl06c04, textl06c05, textl06c06, textl06c07, textl06c08, textl06c09, textl06c10;
	TextView textl07c01, textl07c02, textl07c03, textl07c04, textl07c05, textl07c06, textl07c07, textl07c08, textl07c09, textl07c10;
	TextView textl08c01, textl08c02, textl08c03, textl08c04, textl08c05, textl08c06, textl08c07, textl08c08, textl08c09, textl08c10;
	TextView textl09c01, textl09c02, textl09c03, textl09c04, textl09c05, textl09c06, textl09c07, textl09c08, textl09c09, textl09c10;
	TextView textl10c01, textl10c02, textl10c03, textl10c04, textl10c05, textl10c06, textl10c07, textl10c08, textl10c09, textl10c10;
	TextView textl11c01, textl11c02, textl11c03, textl11c04, textl11c05, textl11c06, textl11c07, textl11c08, textl11c09, textl11c10;
	TextView textl12c01, textl12c02, textl12c03, textl12c04, textl12c05, textl12c06, textl12c07, textl12c08, textl12c09, textl12c10;
	TextView textl13c01, textl13c02, textl13c03, textl13c04, textl13c05, textl13c06, textl13c07, textl13c08, textl13c09, textl13c10;
	
	/**
	 * Solution: 12 rows of 9 characters, each ended by '|', where '#' marks a black square.
	 * ChargementGrille rewrites this field in place, adding a black first row and a black first
	 * column to give the 13 by 10 layout of the TextViews.
	 */
	String contenu_grille = "VACANCIER|A#L#ION#E|LOUPES#C#|I#B####AL|SA#####SE|ELA####EC|#IF#####O|BAR#OCEAN|#SIGNAT#T|S#QI#RAIE|EAU#A#NU#|LHERMITTE|";
	/**
	 * Clues separated by "<br>": the horizontal ones numbered 1 to 12, then a '#', then the
	 * vertical ones numbered 1 to 9. GetDefinitionHor and GetDefinitionVert find an entry by
	 * searching for "n :", so this numbering and the single '#' must be kept.
	 */
	String definitions_grille = "1 : Il est au centre du film.<br>2 : Atome.<br>3 : Michel Such en connaît " +
			"plusieurs sur l'eau.<br>4 : Métal.<br>5 : Possessif. Pronom personnel.<br>6 : Roi " +
			"d'Israël. Enzyme.<br>7 : Arbre.<br>8 : Lieu souvent fréquenté par les personnages. " +
			"Décor du film.<br>9 : Paraphât.<br>10 : Test de mesure. Animal qui cause la " +
			"mort d'un des héros.<br>11 : Ce que le groupe reçoit  dans la scène de la photo. " +
			"Jean-Claude l'est malgré lui.<br>12 : L'un des acteurs du film.<br>#1 : Un sketch " +
			"dans le film. Assaisonnement.<br>2 : Autrement dit. Exclamation. <br>3 : Le film s'en " +
			"inspire. Lieu du tournage.<br>4 : Soldat.<br>5 : Réfute. Indéfini. Partie de la journée.<br>" +
			"6 : Ile grecque.  Il est présent au début du film.<br>7 : A la mode. Demeurant. <br>8 : " +
			"Chacune a son nom mais est difficile à trouver dans les premières scènes." +
			"Université.<br>9 : Note. Metteur en scène  du film.<br>";
	
	/**
	 * Only one sound plays at a time. Each playSound stops and releases the previous player before
	 * creating a new one, and onDestroy releases the last one.
	 */
	private MediaPlayer mPlayer;
	/**
	 * Reads the settings file on every call, so a change made in the Options screen applies to the
	 * next sound. When that file is missing, sons becomes false and nothing plays.
	 */
	private void playSound(int resId) {
		LectureParametrecConfig();
		if (sons) {
			if (mPlayer != null) {mPlayer.stop(); mPlayer.release();}
			mPlayer = MediaPlayer.create(this, resId);
			mPlayer.start();
		}
	}
	
	
	/**
	 * Whether a clue box appears when a header cell is touched. It is reloaded from the settings
	 * file right before it is used.
	 */
	boolean affichage_boite_definition;
	/**
	 * Advance mode after typing. "lettre" stays on the same cell, "horizontal" moves one column
	 * right and "vertical" one row down. Every grid touch resets it to "lettre".
	 */
	String sens_deplacement_auto;
	/**
	 * True when the last touched cell held a tab. Typed letters are then not written, though
	 * auto-advance still moves the cursor.
	 */
	boolean derniere_case_cliquee_est_noire;
	/**
	 * Row of the last touched cell that placed the keyboard. It starts at 0, so the first touch
	 * always moves the keyboard, and vertical mode adds one to it to follow the cursor down.
	 */
	int memo_position_clavier;
	
	/**
	 * Solution letters indexed [row][column] from 1. Index 0 in both dimensions is never filled or
	 * read, hence the sizes 14 and 11.
	 */
	char table_grille[][] = new char[14][11];
	/**
	 * Keyboard zone of the last key pressed, row 1 to 4 and column 1 to 10 as computed by
	 * GetLigneClavier and GetColoneClavier.
	 */
	int derniere_ligne_clavier_cliquee;
	int derniere_colone_clavier_cliquee;
	/**
	 * Cursor cell for typed letters. A grid touch sets it, and it advances after each letter in
	 * horizontal or vertical mode.
	 */
	int derniere_ligne_cliquee;
	int derniere_colone_cliquee;
	/**
	 * Display metrics; MiseEnPage uses scaledDensity to convert a pixel size into the sp unit that
	 * setTextSize expects.
	 */
	DisplayMetrics metrics;

	/**
	 * Base name of this grid's save files, "12054_4.txt" and "12054_4.ini". It is built during
	 * field initialisation, which works only because num_volume and num_grille are declared above
	 * it and so are set first.
	 */
	String ref_grille = num_volume + "_" + num_grille;
	/**
	 * Set once the cells have been laid out and filled. It stops MiseEnPage, and with it
	 * ChargementGrille, from running a second time, and it gates the menu actions that change the
	 * grid.
	 */
	boolean grille_initialisee = false;
	/**
	 * Mirrors the keyboard's visibility so ShowClavier and HideClavier can skip calls that would
	 * change nothing.
	 */
	boolean clavier_visible = false;
	boolean boite_definitions_visible = false;
	/**
	 * When true, every write to a cell recolors the whole grid to show wrong letters in red.
	 */
	boolean marquer_case_fausses = false;
	
	/**
	 * Saves the grid as 13 groups of 10 characters, each ended by '|', with '#' for black squares.
	 * It then decides whether the puzzle is finished and writes that status to a separate file. It
	 * is called after every key press, after the solution is shown and after errors are erased.
	 */
	private void EnregistrementGrilleUtilisateur() {
		String ligne = "";
		for (int cpt_ligne=1; cpt_ligne<14; cpt_ligne++) {
			for (int cpt_colone=1; cpt_colone<11; cpt_colone++) {
				String tmp = LectureGrille(cpt_ligne, cpt_colone);
				ligne += tmp;
			}
			// '|' closes each row, so the saved text is 143 characters: 13 rows of 10 cells plus
			// 13 separators.
			ligne += "|";
		}
		// Black cells hold a tab; it is stored as '#' so the saved file uses the same notation as
		// the solution.
		ligne = ligne.replace('\t', '#');
		EcritureFichier(ref_grille + ".txt" , ligne);
		
		// Removing '|' and '#' leaves only the white cells in row order. The player's text still
		// has a space for each empty cell, so any gap or wrong letter makes the strings differ.
		// For example, the player row "#VAC      |" becomes "VAC" followed by six spaces, which
		// never equals "VACANCIER". Stripping both marks also lets the test work whether or not
		// ChargementGrille has already rewritten contenu_grille.
		if (contenu_grille.replace("|", "").replace("#", "").contentEquals(ligne.replace("|", "").replace("#", ""))) {
			status_grille = "terminee";
		} else {
			status_grille = "encours";
		}
		// Rewritten on every save. Once the grid is "terminee", the keyboard, solution and erase
		// paths all stop changing cells, so later saves keep writing "terminee".
		EcritureFichier(ref_grille + ".ini", status_grille);
	}

	/**
	 * Returns the saved grid text, or "" when the file cannot be read. As a side effect it loads
	 * status_grille from the matching .ini file, which is "" when that file is missing.
	 */
	private String LectureGrilleUtilisateur() {
		String contenu_fichier  = LectureFichier(ref_grille + ".txt");
		status_grille = LectureFichier(ref_grille + ".ini");
		return (contenu_fichier);
	}
	
	
	/**
	 * Placeholder only: the first LectureParametrecConfig replaces it with the file's content, or
	 * with "" when the file is absent.
	 */
	String string_de_configuration = "definition=1;sons=1;";
	/**
	 * Holds "terminee", "encours", or "" before any save. The keyboard, solution, erase and
	 * error-marking paths check it and change nothing on a finished grid.
	 */
	String status_grille = "";
	boolean sons = true;
	/**
	 * Sets both display flags by plain substring search in the settings file. For example,
	 * "definition=0;sons=1;" gives no clue box and sound on, while an empty or missing file turns
	 * both off.
	 */
	private void LectureParametrecConfig() {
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
	 * Binds every view, reads the settings, paints all cell text black and registers the touch and
	 * click handlers. It then schedules InitialisationGrille for 3 seconds later. Layout and grid
	 * loading are left out because the views have no size yet at this point.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grille4);
	
		grille = (ImageView) findViewById(R.id.imageView1);
		boite_definitions = (ImageView) findViewById(R.id.imageView5); 
		textview_def_du_haut = (TextView) findViewById(R.id.textViewDef1);
		// MiseEnPage needs the screen metrics later for text sizing.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Loads the clue-box and sound flags before any touch can use them.
		LectureParametrecConfig();
		
		claviervolant = (ImageView) findViewById(R.id.imageView2);
		voyant_clavier = (ImageView) findViewById(R.id.imageView3);
		bouton5 = (Button) findViewById(R.id.button5);
		
		// The 130 cell lookups follow the textViewLxxCyy id pattern. The same 130 names appear in
		// MiseEnPage, LectureGrille, EcritureGrille and SetCouleurCase, so adding or renaming a
		// cell means changing all five places.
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
		
		int cpt_ligne;
		int cpt_colone;
		// Starts every cell with black text, so error marking has a known base color to return to.
		for (cpt_ligne=1; cpt_ligne<14; cpt_ligne++) {
			for (cpt_colone=1; cpt_colone<11; cpt_colone++) {
				SetCouleurCase(cpt_ligne, cpt_colone, Color.BLACK);
			}
		}
		
		sens_deplacement_auto = "lettre";

		// Tapping the clue box only hides it.
		boite_definitions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnClickBoiteDefinitions();
			}
		});
			
		// The button either starts the grid or, once the grid is shown, opens more grids.
		bouton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnButton5();
			}
		});
		
		// Only the finger lift is acted on. Returning true for every event, including ACTION_DOWN,
		// is what makes Android deliver the following ACTION_UP to this listener.
		grille.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) OnClickGrille(v, event);
				return true;
			}
		});
		
		// Same pattern for the keyboard: one key press per finger lift, taken at the lift
		// position.
		claviervolant.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) OnClickClavierVolant(v, event);
				return true;
			}
		});
		
		// One-shot timer. After 3000 ms, OnTimer hands control to the UI thread, which shows and
		// fills the grid unless the button or a touch has already done so.
		if (grille_initialisee == false) StartTimer(3000, 0);
	}
  
	/**
	 * Cancelling the timer stops any further tick, and removing the handler callbacks drops a tick
	 * already posted, so InitialisationGrille cannot run on a destroyed activity. The sound player
	 * is then released.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myTimer != null) myTimer.cancel();
		handler1.removeCallbacksAndMessages(null);
		if (mPlayer != null) {mPlayer.stop(); mPlayer.release();}
	}

	/**
	 * This and the following lifecycle overrides only call the superclass. Progress is written on
	 * each change, not when the screen goes away.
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_grilles, menu);
		return true;
	}

	/**
	 * Dispatches the options menu. Navigation items open other screens. The grid actions (mark
	 * errors, erase errors, show solution) take effect only once the grid is initialised, and
	 * before that they are consumed without effect. Unknown items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret;
		switch (item.getItemId()) {
			case R.menu.menu_grilles:
				ret = true;
				break;
			case R.id.menu_options:
				Intent attr1 = new Intent(this, Options.class);
				startActivity(attr1);
				ret = true;
				break;
			case R.id.menu_aide:
				Intent attr2 = new Intent(this, Aide.class);
				startActivity(attr2);
				ret = true;
				break;
			case R.id.menu_plus:
				Intent attr3 = new Intent(this, Plus.class);
				startActivity(attr3);
				ret = true;
				break;
			// Toggles error marking and relabels the item to offer the opposite action next time.
			case R.id.menu_marquer_erreurs:
				if (grille_initialisee) {
					if (marquer_case_fausses == false) {
						item.setTitle("Masquer les erreurs");
						marquer_case_fausses = true;
					} else {
						item.setTitle("Afficher les erreurs");
						marquer_case_fausses = false;
					}
					ret = true;
					// Applies the new state at once; after that, EcritureGrille keeps the colors
					// current while marking is on.
					if (marquer_case_fausses) {
						MarquerCasesFausses();
					} else {
						NePlusMarquerCasesFausses();
					}
				} else {
					ret = true;
				}
				break;
			// Erasing changes nothing on a finished grid, because EffacerlesErreurs checks the
			// status itself.
			case R.id.menu_effacer_erreurs:
				if (grille_initialisee) {
					EffacerlesErreurs();
					ret = true;
				} else {
					ret = true;
				}
				break;
			case R.id.menu_listemots:
				Intent attr5 = new Intent(this, Listemots.class);
				startActivity(attr5);
				ret = true;
				break;
			// Showing the solution is confirmed first, since it makes the grid "terminee" and
			// locks it against further input.
			case R.id.menu_afficher_solution:
				if (grille_initialisee) {
					new AlertDialog.Builder(this)
							.setTitle("Affichage solution")
							.setMessage("L'affichage de la solution marquera cette grille comme terminée. Vous ne pourrez plus la modifier. Etes-vous sûr de vouloir continuer ?")
							.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// Runs on the UI thread when the user confirms; the negative
									// button just closes the dialog.
									AffichageSolution();
								}
							})
							.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							})
							.setIcon(R.drawable.ic_launcher)
							.show();
					ret = true;
				} else {
					ret = true;
				}
				break;
			default:
				ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	/**
	 * Simple informational dialog whose OK button only dismisses it.
	 */
	public void MessageBox(String message, String titre) {
		new AlertDialog.Builder(this)
				.setTitle(titre)
				.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
	}
	
	/**
	 * Sizes and places each cell TextView over the grid image, then hides the keyboard and loads
	 * the grid. It must run after layout: before that, getWidth and getHeight return 0 and every
	 * cell would get zero size.
	 */
	private void MiseEnPage() {
		float largeur_grille = grille.getWidth();
		float hauteur_grille = grille.getHeight();
		float Y_grille = grille.getY();
		float X_grille = grille.getX();
		
		// Cell size is the image split into 13 rows and 10 columns; a 600 by 650 px image gives
		// cells 60 px wide and 50 px high.
		float hauteur = hauteur_grille/13;
		float largeur = largeur_grille/10;
		// Text size is half a cell width converted to sp. A 600 px wide image with scaledDensity 2
		// gives 600/20/2 = 15 sp, which draws at 30 px.
		float taille_texte = largeur_grille/20/metrics.scaledDensity;
		// Offset applied to both axes and computed from the width alone. A 1020 px wide image gets
		// 0, and a 600 px image gets -(1020-600)/20 = -21 px.
		float decalageX = 0 - ((1020f - largeur_grille)/20); 
		float decalageY = 0 - ((1020f - largeur_grille)/20);
		
		
		// Cell (row r, column c) goes at the image origin plus the offset plus (r-1) cell heights
		// down and (c-1) cell widths across. The same five calls repeat for all 130 cells.
		textl01c01.setY(decalageY + Y_grille + 0*hauteur);
		textl01c01.setX(decalageX + X_grille + 0*largeur);
		textl01c01.setTextSize(taille_texte);
		textl01c01.setHeight((int)hauteur);
		textl01c01.setWidth((int)largeur);
		textl01c02.setY(decalageY + Y_grille + 0*hauteur);
		textl01c02.setX(decalageX + X_grille + 1*largeur);
		textl01c02.setTextSize(taille_texte);
		textl01c02.setHeight((int)hauteur);
		textl01c02.setWidth((int)largeur);
		textl01c03.setY(decalageY + Y_grille + 0*hauteur);
		textl01c03.setX(decalageX + X_grille + 2*largeur);
		textl01c03.setTextSize(taille_texte);
		textl01c03.setHeight((int)hauteur);
		textl01c03.setWidth((int)largeur);
		textl01c04.setY(decalageY + Y_grille + 0*hauteur);
		textl01c04.setX(decalageX + X_grille + 3*largeur);
		textl01c04.setTextSize(taille_texte);
		textl01c04.setHeight((int)hauteur);
		textl01c04.setWidth((int)largeur);
		textl01c05.setY(decalageY + Y_grille + 0*hauteur);
		textl01c05.setX(decalageX + X_grille + 4*largeur);
		textl01c05.setTextSize(taille_texte);
		textl01c05.setHeight((int)hauteur);
		textl01c05.setWidth((int)largeur);
		textl01c06.setY(decalageY + Y_grille + 0*hauteur);
		textl01c06.setX(decalageX + X_grille + 5*largeur);
		textl01c06.setTextSize(taille_texte);
		textl01c06.setHeight((int)hauteur);
		textl01c06.setWidth((int)largeur);
		textl01c07.setY(decalageY + Y_grille + 0*hauteur);
		textl01c07.setX(decalageX + X_grille + 6*largeur);
		textl01c07.setTextSize(taille_texte);
		textl01c07.setHeight((int)hauteur);
		textl01c07.setWidth((int)largeur);
		textl01c08.setY(decalageY + Y_grille + 0*hauteur);
		textl01c08.setX(decalageX + X_grille + 7*largeur);
		textl01c08.setTextSize(taille_texte);
		textl01c08.setHeight((int)hauteur);
		textl01c08.setWidth((int)largeur);
		textl01c09.setY(decalageY + Y_grille + 0*hauteur);
		textl01c09.setX(decalageX + X_grille + 8*largeur);
		textl01c09.setTextSize(taille_texte);
		textl01c09.setHeight((int)hauteur);
		textl01c09.setWidth((int)largeur);
		textl01c10.setY(decalageY + Y_grille + 0*hauteur);
		textl01c10.setX(decalageX + X_grille + 9*largeur);
		textl01c10.setTextSize(taille_texte);
		textl01c10.setHeight((int)hauteur);
		textl01c10.setWidth((int)largeur);
		// Row 2 starts one cell height lower, and each later row adds one more.
		textl02c01.setY(decalageY + Y_grille + 1*hauteur);
		textl02c01.setX(decalageX + X_grille + 0*largeur);
		textl02c01.setTextSize(taille_texte);
		textl02c01.setHeight((int)hauteur);
		textl02c01.setWidth((int)largeur);
		textl02c02.setY(decalageY + Y_grille + 1*hauteur);
		textl02c02.setX(decalageX + X_grille + 1*largeur);
		textl02c02.setTextSize(taille_texte);
		textl02c02.setHeight((int)hauteur);
		textl02c02.setWidth((int)largeur);
		textl02c03.setY(decalageY + Y_grille + 1*hauteur);
		textl02c03.setX(decalageX + X_grille + 2*largeur);
		textl02c03.setTextSize(taille_texte);
		textl02c03.setHeight((int)hauteur);
		textl02c03.setWidth((int)largeur);
		textl02c04.setY(decalageY + Y_grille + 1*hauteur);
		textl02c04.setX(decalageX + X_grille + 3*largeur);
		textl02c04.setTextSize(taille_texte);
		textl02c04.setHeight((int)hauteur);
		textl02c04.setWidth((int)largeur);
		textl02c05.setY(decalageY + Y_grille + 1*hauteur);
		textl02c05.setX(decalageX + X_grille + 4*largeur);
		textl02c05.setTextSize(taille_texte);
		textl02c05.setHeight((int)hauteur);
		textl02c05.setWidth((int)largeur);
		textl02c06.setY(decalageY + Y_grille + 1*hauteur);
		textl02c06.setX(decalageX + X_grille + 5*largeur);
		textl02c06.setTextSize(taille_texte);
		textl02c06.setHeight((int)hauteur);
		textl02c06.setWidth((int)largeur);
		textl02c07.setY(decalageY + Y_grille + 1*hauteur);
		textl02c07.setX(decalageX + X_grille + 6*largeur);
		textl02c07.setTextSize(taille_texte);
		textl02c07.setHeight((int)hauteur);
		textl02c07.setWidth((int)largeur);
		textl02c08.setY(decalageY + Y_grille + 1*hauteur);
		textl02c08.setX(decalageX + X_grille + 7*largeur);
		textl02c08.setTextSize(taille_texte);
		textl02c08.setHeight((int)hauteur);
		textl02c08.setWidth((int)largeur);
		textl02c09.setY(decalageY + Y_grille + 1*hauteur);
		textl02c09.setX(decalageX + X_grille + 8*largeur);
		textl02c09.setTextSize(taille_texte);
		textl02c09.setHeight((int)hauteur);
		textl02c09.setWidth((int)largeur);
		textl02c10.setY(decalageY + Y_grille + 1*hauteur);
		textl02c10.setX(decalageX + X_grille + 9*largeur);
		textl02c10.setTextSize(taille_texte);
		textl02c10.setHeight((int)hauteur);
		textl02c10.setWidth((int)largeur);
		textl03c01.setY(decalageY + Y_grille + 2*hauteur);
		textl03c01.setX(decalageX + X_grille + 0*largeur);
		textl03c01.setTextSize(taille_texte);
		textl03c01.setHeight((int)hauteur);
		textl03c01.setWidth((int)largeur);
		textl03c02.setY(decalageY + Y_grille + 2*hauteur);
		textl03c02.setX(decalageX + X_grille + 1*largeur);
		textl03c02.setTextSize(taille_texte);
		textl03c02.setHeight((int)hauteur);
		textl03c02.setWidth((int)largeur);
		textl03c03.setY(decalageY + Y_grille + 2*hauteur);
		textl03c03.setX(decalageX + X_grille + 2*largeur);
		textl03c03.setTextSize(taille_texte);
		textl03c03.setHeight((int)hauteur);
		textl03c03.setWidth((int)largeur);
		textl03c04.setY(decalageY + Y_grille + 2*hauteur);
		textl03c04.setX(decalageX + X_grille + 3*largeur);
		textl03c04.setTextSize(taille_texte);
		textl03c04.setHeight((int)hauteur);
		textl03c04.setWidth((int)largeur);
		textl03c05.setY(decalageY + Y_grille + 2*hauteur);
		textl03c05.setX(decalageX + X_grille + 4*largeur);
		textl03c05.setTextSize(taille_texte);
		textl03c05.setHeight((int)hauteur);
		textl03c05.setWidth((int)largeur);
		textl03c06.setY(decalageY + Y_grille + 2*hauteur);
		textl03c06.setX(decalageX + X_grille + 5*largeur);
		textl03c06.setTextSize(taille_texte);
		textl03c06.setHeight((int)hauteur);
		textl03c06.setWidth((int)largeur);
		textl03c07.setY(decalageY + Y_grille + 2*hauteur);
		textl03c07.setX(decalageX + X_grille + 6*largeur);
		textl03c07.setTextSize(taille_texte);
		textl03c07.setHeight((int)hauteur);
		textl03c07.setWidth((int)largeur);
		textl03c08.setY(decalageY + Y_grille + 2*hauteur);
		textl03c08.setX(decalageX + X_grille + 7*largeur);
		textl03c08.setTextSize(taille_texte);
		textl03c08.setHeight((int)hauteur);
		textl03c08.setWidth((int)largeur);
		textl03c09.setY(decalageY + Y_grille + 2*hauteur);
		textl03c09.setX(decalageX + X_grille + 8*largeur);
		textl03c09.setTextSize(taille_texte);
		textl03c09.setHeight((int)hauteur);
		textl03c09.setWidth((int)largeur);
		textl03c10.setY(decalageY + Y_grille + 2*hauteur);
		textl03c10.setX(decalageX + X_grille + 9*largeur);
		textl03c10.setTextSize(taille_texte);
		textl03c10.setHeight((int)hauteur);
		textl03c10.setWidth((int)largeur);
		textl04c01.setY(decalageY + Y_grille + 3*hauteur);
		textl04c01.setX(decalageX + X_grille + 0*largeur);
		textl04c01.setTextSize(taille_texte);
		textl04c01.setHeight((int)hauteur);
		textl04c01.setWidth((int)largeur);
		textl04c02.setY(decalageY + Y_grille + 3*hauteur);
		textl04c02.setX(decalageX + X_grille + 1*largeur);
		textl04c02.setTextSize(taille_texte);
		textl04c02.setHeight((int)hauteur);
		textl04c02.setWidth((int)largeur);
		textl04c03.setY(decalageY + Y_grille + 3*hauteur);
		textl04c03.setX(decalageX + X_grille + 2*largeur);
		textl04c03.setTextSize(taille_texte);
		textl04c03.setHeight((int)hauteur);
		textl04c03.setWidth((int)largeur);
		textl04c04.setY(decalageY + Y_grille + 3*hauteur);
		textl04c04.setX(decalageX + X_grille + 3*largeur);
		textl04c04.setTextSize(taille_texte);
		textl04c04.setHeight((int)hauteur);
		textl04c04.setWidth((int)largeur);
		textl04c05.setY(decalageY + Y_grille + 3*hauteur);
		textl04c05.setX(decalageX + X_grille + 4*largeur);
		textl04c05.setTextSize(taille_texte);
		textl04c05.setHeight((int)hauteur);
		textl04c05.setWidth((int)largeur);
		textl04c06.setY(decalageY + Y_grille + 3*hauteur);
		textl04c06.setX(decalageX + X_grille + 5*largeur);
		textl04c06.setTextSize(taille_texte);
		textl04c06.setHeight((int)hauteur);
		textl04c06.setWidth((int)largeur);
		textl04c07.setY(decalageY + Y_grille + 3*hauteur);
		textl04c07.setX(decalageX + X_grille + 6*largeur);
		textl04c07.setTextSize(taille_texte);
		textl04c07.setHeight((int)hauteur);
		textl04c07.setWidth((int)largeur);
		textl04c08.setY(decalageY + Y_grille + 3*hauteur);
		textl04c08.setX(decalageX + X_grille + 7*largeur);
		textl04c08.setTextSize(taille_texte);
		textl04c08.setHeight((int)hauteur);
		textl04c08.setWidth((int)largeur);
		textl04c09.setY(decalageY + Y_grille + 3*hauteur);
		textl04c09.setX(decalageX + X_grille + 8*largeur);
		textl04c09.setTextSize(taille_texte);
		textl04c09.setHeight((int)hauteur);
		textl04c09.setWidth((int)largeur);
		textl04c10.setY(decalageY + Y_grille + 3*hauteur);
		textl04c10.setX(decalageX + X_grille + 9*largeur);
		textl04c10.setTextSize(taille_texte);
		textl04c10.setHeight((int)hauteur);
		textl04c10.setWidth((int)largeur);
		textl05c01.setY(decalageY + Y_grille + 4*hauteur);
		textl05c01.setX(decalageX + X_grille + 0*largeur);
		textl05c01.setTextSize(taille_texte);
		textl05c01.setHeight((int)hauteur);
		textl05c01.setWidth((int)largeur);
		textl05c02.setY(decalageY + Y_grille + 4*hauteur);
		textl05c02.setX(decalageX + X_grille + 1*largeur);
		textl05c02.setTextSize(taille_texte);
		textl05c02.setHeight((int)hauteur);
		textl05c02.setWidth((int)largeur);
		textl05c03.setY(decalageY + Y_grille + 4*hauteur);
		textl05c03.setX(decalageX + X_grille + 2*largeur);
		textl05c03.setTextSize(taille_texte);
		textl05c03.setHeight((int)hauteur);
		textl05c03.setWidth((int)largeur);
		textl05c04.setY(decalageY + Y_grille + 4*hauteur);
		textl05c04.setX(decalageX + X_grille + 3*largeur);
		textl05c04.setTextSize(taille_texte);
		textl05c04.setHeight((int)hauteur);
		textl05c04.setWidth((int)largeur);
		textl05c05.setY(decalageY + Y_grille + 4*hauteur);
		textl05c05.setX(decalageX + X_grille + 4*largeur);
		textl05c05.setTextSize(taille_texte);
		textl05c05.setHeight((int)hauteur);
		textl05c05.setWidth((int)largeur);
		textl05c06.setY(decalageY + Y_grille + 4*hauteur);
		textl05c06.setX(decalageX + X_grille + 5*largeur);
		textl05c06.setTextSize(taille_texte);
		textl05c06.setHeight((int)hauteur);
		textl05c06.setWidth((int)largeur);
		textl05c07.setY(decalageY + Y_grille + 4*hauteur);
		textl05c07.setX(decalageX + X_grille + 6*largeur);
		textl05c07.setTextSize(taille_texte);
		textl05c07.setHeight((int)hauteur);
		textl05c07.setWidth((int)largeur);
		textl05c08.setY(decalageY + Y_grille + 4*hauteur);
		textl05c08.setX(decalageX + X_grille + 7*largeur);
		textl05c08.setTextSize(taille_texte);
		textl05c08.setHeight((int)hauteur);
		textl05c08.setWidth((int)largeur);
		textl05c09.setY(decalageY + Y_grille + 4*hauteur);
		textl05c09.setX(decalageX + X_grille + 8*largeur);
		textl05c09.setTextSize(taille_texte);
		textl05c09.setHeight((int)hauteur);
		textl05c09.setWidth((int)largeur);
		textl05c10.setY(decalageY + Y_grille + 4*hauteur);
		textl05c10.setX(decalageX + X_grille + 9*largeur);
		textl05c10.setTextSize(taille_texte);
		textl05c10.setHeight((int)hauteur);
		textl05c10.setWidth((int)largeur);
		textl06c01.setY(decalageY + Y_grille + 5*hauteur);
		textl06c01.setX(decalageX + X_grille + 0*largeur);
		textl06c01.setTextSize(taille_texte);
		textl06c01.setHeight((int)hauteur);
		textl06c01.setWidth((int)largeur);
		textl06c02.setY(decalageY + Y_grille + 5*hauteur);
		textl06c02.setX(decalageX + X_grille + 1*largeur);
		textl06c02.setTextSize(taille_texte);
		textl06c02.setHeight((int)hauteur);
		textl06c02.setWidth((int)largeur);
		textl06c03.setY(decalageY + Y_grille + 5*hauteur);
		textl06c03.setX(decalageX + X_grille + 2*largeur);
		textl06c03.setTextSize(taille_texte);
		textl06c03.setHeight((int)hauteur);
		textl06c03.setWidth((int)largeur);
		textl06c04.setY(decalageY + Y_grille + 5*hauteur);
		textl06c04.setX(decalageX + X_grille + 3*largeur);
		textl06c04.setTextSize(taille_texte);
		textl06c04.setHeight((int)hauteur);
		textl06c04.setWidth((int)largeur);
		textl06c05.setY(decalageY + Y_grille + 5*hauteur);
		textl06c05.setX(decalageX + X_grille + 4*largeur);
		textl06c05.setTextSize(taille_texte);
		textl06c05.setHeight((int)hauteur);
		textl06c05.setWidth((int)largeur);
		textl06c06.setY(decalageY + Y_grille + 5*hauteur);
		textl06c06.setX(decalageX + X_grille + 5*largeur);
		textl06c06.setTextSize(taille_texte);
		textl06c06.setHeight((int)hauteur);
		textl06c06.setWidth((int)largeur);
		textl06c07.setY(decalageY + Y_grille + 5*hauteur);
		textl06c07.setX(decalageX + X_grille + 6*largeur);
		textl06c07.setTextSize(taille_texte);
		textl06c07.setHeight((int)hauteur);
		textl06c07.setWidth((int)largeur);
		textl06c08.setY(decalageY + Y_grille + 5*hauteur);
		textl06c08.setX(decalageX + X_grille + 7*largeur);
		textl06c08.setTextSize(taille_texte);
		textl06c08.setHeight((int)hauteur);
		textl06c08.setWidth((int)largeur);
		textl06c09.setY(decalageY + Y_grille + 5*hauteur);
		textl06c09.setX(decalageX + X_grille + 8*largeur);
		textl06c09.setTextSize(taille_texte);
		textl06c09.setHeight((int)hauteur);
		textl06c09.setWidth((int)largeur);
		textl06c10.setY(decalageY + Y_grille + 5*hauteur);
		textl06c10.setX(decalageX + X_grille + 9*largeur);
		textl06c10.setTextSize(taille_texte);
		textl06c10.setHeight((int)hauteur);
		textl06c10.setWidth((int)largeur);
		textl07c01.setY(decalageY + Y_grille + 6*hauteur);
		textl07c01.setX(decalageX + X_grille + 0*largeur);
		textl07c01.setTextSize(taille_texte);
		textl07c01.setHeight((int)hauteur);
		textl07c01.setWidth((int)largeur);
		textl07c02.setY(decalageY + Y_grille + 6*hauteur);
		textl07c02.setX(decalageX + X_grille + 1*largeur);
		textl07c02.setTextSize(taille_texte);
		textl07c02.setHeight((int)hauteur);
		textl07c02.setWidth((int)largeur);
		textl07c03.setY(decalageY + Y_grille + 6*hauteur);
		textl07c03.setX(decalageX + X_grille + 2*largeur);
		textl07c03.setTextSize(taille_texte);
		textl07c03.setHeight((int)hauteur);
		textl07c03.setWidth((int)largeur);
		textl07c04.setY(decalageY + Y_grille + 6*hauteur);
		textl07c04.setX(decalageX + X_grille + 3*largeur);
		textl07c04.setTextSize(taille_texte);
		textl07c04.setHeight((int)hauteur);
		textl07c04.setWidth((int)largeur);
		textl07c05.setY(decalageY + Y_grille + 6*hauteur);
		textl07c05.setX(decalageX + X_grille + 4*largeur);
		textl07c05.setTextSize(taille_texte);
		textl07c05.setHeight((int)hauteur);
		textl07c05.setWidth((int)largeur);
		textl07c06.setY(decalageY + Y_grille + 6*hauteur);
		textl07c06.setX(decalageX + X_grille + 5*largeur);
		textl07c06.setTextSize(taille_texte);
		textl07c06.setHeight((int)hauteur);
		textl07c06.setWidth((int)largeur);
		textl07c07.setY(decalageY + Y_grille + 6*hauteur);
		textl07c07.setX(decalageX + X_grille + 6*largeur);
		textl07c07.setTextSize(taille_texte);
		textl07c07.setHeight((int)hauteur);
		textl07c07.setWidth((int)largeur);
		textl07c08.setY(decalageY + Y_grille + 6*hauteur);
		textl07c08.setX(decalageX + X_grille + 7*largeur);
		textl07c08.setTextSize(taille_texte);
		textl07c08.setHeight((int)hauteur);
		textl07c08.setWidth((int)largeur);
		textl07c09.setY(decalageY + Y_grille + 6*hauteur);
		textl07c09.setX(decalageX + X_grille + 8*largeur);
		textl07c09.setTextSize(taille_texte);
		textl07c09.setHeight((int)hauteur);
		textl07c09.setWidth((int)largeur);
		textl07c10.setY(decalageY + Y_grille + 6*hauteur);
		textl07c10.setX(decalageX + X_grille + 9*largeur);
		textl07c10.setTextSize(taille_texte);
		textl07c10.setHeight((int)hauteur);
		textl07c10.setWidth((int)largeur);
		textl08c01.setY(decalageY + Y_grille + 7*hauteur);
		textl08c01.setX(decalageX + X_grille + 0*largeur);
		textl08c01.setTextSize(taille_texte);
		textl08c01.setHeight((int)hauteur);
		textl08c01.setWidth((int)largeur);
		textl08c02.setY(decalageY + Y_grille + 7*hauteur);
		textl08c02.setX(decalageX + X_grille + 1*largeur);
		textl08c02.setTextSize(taille_texte);
		textl08c02.setHeight((int)hauteur);
		textl08c02.setWidth((int)largeur);
		textl08c03.setY(decalageY + Y_grille + 7*hauteur);
		textl08c03.setX(decalageX + X_grille + 2*largeur);
		textl08c03.setTextSize(taille_texte);
		textl08c03.setHeight((int)hauteur);
		textl08c03.setWidth((int)largeur);
		textl08c04.setY(decalageY + Y_grille + 7*hauteur);
		textl08c04.setX(decalageX + X_grille + 3*largeur);
		textl08c04.setTextSize(taille_texte);
		textl08c04.setHeight((int)hauteur);
		textl08c04.setWidth((int)largeur);
		textl08c05.setY(decalageY + Y_grille + 7*hauteur);
		textl08c05.setX(decalageX + X_grille + 4*largeur);
		textl08c05.setTextSize(taille_texte);
		textl08c05.setHeight((int)hauteur);
		textl08c05.setWidth((int)largeur);
		textl08c06.setY(decalageY + Y_grille + 7*hauteur);
		textl08c06.setX(decalageX + X_grille + 5*largeur);
		textl08c06.setTextSize(taille_texte);
		textl08c06.setHeight((int)hauteur);
		textl08c06.setWidth((int)largeur);
		textl08c07.setY(decalageY + Y_grille + 7*hauteur);
		textl08c07.setX(decalageX + X_grille + 6*largeur);
		textl08c07.setTextSize(taille_texte);
		textl08c07.setHeight((int)hauteur);
		textl08c07.setWidth((int)largeur);
		textl08c08.setY(decalageY + Y_grille + 7*hauteur);
		textl08c08.setX(decalageX + X_grille + 7*largeur);
		textl08c08.setTextSize(taille_texte);
		textl08c08.setHeight((int)hauteur);
		textl08c08.setWidth((int)largeur);
		textl08c09.setY(decalageY + Y_grille + 7*hauteur);
		textl08c09.setX(decalageX + X_grille + 8*largeur);
		textl08c09.setTextSize(taille_texte);
		textl08c09.setHeight((int)hauteur);
		textl08c09.setWidth((int)largeur);
		textl08c10.setY(decalageY + Y_grille + 7*hauteur);
		textl08c10.setX(decalageX + X_grille + 9*largeur);
		textl08c10.setTextSize(taille_texte);
		textl08c10.setHeight((int)hauteur);
		textl08c10.setWidth((int)largeur);
		textl09c01.setY(decalageY + Y_grille + 8*hauteur);
		textl09c01.setX(decalageX + X_grille + 0*largeur);
		textl09c01.setTextSize(taille_texte);
		textl09c01.setHeight((int)hauteur);
		textl09c01.setWidth((int)largeur);
		textl09c02.setY(decalageY + Y_grille + 8*hauteur);
		textl09c02.setX(decalageX + X_grille + 1*largeur);
		textl09c02.setTextSize(taille_texte);
		textl09c02.setHeight((int)hauteur);
		textl09c02.setWidth((int)largeur);
		textl09c03.setY(decalageY + Y_grille + 8*hauteur);
		textl09c03.setX(decalageX + X_grille + 2*largeur);
		textl09c03.setTextSize(taille_texte);
		textl09c03.setHeight((int)hauteur);
		textl09c03.setWidth((int)largeur);
		textl09c04.setY(decalageY + Y_grille + 8*hauteur);
		textl09c04.setX(decalageX + X_grille + 3*largeur);
		textl09c04.setTextSize(taille_texte);
		textl09c04.setHeight((int)hauteur);
		textl09c04.setWidth((int)largeur);
		textl09c05.setY(decalageY + Y_grille + 8*hauteur);
		textl09c05.setX(decalageX + X_grille + 4*largeur);
		textl09c05.setTextSize(taille_texte);
		textl09c05.setHeight((int)hauteur);
		textl09c05.setWidth((int)largeur);
		textl09c06.setY(decalageY + Y_grille + 8*hauteur);
		textl09c06.setX(decalageX + X_grille + 5*largeur);
		textl09c06.setTextSize(taille_texte);
		textl09c06.setHeight((int)hauteur);
		textl09c06.setWidth((int)largeur);
		textl09c07.setY(decalageY + Y_grille + 8*hauteur);
		textl09c07.setX(decalageX + X_grille + 6*largeur);
		textl09c07.setTextSize(taille_texte);
		textl09c07.setHeight((int)hauteur);
		textl09c07.setWidth((int)largeur);
		textl09c08.setY(decalageY + Y_grille + 8*hauteur);
		textl09c08.setX(decalageX + X_grille + 7*largeur);
		textl09c08.setTextSize(taille_texte);
		textl09c08.setHeight((int)hauteur);
		textl09c08.setWidth((int)largeur);
		textl09c09.setY(decalageY + Y_grille + 8*hauteur);
		textl09c09.setX(decalageX + X_grille + 8*largeur);
		textl09c09.setTextSize(taille_texte);
		textl09c09.setHeight((int)hauteur);
		textl09c09.setWidth((int)largeur);
		textl09c10.setY(decalageY + Y_grille + 8*hauteur);
		textl09c10.setX(decalageX + X_grille + 9*largeur);
		textl09c10.setTextSize(taille_texte);
		textl09c10.setHeight((int)hauteur);
		textl09c10.setWidth((int)largeur);
		textl10c01.setY(decalageY + Y_grille + 9*hauteur);
		textl10c01.setX(decalageX + X_grille + 0*largeur);
		textl10c01.setTextSize(taille_texte);
		textl10c01.setHeight((int)hauteur);
		textl10c01.setWidth((int)largeur);
		textl10c02.setY(decalageY + Y_grille + 9*hauteur);
		textl10c02.setX(decalageX + X_grille + 1*largeur);
		textl10c02.setTextSize(taille_texte);
		textl10c02.setHeight((int)hauteur);
		textl10c02.setWidth((int)largeur);
		textl10c03.setY(decalageY + Y_grille + 9*hauteur);
		textl10c03.setX(decalageX + X_grille + 2*largeur);
		textl10c03.setTextSize(taille_texte);
		textl10c03.setHeight((int)hauteur);
		textl10c03.setWidth((int)largeur);
		textl10c04.setY(decalageY + Y_grille + 9*hauteur);
		textl10c04.setX(decalageX + X_grille + 3*largeur);
		textl10c04.setTextSize(taille_texte);
		textl10c04.setHeight((int)hauteur);
		textl10c04.setWidth((int)largeur);
		textl10c05.setY(decalageY + Y_grille + 9*hauteur);
		textl10c05.setX(decalageX + X_grille + 4*largeur);
		textl10c05.setTextSize(taille_texte);
		textl10c05.setHeight((int)hauteur);
		textl10c05.setWidth((int)largeur);
		textl10c06.setY(decalageY + Y_grille + 9*hauteur);
		textl10c06.setX(decalageX + X_grille + 5*largeur);
		textl10c06.setTextSize(taille_texte);
		textl10c06.setHeight((int)hauteur);
		textl10c06.setWidth((int)largeur);
		textl10c07.setY(decalageY + Y_grille + 9*hauteur);
		textl10c07.setX(decalageX + X_grille + 6*largeur);
		textl10c07.setTextSize(taille_texte);
		textl10c07.setHeight((int)hauteur);
		textl10c07.setWidth((int)largeur);
		textl10c08.setY(decalageY + Y_grille + 9*hauteur);
		textl10c08.setX(decalageX + X_grille + 7*largeur);
		textl10c08.setTextSize(taille_texte);
		textl10c08.setHeight((int)hauteur);
		textl10c08.setWidth((int)largeur);
		textl10c09.setY(decalageY + Y_grille + 9*hauteur);
		textl10c09.setX(decalageX + X_grille + 8*largeur);
		textl10c09.setTextSize(taille_texte);
		textl10c09.setHeight((int)hauteur);
		textl10c09.setWidth((int)largeur);
		textl10c10.setY(decalageY + Y_grille + 9*hauteur);
		textl10c10.setX(decalageX + X_grille + 9*largeur);
		textl10c10.setTextSize(taille_texte);
		textl10c10.setHeight((int)hauteur);
		textl10c10.setWidth((int)largeur);
		textl11c01.setY(decalageY + Y_grille + 10*hauteur);
		textl11c01.setX(decalageX + X_grille + 0*largeur);
		textl11c01.setTextSize(taille_texte);
		textl11c01.setHeight((int)hauteur);
		textl11c01.setWidth((int)largeur);
		textl11c02.setY(decalageY + Y_grille + 10*hauteur);
		textl11c02.setX(decalageX + X_grille + 1*largeur);
		textl11c02.setTextSize(taille_texte);
		textl11c02.setHeight((int)hauteur);
		textl11c02.setWidth((int)largeur);
		textl11c03.setY(decalageY + Y_grille + 10*hauteur);
		textl11c03.setX(decalageX + X_grille + 2*largeur);
		textl11c03.setTextSize(taille_texte);
		textl11c03.setHeight((int)hauteur);
		textl11c03.setWidth((int)largeur);
		textl11c04.setY(decalageY + Y_grille + 10*hauteur);
		textl11c04.setX(decalageX + X_grille + 3*largeur);
		textl11c04.setTextSize(taille_texte);
		textl11c04.setHeight((int)hauteur);
		textl11c04.setWidth((int)largeur);
		textl11c05.setY(decalageY + Y_grille + 10*hauteur);
		textl11c05.setX(decalageX + X_grille + 4*largeur);
		textl11c05.setTextSize(taille_texte);
		textl11c05.setHeight((int)hauteur);
		textl11c05.setWidth((int)largeur);
		textl11c06.setY(decalageY + Y_grille + 10*hauteur);
		textl11c06.setX(decalageX + X_grille + 5*largeur);
		textl11c06.setTextSize(taille_texte);
		textl11c06.setHeight((int)hauteur);
		textl11c06.setWidth((int)largeur);
		textl11c07.setY(decalageY + Y_grille + 10*hauteur);
		textl11c07.setX(decalageX + X_grille + 6*largeur);
		textl11c07.setTextSize(taille_texte);
		textl11c07.setHeight((int)hauteur);
		textl11c07.setWidth((int)largeur);
		textl11c08.setY(decalageY + Y_grille + 10*hauteur);
		textl11c08.setX(decalageX + X_grille + 7*largeur);
		textl11c08.setTextSize(taille_texte);
		textl11c08.setHeight((int)hauteur);
		textl11c08.setWidth((int)largeur);
		textl11c09.setY(decalageY + Y_grille + 10*hauteur);
		textl11c09.setX(decalageX + X_grille + 8*largeur);
		textl11c09.setTextSize(taille_texte);
		textl11c09.setHeight((int)hauteur);
		textl11c09.setWidth((int)largeur);
		textl11c10.setY(decalageY + Y_grille + 10*hauteur);
		textl11c10.setX(decalageX + X_grille + 9*largeur);
		textl11c10.setTextSize(taille_texte);
		textl11c10.setHeight((int)hauteur);
		textl11c10.setWidth((int)largeur);
		textl12c01.setY(decalageY + Y_grille + 11*hauteur);
		textl12c01.setX(decalageX + X_grille + 0*largeur);
		textl12c01.setTextSize(taille_texte);
		textl12c01.setHeight((int)hauteur);
		textl12c01.setWidth((int)largeur);
		textl12c02.setY(decalageY + Y_grille + 11*hauteur);
		textl12c02.setX(decalageX + X_grille + 1*largeur);
		textl12c02.setTextSize(taille_texte);
		textl12c02.setHeight((int)hauteur);
		textl12c02.setWidth((int)largeur);
		textl12c03.setY(decalageY + Y_grille + 11*hauteur);
		textl12c03.setX(decalageX + X_grille + 2*largeur);
		textl12c03.setTextSize(taille_texte);
		textl12c03.setHeight((int)hauteur);
		textl12c03.setWidth((int)largeur);
		textl12c04.setY(decalageY + Y_grille + 11*hauteur);
		textl12c04.setX(decalageX + X_grille + 3*largeur);
		textl12c04.setTextSize(taille_texte);
		textl12c04.setHeight((int)hauteur);
		textl12c04.setWidth((int)largeur);
		textl12c05.setY(decalageY + Y_grille + 11*hauteur);
		textl12c05.setX(decalageX + X_grille + 4*largeur);
		textl12c05.setTextSize(taille_texte);
		textl12c05.setHeight((int)hauteur);
		textl12c05.setWidth((int)largeur);
		textl12c06.setY(decalageY + Y_grille + 11*hauteur);
		textl12c06.setX(decalageX + X_grille + 5*largeur);
		textl12c06.setTextSize(taille_texte);
		textl12c06.setHeight((int)hauteur);
		textl12c06.setWidth((int)largeur);
		textl12c07.setY(decalageY + Y_grille + 11*hauteur);
		textl12c07.setX(decalageX + X_grille + 6*largeur);
		textl12c07.setTextSize(taille_texte);
		textl12c07.setHeight((int)hauteur);
		textl12c07.setWidth((int)largeur);
		textl12c08.setY(decalageY + Y_grille + 11*hauteur);
		textl12c08.setX(decalageX + X_grille + 7*largeur);
		textl12c08.setTextSize(taille_texte);
		textl12c08.setHeight((int)hauteur);
		textl12c08.setWidth((int)largeur);
		textl12c09.setY(decalageY + Y_grille + 11*hauteur);
		textl12c09.setX(decalageX + X_grille + 8*largeur);
		textl12c09.setTextSize(taille_texte);
		textl12c09.setHeight((int)hauteur);
		textl12c09.setWidth((int)largeur);
		textl12c10.setY(decalageY + Y_grille + 11*hauteur);
		textl12c10.setX(decalageX + X_grille + 9*largeur);
		textl12c10.setTextSize(taille_texte);
		textl12c10.setHeight((int)hauteur);
		textl12c10.setWidth((int)largeur);
		// Last row, 12 cell heights below the first.
		textl13c01.setY(decalageY + Y_grille + 12*hauteur);
		textl13c01.setX(decalageX + X_grille + 0*largeur);
		textl13c01.setTextSize(taille_texte);
		textl13c01.setHeight((int)hauteur);
		textl13c01.setWidth((int)largeur);
		textl13c02.setY(decalageY + Y_grille + 12*hauteur);
		textl13c02.setX(decalageX + X_grille + 1*largeur);
		textl13c02.setTextSize(taille_texte);
		textl13c02.setHeight((int)hauteur);
		textl13c02.setWidth((int)largeur);
		textl13c03.setY(decalageY + Y_grille + 12*hauteur);
		textl13c03.setX(decalageX + X_grille + 2*largeur);
		textl13c03.setTextSize(taille_texte);
		textl13c03.setHeight((int)hauteur);
		textl13c03.setWidth((int)largeur);
		textl13c04.setY(decalageY + Y_grille + 12*hauteur);
		textl13c04.setX(decalageX + X_grille + 3*largeur);
		textl13c04.setTextSize(taille_texte);
		textl13c04.setHeight((int)hauteur);
		textl13c04.setWidth((int)largeur);
		textl13c05.setY(decalageY + Y_grille + 12*hauteur);
		textl13c05.setX(decalageX + X_grille + 4*largeur);
		textl13c05.setTextSize(taille_texte);
		textl13c05.setHeight((int)hauteur);
		textl13c05.setWidth((int)largeur);
		textl13c06.setY(decalageY + Y_grille + 12*hauteur);
		textl13c06.setX(decalageX + X_grille + 5*largeur);
		textl13c06.setTextSize(taille_texte);
		textl13c06.setHeight((int)hauteur);
		textl13c06.setWidth((int)largeur);
		textl13c07.setY(decalageY + Y_grille + 12*hauteur);
		textl13c07.setX(decalageX + X_grille + 6*largeur);
		textl13c07.setTextSize(taille_texte);
		textl13c07.setHeight((int)hauteur);
		textl13c07.setWidth((int)largeur);
		textl13c08.setY(decalageY + Y_grille + 12*hauteur);
		textl13c08.setX(decalageX + X_grille + 7*largeur);
		textl13c08.setTextSize(taille_texte);
		textl13c08.setHeight((int)hauteur);
		textl13c08.setWidth((int)largeur);
		textl13c09.setY(decalageY + Y_grille + 12*hauteur);
		textl13c09.setX(decalageX + X_grille + 8*largeur);
		textl13c09.setTextSize(taille_texte);
		textl13c09.setHeight((int)hauteur);
		textl13c09.setWidth((int)largeur);
		textl13c10.setY(decalageY + Y_grille + 12*hauteur);
		textl13c10.setX(decalageX + X_grille + 9*largeur);
		textl13c10.setTextSize(taille_texte);
		textl13c10.setHeight((int)hauteur);
		textl13c10.setWidth((int)largeur);
	
		// Clue text uses two thirds of the cell text size.
		textview_def_du_haut.setTextSize((2f*taille_texte)/3f);
		
	
		float largeur_ecran = (float) metrics.widthPixels / 480;
		float largeur_boite = (float) boite_definitions.getWidth() / 10;
		largeur_boite *= 8;
		
		// Hides the keyboard, then fills the now-sized cells from the solution and from any saved
		// progress.
		PositionnementClavierRepos();
		ChargementGrille();
	}
	
	/**
	 * The keyboard's resting state is simply hidden; it reappears only when a white cell is
	 * touched.
	 */
	private void PositionnementClavierRepos() {
		HideClavier();
	}

	/**
	 * Builds table_grille from the solution and marks black cells with a tab and white ones with a
	 * space. It then overwrites the white cells from the save file when one of the expected size
	 * exists. It must run only once per activity, because it rewrites contenu_grille in place.
	 */
	private void ChargementGrille() {
		int point;
		// Prefixes a black header row of 10 '#'. Replacing each '|' with "|#" then adds a black
		// header cell at the start of every following row, and removing the '|' leaves one flat
		// string. So "##########|VACANCIER|..." becomes "##########" + "#VACANCIER" + ... + "#",
		// of length 10 + 12*10 + 1 = 131.
		contenu_grille = "##########|" + contenu_grille;
		contenu_grille = contenu_grille.replace("|", "|#");
		contenu_grille = contenu_grille.replace("|", "");
		
		// Copies the flat string row by row, so index (r-1)*10 + (c-1) lands in
		// table_grille[r][c]. Index 10 is row 2, column 1 ('#'), and index 11 is the 'V' at row 2,
		// column 2.
		point = 0;
		table_grille[1][1] = contenu_grille.charAt(point); point++;
		table_grille[1][2] = contenu_grille.charAt(point); point++;
		table_grille[1][3] = contenu_grille.charAt(point); point++;
		table_grille[1][4] = contenu_grille.charAt(point); point++;
		table_grille[1][5] = contenu_grille.charAt(point); point++;
		table_grille[1][6] = contenu_grille.charAt(point); point++;
		table_grille[1][7] = contenu_grille.charAt(point); point++;
		table_grille[1][8] = contenu_grille.charAt(point); point++;
		table_grille[1][9] = contenu_grille.charAt(point); point++;
		table_grille[1][10] = contenu_grille.charAt(point); point++;
		table_grille[2][1] = contenu_grille.charAt(point); point++;
		table_grille[2][2] = contenu_grille.charAt(point); point++;
		table_grille[2][3] = contenu_grille.charAt(point); point++;
		table_grille[2][4] = contenu_grille.charAt(point); point++;
		table_grille[2][5] = contenu_grille.charAt(point); point++;
		table_grille[2][6] = contenu_grille.charAt(point); point++;
		table_grille[2][7] = contenu_grille.charAt(point); point++;
		table_grille[2][8] = contenu_grille.charAt(point); point++;
		table_grille[2][9] = contenu_grille.charAt(point); point++;
		table_grille[2][10] = contenu_grille.charAt(point); point++;
		table_grille[3][1] = contenu_grille.charAt(point); point++;
		table_grille[3][2] = contenu_grille.charAt(point); point++;
		table_grille[3][3] = contenu_grille.charAt(point); point++;
		table_grille[3][4] = contenu_grille.charAt(point); point++;
		table_grille[3][5] = contenu_grille.charAt(point); point++;
		table_grille[3][6] = contenu_grille.charAt(point); point++;
		table_grille[3][7] = contenu_grille.charAt(point); point++;
		table_grille[3][8] = contenu_grille.charAt(point); point++;
		table_grille[3][9] = contenu_grille.charAt(point); point++;
		table_grille[3][10] = contenu_grille.charAt(point); point++;
		table_grille[4][1] = contenu_grille.charAt(point); point++;
		table_grille[4][2] = contenu_grille.charAt(point); point++;
		table_grille[4][3] = contenu_grille.charAt(point); point++;
		table_grille[4][4] = contenu_grille.charAt(point); point++;
		table_grille[4][5] = contenu_grille.charAt(point); point++;
		table_grille[4][6] = contenu_grille.charAt(point); point++;
		table_grille[4][7] = contenu_grille.charAt(point); point++;
		table_grille[4][8] = contenu_grille.charAt(point); point++;
		table_grille[4][9] = contenu_grille.charAt(point); point++;
		table_grille[4][10] = contenu_grille.charAt(point); point++;
		table_grille[5][1] = contenu_grille.charAt(point); point++;
		table_grille[5][2] = contenu_grille.charAt(point); point++;
		table_grille[5][3] = contenu_grille.charAt(point); point++;
		table_grille[5][4] = contenu_grille.charAt(point); point++;
		table_grille[5][5] = contenu_grille.charAt(point); point++;
		table_grille[5][6] = contenu_grille.charAt(point); point++;
		table_grille[5][7] = contenu_grille.charAt(point); point++;
		table_grille[5][8] = contenu_grille.charAt(point); point++;
		table_grille[5][9] = contenu_grille.charAt(point); point++;
		table_grille[5][10] = contenu_grille.charAt(point); point++;
		table_grille[6][1] = contenu_grille.charAt(point); point++;
		table_grille[6][2] = contenu_grille.charAt(point); point++;
		table_grille[6][3] = contenu_grille.charAt(point); point++;
		table_grille[6][4] = contenu_grille.charAt(point); point++;
		table_grille[6][5] = contenu_grille.charAt(point); point++;
		table_grille[6][6] = contenu_grille.charAt(point); point++;
		table_grille[6][7] = contenu_grille.charAt(point); point++;
		table_grille[6][8] = contenu_grille.charAt(point); point++;
		table_grille[6][9] = contenu_grille.charAt(point); point++;
		table_grille[6][10] = contenu_grille.charAt(point); point++;
		table_grille[7][1] = contenu_grille.charAt(point); point++;
		table_grille[7][2] = contenu_grille.charAt(point); point++;
		table_grille[7][3] = contenu_grille.charAt(point); point++;
		table_grille[7][4] = contenu_grille.charAt(point); point++;
		table_grille[7][5] = contenu_grille.charAt(point); point++;
		table_grille[7][6] = contenu_grille.charAt(point); point++;
		table_grille[7][7] = contenu_grille.charAt(point); point++;
		table_grille[7][8] = contenu_grille.charAt(point); point++;
		table_grille[7][9] = contenu_grille.charAt(point); point++;
		table_grille[7][10] = contenu_grille.charAt(point); point++;
		table_grille[8][1] = contenu_grille.charAt(point); point++;
		table_grille[8][2] = contenu_grille.charAt(point); point++;
		table_grille[8][3] = contenu_grille.charAt(point); point++;
		table_grille[8][4] = contenu_grille.charAt(point); point++;
		table_grille[8][5] = contenu_grille.charAt(point); point++;
		table_grille[8][6] = contenu_grille.charAt(point); point++;
		table_grille[8][7] = contenu_grille.charAt(point); point++;
		table_grille[8][8] = contenu_grille.charAt(point); point++;
		table_grille[8][9] = contenu_grille.charAt(point); point++;
		table_grille[8][10] = contenu_grille.charAt(point); point++;
		table_grille[9][1] = contenu_grille.charAt(point); point++;
		table_grille[9][2] = contenu_grille.charAt(point); point++;
		table_grille[9][3] = contenu_grille.charAt(point); point++;
		table_grille[9][4] = contenu_grille.charAt(point); point++;
		table_grille[9][5] = contenu_grille.charAt(point); point++;
		table_grille[9][6] = contenu_grille.charAt(point); point++;
		table_grille[9][7] = contenu_grille.charAt(point); point++;
		table_grille[9][8] = contenu_grille.charAt(point); point++;
		table_grille[9][9] = contenu_grille.charAt(point); point++;
		table_grille[9][10] = contenu_grille.charAt(point); point++;
		table_grille[10][1] = contenu_grille.charAt(point); point++;
		table_grille[10][2] = contenu_grille.charAt(point); point++;
		table_grille[10][3] = contenu_grille.charAt(point); point++;
		table_grille[10][4] = contenu_grille.charAt(point); point++;
		table_grille[10][5] = contenu_grille.charAt(point); point++;
		table_grille[10][6] = contenu_grille.charAt(point); point++;
		table_grille[10][7] = contenu_grille.charAt(point); point++;
		table_grille[10][8] = contenu_grille.charAt(point); point++;
		table_grille[10][9] = contenu_grille.charAt(point); point++;
		table_grille[10][10] = contenu_grille.charAt(point); point++;
		table_grille[11][1] = contenu_grille.charAt(point); point++;
		table_grille[11][2] = contenu_grille.charAt(point); point++;
		table_grille[11][3] = contenu_grille.charAt(point); point++;
		table_grille[11][4] = contenu_grille.charAt(point); point++;
		table_grille[11][5] = contenu_grille.charAt(point); point++;
		table_grille[11][6] = contenu_grille.charAt(point); point++;
		table_grille[11][7] = contenu_grille.charAt(point); point++;
		table_grille[11][8] = contenu_grille.charAt(point); point++;
		table_grille[11][9] = contenu_grille.charAt(point); point++;
		table_grille[11][10] = contenu_grille.charAt(point); point++;
		table_grille[12][1] = contenu_grille.charAt(point); point++;
		table_grille[12][2] = contenu_grille.charAt(point); point++;
		table_grille[12][3] = contenu_grille.charAt(point); point++;
		table_grille[12][4] = contenu_grille.charAt(point); point++;
		table_grille[12][5] = contenu_grille.charAt(point); point++;
		table_grille[12][6] = contenu_grille.charAt(point); point++;
		table_grille[12][7] = contenu_grille.charAt(point); point++;
		table_grille[12][8] = contenu_grille.charAt(point); point++;
		table_grille[12][9] = contenu_grille.charAt(point); point++;
		table_grille[12][10] = contenu_grille.charAt(point); point++;
		table_grille[13][1] = contenu_grille.charAt(point); point++;
		table_grille[13][2] = contenu_grille.charAt(point); point++;
		table_grille[13][3] = contenu_grille.charAt(point); point++;
		table_grille[13][4] = contenu_grille.charAt(point); point++;
		table_grille[13][5] = contenu_grille.charAt(point); point++;
		table_grille[13][6] = contenu_grille.charAt(point); point++;
		table_grille[13][7] = contenu_grille.charAt(point); point++;
		table_grille[13][8] = contenu_grille.charAt(point); point++;
		table_grille[13][9] = contenu_grille.charAt(point); point++;
		// After 130 reads, the trailing '#' at index 130 is left unread.
		table_grille[13][10] = contenu_grille.charAt(point); point++;
		
		int cpt_colone;
		int cpt_ligne;
		// Sets every cell's starting text. EcritureGrille refuses to change a cell that already
		// holds a tab, so a black square written here stays black for the life of the activity.
		for (cpt_colone=1; cpt_colone<11; cpt_colone++) {
			for (cpt_ligne=1; cpt_ligne<14; cpt_ligne++) {
				if (table_grille[cpt_ligne][cpt_colone]=='#') EcritureGrille(cpt_ligne, cpt_colone, "\t");
				else EcritureGrille(cpt_ligne, cpt_colone, " ");
			}
		}
		
		// This call also loads status_grille, which later decides whether input is accepted.
		String grille_memo = LectureGrilleUtilisateur();
		// A missing or unreadable save file leaves LectureFichier's initial empty literal, which
		// this test treats as no saved grid, so the blank grid stays.
		if (grille_memo != "") {
			// Undoes the save format: drops the 13 row separators and turns '#' back into the tab
			// that marks black cells.
			grille_memo = grille_memo.replace("|", "");
			grille_memo = grille_memo.replace("#", "\t");
			
			// A usable save has exactly 13 * 10 = 130 characters; any other length is reported in
			// a message and the blank grid is kept.
			if (grille_memo.length() == 130) {
				int cpt = 0;
				int point_colone=1;
				int point_ligne=1;
			
				
				
				// Walks the saved text in row order, wrapping to column 1 of the next row after
				// column 10. Black cells already hold a tab, so EcritureGrille skips them whatever
				// the saved character is.
				for (cpt=0; cpt<grille_memo.length(); cpt++) {
					EcritureGrille(point_ligne, point_colone, String.valueOf(grille_memo.charAt(cpt)));
					point_colone++;
					if (point_colone == 11) {
						point_ligne ++;
						point_colone = 1;
					}
				}
				
				
				// Here cpt_colone runs over the 13 rows and cpt_ligne over the 10 columns,
				// matching SetCouleurCase's (ligne, colone) order, so every cell's text returns to
				// black.
				for (cpt_colone=1; cpt_colone<14; cpt_colone++) {
					for (cpt_ligne=1; cpt_ligne<11; cpt_ligne++) {
						SetCouleurCase(cpt_colone, cpt_ligne, Color.BLACK);
					}
				}
				
			} else {
				MessageBox("Erreur ouverture données utilisateur.", "ERREUR");
			}
		}
		
	}

	/**
	 * Writes every solution letter into its white cell, then saves. The grid now matches, so the
	 * save sets the status to "terminee" and the grid is locked. Does nothing on a grid that is
	 * already finished.
	 */
	private void AffichageSolution() {
		if (status_grille.contentEquals("terminee") == false) {
			int cpt_ligne;
			int cpt_colone;
			String tmp;
			for (cpt_colone=1; cpt_colone<11; cpt_colone++) {
				for (cpt_ligne=1; cpt_ligne<14; cpt_ligne++) {
					if (table_grille[cpt_ligne][cpt_colone] != '#') {
						tmp = String.valueOf(table_grille[cpt_ligne][cpt_colone]);
						EcritureGrille(cpt_ligne, cpt_colone, tmp);
					}
				}
			}
			
			EnregistrementGrilleUtilisateur();
		}
	}
	
	/**
	 * Blanks every filled cell whose text differs from the solution letter and keeps correct and
	 * empty ones, then saves. Skipped on a finished grid.
	 */
	private void EffacerlesErreurs() {
		if (status_grille.contentEquals("terminee") == false) {
			int cpt_ligne;
			int cpt_colone;
			for (cpt_ligne=1; cpt_ligne<14; cpt_ligne++) {
				for (cpt_colone=1; cpt_colone<11; cpt_colone++) {
					// Black cells also pass this test, because a tab never equals the '#' in
					// table_grille. EcritureGrille then refuses to overwrite the tab, so they stay
					// unchanged.
					if ((LectureGrille(cpt_ligne, cpt_colone).contentEquals(" ") == false) && 
							(LectureGrille(cpt_ligne, cpt_colone).contentEquals(String.valueOf(table_grille[cpt_ligne][cpt_colone])) == false)) {
						EcritureGrille(cpt_ligne, cpt_colone, " ");
					}
				}
			}
			
			EnregistrementGrilleUtilisateur();
		}
	}
	
	/**
	 * The first press does the same work as InitialisationGrille, and grille_initialisee makes
	 * whichever of the two runs first the only one to lay out and load the grid. Later presses
	 * open the Plus screen.
	 */
	private void OnButton5() {
		if (grille_initialisee == false) {
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			// MiseEnPage also loads the grid and the saved status, so the check below sees the
			// stored state.
			MiseEnPage();
			grille_initialisee = true;
			grille.setVisibility(View.VISIBLE);
			if (status_grille.contentEquals("terminee")) MessageBox("Cette grille est terminée.", "Grille pleine");
		} else {
			Intent attr1 = new Intent(this, Plus.class);
			startActivity(attr1);
		}
	}
	
	/**
	 * Handles a finger lift on the grid. It records the touched cell as the cursor, moves the
	 * keyboard under that row and resets the advance mode. It then shows either a clue (for header
	 * cells) or the keyboard (for white cells).
	 */
	private void OnClickGrille(View v, MotionEvent event) {
		
		
		// A touch that comes before the timer lays out and loads the cells, but it neither reveals
		// the grid image nor relabels the button. InitialisationGrille then skips, since the flag
		// is already set.
		if (grille_initialisee == false) {
			MiseEnPage();
			grille_initialisee = true;
		}
		
		// Pixel-to-cell conversion; GetLigne and GetColone describe the rounding.
		derniere_colone_cliquee = GetColone(event.getX());
		derniere_ligne_cliquee = GetLigne(event.getY());
		derniere_case_cliquee_est_noire = false;
		// Moves the keyboard before deciding what to show, so it is already in place when
		// ShowClavier makes it visible.
		SetPositionClavierVolant(GetLigne(event.getY()));
		
		sens_deplacement_auto = "lettre";
		PositionementVoyantClavier();
		
		// A cell holding a tab is black. That includes the header row and column, so header
		// touches never open the keyboard.
		if (LectureGrille(derniere_ligne_cliquee, derniere_colone_cliquee).contentEquals("\t")) {
			derniere_case_cliquee_est_noire = true;
		} else {
			derniere_case_cliquee_est_noire = false;
		}
		
		// Exactly one of row 1 or column 1: row 1 holds the vertical clue numbers and column 1 the
		// horizontal ones. The corner cell (1,1) matches neither and does nothing.
		if ((derniere_ligne_cliquee == 1 && derniere_colone_cliquee != 1) || 
				(derniere_colone_cliquee == 1 && derniere_ligne_cliquee != 1)) {
			HideClavier();
			GetDefinition();
			// Re-reading the settings after GetDefinition overwrites the true it set, so the
			// settings file alone decides whether the box appears.
			LectureParametrecConfig();
			if (affichage_boite_definition) ShowBoiteDefinitions(); else HideBoiteDefinitions();
		}
		
		// White cell: the clue box gives way to the keyboard.
		if (derniere_case_cliquee_est_noire == false) {
			HideBoiteDefinitions();			
			ShowClavier();
		}
		

	}
	
	/**
	 * Builds the clue text for the touched header cell and sizes the text view inside the clue
	 * box. The column number minus one is the vertical clue number, and the row number minus one
	 * is the horizontal one.
	 */
	private void GetDefinition() {
		String def_haut = "";
		
		affichage_boite_definition = true;
		def_haut = "la definition du haut";
		// Inset by one fifteenth of the grid width on each side. A 600 px grid gives a 40 px left
		// margin and 600 - 40 - 40 = 520 px of text width.
		textview_def_du_haut.setX(grille.getX() + grille.getWidth()/15 );
		int largeur_txt =  grille.getWidth() - grille.getWidth()/15 - grille.getWidth()/15;
		textview_def_du_haut.setWidth(largeur_txt);
		textview_def_du_haut.setHeight(boite_definitions.getHeight());
		
		// Touching row 1, column 5 shows "Verticalement 4 :" followed by the fourth vertical clue.
		if (derniere_ligne_cliquee == 1 && derniere_colone_cliquee != 1) {
			def_haut = "Verticalement " + String.valueOf(derniere_colone_cliquee-1) + " :\n" + 
					GetDefinitionVert(derniere_colone_cliquee-1);
		}
		// Touching column 1, row 3 shows "Horizontalement 2 :" followed by the second horizontal
		// clue.
		if (derniere_ligne_cliquee != 1 && derniere_colone_cliquee == 1) {
			def_haut = "Horizontalement " + String.valueOf(derniere_ligne_cliquee-1) + " :\n" + 
					GetDefinitionHor(derniere_ligne_cliquee-1);
		}
		// Placed one tenth of the box height below its top. This replaces the position
		// SetPositionClavierVolant has just given the text view.
		textview_def_du_haut.setY(boite_definitions.getY() + boite_definitions.getHeight()/10);
		textview_def_du_haut.setText(def_haut);
		
	}

	/**
	 * Returns the text between "n :" and the next "<br>", keeping the leading space. For n = 2 it
	 * finds "2 : Atome.<br>" and returns " Atome.". The first match in the whole string wins, so
	 * each horizontal number must appear before any later text containing the same "n :". The
	 * numbers 1 to 12 here do; for example, "2 :" comes before "12 :".
	 */
	private String GetDefinitionHor(int num_ligne) {
		int index1=0;
		String ret;
		
		
		index1 = definitions_grille.indexOf(String.valueOf(num_ligne) + " :", index1);
		// Skips past the number and the " :" separator.
		index1 += String.valueOf(num_ligne).length();
		index1 += " :".length();
		int index2 = definitions_grille.indexOf("<br>", index1);
		ret = definitions_grille.substring(index1,index2);
		return (ret);
	}

	/**
	 * Same lookup, but the search starts at the first '#', so only vertical clues can match. For n
	 * = 4 it returns " Soldat.".
	 */
	private String GetDefinitionVert(int num_colone) {
		int index1=0;
		String ret;
		
		index1 = definitions_grille.indexOf("#", index1);
		index1 = definitions_grille.indexOf(String.valueOf(num_colone) + " :", index1);
		index1 += String.valueOf(num_colone).length();
		index1 += " :".length();
		int index2 = definitions_grille.indexOf("<br>", index1);
		
		ret = definitions_grille.substring(index1,index2);
		return (ret);
	}

	/**
	 * Converts a y coordinate inside the grid image into a 1-based row, using integer division. A
	 * 650 px image has 50 px rows, so y = 120 gives 120/50 = 2, plus 1 = row 3. When the height is
	 * not a multiple of 13, a touch in the last few pixels gives 14; LectureGrille returns "" for
	 * that row and EcritureGrille writes nothing there.
	 */
	private int GetLigne(float posY) {
		int hauteurligne = grille.getHeight() / 13;
		int ret = (int) (posY / hauteurligne) + 1;
		return (ret);
	}

	/**
	 * Same conversion for columns, 10 across the image width. A 600 px image has 60 px columns, so
	 * x = 185 gives 3 + 1 = column 4.
	 */
	private int GetColone(float posX) {
		int largeurcolone = grille.getWidth() / 10;
		int ret = (int) (posX / largeurcolone) + 1;
		return (ret);
	}
	
	/**
	 * Keyboard rows: 4 equal bands of the keyboard image's height, numbered from 1.
	 */
	private int GetLigneClavier(float posY) {
		int hauteurligne = claviervolant.getHeight() / 4;
		int ret = (int) (posY / hauteurligne) + 1;
		return (ret);
	}

	/**
	 * Keyboard columns: 10 equal bands of its width, numbered from 1.
	 */
	private int GetColoneClavier(float posX) {
		int largeurcolone = claviervolant.getWidth() / 10;
		int ret = (int) (posX / largeurcolone) + 1;
		return (ret);
	}
	
	/**
	 * Moves the keyboard, the clue box and the clue text below the given row. It does so only when
	 * the row differs from the last one used, so repeated touches on the same row leave them
	 * still.
	 */
	private void SetPositionClavierVolant(int ligne) {
		if (ligne != memo_position_clavier) {
			int nb_add = 1;
			// Aims one row below, capped at 13. Touching row 3 places the keyboard at
			// GetPosLigne(4), and rows 12 and 13 both give 13.
			int result = ligne + nb_add;
			if (result > 13) result = 13;
			claviervolant.setY(GetPosLigne(result));
			// The clue box shares the keyboard's position, so whichever of the two is visible
			// appears in the same place.
			boite_definitions.setY(claviervolant.getY());
			// Centres the clue text vertically on the first quarter of the keyboard's height.
			textview_def_du_haut.setY(
					claviervolant.getY() + claviervolant.getHeight()/4 - 
					textview_def_du_haut.getHeight()/2);
			// Stores the touched row rather than the capped target, so vertical typing can add one
			// to it.
			memo_position_clavier = ligne;
			
			// The marker's y follows the keyboard, so the marker must be moved every time the
			// keyboard moves.
			PositionementVoyantClavier();
		}
	}
	
	/**
	 * Places the marker one fifteenth of the keyboard height below its top, at 37%, 57% or 95% of
	 * its width for horizontal, letter or vertical mode. A 500 px wide keyboard gives x = 185, 285
	 * or 475.
	 */
	private void PositionementVoyantClavier() {
		if (sens_deplacement_auto.contentEquals("horizontal")) {
			float hauteur_voyant = claviervolant.getY() + claviervolant.getHeight()/15;
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth() * 37/100);
		}
		if (sens_deplacement_auto.contentEquals("lettre")) {
			float hauteur_voyant = claviervolant.getY() + claviervolant.getHeight()/15;
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth() * 57/100);
		}
		if (sens_deplacement_auto.contentEquals("vertical")) {
			float hauteur_voyant = claviervolant.getY() + claviervolant.getHeight()/15;
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth() * 95/100);
		}
	}
	
	/**
	 * Screen y of the middle of row ligne+1: the origin plus ligne whole row heights plus half a
	 * row. With a 650 px image at y = 100, GetPosLigne(4) = 100 + 50*4 + 25 = 325, the middle of
	 * row 5. The row height comes from integer division, so it is rounded down.
	 */
	private float GetPosLigne(int ligne) {
		float pos = grille.getY() + (grille.getHeight() / 13 * ligne); 
		return (pos + grille.getHeight()/26);
	}
	
	/**
	 * Handles a finger lift on the keyboard. It finds the key and writes or clears a letter at the
	 * cursor, advances the cursor, switches mode or hides the keyboard, then saves the grid and
	 * plays a sound.
	 */
	private void OnClickClavierVolant(View v, MotionEvent event) {
		derniere_colone_clavier_cliquee = GetColoneClavier(event.getX());
		derniere_ligne_clavier_cliquee = GetLigneClavier(event.getY());
		
		String caractere_clavier;
		// A finished grid turns every key into the hide key, so it cannot be edited.
		if (status_grille.contentEquals("terminee")) {
			caractere_clavier = "fleche_bas";
		} else {
			caractere_clavier = GetCaracClavier(derniere_ligne_clavier_cliquee,derniere_colone_clavier_cliquee);
		}
		
		// Letter keys and the erase key are the only ones that change the grid. The erase key
		// writes a space, which is how an empty white cell is stored.
		if (caractere_clavier.contentEquals("A") ||
				caractere_clavier.contentEquals("B") ||
				caractere_clavier.contentEquals("C") ||
				caractere_clavier.contentEquals("D") ||
				caractere_clavier.contentEquals("E") ||
				caractere_clavier.contentEquals("F") ||
				caractere_clavier.contentEquals("G") ||
				caractere_clavier.contentEquals("H") ||
				caractere_clavier.contentEquals("I") ||
				caractere_clavier.contentEquals("J") ||
				caractere_clavier.contentEquals("K") ||
				caractere_clavier.contentEquals("L") ||
				caractere_clavier.contentEquals("M") ||
				caractere_clavier.contentEquals("N") ||
				caractere_clavier.contentEquals("O") ||
				caractere_clavier.contentEquals("P") ||
				caractere_clavier.contentEquals("Q") ||
				caractere_clavier.contentEquals("R") ||
				caractere_clavier.contentEquals("S") ||
				caractere_clavier.contentEquals("T") ||
				caractere_clavier.contentEquals("U") ||
				caractere_clavier.contentEquals("V") ||
				caractere_clavier.contentEquals("W") ||
				caractere_clavier.contentEquals("X") ||
				caractere_clavier.contentEquals("Y") ||
				caractere_clavier.contentEquals("Z") ||
				caractere_clavier.contentEquals("effacer")) {
			if (caractere_clavier.contentEquals("effacer")) caractere_clavier = " ";
			// A black starting cell takes no letter, but the cursor can still advance from it.
			if (derniere_case_cliquee_est_noire == false) {
				EcritureGrille(derniere_ligne_cliquee, derniere_colone_cliquee, caractere_clavier);
			}
			if (sens_deplacement_auto.contentEquals("horizontal")) {
				// The column may reach 11, past the right edge. LectureGrille then returns "" and
				// EcritureGrille matches no cell, so further letters are dropped until the next
				// touch. Black cells met on the way are skipped by EcritureGrille's tab check, not
				// by the cursor.
				if (derniere_colone_cliquee<11) {
					derniere_colone_cliquee++;
				}
			}
			if (sens_deplacement_auto.contentEquals("vertical")) {
				// Same for rows, which can reach 14, below the bottom edge.
				if (derniere_ligne_cliquee<14) {
					derniere_ligne_cliquee++;
				}
				// Moves the keyboard down with the cursor. After a touch, memo_position_clavier
				// equals the cursor row, and both gain one per letter typed.
				SetPositionClavierVolant(memo_position_clavier+1);
			}
		}
		// Hide key; it is also what every key becomes on a finished grid.
		if (caractere_clavier.contentEquals("fleche_bas")) {
			PositionnementClavierRepos();
		}
		// Mode keys change only the advance mode; the marker moved below shows the new mode.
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
		
		// Saves after every key, including the mode and hide keys, and recomputes status_grille.
		EnregistrementGrilleUtilisateur();
		
		// If bravo plays next, the bip is cut off at once, because playSound releases the current
		// player first.
		playSound(R.raw.bip);
		
		// Only the key press that completes the grid reaches this message; on any later press the
		// key has been forced to "fleche_bas" above.
		if (status_grille.contentEquals("terminee") && caractere_clavier.contentEquals("fleche_bas") == false) {
			playSound(R.raw.bravo);
			MessageBox("Félicitation vous avez remplit toute la grille.", "Bravo");
		}
		
	}

	
	
	/**
	 * Maps a keyboard zone to a key name. Row 1 holds the three mode keys, and rows 2 and 3 the
	 * AZERTY rows "AZERTYUIOP" and "QSDFGHJKLM". Row 4 holds the hide key, "WXCVBN" and the erase
	 * key. Zones out of range give "", which matches no action.
	 */
	private String GetCaracClavier(int ligne, int colone) {
		String ret="";
		//
		// normalement ligne = 0 impossible
		//
		if (ligne == 1) {
			// Row 1: columns 1 to 4 select horizontal mode, 5 and 6 letter mode, and 7 to 10
			// vertical mode.
			if (colone == 1) {
				ret = "deplacement_horizontal";
				return (ret);
			}
			if (colone == 2) {
				ret = "deplacement_horizontal";
				return (ret);
			}
			if (colone == 3) {
				ret = "deplacement_horizontal";
				return (ret);
			}
			if (colone == 4) {
				ret = "deplacement_horizontal";
				return (ret);
			}
			if (colone == 5) {
				ret = "lettre";
				return (ret);
			}
			if (colone == 6) {
				ret = "lettre";
				return (ret);
			}
			if (colone == 7) {
				ret = "deplacement_vertical";
				return (ret);
			}
			if (colone == 8) {
				ret = "deplacement_vertical";
				return (ret);
			}
			if (colone == 9) {
				ret = "deplacement_vertical";
				return (ret);
			}
			if (colone == 10) {
				ret = "deplacement_vertical";
				return (ret);
			}
		}
		
		if (ligne == 2) {
			if (colone == 1) {
				ret = "A";
				return (ret);
			}
			if (colone == 2) {
				ret = "Z";
				return (ret);
			}
			if (colone == 3) {
				ret = "E";
				return (ret);
			}
			if (colone == 4) {
				ret = "R";
				return (ret);
			}
			if (colone == 5) {
				ret = "T";
				return (ret);
			}
			if (colone == 6) {
				ret = "Y";
				return (ret);
			}
			if (colone == 7) {
				ret = "U";
				return (ret);
			}
			if (colone == 8) {
				ret = "I";
				return (ret);
			}
			if (colone == 9) {
				ret = "O";
				return (ret);
			}
			if (colone == 10) {
				ret = "P";
				return (ret);
			}
		}
		
		if (ligne == 3) {
			if (colone == 1) {
				ret = "Q";
				return (ret);
			}
			if (colone == 2) {
				ret = "S";
				return (ret);
			}
			if (colone == 3) {
				ret = "D";
				return (ret);
			}
			if (colone == 4) {
				ret = "F";
				return (ret);
			}
			if (colone == 5) {
				ret = "G";
				return (ret);
			}
			if (colone == 6) {
				ret = "H";
				return (ret);
			}
			if (colone == 7) {
				ret = "J";
				return (ret);
			}
			if (colone == 8) {
				ret = "K";
				return (ret);
			}
			if (colone == 9) {
				ret = "L";
				return (ret);
			}
			if (colone == 10) {
				ret = "M";
				return (ret);
			}
		}
		
		// Row 4 does not return early, but its column tests are exclusive, so the result is the
		// same: columns 1 and 2 hide, 3 to 8 are letters, 9 and 10 erase.
		if (ligne == 4) {
			if (colone == 1) {
				ret = "fleche_bas";
			}
			if (colone == 2) {
				ret = "fleche_bas";
			}
			if (colone == 3) {
				ret = "W";
			}
			if (colone == 4) {
				ret = "X";
			}
			if (colone == 5) {
				ret = "C";
			}
			if (colone == 6) {
				ret = "V";
			}
			if (colone == 7) {
				ret = "B";
			}
			if (colone == 8) {
				ret = "N";
			}
			if (colone == 9) {
				ret = "effacer";
			}
			if (colone == 10) {
				ret = "effacer";
			}
		}
		
		return (ret);
	}
	
	/**
	 * Returns the text of cell (ligne, colone): a tab, a space or a letter. Any position outside
	 * 1-13 by 1-10 returns "", which is neither a tab nor a space.
	 */
	private String LectureGrille(int ligne, int colone) {
		String ret ="";
		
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
		
		// Column 10 uses an else-if chain instead of early returns; the result is the same.
		if (colone == 10) {
			if (ligne == 1) {
				ret = textl01c10.getText().toString();
			}
			else if (ligne == 2) {
				ret = textl02c10.getText().toString();
			}
			else if (ligne == 3) {
				ret = textl03c10.getText().toString();
			}
			else if (ligne == 4) {
				ret = textl04c10.getText().toString();
			}
			else if (ligne == 5) {
				ret = textl05c10.getText().toString();
			}
			else if (ligne == 6) {
				ret = textl06c10.getText().toString();
			}
			else if (ligne == 7) {
				ret = textl07c10.getText().toString();
			}
			else if (ligne == 8) {
				ret = textl08c10.getText().toString();
			}
			else if (ligne == 9) {
				ret = textl09c10.getText().toString();
			}
			else if (ligne == 10) {
				ret = textl10c10.getText().toString();
			}
			else if (ligne == 11) {
				ret = textl11c10.getText().toString();
			}
			else if (ligne == 12) {
				ret = textl12c10.getText().toString();
			}
			else if (ligne == 13) {
				ret = textl13c10.getText().toString();
			}
		}
		
		return (ret);
	}
	
	/**
	 * Writes text into cell (ligne, colone) unless the cell already holds a tab, which keeps black
	 * squares permanent. Positions out of range match no branch and write nothing. With error
	 * marking on, the whole grid is recolored after each write, which means 130 cell checks per
	 * letter.
	 */
	private void EcritureGrille(int ligne, int colone, String lettre) {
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
			
			if (marquer_case_fausses) MarquerCasesFausses();
		}
	}
	
	/**
	 * The flag, not the view, is checked. clavier_visible starts false, so a first HideClavier
	 * leaves the keyboard with whatever visibility the layout gave it.
	 */
	private void HideClavier() {
		if (clavier_visible) {
			claviervolant.setVisibility(View.INVISIBLE);
			voyant_clavier.setVisibility(View.INVISIBLE);
			clavier_visible = false;
		}
	}
	
	/**
	 * Shows the keyboard and its mode marker together and records that they are visible.
	 */
	private void ShowClavier() {
		if (clavier_visible == false) {
			claviervolant.setVisibility(View.VISIBLE);
			voyant_clavier.setVisibility(View.VISIBLE);
			clavier_visible = true;
		}
	}
	
	/**
	 * Hides the clue box and its text together; boite_definitions_visible tracks them the same way
	 * clavier_visible tracks the keyboard.
	 */
	private void HideBoiteDefinitions() {
		if (boite_definitions_visible) {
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
	 * Tapping the clue box just dismisses it; it reappears on the next header touch if the
	 * settings allow it.
	 */
	private void OnClickBoiteDefinitions() {
		HideBoiteDefinitions();
	}
	
	/**
	 * Colors each filled cell red when its text differs from the solution letter, and black
	 * otherwise; empty cells stay black. Does nothing once the grid is finished.
	 */
	private void MarquerCasesFausses() {
		if (status_grille.contentEquals("terminee") == false) {
			int cpt_ligne;
			int cpt_colone;
			for (cpt_ligne=1; cpt_ligne<14; cpt_ligne++) {
				for (cpt_colone=1; cpt_colone<11; cpt_colone++) {
					if (LectureGrille(cpt_ligne, cpt_colone).contentEquals(" ")) {
						SetCouleurCase(cpt_ligne, cpt_colone, Color.BLACK);
					} else {
						// The comparison is on one-character strings and is case-sensitive; the
						// keyboard only produces capitals, matching the solution.
						if (LectureGrille(cpt_ligne, cpt_colone).contentEquals(String.valueOf(table_grille[cpt_ligne][cpt_colone])) == false) {
							SetCouleurCase(cpt_ligne, cpt_colone, Color.RED);
						} else {
							SetCouleurCase(cpt_ligne, cpt_colone, Color.BLACK);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns every cell to black text, except on a finished grid.
	 */
	private void NePlusMarquerCasesFausses() {
		if (status_grille.contentEquals("terminee") == false) {
			int cpt_ligne;
			int cpt_colone;
			for (cpt_ligne=1; cpt_ligne<14; cpt_ligne++) {
				for (cpt_colone=1; cpt_colone<11; cpt_colone++) {
					SetCouleurCase(cpt_ligne, cpt_colone, Color.BLACK);
				}
			}
		}
	}

	/**
	 * Sets the text color of one cell; positions outside the grid are ignored.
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
	 * Writes monText as the whole content of nomFichier in the app-private directory
	 * "ToutMesFichiers" obtained from getDir, replacing any previous content. Errors are printed
	 * and swallowed, so callers carry on unaware of a failed write.
	 */
	private void EcritureFichier(String nomFichier, String monText) {
		BufferedWriter writer = null;
		try {
			File dir = getDir("ToutMesFichiers", MODE_PRIVATE);
			File newfile = new File(dir.getAbsolutePath()+File.separator+nomFichier);
			newfile.createNewFile();
			// Opening the stream without append mode truncates an existing file; the platform's
			// default charset encodes the text.
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile)));
			writer.write(monText);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the writer flushes the buffered text to the file.
			if (writer != null) try {writer.close();} catch (IOException e) {e.printStackTrace();}
		}
	}

	/**
	 * Reads nomFichier from the same private directory and returns its lines joined together with
	 * the line breaks removed. Any failure, including a missing file, is printed and leaves the
	 * initial empty string as the result.
	 */
	private String LectureFichier(String nomFichier) {
		File dir = getDir("ToutMesFichiers", MODE_PRIVATE);
		File newfile = new File(dir.getAbsolutePath()+File.separator+nomFichier);
		String monText = "";
		BufferedReader input = null;
		try {
			input = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
			StringBuffer buffer = new StringBuffer();
			String line;
			// readLine strips line terminators, so "a\nb" comes back as "ab"; the files written
			// here contain a single line.
			while ((line = input.readLine()) != null) {
				buffer.append(line);
			}
			monText = buffer.toString();

		} catch(Exception e) {
			e.printStackTrace();
		} finally {
		if (input != null) try {input.close();} catch (IOException e) {e.printStackTrace();}
		}
		return (monText);
	}
	
	/**
	 * Schedules OnTimer once, after time_initial ms, when time_repet is 0, and otherwise every
	 * time_repet ms after that first delay. Each call creates a new Timer and replaces myTimer.
	 */
	public void StartTimer(long time_initial, long time_repet)
	{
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
	 * Created along with the activity on the UI thread, so runnables posted to it run there; the
	 * Timer's own thread must not touch views.
	 */
	final Handler handler1 = new Handler();
	Timer myTimer;
	/**
	 * Runs on the Timer thread and only posts InitialisationGrille to the UI thread through
	 * handler1.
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
	 * Delayed start: relabels the button, plays the opening sound, lays out and loads the grid,
	 * and reveals the grid image, then warns if the save says the grid is finished. Skipped when
	 * the button or a grid touch has already initialised the grid.
	 */
	private void InitialisationGrille() {
		if (grille_initialisee == false) {
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee = true;
			grille.setVisibility(View.VISIBLE);
			if (status_grille.contentEquals("terminee")) MessageBox("Cette grille est terminée.", "Grille pleine");
		}
	}
}

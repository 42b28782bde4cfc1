/*
 * Runs one 13-by-10 crossword screen. A fixed solution string and a clue string become a char
 * table, and 130 TextViews laid over a grid image show the player's letters. Taps on the grid and
 * on a floating keyboard image are mapped to cells and keys by dividing touch coordinates. Layout
 * and loading run once, after a 3-second Timer posts to the UI thread, after the button, or after
 * the first grid tap, because they read measured view sizes. Every keyboard tap writes the screen
 * and a terminee/encours status to private files, which the next load restores. Black cells hold a
 * tab that the cell writer never overwrites.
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
 * State is kept in plain fields rather than passed between methods. The last tapped cell, the
 * auto-advance mode and the visibility flags are written by the touch handlers and read by the
 * keyboard handler, so a grid tap followed by a keyboard tap is what gives a key its target cell.
 */
public class Grille5 extends Activity {

	/**
	 * Name of the per-volume preferences file (num_volume + ".ini") and the first half of
	 * ref_grille.
	 */
	String num_volume="12054";
	String num_grille="5";
	/**
	 * Solution: twelve segments of nine characters, each ended by '|', with '#' for black cells.
	 * ChargementGrille adds a black first row and first column around it to fill the 13x10 table,
	 * and it rewrites this field in place while doing so.
	 */
	String contenu_grille="####BLIER|####LE#T#|####AIR#F|####N#APL|LEDUC#OUI|EN#THOU#N|FAC#E#LOG|E#AR#T#BU|BRIE#AMIE|VENTURA#U|RA#R#IDIR|E#TONTONS|";
	/**
	 * Clue text made of numbered entries "N : text<br>": the horizontal ones first, then a '#'
	 * before the vertical ones. GetDefinitionHor searches from the start and GetDefinitionVert
	 * from that '#', and both cut each entry at its "<br>".
	 */
	String definitions_grille="1 :  Joue un des frères Volfoni<br>2 :  Article.<br>3 :  Mélodie.<br>4 : Indemnités.<br>5 : Ville canadienne. Affirmation.<br>6 : Adverbe. Commune française.<br>7 : Patricia risque de ne pas y être admise. Abréviation mathématique.<br>8 : Gaz. Absorbé.<br>9 : Fromage. Compagne.<br>10 : Fernand Naudin. <br>11 : Divinité. Musicien.<br>12 : Partie du titre.<br>#1 : Joue l'autre frère Volfoni<br>2 : Ecole. Partie d'une poulie.<br>3 : Personnage de la bible.<br>4 : Note. Coup au billard.<br>5 : Joue maître Folace -<br>6 : Monnaies. Epuise.<br>7 : Prénom d'un Volfoni - Dominique Davray dans le film.<br>8 : Conjonction de coordination. Métal lourd. Ceinture. A la mode.<br>9 : Fin du titre.<br>";
	/**
	 * Evaluates to "12054_5". The saved letters go to that name plus ".txt" and the status to that
	 * name plus ".ini".
	 */
	String ref_grille=num_volume+"_"+num_grille;
	String string_de_configuration="definition=1;sons=1;";

	/**
	 * One TextView per cell, named by row (l01-l13) and column (c01-c10). onCreate, LectureGrille,
	 * EcritureGrille, SetCouleurCase and MiseEnPage each map a (row, column) pair to these fields
	 * with their own code, so a cell added or renamed here must be changed in all five places.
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
	 * Grid image. GetColone, GetLigne, GetPosLigne and MiseEnPage split its measured width into 10
	 * columns and its height into 13 rows, so touch positions and cell overlays agree only while
	 * all of them read the same view size.
	 */
	ImageView grille;
	/**
	 * Floating keyboard image, 4 rows by 10 columns of keys decoded by GetCaracClavier.
	 * SetPositionClavierVolant moves it below the tapped row.
	 */
	ImageView claviervolant;
	/**
	 * Marker drawn over the keyboard's mode keys to show sens_deplacement_auto.
	 * PositionementVoyantClavier places it.
	 */
	ImageView voyant_clavier;
	/**
	 * Clue box image. Tapping it hides it, and SetPositionClavierVolant moves it to the keyboard's
	 * Y, so both occupy one slot below the tapped row.
	 */
	ImageView boite_definitions;

	/**
	 * Text drawn over the clue box. GetDefinition fills it and sizes it from the grid and the box.
	 */
	TextView textview_def_du_haut;
	
	/**
	 * Start button while the grid is not yet shown, then a link to the Plus activity. OnButton5
	 * tells the two states apart by grille_initialisee.
	 */
	Button bouton5;
	
	/**
	 * Target cell for keyboard input, 1-based. OnClickGrille sets it and OnClickClavierVolant
	 * advances it in horizontal or vertical mode, where it can reach column 11 or row 14.
	 */
	int derniere_ligne_cliquee;
	int derniere_colone_cliquee;
	/**
	 * Key position from the last keyboard tap, 1-based. It is only used to look up the key in
	 * GetCaracClavier.
	 */
	int derniere_ligne_clavier_cliquee;
	int derniere_colone_clavier_cliquee;
	/**
	 * Set by OnClickGrille when the tapped cell holds a tab. It is not recomputed when typing
	 * advances the cursor, so EcritureGrille's own tab test is what keeps the later black cells
	 * unchanged.
	 */
	boolean derniere_case_cliquee_est_noire;
	/**
	 * OnClickGrille resets this to "lettre" on every grid tap, so a chosen direction lasts only
	 * until the player taps another cell.
	 */
	String sens_deplacement_auto; // horizontal-vertical-lettre

	/**
	 * Holds "terminee", "encours", or whatever the status file held at load (empty if the file was
	 * missing). Every lock check compares against the exact word "terminee".
	 */
	String status_grille="";
	/**
	 * Whether the clue box may be shown. It is set from the "definition=1;" flag of the
	 * preferences file.
	 */
	boolean affichage_boite_definition;
	/**
	 * Overwritten from the "sons=1;" flag each time playSound runs, so this initial true is
	 * replaced before any sound plays.
	 */
	boolean sons=true;
	/**
	 * Toggled from the menu. While it is true, every cell write recolours the whole grid through
	 * MarquerCasesFausses.
	 */
	boolean marquer_case_fausses=false;
	/**
	 * Solution table indexed [row][column] from 1, so index 0 of each dimension is left unused.
	 * '#' marks black cells, including all of row 1 and column 1, which ChargementGrille adds.
	 */
	char table_grille[][]=new char[14][11];
	
	/**
	 * Filled in onCreate. MiseEnPage divides by scaledDensity to turn a pixel size into the sp
	 * units that setTextSize(float) expects.
	 */
	DisplayMetrics metrics;
	/**
	 * At most one player exists at a time: playSound stops and releases the previous one before
	 * creating the next, and onDestroy releases the last.
	 */
	private MediaPlayer mPlayer = null;
	/**
	 * False until the first MiseEnPage. It guards every caller of MiseEnPage, so ChargementGrille,
	 * which rewrites contenu_grille in place, runs only once.
	 */
	boolean grille_initialisee=false;
	/**
	 * Mirror of the keyboard's visibility. ShowClavier and HideClavier act only when the request
	 * differs from it.
	 */
	boolean clavier_visible=false;
	/**
	 * Mirror of the clue box's visibility, kept in the same way by ShowBoiteDefinitions and
	 * HideBoiteDefinitions.
	 */
	boolean boite_definitions_visible=false;
    /**
     * Row the keyboard was last placed under. It starts at 0, so the first grid tap always moves
     * the keyboard, and vertical typing steps it by one to push the keyboard down a row per
     * letter.
     */
    int memo_position_clavier;
	
	/**
	 * Created during construction on the UI thread, so runnables posted to it from the Timer
	 * thread run on the UI thread, where views may be changed.
	 */
	final Handler handler1 = new Handler();
	/**
	 * Background timer that fires the delayed initialisation. onDestroy cancels it.
	 */
	Timer myTimer;
    
	/**
	 * Serialises the 130 cells row by row, ten characters then '|' per row, turns black-cell tabs
	 * into '#' and writes the result. It then writes "terminee" when every white cell matches the
	 * solution and "encours" otherwise. It is called after each keyboard tap, after the solution
	 * display and after error erasing.
	 */
	private void EnregistrementGrilleUtilisateur() {
		String ligne="";
		String tmp;
		// Rows 1-13 outer and columns 1-10 inner: the same reading order that ChargementGrille
		// uses to read the file back.
		for (int ligne2=1;ligne2<14;ligne2++) {
			for (int colone=1;colone<11;colone++) {
				tmp=LectureGrille(ligne2, colone);
				ligne=ligne+tmp;
			}
			ligne=ligne+"|";
		}
		// transformer les case noirs en #
		ligne=ligne.replace('\t', '#');
		
		// With one character per cell the file holds 13 × 11 = 143 characters. ChargementGrille
		// strips the 13 '|' and expects exactly 130 to remain.
		EcritureFichier(ref_grille+".txt",ligne);
		
		// ecriture du status
		// comparaison de la grille de depart avec celle à l'ecran
		if (contenu_grille.replace("|", "").replace("#", "").contentEquals(ligne.replace("|", "").replace("#", ""))) {
			status_grille="terminee";
		}
		else {
			status_grille="encours";
		}
		// The status file is rewritten on every save, so a reload sees the state of the last save
		// only.
		EcritureFichier(ref_grille+".ini", status_grille);
	}

	/**
	 * Returns the saved cell string, empty if none could be read. As a side effect it reloads
	 * status_grille from the status file, and the finished-grid checks after MiseEnPage rely on
	 * that.
	 */
	private String  LectureGrilleUtilisateur() {
		String contenu_fichier =LectureFichier(ref_grille+".txt");
		status_grille=LectureFichier(ref_grille+".ini");
		return contenu_fichier;
	}

	/**
	 * Reads the per-volume preferences file and sets the two flags from substring tests. A missing
	 * or unreadable file yields an empty string, which turns off both the clue box and sounds.
	 */
	private void LectureParametrecConfig() {
		// definition=1/0;sons=1/0;
		string_de_configuration=LectureFichier(num_volume+".ini");
		// GetDefinition sets affichage_boite_definition back to true, so a tap on a clue cell reads
		// the file again before the box is shown.
		if (string_de_configuration.contains("definition=1;")) affichage_boite_definition=true; else affichage_boite_definition=false;
		// Only the exact text "sons=1;" enables sound. Any other value, including a missing entry,
		// disables it.
		if (string_de_configuration.contains("sons=1;")) sons=true; else sons=false;
	}

	
	/**
	 * Inflates the layout, binds every view, colours all cell text black, sets single-cell mode,
	 * wires the listeners and schedules the delayed initialisation. Grid loading waits because
	 * MiseEnPage reads view widths and heights, which are zero before the first layout pass.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain every id looked up below.
		setContentView(R.layout.grille5);
		
		// imageView1 is the grid, imageView5 the clue box and textViewDef1 the clue text.
		grille=(ImageView) findViewById(R.id.imageView1);
		boite_definitions=(ImageView) findViewById(R.id.imageView5);
		textview_def_du_haut=(TextView) findViewById(R.id.textViewDef1);
		metrics = new DisplayMetrics();
		// Fills metrics with the current display values for MiseEnPage's text-size calculation.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Loaded here so the clue-box flag is known before the first tap. The sound flag is read
		// again at every playSound call.
		LectureParametrecConfig();
		
		// imageView2 is the keyboard, imageView3 its mode marker and button5 the start/more
		// button.
		claviervolant=(ImageView) findViewById(R.id.imageView2);
		voyant_clavier=(ImageView) findViewById(R.id.imageView3);
		bouton5=(Button) findViewById(R.id.button5);

		// Each of the 130 lookups below must match an id in the grille5 layout. A missing id
		// leaves a null field that throws at its first use.
		textl01c01=(TextView) findViewById(R.id.textViewL01C01);
		textl01c02=(TextView) findViewById(R.id.textViewL01C02);
		textl01c03=(TextView) findViewById(R.id.textViewL01C03);
		textl01c04=(TextView) findViewById(R.id.textViewL01C04);
		textl01c05=(TextView) findViewById(R.id.textViewL01C05);
		textl01c06=(TextView) findViewById(R.id.textViewL01C06);
		textl01c07=(TextView) findViewById(R.id.textViewL01C07);
		textl01c08=(TextView) findViewById(R.id.textViewL01C08);
		textl01c09=(TextView) findViewById(R.id.textViewL01C09);
		textl01c10=(TextView) findViewById(R.id.textViewL01C10);

		textl02c01=(TextView) findViewById(R.id.textViewL02C01);
		textl02c02=(TextView) findViewById(R.id.textViewL02C02);
		textl02c03=(TextView) findViewById(R.id.textViewL02C03);
		textl02c04=(TextView) findViewById(R.id.textViewL02C04);
		textl02c05=(TextView) findViewById(R.id.textViewL02C05);
		textl02c06=(TextView) findViewById(R.id.textViewL02C06);
		textl02c07=(TextView) findViewById(R.id.textViewL02C07);
		textl02c08=(TextView) findViewById(R.id.textViewL02C08);
		textl02c09=(TextView) findViewById(R.id.textViewL02C09);
		textl02c10=(TextView) findViewById(R.id.textViewL02C10);

		textl03c01=(TextView) findViewById(R.id.textViewL03C01);
		textl03c02=(TextView) findViewById(R.id.textViewL03C02);
		textl03c03=(TextView) findViewById(R.id.textViewL03C03);
		textl03c04=(TextView) findViewById(R.id.textViewL03C04);
		textl03c05=(TextView) findViewById(R.id.textViewL03C05);
		textl03c06=(TextView) findViewById(R.id.textViewL03C06);
		textl03c07=(TextView) findViewById(R.id.textViewL03C07);
		textl03c08=(TextView) findViewById(R.id.textViewL03C08);
		textl03c09=(TextView) findViewById(R.id.textViewL03C09);
		textl03c10=(TextView) findViewById(R.id.textViewL03C10);

		textl04c01=(TextView) findViewById(R.id.textViewL04C01);
		textl04c02=(TextView) findViewById(R.id.textViewL04C02);
		textl04c03=(TextView) findViewById(R.id.textViewL04C03);
		textl04c04=(TextView) findViewById(R.id.textViewL04C04);
		textl04c05=(TextView) findViewById(R.id.textViewL04C05);
		textl04c06=(TextView) findViewById(R.id.textViewL04C06);
		textl04c07=(TextView) findViewById(R.id.textViewL04C07);
		textl04c08=(TextView) findViewById(R.id.textViewL04C08);
		textl04c09=(TextView) findViewById(R.id.textViewL04C09);
		textl04c10=(TextView) findViewById(R.id.textViewL04C10);

		textl05c01=(TextView) findViewById(R.id.textViewL05C01);
		textl05c02=(TextView) findViewById(R.id.textViewL05C02);
		textl05c03=(TextView) findViewById(R.id.textViewL05C03);
		textl05c04=(TextView) findViewById(R.id.textViewL05C04);
		textl05c05=(TextView) findViewById(R.id.textViewL05C05);
		textl05c06=(TextView) findViewById(R.id.textViewL05C06);
		textl05c07=(TextView) findViewById(R.id.textViewL05C07);
		textl05c08=(TextView) findViewById(R.id.textViewL05C08);
		textl05c09=(TextView) findViewById(R.id.textViewL05C09);
		textl05c10=(TextView) findViewById(R.id.textViewL05C10);

		textl06c01=(TextView) findViewById(R.id.textViewL06C01);
		textl06c02=(TextView) findViewById(R.id.textViewL06C02);
		textl06c03=(TextView) findViewById(R.id.textViewL06C03);
		textl06c04=(TextView) findViewById(R.id.textViewL06C04);
		textl06c05=(TextView) findViewById(R.id.textViewL06C05);
		textl06c06=(TextView) findViewById(R.id.textViewL06C06);
		textl06c07=(TextView) findViewById(R.id.textViewL06C07);
		textl06c08=(TextView) findViewById(R.id.textViewL06C08);
		textl06c09=(TextView) findViewById(R.id.textViewL06C09);
		textl06c10=(TextView) findViewById(R.id.textViewL06C10);

		textl07c01=(TextView) findViewById(R.id.textViewL07C01);
		textl07c02=(TextView) findViewById(R.id.textViewL07C02);
		textl07c03=(TextView) findViewById(R.id.textViewL07C03);
		textl07c04=(TextView) findViewById(R.id.textViewL07C04);
		textl07c05=(TextView) findViewById(R.id.textViewL07C05);
		textl07c06=(TextView) findViewById(R.id.textViewL07C06);
		textl07c07=(TextView) findViewById(R.id.textViewL07C07);
		textl07c08=(TextView) findViewById(R.id.textViewL07C08);
		textl07c09=(TextView) findViewById(R.id.textViewL07C09);
		textl07c10=(TextView) findViewById(R.id.textViewL07C10);

		textl08c01=(TextView) findViewById(R.id.textViewL08C01);
		textl08c02=(TextView) findViewById(R.id.textViewL08C02);
		textl08c03=(TextView) findViewById(R.id.textViewL08C03);
		textl08c04=(TextView) findViewById(R.id.textViewL08C04);
		textl08c05=(TextView) findViewById(R.id.textViewL08C05);
		textl08c06=(TextView) findViewById(R.id.textViewL08C06);
		textl08c07=(TextView) findViewById(R.id.textViewL08C07);
		textl08c08=(TextView) findViewById(R.id.textViewL08C08);
		textl08c09=(TextView) findViewById(R.id.textViewL08C09);
		textl08c10=(TextView) findViewById(R.id.textViewL08C10);

		textl09c01=(TextView) findViewById(R.id.textViewL09C01);
		textl09c02=(TextView) findViewById(R.id.textViewL09C02);
		textl09c03=(TextView) findViewById(R.id.textViewL09C03);
		textl09c04=(TextView) findViewById(R.id.textViewL09C04);
		textl09c05=(TextView) findViewById(R.id.textViewL09C05);
		textl09c06=(TextView) findViewById(R.id.textViewL09C06);
		textl09c07=(TextView) findViewById(R.id.textViewL09C07);
		textl09c08=(TextView) findViewById(R.id.textViewL09C08);
		textl09c09=(TextView) findViewById(R.id.textViewL09C09);
		textl09c10=(TextView) findViewById(R.id.textViewL09C10);

		textl10c01=(TextView) findViewById(R.id.textViewL10C01);
		textl10c02=(TextView) findViewById(R.id.textViewL10C02);
		textl10c03=(TextView) findViewById(R.id.textViewL10C03);
		textl10c04=(TextView) findViewById(R.id.textViewL10C04);
		textl10c05=(TextView) findViewById(R.id.textViewL10C05);
		textl10c06=(TextView) findViewById(R.id.textViewL10C06);
		textl10c07=(TextView) findViewById(R.id.textViewL10C07);
		textl10c08=(TextView) findViewById(R.id.textViewL10C08);
		textl10c09=(TextView) findViewById(R.id.textViewL10C09);
		textl10c10=(TextView) findViewById(R.id.textViewL10C10);

		textl11c01=(TextView) findViewById(R.id.textViewL11C01);
		textl11c02=(TextView) findViewById(R.id.textViewL11C02);
		textl11c03=(TextView) findViewById(R.id.textViewL11C03);
		textl11c04=(TextView) findViewById(R.id.textViewL11C04);
		textl11c05=(TextView) findViewById(R.id.textViewL11C05);
		textl11c06=(TextView) findViewById(R.id.textViewL11C06);
		textl11c07=(TextView) findViewById(R.id.textViewL11C07);
		textl11c08=(TextView) findViewById(R.id.textViewL11C08);
		textl11c09=(TextView) findViewById(R.id.textViewL11C09);
		textl11c10=(TextView) findViewById(R.id.textViewL11C10);

		textl12c01=(TextView) findViewById(R.id.textViewL12C01);
		textl12c02=(TextView) findViewById(R.id.textViewL12C02);
		textl12c03=(TextView) findViewById(R.id.textViewL12C03);
		textl12c04=(TextView) findViewById(R.id.textViewL12C04);
		textl12c05=(TextView) findViewById(R.id.textViewL12C05);
		textl12c06=(TextView) findViewById(R.id.textViewL12C06);
		textl12c07=(TextView) findViewById(R.id.textViewL12C07);
		textl12c08=(TextView) findViewById(R.id.textViewL12C08);
		textl12c09=(TextView) findViewById(R.id.textViewL12C09);
		textl12c10=(TextView) findViewById(R.id.textViewL12C10);

		textl13c01=(TextView) findViewById(R.id.textViewL13C01);
		textl13c02=(TextView) findViewById(R.id.textViewL13C02);
		textl13c03=(TextView) findViewById(R.id.textViewL13C03);
		textl13c04=(TextView) findViewById(R.id.textViewL13C04);
		textl13c05=(TextView) findViewById(R.id.textViewL13C05);
		textl13c06=(TextView) findViewById(R.id.textViewL13C06);
		textl13c07=(TextView) findViewById(R.id.textViewL13C07);
		textl13c08=(TextView) findViewById(R.id.textViewL13C08);
		textl13c09=(TextView) findViewById(R.id.textViewL13C09);
		textl13c10=(TextView) findViewById(R.id.textViewL13C10);

		// Every cell starts with black text. MarquerCasesFausses later switches wrong cells to red
		// and back.
		for (int ligne=1;ligne<14;ligne++) {
			for (int colone=1;colone<11;colone++) {
				SetCouleurCase(ligne, colone, Color.BLACK);
			}	
		}

		
		// Single-cell mode: letters do not move the cursor until the player picks a direction key.
		sens_deplacement_auto="lettre";
		
		// Tapping the clue box dismisses it.
		boite_definitions.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {
				OnClickBoiteDefinitions();
			}
		});

		// OnButton5 either starts the grid or opens Plus, depending on grille_initialisee.
		bouton5.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {
				OnButton5();
			}
		});

		
		// A touch listener is used rather than a click listener because the tap position is needed
		// to pick the cell.
		grille.setOnTouchListener(new View.OnTouchListener() {
			
			
			public boolean onTouch(View v, MotionEvent event) {
				
				// Acts on the finger lift only, so one tap gives one cell selection.
				if (event.getAction()==MotionEvent.ACTION_UP) {
					OnClickGrille(v, event);
				}
				// Returning true for ACTION_DOWN as well is what makes the view receive the later
				// ACTION_UP of the same gesture.
				return true;  
				
			}
		});
		
		// Same pattern for the keyboard image: the position of the lift picks the key.
		claviervolant.setOnTouchListener(new View.OnTouchListener() {
			
			
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					OnClickClavierVolant(v, event);
				}
				return true;  
				
			}
		});

		
		
		if (grille_initialisee==false)
		{
			// Single shot after 3000 ms (repeat interval 0), by which time layout has run and
			// MiseEnPage sees real view sizes. If the player starts the grid first, the guard in
			// InitialisationGrille turns the timer's run into a no-op.
			StartTimer(3000,0) ;
		}

	}


	/**
	 * Stops the pending timer and drops any posted runnable, so InitialisationGrille cannot run on
	 * a destroyed activity, then frees the media player.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myTimer != null) myTimer.cancel();
		handler1.removeCallbacksAndMessages(null);
		// aussi pour liberation memoire  
		if (mPlayer != null)
		{
			mPlayer.stop();
			mPlayer.release();
		}
	}

	/**
	 * The pause, restart, resume, start, stop and post-create overrides only forward to the
	 * superclass. Progress is written on each keyboard tap, not in these callbacks.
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
	 * Inflates the grid menu, whose items are handled in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_grilles, menu);
		return true;
	}

	/**
	 * Options, Aide, Plus and Listemots open activities. Error marking, error erasing and solution
	 * display act on the grid and are ignored before the grid has been initialised.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean resultat=true;
		Intent intent;

		switch (item.getItemId()) {
			case R.menu.menu_grilles:
				resultat=true;
				break;
				
			case R.id.menu_options:
				intent = new Intent(this, Options.class);
				startActivity(intent);
				resultat=true;
				break;
				
			case R.id.menu_aide:
				intent= new Intent(this,Aide.class);
				startActivity(intent);
				resultat=true;
				break;

			case R.id.menu_plus:
				intent= new Intent(this,Plus.class);
				startActivity(intent);
				resultat=true;
				break;
				
			// The item title names the action the next tap will take. The flag decides whether the
			// grid is recoloured now and after each later write.
			case R.id.menu_marquer_erreurs:
				if (grille_initialisee)
				{
					if (marquer_case_fausses==false)
					{
						item.setTitle("Masquer les erreurs");
						marquer_case_fausses=true;
					}
					else
					{
						item.setTitle("Afficher les erreurs");
						marquer_case_fausses=false;
					}
					// Applies the new mode at once. NePlusMarquerCasesFausses resets every cell to
					// black.
					if (marquer_case_fausses) MarquerCasesFausses();
					else NePlusMarquerCasesFausses();
				}
				resultat=true;
				break;

			case R.id.menu_effacer_erreurs:
				// Blanks every wrong letter and saves. It has no effect on a finished grid.
				if (grille_initialisee) {EffacerlesErreurs();}
				resultat=true;
				break;
				
			case R.id.menu_listemots:
				intent= new Intent(this,Listemots.class);
				startActivity(intent);
				resultat=true;
				break;
								
			// Asks first because AffichageSolution saves a full correct grid, which sets the
			// status to "terminee"; after that the keyboard only hides itself.
			case R.id.menu_afficher_solution:
				if (grille_initialisee){
					new AlertDialog.Builder(this)
				    .setTitle("Affichage solution")
				    .setMessage("L'affichage de la solution marquera cette grille comme terminée. Vous ne pourrez plus la modifier. Etes-vous sûr de vouloir continuer ?")
				    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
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
				resultat=true;
				break;

				
			default:
				// Unhandled ids go to the platform default.
				resultat=super.onOptionsItemSelected(item);
				break;
			
		}	
		return resultat;
	}
	
	/**
	 * Titled alert with a single OK button that only closes it. It is used for the load error, the
	 * finished-grid notice and the congratulations.
	 */
	public void MessageBox(String message, String titre) {
		new AlertDialog.Builder(this)
			.setTitle(titre)
		    .setMessage(message)
		    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		            // fermeture simple
		        }
		     })
		     .show();
	}

	/**
	 * Sizes and places the 130 cell views over the grid image, then hides the keyboard and loads
	 * the grid and saved progress. It must run after layout and only once, because a second
	 * ChargementGrille would prepend another header row to the already rewritten contenu_grille
	 * and shift every cell.
	 */
	private void MiseEnPage() {
		float largeur_grille;
		float hauteur_grille;
		float Y_grille;
		float X_grille;
		float hauteur;
		float largeur;
		float taille_texte;
		float decalageX;
		float decalageY;
		
		// Width and height of the grid image in pixels. Every cell position below is derived from
		// these.
		largeur_grille=grille.getWidth();
		hauteur_grille=grille.getHeight();
		Y_grille=grille.getY();
		X_grille=grille.getX();
		// A cell is one thirteenth of the height by one tenth of the width: for a 720x1040 image,
		// 80 px tall and 72 px wide.
		hauteur=hauteur_grille/13;
		largeur=largeur_grille/10;
		// Text size in sp: one twentieth of the grid width, or half a cell width, converted from
		// pixels. With width 720 and scaledDensity 2 that is 720/20/2 = 18 sp.
		taille_texte=largeur_grille/20/metrics.scaledDensity;
		 
		// Shifts every cell left and up by (1020 - width)/20 px. At width 1020 the shift is 0; at
		// width 720 it is -15 px on both axes.
		decalageX=0-(1020-largeur_grille)/20;
		decalageY=0-(1020-largeur_grille)/20;
		
		
		// ligne 1
		textl01c01.setY(decalageY+Y_grille+(0*hauteur)); 
		// Each cell gets Y = shift + grid Y + (row-1) × cell height and X = shift + grid X +
		// (column-1) × cell width, plus the common size and text size. Row 1 uses multiplier 0 for
		// Y.
		textl01c01.setX(decalageX+X_grille+(0*largeur)); 
		textl01c01.setTextSize(taille_texte); 
		textl01c01.setHeight((int)hauteur); 
		textl01c01.setWidth((int)largeur);
		textl01c02.setY(decalageY+Y_grille+(0*hauteur)); 
		textl01c02.setX(decalageX+X_grille+(1*largeur)); 
		textl01c02.setTextSize(taille_texte); 
		textl01c02.setHeight((int)hauteur); 
		textl01c02.setWidth((int)largeur);
		textl01c03.setY(decalageY+Y_grille+(0*hauteur)); 
		textl01c03.setX(decalageX+X_grille+(2*largeur)); 
		textl01c03.setTextSize(taille_texte); 
		textl01c03.setHeight((int)hauteur); 
		textl01c03.setWidth((int)largeur);
		textl01c04.setY(decalageY+Y_grille+(0*hauteur)); 
		textl01c04.setX(decalageX+X_grille+(3*largeur)); 
		textl01c04.setTextSize(taille_texte); 
		textl01c04.setHeight((int)hauteur); 
		textl01c04.setWidth((int)largeur);
		textl01c05.setY(decalageY+Y_grille+(0*hauteur)); 
		textl01c05.setX(decalageX+X_grille+(4*largeur)); 
		textl01c05.setTextSize(taille_texte); 
		textl01c05.setHeight((int)hauteur); 
		textl01c05.setWidth((int)largeur);
		textl01c06.setY(decalageY+Y_grille+(0*hauteur)); 
		textl01c06.setX(decalageX+X_grille+(5*largeur)); 
		textl01c06.setTextSize(taille_texte); 
		textl01c06.setHeight((int)hauteur); 
		textl01c06.setWidth((int)largeur);
		textl01c07.setY(decalageY+Y_grille+(0*hauteur)); 
		textl01c07.setX(decalageX+X_grille+(6*largeur)); 
		textl01c07.setTextSize(taille_texte); 
		textl01c07.setHeight((int)hauteur); 
		textl01c07.setWidth((int)largeur);
		textl01c08.setY(decalageY+Y_grille+(0*hauteur)); 
		textl01c08.setX(decalageX+X_grille+(7*largeur)); 
		textl01c08.setTextSize(taille_texte); 
		textl01c08.setHeight((int)hauteur); 
		textl01c08.setWidth((int)largeur);
		textl01c09.setY(decalageY+Y_grille+(0*hauteur)); 
		textl01c09.setX(decalageX+X_grille+(8*largeur)); 
		textl01c09.setTextSize(taille_texte); 
		textl01c09.setHeight((int)hauteur); 
		textl01c09.setWidth((int)largeur);
		textl01c10.setY(decalageY+Y_grille+(0*hauteur)); 
		textl01c10.setX(decalageX+X_grille+(9*largeur)); 
		textl01c10.setTextSize(taille_texte); 
		textl01c10.setHeight((int)hauteur); 
		textl01c10.setWidth((int)largeur);

		// ligne 2
		textl02c01.setY(decalageY+Y_grille+(1*hauteur)); 
		// Row 2 is one cell height lower (1*hauteur), 80 px below row 1 with 80 px cells.
		textl02c01.setX(decalageX+X_grille+(0*largeur)); 
		textl02c01.setTextSize(taille_texte); 
		textl02c01.setHeight((int)hauteur); 
		textl02c01.setWidth((int)largeur);
		textl02c02.setY(decalageY+Y_grille+(1*hauteur)); 
		textl02c02.setX(decalageX+X_grille+(1*largeur)); 
		textl02c02.setTextSize(taille_texte); 
		textl02c02.setHeight((int)hauteur); 
		textl02c02.setWidth((int)largeur);
		textl02c03.setY(decalageY+Y_grille+(1*hauteur)); 
		textl02c03.setX(decalageX+X_grille+(2*largeur)); 
		textl02c03.setTextSize(taille_texte); 
		textl02c03.setHeight((int)hauteur); 
		textl02c03.setWidth((int)largeur);
		textl02c04.setY(decalageY+Y_grille+(1*hauteur)); 
		textl02c04.setX(decalageX+X_grille+(3*largeur)); 
		textl02c04.setTextSize(taille_texte); 
		textl02c04.setHeight((int)hauteur); 
		textl02c04.setWidth((int)largeur);
		textl02c05.setY(decalageY+Y_grille+(1*hauteur)); 
		textl02c05.setX(decalageX+X_grille+(4*largeur)); 
		textl02c05.setTextSize(taille_texte); 
		textl02c05.setHeight((int)hauteur); 
		textl02c05.setWidth((int)largeur);
		textl02c06.setY(decalageY+Y_grille+(1*hauteur)); 
		textl02c06.setX(decalageX+X_grille+(5*largeur)); 
		textl02c06.setTextSize(taille_texte); 
		textl02c06.setHeight((int)hauteur); 
		textl02c06.setWidth((int)largeur);
		textl02c07.setY(decalageY+Y_grille+(1*hauteur)); 
		textl02c07.setX(decalageX+X_grille+(6*largeur)); 
		textl02c07.setTextSize(taille_texte); 
		textl02c07.setHeight((int)hauteur); 
		textl02c07.setWidth((int)largeur);
		textl02c08.setY(decalageY+Y_grille+(1*hauteur)); 
		textl02c08.setX(decalageX+X_grille+(7*largeur)); 
		textl02c08.setTextSize(taille_texte); 
		textl02c08.setHeight((int)hauteur); 
		textl02c08.setWidth((int)largeur);
		textl02c09.setY(decalageY+Y_grille+(1*hauteur)); 
		textl02c09.setX(decalageX+X_grille+(8*largeur)); 
		textl02c09.setTextSize(taille_texte); 
		textl02c09.setHeight((int)hauteur); 
		textl02c09.setWidth((int)largeur);
		textl02c10.setY(decalageY+Y_grille+(1*hauteur)); 
		textl02c10.setX(decalageX+X_grille+(9*largeur)); 
		textl02c10.setTextSize(taille_texte); 
		textl02c10.setHeight((int)hauteur); 
		textl02c10.setWidth((int)largeur);

		// ligne 3
		textl03c01.setY(decalageY+Y_grille+(2*hauteur)); 
		// Row 3 uses multiplier 2, 160 px down in the 80 px example.
		textl03c01.setX(decalageX+X_grille+(0*largeur)); 
		textl03c01.setTextSize(taille_texte); 
		textl03c01.setHeight((int)hauteur); 
		textl03c01.setWidth((int)largeur);
		textl03c02.setY(decalageY+Y_grille+(2*hauteur)); 
		textl03c02.setX(decalageX+X_grille+(1*largeur)); 
		textl03c02.setTextSize(taille_texte); 
		textl03c02.setHeight((int)hauteur); 
		textl03c02.setWidth((int)largeur);
		textl03c03.setY(decalageY+Y_grille+(2*hauteur)); 
		textl03c03.setX(decalageX+X_grille+(2*largeur)); 
		textl03c03.setTextSize(taille_texte); 
		textl03c03.setHeight((int)hauteur); 
		textl03c03.setWidth((int)largeur);
		textl03c04.setY(decalageY+Y_grille+(2*hauteur)); 
		textl03c04.setX(decalageX+X_grille+(3*largeur)); 
		textl03c04.setTextSize(taille_texte); 
		textl03c04.setHeight((int)hauteur); 
		textl03c04.setWidth((int)largeur);
		textl03c05.setY(decalageY+Y_grille+(2*hauteur)); 
		textl03c05.setX(decalageX+X_grille+(4*largeur)); 
		textl03c05.setTextSize(taille_texte); 
		textl03c05.setHeight((int)hauteur); 
		textl03c05.setWidth((int)largeur);
		textl03c06.setY(decalageY+Y_grille+(2*hauteur)); 
		textl03c06.setX(decalageX+X_grille+(5*largeur)); 
		textl03c06.setTextSize(taille_texte); 
		textl03c06.setHeight((int)hauteur); 
		textl03c06.setWidth((int)largeur);
		textl03c07.setY(decalageY+Y_grille+(2*hauteur)); 
		textl03c07.setX(decalageX+X_grille+(6*largeur)); 
		textl03c07.setTextSize(taille_texte); 
		textl03c07.setHeight((int)hauteur); 
		textl03c07.setWidth((int)largeur);
		textl03c08.setY(decalageY+Y_grille+(2*hauteur)); 
		textl03c08.setX(decalageX+X_grille+(7*largeur)); 
		textl03c08.setTextSize(taille_texte); 
		textl03c08.setHeight((int)hauteur); 
		textl03c08.setWidth((int)largeur);
		textl03c09.setY(decalageY+Y_grille+(2*hauteur)); 
		textl03c09.setX(decalageX+X_grille+(8*largeur)); 
		textl03c09.setTextSize(taille_texte); 
		textl03c09.setHeight((int)hauteur); 
		textl03c09.setWidth((int)largeur);
		textl03c10.setY(decalageY+Y_grille+(2*hauteur)); 
		textl03c10.setX(decalageX+X_grille+(9*largeur)); 
		textl03c10.setTextSize(taille_texte); 
		textl03c10.setHeight((int)hauteur); 
		textl03c10.setWidth((int)largeur);
		
		//ligne 4
		textl04c01.setY(decalageY+Y_grille+(3*hauteur)); 
		// Row 4 uses multiplier 3, 240 px down in the example.
		textl04c01.setX(decalageX+X_grille+(0*largeur)); 
		textl04c01.setTextSize(taille_texte); 
		textl04c01.setHeight((int)hauteur); 
		textl04c01.setWidth((int)largeur);
		textl04c02.setY(decalageY+Y_grille+(3*hauteur)); 
		textl04c02.setX(decalageX+X_grille+(1*largeur)); 
		textl04c02.setTextSize(taille_texte); 
		textl04c02.setHeight((int)hauteur); 
		textl04c02.setWidth((int)largeur);
		textl04c03.setY(decalageY+Y_grille+(3*hauteur)); 
		textl04c03.setX(decalageX+X_grille+(2*largeur)); 
		textl04c03.setTextSize(taille_texte); 
		textl04c03.setHeight((int)hauteur); 
		textl04c03.setWidth((int)largeur);
		textl04c04.setY(decalageY+Y_grille+(3*hauteur)); 
		textl04c04.setX(decalageX+X_grille+(3*largeur)); 
		textl04c04.setTextSize(taille_texte); 
		textl04c04.setHeight((int)hauteur); 
		textl04c04.setWidth((int)largeur);
		textl04c05.setY(decalageY+Y_grille+(3*hauteur)); 
		textl04c05.setX(decalageX+X_grille+(4*largeur)); 
		textl04c05.setTextSize(taille_texte); 
		textl04c05.setHeight((int)hauteur); 
		textl04c05.setWidth((int)largeur);
		textl04c06.setY(decalageY+Y_grille+(3*hauteur)); 
		textl04c06.setX(decalageX+X_grille+(5*largeur)); 
		textl04c06.setTextSize(taille_texte); 
		textl04c06.setHeight((int)hauteur); 
		textl04c06.setWidth((int)largeur);
		textl04c07.setY(decalageY+Y_grille+(3*hauteur)); 
		textl04c07.setX(decalageX+X_grille+(6*largeur)); 
		textl04c07.setTextSize(taille_texte); 
		textl04c07.setHeight((int)hauteur); 
		textl04c07.setWidth((int)largeur);
		textl04c08.setY(decalageY+Y_grille+(3*hauteur)); 
		textl04c08.setX(decalageX+X_grille+(7*largeur)); 
		textl04c08.setTextSize(taille_texte); 
		textl04c08.setHeight((int)hauteur); 
		textl04c08.setWidth((int)largeur);
		textl04c09.setY(decalageY+Y_grille+(3*hauteur)); 
		textl04c09.setX(decalageX+X_grille+(8*largeur)); 
		textl04c09.setTextSize(taille_texte); 
		textl04c09.setHeight((int)hauteur); 
		textl04c09.setWidth((int)largeur);
		textl04c10.setY(decalageY+Y_grille+(3*hauteur)); 
		textl04c10.setX(decalageX+X_grille+(9*largeur)); 
		textl04c10.setTextSize(taille_texte); 
		textl04c10.setHeight((int)hauteur); 
		textl04c10.setWidth((int)largeur);

		// ligne 5
		textl05c01.setY(decalageY+Y_grille+(4*hauteur)); 
		// Row 5 uses multiplier 4, 320 px down in the example.
		textl05c01.setX(decalageX+X_grille+(0*largeur)); 
		textl05c01.setTextSize(taille_texte); 
		textl05c01.setHeight((int)hauteur); 
		textl05c01.setWidth((int)largeur);
		textl05c02.setY(decalageY+Y_grille+(4*hauteur)); 
		textl05c02.setX(decalageX+X_grille+(1*largeur)); 
		textl05c02.setTextSize(taille_texte); 
		textl05c02.setHeight((int)hauteur); 
		textl05c02.setWidth((int)largeur);
		textl05c03.setY(decalageY+Y_grille+(4*hauteur)); 
		textl05c03.setX(decalageX+X_grille+(2*largeur)); 
		textl05c03.setTextSize(taille_texte); 
		textl05c03.setHeight((int)hauteur); 
		textl05c03.setWidth((int)largeur);
		textl05c04.setY(decalageY+Y_grille+(4*hauteur)); 
		textl05c04.setX(decalageX+X_grille+(3*largeur)); 
		textl05c04.setTextSize(taille_texte); 
		textl05c04.setHeight((int)hauteur); 
		textl05c04.setWidth((int)largeur);
		textl05c05.setY(decalageY+Y_grille+(4*hauteur)); 
		textl05c05.setX(decalageX+X_grille+(4*largeur)); 
		textl05c05.setTextSize(taille_texte); 
		textl05c05.setHeight((int)hauteur); 
		textl05c05.setWidth((int)largeur);
		textl05c06.setY(decalageY+Y_grille+(4*hauteur)); 
		textl05c06.setX(decalageX+X_grille+(5*largeur)); 
		textl05c06.setTextSize(taille_texte); 
		textl05c06.setHeight((int)hauteur); 
		textl05c06.setWidth((int)largeur);
		textl05c07.setY(decalageY+Y_grille+(4*hauteur)); 
		textl05c07.setX(decalageX+X_grille+(6*largeur)); 
		textl05c07.setTextSize(taille_texte); 
		textl05c07.setHeight((int)hauteur); 
		textl05c07.setWidth((int)largeur);
		textl05c08.setY(decalageY+Y_grille+(4*hauteur)); 
		textl05c08.setX(decalageX+X_grille+(7*largeur)); 
		textl05c08.setTextSize(taille_texte); 
		textl05c08.setHeight((int)hauteur); 
		textl05c08.setWidth((int)largeur);
		textl05c09.setY(decalageY+Y_grille+(4*hauteur)); 
		textl05c09.setX(decalageX+X_grille+(8*largeur)); 
		textl05c09.setTextSize(taille_texte); 
		textl05c09.setHeight((int)hauteur); 
		textl05c09.setWidth((int)largeur);
		textl05c10.setY(decalageY+Y_grille+(4*hauteur)); 
		textl05c10.setX(decalageX+X_grille+(9*largeur)); 
		textl05c10.setTextSize(taille_texte); 
		textl05c10.setHeight((int)hauteur); 
		textl05c10.setWidth((int)largeur);

		// ligne 6
		textl06c01.setY(decalageY+Y_grille+(5*hauteur)); 
		// Row 6 uses multiplier 5. Columns keep the same X steps in every row: column 6 sits 5 ×
		// 72 = 360 px right of the grid's X plus the shift.
		textl06c01.setX(decalageX+X_grille+(0*largeur)); 
		textl06c01.setTextSize(taille_texte); 
		textl06c01.setHeight((int)hauteur); 
		textl06c01.setWidth((int)largeur);
		textl06c02.setY(decalageY+Y_grille+(5*hauteur)); 
		textl06c02.setX(decalageX+X_grille+(1*largeur)); 
		textl06c02.setTextSize(taille_texte); 
		textl06c02.setHeight((int)hauteur); 
		textl06c02.setWidth((int)largeur);
		textl06c03.setY(decalageY+Y_grille+(5*hauteur)); 
		textl06c03.setX(decalageX+X_grille+(2*largeur)); 
		textl06c03.setTextSize(taille_texte); 
		textl06c03.setHeight((int)hauteur); 
		textl06c03.setWidth((int)largeur);
		textl06c04.setY(decalageY+Y_grille+(5*hauteur)); 
		textl06c04.setX(decalageX+X_grille+(3*largeur)); 
		textl06c04.setTextSize(taille_texte); 
		textl06c04.setHeight((int)hauteur); 
		textl06c04.setWidth((int)largeur);
		textl06c05.setY(decalageY+Y_grille+(5*hauteur)); 
		textl06c05.setX(decalageX+X_grille+(4*largeur)); 
		textl06c05.setTextSize(taille_texte); 
		textl06c05.setHeight((int)hauteur); 
		textl06c05.setWidth((int)largeur);
		textl06c06.setY(decalageY+Y_grille+(5*hauteur)); 
		textl06c06.setX(decalageX+X_grille+(5*largeur)); 
		textl06c06.setTextSize(taille_texte); 
		textl06c06.setHeight((int)hauteur); 
		textl06c06.setWidth((int)largeur);
		textl06c07.setY(decalageY+Y_grille+(5*hauteur)); 
		textl06c07.setX(decalageX+X_grille+(6*largeur)); 
		textl06c07.setTextSize(taille_texte); 
		textl06c07.setHeight((int)hauteur); 
		textl06c07.setWidth((int)largeur);
		textl06c08.setY(decalageY+Y_grille+(5*hauteur)); 
		textl06c08.setX(decalageX+X_grille+(7*largeur)); 
		textl06c08.setTextSize(taille_texte); 
		textl06c08.setHeight((int)hauteur); 
		textl06c08.setWidth((int)largeur);
		textl06c09.setY(decalageY+Y_grille+(5*hauteur)); 
		textl06c09.setX(decalageX+X_grille+(8*largeur)); 
		textl06c09.setTextSize(taille_texte); 
		textl06c09.setHeight((int)hauteur); 
		textl06c09.setWidth((int)largeur);
		textl06c10.setY(decalageY+Y_grille+(5*hauteur)); 
		textl06c10.setX(decalageX+X_grille+(9*largeur)); 
		textl06c10.setTextSize(taille_texte); 
		textl06c10.setHeight((int)hauteur); 
		textl06c10.setWidth((int)largeur);

		// ligne 7
		textl07c01.setY(decalageY+Y_grille+(6*hauteur)); 
		// Row 7 uses multiplier 6, 480 px down in the example.
		textl07c01.setX(decalageX+X_grille+(0*largeur)); 
		textl07c01.setTextSize(taille_texte); 
		textl07c01.setHeight((int)hauteur); 
		textl07c01.setWidth((int)largeur);
		textl07c02.setY(decalageY+Y_grille+(6*hauteur)); 
		textl07c02.setX(decalageX+X_grille+(1*largeur)); 
		textl07c02.setTextSize(taille_texte); 
		textl07c02.setHeight((int)hauteur); 
		textl07c02.setWidth((int)largeur);
		textl07c03.setY(decalageY+Y_grille+(6*hauteur)); 
		textl07c03.setX(decalageX+X_grille+(2*largeur)); 
		textl07c03.setTextSize(taille_texte); 
		textl07c03.setHeight((int)hauteur); 
		textl07c03.setWidth((int)largeur);
		textl07c04.setY(decalageY+Y_grille+(6*hauteur)); 
		textl07c04.setX(decalageX+X_grille+(3*largeur)); 
		textl07c04.setTextSize(taille_texte); 
		textl07c04.setHeight((int)hauteur); 
		textl07c04.setWidth((int)largeur);
		textl07c05.setY(decalageY+Y_grille+(6*hauteur)); 
		textl07c05.setX(decalageX+X_grille+(4*largeur)); 
		textl07c05.setTextSize(taille_texte); 
		textl07c05.setHeight((int)hauteur); 
		textl07c05.setWidth((int)largeur);
		textl07c06.setY(decalageY+Y_grille+(6*hauteur)); 
		textl07c06.setX(decalageX+X_grille+(5*largeur)); 
		textl07c06.setTextSize(taille_texte); 
		textl07c06.setHeight((int)hauteur); 
		textl07c06.setWidth((int)largeur);
		textl07c07.setY(decalageY+Y_grille+(6*hauteur)); 
		textl07c07.setX(decalageX+X_grille+(6*largeur)); 
		textl07c07.setTextSize(taille_texte); 
		textl07c07.setHeight((int)hauteur); 
		textl07c07.setWidth((int)largeur);
		textl07c08.setY(decalageY+Y_grille+(6*hauteur)); 
		textl07c08.setX(decalageX+X_grille+(7*largeur)); 
		textl07c08.setTextSize(taille_texte); 
		textl07c08.setHeight((int)hauteur); 
		textl07c08.setWidth((int)largeur);
		textl07c09.setY(decalageY+Y_grille+(6*hauteur)); 
		textl07c09.setX(decalageX+X_grille+(8*largeur)); 
		textl07c09.setTextSize(taille_texte); 
		textl07c09.setHeight((int)hauteur); 
		textl07c09.setWidth((int)largeur);
		textl07c10.setY(decalageY+Y_grille+(6*hauteur)); 
		textl07c10.setX(decalageX+X_grille+(9*largeur)); 
		textl07c10.setTextSize(taille_texte); 
		textl07c10.setHeight((int)hauteur); 
		textl07c10.setWidth((int)largeur);

		// ligne 8
		textl08c01.setY(decalageY+Y_grille+(7*hauteur)); 
		// Row 8 uses multiplier 7, 560 px down in the example.
		textl08c01.setX(decalageX+X_grille+(0*largeur)); 
		textl08c01.setTextSize(taille_texte); 
		textl08c01.setHeight((int)hauteur); 
		textl08c01.setWidth((int)largeur);
		textl08c02.setY(decalageY+Y_grille+(7*hauteur)); 
		textl08c02.setX(decalageX+X_grille+(1*largeur)); 
		textl08c02.setTextSize(taille_texte); 
		textl08c02.setHeight((int)hauteur); 
		textl08c02.setWidth((int)largeur);
		textl08c03.setY(decalageY+Y_grille+(7*hauteur)); 
		textl08c03.setX(decalageX+X_grille+(2*largeur)); 
		textl08c03.setTextSize(taille_texte); 
		textl08c03.setHeight((int)hauteur); 
		textl08c03.setWidth((int)largeur);
		textl08c04.setY(decalageY+Y_grille+(7*hauteur)); 
		textl08c04.setX(decalageX+X_grille+(3*largeur)); 
		textl08c04.setTextSize(taille_texte); 
		textl08c04.setHeight((int)hauteur); 
		textl08c04.setWidth((int)largeur);
		textl08c05.setY(decalageY+Y_grille+(7*hauteur)); 
		textl08c05.setX(decalageX+X_grille+(4*largeur)); 
		textl08c05.setTextSize(taille_texte); 
		textl08c05.setHeight((int)hauteur); 
		textl08c05.setWidth((int)largeur);
		textl08c06.setY(decalageY+Y_grille+(7*hauteur)); 
		textl08c06.setX(decalageX+X_grille+(5*largeur)); 
		textl08c06.setTextSize(taille_texte); 
		textl08c06.setHeight((int)hauteur); 
		textl08c06.setWidth((int)largeur);
		textl08c07.setY(decalageY+Y_grille+(7*hauteur)); 
		textl08c07.setX(decalageX+X_grille+(6*largeur)); 
		textl08c07.setTextSize(taille_texte); 
		textl08c07.setHeight((int)hauteur); 
		textl08c07.setWidth((int)largeur);
		textl08c08.setY(decalageY+Y_grille+(7*hauteur)); 
		textl08c08.setX(decalageX+X_grille+(7*largeur)); 
		textl08c08.setTextSize(taille_texte); 
		textl08c08.setHeight((int)hauteur); 
		textl08c08.setWidth((int)largeur);
		textl08c09.setY(decalageY+Y_grille+(7*hauteur)); 
		textl08c09.setX(decalageX+X_grille+(8*largeur)); 
		textl08c09.setTextSize(taille_texte); 
		textl08c09.setHeight((int)hauteur); 
		textl08c09.setWidth((int)largeur);
		textl08c10.setY(decalageY+Y_grille+(7*hauteur)); 
		textl08c10.setX(decalageX+X_grille+(9*largeur)); 
		textl08c10.setTextSize(taille_texte); 
		textl08c10.setHeight((int)hauteur); 
		textl08c10.setWidth((int)largeur);

		// ligne 9
		textl09c01.setY(decalageY+Y_grille+(8*hauteur)); 
		// Row 9 uses multiplier 8, 640 px down in the example.
		textl09c01.setX(decalageX+X_grille+(0*largeur)); 
		textl09c01.setTextSize(taille_texte); 
		textl09c01.setHeight((int)hauteur); 
		textl09c01.setWidth((int)largeur);
		textl09c02.setY(decalageY+Y_grille+(8*hauteur)); 
		textl09c02.setX(decalageX+X_grille+(1*largeur)); 
		textl09c02.setTextSize(taille_texte); 
		textl09c02.setHeight((int)hauteur); 
		textl09c02.setWidth((int)largeur);
		textl09c03.setY(decalageY+Y_grille+(8*hauteur)); 
		textl09c03.setX(decalageX+X_grille+(2*largeur)); 
		textl09c03.setTextSize(taille_texte); 
		textl09c03.setHeight((int)hauteur); 
		textl09c03.setWidth((int)largeur);
		textl09c04.setY(decalageY+Y_grille+(8*hauteur)); 
		textl09c04.setX(decalageX+X_grille+(3*largeur)); 
		textl09c04.setTextSize(taille_texte); 
		textl09c04.setHeight((int)hauteur); 
		textl09c04.setWidth((int)largeur);
		textl09c05.setY(decalageY+Y_grille+(8*hauteur)); 
		textl09c05.setX(decalageX+X_grille+(4*largeur)); 
		textl09c05.setTextSize(taille_texte); 
		textl09c05.setHeight((int)hauteur); 
		textl09c05.setWidth((int)largeur);
		textl09c06.setY(decalageY+Y_grille+(8*hauteur)); 
		textl09c06.setX(decalageX+X_grille+(5*largeur)); 
		textl09c06.setTextSize(taille_texte); 
		textl09c06.setHeight((int)hauteur); 
		textl09c06.setWidth((int)largeur);
		textl09c07.setY(decalageY+Y_grille+(8*hauteur)); 
		textl09c07.setX(decalageX+X_grille+(6*largeur)); 
		textl09c07.setTextSize(taille_texte); 
		textl09c07.setHeight((int)hauteur); 
		textl09c07.setWidth((int)largeur);
		textl09c08.setY(decalageY+Y_grille+(8*hauteur)); 
		textl09c08.setX(decalageX+X_grille+(7*largeur)); 
		textl09c08.setTextSize(taille_texte); 
		textl09c08.setHeight((int)hauteur); 
		textl09c08.setWidth((int)largeur);
		textl09c09.setY(decalageY+Y_grille+(8*hauteur)); 
		textl09c09.setX(decalageX+X_grille+(8*largeur)); 
		textl09c09.setTextSize(taille_texte); 
		textl09c09.setHeight((int)hauteur); 
		textl09c09.setWidth((int)largeur);
		textl09c10.setY(decalageY+Y_grille+(8*hauteur)); 
		textl09c10.setX(decalageX+X_grille+(9*largeur)); 
		textl09c10.setTextSize(taille_texte); 
		textl09c10.setHeight((int)hauteur); 
		textl09c10.setWidth((int)largeur);

		// ligne 10
		textl10c01.setY(decalageY+Y_grille+(9*hauteur));
		// Row 10 uses multiplier 9, 720 px down in the example.
		textl10c01.setX(decalageX+X_grille+(0*largeur)); 
		textl10c01.setTextSize(taille_texte); 
		textl10c01.setHeight((int)hauteur); 
		textl10c01.setWidth((int)largeur);
		textl10c02.setY(decalageY+Y_grille+(9*hauteur)); 
		textl10c02.setX(decalageX+X_grille+(1*largeur)); 
		textl10c02.setTextSize(taille_texte); 
		textl10c02.setHeight((int)hauteur); 
		textl10c02.setWidth((int)largeur);
		textl10c03.setY(decalageY+Y_grille+(9*hauteur)); 
		textl10c03.setX(decalageX+X_grille+(2*largeur)); 
		textl10c03.setTextSize(taille_texte); 
		textl10c03.setHeight((int)hauteur); 
		textl10c03.setWidth((int)largeur);
		textl10c04.setY(decalageY+Y_grille+(9*hauteur)); 
		textl10c04.setX(decalageX+X_grille+(3*largeur)); 
		textl10c04.setTextSize(taille_texte); 
		textl10c04.setHeight((int)hauteur); 
		textl10c04.setWidth((int)largeur);
		textl10c05.setY(decalageY+Y_grille+(9*hauteur)); 
		textl10c05.setX(decalageX+X_grille+(4*largeur)); 
		textl10c05.setTextSize(taille_texte); 
		textl10c05.setHeight((int)hauteur); 
		textl10c05.setWidth((int)largeur);
		textl10c06.setY(decalageY+Y_grille+(9*hauteur)); 
		textl10c06.setX(decalageX+X_grille+(5*largeur)); 
		textl10c06.setTextSize(taille_texte); 
		textl10c06.setHeight((int)hauteur); 
		textl10c06.setWidth((int)largeur);
		textl10c07.setY(decalageY+Y_grille+(9*hauteur)); 
		textl10c07.setX(decalageX+X_grille+(6*largeur)); 
		textl10c07.setTextSize(taille_texte); 
		textl10c07.setHeight((int)hauteur); 
		textl10c07.setWidth((int)largeur);
		textl10c08.setY(decalageY+Y_grille+(9*hauteur)); 
		textl10c08.setX(decalageX+X_grille+(7*largeur)); 
		textl10c08.setTextSize(taille_texte); 
		textl10c08.setHeight((int)hauteur); 
		textl10c08.setWidth((int)largeur);
		textl10c09.setY(decalageY+Y_grille+(9*hauteur)); 
		textl10c09.setX(decalageX+X_grille+(8*largeur)); 
		textl10c09.setTextSize(taille_texte); 
		textl10c09.setHeight((int)hauteur); 
		textl10c09.setWidth((int)largeur);
		textl10c10.setY(decalageY+Y_grille+(9*hauteur)); 
		textl10c10.setX(decalageX+X_grille+(9*largeur)); 
		textl10c10.setTextSize(taille_texte); 
		textl10c10.setHeight((int)hauteur); 
		textl10c10.setWidth((int)largeur);

		// ligne 11
		textl11c01.setY(decalageY+Y_grille+(10*hauteur)); 
		// Row 11 uses multiplier 10, 800 px down in the example.
		textl11c01.setX(decalageX+X_grille+(0*largeur)); 
		textl11c01.setTextSize(taille_texte); 
		textl11c01.setHeight((int)hauteur); 
		textl11c01.setWidth((int)largeur);
		textl11c02.setY(decalageY+Y_grille+(10*hauteur)); 
		textl11c02.setX(decalageX+X_grille+(1*largeur)); 
		textl11c02.setTextSize(taille_texte); 
		textl11c02.setHeight((int)hauteur); 
		textl11c02.setWidth((int)largeur);
		textl11c03.setY(decalageY+Y_grille+(10*hauteur)); 
		textl11c03.setX(decalageX+X_grille+(2*largeur)); 
		textl11c03.setTextSize(taille_texte); 
		textl11c03.setHeight((int)hauteur); 
		textl11c03.setWidth((int)largeur);
		textl11c04.setY(decalageY+Y_grille+(10*hauteur)); 
		textl11c04.setX(decalageX+X_grille+(3*largeur)); 
		textl11c04.setTextSize(taille_texte); 
		textl11c04.setHeight((int)hauteur); 
		textl11c04.setWidth((int)largeur);
		textl11c05.setY(decalageY+Y_grille+(10*hauteur)); 
		textl11c05.setX(decalageX+X_grille+(4*largeur)); 
		textl11c05.setTextSize(taille_texte); 
		textl11c05.setHeight((int)hauteur); 
		textl11c05.setWidth((int)largeur);
		textl11c06.setY(decalageY+Y_grille+(10*hauteur)); 
		textl11c06.setX(decalageX+X_grille+(5*largeur)); 
		textl11c06.setTextSize(taille_texte); 
		textl11c06.setHeight((int)hauteur); 
		textl11c06.setWidth((int)largeur);
		textl11c07.setY(decalageY+Y_grille+(10*hauteur)); 
		textl11c07.setX(decalageX+X_grille+(6*largeur)); 
		textl11c07.setTextSize(taille_texte); 
		textl11c07.setHeight((int)hauteur); 
		textl11c07.setWidth((int)largeur);
		textl11c08.setY(decalageY+Y_grille+(10*hauteur)); 
		textl11c08.setX(decalageX+X_grille+(7*largeur)); 
		textl11c08.setTextSize(taille_texte); 
		textl11c08.setHeight((int)hauteur); 
		textl11c08.setWidth((int)largeur);
		textl11c09.setY(decalageY+Y_grille+(10*hauteur)); 
		textl11c09.setX(decalageX+X_grille+(8*largeur)); 
		textl11c09.setTextSize(taille_texte); 
		textl11c09.setHeight((int)hauteur); 
		textl11c09.setWidth((int)largeur);
		textl11c10.setY(decalageY+Y_grille+(10*hauteur)); 
		textl11c10.setX(decalageX+X_grille+(9*largeur)); 
		textl11c10.setTextSize(taille_texte); 
		textl11c10.setHeight((int)hauteur); 
		textl11c10.setWidth((int)largeur);
		
		
		// ligne 12
		textl12c01.setY(decalageY+Y_grille+(11*hauteur)); 
		// Row 12 uses multiplier 11, 880 px down in the example.
		textl12c01.setX(decalageX+X_grille+(0*largeur)); 
		textl12c01.setTextSize(taille_texte); 
		textl12c01.setHeight((int)hauteur); 
		textl12c01.setWidth((int)largeur);
		textl12c02.setY(decalageY+Y_grille+(11*hauteur)); 
		textl12c02.setX(decalageX+X_grille+(1*largeur)); 
		textl12c02.setTextSize(taille_texte); 
		textl12c02.setHeight((int)hauteur); 
		textl12c02.setWidth((int)largeur);
		textl12c03.setY(decalageY+Y_grille+(11*hauteur)); 
		textl12c03.setX(decalageX+X_grille+(2*largeur)); 
		textl12c03.setTextSize(taille_texte); 
		textl12c03.setHeight((int)hauteur); 
		textl12c03.setWidth((int)largeur);
		textl12c04.setY(decalageY+Y_grille+(11*hauteur)); 
		textl12c04.setX(decalageX+X_grille+(3*largeur)); 
		textl12c04.setTextSize(taille_texte); 
		textl12c04.setHeight((int)hauteur); 
		textl12c04.setWidth((int)largeur);
		textl12c05.setY(decalageY+Y_grille+(11*hauteur)); 
		textl12c05.setX(decalageX+X_grille+(4*largeur)); 
		textl12c05.setTextSize(taille_texte); 
		textl12c05.setHeight((int)hauteur); 
		textl12c05.setWidth((int)largeur);
		textl12c06.setY(decalageY+Y_grille+(11*hauteur)); 
		textl12c06.setX(decalageX+X_grille+(5*largeur)); 
		textl12c06.setTextSize(taille_texte); 
		textl12c06.setHeight((int)hauteur); 
		textl12c06.setWidth((int)largeur);
		textl12c07.setY(decalageY+Y_grille+(11*hauteur)); 
		textl12c07.setX(decalageX+X_grille+(6*largeur)); 
		textl12c07.setTextSize(taille_texte); 
		textl12c07.setHeight((int)hauteur); 
		textl12c07.setWidth((int)largeur);
		textl12c08.setY(decalageY+Y_grille+(11*hauteur)); 
		textl12c08.setX(decalageX+X_grille+(7*largeur)); 
		textl12c08.setTextSize(taille_texte); 
		textl12c08.setHeight((int)hauteur); 
		textl12c08.setWidth((int)largeur);
		textl12c09.setY(decalageY+Y_grille+(11*hauteur)); 
		textl12c09.setX(decalageX+X_grille+(8*largeur)); 
		textl12c09.setTextSize(taille_texte); 
		textl12c09.setHeight((int)hauteur); 
		textl12c09.setWidth((int)largeur);
		textl12c10.setY(decalageY+Y_grille+(11*hauteur)); 
		textl12c10.setX(decalageX+X_grille+(9*largeur)); 
		textl12c10.setTextSize(taille_texte); 
		textl12c10.setHeight((int)hauteur); 
		textl12c10.setWidth((int)largeur);
		
		// ligne 13
		textl13c01.setY(decalageY+Y_grille+(12*hauteur)); 
		// Row 13, the last, uses 12*hauteur = 960 px, so before the shift its bottom edge at 1040
		// px meets the bottom of the image.
		textl13c01.setX(decalageX+X_grille+(0*largeur)); 
		textl13c01.setTextSize(taille_texte); 
		textl13c01.setHeight((int)hauteur); 
		textl13c01.setWidth((int)largeur);
		textl13c02.setY(decalageY+Y_grille+(12*hauteur)); 
		textl13c02.setX(decalageX+X_grille+(1*largeur)); 
		textl13c02.setTextSize(taille_texte); 
		textl13c02.setHeight((int)hauteur); 
		textl13c02.setWidth((int)largeur);
		textl13c03.setY(decalageY+Y_grille+(12*hauteur)); 
		textl13c03.setX(decalageX+X_grille+(2*largeur)); 
		textl13c03.setTextSize(taille_texte); 
		textl13c03.setHeight((int)hauteur); 
		textl13c03.setWidth((int)largeur);
		textl13c04.setY(decalageY+Y_grille+(12*hauteur)); 
		textl13c04.setX(decalageX+X_grille+(3*largeur)); 
		textl13c04.setTextSize(taille_texte); 
		textl13c04.setHeight((int)hauteur); 
		textl13c04.setWidth((int)largeur);
		textl13c05.setY(decalageY+Y_grille+(12*hauteur)); 
		textl13c05.setX(decalageX+X_grille+(4*largeur)); 
		textl13c05.setTextSize(taille_texte); 
		textl13c05.setHeight((int)hauteur); 
		textl13c05.setWidth((int)largeur);
		textl13c06.setY(decalageY+Y_grille+(12*hauteur)); 
		textl13c06.setX(decalageX+X_grille+(5*largeur)); 
		textl13c06.setTextSize(taille_texte); 
		textl13c06.setHeight((int)hauteur); 
		textl13c06.setWidth((int)largeur);
		textl13c07.setY(decalageY+Y_grille+(12*hauteur)); 
		textl13c07.setX(decalageX+X_grille+(6*largeur)); 
		textl13c07.setTextSize(taille_texte); 
		textl13c07.setHeight((int)hauteur); 
		textl13c07.setWidth((int)largeur);
		textl13c08.setY(decalageY+Y_grille+(12*hauteur)); 
		textl13c08.setX(decalageX+X_grille+(7*largeur)); 
		textl13c08.setTextSize(taille_texte); 
		textl13c08.setHeight((int)hauteur); 
		textl13c08.setWidth((int)largeur);
		textl13c09.setY(decalageY+Y_grille+(12*hauteur)); 
		textl13c09.setX(decalageX+X_grille+(8*largeur)); 
		textl13c09.setTextSize(taille_texte); 
		textl13c09.setHeight((int)hauteur); 
		textl13c09.setWidth((int)largeur);
		textl13c10.setY(decalageY+Y_grille+(12*hauteur)); 
		textl13c10.setX(decalageX+X_grille+(9*largeur)); 
		textl13c10.setTextSize(taille_texte); 
		textl13c10.setHeight((int)hauteur); 
		textl13c10.setWidth((int)largeur);

		// The clue text is two thirds of the cell text size: 12 sp in the 18 sp example.
		textview_def_du_haut.setTextSize(taille_texte/3*2);
		
		// ---- positionnement sur boite_definitions -----------------------------------------------------------------------
	    float echelle=metrics.widthPixels/480f;
	    
	    float largeur_boite=boite_definitions.getWidth()/10f*8f;
	    
	    // Starts with the keyboard hidden. It appears on the first tap on a white cell.
	    PositionnementClavierRepos();

	    // Loads the solution and any saved letters into the cells just laid out. This also sets
	    // status_grille, which callers check right after MiseEnPage.
	    ChargementGrille();

	}
	
	/**
	 * Puts the keyboard at rest, which here means hiding it and its mode marker while keeping its
	 * last Y.
	 */
	private void PositionnementClavierRepos()
	{
	    HideClavier();
	}
	
	/**
	 * Builds table_grille from contenu_grille, writes a tab into each black cell and a space into
	 * each white cell, then overlays the saved letters if a save of the right length exists. The
	 * tabs written first can no longer be changed, because EcritureGrille skips any cell that
	 * already holds a tab.
	 */
	private void ChargementGrille() {
		int indice = 0;
		int ligne2 = 0;
		int colone = 0;
		// Ten '#' followed by a separator: this becomes the black header row 1.
		String tmp = "##########|";


		// tableau contenant la grille avec ##
		// transformer les # en ##
		contenu_grille = tmp + contenu_grille;
		// Each '|' becomes "|#", so every following row gains a leading '#'. For example
		// "##########|ABCDEFGHI|" turns into "##########|#ABCDEFGHI|#", and once the '|' are
		// removed row 1 is ten '#' and row 2 is "#ABCDEFGHI". The final '|' leaves one trailing
		// '#' that is not read: 131 characters exist and 130 are read.
		contenu_grille = contenu_grille.replace("|", "|#");
		contenu_grille = contenu_grille.replace("|", "");

		// point walks the flattened string in reading order: cell (r, c) comes from index (r-1)*10
		// + (c-1), so (2,1) comes from index 10.
		int point = 0;
		table_grille[1][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[1][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[1][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[1][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[1][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[1][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[1][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[1][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[1][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[1][10] = contenu_grille.charAt(point);
		point = point + 1;
		// Row 2 starts at index 10, and its column 1 is the '#' inserted by the '|' replacement.
		table_grille[2][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[2][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[2][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[2][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[2][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[2][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[2][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[2][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[2][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[2][10] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[3][10] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[4][10] = contenu_grille.charAt(point);
		point = point + 1;
		// Row 5 starts at index 40.
		table_grille[5][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[5][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[5][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[5][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[5][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[5][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[5][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[5][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[5][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[5][10] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[6][10] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[7][10] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[8][10] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[9][10] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[10][10] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[11][10] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[12][10] = contenu_grille.charAt(point);
		point = point + 1;
		// Row 13 starts at index 120, and its column 10 takes index 129, the last of the 130
		// characters used.
		table_grille[13][1] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[13][2] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[13][3] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[13][4] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[13][5] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[13][6] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[13][7] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[13][8] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[13][9] = contenu_grille.charAt(point);
		point = point + 1;
		table_grille[13][10] = contenu_grille.charAt(point);
		point = point + 1;
		// ***********************************************************
		for (colone = 1; colone < 11; colone++) {
			for (ligne2 = 1; ligne2 < 14; ligne2++) {
				if (table_grille[ligne2][colone] == '#') {
					EcritureGrille(ligne2, colone, "\t");
				} else
					EcritureGrille(ligne2, colone, " ");
			}
		}


		// ---- Recuperation du travail effectué precedemment ---------------------------------
		String grille_memo = LectureGrilleUtilisateur();
		// LectureFichier hands back its initial empty string when no save can be read; the fresh
		// grid written above then stays as it is.
		if (grille_memo != "") {
			// transformer les case noirs en tabulation
			grille_memo = grille_memo.replace("|", "");
			// Back to the on-screen form: separators removed and '#' turned back into tabs.
			// Writing a tab onto a cell that is already black does nothing.
			grille_memo = grille_memo.replace("#", "\t");
			// Requires exactly 13 rows of 10 cells. Any other length is reported and the save is
			// ignored, leaving the blank grid.
			if (grille_memo.length() == 130) {
				colone = 1;
				ligne2 = 1;
				tmp = "";

				// Fills cells in reading order, wrapping after column 10: index 0 goes to (1,1),
				// index 10 to (2,1) and index 129 to (13,10).
				for (indice = 0; indice < grille_memo.length(); indice++) {
					tmp = String.valueOf(grille_memo.charAt(indice));
					EcritureGrille(ligne2, colone, tmp);
					colone = colone + 1;
					if (colone == 11) {
						ligne2 = ligne2 + 1;
						colone = 1;
					}
				}
				// mettre toutes les cases en noir
				for (ligne2 = 1; ligne2 < 14; ligne2++) {
					// Resets every cell's text colour to black once the saved letters are in
					// place.
					for (colone = 1; colone < 11; colone++) {
						SetCouleurCase(ligne2, colone, Color.BLACK);
					}
				}
			} else {
				// Shown when a save exists but its length after cleanup is not 130.
				MessageBox("Erreur ouverture données utilisateur.", "ERREUR");
			}
		}
	}
	

	/**
	 * Writes the solution letter into every cell not marked '#' and saves. That save sees a
	 * complete correct grid and sets the status to "terminee", which from then on disables
	 * keyboard input, error marking and error erasing. It does nothing on an already finished
	 * grid.
	 */
	private void AffichageSolution() {
		String tmp;
		if (status_grille.contentEquals("terminee")==false)
		{
			for (int colone=1;colone<11;colone++) {
				for (int ligne2=1;ligne2<14;ligne2++) {
					// The '#' test skips black cells here; EcritureGrille's tab test would skip
					// them as well.
					if (table_grille[ligne2][colone]!='#') 
					{
						tmp=String.valueOf(table_grille[ligne2][colone]);
						EcritureGrille(ligne2, colone, tmp);
					}
				}
			}

			// Saving here is what turns the status to "terminee" and writes the full solution to
			// the save file.
			EnregistrementGrilleUtilisateur();
		}

	}
	 

	/**
	 * Blanks each cell whose text is neither a space nor its solution character, then saves so
	 * that the file and the status match the screen. It does nothing once the grid is finished.
	 */
	private void EffacerlesErreurs() 
	{
		if (status_grille.contentEquals("terminee")==false)
		{
			for (int ligne=1;ligne<14;ligne++) {
				for (int colone=1;colone<11;colone++) {
					// Black cells hold a tab while the table holds '#', so they pass this test
					// too. EcritureGrille refuses to overwrite a tab, so they stay black.
					if ((LectureGrille(ligne, colone).contentEquals(" ")==false) && LectureGrille(ligne, colone).contentEquals(String.valueOf(table_grille[ligne][colone]))==false) EcritureGrille(ligne, colone, " ");
				}
			}
			// enregistrement dans l'état à l'ecran
			EnregistrementGrilleUtilisateur();
		}
	}

	
	/**
	 * Before initialisation the button does the same work as the timer callback (sound, layout,
	 * showing the grid, the finished-grid notice) and sets the guard, so the timer's later run
	 * does nothing. After that the button opens Plus.
	 */
	private void OnButton5() 
	{
				
		if (grille_initialisee==false)
		{
			// redemarrage du bouton bouton5
			bouton5.setText("Obtenir plus de grilles");
			// Plays only if the preferences file enables sounds.
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee=true;
			// Makes the grid image visible once its overlay cells have been laid out.
			grille.setVisibility(View.VISIBLE);
			// status_grille is loaded by ChargementGrille inside MiseEnPage, so this check has to
			// follow MiseEnPage.
			if (status_grille.contentEquals("terminee")) MessageBox("Cette grille est terminée.","Grille pleine");
		}
		else
		{
			// procedure sur clic bouton
			Intent intent= new Intent(this,Plus.class);
			startActivity(intent);
		}
	}


	/**
	 * Handles a lift on the grid: records the tapped cell, moves the keyboard below its row,
	 * resets the direction to single-cell, shows the clue for header cells and shows the keyboard
	 * for white cells. The cursor fields set here are the ones OnClickClavierVolant writes to.
	 */
	private void OnClickGrille(View v, MotionEvent event) {
		// A tap before the timer fires lays out and loads the grid. Unlike OnButton5, it leaves
		// the button text and the grid's visibility unchanged and plays no sound.
		if (grille_initialisee==false)
		{
			MiseEnPage();
			grille_initialisee=true;
		}

		// Coordinates are relative to the grid view. With 72 px columns, x = 150 gives 150/72 = 2,
		// so column 3.
		derniere_colone_cliquee=GetColone(event.getX());
		derniere_ligne_cliquee=GetLigne(event.getY());
		derniere_case_cliquee_est_noire=false;

		// Places the keyboard relative to the tapped row. Nothing moves when the row equals the
		// one last used.
		SetPositionClavierVolant(GetLigne(event.getY()));
		// Any cell tap cancels horizontal or vertical auto-advance.
		sens_deplacement_auto="lettre";
		PositionementVoyantClavier();

		// blocage clavier si case noire
		// ------------------------------
		if (LectureGrille(derniere_ligne_cliquee,derniere_colone_cliquee).contentEquals("\t")) 
		{
			derniere_case_cliquee_est_noire=true;
		}
		else 
		{
			derniere_case_cliquee_est_noire=false;
		}
		
		// Header cells are those in row 1 or column 1, except the corner (1,1), which has no clue.
		// They are black, so the white-cell branch below does not run and the clue box stays up.
		if ((derniere_ligne_cliquee==1 && derniere_colone_cliquee!=1) ||(derniere_colone_cliquee==1 && derniere_ligne_cliquee!=1))
		{
			HideClavier();
			GetDefinition();	
			LectureParametrecConfig();
			// When clues are disabled in the preferences the text is still prepared, but the box
			// stays hidden.
			if (affichage_boite_definition) ShowBoiteDefinitions(); else HideBoiteDefinitions();	
		}
		
		// White cells hide any clue and show the keyboard. Black non-header cells change neither,
		// so the keyboard keeps its previous state.
		if (derniere_case_cliquee_est_noire==false)
		{
			HideBoiteDefinitions();
			ShowClavier();
			
		}
	}
		

	/**
	 * Fills the clue text for the last tapped header cell. A row-1 tap gives the vertical clue
	 * numbered column-1, and a column-1 tap gives the horizontal clue numbered row-1; any other
	 * cell keeps the placeholder text.
	 */
	private void GetDefinition() {
			affichage_boite_definition=true;
			String def_haut="la definition du haut";
			
	//		cliquer dans la premier ligne ou premier colone
			textview_def_du_haut.setX(grille.getX()+(grille.getWidth()/15));
			int largeur_txt=grille.getWidth()-(grille.getWidth()/15)-(grille.getWidth()/15);
			textview_def_du_haut.setWidth(largeur_txt);
			textview_def_du_haut.setHeight(boite_definitions.getHeight());
			
			// For example, row 1, column 4 shows vertical clue 3.
			if ((derniere_ligne_cliquee==1) && (derniere_colone_cliquee!=1))
			{
	//		- colone cliquee -1 = num definition vertical
				def_haut="Verticalement "+ String.valueOf (derniere_colone_cliquee-1) + " :\n"+GetDefinitionVert(derniere_colone_cliquee-1);
			}
			
			// For example, column 1, row 6 shows horizontal clue 5.
			if ((derniere_ligne_cliquee!=1) && (derniere_colone_cliquee==1))
			{
	//		- ligne cliquee -1 = num definition horizontal
				def_haut="Horizontalement "+ String.valueOf (derniere_ligne_cliquee-1) + " :\n"+GetDefinitionHor(derniere_ligne_cliquee-1);
			}

			// The text sits one tenth of the box height below the box's top.
			textview_def_du_haut.setY(boite_definitions.getY()+(boite_definitions.getHeight()/10));
			textview_def_du_haut.setText(def_haut);
	}

	/**
	 * Finds the first "N :" from the start of the clue string, skips past the number and the
	 * colon, and returns everything up to the next "<br>", leading space included. Searching from
	 * the start means a horizontal clue is found before the vertical clue with the same number,
	 * because the horizontal ones come first.
	 */
	private String GetDefinitionHor(int num_ligne) {
		String def1;
		int debut=0;
		int fin=0;
		
		debut=definitions_grille.indexOf(String.valueOf(num_ligne)+" :", debut);
		// For N = 10 the start moves 2 characters for the number and 2 for " :", landing on the
		// space before the text.
		debut=debut+String.valueOf(num_ligne).length();
		debut=debut+" :".length();
		// Every entry in definitions_grille must end with "<br>". Without one, fin would be -1 and
		// substring would throw.
		fin=definitions_grille.indexOf("<br>", debut);
		def1=definitions_grille.substring(debut, fin);
		return def1;
	}

	
	/**
	 * Same extraction as GetDefinitionHor, but the search for "N :" starts at the first '#', which
	 * separates the horizontal clues from the vertical ones. For N = 1 it finds the "1 :" right
	 * after that '#'.
	 */
	private String GetDefinitionVert(int num_colone) {
		String def1;
		int debut=0;
		int fin=0;
		// cherche le premier #
		debut=definitions_grille.indexOf("#", debut);
		debut=definitions_grille.indexOf(String.valueOf(num_colone)+" :", debut);
		debut=debut+String.valueOf(num_colone).length();
		debut=debut+" :".length();
		fin=definitions_grille.indexOf("<br>", debut);
		def1=definitions_grille.substring(debut, fin);
		return def1;
	}
	
	/**
	 * Converts a Y position inside the grid view to a 1-based row using integer row height. With a
	 * 1040 px image rows are 80 px, so y = 250 gives row 4, and y = 1040 gives 14.
	 */
	private int GetLigne(float posY) {
		int hauteurligne=grille.getHeight()/13;
		int ret=((int)(posY/hauteurligne))+1;
		return ret;
	}


	/**
	 * Same conversion for columns with width/10: x = 719 on a 720 px image gives 719/72 = 9, so
	 * column 10.
	 */
	private int GetColone(float posX) {
		int largeurcolone=grille.getWidth()/10;
		int ret=((int)(posX/largeurcolone))+1;
		return ret;
	}

	/**
	 * Keyboard rows are a quarter of its height: y = 100 on a 320 px keyboard gives 100/80 = 1, so
	 * row 2.
	 */
	private int GetLigneClavier(float posY) {
		int hauteurligne=claviervolant.getHeight()/4;
		int ret=((int)(posY/hauteurligne))+1;
		return ret;
	}

	/**
	 * Keyboard columns are a tenth of its width. The result goes to GetCaracClavier along with the
	 * row.
	 */
	private int GetColoneClavier(float posX) {
		int largeurcolone=claviervolant.getWidth()/10;
		int ret=((int)(posX/largeurcolone))+1;
		return ret;
	}
	
	/**
	 * Moves the keyboard, the clue box and the clue text together below the given grid row, then
	 * refreshes the mode marker. Because it compares against memo_position_clavier, repeated taps
	 * on one row reposition nothing.
	 */
	private void SetPositionClavierVolant(int ligne) {
		
		if (ligne!=memo_position_clavier)
		{ 
			int nb_add=1;
			// The target is the row after the given one, capped at 13, and GetPosLigne adds
			// another half row. For row 5 of an 80 px-row grid the keyboard top lands at grid Y +
			// 6*80 + 40 = grid Y + 520, a row and a half below row 5's bottom edge at 400.
			int result=ligne+nb_add;
			if (result>13) result=13;
			claviervolant.setY(GetPosLigne(result));
			boite_definitions.setY(claviervolant.getY());
			// Centres the clue text on the first quarter of the keyboard's height, using the text
			// view's current height.
			textview_def_du_haut.setY(claviervolant.getY()+(claviervolant.getHeight()/4)-textview_def_du_haut.getHeight()/2);

				// Recorded after the move, so vertical typing can step on from this row.
				memo_position_clavier=ligne;
				PositionementVoyantClavier();
		}
	}

	/**
	 * Moves the marker over the mode key for the current sens_deplacement_auto: 37% of the
	 * keyboard width for horizontal, 57% for single-cell and 95% for vertical, each one fifteenth
	 * of the keyboard height below its top. Any other mode value leaves the marker where it was.
	 */
	private void PositionementVoyantClavier() {

		if (sens_deplacement_auto.contentEquals("horizontal"))
		{
			float hauteur_voyant=claviervolant.getY()+(claviervolant.getHeight()/15);
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX((claviervolant.getWidth()*37/100));
		}
		
		if (sens_deplacement_auto.contentEquals("lettre"))
		{
			float hauteur_voyant=claviervolant.getY()+(claviervolant.getHeight()/15);
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX((claviervolant.getWidth()*57/100));
		}
		
		if (sens_deplacement_auto.contentEquals("vertical"))
		{
			float hauteur_voyant=claviervolant.getY()+(claviervolant.getHeight()/15);
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX((claviervolant.getWidth()*95/100));
		}
	}


	/**
	 * Returns grid Y plus ligne whole rows plus half a row. Both parts use integer division, so a
	 * 1045 px image counts rows as 1045/13 = 80 px and the half row as 1045/26 = 40 px.
	 */
	private float GetPosLigne(int ligne) {
		float ret=0;
		int hauteurimage=grille.getHeight();
		
		float pos=grille.getY()+((hauteurimage/13)*ligne);
		ret=pos+(grille.getHeight()/26);
		return ret;
	}

	/**
	 * Handles a lift on the keyboard: decodes the key, writes a letter or a blank into the cursor
	 * cell, advances the cursor in the chosen direction or switches mode, then saves, beeps and
	 * congratulates on completion. On a finished grid every key is treated as the hide key, so
	 * nothing can be typed.
	 */
	private void OnClickClavierVolant(View v, MotionEvent event) {
		
		
		derniere_colone_clavier_cliquee=GetColoneClavier(event.getX());
		derniere_ligne_clavier_cliquee=GetLigneClavier(event.getY());
		
		String caractere_clavier;
		// Taps outside the 4x10 key map decode to "", which matches no branch below but still
		// triggers the save and the beep.
		if (status_grille.contentEquals("terminee")==false) caractere_clavier=GetCaracClavier(derniere_ligne_clavier_cliquee,derniere_colone_clavier_cliquee); else caractere_clavier="fleche_bas";
		
		

		// Letters and the erase key share one path: both write into the cursor cell and both
		// advance the cursor.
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

		|| caractere_clavier.contentEquals("effacer"))
		{
			// Erasing writes a space, the same empty value that ChargementGrille uses.
			if (caractere_clavier.contentEquals("effacer")) caractere_clavier=" ";
			// The black-cell flag from the grid tap blocks writing into the tapped cell only.
			// Cells reached by advancing are protected by EcritureGrille's tab test.
			if (derniere_case_cliquee_est_noire==false) EcritureGrille(derniere_ligne_cliquee, derniere_colone_cliquee, caractere_clavier);
			
			// Horizontal mode moves one column right. Past column 10 the cursor reaches 11, where
			// LectureGrille and EcritureGrille match no cell and typing has no effect.
			if (sens_deplacement_auto.contentEquals("horizontal") && (derniere_colone_cliquee<11)) derniere_colone_cliquee=derniere_colone_cliquee+1;
			if (sens_deplacement_auto.contentEquals("vertical")) 
			{
				
				// Vertical mode moves one row down (up to 14, outside the grid) and moves the
				// keyboard one row further down so it stays below the cursor.
				if (derniere_ligne_cliquee<14) derniere_ligne_cliquee=derniere_ligne_cliquee+1;
				SetPositionClavierVolant(memo_position_clavier+1);
			}
		}

		
		// The hide key puts the keyboard away. The cursor is kept for when the keyboard is shown
		// again.
		if (caractere_clavier.contentEquals("fleche_bas")) 
		{
			PositionnementClavierRepos();
		}

		// Mode keys only change the direction; the cursor stays on the same cell.
		if (caractere_clavier.contentEquals("deplacement_horizontal")) 
		{
			sens_deplacement_auto="horizontal";
		}
		
		if (caractere_clavier.contentEquals("deplacement_vertical")) 
		{
			sens_deplacement_auto="vertical";
		}
		
		if (caractere_clavier.contentEquals("lettre")) 
		{
			sens_deplacement_auto="lettre";
		}
		
		// Moves the marker to the mode key just chosen.
		PositionementVoyantClavier();

		// Saves on every keyboard tap, mode keys included, so the status tested below reflects the
		// latest write.
		EnregistrementGrilleUtilisateur();

		// Beeps when sounds are enabled. If bravo follows, playSound stops and releases this
		// player first.
		playSound(R.raw.bip);
		// The message appears on the key that completes the grid. Later taps on a finished grid
		// decode to the hide key and are excluded here, so it is not repeated.
		if (status_grille.contentEquals("terminee") && caractere_clavier.contentEquals("fleche_bas")==false) 
		{
			playSound(R.raw.bravo);
			MessageBox("Félicitation vous avez remplit toute la grille.", "Bravo");
		}

	}


	/**
	 * Maps a 1-based keyboard cell to a key code. Row 1 holds the three direction modes, rows 2
	 * and 3 the letters in AZERTY order, and row 4 the hide key, six letters and the erase key.
	 * Positions outside rows 1-4 or columns 1-10 give "".
	 */
	private String GetCaracClavier(int ligne, int colone) {
		String ret="";
		// Columns 1-4 select horizontal, 5-6 single-cell and 7-10 vertical, so each mode key spans
		// several columns.
		if (ligne==1)
		{
			if (colone==1) return "deplacement_horizontal";
			if (colone==2) return "deplacement_horizontal";
			if (colone==3) return "deplacement_horizontal";
			if (colone==4) return "deplacement_horizontal";
			if (colone==5) return "lettre";
			if (colone==6) return "lettre";
			if (colone==7) return "deplacement_vertical";
			if (colone==8) return "deplacement_vertical";
			if (colone==9) return "deplacement_vertical";
			if (colone==10) return "deplacement_vertical";
		}
		// Top letter row: for example column 2 returns "Z", and column 10 returns "P".
		if (ligne==2)
		{
			if (colone==1) return "A";
			if (colone==2) return "Z";
			if (colone==3) return "E";
			if (colone==4) return "R";
			if (colone==5) return "T";
			if (colone==6) return "Y";
			if (colone==7) return "U";
			if (colone==8) return "I";
			if (colone==9) return "O";
			if (colone==10) return "P";
		}
		if (ligne==3)
		{
			if (colone==1) return "Q";
			if (colone==2) return "S";
			if (colone==3) return "D";
			if (colone==4) return "F";
			if (colone==5) return "G";
			if (colone==6) return "H";
			if (colone==7) return "J";
			if (colone==8) return "K";
			if (colone==9) return "L";
			if (colone==10) return "M";
		}
		// Columns 1-2 hide the keyboard, 3-8 are W X C V B N and 9-10 erase.
		if (ligne==4)
		{
			if (colone==1) ret="fleche_bas";
			else
				if (colone==2) ret="fleche_bas";
			else
				if (colone==3) ret="W";
			else
				if (colone==4) ret="X";
			else
				if (colone==5) ret="C";
			else
				if (colone==6) ret="V";
			else
				if (colone==7) ret="B";
			else
				if (colone==8) ret="N";
			else
				if (colone==9) ret="effacer";
			else
				if (colone==10) ret="effacer";
		}
		
		return ret;
	}


	/**
	 * Returns the text of the cell at (ligne, colone), 1-based: a tab means black and a space
	 * means empty. Positions outside 1-13 by 1-10 return "".
	 */
	private String LectureGrille(int ligne, int colone) {
		String ret="";
		
		if (colone==1)
		{
			if (ligne==1) {ret=textl01c01.getText().toString();return ret;}
			if (ligne==2) {ret=textl02c01.getText().toString();return ret;}
			if (ligne==3) {ret=textl03c01.getText().toString();return ret;}
			if (ligne==4) {ret=textl04c01.getText().toString();return ret;}
			if (ligne==5) {ret=textl05c01.getText().toString();return ret;}
			if (ligne==6) {ret=textl06c01.getText().toString();return ret;}
			if (ligne==7) {ret=textl07c01.getText().toString();return ret;}
			if (ligne==8) {ret=textl08c01.getText().toString();return ret;}
			if (ligne==9) {ret=textl09c01.getText().toString();return ret;}
			if (ligne==10) {ret=textl10c01.getText().toString();return ret;}
			if (ligne==11) {ret=textl11c01.getText().toString();return ret;}
			if (ligne==12) {ret=textl12c01.getText().toString();return ret;}
			if (ligne==13) {ret=textl13c01.getText().toString();return ret;}
		}
		if (colone==2)
		{
			if (ligne==1) {ret=textl01c02.getText().toString();return ret;}
			if (ligne==2) {ret=textl02c02.getText().toString();return ret;}
			if (ligne==3) {ret=textl03c02.getText().toString();return ret;}
			if (ligne==4) {ret=textl04c02.getText().toString();return ret;}
			if (ligne==5) {ret=textl05c02.getText().toString();return ret;}
			if (ligne==6) {ret=textl06c02.getText().toString();return ret;}
			if (ligne==7) {ret=textl07c02.getText().toString();return ret;}
			if (ligne==8) {ret=textl08c02.getText().toString();return ret;}
			if (ligne==9) {ret=textl09c02.getText().toString();return ret;}
			if (ligne==10) {ret=textl10c02.getText().toString();return ret;}
			if (ligne==11) {ret=textl11c02.getText().toString();return ret;}
			if (ligne==12) {ret=textl12c02.getText().toString();return ret;}
			if (ligne==13) {ret=textl13c02.getText().toString();return ret;}
		}
		if (colone==3)
		{
			if (ligne==1) {ret=textl01c03.getText().toString();return ret;}
			if (ligne==2) {ret=textl02c03.getText().toString();return ret;}
			if (ligne==3) {ret=textl03c03.getText().toString();return ret;}
			if (ligne==4) {ret=textl04c03.getText().toString();return ret;}
			if (ligne==5) {ret=textl05c03.getText().toString();return ret;}
			if (ligne==6) {ret=textl06c03.getText().toString();return ret;}
			if (ligne==7) {ret=textl07c03.getText().toString();return ret;}
			if (ligne==8) {ret=textl08c03.getText().toString();return ret;}
			if (ligne==9) {ret=textl09c03.getText().toString();return ret;}
			if (ligne==10) {ret=textl10c03.getText().toString();return ret;}
			if (ligne==11) {ret=textl11c03.getText().toString();return ret;}
			if (ligne==12) {ret=textl12c03.getText().toString();return ret;}
			if (ligne==13) {ret=textl13c03.getText().toString();return ret;}
		}
		if (colone==4)
		{
			if (ligne==1) {ret=textl01c04.getText().toString();return ret;}
			if (ligne==2) {ret=textl02c04.getText().toString();return ret;}
			if (ligne==3) {ret=textl03c04.getText().toString();return ret;}
			if (ligne==4) {ret=textl04c04.getText().toString();return ret;}
			if (ligne==5) {ret=textl05c04.getText().toString();return ret;}
			if (ligne==6) {ret=textl06c04.getText().toString();return ret;}
			if (ligne==7) {ret=textl07c04.getText().toString();return ret;}
			if (ligne==8) {ret=textl08c04.getText().toString();return ret;}
			if (ligne==9) {ret=textl09c04.getText().toString();return ret;}
			if (ligne==10) {ret=textl10c04.getText().toString();return ret;}
			if (ligne==11) {ret=textl11c04.getText().toString();return ret;}
			if (ligne==12) {ret=textl12c04.getText().toString();return ret;}
			if (ligne==13) {ret=textl13c04.getText().toString();return ret;}
		}
		if (colone==5)
		{
			if (ligne==1) {ret=textl01c05.getText().toString();return ret;}
			if (ligne==2) {ret=textl02c05.getText().toString();return ret;}
			if (ligne==3) {ret=textl03c05.getText().toString();return ret;}
			if (ligne==4) {ret=textl04c05.getText().toString();return ret;}
			if (ligne==5) {ret=textl05c05.getText().toString();return ret;}
			if (ligne==6) {ret=textl06c05.getText().toString();return ret;}
			if (ligne==7) {ret=textl07c05.getText().toString();return ret;}
			if (ligne==8) {ret=textl08c05.getText().toString();return ret;}
			if (ligne==9) {ret=textl09c05.getText().toString();return ret;}
			if (ligne==10) {ret=textl10c05.getText().toString();return ret;}
			if (ligne==11) {ret=textl11c05.getText().toString();return ret;}
			if (ligne==12) {ret=textl12c05.getText().toString();return ret;}
			if (ligne==13) {ret=textl13c05.getText().toString();return ret;}
		}
		if (colone==6)
		{
			if (ligne==1) {ret=textl01c06.getText().toString();return ret;}
			if (ligne==2) {ret=textl02c06.getText().toString();return ret;}
			if (ligne==3) {ret=textl03c06.getText().toString();return ret;}
			if (ligne==4) {ret=textl04c06.getText().toString();return ret;}
			if (ligne==5) {ret=textl05c06.getText().toString();return ret;}
			if (ligne==6) {ret=textl06c06.getText().toString();return ret;}
			if (ligne==7) {ret=textl07c06.getText().toString();return ret;}
			if (ligne==8) {ret=textl08c06.getText().toString();return ret;}
			if (ligne==9) {ret=textl09c06.getText().toString();return ret;}
			if (ligne==10) {ret=textl10c06.getText().toString();return ret;}
			if (ligne==11) {ret=textl11c06.getText().toString();return ret;}
			if (ligne==12) {ret=textl12c06.getText().toString();return ret;}
			if (ligne==13) {ret=textl13c06.getText().toString();return ret;}
		}
		if (colone==7)
		{
			if (ligne==1) {ret=textl01c07.getText().toString();return ret;}
			if (ligne==2) {ret=textl02c07.getText().toString();return ret;}
			if (ligne==3) {ret=textl03c07.getText().toString();return ret;}
			if (ligne==4) {ret=textl04c07.getText().toString();return ret;}
			if (ligne==5) {ret=textl05c07.getText().toString();return ret;}
			if (ligne==6) {ret=textl06c07.getText().toString();return ret;}
			if (ligne==7) {ret=textl07c07.getText().toString();return ret;}
			if (ligne==8) {ret=textl08c07.getText().toString();return ret;}
			if (ligne==9) {ret=textl09c07.getText().toString();return ret;}
			if (ligne==10) {ret=textl10c07.getText().toString();return ret;}
			if (ligne==11) {ret=textl11c07.getText().toString();return ret;}
			if (ligne==12) {ret=textl12c07.getText().toString();return ret;}
			if (ligne==13) {ret=textl13c07.getText().toString();return ret;}
		}
		if (colone==8)
		{
			if (ligne==1) {ret=textl01c08.getText().toString();return ret;}
			if (ligne==2) {ret=textl02c08.getText().toString();return ret;}
			if (ligne==3) {ret=textl03c08.getText().toString();return ret;}
			if (ligne==4) {ret=textl04c08.getText().toString();return ret;}
			if (ligne==5) {ret=textl05c08.getText().toString();return ret;}
			if (ligne==6) {ret=textl06c08.getText().toString();return ret;}
			if (ligne==7) {ret=textl07c08.getText().toString();return ret;}
			if (ligne==8) {ret=textl08c08.getText().toString();return ret;}
			if (ligne==9) {ret=textl09c08.getText().toString();return ret;}
			if (ligne==10) {ret=textl10c08.getText().toString();return ret;}
			if (ligne==11) {ret=textl11c08.getText().toString();return ret;}
			if (ligne==12) {ret=textl12c08.getText().toString();return ret;}
			if (ligne==13) {ret=textl13c08.getText().toString();return ret;}
		}
		if (colone==9)
		{
			if (ligne==1) {ret=textl01c09.getText().toString();return ret;}
			if (ligne==2) {ret=textl02c09.getText().toString();return ret;}
			if (ligne==3) {ret=textl03c09.getText().toString();return ret;}
			if (ligne==4) {ret=textl04c09.getText().toString();return ret;}
			if (ligne==5) {ret=textl05c09.getText().toString();return ret;}
			if (ligne==6) {ret=textl06c09.getText().toString();return ret;}
			if (ligne==7) {ret=textl07c09.getText().toString();return ret;}
			if (ligne==8) {ret=textl08c09.getText().toString();return ret;}
			if (ligne==9) {ret=textl09c09.getText().toString();return ret;}
			if (ligne==10) {ret=textl10c09.getText().toString();return ret;}
			if (ligne==11) {ret=textl11c09.getText().toString();return ret;}
			if (ligne==12) {ret=textl12c09.getText().toString();return ret;}
			if (ligne==13) {ret=textl13c09.getText().toString();return ret;}
		}
		// Column 10 uses an else-if chain with a single return at the end, which gives the same
		// result as the early returns above.
		if (colone==10)
		{
			if (ligne==1) {ret=textl01c10.getText().toString();}
			else
				if (ligne==2) {ret=textl02c10.getText().toString();}
			else
				if (ligne==3) {ret=textl03c10.getText().toString();}
			else
				if (ligne==4) {ret=textl04c10.getText().toString();}
			else
				if (ligne==5) {ret=textl05c10.getText().toString();}
			else
				if (ligne==6) {ret=textl06c10.getText().toString();}
			else
				if (ligne==7) {ret=textl07c10.getText().toString();}
			else
				if (ligne==8) {ret=textl08c10.getText().toString();}
			else
				if (ligne==9) {ret=textl09c10.getText().toString();}
			else
				if (ligne==10) {ret=textl10c10.getText().toString();}
			else
				if (ligne==11) {ret=textl11c10.getText().toString();}
			else
				if (ligne==12) {ret=textl12c10.getText().toString();}
			else
				if (ligne==13) {ret=textl13c10.getText().toString();}
		}
		return ret;
	}


	/**
	 * Sets the text of one cell unless it already holds a tab, so black cells keep their tab for
	 * the rest of the activity once ChargementGrille has written it. Positions outside the grid
	 * match no branch and change nothing.
	 */
	private void EcritureGrille(int ligne, int colone, String lettre) {
		
		if (LectureGrille(ligne, colone).contentEquals("\t")==false) // Tabulation => case noire
		{
			if (colone==1)
			{
				if (ligne==1) {textl01c01.setText(lettre);}
				if (ligne==2) {textl02c01.setText(lettre);}
				if (ligne==3) {textl03c01.setText(lettre);}
				if (ligne==4) {textl04c01.setText(lettre);}
				if (ligne==5) {textl05c01.setText(lettre);}
				if (ligne==6) {textl06c01.setText(lettre);}
				if (ligne==7) {textl07c01.setText(lettre);}
				if (ligne==8) {textl08c01.setText(lettre);}
				if (ligne==9) {textl09c01.setText(lettre);}
				if (ligne==10) {textl10c01.setText(lettre);}
				if (ligne==11) {textl11c01.setText(lettre);}
				if (ligne==12) {textl12c01.setText(lettre);}
				if (ligne==13) {textl13c01.setText(lettre);}
			}
			if (colone==2)
			{
				if (ligne==1) {textl01c02.setText(lettre);}
				if (ligne==2) {textl02c02.setText(lettre);}
				if (ligne==3) {textl03c02.setText(lettre);}
				if (ligne==4) {textl04c02.setText(lettre);}
				if (ligne==5) {textl05c02.setText(lettre);}
				if (ligne==6) {textl06c02.setText(lettre);}
				if (ligne==7) {textl07c02.setText(lettre);}
				if (ligne==8) {textl08c02.setText(lettre);}
				if (ligne==9) {textl09c02.setText(lettre);}
				if (ligne==10) {textl10c02.setText(lettre);}
				if (ligne==11) {textl11c02.setText(lettre);}
				if (ligne==12) {textl12c02.setText(lettre);}
				if (ligne==13) {textl13c02.setText(lettre);}
			}
			if (colone==3)
			{
				if (ligne==1) {textl01c03.setText(lettre);}
				if (ligne==2) {textl02c03.setText(lettre);}
				if (ligne==3) {textl03c03.setText(lettre);}
				if (ligne==4) {textl04c03.setText(lettre);}
				if (ligne==5) {textl05c03.setText(lettre);}
				if (ligne==6) {textl06c03.setText(lettre);}
				if (ligne==7) {textl07c03.setText(lettre);}
				if (ligne==8) {textl08c03.setText(lettre);}
				if (ligne==9) {textl09c03.setText(lettre);}
				if (ligne==10) {textl10c03.setText(lettre);}
				if (ligne==11) {textl11c03.setText(lettre);}
				if (ligne==12) {textl12c03.setText(lettre);}
				if (ligne==13) {textl13c03.setText(lettre);}
			}
			if (colone==4)
			{
				if (ligne==1) {textl01c04.setText(lettre);}
				if (ligne==2) {textl02c04.setText(lettre);}
				if (ligne==3) {textl03c04.setText(lettre);}
				if (ligne==4) {textl04c04.setText(lettre);}
				if (ligne==5) {textl05c04.setText(lettre);}
				if (ligne==6) {textl06c04.setText(lettre);}
				if (ligne==7) {textl07c04.setText(lettre);}
				if (ligne==8) {textl08c04.setText(lettre);}
				if (ligne==9) {textl09c04.setText(lettre);}
				if (ligne==10) {textl10c04.setText(lettre);}
				if (ligne==11) {textl11c04.setText(lettre);}
				if (ligne==12) {textl12c04.setText(lettre);}
				if (ligne==13) {textl13c04.setText(lettre);}
			}
			if (colone==5)
			{
				if (ligne==1) {textl01c05.setText(lettre);}
				if (ligne==2) {textl02c05.setText(lettre);}
				if (ligne==3) {textl03c05.setText(lettre);}
				if (ligne==4) {textl04c05.setText(lettre);}
				if (ligne==5) {textl05c05.setText(lettre);}
				if (ligne==6) {textl06c05.setText(lettre);}
				if (ligne==7) {textl07c05.setText(lettre);}
				if (ligne==8) {textl08c05.setText(lettre);}
				if (ligne==9) {textl09c05.setText(lettre);}
				if (ligne==10) {textl10c05.setText(lettre);}
				if (ligne==11) {textl11c05.setText(lettre);}
				if (ligne==12) {textl12c05.setText(lettre);}
				if (ligne==13) {textl13c05.setText(lettre);}
			}
			if (colone==6)
			{
				if (ligne==1) {textl01c06.setText(lettre);}
				if (ligne==2) {textl02c06.setText(lettre);}
				if (ligne==3) {textl03c06.setText(lettre);}
				if (ligne==4) {textl04c06.setText(lettre);}
				if (ligne==5) {textl05c06.setText(lettre);}
				if (ligne==6) {textl06c06.setText(lettre);}
				if (ligne==7) {textl07c06.setText(lettre);}
				if (ligne==8) {textl08c06.setText(lettre);}
				if (ligne==9) {textl09c06.setText(lettre);}
				if (ligne==10) {textl10c06.setText(lettre);}
				if (ligne==11) {textl11c06.setText(lettre);}
				if (ligne==12) {textl12c06.setText(lettre);}
				if (ligne==13) {textl13c06.setText(lettre);}
			}
			if (colone==7)
			{
				if (ligne==1) {textl01c07.setText(lettre);}
				if (ligne==2) {textl02c07.setText(lettre);}
				if (ligne==3) {textl03c07.setText(lettre);}
				if (ligne==4) {textl04c07.setText(lettre);}
				if (ligne==5) {textl05c07.setText(lettre);}
				if (ligne==6) {textl06c07.setText(lettre);}
				if (ligne==7) {textl07c07.setText(lettre);}
				if (ligne==8) {textl08c07.setText(lettre);}
				if (ligne==9) {textl09c07.setText(lettre);}
				if (ligne==10) {textl10c07.setText(lettre);}
				if (ligne==11) {textl11c07.setText(lettre);}
				if (ligne==12) {textl12c07.setText(lettre);}
				if (ligne==13) {textl13c07.setText(lettre);}
			}
			if (colone==8)
			{
				if (ligne==1) {textl01c08.setText(lettre);}
				if (ligne==2) {textl02c08.setText(lettre);}
				if (ligne==3) {textl03c08.setText(lettre);}
				if (ligne==4) {textl04c08.setText(lettre);}
				if (ligne==5) {textl05c08.setText(lettre);}
				if (ligne==6) {textl06c08.setText(lettre);}
				if (ligne==7) {textl07c08.setText(lettre);}
				if (ligne==8) {textl08c08.setText(lettre);}
				if (ligne==9) {textl09c08.setText(lettre);}
				if (ligne==10) {textl10c08.setText(lettre);}
				if (ligne==11) {textl11c08.setText(lettre);}
				if (ligne==12) {textl12c08.setText(lettre);}
				if (ligne==13) {textl13c08.setText(lettre);}
			}
			if (colone==9)
			{
				if (ligne==1) {textl01c09.setText(lettre);}
				if (ligne==2) {textl02c09.setText(lettre);}
				if (ligne==3) {textl03c09.setText(lettre);}
				if (ligne==4) {textl04c09.setText(lettre);}
				if (ligne==5) {textl05c09.setText(lettre);}
				if (ligne==6) {textl06c09.setText(lettre);}
				if (ligne==7) {textl07c09.setText(lettre);}
				if (ligne==8) {textl08c09.setText(lettre);}
				if (ligne==9) {textl09c09.setText(lettre);}
				if (ligne==10) {textl10c09.setText(lettre);}
				if (ligne==11) {textl11c09.setText(lettre);}
				if (ligne==12) {textl12c09.setText(lettre);}
				if (ligne==13) {textl13c09.setText(lettre);}
			}
			if (colone==10)
			{
				if (ligne==1) {textl01c10.setText(lettre);}
				if (ligne==2) {textl02c10.setText(lettre);}
				if (ligne==3) {textl03c10.setText(lettre);}
				if (ligne==4) {textl04c10.setText(lettre);}
				if (ligne==5) {textl05c10.setText(lettre);}
				if (ligne==6) {textl06c10.setText(lettre);}
				if (ligne==7) {textl07c10.setText(lettre);}
				if (ligne==8) {textl08c10.setText(lettre);}
				if (ligne==9) {textl09c10.setText(lettre);}
				if (ligne==10) {textl10c10.setText(lettre);}
				if (ligne==11) {textl11c10.setText(lettre);}
				if (ligne==12) {textl12c10.setText(lettre);}
				if (ligne==13) {textl13c10.setText(lettre);}
			}
			
			// With error marking on, every write recolours all 130 cells, keeping the red marks in
			// step with each typed or erased letter.
			if (marquer_case_fausses) MarquerCasesFausses();
		}
	}

	/**
	 * Hides the keyboard and its mode marker together. The flag stops repeated calls from touching
	 * the views.
	 */
	private void HideClavier() {
		if (clavier_visible) 
		{
			claviervolant.setVisibility(View.INVISIBLE);
			voyant_clavier.setVisibility(View.INVISIBLE);
			clavier_visible=false;
		}
	}

	/**
	 * Shows both only when the flag says they are hidden, so the flag has to track the real
	 * visibility.
	 */
	private void ShowClavier() {
		if (clavier_visible==false) 
		{
			claviervolant.setVisibility(View.VISIBLE);
			voyant_clavier.setVisibility(View.VISIBLE);
			clavier_visible=true;
		}
	}

	/**
	 * Hides the clue box and its text together. The flag makes repeated calls no-ops.
	 */
	private void HideBoiteDefinitions() {
		if (boite_definitions_visible) 
		{
			boite_definitions.setVisibility(View.INVISIBLE);
			textview_def_du_haut.setVisibility(View.INVISIBLE);
			boite_definitions_visible=false;
		}
	}

	/**
	 * Shows the clue box and its text only if the flag says they are hidden.
	 */
	private void ShowBoiteDefinitions() {
		if (boite_definitions_visible==false) 
		{
			boite_definitions.setVisibility(View.VISIBLE);
			textview_def_du_haut.setVisibility(View.VISIBLE);
			boite_definitions_visible=true;
		}
	}

	/**
	 * Click handler for the clue box: any tap hides it.
	 */
	private void OnClickBoiteDefinitions() {
		HideBoiteDefinitions();
	}
	
	/**
	 * Colours each cell black when empty, red when its text differs from the solution character
	 * and black when it matches. It is skipped on a finished grid.
	 */
	private void MarquerCasesFausses() {
		if (status_grille.contentEquals("terminee")==false)
		{

			for (int ligne=1;ligne<14;ligne++) {
				for (int colone=1;colone<11;colone++) {
					
					if (LectureGrille(ligne, colone).contentEquals(" ")) 
					{
						SetCouleurCase(ligne, colone, Color.BLACK);
					}
					else
					{
						// An 'E' typed where the solution has 'E' stays black; an 'A' in that cell
						// turns red.
						if (LectureGrille(ligne, colone).contentEquals(String.valueOf(table_grille[ligne][colone]))==false) 
						{
							SetCouleurCase(ligne, colone, Color.RED);
						}
						else
						{
							SetCouleurCase(ligne, colone, Color.BLACK);
						}
					}
				}
			}
		}
	}


	/**
	 * Resets every cell to black text, except on a finished grid, where colours are left as they
	 * are.
	 */
	private void NePlusMarquerCasesFausses() {
		if (status_grille.contentEquals("terminee")==false)
	{
			for (int ligne=1;ligne<14;ligne++) {
				for (int colone=1;colone<11;colone++) {
					SetCouleurCase(ligne, colone, Color.BLACK);
				}
			}
	}
	}

	/**
	 * Sets the text colour of one cell. Positions outside the grid match no branch and are
	 * ignored.
	 */
	private void SetCouleurCase(int ligne, int colone, int couleur) {

		if (colone==1)
		{
			if (ligne==1) {textl01c01.setTextColor(couleur);}
			if (ligne==2) {textl02c01.setTextColor(couleur);}
			if (ligne==3) {textl03c01.setTextColor(couleur);}
			if (ligne==4) {textl04c01.setTextColor(couleur);}
			if (ligne==5) {textl05c01.setTextColor(couleur);}
			if (ligne==6) {textl06c01.setTextColor(couleur);}
			if (ligne==7) {textl07c01.setTextColor(couleur);}
			if (ligne==8) {textl08c01.setTextColor(couleur);}
			if (ligne==9) {textl09c01.setTextColor(couleur);}
			if (ligne==10) {textl10c01.setTextColor(couleur);}
			if (ligne==11) {textl11c01.setTextColor(couleur);}
			if (ligne==12) {textl12c01.setTextColor(couleur);}
			if (ligne==13) {textl13c01.setTextColor(couleur);}
		}
		if (colone==2)
		{
			if (ligne==1) {textl01c02.setTextColor(couleur);}
			if (ligne==2) {textl02c02.setTextColor(couleur);}
			if (ligne==3) {textl03c02.setTextColor(couleur);}
			if (ligne==4) {textl04c02.setTextColor(couleur);}
			if (ligne==5) {textl05c02.setTextColor(couleur);}
			if (ligne==6) {textl06c02.setTextColor(couleur);}
			if (ligne==7) {textl07c02.setTextColor(couleur);}
			if (ligne==8) {textl08c02.setTextColor(couleur);}
			if (ligne==9) {textl09c02.setTextColor(couleur);}
			if (ligne==10) {textl10c02.setTextColor(couleur);}
			if (ligne==11) {textl11c02.setTextColor(couleur);}
			if (ligne==12) {textl12c02.setTextColor(couleur);}
			if (ligne==13) {textl13c02.setTextColor(couleur);}
		}
		if (colone==3)
		{
			if (ligne==1) {textl01c03.setTextColor(couleur);}
			if (ligne==2) {textl02c03.setTextColor(couleur);}
			if (ligne==3) {textl03c03.setTextColor(couleur);}
			if (ligne==4) {textl04c03.setTextColor(couleur);}
			if (ligne==5) {textl05c03.setTextColor(couleur);}
			if (ligne==6) {textl06c03.setTextColor(couleur);}
			if (ligne==7) {textl07c03.setTextColor(couleur);}
			if (ligne==8) {textl08c03.setTextColor(couleur);}
			if (ligne==9) {textl09c03.setTextColor(couleur);}
			if (ligne==10) {textl10c03.setTextColor(couleur);}
			if (ligne==11) {textl11c03.setTextColor(couleur);}
			if (ligne==12) {textl12c03.setTextColor(couleur);}
			if (ligne==13) {textl13c03.setTextColor(couleur);}
		}
		if (colone==4)
		{
			if (ligne==1) {textl01c04.setTextColor(couleur);}
			if (ligne==2) {textl02c04.setTextColor(couleur);}
			if (ligne==3) {textl03c04.setTextColor(couleur);}
			if (ligne==4) {textl04c04.setTextColor(couleur);}
			if (ligne==5) {textl05c04.setTextColor(couleur);}
			if (ligne==6) {textl06c04.setTextColor(couleur);}
			if (ligne==7) {textl07c04.setTextColor(couleur);}
			if (ligne==8) {textl08c04.setTextColor(couleur);}
			if (ligne==9) {textl09c04.setTextColor(couleur);}
			if (ligne==10) {textl10c04.setTextColor(couleur);}
			if (ligne==11) {textl11c04.setTextColor(couleur);}
			if (ligne==12) {textl12c04.setTextColor(couleur);}
			if (ligne==13) {textl13c04.setTextColor(couleur);}
		}
		if (colone==5)
		{
			if (ligne==1) {textl01c05.setTextColor(couleur);}
			if (ligne==2) {textl02c05.setTextColor(couleur);}
			if (ligne==3) {textl03c05.setTextColor(couleur);}
			if (ligne==4) {textl04c05.setTextColor(couleur);}
			if (ligne==5) {textl05c05.setTextColor(couleur);}
			if (ligne==6) {textl06c05.setTextColor(couleur);}
			if (ligne==7) {textl07c05.setTextColor(couleur);}
			if (ligne==8) {textl08c05.setTextColor(couleur);}
			if (ligne==9) {textl09c05.setTextColor(couleur);}
			if (ligne==10) {textl10c05.setTextColor(couleur);}
			if (ligne==11) {textl11c05.setTextColor(couleur);}
			if (ligne==12) {textl12c05.setTextColor(couleur);}
			if (ligne==13) {textl13c05.setTextColor(couleur);}
		}
		if (colone==6)
		{
			if (ligne==1) {textl01c06.setTextColor(couleur);}
			if (ligne==2) {textl02c06.setTextColor(couleur);}
			if (ligne==3) {textl03c06.setTextColor(couleur);}
			if (ligne==4) {textl04c06.setTextColor(couleur);}
			if (ligne==5) {textl05c06.setTextColor(couleur);}
			if (ligne==6) {textl06c06.setTextColor(couleur);}
			if (ligne==7) {textl07c06.setTextColor(couleur);}
			if (ligne==8) {textl08c06.setTextColor(couleur);}
			if (ligne==9) {textl09c06.setTextColor(couleur);}
			if (ligne==10) {textl10c06.setTextColor(couleur);}
			if (ligne==11) {textl11c06.setTextColor(couleur);}
			if (ligne==12) {textl12c06.setTextColor(couleur);}
			if (ligne==13) {textl13c06.setTextColor(couleur);}
		}
		if (colone==7)
		{
			if (ligne==1) {textl01c07.setTextColor(couleur);}
			if (ligne==2) {textl02c07.setTextColor(couleur);}
			if (ligne==3) {textl03c07.setTextColor(couleur);}
			if (ligne==4) {textl04c07.setTextColor(couleur);}
			if (ligne==5) {textl05c07.setTextColor(couleur);}
			if (ligne==6) {textl06c07.setTextColor(couleur);}
			if (ligne==7) {textl07c07.setTextColor(couleur);}
			if (ligne==8) {textl08c07.setTextColor(couleur);}
			if (ligne==9) {textl09c07.setTextColor(couleur);}
			if (ligne==10) {textl10c07.setTextColor(couleur);}
			if (ligne==11) {textl11c07.setTextColor(couleur);}
			if (ligne==12) {textl12c07.setTextColor(couleur);}
			if (ligne==13) {textl13c07.setTextColor(couleur);}
		}
		if (colone==8)
		{
			if (ligne==1) {textl01c08.setTextColor(couleur);}
			if (ligne==2) {textl02c08.setTextColor(couleur);}
			if (ligne==3) {textl03c08.setTextColor(couleur);}
			if (ligne==4) {textl04c08.setTextColor(couleur);}
			if (ligne==5) {textl05c08.setTextColor(couleur);}
			if (ligne==6) {textl06c08.setTextColor(couleur);}
			if (ligne==7) {textl07c08.setTextColor(couleur);}
			if (ligne==8) {textl08c08.setTextColor(couleur);}
			if (ligne==9) {textl09c08.setTextColor(couleur);}
			if (ligne==10) {textl10c08.setTextColor(couleur);}
			if (ligne==11) {textl11c08.setTextColor(couleur);}
			if (ligne==12) {textl12c08.setTextColor(couleur);}
			if (ligne==13) {textl13c08.setTextColor(couleur);}
		}
		if (colone==9)
		{
			if (ligne==1) {textl01c09.setTextColor(couleur);}
			if (ligne==2) {textl02c09.setTextColor(couleur);}
			if (ligne==3) {textl03c09.setTextColor(couleur);}
			if (ligne==4) {textl04c09.setTextColor(couleur);}
			if (ligne==5) {textl05c09.setTextColor(couleur);}
			if (ligne==6) {textl06c09.setTextColor(couleur);}
			if (ligne==7) {textl07c09.setTextColor(couleur);}
			if (ligne==8) {textl08c09.setTextColor(couleur);}
			if (ligne==9) {textl09c09.setTextColor(couleur);}
			if (ligne==10) {textl10c09.setTextColor(couleur);}
			if (ligne==11) {textl11c09.setTextColor(couleur);}
			if (ligne==12) {textl12c09.setTextColor(couleur);}
			if (ligne==13) {textl13c09.setTextColor(couleur);}
		}
		if (colone==10)
		{
			if (ligne==1) {textl01c10.setTextColor(couleur);}
			if (ligne==2) {textl02c10.setTextColor(couleur);}
			if (ligne==3) {textl03c10.setTextColor(couleur);}
			if (ligne==4) {textl04c10.setTextColor(couleur);}
			if (ligne==5) {textl05c10.setTextColor(couleur);}
			if (ligne==6) {textl06c10.setTextColor(couleur);}
			if (ligne==7) {textl07c10.setTextColor(couleur);}
			if (ligne==8) {textl08c10.setTextColor(couleur);}
			if (ligne==9) {textl09c10.setTextColor(couleur);}
			if (ligne==10) {textl10c10.setTextColor(couleur);}
			if (ligne==11) {textl11c10.setTextColor(couleur);}
			if (ligne==12) {textl12c10.setTextColor(couleur);}
			if (ligne==13) {textl13c10.setTextColor(couleur);}
		}
	
		
	}


    /**
     * Writes monText to a file of that name in the app's private ToutMesFichiers directory,
     * replacing any previous content. Errors are printed and otherwise ignored, so the caller gets
     * no signal that a save failed.
     */
    private void EcritureFichier(String nomFichier,String monText) {

           
    	File dir;
    	File newfile;
    	
            BufferedWriter writer = null;
            try
            {
            // getDir creates the directory if needed. Mode 0 is Context.MODE_PRIVATE.
            dir=this.getDir("ToutMesFichiers", 0);
            newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier); //for ex foo.txt

            // Creates the file if it is absent. An existing file is truncated when the
            // FileOutputStream below opens it.
            newfile.createNewFile();

            // Written in the platform default charset, which LectureFichier also uses when
            // reading.
            writer = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( newfile ))); 
            writer.write( monText ); 

            } 
            catch ( Exception e )
            { 
                e.printStackTrace(); 
            } 
            finally
            { 
            // Closing flushes the buffered text to the file, so it runs even after a failed write.
            if ( writer != null)
            try { writer.close(); } 
            catch ( IOException e)
            { 
                e.printStackTrace(); 
            } 
            }
            
    }
	
	
    /**
     * Reads a whole file from the same private directory, joining its lines without their line
     * breaks. It returns "" if the file is missing or cannot be read.
     */
    private String LectureFichier(String nomFichier) 
    	{
    	
	            String monText = "";
	            File dir;
	    		File newfile;
	            BufferedReader input =  null; 
	            dir=this.getDir("ToutMesFichiers", 0);
	            newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier); //for ex foo.txt
	            try { 
	            	
	            	input = new BufferedReader( new InputStreamReader( new FileInputStream( newfile ) ) ); 
	                String line; 
	                StringBuffer buffer = new StringBuffer(); 
	                // readLine drops line terminators, so text saved with newlines comes back
	                // joined. The grid, status and preferences strings contain none.
	                while (( line = input.readLine()) != null)
	                { 
	                    buffer.append( line );
	                }
	                monText = buffer.toString(); 
	            }
	            catch ( Exception ex )
	            { 
	                ex.printStackTrace(); 
	            }
	            finally
	            { 
	            if ( input != null)
	            try
	            { 
	                input.close(); 
	            }
	            catch ( IOException ex)
	            { 
	                ex.printStackTrace(); 
	            } 
	            }
	            
	            // Either the joined content or the empty string this method started with.
	            return monText;
            
    }


	/**
	 * Plays a raw sound resource if the preferences allow, rereading them first so that a change
	 * to the file applies to the next sound. The previous player is stopped and released before a
	 * new one is created.
	 */
	private void playSound(int resId)
	  {
		LectureParametrecConfig();
		if (sons)
		{
			if (mPlayer != null)
			{
				mPlayer.stop();
				mPlayer.release();
			}
			// MediaPlayer.create returns a player already prepared for the resource, so start can
			// begin playback immediately.
			mPlayer = MediaPlayer.create(this, resId);
			mPlayer.start();
		}

	  }


	
	/**
	 * Schedules OnTimer once after time_initial ms when time_repet is 0, otherwise first after
	 * time_initial ms and then every time_repet ms. Each call replaces myTimer, so onDestroy
	 * cancels only the latest timer.
	 */
	public void StartTimer(long time_initial,long time_repet) {
	    
	    myTimer = new Timer();
	    if (time_repet==0)
	    {
		    myTimer.schedule(new TimerTask() {
			    @Override
			    public void run() 
			    {
				    OnTimer();
			    }
	
		    }, time_initial);
		}
		else
		{
			myTimer.schedule(new TimerTask() {
			    @Override
			    public void run() 
			    {
				    OnTimer();
			    }
	
			}, time_initial,time_repet);
		}
	 
	}	
   
	
	/**
	 * Runs on the Timer thread, so it only posts InitialisationGrille to handler1, which runs it
	 * on the UI thread.
	 */
	private void OnTimer() {
		  
        	handler1.post(new Runnable() {
			public void run() {
				InitialisationGrille();
			}
		});
		
	}

	/**
	 * Delayed start with the same steps as the first branch of OnButton5. The guard makes it a
	 * no-op when a tap or the button has already initialised the grid.
	 */
	private void InitialisationGrille() {
		if (grille_initialisee==false)
		{
			// redemarrage du bouton bouton5
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee=true;
			grille.setVisibility(View.VISIBLE);
			if (status_grille.contentEquals("terminee")) MessageBox("Cette grille est terminée.","Grille pleine");
		}
		
	}


}

/*
 * Runs one crossword screen on Android: a 13-by-10 grid of TextView cells laid over a grid image,
 * a floating on-screen keyboard and a clue box. The solution comes from contenu_grille, which
 * ChargementGrille expands into table_grille with a header row and a header column. The player's
 * letters live only in the cell TextViews, which are read and written through LectureGrille and
 * EcritureGrille. Layout needs measured views, so MiseEnPage runs once, from a delayed timer
 * posted back to the UI thread, the first button press or the first grid tap, and
 * grille_initialisee stops it running twice. Every keyboard tap saves the grid and a status to
 * private files, and the status "terminee" locks editing.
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
 * Every field is shared by the methods below: the cell TextViews hold the player's letters,
 * table_grille holds the solution, and the flags record what is visible and which cell and key
 * were touched last. Rows run 1 to 13 and columns 1 to 10 throughout. Row 1 and column 1 are the
 * clue header cells, and cell (1,1) belongs to neither header, so tapping it shows nothing.
 */
public class Grille1 extends Activity {	    

	// Variables manipulées dans plusieurs procédures
	
	String num_volume="12054";
	/**
	 * Together with num_volume it forms ref_grille, the stem of this grid's save files; the volume
	 * number alone names the settings file read by LectureParametrecConfig.
	 */
	String num_grille="1";
	/**
	 * Solution text: twelve rows of nine cells, each row ended by '|', with '#' for a black cell.
	 * ChargementGrille rewrites this field in place into one 131-character run with no '|', adding
	 * a header row and a header column, so after loading it no longer has the shape shown here and
	 * must not be expanded a second time.
	 */
	String contenu_grille="SAROYAN#D|#SAXO#ERE|C#LOUIS#V|OSE#KS#SI|RE#POE#AL|N#BOURVIL|I#FUNES#E|AR##K####|UE#CO####|DEPLU####|#LA#N####|OURY#####|";
	/**
	 * Clues as one string: across entries written as number, space, colon, text, then <br>,
	 * numbered 1 to 12, then a single '#', then down entries 1 to 9 in the same form.
	 * GetDefinitionHor and GetDefinitionVert find an entry by the first occurrence of its label,
	 * so the entries must stay in ascending order, '#' may appear only as the separator, and every
	 * entry must end with <br>.
	 */
	String definitions_grille="1 : Nom du personnage incarné par De funès.<br>2 : Instrument de musique. Période.<br>3 : Prénom d'un des acteurs principaux.<br>4 : Risque. Unité de mesure. Conjonction de subordination.<br>5 : Note. Ecrivain. Métal.<br>6 : Acteur du film.<br>7 : Autre acteur du film.<br>8 : Gaz.<br>9 : Communauté de pays. Métal blanc.<br>10 : Rebuté.<br>11 : Article.<br>12 : Metteur en scène du film.<br>#1 : Titre du film.<br>2 : Champion. Réfléchi. Choisi à nouveau.<br>3 : Gémissement. Son. Préposition. <br>4 :Réaction chimique. Animal. Gaz.<br>5 : Nom donné au diamant dans le film.<br>6 : Rivière française.<br>7 : Créés. Par opposition à.<br>8 : Capucin.<br>9 : Type de la Cadillac du film.<br>";
	/**
	 * The value here is replaced in onCreate by the content of the volume's .ini file; when that
	 * file is absent or unreadable LectureFichier yields an empty string, and then clue display
	 * and sounds both turn off.
	 */
	String string_de_configuration="definition=1;sons=1;";  
	/**
	 * Set by LectureGrilleUtilisateur and EnregistrementGrilleUtilisateur to "terminee" when every
	 * letter matches the solution, to "encours" otherwise, or left empty when no status file
	 * exists yet. "terminee" blocks keyboard entry, error marking, error erasing and showing the
	 * solution.
	 */
	String status_grille="";
	/**
	 * Refreshed from the settings file by playSound itself, so this initial true only lasts until
	 * the first read.
	 */
	boolean sons=true;
	/**
	 * Toggled from the menu; while true, every EcritureGrille recolours the whole grid, so one
	 * typed letter costs a full pass over all 130 cells.
	 */
	boolean marquer_case_fausses=false;
	/**
	 * Solution indexed [ligne][colone] from 1; the array is one larger in each dimension so index
	 * 0 stays unused. After ChargementGrille, row 1 and column 1 hold '#' like black cells, which
	 * is how the header cells end up holding a tab in their TextViews.
	 */
	char[][] table_grille = new char[14][11];	
	/**
	 * At most one player is kept: playSound stops and releases the previous one before creating
	 * the next, and onDestroy releases the last.
	 */
	private MediaPlayer mPlayer = null;
	/**
	 * Evaluated once at construction, after num_volume and num_grille because field initialisers
	 * run in declaration order, giving "12054_1", the stem of the .txt grid file and the .ini
	 * status file. Reassigning either source field later does not change it.
	 */
	String ref_grille=num_volume+"_"+num_grille;
	
	/**
	 * Shows the clue for the last header cell tapped; GetDefinition sizes and places it inside
	 * boite_definitions, and SetPositionClavierVolant moves it along with the keyboard.
	 */
	TextView textview_def_du_haut;		
    /**
     * False until MiseEnPage has run once. Every caller checks it first, which matters because
     * MiseEnPage calls ChargementGrille, and that method prefixes contenu_grille and would shift
     * the whole solution if it ran again.
     */
    boolean grille_initialisee;
    /**
     * Filled in onCreate; only scaledDensity is used, to turn a pixel size into the scaled-point
     * unit setTextSize expects.
     */
    DisplayMetrics metrics;
    ImageView grille;
	ImageView boite_definitions;
	/**
	 * Keyboard image read as 4 rows by 10 columns of keys; GetLigneClavier and GetColoneClavier
	 * turn a touch into a key position, and GetCaracClavier turns that position into a key name.
	 */
	ImageView claviervolant;
	ImageView test; 
	/**
	 * Marker over the keyboard whose horizontal position shows the current auto-advance mode; see
	 * PositionementVoyantClavier.
	 */
	ImageView voyant_clavier;
	/**
	 * Whether a header tap may open the clue box; set from "definition=1;" in the settings file.
	 */
	boolean affichage_boite_definition;
	/**
	 * Mirror of the keyboard's visibility. Show and hide only act when this flag disagrees with
	 * the request, so the views must never be shown or hidden without updating it.
	 */
	boolean clavier_visible;
	/**
	 * Same rule for the clue box and its text: the flag must change whenever their visibility
	 * does.
	 */
	boolean boite_definitions_visible;
	/**
	 * "lettre" keeps the cursor on the cell just typed, "horizontal" moves it one column right and
	 * "vertical" one row down after each letter or erase; every grid tap resets it to "lettre".
	 */
	String sens_deplacement_auto;
	/**
	 * Cursor cell for keyboard input. A grid tap sets it and auto-advance then moves it, which can
	 * push the column to 11 or the row to 14; the read, write and colour methods ignore those
	 * positions.
	 */
	int derniere_colone_cliquee;
	int derniere_ligne_cliquee;
	/**
	 * True when the tapped cell held a tab, meaning a black or header cell. It describes only the
	 * tapped cell: cells reached afterwards by auto-advance are kept unwritten by the tab check
	 * inside EcritureGrille instead.
	 */
	boolean derniere_case_cliquee_est_noire;
	/**
	 * Last key position on the keyboard, row 1 to 4 and column 1 to 10 for touches inside its
	 * bounds.
	 */
	int derniere_colone_clavier_cliquee;
	int derniere_ligne_clavier_cliquee;	
	/**
	 * Grid row the keyboard was last placed for. It starts at 0, which no tap produces, so the
	 * first grid tap always positions the keyboard.
	 */
	int memo_position_clavier;
	/**
	 * One TextView per cell: LectureGrille, EcritureGrille and SetCouleurCase map ligne r and
	 * colone c to the field whose name carries r and c as two-digit numbers. Each cell's text is
	 * its state: a letter, a space for an empty white cell, or a tab for a black or header cell.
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
	 * Pressing it first sets up the grid, the same way the start-up timer does; afterwards it
	 * opens the Plus screen.
	 */
	Button bouton5;
	
	// Procédures Android 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.grille1);
		
		grille = (ImageView)findViewById(R.id.imageView1);
		boite_definitions=(ImageView)findViewById(R.id.imageView5);
		textview_def_du_haut=(TextView)findViewById(R.id.textViewDef1);
		metrics = new DisplayMetrics();
		// Screen metrics must be filled before MiseEnPage divides by scaledDensity.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Reading the volume settings here gives the clue-display and sound flags their stored
		// values before the first tap or sound.
		LectureParametrecConfig();
		claviervolant=(ImageView)findViewById(R.id.imageView2);
		voyant_clavier=(ImageView)findViewById(R.id.imageView3);
		bouton5=(Button)findViewById(R.id.button5);
		// Bind all 130 cell views; the layout ids follow the same row-then-column numbering as the
		// fields.
		textl01c01=(TextView)findViewById(R.id.textViewL01C01);
		textl01c02=(TextView)findViewById(R.id.textViewL01C02);
		textl01c03=(TextView)findViewById(R.id.textViewL01C03);
		textl01c04=(TextView)findViewById(R.id.textViewL01C04);
		textl01c05=(TextView)findViewById(R.id.textViewL01C05);
		textl01c06=(TextView)findViewById(R.id.textViewL01C06);
		textl01c07=(TextView)findViewById(R.id.textViewL01C07);
		textl01c08=(TextView)findViewById(R.id.textViewL01C08);
		textl01c09=(TextView)findViewById(R.id.textViewL01C09);
		textl01c10=(TextView)findViewById(R.id.textViewL01C10);
		textl02c01=(TextView)findViewById(R.id.textViewL02C01);
		textl02c02=(TextView)findViewById(R.id.textViewL02C02);
		textl02c03=(TextView)findViewById(R.id.textViewL02C03);
		textl02c04=(TextView)findViewById(R.id.textViewL02C04);
		textl02c05=(TextView)findViewById(R.id.textViewL02C05);
		textl02c06=(TextView)findViewById(R.id.textViewL02C06);
		textl02c07=(TextView)findViewById(R.id.textViewL02C07);
		textl02c08=(TextView)findViewById(R.id.textViewL02C08);
		textl02c09=(TextView)findViewById(R.id.textViewL02C09);
		textl02c10=(TextView)findViewById(R.id.textViewL02C10);
		textl03c01=(TextView)findViewById(R.id.textViewL03C01);
		textl03c02=(TextView)findViewById(R.id.textViewL03C02);
		textl03c03=(TextView)findViewById(R.id.textViewL03C03);
		textl03c04=(TextView)findViewById(R.id.textViewL03C04);
		textl03c05=(TextView)findViewById(R.id.textViewL03C05);
		textl03c06=(TextView)findViewById(R.id.textViewL03C06);
		textl03c07=(TextView)findViewById(R.id.textViewL03C07);
		textl03c08=(TextView)findViewById(R.id.textViewL03C08);
		textl03c09=(TextView)findViewById(R.id.textViewL03C09);
		textl03c10=(TextView)findViewById(R.id.textViewL03C10);
		textl04c01=(TextView)findViewById(R.id.textViewL04C01);
		textl04c02=(TextView)findViewById(R.id.textViewL04C02);
		textl04c03=(TextView)findViewById(R.id.textViewL04C03);
		textl04c04=(TextView)findViewById(R.id.textViewL04C04);
		textl04c05=(TextView)findViewById(R.id.textViewL04C05);
		textl04c06=(TextView)findViewById(R.id.textViewL04C06);
		textl04c07=(TextView)findViewById(R.id.textViewL04C07);
		textl04c08=(TextView)findViewById(R.id.textViewL04C08);
		textl04c09=(TextView)findViewById(R.id.textViewL04C09);
		textl04c10=(TextView)findViewById(R.id.textViewL04C10);
		textl05c01=(TextView)findViewById(R.id.textViewL05C01);
		textl05c02=(TextView)findViewById(R.id.textViewL05C02);
		textl05c03=(TextView)findViewById(R.id.textViewL05C03);
		textl05c04=(TextView)findViewById(R.id.textViewL05C04);
		textl05c05=(TextView)findViewById(R.id.textViewL05C05);
		textl05c06=(TextView)findViewById(R.id.textViewL05C06);
		textl05c07=(TextView)findViewById(R.id.textViewL05C07);
		textl05c08=(TextView)findViewById(R.id.textViewL05C08);
		textl05c09=(TextView)findViewById(R.id.textViewL05C09);
		textl05c10=(TextView)findViewById(R.id.textViewL05C10);
		textl06c01=(TextView)findViewById(R.id.textViewL06C01);
		textl06c02=(TextView)findViewById(R.id.textViewL06C02);
		textl06c03=(TextView)findViewById(R.id.textViewL06C03);
		textl06c04=(TextView)findViewById(R.id.textViewL06C04);
		textl06c05=(TextView)findViewById(R.id.textViewL06C05);
		textl06c06=(TextView)findViewById(R.id.textViewL06C06);
		textl06c07=(TextView)findViewById(R.id.textViewL06C07);
		textl06c08=(TextView)findViewById(R.id.textViewL06C08);
		textl06c09=(TextView)findViewById(R.id.textViewL06C09);
		textl06c10=(TextView)findViewById(R.id.textViewL06C10);
		textl07c01=(TextView)findViewById(R.id.textViewL07C01);
		textl07c02=(TextView)findViewById(R.id.textViewL07C02);
		textl07c03=(TextView)findViewById(R.id.textViewL07C03);
		textl07c04=(TextView)findViewById(R.id.textViewL07C04);
		textl07c05=(TextView)findViewById(R.id.textViewL07C05);
		textl07c06=(TextView)findViewById(R.id.textViewL07C06);
		textl07c07=(TextView)findViewById(R.id.textViewL07C07);
		textl07c08=(TextView)findViewById(R.id.textViewL07C08);
		textl07c09=(TextView)findViewById(R.id.textViewL07C09);
		textl07c10=(TextView)findViewById(R.id.textViewL07C10);
		textl08c01=(TextView)findViewById(R.id.textViewL08C01);
		textl08c02=(TextView)findViewById(R.id.textViewL08C02);
		textl08c03=(TextView)findViewById(R.id.textViewL08C03);
		textl08c04=(TextView)findViewById(R.id.textViewL08C04);
		textl08c05=(TextView)findViewById(R.id.textViewL08C05);
		textl08c06=(TextView)findViewById(R.id.textViewL08C06);
		textl08c07=(TextView)findViewById(R.id.textViewL08C07);
		textl08c08=(TextView)findViewById(R.id.textViewL08C08);
		textl08c09=(TextView)findViewById(R.id.textViewL08C09);
		textl08c10=(TextView)findViewById(R.id.textViewL08C10);
		textl09c01=(TextView)findViewById(R.id.textViewL09C01);
		textl09c02=(TextView)findViewById(R.id.textViewL09C02);
		textl09c03=(TextView)findViewById(R.id.textViewL09C03);
		textl09c04=(TextView)findViewById(R.id.textViewL09C04);
		textl09c05=(TextView)findViewById(R.id.textViewL09C05);
		textl09c06=(TextView)findViewById(R.id.textViewL09C06);
		textl09c07=(TextView)findViewById(R.id.textViewL09C07);
		textl09c08=(TextView)findViewById(R.id.textViewL09C08);
		textl09c09=(TextView)findViewById(R.id.textViewL09C09);
		textl09c10=(TextView)findViewById(R.id.textViewL09C10);
		textl10c01=(TextView)findViewById(R.id.textViewL10C01);
		textl10c02=(TextView)findViewById(R.id.textViewL10C02);
		textl10c03=(TextView)findViewById(R.id.textViewL10C03);
		textl10c04=(TextView)findViewById(R.id.textViewL10C04);
		textl10c05=(TextView)findViewById(R.id.textViewL10C05);
		textl10c06=(TextView)findViewById(R.id.textViewL10C06);
		textl10c07=(TextView)findViewById(R.id.textViewL10C07);
		textl10c08=(TextView)findViewById(R.id.textViewL10C08);
		textl10c09=(TextView)findViewById(R.id.textViewL10C09);
		textl10c10=(TextView)findViewById(R.id.textViewL10C10);
		textl11c01=(TextView)findViewById(R.id.textViewL11C01);
		textl11c02=(TextView)findViewById(R.id.textViewL11C02);
		textl11c03=(TextView)findViewById(R.id.textViewL11C03);
		textl11c04=(TextView)findViewById(R.id.textViewL11C04);
		textl11c05=(TextView)findViewById(R.id.textViewL11C05);
		textl11c06=(TextView)findViewById(R.id.textViewL11C06);
		textl11c07=(TextView)findViewById(R.id.textViewL11C07);
		textl11c08=(TextView)findViewById(R.id.textViewL11C08);
		textl11c09=(TextView)findViewById(R.id.textViewL11C09);
		textl11c10=(TextView)findViewById(R.id.textViewL11C10);
		textl12c01=(TextView)findViewById(R.id.textViewL12C01);
		textl12c02=(TextView)findViewById(R.id.textViewL12C02);
		textl12c03=(TextView)findViewById(R.id.textViewL12C03);
		textl12c04=(TextView)findViewById(R.id.textViewL12C04);
		textl12c05=(TextView)findViewById(R.id.textViewL12C05);
		textl12c06=(TextView)findViewById(R.id.textViewL12C06);
		textl12c07=(TextView)findViewById(R.id.textViewL12C07);
		textl12c08=(TextView)findViewById(R.id.textViewL12C08);
		textl12c09=(TextView)findViewById(R.id.textViewL12C09);
		textl12c10=(TextView)findViewById(R.id.textViewL12C10);
		textl13c01=(TextView)findViewById(R.id.textViewL13C01);
		textl13c02=(TextView)findViewById(R.id.textViewL13C02);
		textl13c03=(TextView)findViewById(R.id.textViewL13C03);
		textl13c04=(TextView)findViewById(R.id.textViewL13C04);
		textl13c05=(TextView)findViewById(R.id.textViewL13C05);
		textl13c06=(TextView)findViewById(R.id.textViewL13C06);
		textl13c07=(TextView)findViewById(R.id.textViewL13C07);
		textl13c08=(TextView)findViewById(R.id.textViewL13C08);
		textl13c09=(TextView)findViewById(R.id.textViewL13C09);
		textl13c10=(TextView)findViewById(R.id.textViewL13C10);

		
		// Initialisation des cases à noir
		
		for (int ligne = 1; ligne < 14; ligne++) {
			// Start every cell with black text; MarquerCasesFausses later switches single cells to
			// red.
			for (int colone = 1; colone < 11; colone++) {
				SetCouleurCase(ligne, colone, Color.BLACK);
			}
		}

		// sens de déplacement par défaut
		
		sens_deplacement_auto="lettre";
		

		// gestionnaires d'évenements
		
		boite_definitions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnClickBoiteDefinitions();			
			}
		});				
		// The button either starts the grid or, once the grid is set up, leads to more grids; see
		// OnButton5.
		bouton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnButton5();			
			}
		});				
	
		// Only the finger-up event acts. Returning true for every event, including the initial
		// down, is what keeps the following move and up events coming to this listener.
		grille.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent arg1) {
				arg1.getAction();
				if (arg1.getAction()==MotionEvent.ACTION_UP)
					OnClickGrille(v,arg1);	
				return true;
			}									
		});
		// Same pattern for the keyboard: a key acts once per touch, on release, with coordinates
		// local to the keyboard image.
		claviervolant.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent arg1) {
				arg1.getAction();
				if (arg1.getAction()==MotionEvent.ACTION_UP)
					OnClickClavierVolant(v,arg1);	
				return true;
			}									
		});
		// Timer utilisé pour lancer au démarage 
		
	    if (! grille_initialisee) StartTimer(3000,0);
	    	    
	}
	
	/**
	 * Tears down in an order that prevents late callbacks: the timer is cancelled so it posts
	 * nothing new, then any Runnable it already posted is dropped from handler1, so
	 * InitialisationGrille cannot run on a destroyed screen; the sound player is released last.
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
	 * Nothing is saved on pause: the grid is written to storage after every keyboard tap, so no
	 * extra step is needed when the screen goes away.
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
	 * Inflates the grid menu; returning true makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_grilles, menu);

		return true;
	}

	/**
	 * Each menu entry either opens another screen or acts on the grid. Grid actions are ignored
	 * until the grid is set up, because before that the cell views are neither placed nor filled
	 * from the solution.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.menu.menu_grilles) {
			return true;
		}
		if (id == R.id.menu_options) {
			Intent intent4=new Intent(this,Options.class);
			startActivity(intent4);
			return true;
		}
		if (id == R.id.menu_aide) {
			Intent intent2=new Intent(this,Aide.class);
			startActivity(intent2);
			return true;
		}
		if (id == R.id.menu_plus) {
			Intent intent3=new Intent(this,Plus.class);
			startActivity(intent3);
			return true;
		}
		// The entry title names the action the next press will take, so it flips together with the
		// flag; the whole grid is then recoloured or reset at once.
		if (id == R.id.menu_marquer_erreurs) {
			if (grille_initialisee) {
				if (marquer_case_fausses==false) {
					item.setTitle("Masquer les erreurs");
					marquer_case_fausses=true;
				} else {
					item.setTitle("Afficher les erreurs");
					marquer_case_fausses=false;
				}	
				if (marquer_case_fausses) {
					MarquerCasesFausses();
				} else {
					NePlusMarquerCasesFausses();	
				}
			}
			return true;
		}
		// Blanks every wrong letter and saves; see EffacerlesErreurs.
		if (id == R.id.menu_effacer_erreurs) {			
			if (grille_initialisee) {
				EffacerlesErreurs();
			}
			return true;
		}
		if (id == R.id.menu_listemots) {
			Intent intent5=new Intent(this,Listemots.class);
			startActivity(intent5);
			return true;
		}
		// Asks first because showing the solution fills every cell, and the save that follows sets
		// the status to "terminee", which locks the grid.
		if (id == R.id.menu_afficher_solution) {
			if (grille_initialisee) {
				new AlertDialog.Builder(this).setTitle("Affichage solution")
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
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	
	/**
	 * Shows a one-button dialog and returns at once; the caller does not wait for OK.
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

	// Mise en place de la grille, des cases et de la boite de définitions aux coordonnées de l'appareil
	
	private void MiseEnPage(){

		// Places the 130 cell views over the grid image. It reads the measured size of the image,
		// so it only gives sensible results after layout; before that getWidth and getHeight
		// return 0 and every cell would collapse onto one point. That is why it runs from the
		// delayed timer, the button or a tap rather than from onCreate.
		float largeur_grille=grille.getWidth();
		float hauteur_grille=grille.getHeight();
		float Y_grille=grille.getY();
		float X_grille=grille.getX();		
		// Cell size: a grid image 1000 wide and 1300 high gives cells 100 by 100.
		float hauteur=hauteur_grille/13;
		float largeur=largeur_grille/10;
		// The text size is one twentieth of the grid width, converted from pixels to scaled
		// points. Example: width 1000 at a scale of 1 gives 50.
		float taille_texte=largeur_grille/20/metrics.scaledDensity;
		// Small correction that depends only on the width and is applied to both axes: width 1000
		// gives -(1020-1000)/20 = -1, so every cell moves 1 pixel left and up; width 720 gives
		// -15; width 1020 gives none, and anything wider moves the cells right and down.
		float decalageX=0-(1020-largeur_grille)/20;
		float decalageY=0-(1020-largeur_grille)/20;
				
		// Row 1, column 1 sits at the corrected image origin; each following cell in a row adds
		// one cell width to x, and each following row adds one cell height to y. Sizes are cast to
		// int, so a fractional cell size is truncated.
		textl01c01.setY(decalageY+Y_grille+0*hauteur);
		textl01c01.setX(decalageX+X_grille+0*largeur);	
		textl01c01.setTextSize(taille_texte);		
		textl01c01.setHeight((int)hauteur);
		textl01c01.setWidth((int)largeur);		
		textl01c02.setY(decalageY+Y_grille+0*hauteur);
		textl01c02.setX(decalageX+X_grille+1*largeur);	
		textl01c02.setTextSize(taille_texte);		
		textl01c02.setHeight((int)hauteur);
		textl01c02.setWidth((int)largeur);		
		textl01c03.setY(decalageY+Y_grille+0*hauteur);
		textl01c03.setX(decalageX+X_grille+2*largeur);	
		textl01c03.setTextSize(taille_texte);		
		textl01c03.setHeight((int)hauteur);
		textl01c03.setWidth((int)largeur);		
		textl01c04.setY(decalageY+Y_grille+0*hauteur);
		textl01c04.setX(decalageX+X_grille+3*largeur);	
		textl01c04.setTextSize(taille_texte);		
		textl01c04.setHeight((int)hauteur);
		textl01c04.setWidth((int)largeur);		
		textl01c05.setY(decalageY+Y_grille+0*hauteur);
		textl01c05.setX(decalageX+X_grille+4*largeur);	
		textl01c05.setTextSize(taille_texte);		
		textl01c05.setHeight((int)hauteur);
		textl01c05.setWidth((int)largeur);		
		textl01c06.setY(decalageY+Y_grille+0*hauteur);
		textl01c06.setX(decalageX+X_grille+5*largeur);	
		textl01c06.setTextSize(taille_texte);		
		textl01c06.setHeight((int)hauteur);
		textl01c06.setWidth((int)largeur);		
		textl01c07.setY(decalageY+Y_grille+0*hauteur);
		textl01c07.setX(decalageX+X_grille+6*largeur);	
		textl01c07.setTextSize(taille_texte);		
		textl01c07.setHeight((int)hauteur);
		textl01c07.setWidth((int)largeur);		
		textl01c08.setY(decalageY+Y_grille+0*hauteur);
		textl01c08.setX(decalageX+X_grille+7*largeur);	
		textl01c08.setTextSize(taille_texte);		
		textl01c08.setHeight((int)hauteur);
		textl01c08.setWidth((int)largeur);		
		textl01c09.setY(decalageY+Y_grille+0*hauteur);
		textl01c09.setX(decalageX+X_grille+8*largeur);	
		textl01c09.setTextSize(taille_texte);		
		textl01c09.setHeight((int)hauteur);
		textl01c09.setWidth((int)largeur);		
		// Column 10 starts nine widths in: 900 pixels to the right for cells 100 wide.
		textl01c10.setY(decalageY+Y_grille+0*hauteur);
		textl01c10.setX(decalageX+X_grille+9*largeur);	
		textl01c10.setTextSize(taille_texte);		
		textl01c10.setHeight((int)hauteur);
		textl01c10.setWidth((int)largeur);		
		// Row 2 starts one cell height lower; it is the first row that holds answer cells, since
		// row 1 shows only header tabs.
		textl02c01.setY(decalageY+Y_grille+1*hauteur);
		textl02c01.setX(decalageX+X_grille+0*largeur);	
		textl02c01.setTextSize(taille_texte);		
		textl02c01.setHeight((int)hauteur);
		textl02c01.setWidth((int)largeur);		
		textl02c02.setY(decalageY+Y_grille+1*hauteur);
		textl02c02.setX(decalageX+X_grille+1*largeur);	
		textl02c02.setTextSize(taille_texte);		
		textl02c02.setHeight((int)hauteur);
		textl02c02.setWidth((int)largeur);		
		textl02c03.setY(decalageY+Y_grille+1*hauteur);
		textl02c03.setX(decalageX+X_grille+2*largeur);	
		textl02c03.setTextSize(taille_texte);		
		textl02c03.setHeight((int)hauteur);
		textl02c03.setWidth((int)largeur);		
		textl02c04.setY(decalageY+Y_grille+1*hauteur);
		textl02c04.setX(decalageX+X_grille+3*largeur);	
		textl02c04.setTextSize(taille_texte);		
		textl02c04.setHeight((int)hauteur);
		textl02c04.setWidth((int)largeur);		
		textl02c05.setY(decalageY+Y_grille+1*hauteur);
		textl02c05.setX(decalageX+X_grille+4*largeur);	
		textl02c05.setTextSize(taille_texte);		
		textl02c05.setHeight((int)hauteur);
		textl02c05.setWidth((int)largeur);		
		textl02c06.setY(decalageY+Y_grille+1*hauteur);
		textl02c06.setX(decalageX+X_grille+5*largeur);	
		textl02c06.setTextSize(taille_texte);		
		textl02c06.setHeight((int)hauteur);
		textl02c06.setWidth((int)largeur);		
		textl02c07.setY(decalageY+Y_grille+1*hauteur);
		textl02c07.setX(decalageX+X_grille+6*largeur);	
		textl02c07.setTextSize(taille_texte);		
		textl02c07.setHeight((int)hauteur);
		textl02c07.setWidth((int)largeur);		
		textl02c08.setY(decalageY+Y_grille+1*hauteur);
		textl02c08.setX(decalageX+X_grille+7*largeur);	
		textl02c08.setTextSize(taille_texte);		
		textl02c08.setHeight((int)hauteur);
		textl02c08.setWidth((int)largeur);		
		textl02c09.setY(decalageY+Y_grille+1*hauteur);
		textl02c09.setX(decalageX+X_grille+8*largeur);	
		textl02c09.setTextSize(taille_texte);		
		textl02c09.setHeight((int)hauteur);
		textl02c09.setWidth((int)largeur);		
		textl02c10.setY(decalageY+Y_grille+1*hauteur);
		textl02c10.setX(decalageX+X_grille+9*largeur);	
		textl02c10.setTextSize(taille_texte);		
		textl02c10.setHeight((int)hauteur);
		textl02c10.setWidth((int)largeur);		
		textl03c01.setY(decalageY+Y_grille+2*hauteur);
		textl03c01.setX(decalageX+X_grille+0*largeur);	
		textl03c01.setTextSize(taille_texte);		
		textl03c01.setHeight((int)hauteur);
		textl03c01.setWidth((int)largeur);		
		textl03c02.setY(decalageY+Y_grille+2*hauteur);
		textl03c02.setX(decalageX+X_grille+1*largeur);	
		textl03c02.setTextSize(taille_texte);		
		textl03c02.setHeight((int)hauteur);
		textl03c02.setWidth((int)largeur);		
		textl03c03.setY(decalageY+Y_grille+2*hauteur);
		textl03c03.setX(decalageX+X_grille+2*largeur);	
		textl03c03.setTextSize(taille_texte);		
		textl03c03.setHeight((int)hauteur);
		textl03c03.setWidth((int)largeur);		
		textl03c04.setY(decalageY+Y_grille+2*hauteur);
		textl03c04.setX(decalageX+X_grille+3*largeur);	
		textl03c04.setTextSize(taille_texte);		
		textl03c04.setHeight((int)hauteur);
		textl03c04.setWidth((int)largeur);		
		textl03c05.setY(decalageY+Y_grille+2*hauteur);
		textl03c05.setX(decalageX+X_grille+4*largeur);	
		textl03c05.setTextSize(taille_texte);		
		textl03c05.setHeight((int)hauteur);
		textl03c05.setWidth((int)largeur);		
		textl03c06.setY(decalageY+Y_grille+2*hauteur);
		textl03c06.setX(decalageX+X_grille+5*largeur);	
		textl03c06.setTextSize(taille_texte);		
		textl03c06.setHeight((int)hauteur);
		textl03c06.setWidth((int)largeur);		
		textl03c07.setY(decalageY+Y_grille+2*hauteur);
		textl03c07.setX(decalageX+X_grille+6*largeur);	
		textl03c07.setTextSize(taille_texte);		
		textl03c07.setHeight((int)hauteur);
		textl03c07.setWidth((int)largeur);		
		textl03c08.setY(decalageY+Y_grille+2*hauteur);
		textl03c08.setX(decalageX+X_grille+7*largeur);	
		textl03c08.setTextSize(taille_texte);		
		textl03c08.setHeight((int)hauteur);
		textl03c08.setWidth((int)largeur);		
		textl03c09.setY(decalageY+Y_grille+2*hauteur);
		textl03c09.setX(decalageX+X_grille+8*largeur);	
		textl03c09.setTextSize(taille_texte);		
		textl03c09.setHeight((int)hauteur);
		textl03c09.setWidth((int)largeur);		
		textl03c10.setY(decalageY+Y_grille+2*hauteur);
		textl03c10.setX(decalageX+X_grille+9*largeur);	
		textl03c10.setTextSize(taille_texte);		
		textl03c10.setHeight((int)hauteur);
		textl03c10.setWidth((int)largeur);		
		textl04c01.setY(decalageY+Y_grille+3*hauteur);
		textl04c01.setX(decalageX+X_grille+0*largeur);	
		textl04c01.setTextSize(taille_texte);		
		textl04c01.setHeight((int)hauteur);
		textl04c01.setWidth((int)largeur);		
		textl04c02.setY(decalageY+Y_grille+3*hauteur);
		textl04c02.setX(decalageX+X_grille+1*largeur);	
		textl04c02.setTextSize(taille_texte);		
		textl04c02.setHeight((int)hauteur);
		textl04c02.setWidth((int)largeur);		
		textl04c03.setY(decalageY+Y_grille+3*hauteur);
		textl04c03.setX(decalageX+X_grille+2*largeur);	
		textl04c03.setTextSize(taille_texte);		
		textl04c03.setHeight((int)hauteur);
		textl04c03.setWidth((int)largeur);		
		textl04c04.setY(decalageY+Y_grille+3*hauteur);
		textl04c04.setX(decalageX+X_grille+3*largeur);	
		textl04c04.setTextSize(taille_texte);		
		textl04c04.setHeight((int)hauteur);
		textl04c04.setWidth((int)largeur);		
		textl04c05.setY(decalageY+Y_grille+3*hauteur);
		textl04c05.setX(decalageX+X_grille+4*largeur);	
		textl04c05.setTextSize(taille_texte);		
		textl04c05.setHeight((int)hauteur);
		textl04c05.setWidth((int)largeur);		
		textl04c06.setY(decalageY+Y_grille+3*hauteur);
		textl04c06.setX(decalageX+X_grille+5*largeur);	
		textl04c06.setTextSize(taille_texte);		
		textl04c06.setHeight((int)hauteur);
		textl04c06.setWidth((int)largeur);		
		textl04c07.setY(decalageY+Y_grille+3*hauteur);
		textl04c07.setX(decalageX+X_grille+6*largeur);	
		textl04c07.setTextSize(taille_texte);		
		textl04c07.setHeight((int)hauteur);
		textl04c07.setWidth((int)largeur);		
		textl04c08.setY(decalageY+Y_grille+3*hauteur);
		textl04c08.setX(decalageX+X_grille+7*largeur);	
		textl04c08.setTextSize(taille_texte);		
		textl04c08.setHeight((int)hauteur);
		textl04c08.setWidth((int)largeur);		
		textl04c09.setY(decalageY+Y_grille+3*hauteur);
		textl04c09.setX(decalageX+X_grille+8*largeur);	
		textl04c09.setTextSize(taille_texte);		
		textl04c09.setHeight((int)hauteur);
		textl04c09.setWidth((int)largeur);		
		textl04c10.setY(decalageY+Y_grille+3*hauteur);
		textl04c10.setX(decalageX+X_grille+9*largeur);	
		textl04c10.setTextSize(taille_texte);		
		textl04c10.setHeight((int)hauteur);
		textl04c10.setWidth((int)largeur);		
		textl05c01.setY(decalageY+Y_grille+4*hauteur);
		textl05c01.setX(decalageX+X_grille+0*largeur);	
		textl05c01.setTextSize(taille_texte);		
		textl05c01.setHeight((int)hauteur);
		textl05c01.setWidth((int)largeur);		
		textl05c02.setY(decalageY+Y_grille+4*hauteur);
		textl05c02.setX(decalageX+X_grille+1*largeur);	
		textl05c02.setTextSize(taille_texte);		
		textl05c02.setHeight((int)hauteur);
		textl05c02.setWidth((int)largeur);		
		textl05c03.setY(decalageY+Y_grille+4*hauteur);
		textl05c03.setX(decalageX+X_grille+2*largeur);	
		textl05c03.setTextSize(taille_texte);		
		textl05c03.setHeight((int)hauteur);
		textl05c03.setWidth((int)largeur);		
		textl05c04.setY(decalageY+Y_grille+4*hauteur);
		textl05c04.setX(decalageX+X_grille+3*largeur);	
		textl05c04.setTextSize(taille_texte);		
		textl05c04.setHeight((int)hauteur);
		textl05c04.setWidth((int)largeur);		
		textl05c05.setY(decalageY+Y_grille+4*hauteur);
		textl05c05.setX(decalageX+X_grille+4*largeur);	
		textl05c05.setTextSize(taille_texte);		
		textl05c05.setHeight((int)hauteur);
		textl05c05.setWidth((int)largeur);		
		textl05c06.setY(decalageY+Y_grille+4*hauteur);
		textl05c06.setX(decalageX+X_grille+5*largeur);	
		textl05c06.setTextSize(taille_texte);		
		textl05c06.setHeight((int)hauteur);
		textl05c06.setWidth((int)largeur);		
		textl05c07.setY(decalageY+Y_grille+4*hauteur);
		textl05c07.setX(decalageX+X_grille+6*largeur);	
		textl05c07.setTextSize(taille_texte);		
		textl05c07.setHeight((int)hauteur);
		textl05c07.setWidth((int)largeur);		
		textl05c08.setY(decalageY+Y_grille+4*hauteur);
		textl05c08.setX(decalageX+X_grille+7*largeur);	
		textl05c08.setTextSize(taille_texte);		
		textl05c08.setHeight((int)hauteur);
		textl05c08.setWidth((int)largeur);		
		textl05c09.setY(decalageY+Y_grille+4*hauteur);
		textl05c09.setX(decalageX+X_grille+8*largeur);	
		textl05c09.setTextSize(taille_texte);		
		textl05c09.setHeight((int)hauteur);
		textl05c09.setWidth((int)largeur);		
		textl05c10.setY(decalageY+Y_grille+4*hauteur);
		textl05c10.setX(decalageX+X_grille+9*largeur);	
		textl05c10.setTextSize(taille_texte);		
		textl05c10.setHeight((int)hauteur);
		textl05c10.setWidth((int)largeur);		
		textl06c01.setY(decalageY+Y_grille+5*hauteur);
		textl06c01.setX(decalageX+X_grille+0*largeur);	
		textl06c01.setTextSize(taille_texte);		
		textl06c01.setHeight((int)hauteur);
		textl06c01.setWidth((int)largeur);		
		textl06c02.setY(decalageY+Y_grille+5*hauteur);
		textl06c02.setX(decalageX+X_grille+1*largeur);	
		textl06c02.setTextSize(taille_texte);		
		textl06c02.setHeight((int)hauteur);
		textl06c02.setWidth((int)largeur);		
		textl06c03.setY(decalageY+Y_grille+5*hauteur);
		textl06c03.setX(decalageX+X_grille+2*largeur);	
		textl06c03.setTextSize(taille_texte);		
		textl06c03.setHeight((int)hauteur);
		textl06c03.setWidth((int)largeur);		
		textl06c04.setY(decalageY+Y_grille+5*hauteur);
		textl06c04.setX(decalageX+X_grille+3*largeur);	
		textl06c04.setTextSize(taille_texte);		
		textl06c04.setHeight((int)hauteur);
		textl06c04.setWidth((int)largeur);		
		textl06c05.setY(decalageY+Y_grille+5*hauteur);
		textl06c05.setX(decalageX+X_grille+4*largeur);	
		textl06c05.setTextSize(taille_texte);		
		textl06c05.setHeight((int)hauteur);
		textl06c05.setWidth((int)largeur);		
		textl06c06.setY(decalageY+Y_grille+5*hauteur);
		textl06c06.setX(decalageX+X_grille+5*largeur);	
		textl06c06.setTextSize(taille_texte);		
		textl06c06.setHeight((int)hauteur);
		textl06c06.setWidth((int)largeur);		
		textl06c07.setY(decalageY+Y_grille+5*hauteur);
		textl06c07.setX(decalageX+X_grille+6*largeur);	
		textl06c07.setTextSize(taille_texte);		
		textl06c07.setHeight((int)hauteur);
		textl06c07.setWidth((int)largeur);		
		textl06c08.setY(decalageY+Y_grille+5*hauteur);
		textl06c08.setX(decalageX+X_grille+7*largeur);	
		textl06c08.setTextSize(taille_texte);		
		textl06c08.setHeight((int)hauteur);
		textl06c08.setWidth((int)largeur);		
		textl06c09.setY(decalageY+Y_grille+5*hauteur);
		textl06c09.setX(decalageX+X_grille+8*largeur);	
		textl06c09.setTextSize(taille_texte);		
		textl06c09.setHeight((int)hauteur);
		textl06c09.setWidth((int)largeur);		
		textl06c10.setY(decalageY+Y_grille+5*hauteur);
		textl06c10.setX(decalageX+X_grille+9*largeur);	
		textl06c10.setTextSize(taille_texte);		
		textl06c10.setHeight((int)hauteur);
		textl06c10.setWidth((int)largeur);		
		textl07c01.setY(decalageY+Y_grille+6*hauteur);
		textl07c01.setX(decalageX+X_grille+0*largeur);	
		textl07c01.setTextSize(taille_texte);		
		textl07c01.setHeight((int)hauteur);
		textl07c01.setWidth((int)largeur);		
		textl07c02.setY(decalageY+Y_grille+6*hauteur);
		textl07c02.setX(decalageX+X_grille+1*largeur);	
		textl07c02.setTextSize(taille_texte);		
		textl07c02.setHeight((int)hauteur);
		textl07c02.setWidth((int)largeur);		
		textl07c03.setY(decalageY+Y_grille+6*hauteur);
		textl07c03.setX(decalageX+X_grille+2*largeur);	
		textl07c03.setTextSize(taille_texte);		
		textl07c03.setHeight((int)hauteur);
		textl07c03.setWidth((int)largeur);		
		textl07c04.setY(decalageY+Y_grille+6*hauteur);
		textl07c04.setX(decalageX+X_grille+3*largeur);	
		textl07c04.setTextSize(taille_texte);		
		textl07c04.setHeight((int)hauteur);
		textl07c04.setWidth((int)largeur);		
		textl07c05.setY(decalageY+Y_grille+6*hauteur);
		textl07c05.setX(decalageX+X_grille+4*largeur);	
		textl07c05.setTextSize(taille_texte);		
		textl07c05.setHeight((int)hauteur);
		textl07c05.setWidth((int)largeur);		
		textl07c06.setY(decalageY+Y_grille+6*hauteur);
		textl07c06.setX(decalageX+X_grille+5*largeur);	
		textl07c06.setTextSize(taille_texte);		
		textl07c06.setHeight((int)hauteur);
		textl07c06.setWidth((int)largeur);		
		textl07c07.setY(decalageY+Y_grille+6*hauteur);
		textl07c07.setX(decalageX+X_grille+6*largeur);	
		textl07c07.setTextSize(taille_texte);		
		textl07c07.setHeight((int)hauteur);
		textl07c07.setWidth((int)largeur);		
		textl07c08.setY(decalageY+Y_grille+6*hauteur);
		textl07c08.setX(decalageX+X_grille+7*largeur);	
		textl07c08.setTextSize(taille_texte);		
		textl07c08.setHeight((int)hauteur);
		textl07c08.setWidth((int)largeur);		
		textl07c09.setY(decalageY+Y_grille+6*hauteur);
		textl07c09.setX(decalageX+X_grille+8*largeur);	
		textl07c09.setTextSize(taille_texte);		
		textl07c09.setHeight((int)hauteur);
		textl07c09.setWidth((int)largeur);		
		textl07c10.setY(decalageY+Y_grille+6*hauteur);
		textl07c10.setX(decalageX+X_grille+9*largeur);	
		textl07c10.setTextSize(taille_texte);		
		textl07c10.setHeight((int)hauteur);
		textl07c10.setWidth((int)largeur);		
		// Row 8 starts seven heights down; like every row, it reuses the text size and cell size
		// computed once at the top.
		textl08c01.setY(decalageY+Y_grille+7*hauteur);
		textl08c01.setX(decalageX+X_grille+0*largeur);	
		textl08c01.setTextSize(taille_texte);		
		textl08c01.setHeight((int)hauteur);
		textl08c01.setWidth((int)largeur);		
		textl08c02.setY(decalageY+Y_grille+7*hauteur);
		textl08c02.setX(decalageX+X_grille+1*largeur);	
		textl08c02.setTextSize(taille_texte);		
		textl08c02.setHeight((int)hauteur);
		textl08c02.setWidth((int)largeur);		
		textl08c03.setY(decalageY+Y_grille+7*hauteur);
		textl08c03.setX(decalageX+X_grille+2*largeur);	
		textl08c03.setTextSize(taille_texte);		
		textl08c03.setHeight((int)hauteur);
		textl08c03.setWidth((int)largeur);		
		textl08c04.setY(decalageY+Y_grille+7*hauteur);
		textl08c04.setX(decalageX+X_grille+3*largeur);	
		textl08c04.setTextSize(taille_texte);		
		textl08c04.setHeight((int)hauteur);
		textl08c04.setWidth((int)largeur);		
		textl08c05.setY(decalageY+Y_grille+7*hauteur);
		textl08c05.setX(decalageX+X_grille+4*largeur);	
		textl08c05.setTextSize(taille_texte);		
		textl08c05.setHeight((int)hauteur);
		textl08c05.setWidth((int)largeur);		
		textl08c06.setY(decalageY+Y_grille+7*hauteur);
		textl08c06.setX(decalageX+X_grille+5*largeur);	
		textl08c06.setTextSize(taille_texte);		
		textl08c06.setHeight((int)hauteur);
		textl08c06.setWidth((int)largeur);		
		textl08c07.setY(decalageY+Y_grille+7*hauteur);
		textl08c07.setX(decalageX+X_grille+6*largeur);	
		textl08c07.setTextSize(taille_texte);		
		textl08c07.setHeight((int)hauteur);
		textl08c07.setWidth((int)largeur);		
		textl08c08.setY(decalageY+Y_grille+7*hauteur);
		textl08c08.setX(decalageX+X_grille+7*largeur);	
		textl08c08.setTextSize(taille_texte);		
		textl08c08.setHeight((int)hauteur);
		textl08c08.setWidth((int)largeur);		
		textl08c09.setY(decalageY+Y_grille+7*hauteur);
		textl08c09.setX(decalageX+X_grille+8*largeur);	
		textl08c09.setTextSize(taille_texte);		
		textl08c09.setHeight((int)hauteur);
		textl08c09.setWidth((int)largeur);		
		textl08c10.setY(decalageY+Y_grille+7*hauteur);
		textl08c10.setX(decalageX+X_grille+9*largeur);	
		textl08c10.setTextSize(taille_texte);		
		textl08c10.setHeight((int)hauteur);
		textl08c10.setWidth((int)largeur);		
		textl09c01.setY(decalageY+Y_grille+8*hauteur);
		textl09c01.setX(decalageX+X_grille+0*largeur);	
		textl09c01.setTextSize(taille_texte);		
		textl09c01.setHeight((int)hauteur);
		textl09c01.setWidth((int)largeur);		
		textl09c02.setY(decalageY+Y_grille+8*hauteur);
		textl09c02.setX(decalageX+X_grille+1*largeur);	
		textl09c02.setTextSize(taille_texte);		
		textl09c02.setHeight((int)hauteur);
		textl09c02.setWidth((int)largeur);		
		textl09c03.setY(decalageY+Y_grille+8*hauteur);
		textl09c03.setX(decalageX+X_grille+2*largeur);	
		textl09c03.setTextSize(taille_texte);		
		textl09c03.setHeight((int)hauteur);
		textl09c03.setWidth((int)largeur);		
		textl09c04.setY(decalageY+Y_grille+8*hauteur);
		textl09c04.setX(decalageX+X_grille+3*largeur);	
		textl09c04.setTextSize(taille_texte);		
		textl09c04.setHeight((int)hauteur);
		textl09c04.setWidth((int)largeur);		
		textl09c05.setY(decalageY+Y_grille+8*hauteur);
		textl09c05.setX(decalageX+X_grille+4*largeur);	
		textl09c05.setTextSize(taille_texte);		
		textl09c05.setHeight((int)hauteur);
		textl09c05.setWidth((int)largeur);		
		textl09c06.setY(decalageY+Y_grille+8*hauteur);
		textl09c06.setX(decalageX+X_grille+5*largeur);	
		textl09c06.setTextSize(taille_texte);		
		textl09c06.setHeight((int)hauteur);
		textl09c06.setWidth((int)largeur);		
		textl09c07.setY(decalageY+Y_grille+8*hauteur);
		textl09c07.setX(decalageX+X_grille+6*largeur);	
		textl09c07.setTextSize(taille_texte);		
		textl09c07.setHeight((int)hauteur);
		textl09c07.setWidth((int)largeur);		
		textl09c08.setY(decalageY+Y_grille+8*hauteur);
		textl09c08.setX(decalageX+X_grille+7*largeur);	
		textl09c08.setTextSize(taille_texte);		
		textl09c08.setHeight((int)hauteur);
		textl09c08.setWidth((int)largeur);		
		textl09c09.setY(decalageY+Y_grille+8*hauteur);
		textl09c09.setX(decalageX+X_grille+8*largeur);	
		textl09c09.setTextSize(taille_texte);		
		textl09c09.setHeight((int)hauteur);
		textl09c09.setWidth((int)largeur);		
		textl09c10.setY(decalageY+Y_grille+8*hauteur);
		textl09c10.setX(decalageX+X_grille+9*largeur);	
		textl09c10.setTextSize(taille_texte);		
		textl09c10.setHeight((int)hauteur);
		textl09c10.setWidth((int)largeur);		
		textl10c01.setY(decalageY+Y_grille+9*hauteur);
		textl10c01.setX(decalageX+X_grille+0*largeur);	
		textl10c01.setTextSize(taille_texte);		
		textl10c01.setHeight((int)hauteur);
		textl10c01.setWidth((int)largeur);		
		textl10c02.setY(decalageY+Y_grille+9*hauteur);
		textl10c02.setX(decalageX+X_grille+1*largeur);	
		textl10c02.setTextSize(taille_texte);		
		textl10c02.setHeight((int)hauteur);
		textl10c02.setWidth((int)largeur);		
		textl10c03.setY(decalageY+Y_grille+9*hauteur);
		textl10c03.setX(decalageX+X_grille+2*largeur);	
		textl10c03.setTextSize(taille_texte);		
		textl10c03.setHeight((int)hauteur);
		textl10c03.setWidth((int)largeur);		
		textl10c04.setY(decalageY+Y_grille+9*hauteur);
		textl10c04.setX(decalageX+X_grille+3*largeur);	
		textl10c04.setTextSize(taille_texte);		
		textl10c04.setHeight((int)hauteur);
		textl10c04.setWidth((int)largeur);		
		textl10c05.setY(decalageY+Y_grille+9*hauteur);
		textl10c05.setX(decalageX+X_grille+4*largeur);	
		textl10c05.setTextSize(taille_texte);		
		textl10c05.setHeight((int)hauteur);
		textl10c05.setWidth((int)largeur);		
		textl10c06.setY(decalageY+Y_grille+9*hauteur);
		textl10c06.setX(decalageX+X_grille+5*largeur);	
		textl10c06.setTextSize(taille_texte);		
		textl10c06.setHeight((int)hauteur);
		textl10c06.setWidth((int)largeur);		
		textl10c07.setY(decalageY+Y_grille+9*hauteur);
		textl10c07.setX(decalageX+X_grille+6*largeur);	
		textl10c07.setTextSize(taille_texte);		
		textl10c07.setHeight((int)hauteur);
		textl10c07.setWidth((int)largeur);		
		textl10c08.setY(decalageY+Y_grille+9*hauteur);
		textl10c08.setX(decalageX+X_grille+7*largeur);	
		textl10c08.setTextSize(taille_texte);		
		textl10c08.setHeight((int)hauteur);
		textl10c08.setWidth((int)largeur);		
		textl10c09.setY(decalageY+Y_grille+9*hauteur);
		textl10c09.setX(decalageX+X_grille+8*largeur);	
		textl10c09.setTextSize(taille_texte);		
		textl10c09.setHeight((int)hauteur);
		textl10c09.setWidth((int)largeur);		
		textl10c10.setY(decalageY+Y_grille+9*hauteur);
		textl10c10.setX(decalageX+X_grille+9*largeur);	
		textl10c10.setTextSize(taille_texte);		
		textl10c10.setHeight((int)hauteur);
		textl10c10.setWidth((int)largeur);		
		textl11c01.setY(decalageY+Y_grille+10*hauteur);
		textl11c01.setX(decalageX+X_grille+0*largeur);	
		textl11c01.setTextSize(taille_texte);		
		textl11c01.setHeight((int)hauteur);
		textl11c01.setWidth((int)largeur);		
		textl11c02.setY(decalageY+Y_grille+10*hauteur);
		textl11c02.setX(decalageX+X_grille+1*largeur);	
		textl11c02.setTextSize(taille_texte);		
		textl11c02.setHeight((int)hauteur);
		textl11c02.setWidth((int)largeur);		
		textl11c03.setY(decalageY+Y_grille+10*hauteur);
		textl11c03.setX(decalageX+X_grille+2*largeur);	
		textl11c03.setTextSize(taille_texte);		
		textl11c03.setHeight((int)hauteur);
		textl11c03.setWidth((int)largeur);		
		textl11c04.setY(decalageY+Y_grille+10*hauteur);
		textl11c04.setX(decalageX+X_grille+3*largeur);	
		textl11c04.setTextSize(taille_texte);		
		textl11c04.setHeight((int)hauteur);
		textl11c04.setWidth((int)largeur);		
		textl11c05.setY(decalageY+Y_grille+10*hauteur);
		textl11c05.setX(decalageX+X_grille+4*largeur);	
		textl11c05.setTextSize(taille_texte);		
		textl11c05.setHeight((int)hauteur);
		textl11c05.setWidth((int)largeur);		
		textl11c06.setY(decalageY+Y_grille+10*hauteur);
		textl11c06.setX(decalageX+X_grille+5*largeur);	
		textl11c06.setTextSize(taille_texte);		
		textl11c06.setHeight((int)hauteur);
		textl11c06.setWidth((int)largeur);		
		textl11c07.setY(decalageY+Y_grille+10*hauteur);
		textl11c07.setX(decalageX+X_grille+6*largeur);	
		textl11c07.setTextSize(taille_texte);		
		textl11c07.setHeight((int)hauteur);
		textl11c07.setWidth((int)largeur);		
		textl11c08.setY(decalageY+Y_grille+10*hauteur);
		textl11c08.setX(decalageX+X_grille+7*largeur);	
		textl11c08.setTextSize(taille_texte);		
		textl11c08.setHeight((int)hauteur);
		textl11c08.setWidth((int)largeur);		
		textl11c09.setY(decalageY+Y_grille+10*hauteur);
		textl11c09.setX(decalageX+X_grille+8*largeur);	
		textl11c09.setTextSize(taille_texte);		
		textl11c09.setHeight((int)hauteur);
		textl11c09.setWidth((int)largeur);		
		textl11c10.setY(decalageY+Y_grille+10*hauteur);
		textl11c10.setX(decalageX+X_grille+9*largeur);	
		textl11c10.setTextSize(taille_texte);		
		textl11c10.setHeight((int)hauteur);
		textl11c10.setWidth((int)largeur);		
		textl12c01.setY(decalageY+Y_grille+11*hauteur);
		textl12c01.setX(decalageX+X_grille+0*largeur);	
		textl12c01.setTextSize(taille_texte);		
		textl12c01.setHeight((int)hauteur);
		textl12c01.setWidth((int)largeur);		
		textl12c02.setY(decalageY+Y_grille+11*hauteur);
		textl12c02.setX(decalageX+X_grille+1*largeur);	
		textl12c02.setTextSize(taille_texte);		
		textl12c02.setHeight((int)hauteur);
		textl12c02.setWidth((int)largeur);		
		textl12c03.setY(decalageY+Y_grille+11*hauteur);
		textl12c03.setX(decalageX+X_grille+2*largeur);	
		textl12c03.setTextSize(taille_texte);		
		textl12c03.setHeight((int)hauteur);
		textl12c03.setWidth((int)largeur);		
		textl12c04.setY(decalageY+Y_grille+11*hauteur);
		textl12c04.setX(decalageX+X_grille+3*largeur);	
		textl12c04.setTextSize(taille_texte);		
		textl12c04.setHeight((int)hauteur);
		textl12c04.setWidth((int)largeur);		
		textl12c05.setY(decalageY+Y_grille+11*hauteur);
		textl12c05.setX(decalageX+X_grille+4*largeur);	
		textl12c05.setTextSize(taille_texte);		
		textl12c05.setHeight((int)hauteur);
		textl12c05.setWidth((int)largeur);		
		textl12c06.setY(decalageY+Y_grille+11*hauteur);
		textl12c06.setX(decalageX+X_grille+5*largeur);	
		textl12c06.setTextSize(taille_texte);		
		textl12c06.setHeight((int)hauteur);
		textl12c06.setWidth((int)largeur);		
		textl12c07.setY(decalageY+Y_grille+11*hauteur);
		textl12c07.setX(decalageX+X_grille+6*largeur);	
		textl12c07.setTextSize(taille_texte);		
		textl12c07.setHeight((int)hauteur);
		textl12c07.setWidth((int)largeur);		
		textl12c08.setY(decalageY+Y_grille+11*hauteur);
		textl12c08.setX(decalageX+X_grille+7*largeur);	
		textl12c08.setTextSize(taille_texte);		
		textl12c08.setHeight((int)hauteur);
		textl12c08.setWidth((int)largeur);		
		textl12c09.setY(decalageY+Y_grille+11*hauteur);
		textl12c09.setX(decalageX+X_grille+8*largeur);	
		textl12c09.setTextSize(taille_texte);		
		textl12c09.setHeight((int)hauteur);
		textl12c09.setWidth((int)largeur);		
		textl12c10.setY(decalageY+Y_grille+11*hauteur);
		textl12c10.setX(decalageX+X_grille+9*largeur);	
		textl12c10.setTextSize(taille_texte);		
		textl12c10.setHeight((int)hauteur);
		textl12c10.setWidth((int)largeur);		
		// Row 13 starts twelve heights down, 1200 pixels for cells 100 high, so the last row ends
		// at the image's bottom edge before the offset is applied.
		textl13c01.setY(decalageY+Y_grille+12*hauteur);
		textl13c01.setX(decalageX+X_grille+0*largeur);	
		textl13c01.setTextSize(taille_texte);		
		textl13c01.setHeight((int)hauteur);
		textl13c01.setWidth((int)largeur);		
		textl13c02.setY(decalageY+Y_grille+12*hauteur);
		textl13c02.setX(decalageX+X_grille+1*largeur);	
		textl13c02.setTextSize(taille_texte);		
		textl13c02.setHeight((int)hauteur);
		textl13c02.setWidth((int)largeur);		
		textl13c03.setY(decalageY+Y_grille+12*hauteur);
		textl13c03.setX(decalageX+X_grille+2*largeur);	
		textl13c03.setTextSize(taille_texte);		
		textl13c03.setHeight((int)hauteur);
		textl13c03.setWidth((int)largeur);		
		textl13c04.setY(decalageY+Y_grille+12*hauteur);
		textl13c04.setX(decalageX+X_grille+3*largeur);	
		textl13c04.setTextSize(taille_texte);		
		textl13c04.setHeight((int)hauteur);
		textl13c04.setWidth((int)largeur);		
		textl13c05.setY(decalageY+Y_grille+12*hauteur);
		textl13c05.setX(decalageX+X_grille+4*largeur);	
		textl13c05.setTextSize(taille_texte);		
		textl13c05.setHeight((int)hauteur);
		textl13c05.setWidth((int)largeur);		
		textl13c06.setY(decalageY+Y_grille+12*hauteur);
		textl13c06.setX(decalageX+X_grille+5*largeur);	
		textl13c06.setTextSize(taille_texte);		
		textl13c06.setHeight((int)hauteur);
		textl13c06.setWidth((int)largeur);		
		textl13c07.setY(decalageY+Y_grille+12*hauteur);
		textl13c07.setX(decalageX+X_grille+6*largeur);	
		textl13c07.setTextSize(taille_texte);		
		textl13c07.setHeight((int)hauteur);
		textl13c07.setWidth((int)largeur);		
		textl13c08.setY(decalageY+Y_grille+12*hauteur);
		textl13c08.setX(decalageX+X_grille+7*largeur);	
		textl13c08.setTextSize(taille_texte);		
		textl13c08.setHeight((int)hauteur);
		textl13c08.setWidth((int)largeur);		
		textl13c09.setY(decalageY+Y_grille+12*hauteur);
		textl13c09.setX(decalageX+X_grille+8*largeur);	
		textl13c09.setTextSize(taille_texte);		
		textl13c09.setHeight((int)hauteur);
		textl13c09.setWidth((int)largeur);		
		textl13c10.setY(decalageY+Y_grille+12*hauteur);
		textl13c10.setX(decalageX+X_grille+9*largeur);	
		textl13c10.setTextSize(taille_texte);		
		textl13c10.setHeight((int)hauteur);
		textl13c10.setWidth((int)largeur);		

		// Clue text is two thirds of the cell text size; with a cell text size of 50 it becomes
		// about 33.3.
		textview_def_du_haut.setTextSize(taille_texte/3*2);
		float foo=metrics.widthPixels/480f;
		float t=boite_definitions.getWidth()/10f*8;
				
		// The keyboard starts hidden, and the solution and saved letters are loaded only after the
		// cells have their positions.
		PositionnementClavierRepos();
		ChargementGrille();
	}

	/**
	 * The keyboard's resting state is simply hidden; there is no separate parked position.
	 */
	private void PositionnementClavierRepos() {
		HideClavier();
	}

	// Affichage de la grille. La grille du fichier de la grille ne possède pas les cases de chiffres et de définitions.
	// La case 1,1 est noire donc elle n'est pas utilisée également.
	
	private void ChargementGrille() {
		
		// Rebuild the solution into 130 cells plus one spare. Prefixing ten '#' adds the header
		// row; turning each '|' into '|#' puts a '#' at the start of every following row, the
		// header column; dropping the '|' leaves one run. So row 2 becomes '#' followed by the
		// first nine-cell row, and the '#' left after the last row sits at index 130 and is never
		// read.
		contenu_grille="##########|"+contenu_grille;
		contenu_grille=contenu_grille.replace("|","|#");
		contenu_grille=contenu_grille.replace("|","");
		
		// point walks the run left to right: indexes 0 to 9 fill row 1, 10 to 19 row 2, and so on
		// up to 129 for row 13.
		int point = 0;					
        // Row 1 comes from the ten prefixed '#', making every top cell a header.
        table_grille[1][1] = contenu_grille.charAt(point++);
        table_grille[1][2] = contenu_grille.charAt(point++);
        table_grille[1][3] = contenu_grille.charAt(point++);
        table_grille[1][4] = contenu_grille.charAt(point++);
        table_grille[1][5] = contenu_grille.charAt(point++);
        table_grille[1][6] = contenu_grille.charAt(point++);
        table_grille[1][7] = contenu_grille.charAt(point++);
        table_grille[1][8] = contenu_grille.charAt(point++);
        table_grille[1][9] = contenu_grille.charAt(point++);
        table_grille[1][10] = contenu_grille.charAt(point++);
        // Row 2 starts at index 10 with the added '#', so its column 1 is a header and columns 2
        // to 10 take the first nine-cell row of the solution.
        table_grille[2][1] = contenu_grille.charAt(point++);
        table_grille[2][2] = contenu_grille.charAt(point++);
        table_grille[2][3] = contenu_grille.charAt(point++);
        table_grille[2][4] = contenu_grille.charAt(point++);
        table_grille[2][5] = contenu_grille.charAt(point++);
        table_grille[2][6] = contenu_grille.charAt(point++);
        table_grille[2][7] = contenu_grille.charAt(point++);
        table_grille[2][8] = contenu_grille.charAt(point++);
        table_grille[2][9] = contenu_grille.charAt(point++);
        table_grille[2][10] = contenu_grille.charAt(point++);
        table_grille[3][1] = contenu_grille.charAt(point++);
        table_grille[3][2] = contenu_grille.charAt(point++);
        table_grille[3][3] = contenu_grille.charAt(point++);
        table_grille[3][4] = contenu_grille.charAt(point++);
        table_grille[3][5] = contenu_grille.charAt(point++);
        table_grille[3][6] = contenu_grille.charAt(point++);
        table_grille[3][7] = contenu_grille.charAt(point++);
        table_grille[3][8] = contenu_grille.charAt(point++);
        table_grille[3][9] = contenu_grille.charAt(point++);
        table_grille[3][10] = contenu_grille.charAt(point++);
        table_grille[4][1] = contenu_grille.charAt(point++);
        table_grille[4][2] = contenu_grille.charAt(point++);
        table_grille[4][3] = contenu_grille.charAt(point++);
        table_grille[4][4] = contenu_grille.charAt(point++);
        table_grille[4][5] = contenu_grille.charAt(point++);
        table_grille[4][6] = contenu_grille.charAt(point++);
        table_grille[4][7] = contenu_grille.charAt(point++);
        table_grille[4][8] = contenu_grille.charAt(point++);
        table_grille[4][9] = contenu_grille.charAt(point++);
        table_grille[4][10] = contenu_grille.charAt(point++);
        table_grille[5][1] = contenu_grille.charAt(point++);
        table_grille[5][2] = contenu_grille.charAt(point++);
        table_grille[5][3] = contenu_grille.charAt(point++);
        table_grille[5][4] = contenu_grille.charAt(point++);
        table_grille[5][5] = contenu_grille.charAt(point++);
        table_grille[5][6] = contenu_grille.charAt(point++);
        table_grille[5][7] = contenu_grille.charAt(point++);
        table_grille[5][8] = contenu_grille.charAt(point++);
        table_grille[5][9] = contenu_grille.charAt(point++);
        table_grille[5][10] = contenu_grille.charAt(point++);
        table_grille[6][1] = contenu_grille.charAt(point++);
        table_grille[6][2] = contenu_grille.charAt(point++);
        table_grille[6][3] = contenu_grille.charAt(point++);
        table_grille[6][4] = contenu_grille.charAt(point++);
        table_grille[6][5] = contenu_grille.charAt(point++);
        table_grille[6][6] = contenu_grille.charAt(point++);
        table_grille[6][7] = contenu_grille.charAt(point++);
        table_grille[6][8] = contenu_grille.charAt(point++);
        table_grille[6][9] = contenu_grille.charAt(point++);
        table_grille[6][10] = contenu_grille.charAt(point++);
        table_grille[7][1] = contenu_grille.charAt(point++);
        table_grille[7][2] = contenu_grille.charAt(point++);
        table_grille[7][3] = contenu_grille.charAt(point++);
        table_grille[7][4] = contenu_grille.charAt(point++);
        table_grille[7][5] = contenu_grille.charAt(point++);
        table_grille[7][6] = contenu_grille.charAt(point++);
        table_grille[7][7] = contenu_grille.charAt(point++);
        table_grille[7][8] = contenu_grille.charAt(point++);
        table_grille[7][9] = contenu_grille.charAt(point++);
        table_grille[7][10] = contenu_grille.charAt(point++);
        table_grille[8][1] = contenu_grille.charAt(point++);
        table_grille[8][2] = contenu_grille.charAt(point++);
        table_grille[8][3] = contenu_grille.charAt(point++);
        table_grille[8][4] = contenu_grille.charAt(point++);
        table_grille[8][5] = contenu_grille.charAt(point++);
        table_grille[8][6] = contenu_grille.charAt(point++);
        table_grille[8][7] = contenu_grille.charAt(point++);
        table_grille[8][8] = contenu_grille.charAt(point++);
        table_grille[8][9] = contenu_grille.charAt(point++);
        table_grille[8][10] = contenu_grille.charAt(point++);
        table_grille[9][1] = contenu_grille.charAt(point++);
        table_grille[9][2] = contenu_grille.charAt(point++);
        table_grille[9][3] = contenu_grille.charAt(point++);
        table_grille[9][4] = contenu_grille.charAt(point++);
        table_grille[9][5] = contenu_grille.charAt(point++);
        table_grille[9][6] = contenu_grille.charAt(point++);
        table_grille[9][7] = contenu_grille.charAt(point++);
        table_grille[9][8] = contenu_grille.charAt(point++);
        table_grille[9][9] = contenu_grille.charAt(point++);
        table_grille[9][10] = contenu_grille.charAt(point++);
        table_grille[10][1] = contenu_grille.charAt(point++);
        table_grille[10][2] = contenu_grille.charAt(point++);
        table_grille[10][3] = contenu_grille.charAt(point++);
        table_grille[10][4] = contenu_grille.charAt(point++);
        table_grille[10][5] = contenu_grille.charAt(point++);
        table_grille[10][6] = contenu_grille.charAt(point++);
        table_grille[10][7] = contenu_grille.charAt(point++);
        table_grille[10][8] = contenu_grille.charAt(point++);
        table_grille[10][9] = contenu_grille.charAt(point++);
        table_grille[10][10] = contenu_grille.charAt(point++);
        table_grille[11][1] = contenu_grille.charAt(point++);
        table_grille[11][2] = contenu_grille.charAt(point++);
        table_grille[11][3] = contenu_grille.charAt(point++);
        table_grille[11][4] = contenu_grille.charAt(point++);
        table_grille[11][5] = contenu_grille.charAt(point++);
        table_grille[11][6] = contenu_grille.charAt(point++);
        table_grille[11][7] = contenu_grille.charAt(point++);
        table_grille[11][8] = contenu_grille.charAt(point++);
        table_grille[11][9] = contenu_grille.charAt(point++);
        table_grille[11][10] = contenu_grille.charAt(point++);
        table_grille[12][1] = contenu_grille.charAt(point++);
        table_grille[12][2] = contenu_grille.charAt(point++);
        table_grille[12][3] = contenu_grille.charAt(point++);
        table_grille[12][4] = contenu_grille.charAt(point++);
        table_grille[12][5] = contenu_grille.charAt(point++);
        table_grille[12][6] = contenu_grille.charAt(point++);
        table_grille[12][7] = contenu_grille.charAt(point++);
        table_grille[12][8] = contenu_grille.charAt(point++);
        table_grille[12][9] = contenu_grille.charAt(point++);
        table_grille[12][10] = contenu_grille.charAt(point++);
        // Row 13 reads indexes 120 to 129 and takes the last solution row; the text must therefore
        // keep exactly twelve rows of nine, or these reads shift or throw
        // StringIndexOutOfBoundsException.
        table_grille[13][1] = contenu_grille.charAt(point++);
        table_grille[13][2] = contenu_grille.charAt(point++);
        table_grille[13][3] = contenu_grille.charAt(point++);
        table_grille[13][4] = contenu_grille.charAt(point++);
        table_grille[13][5] = contenu_grille.charAt(point++);
        table_grille[13][6] = contenu_grille.charAt(point++);
        table_grille[13][7] = contenu_grille.charAt(point++);
        table_grille[13][8] = contenu_grille.charAt(point++);
        table_grille[13][9] = contenu_grille.charAt(point++);
        table_grille[13][10] = contenu_grille.charAt(point++);        

        // Marquage des cases noires
        
        for (int colone = 1; colone < 11; colone++) {
			// Every '#' becomes a tab and every solution letter a blank. A cell already holding a
			// tab keeps it, because EcritureGrille refuses to write over tabs; from here on that
			// tab is what marks black and header cells.
			for (int ligne = 1; ligne < 14; ligne++) {
				if (table_grille[ligne][colone]=='#')
					EcritureGrille(ligne,colone,"\t");									
				else 
					EcritureGrille(ligne,colone," ");
			}											
		}
        
        // chargement des données utilisateur si elle existe
        
        String grille_memo=LectureGrilleUtilisateur();
        // A missing save file leaves LectureFichier's result at its initial empty literal, which
        // this test treats as nothing saved. Saved text is 13 groups of ten characters, each
        // closed by '|', with '#' standing for a tab.
        if (grille_memo!="") {
	        // Drop the row separators, leaving only the cell characters.
	        grille_memo=grille_memo.replace("|","");
	        // Turn '#' back into the tab that marks black and header cells, reversing the
	        // replacement made when saving.
	        grille_memo=grille_memo.replace("#","\t");
	        // Only a 130-character body is restored; any other length shows an error and leaves
	        // the blank grid. Characters fill row-major: the column counter wraps from 11 back to
	        // 1 and the row advances, so index 10 lands in row 2, column 1.
	        if (grille_memo.length()==130) {
		        int point_ligne=1;
		        int point_colone=1;	        
		        for (int i=0 ; i < grille_memo.length(); i++) {			        	
		        	EcritureGrille(point_ligne,point_colone,String.valueOf(grille_memo.charAt(i)));
		        	point_colone++;
		        	if (point_colone==11) {
		        		point_colone=1;
		        		point_ligne++;
		        	}
		        }
		        // force les cases à noir
		        
		        for (int ligne = 1; ligne < 14; ligne++) {
					// Reset every cell to black after loading, so no red marking survives from the
					// writes above.
					for (int colone = 1; colone < 11; colone++) {
						SetCouleurCase(ligne,colone,Color.BLACK);
					}			
		        }
	        }
        	else MessageBox("Erreur ouverture données utilisateur.","ERREUR");

        }
	}
	/**
	 * Writes the solution letter into every non-'#' cell and saves. Because the saved grid then
	 * equals the solution, the save sets the status to "terminee", after which the keyboard and
	 * the other grid actions stop working. Does nothing if the grid is already finished.
	 */
	private void AffichageSolution() {
		if (status_grille.contentEquals("terminee")==false) {
			for (int colone = 1; colone < 11; colone++) {
				for (int ligne = 1; ligne < 14; ligne++) {
					if (table_grille[ligne][colone]!='#') {
						String tmp=String.valueOf(table_grille[ligne][colone]);
						EcritureGrille(ligne,colone,tmp);
					}
				}
			}
			// This save is what marks the grid finished, because the cells now equal the solution.
			EnregistrementGrilleUtilisateur();
		}
	}
	
	/**
	 * Blanks each filled cell whose text differs from the solution letter, then saves. Header and
	 * black cells hold a tab, which never equals '#', so they count as differing too;
	 * EcritureGrille's tab check is what keeps them from being blanked.
	 */
	private void EffacerlesErreurs() {
		if (status_grille.contentEquals("terminee")==false) {
			for (int ligne = 1; ligne < 14; ligne++) {
				for (int colone = 1; colone < 11; colone++) {
					// Blank cells are left alone; only filled cells are compared with the solution
					// letter.
					if (LectureGrille(ligne,colone).contentEquals(" ")==false)
						if (LectureGrille(ligne,colone).contentEquals(String.valueOf(table_grille[ligne][colone]))==false)
							EcritureGrille(ligne,colone," ");
				}
			}	
			// Saving afterwards keeps the file in step with the blanked cells.
			EnregistrementGrilleUtilisateur();
		}
	}
	
	/**
	 * The first press performs the same start-up as InitialisationGrille: button text, opening
	 * sound, layout, flag, grid image shown, finished-grid notice. Later presses open the Plus
	 * screen. The two copies of the start-up must be kept in step.
	 */
	private void OnButton5() {
		if (! grille_initialisee) {	
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee=true;
			grille.setVisibility(ImageView.VISIBLE);
			// A grid saved as finished can still be viewed; this notice comes before any attempt
			// to type, which the keyboard will refuse.
			if (status_grille.contentEquals("terminee") ) MessageBox("Cette grille est terminée.","Grille pleine");
		} else {
			Intent intent3=new Intent(this,Plus.class);
			startActivity(intent3);
		}
	}

	/**
	 * Handles a finger-up on the grid image. It sets up the grid if needed, records the touched
	 * cell, moves the keyboard under it and resets the mode; then a header tap shows its clue and
	 * a white-cell tap shows the keyboard. Tapping cell (1,1) or an inner black cell changes
	 * neither panel's visibility.
	 */
	private void OnClickGrille(View v, MotionEvent event) {
		// si la grille n'est pas initialisée, on la met en place
		
		if (! grille_initialisee) {
			// A tap can arrive before the timer fires; this path lays out the grid without the
			// button text, sound or grid-image visibility that the timer and button set.
			MiseEnPage();
			grille_initialisee=true;
		}
		
		// Touch coordinates are relative to the grid image, so a tap at (450, 250) on a 1000 by
		// 1300 image gives column 5, row 3.
		derniere_colone_cliquee=GetColone(event.getX());
		derniere_ligne_cliquee=GetLigne(event.getY());
		derniere_case_cliquee_est_noire=false;
		// Moves the keyboard and clue box below the tapped row; nothing moves if the row is the
		// same as last time.
		SetPositionClavierVolant(GetLigne(event.getY()));
		// Each new grid tap returns to staying on the typed cell, and the marker is redrawn for
		// that mode.
		sens_deplacement_auto="lettre";
		PositionementVoyantClavier();
		
		// A tab means a black or header cell; the keyboard is not offered for it.
		if (LectureGrille(derniere_ligne_cliquee,derniere_colone_cliquee).contentEquals("\t")) derniere_case_cliquee_est_noire=true; 
			else derniere_case_cliquee_est_noire=false;
		
		// sur une case de définition on affiche la boite de définitions, sur une case blanche le clavier
		
		if ( ((derniere_ligne_cliquee==1) &&	(derniere_colone_cliquee!=1) )
		||  	((derniere_colone_cliquee==1) && 	(derniere_ligne_cliquee!=1) ) ) {
			// Header tap, row 1 or column 1 but not both: hide the keyboard, fill the clue text,
			// then reread the settings so affichage_boite_definition decides whether the box
			// appears.
			HideClavier();
			GetDefinition();
			LectureParametrecConfig();
			// The clue box shows only if the settings allow it; otherwise any open box is closed.
			if (affichage_boite_definition) ShowBoiteDefinitions(); else HideBoiteDefinitions();
		} 
		// A white cell replaces any open clue box with the keyboard.
		if (derniere_case_cliquee_est_noire==false) {
			HideBoiteDefinitions();			
			ShowClavier();
		}
	}
	
	/**
	 * Fills the clue text for the tapped header cell. Column c in row 1 is down clue c-1 and row r
	 * in column 1 is across clue r-1, so row 1, column 4 shows down clue 3 and row 5, column 1
	 * shows across clue 4. The text is inset by one fifteenth of the grid width on each side: a
	 * grid 1500 wide gives an x offset of 100 and a width of 1300.
	 */
	private void GetDefinition() {
		// l'affichage des définitions est obligatoire
		affichage_boite_definition=true;
		String def_haut="la definition du haut";
		textview_def_du_haut.setX(grille.getX()+grille.getWidth()/15);
		int largeur_txt=grille.getWidth()-grille.getWidth()/15-grille.getWidth()/15;
		textview_def_du_haut.setWidth(largeur_txt);
		textview_def_du_haut.setHeight(boite_definitions.getHeight());		
		// Only one of these two tests can hold, since the caller reaches here only for header
		// cells; the other leaves def_haut as it was.
		if (derniere_ligne_cliquee==1 && derniere_colone_cliquee!=1) def_haut="Verticalement " + String.valueOf(derniere_colone_cliquee-1)+" :\n" + GetDefinitionVert(derniere_colone_cliquee-1);
		if (derniere_ligne_cliquee!=1 && derniere_colone_cliquee==1) def_haut="Horizontalement " + String.valueOf(derniere_ligne_cliquee-1)+" :\n" + GetDefinitionHor(derniere_ligne_cliquee-1);
		// The text sits one tenth of the box's height below its top; this overrides the vertical
		// position SetPositionClavierVolant gave it.
		textview_def_du_haut.setY(boite_definitions.getY()+boite_definitions.getHeight()/10);		
		textview_def_du_haut.setText(def_haut);
	}
	
	/**
	 * Returns the text of across clue num_ligne. It finds the first occurrence of the label, such
	 * as "4 :", skips the digits and the " :", and cuts up to the next <br>, so the result keeps
	 * the space that follows the colon. An absent label either lands on a down entry after '#' or
	 * gives -1, and a label with no later <br> makes substring throw.
	 */
	private String GetDefinitionHor(int num_ligne) {
		String ret;
		int index1,index2;
		index1=0;
		// indexOf returns the first match from the start, so a label such as "2 :" must occur in
		// its own entry before any longer number ending in 2, like "12 :".
		index1=definitions_grille.indexOf(String.valueOf(num_ligne)+" :",index1);
		index1=index1+String.valueOf(num_ligne).length();
		index1=index1+" :".length();
		// The end is the next <br> after the label; the tag itself is left out of the result.
		index2=definitions_grille.indexOf("<br>",index1);
		ret=definitions_grille.substring(index1,index2);
		return ret;
	}
	
	/**
	 * Same cut as GetDefinitionHor, but the search begins at the '#' separator, so only down clues
	 * can match: column 4 asks for "3 :" and gets the third down entry even though an across "3 :"
	 * comes earlier.
	 */
	private String GetDefinitionVert(int num_colone) {
		String ret;
		int index1,index2;
		index1=0;
		index1=definitions_grille.indexOf("#",index1);
		index1=definitions_grille.indexOf(String.valueOf(num_colone)+" :",index1);
		index1=index1+String.valueOf(num_colone).length();
		index1=index1+" :".length();
		index2=definitions_grille.indexOf("<br>",index1);
		ret=definitions_grille.substring(index1,index2);
		return ret;
	}

	/**
	 * Converts a y position inside the grid image to a row: the height is split into 13
	 * whole-pixel bands, so with height 1300 each band is 100 and y = 250 gives row 3. Integer
	 * division can leave a sliver at the bottom, 1305 high for example, that maps to row 14, which
	 * the cell methods ignore.
	 */
	private int GetLigne(float posY) {
		int hauteurligne;
		int ret;
		hauteurligne=grille.getHeight()/13;
		ret=(int)(posY/hauteurligne)+1;
		return ret;
	}

	/**
	 * Column from an x position, with the width split into 10 whole-pixel bands: width 1000 and x
	 * = 450 gives column 5.
	 */
	private int GetColone(float posX) {
		int largeurcolone;
		int ret;
		largeurcolone=grille.getWidth()/10;
		ret=(int)(posX/largeurcolone)+1;
		return ret;
	}
	/**
	 * Keyboard row from a y position with 4 bands: a keyboard 400 high and y = 250 gives row 3.
	 */
	private int GetLigneClavier(float posY) {
		int hauteurligne;
		int ret;
		hauteurligne=claviervolant.getHeight()/4;
		ret=(int)(posY/hauteurligne)+1;
		return ret;
	}
	/**
	 * Keyboard column with 10 bands: width 1000 and x = 450 gives column 5, so a touch at (450,
	 * 250) on that keyboard is the G key.
	 */
	private int GetColoneClavier(float posX) {
		int largeurcolone;
		int ret;
		largeurcolone=claviervolant.getWidth()/10;
		ret=(int)(posX/largeurcolone)+1;
		return ret;
	}
	/**
	 * Places the keyboard, the clue box and its text below the given grid row. It runs only when
	 * the row differs from memo_position_clavier, so repeated taps on one row move nothing.
	 */
	private void SetPositionClavierVolant(int ligne)  {
		int result;
		if (ligne!=memo_position_clavier){
			result=ligne+1;
			// The keyboard is anchored to the next row down, capped at row 13, and GetPosLigne
			// adds more. With a grid at y 200 and rows 100 high, a tap in row 3 puts the keyboard
			// top at 200 + 4*100 + 50 = 650, one and a half rows below the tapped row's bottom
			// edge at 500.
			if (result>13)   result=13;
			claviervolant.setY(GetPosLigne(result));
			// The clue box shares the keyboard's top edge, so either panel appears in the same
			// place.
			boite_definitions.setY(claviervolant.getY());
			// The clue text is centred on a point a quarter of the keyboard height below its top.
			textview_def_du_haut.setY(claviervolant.getY()+claviervolant.getHeight()/4-textview_def_du_haut.getHeight()/2);
			memo_position_clavier=ligne;
			PositionementVoyantClavier();
		}
	}
	
	/**
	 * Moves the marker to the keyboard's top strip at a fixed share of its width per mode: with a
	 * keyboard 1000 wide, x is 370 for horizontal, 570 for staying on the letter and 950 for
	 * vertical. The x is set as given, not offset by the keyboard's own x, and y is the keyboard
	 * top plus one fifteenth of its height. An unknown mode leaves the marker where it was.
	 */
	private void PositionementVoyantClavier()  {		
		if (sens_deplacement_auto.contentEquals("horizontal")) {
			float hauteur_voyant;
			hauteur_voyant=claviervolant.getY()+claviervolant.getHeight()/15;
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth()*37/100);
		}
		if (sens_deplacement_auto.contentEquals("lettre")) {
			float hauteur_voyant;
			hauteur_voyant=claviervolant.getY()+claviervolant.getHeight()/15;
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth()*57/100);
		}		
		if (sens_deplacement_auto.contentEquals("vertical")) {
			float hauteur_voyant;
			hauteur_voyant=claviervolant.getY()+claviervolant.getHeight()/15;
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth()*95/100);
		}		
	}
	
	
	/**
	 * Returns the middle of the row after row ligne: grid y + height/13*ligne + height/26, with
	 * integer division on the height. For y 200, height 1300 and ligne 4: 200 + 400 + 50 = 650,
	 * the middle of row 5.
	 */
	private float GetPosLigne(int ligne) {
		float pos;
		pos=grille.getY()+grille.getHeight()/13*ligne;
		pos=pos+grille.getHeight()/26;
		return pos;
	}
	
	/**
	 * Handles a finger-up on the keyboard. On a finished grid every key acts as the down arrow,
	 * which only hides the keyboard. Letters and erase write into the cursor cell and may advance
	 * it, mode keys change sens_deplacement_auto, and every tap, mode keys included, is followed
	 * by a save, a beep and possibly a congratulation.
	 */
	private void OnClickClavierVolant(View v, MotionEvent event) {
		derniere_colone_clavier_cliquee=GetColoneClavier(event.getX());
		derniere_ligne_clavier_cliquee=GetLigneClavier(event.getY());
		
		String caractere_clavier;
		if (status_grille.contentEquals("terminee")==false) {
			caractere_clavier=GetCaracClavier(derniere_ligne_clavier_cliquee, derniere_colone_clavier_cliquee);
		} else {
			caractere_clavier="fleche_bas";
		}
		
		// Only letters and erase change a cell; an empty key name from a touch outside the 4 by 10
		// layout falls through every test below and still triggers the save and beep.
		if (	(caractere_clavier.contentEquals("A")==true)
		||	(caractere_clavier.contentEquals("B")==true)
		||	(caractere_clavier.contentEquals("C")==true)
		||	(caractere_clavier.contentEquals("D")==true)
		||	(caractere_clavier.contentEquals("E")==true)
		||	(caractere_clavier.contentEquals("F")==true)
		||	(caractere_clavier.contentEquals("G")==true)
		||	(caractere_clavier.contentEquals("H")==true)
		||	(caractere_clavier.contentEquals("I")==true)
		||	(caractere_clavier.contentEquals("J")==true)
		||	(caractere_clavier.contentEquals("K")==true)
		||	(caractere_clavier.contentEquals("L")==true)
		||	(caractere_clavier.contentEquals("M")==true)
		||	(caractere_clavier.contentEquals("N")==true)
		||	(caractere_clavier.contentEquals("O")==true)
		||	(caractere_clavier.contentEquals("P")==true)
		||	(caractere_clavier.contentEquals("Q")==true)
		||	(caractere_clavier.contentEquals("R")==true)
		||	(caractere_clavier.contentEquals("S")==true)
		||	(caractere_clavier.contentEquals("T")==true)
		||	(caractere_clavier.contentEquals("U")==true)
		||	(caractere_clavier.contentEquals("V")==true)
		||	(caractere_clavier.contentEquals("W")==true)
		||	(caractere_clavier.contentEquals("X")==true)
		||	(caractere_clavier.contentEquals("Y")==true)
		||	(caractere_clavier.contentEquals("Z")==true)
		||	(caractere_clavier.contentEquals("effacer")==true)
		) {
		
			// Erase writes a blank, the same value an untouched white cell holds.
			if (caractere_clavier.contentEquals("effacer")==true) caractere_clavier=" ";			
			// Black and header taps write nothing; a black cell reached by auto-advance is refused
			// by the tab check in EcritureGrille.
			if (derniere_case_cliquee_est_noire==false) EcritureGrille(derniere_ligne_cliquee,derniere_colone_cliquee,caractere_clavier);
			// Horizontal advance stops at column 11, one past the grid, where reads and writes do
			// nothing, so typing at the right edge has no effect until the next grid tap.
			if (sens_deplacement_auto.contentEquals("horizontal")==true && derniere_colone_cliquee<11) derniere_colone_cliquee=derniere_colone_cliquee+1;
			if (sens_deplacement_auto.contentEquals("vertical")==true) {
				// Vertical advance goes at most to row 14, and the keyboard follows one row down
				// each time; SetPositionClavierVolant caps its anchor at row 13, so it stops
				// moving at the bottom.
				if (derniere_ligne_cliquee<14) derniere_ligne_cliquee=derniere_ligne_cliquee+1;
				SetPositionClavierVolant(memo_position_clavier+1);
			}
		}
		
		// The down-arrow key hides the keyboard.
		if (caractere_clavier.contentEquals("fleche_bas")==true) PositionnementClavierRepos();				
		if (caractere_clavier.contentEquals("deplacement_horizontal")==true) sens_deplacement_auto="horizontal";
		if (caractere_clavier.contentEquals("deplacement_vertical")==true) sens_deplacement_auto="vertical";
		if (caractere_clavier.contentEquals("lettre")==true) sens_deplacement_auto="lettre";
		
		// The marker is redrawn after any mode change, and for letters in vertical mode because
		// the keyboard may have moved.
		PositionementVoyantClavier();
		// Saving recomputes status_grille, so the test below sees the result of this very tap.
		EnregistrementGrilleUtilisateur();
		playSound(R.raw.bip);
		
		// A grid finished before this tap turned the key into the down arrow, so the
		// congratulation fires only when the grid was unfinished before the tap and this tap's
		// save found it complete.
		if (status_grille.contentEquals("terminee") && caractere_clavier.contentEquals("fleche_bas")==false) {
			playSound(R.raw.bravo);
			MessageBox("Félicitation vous avez remplit toute la grille.","Bravo");
		}
	}
	
	/**
	 * Maps a keyboard position to a key name. Row 1: columns 1 to 4 select horizontal advance, 5
	 * and 6 staying on the letter, 7 to 10 vertical advance. Rows 2 and 3 are A Z E R T Y U I O P
	 * and Q S D F G H J K L M. Row 4: columns 1 and 2 the down arrow, 3 to 8 W X C V B N, 9 and 10
	 * erase. That covers all 26 letters; any other position returns an empty string.
	 */
	private String GetCaracClavier(int ligne, int colone)
	{
		String ret="";
		if (ligne==1) {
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
		if (ligne==2) {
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
		if (ligne==3) {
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
		if (ligne==4) {
			if (colone==1) ret="fleche_bas"; else 
			if (colone==2) ret="fleche_bas"; else
			if (colone==3) ret="W"; else
			if (colone==4) ret="X"; else
			if (colone==5) ret="C"; else
			if (colone==6) ret="V"; else
			if (colone==7) ret="B"; else
			if (colone==8) ret="N"; else
			if (colone==9) ret="effacer"; else
			if (colone==10) ret="effacer";
		}
		return ret;
	}
	
	/**
	 * Returns the text of cell (ligne, colone), or an empty string for any position outside rows 1
	 * to 13 and columns 1 to 10, such as column 11 or row 14 reached by auto-advance. Callers
	 * compare the result with a space for an empty white cell, a tab for a black or header cell,
	 * or a solution letter.
	 */
	private String  LectureGrille(int ligne, int colone) {
		String ret="";
		if (colone==1) {if (ligne==1) { ret=textl01c01.getText().toString(); return ret;}
				else {if (ligne==2) { ret=textl02c01.getText().toString(); return ret;}
				else {if (ligne==3) { ret=textl03c01.getText().toString(); return ret;}
				else {if (ligne==4) { ret=textl04c01.getText().toString(); return ret;}
				else {if (ligne==5) { ret=textl05c01.getText().toString(); return ret;}
				else {if (ligne==6) { ret=textl06c01.getText().toString(); return ret;}
				else {if (ligne==7) { ret=textl07c01.getText().toString(); return ret;}
				else {if (ligne==8) { ret=textl08c01.getText().toString(); return ret;}
				else {if (ligne==9) { ret=textl09c01.getText().toString(); return ret;}
				else {if (ligne==10) { ret=textl10c01.getText().toString(); return ret;}
				else {if (ligne==11) { ret=textl11c01.getText().toString(); return ret;}
				else {if (ligne==12) { ret=textl12c01.getText().toString(); return ret;}
				else {if (ligne==13) { ret=textl13c01.getText().toString(); return ret;}
				}}}}}}}}}}}}}
		if (colone==2) {if (ligne==1) { ret=textl01c02.getText().toString(); return ret;}
				else {if (ligne==2) { ret=textl02c02.getText().toString(); return ret;}
				else {if (ligne==3) { ret=textl03c02.getText().toString(); return ret;}
				else {if (ligne==4) { ret=textl04c02.getText().toString(); return ret;}
				else {if (ligne==5) { ret=textl05c02.getText().toString(); return ret;}
				else {if (ligne==6) { ret=textl06c02.getText().toString(); return ret;}
				else {if (ligne==7) { ret=textl07c02.getText().toString(); return ret;}
				else {if (ligne==8) { ret=textl08c02.getText().toString(); return ret;}
				else {if (ligne==9) { ret=textl09c02.getText().toString(); return ret;}
				else {if (ligne==10) { ret=textl10c02.getText().toString(); return ret;}
				else {if (ligne==11) { ret=textl11c02.getText().toString(); return ret;}
				else {if (ligne==12) { ret=textl12c02.getText().toString(); return ret;}
				else {if (ligne==13) { ret=textl13c02.getText().toString(); return ret;}
				}}}}}}}}}}}}}
		if (colone==3) {if (ligne==1) { ret=textl01c03.getText().toString(); return ret;}
				else {if (ligne==2) { ret=textl02c03.getText().toString(); return ret;}
				else {if (ligne==3) { ret=textl03c03.getText().toString(); return ret;}
				else {if (ligne==4) { ret=textl04c03.getText().toString(); return ret;}
				else {if (ligne==5) { ret=textl05c03.getText().toString(); return ret;}
				else {if (ligne==6) { ret=textl06c03.getText().toString(); return ret;}
				else {if (ligne==7) { ret=textl07c03.getText().toString(); return ret;}
				else {if (ligne==8) { ret=textl08c03.getText().toString(); return ret;}
				else {if (ligne==9) { ret=textl09c03.getText().toString(); return ret;}
				else {if (ligne==10) { ret=textl10c03.getText().toString(); return ret;}
				else {if (ligne==11) { ret=textl11c03.getText().toString(); return ret;}
				else {if (ligne==12) { ret=textl12c03.getText().toString(); return ret;}
				else {if (ligne==13) { ret=textl13c03.getText().toString(); return ret;}
				}}}}}}}}}}}}}
		if (colone==4) {if (ligne==1) { ret=textl01c04.getText().toString(); return ret;}
				else {if (ligne==2) { ret=textl02c04.getText().toString(); return ret;}
				else {if (ligne==3) { ret=textl03c04.getText().toString(); return ret;}
				else {if (ligne==4) { ret=textl04c04.getText().toString(); return ret;}
				else {if (ligne==5) { ret=textl05c04.getText().toString(); return ret;}
				else {if (ligne==6) { ret=textl06c04.getText().toString(); return ret;}
				else {if (ligne==7) { ret=textl07c04.getText().toString(); return ret;}
				else {if (ligne==8) { ret=textl08c04.getText().toString(); return ret;}
				else {if (ligne==9) { ret=textl09c04.getText().toString(); return ret;}
				else {if (ligne==10) { ret=textl10c04.getText().toString(); return ret;}
				else {if (ligne==11) { ret=textl11c04.getText().toString(); return ret;}
				else {if (ligne==12) { ret=textl12c04.getText().toString(); return ret;}
				else {if (ligne==13) { ret=textl13c04.getText().toString(); return ret;}
				}}}}}}}}}}}}}
		if (colone==5) {if (ligne==1) { ret=textl01c05.getText().toString(); return ret;}
				else {if (ligne==2) { ret=textl02c05.getText().toString(); return ret;}
				else {if (ligne==3) { ret=textl03c05.getText().toString(); return ret;}
				else {if (ligne==4) { ret=textl04c05.getText().toString(); return ret;}
				else {if (ligne==5) { ret=textl05c05.getText().toString(); return ret;}
				else {if (ligne==6) { ret=textl06c05.getText().toString(); return ret;}
				else {if (ligne==7) { ret=textl07c05.getText().toString(); return ret;}
				else {if (ligne==8) { ret=textl08c05.getText().toString(); return ret;}
				else {if (ligne==9) { ret=textl09c05.getText().toString(); return ret;}
				else {if (ligne==10) { ret=textl10c05.getText().toString(); return ret;}
				else {if (ligne==11) { ret=textl11c05.getText().toString(); return ret;}
				else {if (ligne==12) { ret=textl12c05.getText().toString(); return ret;}
				else {if (ligne==13) { ret=textl13c05.getText().toString(); return ret;}
				}}}}}}}}}}}}}
		if (colone==6) {if (ligne==1) { ret=textl01c06.getText().toString(); return ret;}
				else {if (ligne==2) { ret=textl02c06.getText().toString(); return ret;}
				else {if (ligne==3) { ret=textl03c06.getText().toString(); return ret;}
				else {if (ligne==4) { ret=textl04c06.getText().toString(); return ret;}
				else {if (ligne==5) { ret=textl05c06.getText().toString(); return ret;}
				else {if (ligne==6) { ret=textl06c06.getText().toString(); return ret;}
				else {if (ligne==7) { ret=textl07c06.getText().toString(); return ret;}
				else {if (ligne==8) { ret=textl08c06.getText().toString(); return ret;}
				else {if (ligne==9) { ret=textl09c06.getText().toString(); return ret;}
				else {if (ligne==10) { ret=textl10c06.getText().toString(); return ret;}
				else {if (ligne==11) { ret=textl11c06.getText().toString(); return ret;}
				else {if (ligne==12) { ret=textl12c06.getText().toString(); return ret;}
				else {if (ligne==13) { ret=textl13c06.getText().toString(); return ret;}
				}}}}}}}}}}}}}
		if (colone==7) {if (ligne==1) { ret=textl01c07.getText().toString(); return ret;}
				else {if (ligne==2) { ret=textl02c07.getText().toString(); return ret;}
				else {if (ligne==3) { ret=textl03c07.getText().toString(); return ret;}
				else {if (ligne==4) { ret=textl04c07.getText().toString(); return ret;}
				else {if (ligne==5) { ret=textl05c07.getText().toString(); return ret;}
				else {if (ligne==6) { ret=textl06c07.getText().toString(); return ret;}
				else {if (ligne==7) { ret=textl07c07.getText().toString(); return ret;}
				else {if (ligne==8) { ret=textl08c07.getText().toString(); return ret;}
				else {if (ligne==9) { ret=textl09c07.getText().toString(); return ret;}
				else {if (ligne==10) { ret=textl10c07.getText().toString(); return ret;}
				else {if (ligne==11) { ret=textl11c07.getText().toString(); return ret;}
				else {if (ligne==12) { ret=textl12c07.getText().toString(); return ret;}
				else {if (ligne==13) { ret=textl13c07.getText().toString(); return ret;}
				}}}}}}}}}}}}}
		if (colone==8) {if (ligne==1) { ret=textl01c08.getText().toString(); return ret;}
				else {if (ligne==2) { ret=textl02c08.getText().toString(); return ret;}
				else {if (ligne==3) { ret=textl03c08.getText().toString(); return ret;}
				else {if (ligne==4) { ret=textl04c08.getText().toString(); return ret;}
				else {if (ligne==5) { ret=textl05c08.getText().toString(); return ret;}
				else {if (ligne==6) { ret=textl06c08.getText().toString(); return ret;}
				else {if (ligne==7) { ret=textl07c08.getText().toString(); return ret;}
				else {if (ligne==8) { ret=textl08c08.getText().toString(); return ret;}
				else {if (ligne==9) { ret=textl09c08.getText().toString(); return ret;}
				else {if (ligne==10) { ret=textl10c08.getText().toString(); return ret;}
				else {if (ligne==11) { ret=textl11c08.getText().toString(); return ret;}
				else {if (ligne==12) { ret=textl12c08.getText().toString(); return ret;}
				else {if (ligne==13) { ret=textl13c08.getText().toString(); return ret;}
				}}}}}}}}}}}}}
		if (colone==9) {if (ligne==1) { ret=textl01c09.getText().toString(); return ret;}
				else {if (ligne==2) { ret=textl02c09.getText().toString(); return ret;}
				else {if (ligne==3) { ret=textl03c09.getText().toString(); return ret;}
				else {if (ligne==4) { ret=textl04c09.getText().toString(); return ret;}
				else {if (ligne==5) { ret=textl05c09.getText().toString(); return ret;}
				else {if (ligne==6) { ret=textl06c09.getText().toString(); return ret;}
				else {if (ligne==7) { ret=textl07c09.getText().toString(); return ret;}
				else {if (ligne==8) { ret=textl08c09.getText().toString(); return ret;}
				else {if (ligne==9) { ret=textl09c09.getText().toString(); return ret;}
				else {if (ligne==10) { ret=textl10c09.getText().toString(); return ret;}
				else {if (ligne==11) { ret=textl11c09.getText().toString(); return ret;}
				else {if (ligne==12) { ret=textl12c09.getText().toString(); return ret;}
				else {if (ligne==13) { ret=textl13c09.getText().toString(); return ret;}
				}}}}}}}}}}}}}
		// Column 10 uses a plain else-if chain without early returns; the result is the same
		// because at most one branch matches and ret is returned below.
		if (colone==10) {if (ligne==1) { ret=textl01c10.getText().toString(); } else
				if (ligne==2) { ret=textl02c10.getText().toString(); } else
				if (ligne==3) { ret=textl03c10.getText().toString(); } else
				if (ligne==4) { ret=textl04c10.getText().toString(); } else
				if (ligne==5) { ret=textl05c10.getText().toString(); } else
				if (ligne==6) { ret=textl06c10.getText().toString(); } else
				if (ligne==7) { ret=textl07c10.getText().toString(); } else
				if (ligne==8) { ret=textl08c10.getText().toString(); } else
				if (ligne==9) { ret=textl09c10.getText().toString(); } else
				if (ligne==10) { ret=textl10c10.getText().toString(); } else
				if (ligne==11) { ret=textl11c10.getText().toString(); } else
				if (ligne==12) { ret=textl12c10.getText().toString(); } else
				if (ligne==13) { ret=textl13c10.getText().toString(); }
		}
		return ret;
	}
	
	/**
	 * Sets the text of cell (ligne, colone) unless it currently holds a tab. That one check keeps
	 * black and header cells fixed once ChargementGrille has marked them, and lets loading,
	 * erasing errors and auto-advance write without testing cell types. Out-of-range positions
	 * match no branch and change nothing.
	 */
	private void EcritureGrille(int ligne, int colone, String lettre) {
		
		if (LectureGrille(ligne,colone).contentEquals("\t")==false) {
		
			// Column 1 holds only header cells after loading, so these writes matter only while
			// ChargementGrille first fills the grid.
			if (colone==1) {if (ligne==1) {textl01c01.setText(lettre);}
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
			if (colone==2) {if (ligne==1) {textl01c02.setText(lettre);}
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
			if (colone==3) {if (ligne==1) {textl01c03.setText(lettre);}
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
			if (colone==4) {if (ligne==1) {textl01c04.setText(lettre);}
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
			if (colone==5) {if (ligne==1) {textl01c05.setText(lettre);}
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
			if (colone==6) {if (ligne==1) {textl01c06.setText(lettre);}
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
			if (colone==7) {if (ligne==1) {textl01c07.setText(lettre);}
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
			if (colone==8) {if (ligne==1) {textl01c08.setText(lettre);}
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
			if (colone==9) {if (ligne==1) {textl01c09.setText(lettre);}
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
			if (colone==10) {if (ligne==1) {textl01c10.setText(lettre);}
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
			// With error marking on, each write recolours all 130 cells so the colours stay in
			// step with the new letter.
			if (marquer_case_fausses==true) MarquerCasesFausses();
		}
	}

	/**
	 * Both keyboard views hide together and the flag records it, so a second call does nothing.
	 */
	private void HideClavier() {
		if (clavier_visible==true) {
			claviervolant.setVisibility(ImageView.INVISIBLE);
			voyant_clavier.setVisibility(ImageView.INVISIBLE);
			clavier_visible=false;
		}
	}
	
	/**
	 * Shows the keyboard and its mode marker together, only when the flag says they are hidden.
	 */
	private void ShowClavier() {
		if (clavier_visible==false) {
			claviervolant.setVisibility(ImageView.VISIBLE);
			voyant_clavier.setVisibility(ImageView.VISIBLE);
			clavier_visible=true;
		}
	}

	/**
	 * Hides the clue box and its text together, only when the flag says they are shown.
	 */
	private void HideBoiteDefinitions() {
		if (boite_definitions_visible==true) {
			boite_definitions.setVisibility(ImageView.INVISIBLE);
			textview_def_du_haut.setVisibility(TextView.INVISIBLE);
			boite_definitions_visible=false;
		}
	}
	/**
	 * Shows the clue box with its text; GetDefinition must already have filled and placed the
	 * text.
	 */
	private void ShowBoiteDefinitions() {
		if (boite_definitions_visible==false) {
			boite_definitions.setVisibility(ImageView.VISIBLE);
			textview_def_du_haut.setVisibility(TextView.VISIBLE);
			boite_definitions_visible=true;
		}

		
	}
	
	private void OnClickBoiteDefinitions() {
		HideBoiteDefinitions();
	}

	/**
	 * Colours each filled cell red when its text differs from the solution letter and black
	 * otherwise; blank cells stay black. Tab cells compare unequal to '#' and so take red text,
	 * which shows no glyph. Skipped on a finished grid.
	 */
	private void MarquerCasesFausses() {
		if (status_grille.contentEquals("terminee")==false) {
			for (int ligne = 1; ligne < 14; ligne++) {
				for (int colone = 1; colone < 11; colone++) {
					if (LectureGrille(ligne,colone).contentEquals(" ")) {
						SetCouleurCase(ligne,colone,Color.BLACK);
					}
					else
						if (LectureGrille(ligne,colone).contentEquals(String.valueOf(table_grille[ligne][colone]))==false) {
							SetCouleurCase(ligne,colone,Color.RED);
						}
						else {
							SetCouleurCase(ligne,colone,Color.BLACK);
						}
				}
			}
		}
	}	
	
	/**
	 * Returns all 130 cells to black text, except on a finished grid.
	 */
	private void NePlusMarquerCasesFausses() {
		if (status_grille.contentEquals("terminee")==false) {
			for (int ligne = 1; ligne < 14; ligne++) {
				for (int colone = 1; colone < 11; colone++) {
					SetCouleurCase(ligne,colone,Color.BLACK);
				}
			}
		}
	}
	
	/**
	 * Sets the text colour, not the background, of cell (ligne, colone). The row tests have no
	 * else or return, so each column branch checks all 13 rows; positions outside the grid change
	 * nothing.
	 */
	private void SetCouleurCase(int ligne, int colone, int couleur) {
		
		if (colone==1) {if (ligne==1) {textl01c01.setTextColor(couleur);}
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
		if (colone==2) {if (ligne==1) {textl01c02.setTextColor(couleur);}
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
		if (colone==3) {if (ligne==1) {textl01c03.setTextColor(couleur);}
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
		if (colone==4) {if (ligne==1) {textl01c04.setTextColor(couleur);}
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
		if (colone==5) {if (ligne==1) {textl01c05.setTextColor(couleur);}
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
		if (colone==6) {if (ligne==1) {textl01c06.setTextColor(couleur);}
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
		if (colone==7) {if (ligne==1) {textl01c07.setTextColor(couleur);}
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
		if (colone==8) {if (ligne==1) {textl01c08.setTextColor(couleur);}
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
		if (colone==9) {if (ligne==1) {textl01c09.setTextColor(couleur);}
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
		if (colone==10) {if (ligne==1) {textl01c10.setTextColor(couleur);}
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
	 * Rereads the settings so a change to "sons=1;" takes effect at the next sound. The previous
	 * player is stopped and released before the new one is created, so rapid key taps cut the
	 * earlier beep short instead of overlapping it.
	 */
	private void playSound(int id) {	
		LectureParametrecConfig();
		if (sons==true) {
			if (mPlayer != null) {
	            mPlayer.stop();
	            mPlayer.release();
	           }
			// The sound is loaded and started at once; playback continues after this method
			// returns.
			mPlayer = MediaPlayer.create(this, id);
			mPlayer.start();
		}
	}

	/* Procédures standard pour les fichier en local */

	private void EnregistrementGrilleUtilisateur(){
		// Serialises the cells row by row, ten characters then '|' per row, giving 143 characters
		// for 13 rows. Here c counts rows and l columns. The result goes to the file named
		// ref_grille plus ".txt", then both it and the solution lose every '|' and '#' and are
		// compared: a grid counts as finished only when every white cell holds its letter, since a
		// blank leaves a space that the solution text lacks.
		String ligne="";
		String tmp;
		for (int c=1; c<14; c++) {
			for (int l=1; l<11; l++) {
				tmp=LectureGrille(c,l);
				ligne=ligne+tmp;
			}
			ligne=ligne+"|";
		}
		// Header and black cells hold a tab; '#' replaces it so the file has the form
		// ChargementGrille turns back into tabs.
		ligne=ligne.replace('\t','#');
		EcritureFichier(ref_grille+".txt",ligne);
		// status
		if (contenu_grille.replace("|","").replace("#","").contentEquals(ligne.replace("|","").replace("#","")))
			status_grille="terminee";
		else status_grille="encours";
		// The status file is rewritten on every save, so it always matches the last saved grid;
		// "encours" covers every unfinished grid, an empty one included.
		EcritureFichier(ref_grille+".ini",status_grille);
	}

	/**
	 * Reads the saved grid and, as a side effect, status_grille; both are empty strings when their
	 * files do not exist.
	 */
	private String LectureGrilleUtilisateur() {
		String contenu_fichier;
		contenu_fichier=LectureFichier(ref_grille+".txt");
		// A missing status file leaves status_grille empty, which every check treats like an
		// unfinished grid.
		status_grille=LectureFichier(ref_grille+".ini");
		return	contenu_fichier;
	}

	/**
	 * Schedules OnTimer on a new Timer thread: once after time_initial milliseconds when
	 * time_repet is 0, otherwise repeating every time_repet milliseconds. onCreate asks for a
	 * single shot after 3000 ms, which runs MiseEnPage after onCreate has returned and layout has
	 * had time to happen.
	 */
	public void StartTimer(long time_initial, long time_repet)
	{
		// Each call replaces myTimer, and only the latest one is cancelled in onDestroy.
		myTimer = new Timer();			
		if (time_repet==0) {
			myTimer.schedule(new TimerTask() {
         		public void run() {
         			OnTimer();
          		}
          	}, time_initial);
		} else {
			myTimer.schedule(new TimerTask() {
         		public void run() {
         			OnTimer();
          		}
          	}, time_initial, time_repet);
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so Runnables posted to it run
	 * on the UI thread; OnTimer relies on this because Timer tasks run on their own thread and
	 * must not touch views.
	 */
	final Handler handler1 = new Handler();
	Timer myTimer;
	
	/**
	 * Called on the Timer thread; it only hands InitialisationGrille over to the UI thread.
	 */
	private void OnTimer() {
		handler1.post(new Runnable() {
			public void run() {
				InitialisationGrille();
			}
		});
	}
	
	/**
	 * Start-up when the timer fires, skipped if a button press or grid tap already laid out the
	 * grid. Lays out and loads the grid, shows the grid image and reports a grid that is already
	 * finished.
	 */
	private void InitialisationGrille() {
		if (! grille_initialisee) {	
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee=true;
			grille.setVisibility(ImageView.VISIBLE);
			if (status_grille.contentEquals("terminee") ) MessageBox("Cette grille est terminée.","Grille pleine");
		}
 	}
	
	/**
	 * Reads the volume-wide settings file and sets the two flags by substring tests; a missing
	 * file gives an empty string, turning both off. Called from onCreate, from every header tap
	 * and from every playSound.
	 */
	private void LectureParametrecConfig() {
		string_de_configuration=LectureFichier(num_volume+".ini");
		// Matching is by substring, so the semicolon is part of the key: "definition=1" without it
		// does not count.
		if (string_de_configuration.contains("definition=1;")) affichage_boite_definition=true; 
			else affichage_boite_definition=false;
		if (string_de_configuration.contains("sons=1;")) sons=true; else sons=false; 
	}	
	
	/**
	 * Writes monText as the whole content of nomFichier in the app's private ToutMesFichiers
	 * directory, replacing earlier content. Errors are only printed, so the caller never learns
	 * that a write failed.
	 */
	private void EcritureFichier(String nomFichier,String monText) {
		BufferedWriter writer = null;
		try {
			File dir = getDir("ToutMesFichiers", MODE_PRIVATE);
        	File newfile = new File(dir.getAbsolutePath()+ File.separator + nomFichier);
        	newfile.createNewFile();
            //écriture
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile)));
			writer.write(monText);
	     }
	     catch(Exception ex)
	     {
	            ex.printStackTrace();  
	     }
	     finally
	     {
	                // fermeture
	        if(writer!=null){
	        	try {
					// Closing flushes the buffered text to the file; the close runs even when
					// writing failed.
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }
        
	     }
	}
		
	/**
	 * Returns the whole content of nomFichier with line breaks removed, since readLine drops them
	 * and the lines are joined directly. A missing or unreadable file returns an empty string
	 * after the error is printed.
	 */
	private String LectureFichier(String nomFichier){
		File dir = getDir("ToutMesFichiers", MODE_PRIVATE);    
	    File newfile = new File(dir.getAbsolutePath()+ File.separator + nomFichier);
	    String ligne="";
	    String monText="";
	    BufferedReader lecteur = null;
		try { 
		    // ouverture
		    lecteur = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
		    StringBuffer bufData = new StringBuffer();
		    // lecture
		    while ((ligne = lecteur.readLine() ) != null) bufData.append(ligne);
	         monText = bufData.toString();
		}
	     catch(Exception ex)
	     {
	            ex.printStackTrace();  
	     }
	     finally
	     {
	                // fermeture
	        if(lecteur!=null){
	        	try {
					lecteur.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }
        
	     }
		return monText;			
	}
}

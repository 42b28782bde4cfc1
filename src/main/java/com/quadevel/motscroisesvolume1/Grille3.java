/*
 * Runs one 13-by-10 crossword screen. It parses the built-in solution string into table_grille,
 * shows the player's answers in 130 TextViews laid over the grid image, and lets the player fill
 * cells through a floating image keyboard whose touches are decoded by position. A three-second
 * timer, the button or the first grid tap runs MiseEnPage once; that call sizes and places the
 * cells, then calls ChargementGrille to paint black cells and restore the saved answers. Each grid
 * tap records the target cell, moves the keyboard under that row, and shows either a definition
 * (row 1 and column 1 taps) or the keyboard (playable cells). Each keyboard tap writes through
 * EcritureGrille, advances the target according to the chosen mode and saves. Saving writes the
 * answers and an "encours" or "terminee" status to files named from ref_grille, and "terminee"
 * blocks typing, error marking, error clearing and the solution reveal.
 */
package com.quadevel.motscroisesvolume1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.view.View.OnClickListener;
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
 * All screen state lives in instance fields shared by the touch handlers, the menu, the dialogs
 * and the file helpers. All view work runs on the main thread; the timer thread only posts to
 * handler1.
 */
public class Grille3 extends Activity 
{
	/**
	 * Grid image. Its measured size and position drive cell layout in MiseEnPage, touch-to-cell
	 * conversion in GetLigne and GetColone, and keyboard placement in GetPosLigne.
	 */
	ImageView grille;
	/**
	 * Background image of the definitions box. Clicking it hides the box, and
	 * SetPositionClavierVolant gives it the keyboard's Y, so the box and the keyboard occupy the
	 * same place.
	 */
	ImageView boite_definitions;
	/**
	 * Floating keyboard image. Touches on it are decoded by position into a 4-row by 10-column key
	 * grid by GetLigneClavier, GetColoneClavier and GetCaracClavier.
	 */
	ImageView claviervolant;
	/**
	 * Indicator drawn over the keyboard. Its X marks the current auto-advance mode, and it is
	 * shown and hidden together with the keyboard.
	 */
	ImageView voyant_clavier;
	ImageView test;
	/**
	 * The first press starts the grid if the timer has not yet done so and relabels the button;
	 * later presses open the Plus activity.
	 */
	Button bouton5;
	
	// composants texte de la boite à définitions
	TextView textview_def_du_haut;
	
	// la grille est constituée en utilisant 130 champs textview
	TextView textl01c01;
	/**
	 * Field names encode a 1-based row (lNN) and column (cMM), the same indices as table_grille.
	 * LectureGrille, EcritureGrille, SetCouleurCase, MiseEnPage and onCreate each map every (row,
	 * column) pair to its field by hand, so a change to the grid size needs matching edits in all
	 * five. Once loaded, a cell's text is a tab for a black cell, a space when empty, or one
	 * letter.
	 */
	TextView textl02c01;
    TextView textl03c01;
    TextView textl04c01;
    TextView textl05c01;
    TextView textl06c01;
    TextView textl07c01;
    TextView textl08c01;
    TextView textl09c01;
    TextView textl10c01;
    TextView textl11c01;
    TextView textl12c01;
    TextView textl13c01;
	
    TextView textl01c02;
	TextView textl02c02;
    TextView textl03c02;
    TextView textl04c02;
    TextView textl05c02;
    TextView textl06c02;
    TextView textl07c02;
    TextView textl08c02;
    TextView textl09c02;
    TextView textl10c02;
    TextView textl11c02;
    TextView textl12c02;
    TextView textl13c02;
    
    TextView textl01c03;
	TextView textl02c03;
    TextView textl03c03;
    TextView textl04c03;
    TextView textl05c03;
    TextView textl06c03;
    TextView textl07c03;
    TextView textl08c03;
    TextView textl09c03;
    TextView textl10c03;
    TextView textl11c03;
    TextView textl12c03;
    TextView textl13c03;

    TextView textl01c04;
	TextView textl02c04;
    TextView textl03c04;
    TextView textl04c04;
    TextView textl05c04;
    TextView textl06c04;
    TextView textl07c04;
    TextView textl08c04;
    TextView textl09c04;
    TextView textl10c04;
    TextView textl11c04;
    TextView textl12c04;
    TextView textl13c04;

    TextView textl01c05;
	TextView textl02c05;
    TextView textl03c05;
    TextView textl04c05;
    TextView textl05c05;
    TextView textl06c05;
    TextView textl07c05;
    TextView textl08c05;
    TextView textl09c05;
    TextView textl10c05;
    TextView textl11c05;
    TextView textl12c05;
    TextView textl13c05;

    TextView textl01c06;
	TextView textl02c06;
    TextView textl03c06;
    TextView textl04c06;
    TextView textl05c06;
    TextView textl06c06;
    TextView textl07c06;
    TextView textl08c06;
    TextView textl09c06;
    TextView textl10c06;
    TextView textl11c06;
    TextView textl12c06;
    TextView textl13c06;

    TextView textl01c07;
	TextView textl02c07;
    TextView textl03c07;
    TextView textl04c07;
    TextView textl05c07;
    TextView textl06c07;
    TextView textl07c07;
    TextView textl08c07;
    TextView textl09c07;
    TextView textl10c07;
    TextView textl11c07;
    TextView textl12c07;
    TextView textl13c07;

    TextView textl01c08;
	TextView textl02c08;
    TextView textl03c08;
    TextView textl04c08;
    TextView textl05c08;
    TextView textl06c08;
    TextView textl07c08;
    TextView textl08c08;
    TextView textl09c08;
    TextView textl10c08;
    TextView textl11c08;
    TextView textl12c08;
    TextView textl13c08;

    TextView textl01c09;
	TextView textl02c09;
    TextView textl03c09;
    TextView textl04c09;
    TextView textl05c09;
    TextView textl06c09;
    TextView textl07c09;
    TextView textl08c09;
    TextView textl09c09;
    TextView textl10c09;
    TextView textl11c09;
    TextView textl12c09;
    TextView textl13c09;

    TextView textl01c10;
	TextView textl02c10;
    TextView textl03c10;
    TextView textl04c10;
    TextView textl05c10;
    TextView textl06c10;
    TextView textl07c10;
    TextView textl08c10;
    TextView textl09c10;
    TextView textl10c10;
    TextView textl11c10;
    TextView textl12c10;
    TextView textl13c10;
    
    /**
     * Filled in onCreate. MiseEnPage reads scaledDensity from it to turn pixel sizes into the sp
     * units that setTextSize expects.
     */
    DisplayMetrics metrics;
	
	/**
	 * Row 0 and column 0 are never written. ChargementGrille fills the table from contenu_grille.
	 * '#' marks a black cell; any other char is the expected letter. MarquerCasesFausses and
	 * EffacerlesErreurs compare cell text against it, and AffichageSolution writes it out.
	 */
	char[][] table_grille = new char[14][11];		// solution de la grille (lignes 1 à 13, colones 1 à 10)
	
	/**
	 * The options file is named from this value alone (<volume>.ini) and not from the grid number.
	 */
	String num_volume = "12054";							// numéro du volume (chaine de caractère)
	String num_grille = "3";									// numéro de la grille (chaine de caractère)
	/**
	 * Holds solution rows 2 to 13, each 9 characters for columns 2 to 10 and closed by '|'; '#' is
	 * a black cell. ChargementGrille rewrites this field in place by adding an all-black first row
	 * and a leading '#' per row, so it may run only once. Every caller of MiseEnPage guards that
	 * with grille_initialisee.
	 */
	String contenu_grille = "####DINER|####USE#E|####COSMA|######TAS|VILLERET#|E#A#CU#AS|BROCHANT#|E#SOUTE#J|RG#N###LU|#HUSTER#S|#I##AMICT|ALLUMETTE|";	
	/**
	 * Across entries 1 to 12 come first, then a single '#', then down entries 1 to 9, each written
	 * as "n : text<br>". GetDefinitionHor takes the first "n :" from the start and
	 * GetDefinitionVert the first after '#'. So the across list must come first, every entry needs
	 * its closing "<br>", and no '#' may appear before the separator.
	 */
	String definitions_grille = "1 : Début du titre du film.<br>" 
								+ "2 : Erode.<br>"
								+ "3 : Auteur de la musique du film.<br>"
								+ "4 : Amoncellement.<br>"
								+ "5 : Acteur du film.<br>"
								+ "6 : Métal. Champion.<br>"
								+ "7 : Nom d'un des personnages du film.<br>"
								+ "8 : Cale.<br>"
								+ "9 : Espion. Déchiffré.<br>"
								+ "10 : Comédien qui incarne l'ami écrivain.<br>"
								+ "11 : Partie d'habit.<br>"
								+ "12 : Matériau de construction péféré de François Pignon.<br>"
								+ "#1 : Metteur en scène du film.<br>"
								+ "2 : Poète français.<br>"
								+ "3 : Pays.<br>"
								+ "4 : Fin du titre du film.<br>"
								+ "5 : Titre. Advenu. Demi tambour.<br>"
								+ "6 : Norme. Regimbât. Suffixe.<br>"
								+ "7 :  Rivière française. Négation. Se moqua.<br>"
								+ "8 : Réprimât. Menue monnaie.<br>"
								+ "9 : Parties des poulies. Prénom d'un des personnages du film. <br>";

	/**
	 * Default options, replaced in onCreate by the contents of <volume>.ini. When that file is
	 * missing, LectureFichier returns an empty string, so both options read as off.
	 */
	String string_de_configuration = "definition=1;sons=1;";
	
	/**
	 * Evaluated at construction from the two fields above, giving "12054_3". It names the
	 * saved-answers file (.txt) and the status file (.ini).
	 */
	String ref_grille = num_volume + "_"+num_grille;			// référence unique de la grille				
	
	/**
	 * Current sound player. playSound stops and releases it before creating the next one, and
	 * onDestroy releases the last, so at most one player is held.
	 */
	private MediaPlayer mPlayer = null;
	
	/**
	 * Set from the .ini file when the grid loads and recomputed as "encours" or "terminee" on
	 * every save. It starts empty, which counts as unfinished everywhere it is tested.
	 */
	String status_grille = ""; 									// status de la grille (sera "terminee" si la grille est remplie en totalité)
	/**
	 * One of "horizontal", "vertical" or "lettre". After each letter the target column or row
	 * advances in the first two modes and stays put for "lettre". Each grid tap resets it to
	 * "lettre".
	 */
	String sens_deplacement_auto;								// définit si la case pointée doit être horizontale, verticale ou lettre après chaque ajout de lettre.
	/**
	 * Stays false until MiseEnPage has run once. It prevents a second layout and a second parse of
	 * contenu_grille, and it gates the marking, clearing and solution menu items.
	 */
	boolean grille_initialisee=false;
	
	/**
	 * Decides whether the definitions box appears on header taps. GetDefinition sets it true, but
	 * LectureParametrecConfig, called right after it in OnClickGrille, overwrites it from the
	 * options file.
	 */
	boolean affichage_boite_definition;
	
	/**
	 * Refreshed from the options file before each sound; false silences playSound.
	 */
	boolean sons = true;
	
	/**
	 * When true, EcritureGrille recolours the whole grid after each accepted write, so wrong
	 * letters stay red. The menu toggles it.
	 */
	boolean marquer_case_fausses = false;
	
	/**
	 * Target cell of the keyboard, 1-based, set by grid taps and advanced by the keyboard. Both
	 * values start at 0, which matches no cell, so letters typed before any grid tap are dropped.
	 */
	int derniere_ligne_cliquee;
	int derniere_colone_cliquee;
	
	/**
	 * Last key position, 1-based within the 4-by-10 key grid, computed from the touch point even
	 * when the grid is finished.
	 */
	int derniere_ligne_clavier_cliquee;
	int derniere_colone_clavier_cliquee;
	/**
	 * Grid row the keyboard was last placed for. SetPositionClavierVolant skips repositioning for
	 * the same row, and vertical mode moves the keyboard one row below this value.
	 */
	int memo_position_clavier;
	
	/**
	 * Mirrors the keyboard's visibility so that ShowClavier and HideClavier act only on a change.
	 * It starts false, so the first HideClavier does nothing and the keyboard's initial visibility
	 * comes from the layout.
	 */
	boolean clavier_visible=false;
	/**
	 * Same mirror for the definitions box and its text; it also starts false, so the box's initial
	 * visibility comes from the layout.
	 */
	boolean boite_definitions_visible=false;
	
	/**
	 * True when the tapped cell holds a tab; keyboard letters are then not written. It is set on
	 * each grid tap and is not recomputed when auto-advance moves the target.
	 */
	boolean derniere_case_cliquee_est_noire;

	/**
	 * Created with the activity on the main thread, so runnables posted from the timer thread run
	 * there, where views may be changed. onDestroy empties its queue.
	 */
	final Handler handler1 = new Handler();				// handler pour l'appel des fonctions depuis le timer
	/**
	 * Holds the timer from the latest StartTimer call so that onDestroy can cancel it.
	 */
	Timer myTimer;
	
	/**
	 * Binds the views, reads the options, blackens all cell text and wires the listeners. Layout
	 * and grid loading wait for InitialisationGrille three seconds later, or for the button or the
	 * first grid tap if those come sooner. The views have not been measured yet at this point, and
	 * MiseEnPage needs their sizes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout must be inflated before any findViewById below can find its views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grille3);

		grille = (ImageView) findViewById(R.id.imageView1);
		boite_definitions  = (ImageView) findViewById(R.id.imageView5);
		textview_def_du_haut = (TextView) findViewById(R.id.textViewDef1);
		
		// Read once here; MiseEnPage later converts its pixel text size with scaledDensity.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Loads the options before anything can play a sound or show a definition. Both are
		// re-read later anyway, before each sound and each header tap.
		LectureParametrecConfig();
		
		claviervolant = (ImageView) findViewById(R.id.imageView2);
		voyant_clavier = (ImageView) findViewById(R.id.imageView3);
		
		bouton5= (Button)findViewById(R.id.button5);
		
		textl01c01  = (TextView)findViewById(R.id.textViewL01C01);
		textl01c02  = (TextView)findViewById(R.id.textViewL01C02);
		textl01c03  = (TextView)findViewById(R.id.textViewL01C03);
		textl01c04  = (TextView)findViewById(R.id.textViewL01C04);
		textl01c05  = (TextView)findViewById(R.id.textViewL01C05);
		textl01c06  = (TextView)findViewById(R.id.textViewL01C06);
		textl01c07  = (TextView)findViewById(R.id.textViewL01C07);
		textl01c08  = (TextView)findViewById(R.id.textViewL01C08);
		textl01c09  = (TextView)findViewById(R.id.textViewL01C09);
		textl01c10  = (TextView)findViewById(R.id.textViewL01C10);
		
		textl02c01  = (TextView)findViewById(R.id.textViewL02C01);
		textl02c02  = (TextView)findViewById(R.id.textViewL02C02);
		textl02c03  = (TextView)findViewById(R.id.textViewL02C03);
		textl02c04  = (TextView)findViewById(R.id.textViewL02C04);
		textl02c05  = (TextView)findViewById(R.id.textViewL02C05);
		textl02c06  = (TextView)findViewById(R.id.textViewL02C06);
		textl02c07  = (TextView)findViewById(R.id.textViewL02C07);
		textl02c08  = (TextView)findViewById(R.id.textViewL02C08);
		textl02c09  = (TextView)findViewById(R.id.textViewL02C09);
		textl02c10  = (TextView)findViewById(R.id.textViewL02C10);
		
		textl03c01  = (TextView)findViewById(R.id.textViewL03C01);
		textl03c02  = (TextView)findViewById(R.id.textViewL03C02);
		textl03c03  = (TextView)findViewById(R.id.textViewL03C03);
		textl03c04  = (TextView)findViewById(R.id.textViewL03C04);
		textl03c05  = (TextView)findViewById(R.id.textViewL03C05);
		textl03c06  = (TextView)findViewById(R.id.textViewL03C06);
		textl03c07  = (TextView)findViewById(R.id.textViewL03C07);
		textl03c08  = (TextView)findViewById(R.id.textViewL03C08);
		textl03c09  = (TextView)findViewById(R.id.textViewL03C09);
		textl03c10  = (TextView)findViewById(R.id.textViewL03C10);
		
		textl04c01  = (TextView)findViewById(R.id.textViewL04C01);
		textl04c02  = (TextView)findViewById(R.id.textViewL04C02);
		textl04c03  = (TextView)findViewById(R.id.textViewL04C03);
		textl04c04  = (TextView)findViewById(R.id.textViewL04C04);
		textl04c05  = (TextView)findViewById(R.id.textViewL04C05);
		textl04c06  = (TextView)findViewById(R.id.textViewL04C06);
		textl04c07  = (TextView)findViewById(R.id.textViewL04C07);
		textl04c08  = (TextView)findViewById(R.id.textViewL04C08);
		textl04c09  = (TextView)findViewById(R.id.textViewL04C09);
		textl04c10  = (TextView)findViewById(R.id.textViewL04C10);
		
		textl05c01  = (TextView)findViewById(R.id.textViewL05C01);
		textl05c02  = (TextView)findViewById(R.id.textViewL05C02);
		textl05c03  = (TextView)findViewById(R.id.textViewL05C03);
		textl05c04  = (TextView)findViewById(R.id.textViewL05C04);
		textl05c05  = (TextView)findViewById(R.id.textViewL05C05);
		textl05c06  = (TextView)findViewById(R.id.textViewL05C06);
		textl05c07  = (TextView)findViewById(R.id.textViewL05C07);
		textl05c08  = (TextView)findViewById(R.id.textViewL05C08);
		textl05c09  = (TextView)findViewById(R.id.textViewL05C09);
		textl05c10  = (TextView)findViewById(R.id.textViewL05C10);
		
		textl06c01  = (TextView)findViewById(R.id.textViewL06C01);
		textl06c02  = (TextView)findViewById(R.id.textViewL06C02);
		textl06c03  = (TextView)findViewById(R.id.textViewL06C03);
		textl06c04  = (TextView)findViewById(R.id.textViewL06C04);
		textl06c05  = (TextView)findViewById(R.id.textViewL06C05);
		textl06c06  = (TextView)findViewById(R.id.textViewL06C06);
		textl06c07  = (TextView)findViewById(R.id.textViewL06C07);
		textl06c08  = (TextView)findViewById(R.id.textViewL06C08);
		textl06c09  = (TextView)findViewById(R.id.textViewL06C09);
		textl06c10  = (TextView)findViewById(R.id.textViewL06C10);
		
		textl07c01  = (TextView)findViewById(R.id.textViewL07C01);
		textl07c02  = (TextView)findViewById(R.id.textViewL07C02);
		textl07c03  = (TextView)findViewById(R.id.textViewL07C03);
		textl07c04  = (TextView)findViewById(R.id.textViewL07C04);
		textl07c05  = (TextView)findViewById(R.id.textViewL07C05);
		textl07c06  = (TextView)findViewById(R.id.textViewL07C06);
		textl07c07  = (TextView)findViewById(R.id.textViewL07C07);
		textl07c08  = (TextView)findViewById(R.id.textViewL07C08);
		textl07c09  = (TextView)findViewById(R.id.textViewL07C09);
		textl07c10  = (TextView)findViewById(R.id.textViewL07C10);
		
		textl08c01  = (TextView)findViewById(R.id.textViewL08C01);
		textl08c02  = (TextView)findViewById(R.id.textViewL08C02);
		textl08c03  = (TextView)findViewById(R.id.textViewL08C03);
		textl08c04  = (TextView)findViewById(R.id.textViewL08C04);
		textl08c05  = (TextView)findViewById(R.id.textViewL08C05);
		textl08c06  = (TextView)findViewById(R.id.textViewL08C06);
		textl08c07  = (TextView)findViewById(R.id.textViewL08C07);
		textl08c08  = (TextView)findViewById(R.id.textViewL08C08);
		textl08c09  = (TextView)findViewById(R.id.textViewL08C09);
		textl08c10  = (TextView)findViewById(R.id.textViewL08C10);
		
		textl09c01  = (TextView)findViewById(R.id.textViewL09C01);
		textl09c02  = (TextView)findViewById(R.id.textViewL09C02);
		textl09c03  = (TextView)findViewById(R.id.textViewL09C03);
		textl09c04  = (TextView)findViewById(R.id.textViewL09C04);
		textl09c05  = (TextView)findViewById(R.id.textViewL09C05);
		textl09c06  = (TextView)findViewById(R.id.textViewL09C06);
		textl09c07  = (TextView)findViewById(R.id.textViewL09C07);
		textl09c08  = (TextView)findViewById(R.id.textViewL09C08);
		textl09c09  = (TextView)findViewById(R.id.textViewL09C09);
		textl09c10  = (TextView)findViewById(R.id.textViewL09C10);
		
		textl10c01  = (TextView)findViewById(R.id.textViewL10C01);
		textl10c02  = (TextView)findViewById(R.id.textViewL10C02);
		textl10c03  = (TextView)findViewById(R.id.textViewL10C03);
		textl10c04  = (TextView)findViewById(R.id.textViewL10C04);
		textl10c05  = (TextView)findViewById(R.id.textViewL10C05);
		textl10c06  = (TextView)findViewById(R.id.textViewL10C06);
		textl10c07  = (TextView)findViewById(R.id.textViewL10C07);
		textl10c08  = (TextView)findViewById(R.id.textViewL10C08);
		textl10c09  = (TextView)findViewById(R.id.textViewL10C09);
		textl10c10  = (TextView)findViewById(R.id.textViewL10C10);
		
		textl11c01  = (TextView)findViewById(R.id.textViewL11C01);
		textl11c02  = (TextView)findViewById(R.id.textViewL11C02);
		textl11c03  = (TextView)findViewById(R.id.textViewL11C03);
		textl11c04  = (TextView)findViewById(R.id.textViewL11C04);
		textl11c05  = (TextView)findViewById(R.id.textViewL11C05);
		textl11c06  = (TextView)findViewById(R.id.textViewL11C06);
		textl11c07  = (TextView)findViewById(R.id.textViewL11C07);
		textl11c08  = (TextView)findViewById(R.id.textViewL11C08);
		textl11c09  = (TextView)findViewById(R.id.textViewL11C09);
		textl11c10  = (TextView)findViewById(R.id.textViewL11C10);
		
		textl12c01  = (TextView)findViewById(R.id.textViewL12C01);
		textl12c02  = (TextView)findViewById(R.id.textViewL12C02);
		textl12c03  = (TextView)findViewById(R.id.textViewL12C03);
		textl12c04  = (TextView)findViewById(R.id.textViewL12C04);
		textl12c05  = (TextView)findViewById(R.id.textViewL12C05);
		textl12c06  = (TextView)findViewById(R.id.textViewL12C06);
		textl12c07  = (TextView)findViewById(R.id.textViewL12C07);
		textl12c08  = (TextView)findViewById(R.id.textViewL12C08);
		textl12c09  = (TextView)findViewById(R.id.textViewL12C09);
		textl12c10  = (TextView)findViewById(R.id.textViewL12C10);
		
		textl13c01  = (TextView)findViewById(R.id.textViewL13C01);
		textl13c02  = (TextView)findViewById(R.id.textViewL13C02);
		textl13c03  = (TextView)findViewById(R.id.textViewL13C03);
		textl13c04  = (TextView)findViewById(R.id.textViewL13C04);
		textl13c05  = (TextView)findViewById(R.id.textViewL13C05);
		textl13c06  = (TextView)findViewById(R.id.textViewL13C06);
		textl13c07  = (TextView)findViewById(R.id.textViewL13C07);
		textl13c08  = (TextView)findViewById(R.id.textViewL13C08);
		textl13c09  = (TextView)findViewById(R.id.textViewL13C09);
		textl13c10  = (TextView)findViewById(R.id.textViewL13C10);
		
		// Rows 1 to 13 and columns 1 to 10 match the cell fields; SetCouleurCase ignores anything
		// outside that range.
		for (int point1=1 ; point1<14 ; point1++) 
		{
			for (int point2=1 ; point2<11 ; point2++) 
			{
				SetCouleurCase(point1, point2, Color.BLACK);
			}
		} 
		
		// Start with no auto-advance; PositionementVoyantClavier places the indicator for this
		// mode when the keyboard is first positioned.
		sens_deplacement_auto = "lettre";
		
		// A tap on the box hides it; it comes back on the next header tap when the options allow.
		boite_definitions.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				OnClickBoiteDefinitions();
			}
		});
		
		
		// Delegates to OnButton5, which either starts the grid or opens the Plus screen, depending
		// on grille_initialisee.
		bouton5.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				
				OnButton5();
			}
		});
		
		// Cell selection happens only when the finger lifts; down and move events are ignored.
		grille.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, final MotionEvent event)
			{
				if ((event.getAction())!= MotionEvent.ACTION_UP) {
				} else {
					
					OnClickGrille(v, event);
				}
				// Returning true consumes every event, including ACTION_DOWN, so the rest of the
				// gesture, up to ACTION_UP, keeps arriving at this listener.
				return true;
			}

		});
		
		// Same lift-only handling for the keyboard. The event coordinates are relative to the
		// keyboard view, which is what GetLigneClavier and GetColoneClavier expect.
		claviervolant.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, final MotionEvent event)
			{
				if ((event.getAction())!= MotionEvent.ACTION_UP) {
				} else {
					
					OnClickClavierVolant(v, event);
				}
				return true;
			}

		});
		
		if (!grille_initialisee){
			// One-shot timer after 3000 ms. Its callback posts InitialisationGrille to the main
			// thread, which does nothing if a tap or the button has already initialised the grid.
			// The condition always holds here, since the field starts false.
			StartTimer(3000,0);

		}
	}
	
	/**
	 * Stops everything that could call back after the activity is gone: the pending timer, any
	 * InitialisationGrille already posted to handler1, and the sound player.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (myTimer != null) myTimer.cancel();
		// A null token removes every pending callback and message of this handler.
		handler1.removeCallbacksAndMessages(null);
		if (mPlayer!=null){
			mPlayer.stop();
			mPlayer.release();
		}
	}
	
	/**
	 * These lifecycle overrides only forward to the superclass. Nothing is saved on pause because
	 * each keyboard tap already saves the grid.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * Menu items come from menu_grilles; returning true displays the menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_grilles, menu);
		return true;
	}
	
	/**
	 * Navigation items open other activities. The grid actions (marking, clearing errors,
	 * revealing the solution) act only once the grid is initialised, but they report the item as
	 * handled either way.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) 
	{
        // Handle item selection
        switch (item.getItemId()) 
        {
            case R.menu.menu_grilles:
                return true;
            // Options runs on top of this activity. Changes it makes to the options file take
            // effect here, because the file is re-read before each sound and each header tap.
            case R.id.menu_options:
            	{
            	Intent intent = new Intent (this, Options.class);
	            startActivity(intent);
	            return true;
            	}
            	
            case R.id.menu_aide:
        	    	{
        	    	Intent intent = new Intent (this, Aide.class);
        		    startActivity(intent);
        		    return true;
        	    	}
            
            case R.id.menu_plus:
    	    	{
    	    	Intent intent = new Intent (this, Plus.class);
    		    startActivity(intent);
    		    return true;
    	    	}
            // Toggles marquer_case_fausses and the item title together, so the title always names
            // the action the next tap performs.
            case R.id.menu_marquer_erreurs:
            	if (grille_initialisee){
		        	// false to true sets the title to "Masquer les erreurs"; true to false sets it
		        	// back to "Afficher les erreurs".
		        	if (marquer_case_fausses==false){
		        		item.setTitle("Masquer les erreurs");
		        		marquer_case_fausses=true;
		        	} else{
		        		item.setTitle("Afficher les erreurs");
		        		marquer_case_fausses=false;
		        	}
		        	// Applies the new state: enabling recolours the whole grid with red errors,
		        	// and disabling returns it to black. Both leave a finished grid untouched.
		        	if (marquer_case_fausses==true){
		        		MarquerCasesFausses();
		        	} else{
		        		NePlusMarquerCasesFausses();
		        	}
		        	
		        	return true;
            	} else{
            		// Before initialisation the item is accepted but nothing changes.
            		return true;
            	}
            	
			// Clears wrong letters and saves; before initialisation it does nothing.
			case R.id.menu_effacer_erreurs:
            	if (grille_initialisee){
            		EffacerlesErreurs();
            		return true;
            	} else{
            		return true;
            	}

		    // Opens the word-list screen without changing grid state.
		    case R.id.menu_listemots:
		    	{
		    	Intent intent = new Intent (this, Listemots.class);
			    startActivity(intent);
			    return true;
		    	}
            	
            // Asks for confirmation first, because the reveal saves a complete grid and that save
            // sets the "terminee" status, which blocks all further edits.
            case R.id.menu_afficher_solution:
            	if (grille_initialisee){
	            	new AlertDialog.Builder(this)
	                .setTitle("Affichage solution")
	                .setMessage("L'affichage de la solution marquera cette grille comme terminée. Vous ne pourrez plus la modifier. Etes-vous sûr de vouloir continuer ?")
	                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) { 
	                    	// Only the positive button reveals the solution; the negative button
	                    	// just closes the dialog.
	                    	AffichageSolution();
	                    }
	                 })
	                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) { 
	                    	return;
	                    }
	                 })
	                .setIcon(R.drawable.ic_launcher)
	                .show();
            	}
            	
	            // Returned at once; the reveal, if any, happens later from the dialog button.
	            return true;
            
            // Items not handled above go to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
	
	// affiche une boite de message
	public void MessageBox(String message, String titre)
	{
		// Non-blocking dialog whose OK button only closes it; callers continue right after show().
		new AlertDialog.Builder(this)
		.setTitle(titre)
		.setMessage(message)
		.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which) 
			{ 
				return;
			}
		})
		.show();
	}

    /**
     * Places and sizes every cell TextView over the grid image from the image's current size, then
     * hides the keyboard and loads the grid. It reads the measured width and height, which are
     * still zero inside onCreate, so it must run after layout. Because ChargementGrille rewrites
     * contenu_grille, it must also run only once, which each caller enforces with
     * grille_initialisee.
     */
    private void MiseEnPage() 
	{
		float largeur_grille = grille.getWidth();
		float hauteur_grille = grille.getHeight();
		float Y_grille = grille.getY();
		float X_grille = grille.getX();
		
		// Cell size: a 1000 x 1300 px grid image gives 100 x 100 px cells.
		float hauteur = hauteur_grille / 13;
		float largeur = largeur_grille / 10;
		// Half a cell width, converted from pixels to sp, the unit setTextSize uses. Width 1000
		// and scaledDensity 2 give 1000/20/2 = 25 sp, which is 50 px letters in 100 px cells.
		float taille_texte= largeur_grille/20/metrics.scaledDensity;
		
		// Both offsets come from the width. 1000 px gives -(20/20) = -1 px and 720 px gives
		// -(300/20) = -15 px. The same shift is added to every cell's X and Y.
		float decalageX = 0 - ((1020-largeur_grille) / 20);
		float decalageY = 0 - ((1020-largeur_grille) / 20);

		// ############################################################ ligne 1
		// colone 1
		textl01c01.setY(decalageY + Y_grille + (0 * hauteur));
		// Each cell goes at offset + grid origin + (column-1) x cell width, and likewise for rows
		// with the cell height. Row 1, column 1 adds zero in both directions. Heights and widths
		// are truncated to int.
		textl01c01.setX(decalageX + X_grille + (0 * largeur));
		textl01c01.setTextSize(taille_texte);
		textl01c01.setHeight((int)hauteur);
		textl01c01.setWidth((int)largeur);
		// colone 2
		textl01c02.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c02.setX(decalageX + X_grille + (1 * largeur));
		textl01c02.setTextSize(taille_texte);
		textl01c02.setHeight((int)hauteur);
		textl01c02.setWidth((int)largeur);
		// colone 3
		textl01c03.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c03.setX(decalageX + X_grille + (2 * largeur));
		textl01c03.setTextSize(taille_texte);
		textl01c03.setHeight((int)hauteur);
		textl01c03.setWidth((int)largeur);
		// colone 4
		textl01c04.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c04.setX(decalageX + X_grille + (3 * largeur));
		textl01c04.setTextSize(taille_texte);
		textl01c04.setHeight((int)hauteur);
		textl01c04.setWidth((int)largeur);
		// colone 5
		textl01c05.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c05.setX(decalageX + X_grille + (4 * largeur));
		textl01c05.setTextSize(taille_texte);
		textl01c05.setHeight((int)hauteur);
		textl01c05.setWidth((int)largeur);
		// colone 6
		textl01c06.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c06.setX(decalageX + X_grille + (5 * largeur));
		textl01c06.setTextSize(taille_texte);
		textl01c06.setHeight((int)hauteur);
		textl01c06.setWidth((int)largeur);
		// colone 7
		textl01c07.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c07.setX(decalageX + X_grille + (6 * largeur));
		textl01c07.setTextSize(taille_texte);
		textl01c07.setHeight((int)hauteur);
		textl01c07.setWidth((int)largeur);
		// colone 8
		textl01c08.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c08.setX(decalageX + X_grille + (7 * largeur));
		textl01c08.setTextSize(taille_texte);
		textl01c08.setHeight((int)hauteur);
		textl01c08.setWidth((int)largeur);
		// colone 9
		textl01c09.setY(decalageY + Y_grille + (0 * hauteur));
		textl01c09.setX(decalageX + X_grille + (8 * largeur));
		textl01c09.setTextSize(taille_texte);
		textl01c09.setHeight((int)hauteur);
		textl01c09.setWidth((int)largeur);
		// colone 10
		textl01c10.setY(decalageY + Y_grille + (0 * hauteur));
		// Column 10 starts 9 cell widths in; with 100 px cells it ends at 1000 px, the grid's full
		// width.
		textl01c10.setX(decalageX + X_grille + (9 * largeur));
		textl01c10.setTextSize(taille_texte);
		textl01c10.setHeight((int)hauteur);
		textl01c10.setWidth((int)largeur);
		
		
		
		
		// ############################################################ ligne 2
		// colone 1
		textl02c01.setY(decalageY + Y_grille + (1 * hauteur));
		// Row 2 cells sit 1 cell height down. With 100 px cells, grid top Y = 200 and offset -1,
		// they land at Y = 299.
		textl02c01.setX(decalageX + X_grille + (0 * largeur));
		textl02c01.setTextSize(taille_texte);
		textl02c01.setHeight((int)hauteur);
		textl02c01.setWidth((int)largeur);
		// colone 2
		textl02c02.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c02.setX(decalageX + X_grille + (1 * largeur));
		textl02c02.setTextSize(taille_texte);
		textl02c02.setHeight((int)hauteur);
		textl02c02.setWidth((int)largeur);
		// colone 3
		textl02c03.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c03.setX(decalageX + X_grille + (2 * largeur));
		textl02c03.setTextSize(taille_texte);
		textl02c03.setHeight((int)hauteur);
		textl02c03.setWidth((int)largeur);
		// colone 4
		textl02c04.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c04.setX(decalageX + X_grille + (3 * largeur));
		textl02c04.setTextSize(taille_texte);
		textl02c04.setHeight((int)hauteur);
		textl02c04.setWidth((int)largeur);
		// colone 5
		textl02c05.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c05.setX(decalageX + X_grille + (4 * largeur));
		textl02c05.setTextSize(taille_texte);
		textl02c05.setHeight((int)hauteur);
		textl02c05.setWidth((int)largeur);
		// colone 6
		textl02c06.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c06.setX(decalageX + X_grille + (5 * largeur));
		textl02c06.setTextSize(taille_texte);
		textl02c06.setHeight((int)hauteur);
		textl02c06.setWidth((int)largeur);
		// colone 7
		textl02c07.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c07.setX(decalageX + X_grille + (6 * largeur));
		textl02c07.setTextSize(taille_texte);
		textl02c07.setHeight((int)hauteur);
		textl02c07.setWidth((int)largeur);
		// colone 8
		textl02c08.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c08.setX(decalageX + X_grille + (7 * largeur));
		textl02c08.setTextSize(taille_texte);
		textl02c08.setHeight((int)hauteur);
		textl02c08.setWidth((int)largeur);
		// colone 9
		textl02c09.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c09.setX(decalageX + X_grille + (8 * largeur));
		textl02c09.setTextSize(taille_texte);
		textl02c09.setHeight((int)hauteur);
		textl02c09.setWidth((int)largeur);
		// colone 10
		textl02c10.setY(decalageY + Y_grille + (1 * hauteur));
		textl02c10.setX(decalageX + X_grille + (9 * largeur));
		textl02c10.setTextSize(taille_texte);
		textl02c10.setHeight((int)hauteur);
		textl02c10.setWidth((int)largeur);
		
		
		
		
		// ############################################################ ligne 3
		// colone 1
		textl03c01.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c01.setX(decalageX + X_grille + (0 * largeur));
		textl03c01.setTextSize(taille_texte);
		textl03c01.setHeight((int)hauteur);
		textl03c01.setWidth((int)largeur);
		// colone 2
		textl03c02.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c02.setX(decalageX + X_grille + (1 * largeur));
		textl03c02.setTextSize(taille_texte);
		textl03c02.setHeight((int)hauteur);
		textl03c02.setWidth((int)largeur);
		// colone 3
		textl03c03.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c03.setX(decalageX + X_grille + (2 * largeur));
		textl03c03.setTextSize(taille_texte);
		textl03c03.setHeight((int)hauteur);
		textl03c03.setWidth((int)largeur);
		// colone 4
		textl03c04.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c04.setX(decalageX + X_grille + (3 * largeur));
		textl03c04.setTextSize(taille_texte);
		textl03c04.setHeight((int)hauteur);
		textl03c04.setWidth((int)largeur);
		// colone 5
		textl03c05.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c05.setX(decalageX + X_grille + (4 * largeur));
		textl03c05.setTextSize(taille_texte);
		textl03c05.setHeight((int)hauteur);
		textl03c05.setWidth((int)largeur);
		// colone 6
		textl03c06.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c06.setX(decalageX + X_grille + (5 * largeur));
		textl03c06.setTextSize(taille_texte);
		textl03c06.setHeight((int)hauteur);
		textl03c06.setWidth((int)largeur);
		// colone 7
		textl03c07.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c07.setX(decalageX + X_grille + (6 * largeur));
		textl03c07.setTextSize(taille_texte);
		textl03c07.setHeight((int)hauteur);
		textl03c07.setWidth((int)largeur);
		// colone 8
		textl03c08.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c08.setX(decalageX + X_grille + (7 * largeur));
		textl03c08.setTextSize(taille_texte);
		textl03c08.setHeight((int)hauteur);
		textl03c08.setWidth((int)largeur);
		// colone 9
		textl03c09.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c09.setX(decalageX + X_grille + (8 * largeur));
		textl03c09.setTextSize(taille_texte);
		textl03c09.setHeight((int)hauteur);
		textl03c09.setWidth((int)largeur);
		// colone 10
		textl03c10.setY(decalageY + Y_grille + (2 * hauteur));
		textl03c10.setX(decalageX + X_grille + (9 * largeur));
		textl03c10.setTextSize(taille_texte);
		textl03c10.setHeight((int)hauteur);
		textl03c10.setWidth((int)largeur);
		

		

		
		// ############################################################ ligne 4
		// colone 1
		textl04c01.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c01.setX(decalageX + X_grille + (0 * largeur));
		textl04c01.setTextSize(taille_texte);
		textl04c01.setHeight((int)hauteur);
		textl04c01.setWidth((int)largeur);
		// colone 2
		textl04c02.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c02.setX(decalageX + X_grille + (1 * largeur));
		textl04c02.setTextSize(taille_texte);
		textl04c02.setHeight((int)hauteur);
		textl04c02.setWidth((int)largeur);
		// colone 3
		textl04c03.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c03.setX(decalageX + X_grille + (2 * largeur));
		textl04c03.setTextSize(taille_texte);
		textl04c03.setHeight((int)hauteur);
		textl04c03.setWidth((int)largeur);
		// colone 4
		textl04c04.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c04.setX(decalageX + X_grille + (3 * largeur));
		textl04c04.setTextSize(taille_texte);
		textl04c04.setHeight((int)hauteur);
		textl04c04.setWidth((int)largeur);
		// colone 5
		textl04c05.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c05.setX(decalageX + X_grille + (4 * largeur));
		textl04c05.setTextSize(taille_texte);
		textl04c05.setHeight((int)hauteur);
		textl04c05.setWidth((int)largeur);
		// colone 6
		textl04c06.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c06.setX(decalageX + X_grille + (5 * largeur));
		textl04c06.setTextSize(taille_texte);
		textl04c06.setHeight((int)hauteur);
		textl04c06.setWidth((int)largeur);
		// colone 7
		textl04c07.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c07.setX(decalageX + X_grille + (6 * largeur));
		textl04c07.setTextSize(taille_texte);
		textl04c07.setHeight((int)hauteur);
		textl04c07.setWidth((int)largeur);
		// colone 8
		textl04c08.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c08.setX(decalageX + X_grille + (7 * largeur));
		textl04c08.setTextSize(taille_texte);
		textl04c08.setHeight((int)hauteur);
		textl04c08.setWidth((int)largeur);
		// colone 9
		textl04c09.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c09.setX(decalageX + X_grille + (8 * largeur));
		textl04c09.setTextSize(taille_texte);
		textl04c09.setHeight((int)hauteur);
		textl04c09.setWidth((int)largeur);
		// colone 10
		textl04c10.setY(decalageY + Y_grille + (3 * hauteur));
		textl04c10.setX(decalageX + X_grille + (9 * largeur));
		textl04c10.setTextSize(taille_texte);
		textl04c10.setHeight((int)hauteur);
		textl04c10.setWidth((int)largeur);
		

		
		
		// ############################################################ ligne 5
		// colone 1
		textl05c01.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c01.setX(decalageX + X_grille + (0 * largeur));
		textl05c01.setTextSize(taille_texte);
		textl05c01.setHeight((int)hauteur);
		textl05c01.setWidth((int)largeur);
		// colone 2
		textl05c02.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c02.setX(decalageX + X_grille + (1 * largeur));
		textl05c02.setTextSize(taille_texte);
		textl05c02.setHeight((int)hauteur);
		textl05c02.setWidth((int)largeur);
		// colone 3
		textl05c03.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c03.setX(decalageX + X_grille + (2 * largeur));
		textl05c03.setTextSize(taille_texte);
		textl05c03.setHeight((int)hauteur);
		textl05c03.setWidth((int)largeur);
		// colone 4
		textl05c04.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c04.setX(decalageX + X_grille + (3 * largeur));
		textl05c04.setTextSize(taille_texte);
		textl05c04.setHeight((int)hauteur);
		textl05c04.setWidth((int)largeur);
		// colone 5
		textl05c05.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c05.setX(decalageX + X_grille + (4 * largeur));
		textl05c05.setTextSize(taille_texte);
		textl05c05.setHeight((int)hauteur);
		textl05c05.setWidth((int)largeur);
		// colone 6
		textl05c06.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c06.setX(decalageX + X_grille + (5 * largeur));
		textl05c06.setTextSize(taille_texte);
		textl05c06.setHeight((int)hauteur);
		textl05c06.setWidth((int)largeur);
		// colone 7
		textl05c07.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c07.setX(decalageX + X_grille + (6 * largeur));
		textl05c07.setTextSize(taille_texte);
		textl05c07.setHeight((int)hauteur);
		textl05c07.setWidth((int)largeur);
		// colone 8
		textl05c08.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c08.setX(decalageX + X_grille + (7 * largeur));
		textl05c08.setTextSize(taille_texte);
		textl05c08.setHeight((int)hauteur);
		textl05c08.setWidth((int)largeur);
		// colone 9
		textl05c09.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c09.setX(decalageX + X_grille + (8 * largeur));
		textl05c09.setTextSize(taille_texte);
		textl05c09.setHeight((int)hauteur);
		textl05c09.setWidth((int)largeur);
		// colone 10
		textl05c10.setY(decalageY + Y_grille + (4 * hauteur));
		textl05c10.setX(decalageX + X_grille + (9 * largeur));
		textl05c10.setTextSize(taille_texte);
		textl05c10.setHeight((int)hauteur);
		textl05c10.setWidth((int)largeur);
		
		
		
		
		// ############################################################ ligne 6
		// colone 1
		textl06c01.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c01.setX(decalageX + X_grille + (0 * largeur));
		textl06c01.setTextSize(taille_texte);
		textl06c01.setHeight((int)hauteur);
		textl06c01.setWidth((int)largeur);
		// colone 2
		textl06c02.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c02.setX(decalageX + X_grille + (1 * largeur));
		textl06c02.setTextSize(taille_texte);
		textl06c02.setHeight((int)hauteur);
		textl06c02.setWidth((int)largeur);
		// colone 3
		textl06c03.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c03.setX(decalageX + X_grille + (2 * largeur));
		textl06c03.setTextSize(taille_texte);
		textl06c03.setHeight((int)hauteur);
		textl06c03.setWidth((int)largeur);
		// colone 4
		textl06c04.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c04.setX(decalageX + X_grille + (3 * largeur));
		textl06c04.setTextSize(taille_texte);
		textl06c04.setHeight((int)hauteur);
		textl06c04.setWidth((int)largeur);
		// colone 5
		textl06c05.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c05.setX(decalageX + X_grille + (4 * largeur));
		textl06c05.setTextSize(taille_texte);
		textl06c05.setHeight((int)hauteur);
		textl06c05.setWidth((int)largeur);
		// colone 6
		textl06c06.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c06.setX(decalageX + X_grille + (5 * largeur));
		textl06c06.setTextSize(taille_texte);
		textl06c06.setHeight((int)hauteur);
		textl06c06.setWidth((int)largeur);
		// colone 7
		textl06c07.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c07.setX(decalageX + X_grille + (6 * largeur));
		textl06c07.setTextSize(taille_texte);
		textl06c07.setHeight((int)hauteur);
		textl06c07.setWidth((int)largeur);
		// colone 8
		textl06c08.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c08.setX(decalageX + X_grille + (7 * largeur));
		textl06c08.setTextSize(taille_texte);
		textl06c08.setHeight((int)hauteur);
		textl06c08.setWidth((int)largeur);
		// colone 9
		textl06c09.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c09.setX(decalageX + X_grille + (8 * largeur));
		textl06c09.setTextSize(taille_texte);
		textl06c09.setHeight((int)hauteur);
		textl06c09.setWidth((int)largeur);
		// colone 10
		textl06c10.setY(decalageY + Y_grille + (5 * hauteur));
		textl06c10.setX(decalageX + X_grille + (9 * largeur));
		textl06c10.setTextSize(taille_texte);
		textl06c10.setHeight((int)hauteur);
		textl06c10.setWidth((int)largeur);
		
		
		
		
		// ############################################################ ligne 7
		// colone 1
		textl07c01.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c01.setX(decalageX + X_grille + (0 * largeur));
		textl07c01.setTextSize(taille_texte);
		textl07c01.setHeight((int)hauteur);
		textl07c01.setWidth((int)largeur);
		// colone 2
		textl07c02.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c02.setX(decalageX + X_grille + (1 * largeur));
		textl07c02.setTextSize(taille_texte);
		textl07c02.setHeight((int)hauteur);
		textl07c02.setWidth((int)largeur);
		// colone 3
		textl07c03.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c03.setX(decalageX + X_grille + (2 * largeur));
		textl07c03.setTextSize(taille_texte);
		textl07c03.setHeight((int)hauteur);
		textl07c03.setWidth((int)largeur);
		// colone 4
		textl07c04.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c04.setX(decalageX + X_grille + (3 * largeur));
		textl07c04.setTextSize(taille_texte);
		textl07c04.setHeight((int)hauteur);
		textl07c04.setWidth((int)largeur);
		// colone 5
		textl07c05.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c05.setX(decalageX + X_grille + (4 * largeur));
		textl07c05.setTextSize(taille_texte);
		textl07c05.setHeight((int)hauteur);
		textl07c05.setWidth((int)largeur);
		// colone 6
		textl07c06.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c06.setX(decalageX + X_grille + (5 * largeur));
		textl07c06.setTextSize(taille_texte);
		textl07c06.setHeight((int)hauteur);
		textl07c06.setWidth((int)largeur);
		// colone 7
		textl07c07.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c07.setX(decalageX + X_grille + (6 * largeur));
		textl07c07.setTextSize(taille_texte);
		textl07c07.setHeight((int)hauteur);
		textl07c07.setWidth((int)largeur);
		// colone 8
		textl07c08.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c08.setX(decalageX + X_grille + (7 * largeur));
		textl07c08.setTextSize(taille_texte);
		textl07c08.setHeight((int)hauteur);
		textl07c08.setWidth((int)largeur);
		// colone 9
		textl07c09.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c09.setX(decalageX + X_grille + (8 * largeur));
		textl07c09.setTextSize(taille_texte);
		textl07c09.setHeight((int)hauteur);
		textl07c09.setWidth((int)largeur);
		// colone 10
		textl07c10.setY(decalageY + Y_grille + (6 * hauteur));
		textl07c10.setX(decalageX + X_grille + (9 * largeur));
		textl07c10.setTextSize(taille_texte);
		textl07c10.setHeight((int)hauteur);
		textl07c10.setWidth((int)largeur);
		
		
		
		
		// ############################################################ ligne 8
		// colone 1
		textl08c01.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c01.setX(decalageX + X_grille + (0 * largeur));
		textl08c01.setTextSize(taille_texte);
		textl08c01.setHeight((int)hauteur);
		textl08c01.setWidth((int)largeur);
		// colone 2
		textl08c02.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c02.setX(decalageX + X_grille + (1 * largeur));
		textl08c02.setTextSize(taille_texte);
		textl08c02.setHeight((int)hauteur);
		textl08c02.setWidth((int)largeur);
		// colone 3
		textl08c03.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c03.setX(decalageX + X_grille + (2 * largeur));
		textl08c03.setTextSize(taille_texte);
		textl08c03.setHeight((int)hauteur);
		textl08c03.setWidth((int)largeur);
		// colone 4
		textl08c04.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c04.setX(decalageX + X_grille + (3 * largeur));
		textl08c04.setTextSize(taille_texte);
		textl08c04.setHeight((int)hauteur);
		textl08c04.setWidth((int)largeur);
		// colone 5
		textl08c05.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c05.setX(decalageX + X_grille + (4 * largeur));
		textl08c05.setTextSize(taille_texte);
		textl08c05.setHeight((int)hauteur);
		textl08c05.setWidth((int)largeur);
		// colone 6
		textl08c06.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c06.setX(decalageX + X_grille + (5 * largeur));
		textl08c06.setTextSize(taille_texte);
		textl08c06.setHeight((int)hauteur);
		textl08c06.setWidth((int)largeur);
		// colone 7
		textl08c07.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c07.setX(decalageX + X_grille + (6 * largeur));
		textl08c07.setTextSize(taille_texte);
		textl08c07.setHeight((int)hauteur);
		textl08c07.setWidth((int)largeur);
		// colone 8
		textl08c08.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c08.setX(decalageX + X_grille + (7 * largeur));
		textl08c08.setTextSize(taille_texte);
		textl08c08.setHeight((int)hauteur);
		textl08c08.setWidth((int)largeur);
		// colone 9
		textl08c09.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c09.setX(decalageX + X_grille + (8 * largeur));
		textl08c09.setTextSize(taille_texte);
		textl08c09.setHeight((int)hauteur);
		textl08c09.setWidth((int)largeur);
		// colone 10
		textl08c10.setY(decalageY + Y_grille + (7 * hauteur));
		textl08c10.setX(decalageX + X_grille + (9 * largeur));
		textl08c10.setTextSize(taille_texte);
		textl08c10.setHeight((int)hauteur);
		textl08c10.setWidth((int)largeur);
		
		
		
		
		// ############################################################ ligne 9
		// colone 1
		textl09c01.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c01.setX(decalageX + X_grille + (0 * largeur));
		textl09c01.setTextSize(taille_texte);
		textl09c01.setHeight((int)hauteur);
		textl09c01.setWidth((int)largeur);
		// colone 2
		textl09c02.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c02.setX(decalageX + X_grille + (1 * largeur));
		textl09c02.setTextSize(taille_texte);
		textl09c02.setHeight((int)hauteur);
		textl09c02.setWidth((int)largeur);
		// colone 3
		textl09c03.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c03.setX(decalageX + X_grille + (2 * largeur));
		textl09c03.setTextSize(taille_texte);
		textl09c03.setHeight((int)hauteur);
		textl09c03.setWidth((int)largeur);
		// colone 4
		textl09c04.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c04.setX(decalageX + X_grille + (3 * largeur));
		textl09c04.setTextSize(taille_texte);
		textl09c04.setHeight((int)hauteur);
		textl09c04.setWidth((int)largeur);
		// colone 5
		textl09c05.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c05.setX(decalageX + X_grille + (4 * largeur));
		textl09c05.setTextSize(taille_texte);
		textl09c05.setHeight((int)hauteur);
		textl09c05.setWidth((int)largeur);
		// colone 6
		textl09c06.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c06.setX(decalageX + X_grille + (5 * largeur));
		textl09c06.setTextSize(taille_texte);
		textl09c06.setHeight((int)hauteur);
		textl09c06.setWidth((int)largeur);
		// colone 7
		textl09c07.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c07.setX(decalageX + X_grille + (6 * largeur));
		textl09c07.setTextSize(taille_texte);
		textl09c07.setHeight((int)hauteur);
		textl09c07.setWidth((int)largeur);
		// colone 8
		textl09c08.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c08.setX(decalageX + X_grille + (7 * largeur));
		textl09c08.setTextSize(taille_texte);
		textl09c08.setHeight((int)hauteur);
		textl09c08.setWidth((int)largeur);
		// colone 9
		textl09c09.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c09.setX(decalageX + X_grille + (8 * largeur));
		textl09c09.setTextSize(taille_texte);
		textl09c09.setHeight((int)hauteur);
		textl09c09.setWidth((int)largeur);
		// colone 10
		textl09c10.setY(decalageY + Y_grille + (8 * hauteur));
		textl09c10.setX(decalageX + X_grille + (9 * largeur));
		textl09c10.setTextSize(taille_texte);
		textl09c10.setHeight((int)hauteur);
		textl09c10.setWidth((int)largeur);
		
				
				
				
		// ############################################################ ligne 10
		// colone 1
		textl10c01.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c01.setX(decalageX + X_grille + (0 * largeur));
		textl10c01.setTextSize(taille_texte);
		textl10c01.setHeight((int)hauteur);
		textl10c01.setWidth((int)largeur);
		// colone 2
		textl10c02.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c02.setX(decalageX + X_grille + (1 * largeur));
		textl10c02.setTextSize(taille_texte);
		textl10c02.setHeight((int)hauteur);
		textl10c02.setWidth((int)largeur);
		// colone 3
		textl10c03.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c03.setX(decalageX + X_grille + (2 * largeur));
		textl10c03.setTextSize(taille_texte);
		textl10c03.setHeight((int)hauteur);
		textl10c03.setWidth((int)largeur);
		// colone 4
		textl10c04.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c04.setX(decalageX + X_grille + (3 * largeur));
		textl10c04.setTextSize(taille_texte);
		textl10c04.setHeight((int)hauteur);
		textl10c04.setWidth((int)largeur);
		// colone 5
		textl10c05.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c05.setX(decalageX + X_grille + (4 * largeur));
		textl10c05.setTextSize(taille_texte);
		textl10c05.setHeight((int)hauteur);
		textl10c05.setWidth((int)largeur);
		// colone 6
		textl10c06.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c06.setX(decalageX + X_grille + (5 * largeur));
		textl10c06.setTextSize(taille_texte);
		textl10c06.setHeight((int)hauteur);
		textl10c06.setWidth((int)largeur);
		// colone 7
		textl10c07.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c07.setX(decalageX + X_grille + (6 * largeur));
		textl10c07.setTextSize(taille_texte);
		textl10c07.setHeight((int)hauteur);
		textl10c07.setWidth((int)largeur);
		// colone 8
		textl10c08.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c08.setX(decalageX + X_grille + (7 * largeur));
		textl10c08.setTextSize(taille_texte);
		textl10c08.setHeight((int)hauteur);
		textl10c08.setWidth((int)largeur);
		// colone 9
		textl10c09.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c09.setX(decalageX + X_grille + (8 * largeur));
		textl10c09.setTextSize(taille_texte);
		textl10c09.setHeight((int)hauteur);
		textl10c09.setWidth((int)largeur);
		// colone 10
		textl10c10.setY(decalageY + Y_grille + (9 * hauteur));
		textl10c10.setX(decalageX + X_grille + (9 * largeur));
		textl10c10.setTextSize(taille_texte);
		textl10c10.setHeight((int)hauteur);
		textl10c10.setWidth((int)largeur);
		
				
				
				
		// ############################################################ ligne 11
		// colone 1
		textl11c01.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c01.setX(decalageX + X_grille + (0 * largeur));
		textl11c01.setTextSize(taille_texte);
		textl11c01.setHeight((int)hauteur);
		textl11c01.setWidth((int)largeur);
		// colone 2
		textl11c02.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c02.setX(decalageX + X_grille + (1 * largeur));
		textl11c02.setTextSize(taille_texte);
		textl11c02.setHeight((int)hauteur);
		textl11c02.setWidth((int)largeur);
		// colone 3
		textl11c03.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c03.setX(decalageX + X_grille + (2 * largeur));
		textl11c03.setTextSize(taille_texte);
		textl11c03.setHeight((int)hauteur);
		textl11c03.setWidth((int)largeur);
		// colone 4
		textl11c04.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c04.setX(decalageX + X_grille + (3 * largeur));
		textl11c04.setTextSize(taille_texte);
		textl11c04.setHeight((int)hauteur);
		textl11c04.setWidth((int)largeur);
		// colone 5
		textl11c05.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c05.setX(decalageX + X_grille + (4 * largeur));
		textl11c05.setTextSize(taille_texte);
		textl11c05.setHeight((int)hauteur);
		textl11c05.setWidth((int)largeur);
		// colone 6
		textl11c06.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c06.setX(decalageX + X_grille + (5 * largeur));
		textl11c06.setTextSize(taille_texte);
		textl11c06.setHeight((int)hauteur);
		textl11c06.setWidth((int)largeur);
		// colone 7
		textl11c07.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c07.setX(decalageX + X_grille + (6 * largeur));
		textl11c07.setTextSize(taille_texte);
		textl11c07.setHeight((int)hauteur);
		textl11c07.setWidth((int)largeur);
		// colone 8
		textl11c08.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c08.setX(decalageX + X_grille + (7 * largeur));
		textl11c08.setTextSize(taille_texte);
		textl11c08.setHeight((int)hauteur);
		textl11c08.setWidth((int)largeur);
		// colone 9
		textl11c09.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c09.setX(decalageX + X_grille + (8 * largeur));
		textl11c09.setTextSize(taille_texte);
		textl11c09.setHeight((int)hauteur);
		textl11c09.setWidth((int)largeur);
		// colone 10
		textl11c10.setY(decalageY + Y_grille + (10 * hauteur));
		textl11c10.setX(decalageX + X_grille + (9 * largeur));
		textl11c10.setTextSize(taille_texte);
		textl11c10.setHeight((int)hauteur);
		textl11c10.setWidth((int)largeur);
		
				
				
				
		// ############################################################ ligne 12
		// colone 1
		textl12c01.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c01.setX(decalageX + X_grille + (0 * largeur));
		textl12c01.setTextSize(taille_texte);
		textl12c01.setHeight((int)hauteur);
		textl12c01.setWidth((int)largeur);
		// colone 2
		textl12c02.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c02.setX(decalageX + X_grille + (1 * largeur));
		textl12c02.setTextSize(taille_texte);
		textl12c02.setHeight((int)hauteur);
		textl12c02.setWidth((int)largeur);
		// colone 3
		textl12c03.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c03.setX(decalageX + X_grille + (2 * largeur));
		textl12c03.setTextSize(taille_texte);
		textl12c03.setHeight((int)hauteur);
		textl12c03.setWidth((int)largeur);
		// colone 4
		textl12c04.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c04.setX(decalageX + X_grille + (3 * largeur));
		textl12c04.setTextSize(taille_texte);
		textl12c04.setHeight((int)hauteur);
		textl12c04.setWidth((int)largeur);
		// colone 5
		textl12c05.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c05.setX(decalageX + X_grille + (4 * largeur));
		textl12c05.setTextSize(taille_texte);
		textl12c05.setHeight((int)hauteur);
		textl12c05.setWidth((int)largeur);
		// colone 6
		textl12c06.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c06.setX(decalageX + X_grille + (5 * largeur));
		textl12c06.setTextSize(taille_texte);
		textl12c06.setHeight((int)hauteur);
		textl12c06.setWidth((int)largeur);
		// colone 7
		textl12c07.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c07.setX(decalageX + X_grille + (6 * largeur));
		textl12c07.setTextSize(taille_texte);
		textl12c07.setHeight((int)hauteur);
		textl12c07.setWidth((int)largeur);
		// colone 8
		textl12c08.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c08.setX(decalageX + X_grille + (7 * largeur));
		textl12c08.setTextSize(taille_texte);
		textl12c08.setHeight((int)hauteur);
		textl12c08.setWidth((int)largeur);
		// colone 9
		textl12c09.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c09.setX(decalageX + X_grille + (8 * largeur));
		textl12c09.setTextSize(taille_texte);
		textl12c09.setHeight((int)hauteur);
		textl12c09.setWidth((int)largeur);
		// colone 10
		textl12c10.setY(decalageY + Y_grille + (11 * hauteur));
		textl12c10.setX(decalageX + X_grille + (9 * largeur));
		textl12c10.setTextSize(taille_texte);
		textl12c10.setHeight((int)hauteur);
		textl12c10.setWidth((int)largeur);
		
						
						
						
		// ############################################################ ligne 13
		// colone 1
		textl13c01.setY(decalageY + Y_grille + (12 * hauteur));
		// The last row sits 12 cell heights down, so its bottom edge meets the bottom of the image
		// at 13 cell heights.
		textl13c01.setX(decalageX + X_grille + (0 * largeur));
		textl13c01.setTextSize(taille_texte);
		textl13c01.setHeight((int)hauteur);
		textl13c01.setWidth((int)largeur);
		// colone 2
		textl13c02.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c02.setX(decalageX + X_grille + (1 * largeur));
		textl13c02.setTextSize(taille_texte);
		textl13c02.setHeight((int)hauteur);
		textl13c02.setWidth((int)largeur);
		// colone 3
		textl13c03.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c03.setX(decalageX + X_grille + (2 * largeur));
		textl13c03.setTextSize(taille_texte);
		textl13c03.setHeight((int)hauteur);
		textl13c03.setWidth((int)largeur);
		// colone 4
		textl13c04.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c04.setX(decalageX + X_grille + (3 * largeur));
		textl13c04.setTextSize(taille_texte);
		textl13c04.setHeight((int)hauteur);
		textl13c04.setWidth((int)largeur);
		// colone 5
		textl13c05.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c05.setX(decalageX + X_grille + (4 * largeur));
		textl13c05.setTextSize(taille_texte);
		textl13c05.setHeight((int)hauteur);
		textl13c05.setWidth((int)largeur);
		// colone 6
		textl13c06.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c06.setX(decalageX + X_grille + (5 * largeur));
		textl13c06.setTextSize(taille_texte);
		textl13c06.setHeight((int)hauteur);
		textl13c06.setWidth((int)largeur);
		// colone 7
		textl13c07.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c07.setX(decalageX + X_grille + (6 * largeur));
		textl13c07.setTextSize(taille_texte);
		textl13c07.setHeight((int)hauteur);
		textl13c07.setWidth((int)largeur);
		// colone 8
		textl13c08.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c08.setX(decalageX + X_grille + (7 * largeur));
		textl13c08.setTextSize(taille_texte);
		textl13c08.setHeight((int)hauteur);
		textl13c08.setWidth((int)largeur);
		// colone 9
		textl13c09.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c09.setX(decalageX + X_grille + (8 * largeur));
		textl13c09.setTextSize(taille_texte);
		textl13c09.setHeight((int)hauteur);
		textl13c09.setWidth((int)largeur);
		// colone 10
		textl13c10.setY(decalageY + Y_grille + (12 * hauteur));
		textl13c10.setX(decalageX + X_grille + (9 * largeur));
		textl13c10.setTextSize(taille_texte);
		textl13c10.setHeight((int)hauteur);
		textl13c10.setWidth((int)largeur);
		
		// boite de définition du haut
		textview_def_du_haut.setTextSize(taille_texte / 3 * 2);
		float ratio_largeur = (float)metrics.widthPixels/480;
		float largeur_boite = boite_definitions.getWidth()/(float)10*8;
		
		// positionnement du clavier à l'origine
		PositionnementClavierRepos();
		
		// récuperation de la grille en mémoire
		ChargementGrille();
	}

	/**
	 * The keyboard's resting state is simply hidden. Called during layout and by the hide key.
	 */
	private void PositionnementClavierRepos()
	{
		// cache le clavier
		HideClavier();
	}

	/**
	 * Builds table_grille from contenu_grille, paints black cells with a tab and empty cells with
	 * a space, then overlays the saved answers. The cell views must already exist, and the method
	 * must run only once, since it prepends a row to contenu_grille in place.
	 */
	private void ChargementGrille()
	{
		contenu_grille = "##########|" + contenu_grille;				// reajustement de contenu_grille pour l'analse des lettres (il manque la 1ere ligne (10 dieses))
		
		// definissons les cases 
		contenu_grille = contenu_grille.replace("|", "|#");
		// After the two replaces, every row is 10 characters: each of the 12 solution rows gains a
		// leading '#' for the header column, and the added first row is all '#'. The trailing '|'
		// also leaves a '#', so the string has 10 + 120 + 1 = 131 characters, of which the reads
		// below use the first 130.
		contenu_grille = contenu_grille.replace("|", "");

		// Read cursor into the flattened string. Cell (r, c) sits at index (r-1) x 10 + (c-1); for
		// example, (2, 1) is at 10.
		int point = 0;
			
		// ligne 1
		table_grille[1][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][10] = contenu_grille.charAt(point);
		// After row 1 the cursor is at 10, the first character contributed by the next row.
		point += 1;
		
		// ligne 2
		table_grille[2][1] = contenu_grille.charAt(point);
		// Row 2 starts at index 10 with the '#' added for its header cell.
		point += 1;
		table_grille[2][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 3
		table_grille[3][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 4
		table_grille[4][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 5
		table_grille[5][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 6
		table_grille[6][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 7
		table_grille[7][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 8
		table_grille[8][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 9
		table_grille[9][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 10
		table_grille[10][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 11
		table_grille[11][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 12
		table_grille[12][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][10] = contenu_grille.charAt(point);
		point += 1;
		
		// ligne 13
		table_grille[13][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][10] = contenu_grille.charAt(point);
		// After row 13 the cursor is at 130, so the trailing '#' at index 130 is never read.
		point += 1;
			
		// Initial paint. A tab marks a black cell, and every later blackness check compares
		// against it; a space is an empty playable cell. EcritureGrille refuses to overwrite a
		// tab, so black cells stay fixed after this loop.
		for (int point2=1; point2<11; point2++){
			for (int point1=1; point1<14; point1++){
				
				// Header cells in row 1 and column 1 are '#' too, so they also become tabs.
				if (table_grille[point1][point2] == '#'){
					EcritureGrille(point1, point2, "\t");
				}else{
					EcritureGrille(point1, point2, " ");
				}
			}
		}
		
		// lecture grille utilisateur
		String grille_memo = LectureGrilleUtilisateur();
		// LectureGrilleUtilisateur also reloads status_grille from the .ini file, which decides
		// whether the grid is blocked from editing.
		if (grille_memo !=""){
			// Undoes the save format: drops the row separators and turns '#' back into the tab
			// that black cells hold. A saved grid of 13 rows x (10 cells + '|') = 143 characters
			// becomes 130.
			grille_memo = grille_memo.replace("|", "");
			grille_memo = grille_memo.replace("#", "\t");
			
			// Any other length, meaning not exactly one character per cell, is rejected with an
			// error box. The blank grid painted above stays on screen.
			if (grille_memo.length()==130){
				int point_colone=1;
				int point_ligne=1;
				// Characters are consumed row by row, columns 1 to 10, the same order
				// EnregistrementGrilleUtilisateur writes them. Black cells keep their tab because
				// EcritureGrille skips them.
				for (int point_memo=0; point_memo<grille_memo.length(); point_memo++){
					EcritureGrille(point_ligne, point_colone, String.valueOf(grille_memo.charAt(point_memo)));
					point_colone = point_colone + 1;
					// After column 10, wrap to column 1 of the next row; index 10 lands on (2, 1).
					if (point_colone==11){
						point_ligne=point_ligne + 1;
						point_colone=1;
					}
				} 
				// All cell text goes back to black after the restore.
				for (int point1=1 ; point1<14 ; point1++) 
				{
					for (int point2=1 ; point2<11 ; point2++) 
					{
						SetCouleurCase(point1, point2, Color.BLACK);
					}
				}
				
			}else{
				// The save files are not changed here; the next keyboard tap saves the grid as
				// shown and overwrites them.
				MessageBox("Erreur ouverture données utilisateur.", "ERREUR");
			}
		}
	}

	/**
	 * Writes every expected letter into its playable cell and saves. Every cell then matches, so
	 * the save sets status_grille to "terminee", which blocks further edits. Does nothing on a
	 * finished grid.
	 */
	private void AffichageSolution() 
	{
		if (!(status_grille.contentEquals("terminee"))){			// affichage solution possible uniquement si la grille n'est pas terminée par l'utilisateur
			
			for (int point2=1; point2<11; point2++){
				for (int point1=1; point1<14; point1++){
					
					// Black cells are skipped; EcritureGrille would refuse them anyway because
					// they hold a tab.
					if (table_grille[point1][point2] != '#'){
						EcritureGrille(point1, point2, String.valueOf(table_grille[point1][point2]));
					}
				}
			}
			
			// This save finds all letters matching and records "terminee".
			EnregistrementGrilleUtilisateur();
		}
	}

	/**
	 * Blanks every cell whose letter differs from the solution, then saves. Black cells also
	 * compare unequal (a tab against '#'), and EcritureGrille's tab check is what leaves them
	 * unchanged.
	 */
	private void EffacerlesErreurs() {
		if (!(status_grille.contentEquals("terminee"))){			// effacer erreurs possible uniquement si la grille n'est pas terminée par l'utilisateur
			
			for (int point1=1; point1<14; point1++){
				for (int point2=1; point2<11; point2++){
					// Empty cells are never treated as errors here.
					if (!LectureGrille(point1, point2).contentEquals(" ")){
						if (!LectureGrille(point1, point2).contentEquals(String.valueOf(table_grille[point1][point2]))){
							// A space empties the cell, the same value the erase key writes.
							EcritureGrille(point1, point2, " ");
							
						}
					}
				}
			}
			
			// The status stays "encours" here: an unfinished grid still holds at least one blank
			// or just-cleared cell.
			EnregistrementGrilleUtilisateur();
		}
	}
	
	/**
	 * Serialises the 130 cell texts row by row, closes each row with '|' and turns tabs into '#',
	 * writes the result to <ref>.txt, then derives the status and writes it to <ref>.ini. Called
	 * after every keyboard tap, every error clearing and the solution reveal.
	 */
	private void EnregistrementGrilleUtilisateur() 
	{
		String lochose = "";
		
		for (int point1=1; point1<14; point1++){
			for (int point2=1; point2<11; point2++){
				String tmp = LectureGrille(point1, point2);
				lochose = lochose + tmp;
			}
			// Row terminator; a full grid yields 13 x 11 = 143 characters.
			lochose = lochose + "|";
		}
		
		lochose =  lochose.replace('\t', '#');			// remplacement tabulation par #
		
		// Both files are rewritten on every call, the answers before the status.
		EcritureFichier(ref_grille+".txt", lochose);
		
		// The grid counts as finished when the letters alone match. Stripping '|' and '#' from
		// both strings leaves only solution letters on one side and cell letters on the other, so
		// any blank space or wrong letter breaks equality. The stripping works whether or not
		// ChargementGrille has already rewritten contenu_grille.
		if(contenu_grille.replace("|", "").replace("#", "").contentEquals(lochose.replace("|", "").replace("#", ""))){
			status_grille="terminee";
		}else{
			status_grille="encours";
		}
		
		// The status file holds just this word, read back by LectureGrilleUtilisateur.
		EcritureFichier(ref_grille+".ini", status_grille);
	}

	/**
	 * Returns the saved answers and, as a side effect, reloads status_grille. Each comes back as
	 * "" when its file is missing or unreadable.
	 */
	private String LectureGrilleUtilisateur() 
	{
		String contenu_fichier = LectureFichier(ref_grille+".txt");
		// The status is reloaded even when the answers file is missing; an empty status counts as
		// unfinished.
		status_grille = LectureFichier(ref_grille+".ini");
		return contenu_fichier;
	}
	
	/**
	 * Fills the definition text for the last tapped header cell and sizes it across the grid. A
	 * tap on row 1, column c shows down entry c-1; a tap on column 1, row r shows across entry
	 * r-1. OnClickGrille calls it only for those header cells.
	 */
	private void GetDefinition() 
	{
		// Set here but overwritten by LectureParametrecConfig right after this call in
		// OnClickGrille, so the options file has the final say.
		affichage_boite_definition = true;
		
		String def_haut = "la definition du haut";
		
		// The text spans the grid width minus a fifteenth on each side. With integer division, a
		// 1000 px grid gives an X offset of 66 and a width of 1000 - 66 - 66 = 868 px.
		textview_def_du_haut.setX(grille.getX() + (grille.getWidth()/15));
		int largeur_txt = grille.getWidth() - (grille.getWidth() / 15) - (grille.getWidth() / 15);
		textview_def_du_haut.setWidth((largeur_txt));
		textview_def_du_haut.setHeight(boite_definitions.getHeight());
		
		// Row 1 header: a tap in column 5 shows "Verticalement 4" followed by the fourth down
		// entry.
		if ((derniere_ligne_cliquee==1) && (derniere_colone_cliquee!=1)){
			def_haut =  "Verticalement " + String.valueOf(derniere_colone_cliquee-1) + " :\n" + GetDefinitionVert(derniere_colone_cliquee-1); 
		}
		// Column 1 header: a tap in row 3 shows "Horizontalement 2" followed by the second across
		// entry.
		if ((derniere_ligne_cliquee!=1) && (derniere_colone_cliquee==1)){
			def_haut =  "Horizontalement " + String.valueOf(derniere_ligne_cliquee-1) + " :\n" + GetDefinitionHor(derniere_ligne_cliquee-1); 
		}
		
		// positionnement def du haut
		textview_def_du_haut.setY(boite_definitions.getY() + (boite_definitions.getHeight()/10));
		// The text sits a tenth of the box height below the box top, as set just above.
		textview_def_du_haut.setText(def_haut);
	}
	
	/**
	 * Returns the text of across entry num_ligne, taken between its "n :" prefix and the next
	 * "<br>". Valid for 1 to 12.
	 */
	private String GetDefinitionHor(int num_ligne) 
	{
		int index1 = 0;
		  
		// The first match from the start wins. The across entries precede the down ones, so "2 :"
		// finds across entry 2 before any down entry.
		index1 = definitions_grille.indexOf(num_ligne+" :", index1);
		index1 = index1 + String.valueOf(num_ligne).length();
		// Skips the number and " :". For "2 : Erode.<br>" the result is " Erode.", leading space
		// included.
		index1 = index1 + " :".length();
		
	    int index2 = definitions_grille.indexOf("<br>", index1);
	     
	    // index2 is the first "<br>" after the prefix, so the returned text stops just before it.
	    return definitions_grille.substring(index1, index2);
	}
	
	/**
	 * Same lookup restricted to the down entries, valid for 1 to 9. The search starts at the '#'
	 * separating the two lists, so "1 :" matches the entry right after '#' and not across entry 1.
	 */
	private String GetDefinitionVert(int num_colone) 
	{
		int index1 = 0;
		  
		// les définitions verticales commencent après le #
		index1 = definitions_grille.indexOf("#", index1);
		// Searching from the '#' index means a down number cannot match an across entry.
		index1 = definitions_grille.indexOf(num_colone+" :", index1);
		index1 = index1 + String.valueOf(num_colone).length();
		index1 = index1 + " :".length();
		
	    int index2 = definitions_grille.indexOf("<br>", index1);
	     
	    return definitions_grille.substring(index1, index2);
	}

	/**
	 * Converts a Y offset inside the grid image to a 1-based row. With height 1300 each row is 100
	 * px (integer division), and y = 250 gives 2 + 1 = row 3.
	 */
	private int GetLigne(float posY) 
	{
		int hauteurligne = grille.getHeight() / 13;
		int ret = (int)(posY/hauteurligne) + 1;
		return ret;
	}

	/**
	 * Same conversion for columns, using a tenth of the width: width 1000 and x = 999 give column
	 * 10.
	 */
	private int GetColone(float posX) 
	{
		int largeurcolone = grille.getWidth() / 10;
		int ret = (int)(posX/largeurcolone) + 1;
		return ret;
	}

	/**
	 * Keyboard rows are a quarter of its height. Height 200 and y = 120 give 120/50 + 1 = row 3,
	 * the Q-to-M row in GetCaracClavier.
	 */
	private int GetLigneClavier(float posY) 
	{
		int hauteurligne = claviervolant.getHeight() / 4;
		int ret = (int)(posY/hauteurligne) + 1;
		return ret;
	}

	/**
	 * Keyboard columns are a tenth of its width. Width 600 and x = 130 give 130/60 + 1 = column 3.
	 */
	private int GetColoneClavier(float posX) 
	{
		int largeurcolone = claviervolant.getWidth() / 10;
		int ret = (int)(posX/largeurcolone) + 1;
		return ret;
	}
	
	/**
	 * Moves the keyboard, the definitions box and the definition text just below the given grid
	 * row, then updates the indicator. Skipped when the row equals memo_position_clavier, so
	 * repeated taps on the same row leave everything in place.
	 */
	private void SetPositionClavierVolant(int ligne) 
	{
		// memo_position_clavier starts at 0, so the first tap on any grid row always positions the
		// keyboard.
		if ((ligne)!=memo_position_clavier){
			int nb_add = 1;
			// The target is one row below, capped at 13, so rows 12 and 13 both give 13.
			int result = ligne + nb_add;
			if (result>13){
				result = 13;
			}
			// GetPosLigne(n) is the middle of row n+1. With 100 px rows and grid top 100, a tap on
			// row 3 gives 4 and Y = 100 + 400 + 50 = 550.
			claviervolant.setY(GetPosLigne(result));
			// The box shares the keyboard's Y, so whichever one is shown appears in the same
			// place.
			boite_definitions.setY(claviervolant.getY());
			// Centres the definition text vertically on the first quarter of the keyboard's
			// height.
			textview_def_du_haut.setY(claviervolant.getY() + (claviervolant.getHeight()/4) - (textview_def_du_haut.getHeight()/2));
			// The requested row is stored, not the capped one, so vertical mode keeps counting
			// past 13 while the keyboard stays at the cap.
			memo_position_clavier = ligne;
			PositionementVoyantClavier();
		}
	}

	/**
	 * Moves the indicator over the mode key drawn on the keyboard: 37 %, 57 % or 95 % of the
	 * keyboard width for horizontal, letter and vertical. Y is a fifteenth of the height below the
	 * keyboard top. Any other mode value leaves the indicator where it is.
	 */
	private void PositionementVoyantClavier() 
	{
		// Integer arithmetic: a 600 px keyboard puts the horizontal indicator at X = 222.
		if (sens_deplacement_auto.contentEquals("horizontal")){
			float hauteur_voyant = claviervolant.getY() + (claviervolant.getHeight() / 15);
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(((claviervolant.getWidth() * 37) / 100));
		}
		
		if (sens_deplacement_auto.contentEquals("lettre")){
			float hauteur_voyant = claviervolant.getY() + (claviervolant.getHeight() / 15);
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(((claviervolant.getWidth() * 57) / 100));
		}
		
		if (sens_deplacement_auto.contentEquals("vertical")){
			float hauteur_voyant = claviervolant.getY() + (claviervolant.getHeight() / 15);
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(((claviervolant.getWidth() * 95) / 100));
		}
	}

	/**
	 * Returns the Y of the middle of row ligne+1 using an integer row height; ligne 0 gives the
	 * middle of row 1.
	 */
	private float GetPosLigne(int ligne) 
	{
		float pos = grille.getY() + ((grille.getHeight() / 13)*ligne);
		return pos + ((grille.getHeight() / 13)/2);
	}
	
	/**
	 * Handles one key. It decodes the key from the touch point, writes a letter or a blank into
	 * the target cell, advances the target by the current mode, and handles the hide and mode
	 * keys. It then saves, beeps, and congratulates when the save finds the grid complete. Once
	 * the grid is finished, every touch acts as the hide key.
	 */
	private void OnClickClavierVolant(View v, MotionEvent event) 
	{
		// Coordinates are relative to the keyboard view; both values are stored even when the grid
		// is finished.
		derniere_colone_clavier_cliquee = GetColoneClavier(event.getX());
		derniere_ligne_clavier_cliquee = GetLigneClavier(event.getY());

		String caractere_clavier;
		
		// On a finished grid any key becomes "fleche_bas", so nothing is written and the keyboard
		// hides.
		if (!(status_grille.contentEquals("terminee"))){
			caractere_clavier = GetCaracClavier(derniere_ligne_clavier_cliquee, derniere_colone_clavier_cliquee);
		}else{
			caractere_clavier = "fleche_bas";
		}
		
		// ajout lettre
		boolean ajout_lettre = true;
		// Only the 26 letters and "effacer" write to the grid. Mode keys, the hide key and empty
		// results (positions outside the 4 x 10 grid give "") skip the write.
		if (caractere_clavier.contentEquals("A")){
		}else if (caractere_clavier.contentEquals("B")){
		}else if (caractere_clavier.contentEquals("C")){
		}else if (caractere_clavier.contentEquals("D")){
		}else if (caractere_clavier.contentEquals("E")){
		}else if (caractere_clavier.contentEquals("F")){
		}else if (caractere_clavier.contentEquals("G")){
		}else if (caractere_clavier.contentEquals("H")){
		}else if (caractere_clavier.contentEquals("I")){
		}else if (caractere_clavier.contentEquals("J")){
		}else if (caractere_clavier.contentEquals("K")){
		}else if (caractere_clavier.contentEquals("L")){
		}else if (caractere_clavier.contentEquals("M")){
		}else if (caractere_clavier.contentEquals("N")){
		}else if (caractere_clavier.contentEquals("O")){
		}else if (caractere_clavier.contentEquals("P")){
		}else if (caractere_clavier.contentEquals("Q")){
		}else if (caractere_clavier.contentEquals("R")){
		}else if (caractere_clavier.contentEquals("S")){
		}else if (caractere_clavier.contentEquals("T")){
		}else if (caractere_clavier.contentEquals("U")){
		}else if (caractere_clavier.contentEquals("V")){
		}else if (caractere_clavier.contentEquals("W")){
		}else if (caractere_clavier.contentEquals("X")){
		}else if (caractere_clavier.contentEquals("Y")){
		}else if (caractere_clavier.contentEquals("Z")){
		}else if (caractere_clavier.contentEquals("effacer")){
		}else{
			// Every key not listed above lands here and writes nothing.
			ajout_lettre = false;
		}

		if (ajout_lettre){
			// The erase key writes a space, the empty-cell value.
			if (caractere_clavier.contentEquals("effacer")){
				caractere_clavier = " ";
			}
			
			// Black targets are not written. A black cell reached by auto-advance is still refused
			// by EcritureGrille's tab check.
			if (!(derniere_case_cliquee_est_noire)){
				EcritureGrille(derniere_ligne_cliquee, derniere_colone_cliquee, caractere_clavier);
			}
			
			// déplacement après ecriture grille
			if (sens_deplacement_auto.contentEquals("horizontal")){
				// Advances right. The column can reach 11, which matches no cell, so later letters
				// are dropped until the next grid tap.
				if (derniere_colone_cliquee<11){
					derniere_colone_cliquee ++;
				}
			}
			// Advances down. The row can reach 14, which matches no cell, with the same effect as
			// column 11.
			if (sens_deplacement_auto.contentEquals("vertical")){
				if (derniere_ligne_cliquee<14){
					derniere_ligne_cliquee ++;
				}
				// After a grid tap memo_position_clavier equals the tapped row, so the keyboard
				// and the cursor move down in step, one row per letter.
				SetPositionClavierVolant(memo_position_clavier + 1);
			}
		}
		
		// changement position clavier
		if (caractere_clavier.contentEquals("fleche_bas")){
			// Hide key: the keyboard stays hidden until the next tap on a playable cell shows it.
			PositionnementClavierRepos();
		}
		
		// changement définition position
		if (caractere_clavier.contentEquals("deplacement_horizontal")){
			// The mode keys change only the mode; the indicator is moved just below.
			sens_deplacement_auto = "horizontal";
		}
		
		// Vertical mode also moves the keyboard down with each letter (see above).
		if (caractere_clavier.contentEquals("deplacement_vertical")){
			sens_deplacement_auto = "vertical";
		}

		// The key named "lettre" turns auto-advance off.
		if (caractere_clavier.contentEquals("lettre")){
			sens_deplacement_auto = "lettre";
		}
		
		// changement des voyants clavier
		PositionementVoyantClavier();
		
		//memorisation de la grille
        EnregistrementGrilleUtilisateur();
        
        // The beep plays for every key. The save just above has already recomputed status_grille
        // for the check below.
        playSound(R.raw.bip);
        
        // Congratulates only on the tap that completes the grid. On later taps the status is
        // already "terminee", so the key was forced to "fleche_bas".
        if (status_grille.contentEquals("terminee")){
        	// A hide key on a just-completed grid is the one case that stays silent.
        	if (!caractere_clavier.contentEquals("fleche_bas")){
        		playSound(R.raw.bravo);
        		MessageBox("Félicitation vous avez remplit toute la grille." , "Bravo");
        	}
        }
	}

	/**
	 * Maps a 1-based key position to a key name for the keyboard image. Row 1 holds three mode
	 * zones (columns 1-4 horizontal, 5-6 letter, 7-10 vertical), and rows 2 to 4 hold the AZERTY
	 * letters, with hide on columns 1-2 and erase on 9-10 of row 4. Any other position returns "".
	 */
	private String GetCaracClavier(int ligne, int colone) 
	{
		String ret="";
		// Each mode zone is several keys wide, so a tap anywhere in it selects the mode.
		if (ligne==1){
			if (colone==1){
				ret = "deplacement_horizontal";
				//horizontal
			}else if (colone==2){
				ret = "deplacement_horizontal";
			}else if (colone==3){
				ret = "deplacement_horizontal";
			}else if (colone==4){
				ret = "deplacement_horizontal";
			}else if (colone==5){
				ret = "lettre";
				//lettre
			}else if (colone==6){
				ret = "lettre";
			}else if (colone==7){
				ret = "deplacement_vertical";
				//vertical
			}else if (colone==8){
				ret = "deplacement_vertical";
			}else if (colone==9){
				ret = "deplacement_vertical";
			}else if (colone==10){
				ret = "deplacement_vertical";
			}
		}
		
		// Top letter row, in AZERTY order.
		if (ligne==2){
			if (colone==1){
				ret = "A";
			}else if (colone==2){
				ret = "Z";
			}else if (colone==3){
				ret = "E";
			}else if (colone==4){
				ret = "R";
			}else if (colone==5){
				ret = "T";
			}else if (colone==6){
				ret = "Y";
			}else if (colone==7){
				ret = "U";
			}else if (colone==8){
				ret = "I";
			}else if (colone==9){
				ret = "O";
			}else if (colone==10){
				ret = "P";
			}
		}
		
		if (ligne==3){
			if (colone==1){
				ret = "Q";
			}else if (colone==2){
				ret = "S";
			}else if (colone==3){
				ret = "D";
			}else if (colone==4){
				ret = "F";
			}else if (colone==5){
				ret = "G";
			}else if (colone==6){
				ret = "H";
			}else if (colone==7){
				ret = "J";
			}else if (colone==8){
				ret = "K";
			}else if (colone==9){
				ret = "L";
			}else if (colone==10){
				ret = "M";
			}
		}
		
		// Bottom row: hide key, six letters, erase key.
		if (ligne==4){
			if (colone==1){
				ret = "fleche_bas";
			}else if (colone==2){
				ret = "fleche_bas";
			}else if (colone==3){
				ret = "W";
			}else if (colone==4){
				ret = "X";
			}else if (colone==5){
				ret = "C";
			}else if (colone==6){
				ret = "V";
			}else if (colone==7){
				ret = "B";
			}else if (colone==8){
				ret = "N";
			}else if (colone==9){
				ret = "effacer";
			}else if (colone==10){
				ret = "effacer";
			}
		}
		// Positions outside rows 1-4 or columns 1-10 reach here still "".
		return ret;
	}

	/**
	 * Returns the text of cell (ligne, colone): a tab for black, a space for empty, or a letter
	 * once ChargementGrille has run. Positions outside rows 1-13 and columns 1-10 return "", which
	 * no caller treats as black.
	 */
	private String LectureGrille(int ligne, int colone) 
	{
		// Stays "" unless a branch below matches.
		String ret = "";
		
		if (colone==1){
			if (ligne==1){
				ret = textl01c01.getText().toString();
				return ret;
			}else if (ligne==2){
				ret = textl02c01.getText().toString();
				return ret;
			}else if (ligne==3){
				ret = textl03c01.getText().toString();
				return ret;
			}else if (ligne==4){
				ret = textl04c01.getText().toString();
				return ret;
			}else if (ligne==5){
				ret = textl05c01.getText().toString();
				return ret;
			}else if (ligne==6){
				ret = textl06c01.getText().toString();
				return ret;
			}else if (ligne==7){
				ret = textl07c01.getText().toString();
				return ret;
			}else if (ligne==8){
				ret = textl08c01.getText().toString();
				return ret;
			}else if (ligne==9){
				ret = textl09c01.getText().toString();
				return ret;
			}else if (ligne==10){
				ret = textl10c01.getText().toString();
				return ret;
			}else if (ligne==11){
				ret = textl11c01.getText().toString();
				return ret;
			}else if (ligne==12){
				ret = textl12c01.getText().toString();
				return ret;
			}else if (ligne==13){
				ret = textl13c01.getText().toString();
				return ret;
			}
		}
		
		if (colone==2){
			if (ligne==1){
				ret = textl01c02.getText().toString();
				return ret;
			}else if (ligne==2){
				ret = textl02c02.getText().toString();
				return ret;
			}else if (ligne==3){
				ret = textl03c02.getText().toString();
				return ret;
			}else if (ligne==4){
				ret = textl04c02.getText().toString();
				return ret;
			}else if (ligne==5){
				ret = textl05c02.getText().toString();
				return ret;
			}else if (ligne==6){
				ret = textl06c02.getText().toString();
				return ret;
			}else if (ligne==7){
				ret = textl07c02.getText().toString();
				return ret;
			}else if (ligne==8){
				ret = textl08c02.getText().toString();
				return ret;
			}else if (ligne==9){
				ret = textl09c02.getText().toString();
				return ret;
			}else if (ligne==10){
				ret = textl10c02.getText().toString();
				return ret;
			}else if (ligne==11){
				ret = textl11c02.getText().toString();
				return ret;
			}else if (ligne==12){
				ret = textl12c02.getText().toString();
				return ret;
			}else if (ligne==13){
				ret = textl13c02.getText().toString();
				return ret;
			}
		}
		
		if (colone==3){
			if (ligne==1){
				ret = textl01c03.getText().toString();
				return ret;
			}else if (ligne==2){
				ret = textl02c03.getText().toString();
				return ret;
			}else if (ligne==3){
				ret = textl03c03.getText().toString();
				return ret;
			}else if (ligne==4){
				ret = textl04c03.getText().toString();
				return ret;
			}else if (ligne==5){
				ret = textl05c03.getText().toString();
				return ret;
			}else if (ligne==6){
				ret = textl06c03.getText().toString();
				return ret;
			}else if (ligne==7){
				ret = textl07c03.getText().toString();
				return ret;
			}else if (ligne==8){
				ret = textl08c03.getText().toString();
				return ret;
			}else if (ligne==9){
				ret = textl09c03.getText().toString();
				return ret;
			}else if (ligne==10){
				ret = textl10c03.getText().toString();
				return ret;
			}else if (ligne==11){
				ret = textl11c03.getText().toString();
				return ret;
			}else if (ligne==12){
				ret = textl12c03.getText().toString();
				return ret;
			}else if (ligne==13){
				ret = textl13c03.getText().toString();
				return ret;
			}
		}
		
		if (colone==4){
			if (ligne==1){
				ret = textl01c04.getText().toString();
				return ret;
			}else if (ligne==2){
				ret = textl02c04.getText().toString();
				return ret;
			}else if (ligne==3){
				ret = textl03c04.getText().toString();
				return ret;
			}else if (ligne==4){
				ret = textl04c04.getText().toString();
				return ret;
			}else if (ligne==5){
				ret = textl05c04.getText().toString();
				return ret;
			}else if (ligne==6){
				ret = textl06c04.getText().toString();
				return ret;
			}else if (ligne==7){
				ret = textl07c04.getText().toString();
				return ret;
			}else if (ligne==8){
				ret = textl08c04.getText().toString();
				return ret;
			}else if (ligne==9){
				ret = textl09c04.getText().toString();
				return ret;
			}else if (ligne==10){
				ret = textl10c04.getText().toString();
				return ret;
			}else if (ligne==11){
				ret = textl11c04.getText().toString();
				return ret;
			}else if (ligne==12){
				ret = textl12c04.getText().toString();
				return ret;
			}else if (ligne==13){
				ret = textl13c04.getText().toString();
				return ret;
			}
		}
		
		if (colone==5){
			if (ligne==1){
				ret = textl01c05.getText().toString();
				return ret;
			}else if (ligne==2){
				ret = textl02c05.getText().toString();
				return ret;
			}else if (ligne==3){
				ret = textl03c05.getText().toString();
				return ret;
			}else if (ligne==4){
				ret = textl04c05.getText().toString();
				return ret;
			}else if (ligne==5){
				ret = textl05c05.getText().toString();
				return ret;
			}else if (ligne==6){
				ret = textl06c05.getText().toString();
				return ret;
			}else if (ligne==7){
				ret = textl07c05.getText().toString();
				return ret;
			}else if (ligne==8){
				ret = textl08c05.getText().toString();
				return ret;
			}else if (ligne==9){
				ret = textl09c05.getText().toString();
				return ret;
			}else if (ligne==10){
				ret = textl10c05.getText().toString();
				return ret;
			}else if (ligne==11){
				ret = textl11c05.getText().toString();
				return ret;
			}else if (ligne==12){
				ret = textl12c05.getText().toString();
				return ret;
			}else if (ligne==13){
				ret = textl13c05.getText().toString();
				return ret;
			}
		}
		
		if (colone==6){
			if (ligne==1){
				ret = textl01c06.getText().toString();
				return ret;
			}else if (ligne==2){
				ret = textl02c06.getText().toString();
				return ret;
			}else if (ligne==3){
				ret = textl03c06.getText().toString();
				return ret;
			}else if (ligne==4){
				ret = textl04c06.getText().toString();
				return ret;
			}else if (ligne==5){
				ret = textl05c06.getText().toString();
				return ret;
			}else if (ligne==6){
				ret = textl06c06.getText().toString();
				return ret;
			}else if (ligne==7){
				ret = textl07c06.getText().toString();
				return ret;
			}else if (ligne==8){
				ret = textl08c06.getText().toString();
				return ret;
			}else if (ligne==9){
				ret = textl09c06.getText().toString();
				return ret;
			}else if (ligne==10){
				ret = textl10c06.getText().toString();
				return ret;
			}else if (ligne==11){
				ret = textl11c06.getText().toString();
				return ret;
			}else if (ligne==12){
				ret = textl12c06.getText().toString();
				return ret;
			}else if (ligne==13){
				ret = textl13c06.getText().toString();
				return ret;
			}
		}
		
		if (colone==7){
			if (ligne==1){
				ret = textl01c07.getText().toString();
				return ret;
			}else if (ligne==2){
				ret = textl02c07.getText().toString();
				return ret;
			}else if (ligne==3){
				ret = textl03c07.getText().toString();
				return ret;
			}else if (ligne==4){
				ret = textl04c07.getText().toString();
				return ret;
			}else if (ligne==5){
				ret = textl05c07.getText().toString();
				return ret;
			}else if (ligne==6){
				ret = textl06c07.getText().toString();
				return ret;
			}else if (ligne==7){
				ret = textl07c07.getText().toString();
				return ret;
			}else if (ligne==8){
				ret = textl08c07.getText().toString();
				return ret;
			}else if (ligne==9){
				ret = textl09c07.getText().toString();
				return ret;
			}else if (ligne==10){
				ret = textl10c07.getText().toString();
				return ret;
			}else if (ligne==11){
				ret = textl11c07.getText().toString();
				return ret;
			}else if (ligne==12){
				ret = textl12c07.getText().toString();
				return ret;
			}else if (ligne==13){
				ret = textl13c07.getText().toString();
				return ret;
			}
		}
		
		if (colone==8){
			if (ligne==1){
				ret = textl01c08.getText().toString();
				return ret;
			}else if (ligne==2){
				ret = textl02c08.getText().toString();
				return ret;
			}else if (ligne==3){
				ret = textl03c08.getText().toString();
				return ret;
			}else if (ligne==4){
				ret = textl04c08.getText().toString();
				return ret;
			}else if (ligne==5){
				ret = textl05c08.getText().toString();
				return ret;
			}else if (ligne==6){
				ret = textl06c08.getText().toString();
				return ret;
			}else if (ligne==7){
				ret = textl07c08.getText().toString();
				return ret;
			}else if (ligne==8){
				ret = textl08c08.getText().toString();
				return ret;
			}else if (ligne==9){
				ret = textl09c08.getText().toString();
				return ret;
			}else if (ligne==10){
				ret = textl10c08.getText().toString();
				return ret;
			}else if (ligne==11){
				ret = textl11c08.getText().toString();
				return ret;
			}else if (ligne==12){
				ret = textl12c08.getText().toString();
				return ret;
			}else if (ligne==13){
				ret = textl13c08.getText().toString();
				return ret;
			}
		}
		
		if (colone==9){
			if (ligne==1){
				ret = textl01c09.getText().toString();
				return ret;
			}else if (ligne==2){
				ret = textl02c09.getText().toString();
				return ret;
			}else if (ligne==3){
				ret = textl03c09.getText().toString();
				return ret;
			}else if (ligne==4){
				ret = textl04c09.getText().toString();
				return ret;
			}else if (ligne==5){
				ret = textl05c09.getText().toString();
				return ret;
			}else if (ligne==6){
				ret = textl06c09.getText().toString();
				return ret;
			}else if (ligne==7){
				ret = textl07c09.getText().toString();
				return ret;
			}else if (ligne==8){
				ret = textl08c09.getText().toString();
				return ret;
			}else if (ligne==9){
				ret = textl09c09.getText().toString();
				return ret;
			}else if (ligne==10){
				ret = textl10c09.getText().toString();
				return ret;
			}else if (ligne==11){
				ret = textl11c09.getText().toString();
				return ret;
			}else if (ligne==12){
				ret = textl12c09.getText().toString();
				return ret;
			}else if (ligne==13){
				ret = textl13c09.getText().toString();
				return ret;
			}
		}
		
		// The column 10 branch assigns without returning early; the result still comes from the
		// final return.
		if (colone==10){
			if (ligne==1){
				ret = textl01c10.getText().toString();
			}else if (ligne==2){
				ret = textl02c10.getText().toString();
			}else if (ligne==3){
				ret = textl03c10.getText().toString();
			}else if (ligne==4){
				ret = textl04c10.getText().toString();
			}else if (ligne==5){
				ret = textl05c10.getText().toString();
			}else if (ligne==6){
				ret = textl06c10.getText().toString();
			}else if (ligne==7){
				ret = textl07c10.getText().toString();
			}else if (ligne==8){
				ret = textl08c10.getText().toString();
			}else if (ligne==9){
				ret = textl09c10.getText().toString();
			}else if (ligne==10){
				ret = textl10c10.getText().toString();
			}else if (ligne==11){
				ret = textl11c10.getText().toString();
			}else if (ligne==12){
				ret = textl12c10.getText().toString();
			}else if (ligne==13){
				ret = textl13c10.getText().toString();
			}
		}
		// Reached by column 10 and by out-of-range positions.
		return ret;
	}

	/**
	 * Sets the text of cell (ligne, colone) unless the cell currently holds a tab, so black cells
	 * cannot change once painted. Out-of-range positions write nothing. With error marking on, the
	 * whole grid is recoloured after the write.
	 */
	private void EcritureGrille(int ligne, int colone, String lettre) 
	{
		// les cases noires (tabulation) ne sont jamais modifiées
		if (!LectureGrille(ligne, colone).contentEquals("\t")){
			// Each column block tests every row; at most one branch matches a given pair.
			if (colone==1){
				if (ligne==1){
					textl01c01.setText(lettre);
				}
				if (ligne==2){
					textl02c01.setText(lettre);
				}
				if (ligne==3){
					textl03c01.setText(lettre);
				}
				if (ligne==4){
					textl04c01.setText(lettre);
				}
				if (ligne==5){
					textl05c01.setText(lettre);
				}
				if (ligne==6){
					textl06c01.setText(lettre);
				}
				if (ligne==7){
					textl07c01.setText(lettre);
				}
				if (ligne==8){
					textl08c01.setText(lettre);
				}
				if (ligne==9){
					textl09c01.setText(lettre);
				}
				if (ligne==10){
					textl10c01.setText(lettre);
				}
				if (ligne==11){
					textl11c01.setText(lettre);
				}
				if (ligne==12){
					textl12c01.setText(lettre);
				}
				if (ligne==13){
					textl13c01.setText(lettre);
				}
			}
			
			if (colone==2){
				if (ligne==1){
					textl01c02.setText(lettre);
				}
				if (ligne==2){
					textl02c02.setText(lettre);
				}
				if (ligne==3){
					textl03c02.setText(lettre);
				}
				if (ligne==4){
					textl04c02.setText(lettre);
				}
				if (ligne==5){
					textl05c02.setText(lettre);
				}
				if (ligne==6){
					textl06c02.setText(lettre);
				}
				if (ligne==7){
					textl07c02.setText(lettre);
				}
				if (ligne==8){
					textl08c02.setText(lettre);
				}
				if (ligne==9){
					textl09c02.setText(lettre);
				}
				if (ligne==10){
					textl10c02.setText(lettre);
				}
				if (ligne==11){
					textl11c02.setText(lettre);
				}
				if (ligne==12){
					textl12c02.setText(lettre);
				}
				if (ligne==13){
					textl13c02.setText(lettre);
				}
			}
			
			if (colone==3){
				if (ligne==1){
					textl01c03.setText(lettre);
				}
				if (ligne==2){
					textl02c03.setText(lettre);
				}
				if (ligne==3){
					textl03c03.setText(lettre);
				}
				if (ligne==4){
					textl04c03.setText(lettre);
				}
				if (ligne==5){
					textl05c03.setText(lettre);
				}
				if (ligne==6){
					textl06c03.setText(lettre);
				}
				if (ligne==7){
					textl07c03.setText(lettre);
				}
				if (ligne==8){
					textl08c03.setText(lettre);
				}
				if (ligne==9){
					textl09c03.setText(lettre);
				}
				if (ligne==10){
					textl10c03.setText(lettre);
				}
				if (ligne==11){
					textl11c03.setText(lettre);
				}
				if (ligne==12){
					textl12c03.setText(lettre);
				}
				if (ligne==13){
					textl13c03.setText(lettre);
				}
			}
			
			if (colone==4){
				if (ligne==1){
					textl01c04.setText(lettre);
				}
				if (ligne==2){
					textl02c04.setText(lettre);
				}
				if (ligne==3){
					textl03c04.setText(lettre);
				}
				if (ligne==4){
					textl04c04.setText(lettre);
				}
				if (ligne==5){
					textl05c04.setText(lettre);
				}
				if (ligne==6){
					textl06c04.setText(lettre);
				}
				if (ligne==7){
					textl07c04.setText(lettre);
				}
				if (ligne==8){
					textl08c04.setText(lettre);
				}
				if (ligne==9){
					textl09c04.setText(lettre);
				}
				if (ligne==10){
					textl10c04.setText(lettre);
				}
				if (ligne==11){
					textl11c04.setText(lettre);
				}
				if (ligne==12){
					textl12c04.setText(lettre);
				}
				if (ligne==13){
					textl13c04.setText(lettre);
				}
			}
			
			if (colone==5){
				if (ligne==1){
					textl01c05.setText(lettre);
				}
				if (ligne==2){
					textl02c05.setText(lettre);
				}
				if (ligne==3){
					textl03c05.setText(lettre);
				}
				if (ligne==4){
					textl04c05.setText(lettre);
				}
				if (ligne==5){
					textl05c05.setText(lettre);
				}
				if (ligne==6){
					textl06c05.setText(lettre);
				}
				if (ligne==7){
					textl07c05.setText(lettre);
				}
				if (ligne==8){
					textl08c05.setText(lettre);
				}
				if (ligne==9){
					textl09c05.setText(lettre);
				}
				if (ligne==10){
					textl10c05.setText(lettre);
				}
				if (ligne==11){
					textl11c05.setText(lettre);
				}
				if (ligne==12){
					textl12c05.setText(lettre);
				}
				if (ligne==13){
					textl13c05.setText(lettre);
				}
			}
			
			if (colone==6){
				if (ligne==1){
					textl01c06.setText(lettre);
				}
				if (ligne==2){
					textl02c06.setText(lettre);
				}
				if (ligne==3){
					textl03c06.setText(lettre);
				}
				if (ligne==4){
					textl04c06.setText(lettre);
				}
				if (ligne==5){
					textl05c06.setText(lettre);
				}
				if (ligne==6){
					textl06c06.setText(lettre);
				}
				if (ligne==7){
					textl07c06.setText(lettre);
				}
				if (ligne==8){
					textl08c06.setText(lettre);
				}
				if (ligne==9){
					textl09c06.setText(lettre);
				}
				if (ligne==10){
					textl10c06.setText(lettre);
				}
				if (ligne==11){
					textl11c06.setText(lettre);
				}
				if (ligne==12){
					textl12c06.setText(lettre);
				}
				if (ligne==13){
					textl13c06.setText(lettre);
				}
			}
			
			if (colone==7){
				if (ligne==1){
					textl01c07.setText(lettre);
				}
				if (ligne==2){
					textl02c07.setText(lettre);
				}
				if (ligne==3){
					textl03c07.setText(lettre);
				}
				if (ligne==4){
					textl04c07.setText(lettre);
				}
				if (ligne==5){
					textl05c07.setText(lettre);
				}
				if (ligne==6){
					textl06c07.setText(lettre);
				}
				if (ligne==7){
					textl07c07.setText(lettre);
				}
				if (ligne==8){
					textl08c07.setText(lettre);
				}
				if (ligne==9){
					textl09c07.setText(lettre);
				}
				if (ligne==10){
					textl10c07.setText(lettre);
				}
				if (ligne==11){
					textl11c07.setText(lettre);
				}
				if (ligne==12){
					textl12c07.setText(lettre);
				}
				if (ligne==13){
					textl13c07.setText(lettre);
				}
			}
			
			if (colone==8){
				if (ligne==1){
					textl01c08.setText(lettre);
				}
				if (ligne==2){
					textl02c08.setText(lettre);
				}
				if (ligne==3){
					textl03c08.setText(lettre);
				}
				if (ligne==4){
					textl04c08.setText(lettre);
				}
				if (ligne==5){
					textl05c08.setText(lettre);
				}
				if (ligne==6){
					textl06c08.setText(lettre);
				}
				if (ligne==7){
					textl07c08.setText(lettre);
				}
				if (ligne==8){
					textl08c08.setText(lettre);
				}
				if (ligne==9){
					textl09c08.setText(lettre);
				}
				if (ligne==10){
					textl10c08.setText(lettre);
				}
				if (ligne==11){
					textl11c08.setText(lettre);
				}
				if (ligne==12){
					textl12c08.setText(lettre);
				}
				if (ligne==13){
					textl13c08.setText(lettre);
				}
			}
			
			if (colone==9){
				if (ligne==1){
					textl01c09.setText(lettre);
				}
				if (ligne==2){
					textl02c09.setText(lettre);
				}
				if (ligne==3){
					textl03c09.setText(lettre);
				}
				if (ligne==4){
					textl04c09.setText(lettre);
				}
				if (ligne==5){
					textl05c09.setText(lettre);
				}
				if (ligne==6){
					textl06c09.setText(lettre);
				}
				if (ligne==7){
					textl07c09.setText(lettre);
				}
				if (ligne==8){
					textl08c09.setText(lettre);
				}
				if (ligne==9){
					textl09c09.setText(lettre);
				}
				if (ligne==10){
					textl10c09.setText(lettre);
				}
				if (ligne==11){
					textl11c09.setText(lettre);
				}
				if (ligne==12){
					textl12c09.setText(lettre);
				}
				if (ligne==13){
					textl13c09.setText(lettre);
				}
			}
			
			if (colone==10){
				if (ligne==1){
					textl01c10.setText(lettre);
				}
				if (ligne==2){
					textl02c10.setText(lettre);
				}
				if (ligne==3){
					textl03c10.setText(lettre);
				}
				if (ligne==4){
					textl04c10.setText(lettre);
				}
				if (ligne==5){
					textl05c10.setText(lettre);
				}
				if (ligne==6){
					textl06c10.setText(lettre);
				}
				if (ligne==7){
					textl07c10.setText(lettre);
				}
				if (ligne==8){
					textl08c10.setText(lettre);
				}
				if (ligne==9){
					textl09c10.setText(lettre);
				}
				if (ligne==10){
					textl10c10.setText(lettre);
				}
				if (ligne==11){
					textl11c10.setText(lettre);
				}
				if (ligne==12){
					textl12c10.setText(lettre);
				}
				if (ligne==13){
					textl13c10.setText(lettre);
				}
			}
			
			// Recolouring runs after every accepted write, so MarquerCasesFausses walks all 130
			// cells each time while marking is on.
			if (marquer_case_fausses==true){
				MarquerCasesFausses();
			}
		
		}
	}

	/**
	 * Hides the keyboard and its indicator together, only when they are shown.
	 */
	private void HideClavier() 
	{
		// The flag check avoids redundant visibility calls; it relies on only these two methods
		// changing the keyboard's visibility.
		if (clavier_visible==true){
			claviervolant.setVisibility(View.INVISIBLE);
			voyant_clavier.setVisibility(View.INVISIBLE);
			clavier_visible=false;
		}
	}
	
	/**
	 * Shows the keyboard and its indicator together, only when they are hidden.
	 */
	private void ShowClavier() 
	{
		// Flips the flag so that the next HideClavier acts.
		if (clavier_visible==false){
			claviervolant.setVisibility(View.VISIBLE);
			voyant_clavier.setVisibility(View.VISIBLE);
			clavier_visible=true;
		}
	}

	/**
	 * Hides the box and its text together, only when the flag says they are shown.
	 */
	private void HideBoiteDefinitions() 
	{
		if (boite_definitions_visible==true){
			boite_definitions.setVisibility(View.INVISIBLE);
			textview_def_du_haut.setVisibility(View.INVISIBLE);
			boite_definitions_visible=false;
		}
	}
	
	/**
	 * Shows the box and its text together, only when the flag says they are hidden.
	 */
	private void ShowBoiteDefinitions() 
	{
		if (boite_definitions_visible==false){
			boite_definitions.setVisibility(View.VISIBLE);
			textview_def_du_haut.setVisibility(View.VISIBLE);
			boite_definitions_visible=true;
		}
	}
	
	/**
	 * The first press does the same start-up as InitialisationGrille; later presses open the Plus
	 * activity.
	 */
	private void OnButton5()
	{
		// The new label reflects the button's second role, which applies from the next press on.
		if (grille_initialisee==false){
			
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee=true;
			grille.setVisibility(View.VISIBLE);
			
			// MiseEnPage has already reloaded status_grille, so a finished grid is announced
			// straight away.
			if (status_grille.contentEquals("terminee")){
    			MessageBox("Cette grille est terminée.", "Grille pleine");
        	}
			
		}else{
			
			// Opens the Plus activity on top of this one.
			Intent intent = new Intent (this, Plus.class);
		    startActivity(intent);
			
		}
	}

	/**
	 * Any click on the box hides it until the next header tap.
	 */
	private void OnClickBoiteDefinitions() 
	{
		HideBoiteDefinitions();
	}
	
	/**
	 * Handles a finger lift on the grid. It makes sure the grid is laid out, records the tapped
	 * cell, moves the keyboard under its row and resets the mode to letter. Header taps hide the
	 * keyboard and show the definition box when enabled; taps on playable cells hide the box and
	 * show the keyboard. Other black cells leave visibility unchanged.
	 */
	private void OnClickGrille(View v, MotionEvent event) 
	{
		// A tap before the timer fires lays the grid out here; the timer's later
		// InitialisationGrille then does nothing.
		if (grille_initialisee==false){
			MiseEnPage();
			grille_initialisee=true;
		}
		
		// recuperation case cliquée
		derniere_colone_cliquee =  GetColone(event.getX());
		// Coordinates are relative to the grid image, matching GetLigne and GetColone.
		derniere_ligne_cliquee = GetLigne(event.getY());
		
		// Reset first, then recomputed from the cell text below.
		derniere_case_cliquee_est_noire = false;							// non
		
		// placement clavier volant
		SetPositionClavierVolant(GetLigne(event.getY()));
		
		// set sens deplacement par défaut
		sens_deplacement_auto="lettre";
		// The indicator follows the reset mode and the new keyboard position.
		PositionementVoyantClavier();
		
		// la case cliquée est-elle noire
    	if (LectureGrille(derniere_ligne_cliquee, derniere_colone_cliquee).contentEquals("\t")){
    		// A tab means black. Header cells are black too, which keeps the keyboard hidden for
    		// them below.
    		derniere_case_cliquee_est_noire=true;
    	}else{
    		derniere_case_cliquee_est_noire=false;
    	}
    		
		// affichage boite à définitions
		if (((derniere_ligne_cliquee==1) && (derniere_colone_cliquee!=1)) || ((derniere_colone_cliquee==1) && (derniere_ligne_cliquee!=1))){
			// Hides the keyboard first, fills the text, then lets the options file decide whether
			// the box appears.
			HideClavier();
			GetDefinition();
			// Must follow GetDefinition, which sets affichage_boite_definition true; this reload
			// restores the file's setting.
			LectureParametrecConfig();
			// With definitions disabled, the text is still computed but the box stays hidden.
			if (affichage_boite_definition) ShowBoiteDefinitions(); else HideBoiteDefinitions();
		}
		
		// Playable cell: the keyboard replaces the definitions box.
		if (derniere_case_cliquee_est_noire==false){
			HideBoiteDefinitions();
			ShowClavier();
		}
	}
	
	/**
	 * Sets the text colour of one cell; positions outside the grid are ignored.
	 */
	private void SetCouleurCase(int ligne, int colone, int couleur) 
	{
		// Same hand-written (row, column) dispatch as EcritureGrille, without the tab check.
		if (colone==1){
			if (ligne==1){
				textl01c01.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c01.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c01.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c01.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c01.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c01.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c01.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c01.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c01.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c01.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c01.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c01.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c01.setTextColor(couleur);
			}
		}
		
		if (colone==2){
			if (ligne==1){
				textl01c02.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c02.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c02.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c02.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c02.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c02.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c02.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c02.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c02.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c02.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c02.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c02.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c02.setTextColor(couleur);
			}
		}
		
		if (colone==3){
			if (ligne==1){
				textl01c03.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c03.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c03.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c03.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c03.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c03.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c03.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c03.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c03.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c03.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c03.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c03.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c03.setTextColor(couleur);
			}
		}
		
		if (colone==4){
			if (ligne==1){
				textl01c04.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c04.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c04.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c04.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c04.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c04.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c04.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c04.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c04.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c04.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c04.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c04.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c04.setTextColor(couleur);
			}
		}
		
		if (colone==5){
			if (ligne==1){
				textl01c05.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c05.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c05.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c05.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c05.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c05.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c05.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c05.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c05.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c05.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c05.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c05.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c05.setTextColor(couleur);
			}
		}
		
		if (colone==6){
			if (ligne==1){
				textl01c06.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c06.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c06.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c06.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c06.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c06.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c06.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c06.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c06.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c06.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c06.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c06.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c06.setTextColor(couleur);
			}
		}
		
		if (colone==7){
			if (ligne==1){
				textl01c07.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c07.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c07.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c07.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c07.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c07.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c07.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c07.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c07.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c07.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c07.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c07.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c07.setTextColor(couleur);
			}
		}
		
		if (colone==8){
			if (ligne==1){
				textl01c08.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c08.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c08.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c08.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c08.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c08.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c08.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c08.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c08.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c08.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c08.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c08.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c08.setTextColor(couleur);
			}
		}
		
		if (colone==9){
			if (ligne==1){
				textl01c09.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c09.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c09.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c09.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c09.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c09.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c09.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c09.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c09.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c09.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c09.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c09.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c09.setTextColor(couleur);
			}
		}
		
		if (colone==10){
			if (ligne==1){
				textl01c10.setTextColor(couleur);
			}
			if (ligne==2){
				textl02c10.setTextColor(couleur);
			}
			if (ligne==3){
				textl03c10.setTextColor(couleur);
			}
			if (ligne==4){
				textl04c10.setTextColor(couleur);
			}
			if (ligne==5){
				textl05c10.setTextColor(couleur);
			}
			if (ligne==6){
				textl06c10.setTextColor(couleur);
			}
			if (ligne==7){
				textl07c10.setTextColor(couleur);
			}
			if (ligne==8){
				textl08c10.setTextColor(couleur);
			}
			if (ligne==9){
				textl09c10.setTextColor(couleur);
			}
			if (ligne==10){
				textl10c10.setTextColor(couleur);
			}
			if (ligne==11){
				textl11c10.setTextColor(couleur);
			}
			if (ligne==12){
				textl12c10.setTextColor(couleur);
			}
			if (ligne==13){
				textl13c10.setTextColor(couleur);
			}
		}
	}
	
	/**
	 * Colours every wrong letter red and every other cell black; blank cells do not count as
	 * wrong. Skipped on a finished grid.
	 */
	private void MarquerCasesFausses() 
	{
		// A finished grid keeps whatever colours it had.
		if (!(status_grille.contentEquals("terminee"))){
			
			for (int point1=1; point1<14; point1++){
				for (int point2=1; point2<11; point2++){
					// Empty cells stay black.
					if (LectureGrille(point1, point2).contentEquals(" ")){
						SetCouleurCase(point1, point2, Color.BLACK);
					}else if (!LectureGrille(point1, point2).contentEquals(String.valueOf(table_grille[point1][point2]))){
						// A letter different from table_grille's entry is wrong.
						SetCouleurCase(point1, point2, Color.RED);
					}else{
						SetCouleurCase(point1, point2, Color.BLACK);
					}
				}
			}
		}
	}
	
	/**
	 * Returns every cell to black, except on a finished grid.
	 */
	private void NePlusMarquerCasesFausses()
	{
		// Same finished-grid check as MarquerCasesFausses, so a finished grid keeps its colours
		// either way.
		if (!(status_grille.contentEquals("terminee"))){
			
			for (int point1=1; point1<14; point1++){
				for (int point2=1; point2<11; point2++){
					SetCouleurCase(point1, point2, Color.BLACK);
				}
			}
		}
	}
	
	/**
	 * Writes monText to the named file in the app-private directory "ToutMesFichiers", replacing
	 * any previous content. Errors are printed and swallowed, so callers get no signal when a save
	 * fails.
	 */
	private void EcritureFichier(String nomFichier, String monText)
	{
		BufferedWriter ecrivain = null;
		 
		try 
		{
			// getDir creates the directory when needed; LectureFichier makes the same call and so
			// finds the files again.
			File dir = this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);            
			File newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier);
 
			// createNewFile returns false for an existing file; the stream opened next writes in
			// either case.
			newfile.createNewFile();                
			// A FileOutputStream without append truncates, so each save replaces the whole file.
			ecrivain = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile)));            
			ecrivain.write(monText);
		} 
		catch (Exception e) 
		{
			// A failure is only printed; the grid on screen is unaffected.
			e.printStackTrace();
		} 
		finally 
		{
			// fermeture du flux dans un block finally
			if (ecrivain != null) 
			{
				try 
				{
					// Closing flushes the buffered text; without it the file could stay empty.
					ecrivain.close(); // on ferme le flux d'ecriture
				} 
				catch (IOException ioe2) 
				{
					ioe2.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Reads the named file from the same directory and returns all its lines joined without
	 * separators. A missing or unreadable file yields "" after its exception is printed.
	 */
	private String LectureFichier(String nomFichier)
	{
		// Uses the same directory as EcritureFichier.
		File dir = this.getDir("ToutMesFichiers", Context.MODE_PRIVATE);            
		File newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier);

		String monText = "";
	    BufferedReader lecteur = null;
	    StringBuffer buffer;
	 
	    try {
	    	
	        lecteur = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));         
	        buffer = new StringBuffer();
	        String line;
	        
	        // readLine strips line breaks, so a multi-line file comes back as one string with no
	        // separators.
	        while ((line = lecteur.readLine()) != null) 
	        {
	            buffer.append(line);
	        }
	        // Only reached when reading succeeds; otherwise monText keeps its "".
	        monText = String.valueOf(buffer);
	 
	    } 
	    catch (Exception e) 
	    {      
	        // A missing file lands here too, so a first run prints a trace and returns "".
	        e.printStackTrace();
	    } 
	    finally 
	    {
	        // fermeture du flux dans un block finally
	       if (lecteur != null) 
	       {
	            try 
	            {
	            	lecteur.close(); // on ferme le flux de lecture
	            } 
	            catch (IOException ioe2) 
	            {
	                ioe2.printStackTrace();
	            }
	       }
	    }
	    return monText;
	}
	
	/**
	 * Reloads <volume>.ini and sets the two option flags from the presence of "definition=1;" and
	 * "sons=1;". An empty or missing file turns both off.
	 */
	private void LectureParametrecConfig() 
	{
		// Overwrites the default string, so the defaults never apply once this has run.
		string_de_configuration = LectureFichier(num_volume+".ini");
		
		// Substring match, so the order of the settings and any other text in the file do not
		// matter.
		if (string_de_configuration.contains("definition=1;")==true){
			affichage_boite_definition = true;
		}else{
			affichage_boite_definition = false;
		}
		
		// Same substring test for sound.
		if (string_de_configuration.contains("sons=1;")==true){
			sons = true;
		}else{
			sons = false;
		}

	}
	
	/**
	 * Plays a raw resource once when sounds are enabled. It re-reads the options first, so changes
	 * made in Options apply at once.
	 */
	private void playSound(int fichier) 				// play l'effet sonnore
	{
		// Refreshes the sons flag from the file on every call.
		LectureParametrecConfig();
		if (sons==true){
			// Stopping and releasing the previous player first keeps a single player alive and
			// cuts off a sound still playing.
			if (mPlayer!=null){
				mPlayer.stop();
				mPlayer.release();
			}
			// The new player is kept in mPlayer so that the next call or onDestroy can release it.
			mPlayer = MediaPlayer.create(this, fichier);
			mPlayer.start(); 
		}
	}
	
	/**
	 * Schedules OnTimer on a new Timer's background thread: once after time_initial ms when
	 * time_repet is 0, otherwise every time_repet ms. Each call replaces myTimer, so onDestroy
	 * cancels only the latest timer.
	 */
	public void StartTimer(long time_initial, long time_repet){
		myTimer = new Timer();
		
		// 0 selects the one-shot form; onCreate uses it with 3000 ms.
		if (time_repet == 0){
			myTimer.schedule(new TimerTask() 
			{
				@Override
				public void run() 
				{
					OnTimer();
				}
			}, time_initial);
		}else{
			myTimer.schedule(new TimerTask() 
			{
				@Override
				public void run() 
				{
					OnTimer();
				}
			}, time_initial, time_repet );
		}
	}
	
	private void OnTimer() 
	{		
		// Runs on the timer thread, so it only posts; InitialisationGrille then runs on the main
		// thread, where views may be changed.
		handler1.post(new Runnable() 
		{
			public void run() 
			{
				InitialisationGrille();
			}
		});
	}

	/**
	 * Starts the grid once: relabels the button, plays the opening sound, lays out and loads the
	 * grid, marks it initialised, shows the grid image, and warns if the loaded status is
	 * finished. Does nothing when a tap or the button already did this.
	 */
	private void InitialisationGrille() 
	{
		// A tap or the button may have set the flag before the three seconds passed.
		if (grille_initialisee==false){
			
			bouton5.setText("Obtenir plus de grilles");
			playSound(R.raw.ouvrir);
			MiseEnPage();
			grille_initialisee=true;
			grille.setVisibility(View.VISIBLE);
			
			// status_grille was reloaded by MiseEnPage just above, so this reflects the saved
			// status.
			if (status_grille.contentEquals("terminee")){
    			MessageBox("Cette grille est terminée.", "Grille pleine");
        	}
			
		}
	}
}

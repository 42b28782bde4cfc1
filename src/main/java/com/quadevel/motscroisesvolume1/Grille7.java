/*
 * Runs one 13-by-10 crossword screen. A solution string and a clue string are held as fields, and
 * the grid is drawn as 130 TextViews laid over a grid image; a keyboard image writes letters into
 * the cell that was last tapped. Three seconds after creation, or on the first button press or
 * grid tap if sooner, MiseEnPage sizes the cells and calls ChargementGrille. ChargementGrille
 * builds table_grille from the solution, blanks every cell and restores saved progress. Each key
 * press saves the grid and a status string to app-private files, and the grid counts as finished
 * once its letters match the solution. Row 1 and column 1 are header cells: tapping one shows a
 * clue instead of the keyboard.
 */
package com.quadevel.motscroisesvolume1;

import android.annotation.SuppressLint;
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
import android.view.View.OnTouchListener;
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
 * The cell TextViews are the only store of the player's letters: LectureGrille and EcritureGrille
 * read and write their text, and table_grille holds the solution to compare against. A black cell
 * is a cell whose text is a tab. Everything runs on the UI thread except the Timer task, which
 * hands its work back to the UI thread through handler1.
 */
@SuppressLint("NewApi")
public class Grille7 extends Activity 
{
	/**
	 * Combined with num_grille into ref_grille, which names this grid's save files. On its own it
	 * names the options file "<num_volume>.ini" read by LectureParametrecConfig.
	 */
	String num_volume = "12054";
	String num_grille = "7";
	/**
	 * Solution: 12 rows of 9 characters, each ended by '|', with '#' for black cells.
	 * ChargementGrille prepends a row of ten '#' and a leading '#' on every row, giving 13 rows by
	 * 10 columns. The added header row and column are where clue taps land.
	 */
	String contenu_grille = "S#C#BLANC|PERDUE#EH|LUES#SOIR|E#P####GI|NOE####ES|DUS#####T|I######CI|DUSSE#MUA|##KA#COIN|CRI#SENTE|DO#HALTE#|#CREVASSE|"; 
	/**
	 * Clue text. Horizontal clues come first, numbered 1 to 12, and vertical clues follow after
	 * the first '#', numbered 1 to 9. Each entry has the form "n : text<br>". GetDefinitionHor and
	 * GetDefinitionVert cut an entry out by searching for "n :" and the next "<br>".
	 */
	String definitions_grille = "1 : Un des acteurs principaux du film.<br>2 : La troupe d'amis en randonnée l'est complètement. Interjection.<br>3 : Déchiffrées. Tombe laissant Jean-Claude entièrement seul.<br>4 : Soldat.<br>5 : Personnage biblique. En matière de.<br>6 : Dettes.<br>7 : Unité d'activité nucléaire.<br>8 : Nom du personnage  interprété par Michel Blanc. Changea.<br>9 : Energie vitale pour l'Egypte ancienne. Petite pièce de bois.<br>10 : Hurlement. Chemin.<br>11 : Note. Au refuge elle sera un peu épuisante.<br>12 : Les personnages n'y sont pas tombés.<br>#1 : Groupe d'artistes à l'origine du film. Support informatique.<br>2 : Commune de france. Conjonction de coordination. Pierre.<br>3 : Spécialités culinaires de Gigi. Fin du titre.<br>4 : Ancienne voiture. Possessif. Gaz. <br>5 : Absorbé. En cas de panne.<br>6 : Article. Pronom démonstratif.<br>7 : Servent de cadre à l'action.<br>8 : Partout présente dans le film. Mijotées.<br>9 : Prénom de l'esthéticienne.<br>";
	/**
	 * Evaluates to "12054_7". EnregistrementGrilleUtilisateur and LectureGrilleUtilisateur use it
	 * to name the ".txt" letter file and the ".ini" status file.
	 */
	String ref_grille = num_volume+"_"+num_grille;
	/**
	 * Holds this default only until LectureParametrecConfig runs in onCreate. From then on it
	 * holds the contents of the options file, or "" if that file cannot be read.
	 */
	String string_de_configuration = "definition=1;sons=1;";	
	/**
	 * Either "terminee" or "encours" once a save has happened, or whatever the status file held at
	 * load time ("" if the file is missing). "terminee" blocks editing, error marking, error
	 * clearing and showing the solution.
	 */
	String status_grille = "";
	/**
	 * sons is refreshed from the options file before each sound. marquer_case_fausses is toggled
	 * from the menu; while it is true, every EcritureGrille recolours the whole grid.
	 */
	boolean sons = true,marquer_case_fausses=false;
	/**
	 * Sized 14 by 11 so that rows 1..13 and columns 1..10 can be used directly; index 0 in each
	 * dimension is never written. Row 1 and column 1 hold '#'.
	 */
	char table_grille[][] = new char[13+1][10+1];
	private MediaPlayer mPlayer = null;
	ImageView grille;
	Button bouton5;
	/**
	 * One TextView per cell, named textlRRcCC, where RR is the row (1..13) and CC the column
	 * (1..10). LectureGrille, EcritureGrille and SetCouleurCase map (ligne, colone) to these
	 * fields through if-chains. Any coordinate outside the range matches no field.
	 */
	TextView textl01c01, textl02c01, textl03c01, textl04c01, textl05c01, textl06c01, textl07c01, textl08c01, textl09c01, textl10c01, textl11c01, textl12c01, textl13c01;
	TextView textl01c02, textl02c02, textl03c02, textl04c02, textl05c02, textl06c02, textl07c02, textl08c02, textl09c02, textl10c02, textl11c02, textl12c02, textl13c02;
	TextView textl01c03, textl02c03, textl03c03, textl04c03, textl05c03, textl06c03, textl07c03, textl08c03, textl09c03, textl10c03, textl11c03, textl12c03, textl13c03;
	TextView textl01c04, textl02c04, textl03c04, textl04c04, textl05c04, textl06c04, textl07c04, textl08c04, textl09c04, textl10c04, textl11c04, textl12c04, textl13c04;
	TextView textl01c05, textl02c05, textl03c05, textl04c05, textl05c05, textl06c05, textl07c05, textl08c05, textl09c05, textl10c05, textl11c05, textl12c05, textl13c05;
	TextView textl01c06, textl02c06, textl03c06, textl04c06, textl05c06, textl06c06, textl07c06, textl08c06, textl09c06, textl10c06, textl11c06, textl12c06, textl13c06;
	TextView textl01c07, textl02c07, textl03c07, textl04c07, textl05c07, textl06c07, textl07c07, textl08c07, textl09c07, textl10c07, textl11c07, textl12c07, textl13c07;
	TextView textl01c08, textl02c08, textl03c08, textl04c08, textl05c08, textl06c08, textl07c08, textl08c08, textl09c08, textl10c08, textl11c08, textl12c08, textl13c08;
	TextView textl01c09, textl02c09, textl03c09, textl04c09, textl05c09, textl06c09, textl07c09, textl08c09, textl09c09, textl10c09, textl11c09, textl12c09, textl13c09;
	TextView textl01c10, textl02c10, textl03c10, textl04c10, textl05c10, textl06c10, textl07c10, textl08c10, textl09c10, textl10c10, textl11c10, textl12c10, textl13c10;
	ImageView claviervolant;
	ImageView voyant_clavier;
	/**
	 * derniere_ligne_cliquee and derniere_colone_cliquee are the 1-based cell that receives the
	 * next key, and they are advanced by the horizontal and vertical modes. memo_position_clavier
	 * is the grid row the keyboard was last placed under. It starts at 0, so the first tap always
	 * repositions the keyboard.
	 */
	int derniere_colone_cliquee, derniere_ligne_cliquee,memo_position_clavier;
	/**
	 * clavier_visible and boite_definitions_visible are meant to mirror the real visibility of
	 * their views. The Show and Hide methods test these flags before they touch the view.
	 * grille_initialisee makes sure MiseEnPage and the grid load run through the one-time start
	 * path only once.
	 */
	boolean derniere_case_cliquee_est_noire, grille_initialisee=false,clavier_visible=false,affichage_boite_definition=false,boite_definitions_visible=false;
	int derniere_colone_clavier_cliquee, derniere_ligne_clavier_cliquee;
	/**
	 * One of "lettre" (stay on the cell), "horizontal" (move one column right after each letter)
	 * or "vertical" (move one row down). It is set by the keyboard's top row and reset to "lettre"
	 * on each grid tap.
	 */
	String sens_deplacement_auto;
	ImageView boite_definitions;
	TextView textview_def_du_haut;
	DisplayMetrics metrics;
	ImageView test;

	/**
	 * Saves the grid row by row. Each row has 10 cell texts followed by '|', and black-cell tabs
	 * become '#'. A fully solved row 2 is saved as "#S#C#BLANC|", and the header row as
	 * "##########|". The status file is then written as "terminee" or "encours".
	 */
	private void EnregistrementGrilleUtilisateur() 
	{
		int i,j;
		String ligne="",tmp;
		
		// The header row and column are included, so the saved text is always 13 rows of 10 cells.
		// ChargementGrille relies on that when it checks for a length of 130.
		for(i=1;i<13+1;i++)
		{
			for(j=1;j<10+1;j++)
			{
				tmp = LectureGrille(i, j);
				ligne += tmp;
			}
			ligne += "|";
		}
		
		// Tabs are swapped for '#' so the file uses the same black-cell marker as contenu_grille.
		// ChargementGrille reverses this when it loads.
		ligne = ligne.replace('\t', '#');
		
		EcritureFichier(ref_grille+".txt",ligne);

		// Removing '|' and '#' from both sides leaves only the letter cells in reading order, for
		// example "SCBLANCPERDUEEH...". A blank cell keeps its " " and so breaks the match, which
		// means the grid is "terminee" only when every letter cell holds the right letter.
		if(contenu_grille.replace("|", "").replace("#", "").contentEquals(ligne.replace("|", "").replace("#", "")))
			status_grille = "terminee";
		else
			status_grille = "encours";
		
		// The status is rewritten on every save, so erasing a letter after a full grid would set
		// it back to "encours". Once the grid is terminee, though, the keyboard no longer writes
		// anything.
		EcritureFichier(ref_grille+".ini",status_grille);
	}

	/**
	 * Returns the saved letter text ("" if the file cannot be read, since LectureFichier swallows
	 * errors). As a side effect it loads status_grille from the status file.
	 */
	private String LectureGrilleUtilisateur() 
	{
		String contenu_fichier;
		
		contenu_fichier = LectureFichier(ref_grille+".txt");
		
		// Read before any save happens, so a grid finished in an earlier session opens as
		// "terminee". InitialisationGrille and OnButton5 check this right after loading.
		status_grille = LectureFichier(ref_grille+".ini");
		
		return(contenu_fichier);
	}

	/**
	 * Re-reads the options file on each call, so a change made in the Options screen takes effect
	 * at the next sound or header tap without restarting this screen. A missing file gives "",
	 * which turns both clues and sounds off.
	 */
	private void LectureParametrecConfig() {
		string_de_configuration = LectureFichier(num_volume+".ini");
		
		// Plain substring tests: the flag is on only if the exact text "definition=1;" appears
		// anywhere in the file.
		if(string_de_configuration.contains("definition=1;"))
			affichage_boite_definition=true;
		else
			affichage_boite_definition=false;
		
		if(string_de_configuration.contains("sons=1;"))
			sons=true;
		else
			sons=false;
	}

	/**
	 * Binds the views, reads the options, colours the cells black and installs the touch and click
	 * handlers. Layout itself is deferred: MiseEnPage needs measured view sizes, which are not
	 * available yet. A 3000 ms one-shot timer runs the start path instead, unless the button or a
	 * grid tap does so first.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grille7);		
			

		grille=(ImageView) this.findViewById(R.id.imageView1);
		boite_definitions=(ImageView) this.findViewById(R.id.imageView5);
		textview_def_du_haut=(TextView) this.findViewById(R.id.textViewDef1);
		metrics = new DisplayMetrics();
		
		// Fills metrics with the display values; MiseEnPage later uses scaledDensity from it to
		// turn pixel sizes into text sizes.
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Loaded here so affichage_boite_definition and sons have values before the first tap or
		// sound.
		LectureParametrecConfig();
		
		claviervolant=(ImageView) this.findViewById(R.id.imageView2);
		voyant_clavier=(ImageView) this.findViewById(R.id.imageView3);
        bouton5=(Button)this.findViewById(R.id.button5);
		
		// Every cell TextView must be bound here. LectureGrille, EcritureGrille and SetCouleurCase
		// use these fields without null checks.
		textl01c01=(TextView) this.findViewById(R.id.textViewL01C01);
		textl02c01=(TextView) this.findViewById(R.id.textViewL02C01);
		textl03c01=(TextView) this.findViewById(R.id.textViewL03C01);
		textl04c01=(TextView) this.findViewById(R.id.textViewL04C01);
		textl05c01=(TextView) this.findViewById(R.id.textViewL05C01);
		textl06c01=(TextView) this.findViewById(R.id.textViewL06C01);
		textl07c01=(TextView) this.findViewById(R.id.textViewL07C01);
		textl08c01=(TextView) this.findViewById(R.id.textViewL08C01);
		textl09c01=(TextView) this.findViewById(R.id.textViewL09C01);
		textl10c01=(TextView) this.findViewById(R.id.textViewL10C01);
		textl11c01=(TextView) this.findViewById(R.id.textViewL11C01);
		textl12c01=(TextView) this.findViewById(R.id.textViewL12C01);
		textl13c01=(TextView) this.findViewById(R.id.textViewL13C01);
		textl01c02=(TextView) this.findViewById(R.id.textViewL01C02);
		textl02c02=(TextView) this.findViewById(R.id.textViewL02C02);
		textl03c02=(TextView) this.findViewById(R.id.textViewL03C02);
		textl04c02=(TextView) this.findViewById(R.id.textViewL04C02);
		textl05c02=(TextView) this.findViewById(R.id.textViewL05C02);
		textl06c02=(TextView) this.findViewById(R.id.textViewL06C02);
		textl07c02=(TextView) this.findViewById(R.id.textViewL07C02);
		textl08c02=(TextView) this.findViewById(R.id.textViewL08C02);
		textl09c02=(TextView) this.findViewById(R.id.textViewL09C02);
		textl10c02=(TextView) this.findViewById(R.id.textViewL10C02);
		textl11c02=(TextView) this.findViewById(R.id.textViewL11C02);
		textl12c02=(TextView) this.findViewById(R.id.textViewL12C02);
		textl13c02=(TextView) this.findViewById(R.id.textViewL13C02);
		textl01c03=(TextView) this.findViewById(R.id.textViewL01C03);
		textl02c03=(TextView) this.findViewById(R.id.textViewL02C03);
		textl03c03=(TextView) this.findViewById(R.id.textViewL03C03);
		textl04c03=(TextView) this.findViewById(R.id.textViewL04C03);
		textl05c03=(TextView) this.findViewById(R.id.textViewL05C03);
		textl06c03=(TextView) this.findViewById(R.id.textViewL06C03);
		textl07c03=(TextView) this.findViewById(R.id.textViewL07C03);
		textl08c03=(TextView) this.findViewById(R.id.textViewL08C03);
		textl09c03=(TextView) this.findViewById(R.id.textViewL09C03);
		textl10c03=(TextView) this.findViewById(R.id.textViewL10C03);
		textl11c03=(TextView) this.findViewById(R.id.textViewL11C03);
		textl12c03=(TextView) this.findViewById(R.id.textViewL12C03);
		textl13c03=(TextView) this.findViewById(R.id.textViewL13C03);
		textl01c04=(TextView) this.findViewById(R.id.textViewL01C04);
		textl02c04=(TextView) this.findViewById(R.id.textViewL02C04);
		textl03c04=(TextView) this.findViewById(R.id.textViewL03C04);
		textl04c04=(TextView) this.findViewById(R.id.textViewL04C04);
		textl05c04=(TextView) this.findViewById(R.id.textViewL05C04);
		textl06c04=(TextView) this.findViewById(R.id.textViewL06C04);
		textl07c04=(TextView) this.findViewById(R.id.textViewL07C04);
		textl08c04=(TextView) this.findViewById(R.id.textViewL08C04);
		textl09c04=(TextView) this.findViewById(R.id.textViewL09C04);
		textl10c04=(TextView) this.findViewById(R.id.textViewL10C04);
		textl11c04=(TextView) this.findViewById(R.id.textViewL11C04);
		textl12c04=(TextView) this.findViewById(R.id.textViewL12C04);
		textl13c04=(TextView) this.findViewById(R.id.textViewL13C04);
		textl01c05=(TextView) this.findViewById(R.id.textViewL01C05);
		textl02c05=(TextView) this.findViewById(R.id.textViewL02C05);
		textl03c05=(TextView) this.findViewById(R.id.textViewL03C05);
		textl04c05=(TextView) this.findViewById(R.id.textViewL04C05);
		textl05c05=(TextView) this.findViewById(R.id.textViewL05C05);
		textl06c05=(TextView) this.findViewById(R.id.textViewL06C05);
		textl07c05=(TextView) this.findViewById(R.id.textViewL07C05);
		textl08c05=(TextView) this.findViewById(R.id.textViewL08C05);
		textl09c05=(TextView) this.findViewById(R.id.textViewL09C05);
		textl10c05=(TextView) this.findViewById(R.id.textViewL10C05);
		textl11c05=(TextView) this.findViewById(R.id.textViewL11C05);
		textl12c05=(TextView) this.findViewById(R.id.textViewL12C05);
		textl13c05=(TextView) this.findViewById(R.id.textViewL13C05);
		textl01c06=(TextView) this.findViewById(R.id.textViewL01C06);
		textl02c06=(TextView) this.findViewById(R.id.textViewL02C06);
		textl03c06=(TextView) this.findViewById(R.id.textViewL03C06);
		textl04c06=(TextView) this.findViewById(R.id.textViewL04C06);
		textl05c06=(TextView) this.findViewById(R.id.textViewL05C06);
		textl06c06=(TextView) this.findViewById(R.id.textViewL06C06);
		textl07c06=(TextView) this.findViewById(R.id.textViewL07C06);
		textl08c06=(TextView) this.findViewById(R.id.textViewL08C06);
		textl09c06=(TextView) this.findViewById(R.id.textViewL09C06);
		textl10c06=(TextView) this.findViewById(R.id.textViewL10C06);
		textl11c06=(TextView) this.findViewById(R.id.textViewL11C06);
		textl12c06=(TextView) this.findViewById(R.id.textViewL12C06);
		textl13c06=(TextView) this.findViewById(R.id.textViewL13C06);
		textl01c07=(TextView) this.findViewById(R.id.textViewL01C07);
		textl02c07=(TextView) this.findViewById(R.id.textViewL02C07);
		textl03c07=(TextView) this.findViewById(R.id.textViewL03C07);
		textl04c07=(TextView) this.findViewById(R.id.textViewL04C07);
		textl05c07=(TextView) this.findViewById(R.id.textViewL05C07);
		textl06c07=(TextView) this.findViewById(R.id.textViewL06C07);
		textl07c07=(TextView) this.findViewById(R.id.textViewL07C07);
		textl08c07=(TextView) this.findViewById(R.id.textViewL08C07);
		textl09c07=(TextView) this.findViewById(R.id.textViewL09C07);
		textl10c07=(TextView) this.findViewById(R.id.textViewL10C07);
		textl11c07=(TextView) this.findViewById(R.id.textViewL11C07);
		textl12c07=(TextView) this.findViewById(R.id.textViewL12C07);
		textl13c07=(TextView) this.findViewById(R.id.textViewL13C07);
		textl01c08=(TextView) this.findViewById(R.id.textViewL01C08);
		textl02c08=(TextView) this.findViewById(R.id.textViewL02C08);
		textl03c08=(TextView) this.findViewById(R.id.textViewL03C08);
		textl04c08=(TextView) this.findViewById(R.id.textViewL04C08);
		textl05c08=(TextView) this.findViewById(R.id.textViewL05C08);
		textl06c08=(TextView) this.findViewById(R.id.textViewL06C08);
		textl07c08=(TextView) this.findViewById(R.id.textViewL07C08);
		textl08c08=(TextView) this.findViewById(R.id.textViewL08C08);
		textl09c08=(TextView) this.findViewById(R.id.textViewL09C08);
		textl10c08=(TextView) this.findViewById(R.id.textViewL10C08);
		textl11c08=(TextView) this.findViewById(R.id.textViewL11C08);
		textl12c08=(TextView) this.findViewById(R.id.textViewL12C08);
		textl13c08=(TextView) this.findViewById(R.id.textViewL13C08);
		textl01c09=(TextView) this.findViewById(R.id.textViewL01C09);
		textl02c09=(TextView) this.findViewById(R.id.textViewL02C09);
		textl03c09=(TextView) this.findViewById(R.id.textViewL03C09);
		textl04c09=(TextView) this.findViewById(R.id.textViewL04C09);
		textl05c09=(TextView) this.findViewById(R.id.textViewL05C09);
		textl06c09=(TextView) this.findViewById(R.id.textViewL06C09);
		textl07c09=(TextView) this.findViewById(R.id.textViewL07C09);
		textl08c09=(TextView) this.findViewById(R.id.textViewL08C09);
		textl09c09=(TextView) this.findViewById(R.id.textViewL09C09);
		textl10c09=(TextView) this.findViewById(R.id.textViewL10C09);
		textl11c09=(TextView) this.findViewById(R.id.textViewL11C09);
		textl12c09=(TextView) this.findViewById(R.id.textViewL12C09);
		textl13c09=(TextView) this.findViewById(R.id.textViewL13C09);
		textl01c10=(TextView) this.findViewById(R.id.textViewL01C10);
		textl02c10=(TextView) this.findViewById(R.id.textViewL02C10);
		textl03c10=(TextView) this.findViewById(R.id.textViewL03C10);
		textl04c10=(TextView) this.findViewById(R.id.textViewL04C10);
		textl05c10=(TextView) this.findViewById(R.id.textViewL05C10);
		textl06c10=(TextView) this.findViewById(R.id.textViewL06C10);
		textl07c10=(TextView) this.findViewById(R.id.textViewL07C10);
		textl08c10=(TextView) this.findViewById(R.id.textViewL08C10);
		textl09c10=(TextView) this.findViewById(R.id.textViewL09C10);
		textl10c10=(TextView) this.findViewById(R.id.textViewL10C10);
		textl11c10=(TextView) this.findViewById(R.id.textViewL11C10);
		textl12c10=(TextView) this.findViewById(R.id.textViewL12C10);
		textl13c10=(TextView) this.findViewById(R.id.textViewL13C10);
        
        // Sets every cell's text colour to black so the grid starts with no error marking,
        // whatever the layout defines.
        int i,j;
		for(i=1;i<13+1;i++)
		{
			for(j=1;j<10+1;j++)
			{
				SetCouleurCase(i, j, Color.BLACK);
			}
		}
        
		// "lettre" mode: a typed letter stays in the tapped cell until the player taps another
		// one.
		sens_deplacement_auto = "lettre";
        
        boite_definitions.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				OnClickBoiteDefinitions();
			}});
        
        bouton5.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				OnButton5();
			}});
        
        // The grid reacts only to ACTION_UP, so a tap is handled once, on release, at the release
        // position. It returns true for DOWN and MOVE as well, so that the view keeps receiving
        // the gesture up to its UP event.
        grille.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Compares the raw getAction value, which includes pointer-index bits, so a
				// secondary-finger UP does not match ACTION_UP here.
				int eventaction = event.getAction(); 
				 
				switch (eventaction ) 
				{ 
					case MotionEvent.ACTION_DOWN:
						break; 
					case MotionEvent.ACTION_MOVE:
						break; 
					case MotionEvent.ACTION_UP:
						OnClickGrille(v, event);
						break; 
				}
				  
				return true; 
			}
		});
        
        // Same release-only pattern as the grid. Coordinates come from the keyboard view itself,
        // which is what GetLigneClavier and GetColoneClavier expect.
        claviervolant.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int eventaction = event.getAction(); 
				 
				switch (eventaction ) 
				{ 
					case MotionEvent.ACTION_DOWN:
						break; 
					case MotionEvent.ACTION_MOVE:
						break; 
					case MotionEvent.ACTION_UP:
						OnClickClavierVolant(v, event);
						break; 
				}
				  
				return true; 
			}
		});
        
		// Always true at this point in a fresh instance. The timer's task is posted to the UI
		// thread and calls InitialisationGrille, which does nothing if the button or a grid tap
		// has already initialised the grid.
		if(grille_initialisee == false)
			StartTimer(3000,0);

	}
	
	
	/**
	 * Cancels the pending start timer and removes anything already posted to handler1, so
	 * InitialisationGrille cannot run against a destroyed activity. It also stops and frees the
	 * last sound player.
	 */
	@SuppressLint("NewApi")
	@Override
    protected void onDestroy() { 
            super.onDestroy(); 
            if (myTimer != null)
                    myTimer.cancel();
            // Passing null removes every pending callback and message on handler1, including an
            // OnTimer runnable posted just before cancel took effect.
            handler1.removeCallbacksAndMessages(null);
            if (mPlayer != null) 
            { 
                    mPlayer.stop(); 
                    mPlayer.release(); 
            }
    } 

    /**
     * Forwards only. Nothing is saved here, because progress is written on each key press and by
     * the solution and clear-errors actions.
     */
    @SuppressLint("NewApi")
	@Override 
    protected void onPause() { 
            super.onPause(); 
             
    } 

    @SuppressLint("NewApi")
	@Override 
    protected void onRestart() { 
            super.onRestart(); 
             
    } 
	
    @SuppressLint("NewApi")
	@Override 
    protected void onResume() { 
            super.onResume(); 
             
    } 

    @SuppressLint("NewApi")
	@Override 
    protected void onStart() { 
            super.onStart(); 
             
    } 

    @SuppressLint("NewApi")
	@Override 
    protected void onStop() { 
            super.onStop(); 
             
    } 
    
    @SuppressLint("NewApi")
	@Override 
    protected void onPostCreate(Bundle savedInstanceState) { 
            super.onPostCreate(savedInstanceState); 
    } 

    /**
     * Inflates the shared grid menu. The titles of the error-marking item are changed later in
     * onOptionsItemSelected.
     */
    @Override 
    public boolean onCreateOptionsMenu(Menu menu) { 
            getMenuInflater().inflate(R.menu.menu_grilles, menu); 
            return true; 
    } 

/**
 * Dispatches menu items. The actions that change the grid require grille_initialisee, because
 * table_grille and the cell texts are filled only after ChargementGrille has run. Navigation items
 * open the other screens whatever the state. Unknown items go to the superclass.
 */
@Override 
public boolean onOptionsItemSelected(MenuItem item) { 
        boolean ret = true; 
        Intent intentlisteclient, intentmodeleclient,intentlistearticles; 

        switch (item.getItemId()) { 
                case R.menu.menu_grilles: 
                        break; 
                case R.id.menu_options: 
                    { 
                        intentmodeleclient = new Intent(this, Options.class); 
                        startActivity(intentmodeleclient); 
                        break; 
                    } 
                case R.id.menu_aide: 
                    { 
                        intentlisteclient = new Intent(this, Aide.class); 
                        startActivity(intentlisteclient); 
                        break; 
                    } 
                case R.id.menu_plus: 
                    { 
                        intentlistearticles = new Intent(this, Plus.class); 
                        startActivity(intentlistearticles); 
                        break; 
                    }
                // Toggles error marking and updates the item title to offer the opposite action.
                // While marking is on, EcritureGrille keeps the colours current after each letter.
                case R.id.menu_marquer_erreurs: 
		            if(grille_initialisee == true)
		            {
		        		if(marquer_case_fausses == false)
		        		{
		        			item.setTitle("Masquer les erreurs");
		        			marquer_case_fausses = true;
		        		}
		        		else
		        		{
		        			item.setTitle("Afficher les erreurs");
		        			marquer_case_fausses = false;        			
		        		}
		        		if(marquer_case_fausses==true)
		        			MarquerCasesFausses();
		        		else
		        			NePlusMarquerCasesFausses();
		            }
                	break;
                // Blanks every wrong letter and saves; see EffacerlesErreurs. It has no effect on
                // a finished grid.
                case R.id.menu_effacer_erreurs: 
		        	if(grille_initialisee == true)
		        	{
		        		EffacerlesErreurs();
		        	}
                	break;
                case R.id.menu_listemots: 
                    { 
                        intentlisteclient = new Intent(this, Listemots.class); 
                        startActivity(intentlisteclient); 
                        break; 
                    }
                // Asks for confirmation first, because revealing the solution saves the grid as
                // "terminee" and so locks it.
                case R.id.menu_afficher_solution:
		            if(grille_initialisee == true)
		            {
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
					        }
					     })
					    .setIcon(R.drawable.ic_launcher)
					     .show();
		            } 
                	break; 
                default: 
                        ret = super.onOptionsItemSelected(item); 
        } 
        return ret; 
}

    
	/**
	 * Shows a dialog with one OK button that only closes it. show() returns at once, so the
	 * calling code goes on while the dialog is open.
	 */
	public void MessageBox(String message, String titre)
	{
		 new AlertDialog.Builder(this)
		    .setTitle(titre)
		    .setMessage(message)
		    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which)
		        {
		        }
		     })
		     .show();
	}


	/**
	 * Positions and sizes the 130 cell TextViews over the grid image, then hides the keyboard and
	 * loads the grid. It must run after layout, because it reads the grid's measured width and
	 * height. Example: a grid 720 by 936 px at scaledDensity 2 gives cells of 72 by 72 px and a
	 * text size of 720/20/2 = 18.
	 */
	private void MiseEnPage() 
	{
		float largeur_grille = grille.getWidth();
		float hauteur_grille = grille.getHeight();
		float Y_grille = grille.getY();
		float X_grille = grille.getX();
		// The cell height divides the image into 13 equal rows and the cell width into 10 columns,
		// matching the index ranges used everywhere else.
		float hauteur = hauteur_grille / 13;
		float largeur = largeur_grille / 10;
		// Half a cell's width, in pixels, divided by scaledDensity. setTextSize(float) takes
		// scaled pixels, so the text fills about half the cell on any density.
		float taille_texte = largeur_grille / 20 / metrics.scaledDensity;
		float decalageX,decalageY, largeur_initiale;
		float facteur;

		// Reference width for the offset below. A grid exactly this wide gets no shift.
		largeur_initiale=1020;

		// Shifts every cell by (width - 1020)/20 px on both axes. Example: a 720 px grid gives
		// -(1020-720)/20 = -15 px, so cells move up and left by 15 px; a 1200 px grid gives +9 px.
		decalageX = 0 - (largeur_initiale - largeur_grille)/20;
		decalageY = 0 - (largeur_initiale - largeur_grille)/20;
		
		// Cell (r, c) is placed at Y = offset + grid Y + (r-1)*height and X = offset + grid X +
		// (c-1)*width. With the example above, textl03c05 lands at grid Y+129 and grid X+273.
		textl01c01.setY(decalageY + Y_grille + 0*hauteur);
		textl01c01.setX(decalageX + X_grille + 0*largeur);
		textl01c01.setTextSize(taille_texte);
		textl01c01.setHeight((int) hauteur);
		textl01c01.setWidth((int) largeur);

		textl01c02.setY(decalageY + Y_grille + 0*hauteur);
		textl01c02.setX(decalageX + X_grille + 1*largeur);
		textl01c02.setTextSize(taille_texte);
		textl01c02.setHeight((int) hauteur);
		textl01c02.setWidth((int) largeur);
		
		textl01c03.setY(decalageY + Y_grille + 0*hauteur);
		textl01c03.setX(decalageX + X_grille + 2*largeur);
		textl01c03.setTextSize(taille_texte);
		textl01c03.setHeight((int) hauteur);
		textl01c03.setWidth((int) largeur);
		
		textl01c04.setY(decalageY + Y_grille + 0*hauteur);
		textl01c04.setX(decalageX + X_grille + 3*largeur);
		textl01c04.setTextSize(taille_texte);
		textl01c04.setHeight((int) hauteur);
		textl01c04.setWidth((int) largeur);
		
		textl01c05.setY(decalageY + Y_grille + 0*hauteur);
		textl01c05.setX(decalageX + X_grille + 4*largeur);
		textl01c05.setTextSize(taille_texte);
		textl01c05.setHeight((int) hauteur);
		textl01c05.setWidth((int) largeur);
		
		textl01c06.setY(decalageY + Y_grille + 0*hauteur);
		textl01c06.setX(decalageX + X_grille + 5*largeur);
		textl01c06.setTextSize(taille_texte);
		textl01c06.setHeight((int) hauteur);
		textl01c06.setWidth((int) largeur);
		
		textl01c07.setY(decalageY + Y_grille + 0*hauteur);
		textl01c07.setX(decalageX + X_grille + 6*largeur);
		textl01c07.setTextSize(taille_texte);
		textl01c07.setHeight((int) hauteur);
		textl01c07.setWidth((int) largeur);
		
		textl01c08.setY(decalageY + Y_grille + 0*hauteur);
		textl01c08.setX(decalageX + X_grille + 7*largeur);
		textl01c08.setTextSize(taille_texte);
		textl01c08.setHeight((int) hauteur);
		textl01c08.setWidth((int) largeur);
		
		textl01c09.setY(decalageY + Y_grille + 0*hauteur);
		textl01c09.setX(decalageX + X_grille + 8*largeur);
		textl01c09.setTextSize(taille_texte);
		textl01c09.setHeight((int) hauteur);
		textl01c09.setWidth((int) largeur);
		
		textl01c10.setY(decalageY + Y_grille + 0*hauteur);
		textl01c10.setX(decalageX + X_grille + 9*largeur);
		textl01c10.setTextSize(taille_texte);
		textl01c10.setHeight((int) hauteur);
		textl01c10.setWidth((int) largeur);
		
		textl02c01.setY(decalageY + Y_grille + 1*hauteur);
		textl02c01.setX(decalageX + X_grille + 0*largeur);
		textl02c01.setTextSize(taille_texte);
		textl02c01.setHeight((int) hauteur);
		textl02c01.setWidth((int) largeur);

		textl02c02.setY(decalageY + Y_grille + 1*hauteur);
		textl02c02.setX(decalageX + X_grille + 1*largeur);
		textl02c02.setTextSize(taille_texte);
		textl02c02.setHeight((int) hauteur);
		textl02c02.setWidth((int) largeur);
		
		textl02c03.setY(decalageY + Y_grille + 1*hauteur);
		textl02c03.setX(decalageX + X_grille + 2*largeur);
		textl02c03.setTextSize(taille_texte);
		textl02c03.setHeight((int) hauteur);
		textl02c03.setWidth((int) largeur);
		
		textl02c04.setY(decalageY + Y_grille + 1*hauteur);
		textl02c04.setX(decalageX + X_grille + 3*largeur);
		textl02c04.setTextSize(taille_texte);
		textl02c04.setHeight((int) hauteur);
		textl02c04.setWidth((int) largeur);
		
		textl02c05.setY(decalageY + Y_grille + 1*hauteur);
		textl02c05.setX(decalageX + X_grille + 4*largeur);
		textl02c05.setTextSize(taille_texte);
		textl02c05.setHeight((int) hauteur);
		textl02c05.setWidth((int) largeur);
		
		textl02c06.setY(decalageY + Y_grille + 1*hauteur);
		textl02c06.setX(decalageX + X_grille + 5*largeur);
		textl02c06.setTextSize(taille_texte);
		textl02c06.setHeight((int) hauteur);
		textl02c06.setWidth((int) largeur);
		
		textl02c07.setY(decalageY + Y_grille + 1*hauteur);
		textl02c07.setX(decalageX + X_grille + 6*largeur);
		textl02c07.setTextSize(taille_texte);
		textl02c07.setHeight((int) hauteur);
		textl02c07.setWidth((int) largeur);
		
		textl02c08.setY(decalageY + Y_grille + 1*hauteur);
		textl02c08.setX(decalageX + X_grille + 7*largeur);
		textl02c08.setTextSize(taille_texte);
		textl02c08.setHeight((int) hauteur);
		textl02c08.setWidth((int) largeur);
		
		textl02c09.setY(decalageY + Y_grille + 1*hauteur);
		textl02c09.setX(decalageX + X_grille + 8*largeur);
		textl02c09.setTextSize(taille_texte);
		textl02c09.setHeight((int) hauteur);
		textl02c09.setWidth((int) largeur);
		
		textl02c10.setY(decalageY + Y_grille + 1*hauteur);
		textl02c10.setX(decalageX + X_grille + 9*largeur);
		textl02c10.setTextSize(taille_texte);
		textl02c10.setHeight((int) hauteur);
		textl02c10.setWidth((int) largeur);
		
		textl03c01.setY(decalageY + Y_grille + 2*hauteur);
		textl03c01.setX(decalageX + X_grille + 0*largeur);
		textl03c01.setTextSize(taille_texte);
		textl03c01.setHeight((int) hauteur);
		textl03c01.setWidth((int) largeur);

		textl03c02.setY(decalageY + Y_grille + 2*hauteur);
		textl03c02.setX(decalageX + X_grille + 1*largeur);
		textl03c02.setTextSize(taille_texte);
		textl03c02.setHeight((int) hauteur);
		textl03c02.setWidth((int) largeur);
		
		textl03c03.setY(decalageY + Y_grille + 2*hauteur);
		textl03c03.setX(decalageX + X_grille + 2*largeur);
		textl03c03.setTextSize(taille_texte);
		textl03c03.setHeight((int) hauteur);
		textl03c03.setWidth((int) largeur);
		
		textl03c04.setY(decalageY + Y_grille + 2*hauteur);
		textl03c04.setX(decalageX + X_grille + 3*largeur);
		textl03c04.setTextSize(taille_texte);
		textl03c04.setHeight((int) hauteur);
		textl03c04.setWidth((int) largeur);
		
		textl03c05.setY(decalageY + Y_grille + 2*hauteur);
		textl03c05.setX(decalageX + X_grille + 4*largeur);
		textl03c05.setTextSize(taille_texte);
		textl03c05.setHeight((int) hauteur);
		textl03c05.setWidth((int) largeur);
		
		textl03c06.setY(decalageY + Y_grille + 2*hauteur);
		textl03c06.setX(decalageX + X_grille + 5*largeur);
		textl03c06.setTextSize(taille_texte);
		textl03c06.setHeight((int) hauteur);
		textl03c06.setWidth((int) largeur);
		
		textl03c07.setY(decalageY + Y_grille + 2*hauteur);
		textl03c07.setX(decalageX + X_grille + 6*largeur);
		textl03c07.setTextSize(taille_texte);
		textl03c07.setHeight((int) hauteur);
		textl03c07.setWidth((int) largeur);
		
		textl03c08.setY(decalageY + Y_grille + 2*hauteur);
		textl03c08.setX(decalageX + X_grille + 7*largeur);
		textl03c08.setTextSize(taille_texte);
		textl03c08.setHeight((int) hauteur);
		textl03c08.setWidth((int) largeur);
		
		textl03c09.setY(decalageY + Y_grille + 2*hauteur);
		textl03c09.setX(decalageX + X_grille + 8*largeur);
		textl03c09.setTextSize(taille_texte);
		textl03c09.setHeight((int) hauteur);
		textl03c09.setWidth((int) largeur);
		
		textl03c10.setY(decalageY + Y_grille + 2*hauteur);
		textl03c10.setX(decalageX + X_grille + 9*largeur);
		textl03c10.setTextSize(taille_texte);
		textl03c10.setHeight((int) hauteur);
		textl03c10.setWidth((int) largeur);
		
		textl04c01.setY(decalageY + Y_grille + 3*hauteur);
		textl04c01.setX(decalageX + X_grille + 0*largeur);
		textl04c01.setTextSize(taille_texte);
		textl04c01.setHeight((int) hauteur);
		textl04c01.setWidth((int) largeur);

		textl04c02.setY(decalageY + Y_grille + 3*hauteur);
		textl04c02.setX(decalageX + X_grille + 1*largeur);
		textl04c02.setTextSize(taille_texte);
		textl04c02.setHeight((int) hauteur);
		textl04c02.setWidth((int) largeur);
		
		textl04c03.setY(decalageY + Y_grille + 3*hauteur);
		textl04c03.setX(decalageX + X_grille + 2*largeur);
		textl04c03.setTextSize(taille_texte);
		textl04c03.setHeight((int) hauteur);
		textl04c03.setWidth((int) largeur);
		
		textl04c04.setY(decalageY + Y_grille + 3*hauteur);
		textl04c04.setX(decalageX + X_grille + 3*largeur);
		textl04c04.setTextSize(taille_texte);
		textl04c04.setHeight((int) hauteur);
		textl04c04.setWidth((int) largeur);
		
		textl04c05.setY(decalageY + Y_grille + 3*hauteur);
		textl04c05.setX(decalageX + X_grille + 4*largeur);
		textl04c05.setTextSize(taille_texte);
		textl04c05.setHeight((int) hauteur);
		textl04c05.setWidth((int) largeur);
		
		textl04c06.setY(decalageY + Y_grille + 3*hauteur);
		textl04c06.setX(decalageX + X_grille + 5*largeur);
		textl04c06.setTextSize(taille_texte);
		textl04c06.setHeight((int) hauteur);
		textl04c06.setWidth((int) largeur);
		
		textl04c07.setY(decalageY + Y_grille + 3*hauteur);
		textl04c07.setX(decalageX + X_grille + 6*largeur);
		textl04c07.setTextSize(taille_texte);
		textl04c07.setHeight((int) hauteur);
		textl04c07.setWidth((int) largeur);
		
		textl04c08.setY(decalageY + Y_grille + 3*hauteur);
		textl04c08.setX(decalageX + X_grille + 7*largeur);
		textl04c08.setTextSize(taille_texte);
		textl04c08.setHeight((int) hauteur);
		textl04c08.setWidth((int) largeur);
		
		textl04c09.setY(decalageY + Y_grille + 3*hauteur);
		textl04c09.setX(decalageX + X_grille + 8*largeur);
		textl04c09.setTextSize(taille_texte);
		textl04c09.setHeight((int) hauteur);
		textl04c09.setWidth((int) largeur);
		
		textl04c10.setY(decalageY + Y_grille + 3*hauteur);
		textl04c10.setX(decalageX + X_grille + 9*largeur);
		textl04c10.setTextSize(taille_texte);
		textl04c10.setHeight((int) hauteur);
		textl04c10.setWidth((int) largeur);
		
		textl05c01.setY(decalageY + Y_grille + 4*hauteur);
		textl05c01.setX(decalageX + X_grille + 0*largeur);
		textl05c01.setTextSize(taille_texte);
		textl05c01.setHeight((int) hauteur);
		textl05c01.setWidth((int) largeur);

		textl05c02.setY(decalageY + Y_grille + 4*hauteur);
		textl05c02.setX(decalageX + X_grille + 1*largeur);
		textl05c02.setTextSize(taille_texte);
		textl05c02.setHeight((int) hauteur);
		textl05c02.setWidth((int) largeur);
		
		textl05c03.setY(decalageY + Y_grille + 4*hauteur);
		textl05c03.setX(decalageX + X_grille + 2*largeur);
		textl05c03.setTextSize(taille_texte);
		textl05c03.setHeight((int) hauteur);
		textl05c03.setWidth((int) largeur);
		
		textl05c04.setY(decalageY + Y_grille + 4*hauteur);
		textl05c04.setX(decalageX + X_grille + 3*largeur);
		textl05c04.setTextSize(taille_texte);
		textl05c04.setHeight((int) hauteur);
		textl05c04.setWidth((int) largeur);
		
		textl05c05.setY(decalageY + Y_grille + 4*hauteur);
		textl05c05.setX(decalageX + X_grille + 4*largeur);
		textl05c05.setTextSize(taille_texte);
		textl05c05.setHeight((int) hauteur);
		textl05c05.setWidth((int) largeur);
		
		textl05c06.setY(decalageY + Y_grille + 4*hauteur);
		textl05c06.setX(decalageX + X_grille + 5*largeur);
		textl05c06.setTextSize(taille_texte);
		textl05c06.setHeight((int) hauteur);
		textl05c06.setWidth((int) largeur);
		
		textl05c07.setY(decalageY + Y_grille + 4*hauteur);
		textl05c07.setX(decalageX + X_grille + 6*largeur);
		textl05c07.setTextSize(taille_texte);
		textl05c07.setHeight((int) hauteur);
		textl05c07.setWidth((int) largeur);
		
		textl05c08.setY(decalageY + Y_grille + 4*hauteur);
		textl05c08.setX(decalageX + X_grille + 7*largeur);
		textl05c08.setTextSize(taille_texte);
		textl05c08.setHeight((int) hauteur);
		textl05c08.setWidth((int) largeur);
		
		textl05c09.setY(decalageY + Y_grille + 4*hauteur);
		textl05c09.setX(decalageX + X_grille + 8*largeur);
		textl05c09.setTextSize(taille_texte);
		textl05c09.setHeight((int) hauteur);
		textl05c09.setWidth((int) largeur);
		
		textl05c10.setY(decalageY + Y_grille + 4*hauteur);
		textl05c10.setX(decalageX + X_grille + 9*largeur);
		textl05c10.setTextSize(taille_texte);
		textl05c10.setHeight((int) hauteur);
		textl05c10.setWidth((int) largeur);
		
		textl06c01.setY(decalageY + Y_grille + 5*hauteur);
		textl06c01.setX(decalageX + X_grille + 0*largeur);
		textl06c01.setTextSize(taille_texte);
		textl06c01.setHeight((int) hauteur);
		textl06c01.setWidth((int) largeur);

		textl06c02.setY(decalageY + Y_grille + 5*hauteur);
		textl06c02.setX(decalageX + X_grille + 1*largeur);
		textl06c02.setTextSize(taille_texte);
		textl06c02.setHeight((int) hauteur);
		textl06c02.setWidth((int) largeur);
		
		textl06c03.setY(decalageY + Y_grille + 5*hauteur);
		textl06c03.setX(decalageX + X_grille + 2*largeur);
		textl06c03.setTextSize(taille_texte);
		textl06c03.setHeight((int) hauteur);
		textl06c03.setWidth((int) largeur);
		
		textl06c04.setY(decalageY + Y_grille + 5*hauteur);
		textl06c04.setX(decalageX + X_grille + 3*largeur);
		textl06c04.setTextSize(taille_texte);
		textl06c04.setHeight((int) hauteur);
		textl06c04.setWidth((int) largeur);
		
		textl06c05.setY(decalageY + Y_grille + 5*hauteur);
		textl06c05.setX(decalageX + X_grille + 4*largeur);
		textl06c05.setTextSize(taille_texte);
		textl06c05.setHeight((int) hauteur);
		textl06c05.setWidth((int) largeur);
		
		textl06c06.setY(decalageY + Y_grille + 5*hauteur);
		textl06c06.setX(decalageX + X_grille + 5*largeur);
		textl06c06.setTextSize(taille_texte);
		textl06c06.setHeight((int) hauteur);
		textl06c06.setWidth((int) largeur);
		
		textl06c07.setY(decalageY + Y_grille + 5*hauteur);
		textl06c07.setX(decalageX + X_grille + 6*largeur);
		textl06c07.setTextSize(taille_texte);
		textl06c07.setHeight((int) hauteur);
		textl06c07.setWidth((int) largeur);
		
		textl06c08.setY(decalageY + Y_grille + 5*hauteur);
		textl06c08.setX(decalageX + X_grille + 7*largeur);
		textl06c08.setTextSize(taille_texte);
		textl06c08.setHeight((int) hauteur);
		textl06c08.setWidth((int) largeur);
		
		textl06c09.setY(decalageY + Y_grille + 5*hauteur);
		textl06c09.setX(decalageX + X_grille + 8*largeur);
		textl06c09.setTextSize(taille_texte);
		textl06c09.setHeight((int) hauteur);
		textl06c09.setWidth((int) largeur);
		
		textl06c10.setY(decalageY + Y_grille + 5*hauteur);
		textl06c10.setX(decalageX + X_grille + 9*largeur);
		textl06c10.setTextSize(taille_texte);
		textl06c10.setHeight((int) hauteur);
		textl06c10.setWidth((int) largeur);
		
		textl07c01.setY(decalageY + Y_grille + 6*hauteur);
		textl07c01.setX(decalageX + X_grille + 0*largeur);
		textl07c01.setTextSize(taille_texte);
		textl07c01.setHeight((int) hauteur);
		textl07c01.setWidth((int) largeur);

		textl07c02.setY(decalageY + Y_grille + 6*hauteur);
		textl07c02.setX(decalageX + X_grille + 1*largeur);
		textl07c02.setTextSize(taille_texte);
		textl07c02.setHeight((int) hauteur);
		textl07c02.setWidth((int) largeur);
		
		textl07c03.setY(decalageY + Y_grille + 6*hauteur);
		textl07c03.setX(decalageX + X_grille + 2*largeur);
		textl07c03.setTextSize(taille_texte);
		textl07c03.setHeight((int) hauteur);
		textl07c03.setWidth((int) largeur);
		
		textl07c04.setY(decalageY + Y_grille + 6*hauteur);
		textl07c04.setX(decalageX + X_grille + 3*largeur);
		textl07c04.setTextSize(taille_texte);
		textl07c04.setHeight((int) hauteur);
		textl07c04.setWidth((int) largeur);
		
		textl07c05.setY(decalageY + Y_grille + 6*hauteur);
		textl07c05.setX(decalageX + X_grille + 4*largeur);
		textl07c05.setTextSize(taille_texte);
		textl07c05.setHeight((int) hauteur);
		textl07c05.setWidth((int) largeur);
		
		textl07c06.setY(decalageY + Y_grille + 6*hauteur);
		textl07c06.setX(decalageX + X_grille + 5*largeur);
		textl07c06.setTextSize(taille_texte);
		textl07c06.setHeight((int) hauteur);
		textl07c06.setWidth((int) largeur);
		
		textl07c07.setY(decalageY + Y_grille + 6*hauteur);
		textl07c07.setX(decalageX + X_grille + 6*largeur);
		textl07c07.setTextSize(taille_texte);
		textl07c07.setHeight((int) hauteur);
		textl07c07.setWidth((int) largeur);
		
		textl07c08.setY(decalageY + Y_grille + 6*hauteur);
		textl07c08.setX(decalageX + X_grille + 7*largeur);
		textl07c08.setTextSize(taille_texte);
		textl07c08.setHeight((int) hauteur);
		textl07c08.setWidth((int) largeur);
		
		textl07c09.setY(decalageY + Y_grille + 6*hauteur);
		textl07c09.setX(decalageX + X_grille + 8*largeur);
		textl07c09.setTextSize(taille_texte);
		textl07c09.setHeight((int) hauteur);
		textl07c09.setWidth((int) largeur);
		
		textl07c10.setY(decalageY + Y_grille + 6*hauteur);
		textl07c10.setX(decalageX + X_grille + 9*largeur);
		textl07c10.setTextSize(taille_texte);
		textl07c10.setHeight((int) hauteur);
		textl07c10.setWidth((int) largeur);
		
		textl08c01.setY(decalageY + Y_grille + 7*hauteur);
		textl08c01.setX(decalageX + X_grille + 0*largeur);
		textl08c01.setTextSize(taille_texte);
		textl08c01.setHeight((int) hauteur);
		textl08c01.setWidth((int) largeur);

		textl08c02.setY(decalageY + Y_grille + 7*hauteur);
		textl08c02.setX(decalageX + X_grille + 1*largeur);
		textl08c02.setTextSize(taille_texte);
		textl08c02.setHeight((int) hauteur);
		textl08c02.setWidth((int) largeur);
		
		textl08c03.setY(decalageY + Y_grille + 7*hauteur);
		textl08c03.setX(decalageX + X_grille + 2*largeur);
		textl08c03.setTextSize(taille_texte);
		textl08c03.setHeight((int) hauteur);
		textl08c03.setWidth((int) largeur);
		
		textl08c04.setY(decalageY + Y_grille + 7*hauteur);
		textl08c04.setX(decalageX + X_grille + 3*largeur);
		textl08c04.setTextSize(taille_texte);
		textl08c04.setHeight((int) hauteur);
		textl08c04.setWidth((int) largeur);
		
		textl08c05.setY(decalageY + Y_grille + 7*hauteur);
		textl08c05.setX(decalageX + X_grille + 4*largeur);
		textl08c05.setTextSize(taille_texte);
		textl08c05.setHeight((int) hauteur);
		textl08c05.setWidth((int) largeur);
		
		textl08c06.setY(decalageY + Y_grille + 7*hauteur);
		textl08c06.setX(decalageX + X_grille + 5*largeur);
		textl08c06.setTextSize(taille_texte);
		textl08c06.setHeight((int) hauteur);
		textl08c06.setWidth((int) largeur);
		
		textl08c07.setY(decalageY + Y_grille + 7*hauteur);
		textl08c07.setX(decalageX + X_grille + 6*largeur);
		textl08c07.setTextSize(taille_texte);
		textl08c07.setHeight((int) hauteur);
		textl08c07.setWidth((int) largeur);
		
		textl08c08.setY(decalageY + Y_grille + 7*hauteur);
		textl08c08.setX(decalageX + X_grille + 7*largeur);
		textl08c08.setTextSize(taille_texte);
		textl08c08.setHeight((int) hauteur);
		textl08c08.setWidth((int) largeur);
		
		textl08c09.setY(decalageY + Y_grille + 7*hauteur);
		textl08c09.setX(decalageX + X_grille + 8*largeur);
		textl08c09.setTextSize(taille_texte);
		textl08c09.setHeight((int) hauteur);
		textl08c09.setWidth((int) largeur);
		
		textl08c10.setY(decalageY + Y_grille + 7*hauteur);
		textl08c10.setX(decalageX + X_grille + 9*largeur);
		textl08c10.setTextSize(taille_texte);
		textl08c10.setHeight((int) hauteur);
		textl08c10.setWidth((int) largeur);
		
		textl09c01.setY(decalageY + Y_grille + 8*hauteur);
		textl09c01.setX(decalageX + X_grille + 0*largeur);
		textl09c01.setTextSize(taille_texte);
		textl09c01.setHeight((int) hauteur);
		textl09c01.setWidth((int) largeur);

		textl09c02.setY(decalageY + Y_grille + 8*hauteur);
		textl09c02.setX(decalageX + X_grille + 1*largeur);
		textl09c02.setTextSize(taille_texte);
		textl09c02.setHeight((int) hauteur);
		textl09c02.setWidth((int) largeur);
		
		textl09c03.setY(decalageY + Y_grille + 8*hauteur);
		textl09c03.setX(decalageX + X_grille + 2*largeur);
		textl09c03.setTextSize(taille_texte);
		textl09c03.setHeight((int) hauteur);
		textl09c03.setWidth((int) largeur);
		
		textl09c04.setY(decalageY + Y_grille + 8*hauteur);
		textl09c04.setX(decalageX + X_grille + 3*largeur);
		textl09c04.setTextSize(taille_texte);
		textl09c04.setHeight((int) hauteur);
		textl09c04.setWidth((int) largeur);
		
		textl09c05.setY(decalageY + Y_grille + 8*hauteur);
		textl09c05.setX(decalageX + X_grille + 4*largeur);
		textl09c05.setTextSize(taille_texte);
		textl09c05.setHeight((int) hauteur);
		textl09c05.setWidth((int) largeur);
		
		textl09c06.setY(decalageY + Y_grille + 8*hauteur);
		textl09c06.setX(decalageX + X_grille + 5*largeur);
		textl09c06.setTextSize(taille_texte);
		textl09c06.setHeight((int) hauteur);
		textl09c06.setWidth((int) largeur);
		
		textl09c07.setY(decalageY + Y_grille + 8*hauteur);
		textl09c07.setX(decalageX + X_grille + 6*largeur);
		textl09c07.setTextSize(taille_texte);
		textl09c07.setHeight((int) hauteur);
		textl09c07.setWidth((int) largeur);
		
		textl09c08.setY(decalageY + Y_grille + 8*hauteur);
		textl09c08.setX(decalageX + X_grille + 7*largeur);
		textl09c08.setTextSize(taille_texte);
		textl09c08.setHeight((int) hauteur);
		textl09c08.setWidth((int) largeur);
		
		textl09c09.setY(decalageY + Y_grille + 8*hauteur);
		textl09c09.setX(decalageX + X_grille + 8*largeur);
		textl09c09.setTextSize(taille_texte);
		textl09c09.setHeight((int) hauteur);
		textl09c09.setWidth((int) largeur);
		
		textl09c10.setY(decalageY + Y_grille + 8*hauteur);
		textl09c10.setX(decalageX + X_grille + 9*largeur);
		textl09c10.setTextSize(taille_texte);
		textl09c10.setHeight((int) hauteur);
		textl09c10.setWidth((int) largeur);
		
		textl10c01.setY(decalageY + Y_grille + 9*hauteur);
		textl10c01.setX(decalageX + X_grille + 0*largeur);
		textl10c01.setTextSize(taille_texte);
		textl10c01.setHeight((int) hauteur);
		textl10c01.setWidth((int) largeur);

		textl10c02.setY(decalageY + Y_grille + 9*hauteur);
		textl10c02.setX(decalageX + X_grille + 1*largeur);
		textl10c02.setTextSize(taille_texte);
		textl10c02.setHeight((int) hauteur);
		textl10c02.setWidth((int) largeur);
		
		textl10c03.setY(decalageY + Y_grille + 9*hauteur);
		textl10c03.setX(decalageX + X_grille + 2*largeur);
		textl10c03.setTextSize(taille_texte);
		textl10c03.setHeight((int) hauteur);
		textl10c03.setWidth((int) largeur);
		
		textl10c04.setY(decalageY + Y_grille + 9*hauteur);
		textl10c04.setX(decalageX + X_grille + 3*largeur);
		textl10c04.setTextSize(taille_texte);
		textl10c04.setHeight((int) hauteur);
		textl10c04.setWidth((int) largeur);
		
		textl10c05.setY(decalageY + Y_grille + 9*hauteur);
		textl10c05.setX(decalageX + X_grille + 4*largeur);
		textl10c05.setTextSize(taille_texte);
		textl10c05.setHeight((int) hauteur);
		textl10c05.setWidth((int) largeur);
		
		textl10c06.setY(decalageY + Y_grille + 9*hauteur);
		textl10c06.setX(decalageX + X_grille + 5*largeur);
		textl10c06.setTextSize(taille_texte);
		textl10c06.setHeight((int) hauteur);
		textl10c06.setWidth((int) largeur);
		
		textl10c07.setY(decalageY + Y_grille + 9*hauteur);
		textl10c07.setX(decalageX + X_grille + 6*largeur);
		textl10c07.setTextSize(taille_texte);
		textl10c07.setHeight((int) hauteur);
		textl10c07.setWidth((int) largeur);
		
		textl10c08.setY(decalageY + Y_grille + 9*hauteur);
		textl10c08.setX(decalageX + X_grille + 7*largeur);
		textl10c08.setTextSize(taille_texte);
		textl10c08.setHeight((int) hauteur);
		textl10c08.setWidth((int) largeur);
		
		textl10c09.setY(decalageY + Y_grille + 9*hauteur);
		textl10c09.setX(decalageX + X_grille + 8*largeur);
		textl10c09.setTextSize(taille_texte);
		textl10c09.setHeight((int) hauteur);
		textl10c09.setWidth((int) largeur);
		
		textl10c10.setY(decalageY + Y_grille + 9*hauteur);
		textl10c10.setX(decalageX + X_grille + 9*largeur);
		textl10c10.setTextSize(taille_texte);
		textl10c10.setHeight((int) hauteur);
		textl10c10.setWidth((int) largeur);
		
		textl11c01.setY(decalageY + Y_grille + 10*hauteur);
		textl11c01.setX(decalageX + X_grille + 0*largeur);
		textl11c01.setTextSize(taille_texte);
		textl11c01.setHeight((int) hauteur);
		textl11c01.setWidth((int) largeur);

		textl11c02.setY(decalageY + Y_grille + 10*hauteur);
		textl11c02.setX(decalageX + X_grille + 1*largeur);
		textl11c02.setTextSize(taille_texte);
		textl11c02.setHeight((int) hauteur);
		textl11c02.setWidth((int) largeur);
		
		textl11c03.setY(decalageY + Y_grille + 10*hauteur);
		textl11c03.setX(decalageX + X_grille + 2*largeur);
		textl11c03.setTextSize(taille_texte);
		textl11c03.setHeight((int) hauteur);
		textl11c03.setWidth((int) largeur);
		
		textl11c04.setY(decalageY + Y_grille + 10*hauteur);
		textl11c04.setX(decalageX + X_grille + 3*largeur);
		textl11c04.setTextSize(taille_texte);
		textl11c04.setHeight((int) hauteur);
		textl11c04.setWidth((int) largeur);
		
		textl11c05.setY(decalageY + Y_grille + 10*hauteur);
		textl11c05.setX(decalageX + X_grille + 4*largeur);
		textl11c05.setTextSize(taille_texte);
		textl11c05.setHeight((int) hauteur);
		textl11c05.setWidth((int) largeur);
		
		textl11c06.setY(decalageY + Y_grille + 10*hauteur);
		textl11c06.setX(decalageX + X_grille + 5*largeur);
		textl11c06.setTextSize(taille_texte);
		textl11c06.setHeight((int) hauteur);
		textl11c06.setWidth((int) largeur);
		
		textl11c07.setY(decalageY + Y_grille + 10*hauteur);
		textl11c07.setX(decalageX + X_grille + 6*largeur);
		textl11c07.setTextSize(taille_texte);
		textl11c07.setHeight((int) hauteur);
		textl11c07.setWidth((int) largeur);
		
		textl11c08.setY(decalageY + Y_grille + 10*hauteur);
		textl11c08.setX(decalageX + X_grille + 7*largeur);
		textl11c08.setTextSize(taille_texte);
		textl11c08.setHeight((int) hauteur);
		textl11c08.setWidth((int) largeur);
		
		textl11c09.setY(decalageY + Y_grille + 10*hauteur);
		textl11c09.setX(decalageX + X_grille + 8*largeur);
		textl11c09.setTextSize(taille_texte);
		textl11c09.setHeight((int) hauteur);
		textl11c09.setWidth((int) largeur);
		
		textl11c10.setY(decalageY + Y_grille + 10*hauteur);
		textl11c10.setX(decalageX + X_grille + 9*largeur);
		textl11c10.setTextSize(taille_texte);
		textl11c10.setHeight((int) hauteur);
		textl11c10.setWidth((int) largeur);
		
		textl12c01.setY(decalageY + Y_grille + 11*hauteur);
		textl12c01.setX(decalageX + X_grille + 0*largeur);
		textl12c01.setTextSize(taille_texte);
		textl12c01.setHeight((int) hauteur);
		textl12c01.setWidth((int) largeur);

		textl12c02.setY(decalageY + Y_grille + 11*hauteur);
		textl12c02.setX(decalageX + X_grille + 1*largeur);
		textl12c02.setTextSize(taille_texte);
		textl12c02.setHeight((int) hauteur);
		textl12c02.setWidth((int) largeur);
		
		textl12c03.setY(decalageY + Y_grille + 11*hauteur);
		textl12c03.setX(decalageX + X_grille + 2*largeur);
		textl12c03.setTextSize(taille_texte);
		textl12c03.setHeight((int) hauteur);
		textl12c03.setWidth((int) largeur);
		
		textl12c04.setY(decalageY + Y_grille + 11*hauteur);
		textl12c04.setX(decalageX + X_grille + 3*largeur);
		textl12c04.setTextSize(taille_texte);
		textl12c04.setHeight((int) hauteur);
		textl12c04.setWidth((int) largeur);
		
		textl12c05.setY(decalageY + Y_grille + 11*hauteur);
		textl12c05.setX(decalageX + X_grille + 4*largeur);
		textl12c05.setTextSize(taille_texte);
		textl12c05.setHeight((int) hauteur);
		textl12c05.setWidth((int) largeur);
		
		textl12c06.setY(decalageY + Y_grille + 11*hauteur);
		textl12c06.setX(decalageX + X_grille + 5*largeur);
		textl12c06.setTextSize(taille_texte);
		textl12c06.setHeight((int) hauteur);
		textl12c06.setWidth((int) largeur);
		
		textl12c07.setY(decalageY + Y_grille + 11*hauteur);
		textl12c07.setX(decalageX + X_grille + 6*largeur);
		textl12c07.setTextSize(taille_texte);
		textl12c07.setHeight((int) hauteur);
		textl12c07.setWidth((int) largeur);
		
		textl12c08.setY(decalageY + Y_grille + 11*hauteur);
		textl12c08.setX(decalageX + X_grille + 7*largeur);
		textl12c08.setTextSize(taille_texte);
		textl12c08.setHeight((int) hauteur);
		textl12c08.setWidth((int) largeur);
		
		textl12c09.setY(decalageY + Y_grille + 11*hauteur);
		textl12c09.setX(decalageX + X_grille + 8*largeur);
		textl12c09.setTextSize(taille_texte);
		textl12c09.setHeight((int) hauteur);
		textl12c09.setWidth((int) largeur);
		
		textl12c10.setY(decalageY + Y_grille + 11*hauteur);
		textl12c10.setX(decalageX + X_grille + 9*largeur);
		textl12c10.setTextSize(taille_texte);
		textl12c10.setHeight((int) hauteur);
		textl12c10.setWidth((int) largeur);
		
		textl13c01.setY(decalageY + Y_grille + 12*hauteur);
		textl13c01.setX(decalageX + X_grille + 0*largeur);
		textl13c01.setTextSize(taille_texte);
		textl13c01.setHeight((int) hauteur);
		textl13c01.setWidth((int) largeur);

		textl13c02.setY(decalageY + Y_grille + 12*hauteur);
		textl13c02.setX(decalageX + X_grille + 1*largeur);
		textl13c02.setTextSize(taille_texte);
		textl13c02.setHeight((int) hauteur);
		textl13c02.setWidth((int) largeur);
		
		textl13c03.setY(decalageY + Y_grille + 12*hauteur);
		textl13c03.setX(decalageX + X_grille + 2*largeur);
		textl13c03.setTextSize(taille_texte);
		textl13c03.setHeight((int) hauteur);
		textl13c03.setWidth((int) largeur);
		
		textl13c04.setY(decalageY + Y_grille + 12*hauteur);
		textl13c04.setX(decalageX + X_grille + 3*largeur);
		textl13c04.setTextSize(taille_texte);
		textl13c04.setHeight((int) hauteur);
		textl13c04.setWidth((int) largeur);
		
		textl13c05.setY(decalageY + Y_grille + 12*hauteur);
		textl13c05.setX(decalageX + X_grille + 4*largeur);
		textl13c05.setTextSize(taille_texte);
		textl13c05.setHeight((int) hauteur);
		textl13c05.setWidth((int) largeur);
		
		textl13c06.setY(decalageY + Y_grille + 12*hauteur);
		textl13c06.setX(decalageX + X_grille + 5*largeur);
		textl13c06.setTextSize(taille_texte);
		textl13c06.setHeight((int) hauteur);
		textl13c06.setWidth((int) largeur);
		
		textl13c07.setY(decalageY + Y_grille + 12*hauteur);
		textl13c07.setX(decalageX + X_grille + 6*largeur);
		textl13c07.setTextSize(taille_texte);
		textl13c07.setHeight((int) hauteur);
		textl13c07.setWidth((int) largeur);
		
		textl13c08.setY(decalageY + Y_grille + 12*hauteur);
		textl13c08.setX(decalageX + X_grille + 7*largeur);
		textl13c08.setTextSize(taille_texte);
		textl13c08.setHeight((int) hauteur);
		textl13c08.setWidth((int) largeur);
		
		textl13c09.setY(decalageY + Y_grille + 12*hauteur);
		textl13c09.setX(decalageX + X_grille + 8*largeur);
		textl13c09.setTextSize(taille_texte);
		textl13c09.setHeight((int) hauteur);
		textl13c09.setWidth((int) largeur);
		
		textl13c10.setY(decalageY + Y_grille + 12*hauteur);
		textl13c10.setX(decalageX + X_grille + 9*largeur);
		textl13c10.setTextSize(taille_texte);
		textl13c10.setHeight((int) hauteur);
		textl13c10.setWidth((int) largeur);
		
		// The clue text is two thirds of the cell text size, 12 for the 18-size example.
		textview_def_du_haut.setTextSize(taille_texte/3*2);
		facteur = metrics.widthPixels / 480f;
		largeur = boite_definitions.getWidth()/10f*8f;
		
		// Hides the keyboard until a letter cell is tapped. It has no effect unless
		// clavier_visible is already true.
		PositionnementClavierRepos();
		
		// Loading comes after the cell TextViews exist and have their layout values. It also sets
		// status_grille, which the start path checks right after MiseEnPage returns.
		ChargementGrille();
	}

	/**
	 * The keyboard's rest state is simply hidden; the down-arrow key also lands here.
	 */
	private void PositionnementClavierRepos() {
		HideClavier();
	}

	/**
	 * Builds table_grille from contenu_grille, blanks every cell (tab for black, space for letter)
	 * and then replays saved letters. It changes contenu_grille in place, so it is meant to run
	 * once per activity instance, which grille_initialisee arranges.
	 */
	private void ChargementGrille() 
	{
		int point,i,j;
		
		// Ligne et colonne de cases noires ajoutées en tête pour indexer la grille à partir de 1
		contenu_grille = "##########|" + contenu_grille;
		
		// Puts a '#' after every '|', then drops the '|'. Each solution row gains a leading black
		// cell, and the text gains one trailing '#': 10 + 12*10 + 1 = 131 characters. Only the
		// first 130 are read.
		contenu_grille=contenu_grille.replace("|", "|#");
		contenu_grille = contenu_grille.replace("|", "");
			
		
		
		// Reads the flattened string in row-major order. Characters 0-9 fill row 1 (all '#'), and
		// characters 10-19 ("#S#C#BLANC") fill row 2, so table_grille[2][2] = 'S' and
		// table_grille[2][3] = '#'.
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
		table_grille[13][10] = contenu_grille.charAt(point); point++;

		// Writes a tab into black cells and a space into letter cells. After this write
		// EcritureGrille refuses to change a black cell, so the black pattern is fixed for the
		// rest of the session.
		for(i=1;i<10+1;i++)
		{
			for(j=1;j<13+1;j++)
			{
				if(table_grille[j][i]=='#')
					EcritureGrille(j, i, "\t");
				else
					EcritureGrille(j, i, " ");
			}
		}
		
		
		String grille_memo;
		// Also loads status_grille, before the replay below.
		grille_memo = LectureGrilleUtilisateur();
		
		if(grille_memo!="")
		{
			// Undoes the save format: the '|' separators go, and '#' turns back into tabs, so the
			// text lines up one character per cell with the display.
			grille_memo=grille_memo.replace("|", "");
			grille_memo=grille_memo.replace("#", "\t");

			// Only a save of exactly 13*10 characters is replayed. Any other length shows an error
			// and leaves the cells blank.
			if(grille_memo.length()==130)
			{
				int point_colone=1, point_ligne=1;
				
				// Fills row by row: point_colone runs 1..10 and wraps to the next row at 11.
				// Character 10 of the save therefore lands in row 2, column 1. Tabs written onto
				// black cells are ignored by EcritureGrille.
				for(i=0;i<grille_memo.length();i++)
				{
					EcritureGrille(point_ligne,point_colone, String.valueOf(grille_memo.charAt(i)));
					point_colone++;
					if(point_colone == 11)
					{
						point_colone=1;
						point_ligne++;
					}
				}

				// Resets all colours after the replay, since error marking is off at load time.
				for(i=1;i<13+1;i++)
				{
					for(j=1;j<10+1;j++)
					{
						SetCouleurCase(i, j, Color.BLACK);
					}
				}
			}
			else
				MessageBox("Erreur ouverture données utilisateur.", "ERREUR");
		}
	}

	/**
	 * Writes each solution letter into its cell, then saves. The save finds a full match and marks
	 * the grid "terminee", which blocks further edits.
	 */
	private void AffichageSolution() 
	{
		int i,j;
		
		// A finished grid is left as it is, so a repeat request neither rewrites nor re-saves it.
		if(status_grille.contentEquals("terminee"))
			return;
		
		for(i=1;i<10+1;i++)
		{
			for(j=1;j<13+1;j++)
			{
				// Header and black cells are skipped. EcritureGrille would refuse them anyway,
				// since their text is a tab.
				if(table_grille[j][i]!='#')
				{
					EcritureGrille(j, i, String.valueOf(table_grille[j][i]));
				}
			}
		}
		EnregistrementGrilleUtilisateur();
	}


	/**
	 * Blanks every filled cell whose text differs from the solution, then saves the result. It has
	 * no effect on a finished grid.
	 */
	private void EffacerlesErreurs() 
	{
	    int i,j;
		
		if(status_grille.contentEquals("terminee"))
			return;
		
		for(i=1;i<13+1;i++)
		{
			for(j=1;j<10+1;j++)
			{
				// Empty cells are skipped, so they stay unmarked and are not rewritten.
				if(!LectureGrille(i, j).contentEquals(" "))
				{
					// Black cells also differ here, since a tab is not "#", but EcritureGrille
					// refuses to overwrite a tab, so they are kept.
					if(!LectureGrille(i, j).contentEquals(String.valueOf(table_grille[i][j])))
					{
						EcritureGrille(i, j, " ");
					}
				}
			}
		}
		EnregistrementGrilleUtilisateur();
	}

	/**
	 * The first press runs the same start sequence as InitialisationGrille and relabels the
	 * button. Later presses open the Plus screen. If a grid tap initialised the grid first, the
	 * first press already goes to Plus.
	 */
	private void OnButton5() {
		if(grille_initialisee==false)
		{
			bouton5.setText("Obtenir plus de grilles");

			playSound(R.raw.ouvrir);
			
			MiseEnPage();
			grille_initialisee=true;
			grille.setVisibility(ImageView.VISIBLE);

			if(status_grille.contentEquals("terminee"))
				MessageBox("Cette grille est terminée.", "Grille pleine");
		}
		else
		{
			Intent intentlistearticles; 
	        intentlistearticles = new Intent(this, Plus.class); 
	        startActivity(intentlistearticles); 
		}
	}
	
	/**
	 * Turns a released tap into a cell. It places the keyboard under that row and resets the entry
	 * mode. On a header cell it shows the matching clue; on a letter cell it shows the keyboard.
	 * It initialises the layout first if this tap came before the timer or the button, but without
	 * the sound, the visibility change or the finished-grid message.
	 */
	private void OnClickGrille(View v, MotionEvent event) 
	{
		if(grille_initialisee==false)
		{
			MiseEnPage();
			grille_initialisee=true;
		}
		
		
		// Both indexes are 1-based and computed from the grid's own size. A tap at x = 150 on a
		// 720 px grid gives column 3.
		derniere_colone_cliquee = GetColone(event.getX());
		derniere_ligne_cliquee = GetLigne(event.getY());
		
		derniere_case_cliquee_est_noire = false;
		
		// Done before the black-cell test, so the keyboard and clue box move even when the tap
		// lands on a black cell.
		SetPositionClavierVolant(GetLigne(event.getY()));
		
		// A new tap always starts in "lettre" mode. The mode indicator is moved to match on the
		// next line.
		sens_deplacement_auto = "lettre";
		
		PositionementVoyantClavier();
		
    	// A black cell is recognised by its tab text, the value ChargementGrille wrote.
    	if(LectureGrille(derniere_ligne_cliquee, derniere_colone_cliquee).contentEquals("\t"))
    	{
    		derniere_case_cliquee_est_noire = true;
    	}
    	else
    	{
    		derniere_case_cliquee_est_noire = false;
    	}
    	
    	// Header cells are row 1 or column 1, but not their shared corner (1,1). Row 1 gives a
    	// vertical clue, column 1 a horizontal one. All header cells are black, so the letter
    	// branch below never runs for them.
    	if((derniere_ligne_cliquee==1 && derniere_colone_cliquee != 1) || (derniere_colone_cliquee==1 && derniere_ligne_cliquee != 1))
    	{
    		HideClavier();
    		
    		GetDefinition();
    		
			// The options are re-read because GetDefinition forces affichage_boite_definition to
			// true; only the options file decides whether the box is actually shown.
			LectureParametrecConfig();
    		if (affichage_boite_definition) ShowBoiteDefinitions(); else HideBoiteDefinitions();
    	}

    	// Letter cells get the keyboard, and any clue box still open is hidden. Black cells inside
    	// the grid show nothing new, and the next keys will not write.
    	if(derniere_case_cliquee_est_noire == false)
    	{
			HideBoiteDefinitions();
    		ShowClavier();
    	}
	}

	/**
	 * Puts the clue for the tapped header cell into the clue TextView. The text spans the grid
	 * width minus a fifteenth on each side and sits a tenth of the box height below the box top.
	 * Example: a tap on row 5, column 1 shows "Horizontalement 4 :" followed by " Soldat.".
	 */
	private void GetDefinition() 
	{
		affichage_boite_definition = true;
		String def_haut;
		
		def_haut="la definition du haut";
		
		
		// Example: on a 720 px grid the text starts 48 px in from the grid's left edge and is 720
		// - 48 - 48 = 624 px wide.
		textview_def_du_haut.setX(grille.getX() + grille.getWidth()/15);
		int largeur_txt = grille.getWidth() - grille.getWidth()/15 - grille.getWidth()/15;

		textview_def_du_haut.setWidth(largeur_txt );
		textview_def_du_haut.setHeight(boite_definitions.getHeight());

		// Column c of the header row carries vertical clue c-1, because column 1 is the added
		// header column. Column 7 gives vertical 6.
		if(derniere_ligne_cliquee == 1 && derniere_colone_cliquee != 1)
		{
			def_haut = "Verticalement "+String.valueOf(derniere_colone_cliquee-1)+" :"+'\n' + GetDefinitionVert(derniere_colone_cliquee-1);
		}

		// Row r of the header column carries horizontal clue r-1, because row 1 is the added
		// header row.
		if(derniere_ligne_cliquee != 1 && derniere_colone_cliquee == 1)
		{
			def_haut = "Horizontalement "+String.valueOf(derniere_ligne_cliquee-1)+" :"+'\n' + GetDefinitionHor(derniere_ligne_cliquee-1);
		}

		// Runs after SetPositionClavierVolant in OnClickGrille, so this Y overrides the one set
		// there.
		textview_def_du_haut.setY(boite_definitions.getY() + boite_definitions.getHeight()/10);
		textview_def_du_haut.setText(def_haut);
		
	}

	/**
	 * Returns the text between "n :" and the following "<br>", leading space included. It searches
	 * from the start of the string, so it takes the first "n :" found. For n = 4 that is "
	 * Soldat.".
	 */
	private String GetDefinitionHor(int num_ligne) 
	{
		String def="";
		
		int index1,index2;
		
		
		
		index1=0;
		
		// The match starts at the digits. The next two lines step past the number and the " :" to
		// reach the clue text.
		index1 = definitions_grille.indexOf(String.valueOf(num_ligne)+" :", index1);
		index1+= String.valueOf(num_ligne).length();
		index1+=" :".length();
		// Each clue ends at the first "<br>" after its start. substring stops before the tag, so
		// no markup is returned.
		index2 = definitions_grille.indexOf("<br>",index1);
        def = definitions_grille.substring(index1, index2);
		
		return(def);
	}

	/**
	 * Same extraction as GetDefinitionHor, but the search starts at the first '#', which is where
	 * the vertical clues begin. Column 7's clue 6 gives " Article. Pronom démonstratif.".
	 */
	private String GetDefinitionVert(int num_colone) 
	{
		String def="";
		
		int index1,index2;
		
		
		index1=0;
		// Skips the whole horizontal section, so "6 :" cannot match horizontal clue 6.
		index1 = definitions_grille.indexOf("#", index1);
		index1 = definitions_grille.indexOf(String.valueOf(num_colone)+" :", index1);
		index1+= String.valueOf(num_colone).length();
		index1+=" :".length();
		index2 = definitions_grille.indexOf("<br>",index1);
        def = definitions_grille.substring(index1, index2);
		
		return(def);
	}

	/**
	 * Converts a y coordinate relative to the grid into a 1-based row. The row height is an
	 * integer division, so the result can drift slightly from MiseEnPage's float layout.
	 */
	private int GetLigne(float f) 
	{
		int hauteurligne;
		int ret;
		hauteurligne = grille.getHeight()/13;
		
		// Example: height 936 gives rows 72 px high, and y = 300 gives 300/72 = 4.16, so row 5.
		ret = (int) (f / hauteurligne) + 1;
		return(ret);
	}
	
	/**
	 * Same conversion for columns, with a column width of getWidth()/10. A 720 px grid gives 72 px
	 * columns.
	 */
	private int GetColone(float f) 
	{
		int largeurcolone;
		int ret;
		largeurcolone = grille.getWidth()/10;
		
		ret = (int) (f / largeurcolone) + 1;
		return(ret);
	}
	/**
	 * Keyboard rows: 4 equal bands. Row 1 holds the mode keys, rows 2-4 hold letters and the hide
	 * and erase keys; GetCaracClavier maps each cell.
	 */
	private int GetLigneClavier(float f) 
	{
		int hauteurligne;
		int ret;
		hauteurligne = claviervolant.getHeight()/4;
		
		ret = (int) (f / hauteurligne) + 1;
		return(ret);
	}
	
	/**
	 * 10 equal columns across the keyboard image. A tap at x = 250 on a 700 px keyboard gives
	 * 250/70 = 3.57, so column 4.
	 */
	private int GetColoneClavier(float f) 
	{
		int largeurcolone;
		int ret;
		largeurcolone = claviervolant.getWidth()/10;
		
		ret = (int) (f / largeurcolone) + 1;
		return(ret);
	}
	
	/**
	 * Moves the keyboard, the clue box and the clue text below the given grid row, and skips
	 * everything when the row has not changed. The stored row is the argument, not the capped
	 * value, which vertical typing uses to step one row at a time.
	 */
	private void SetPositionClavierVolant(int ligne) 
	{
		int nb_add, result;
		float f;
		
		if(ligne!=memo_position_clavier)
		{
			nb_add = 1;

			result = ligne + nb_add;
			
			// The target row is one below the given row, never past row 13, so a tap on row 13
			// places the keyboard as if for row 12.
			if(result>13)
				result=13;
			
			// With a 936 px grid, row 5 gives grid Y + 72*5 + 36 = grid Y + 396, i.e. halfway down
			// row 6.
			f = GetPosLigne(result);
			claviervolant.setY(f);
			
			// The clue box shares the keyboard's slot. Only one of the two is meant to be visible
			// at a time.
			boite_definitions.setY(claviervolant.getY());
			// Centres the clue text on the first quarter of the keyboard's height.
			textview_def_du_haut.setY(claviervolant.getY()+claviervolant.getHeight()/4-textview_def_du_haut.getHeight()/2);
			
			memo_position_clavier = ligne;
			
			PositionementVoyantClavier();
		}
	}

	/**
	 * Moves the mode indicator to the part of the keyboard's top row for the current mode. The row
	 * is always the same: keyboard Y plus a fifteenth of its height. A mode string other than the
	 * three known ones leaves the indicator where it was.
	 */
	private void PositionementVoyantClavier() 
	{
		
		float f,largeur;
		if(sens_deplacement_auto.contentEquals("horizontal"))
		{
			f=claviervolant.getY() + claviervolant.getHeight()/15;
			voyant_clavier.setY(f);
			// Integer maths on the view width. A 700 px keyboard gives 259, inside the horizontal
			// key zone (columns 1-4 span the first 40%).
			largeur=claviervolant.getWidth()*37/100;
			voyant_clavier.setX(largeur);
		}
		if(sens_deplacement_auto.contentEquals("lettre"))
		{
			f=claviervolant.getY() + claviervolant.getHeight()/15;
			voyant_clavier.setY(f);
			// 57% falls in columns 5-6, the "lettre" keys.
			largeur=claviervolant.getWidth()*57/100;
			voyant_clavier.setX(largeur);
		}
		if(sens_deplacement_auto.contentEquals("vertical"))
		{
			f=claviervolant.getY() + claviervolant.getHeight()/15;
			voyant_clavier.setY(f);
			// 95% falls in columns 7-10, the "vertical" keys.
			largeur=claviervolant.getWidth()*95/100;
			voyant_clavier.setX(largeur);
		}
	}

	/**
	 * Returns the screen y of the middle of row ligne+1 in the grid: the grid top, plus ligne
	 * whole rows, plus half a row. Row height is an integer division of the grid height.
	 */
	private float GetPosLigne(int ligne) 
	{
		
		float f;
		
		f = grille.getY() + (grille.getHeight()/13)*ligne;
		f += grille.getHeight()/26;
		
		return(f);
	}

	/**
	 * Handles a key release: it decodes the key, writes or erases the current cell, advances
	 * according to the mode, updates the mode, saves, and plays a sound. On a finished grid every
	 * key acts as the hide key. The congratulation therefore appears only on the press whose save
	 * first turns the status to "terminee".
	 */
	private void OnClickClavierVolant(View v, MotionEvent event) 
	{
		String caractere_clavier;
		derniere_colone_clavier_cliquee=GetColoneClavier(event.getX());
		derniere_ligne_clavier_cliquee=GetLigneClavier(event.getY());
        
		// This mapping is what locks a finished grid. Any tap just hides the keyboard and saves
		// the unchanged cells.
		if(!status_grille.contentEquals("terminee"))
			caractere_clavier = GetCaracClavier(derniere_ligne_clavier_cliquee,derniere_colone_clavier_cliquee);
		else
			caractere_clavier = "fleche_bas";

		// Only the 26 letters and erase edit the grid. Mode keys, the hide key and "" (a tap
		// outside the 4-by-10 layout) fall through to the checks below.
		if(
				caractere_clavier.contentEquals("A")||
				caractere_clavier.contentEquals("B")||
				caractere_clavier.contentEquals("C")||
				caractere_clavier.contentEquals("D")||
				caractere_clavier.contentEquals("E")||
				caractere_clavier.contentEquals("F")||
				caractere_clavier.contentEquals("G")||
				caractere_clavier.contentEquals("H")||
				caractere_clavier.contentEquals("I")||
				caractere_clavier.contentEquals("J")||
				caractere_clavier.contentEquals("K")||
				caractere_clavier.contentEquals("L")||
				caractere_clavier.contentEquals("M")||
				caractere_clavier.contentEquals("N")||
				caractere_clavier.contentEquals("O")||
				caractere_clavier.contentEquals("P")||
				caractere_clavier.contentEquals("Q")||
				caractere_clavier.contentEquals("R")||
				caractere_clavier.contentEquals("S")||
				caractere_clavier.contentEquals("T")||
				caractere_clavier.contentEquals("U")||
				caractere_clavier.contentEquals("V")||
				caractere_clavier.contentEquals("W")||
				caractere_clavier.contentEquals("X")||
				caractere_clavier.contentEquals("Y")||
				caractere_clavier.contentEquals("Z")||
				caractere_clavier.contentEquals("effacer")
		)
		{
			// Erasing writes a space, the same blank value that ChargementGrille writes.
			if(caractere_clavier.contentEquals("effacer"))
				caractere_clavier=" ";
			
			// The black flag comes from the last grid tap and is not refreshed when the cursor
			// advances. A later write onto a black cell is stopped by EcritureGrille's tab check
			// instead.
			if(derniere_case_cliquee_est_noire == false)
				EcritureGrille(derniere_ligne_cliquee, derniere_colone_cliquee, caractere_clavier);
			
			// Horizontal mode moves one column to the right. The column can reach 11, where
			// LectureGrille and EcritureGrille match no cell, so further letters are dropped until
			// the next tap.
			if (sens_deplacement_auto.contentEquals("horizontal"))
			{
				if(derniere_colone_cliquee < 10+1)
					derniere_colone_cliquee += 1;
			}
			else if (sens_deplacement_auto.contentEquals("vertical"))
			{
				// Vertical mode moves down a row. The keyboard follows, one row further each time,
				// starting from its stored row.
				if(derniere_ligne_cliquee < 13+1)
					derniere_ligne_cliquee +=  1;
				SetPositionClavierVolant(memo_position_clavier+1);
			}
		}
			
		// Hides the keyboard; the target cell stays selected for when it reappears.
		if (caractere_clavier.contentEquals("fleche_bas"))
		{
			PositionnementClavierRepos();
		}
		
		// The mode only changes here; the indicator is moved by the call below.
		if (caractere_clavier.contentEquals("deplacement_horizontal"))
		{
			sens_deplacement_auto = "horizontal";
		}

		if (caractere_clavier.contentEquals("deplacement_vertical"))
		{
			sens_deplacement_auto = "vertical";
		}

		if (caractere_clavier.contentEquals("lettre"))
		{
			sens_deplacement_auto = "lettre";
		}

		// Runs after every key, so the indicator matches the mode and the keyboard position that
		// may have just changed.
		PositionementVoyantClavier();
		
		// Saves on every key, mode keys included. This is also where status_grille becomes
		// "terminee" once the letters match.
		EnregistrementGrilleUtilisateur();
		
		// playSound re-reads the options, so the key sound follows the current setting.
		playSound(R.raw.bip);
		
		// Leaving out the hide key keeps a finished grid from congratulating again, because on a
		// finished grid every key is turned into that key.
		if(status_grille.contentEquals("terminee") && !caractere_clavier.contentEquals("fleche_bas"))
		{
			playSound(R.raw.bravo);
			MessageBox("Félicitation vous avez remplit toute la grille.","Bravo");
		}
	}

	/**
	 * Maps a 1-based keyboard cell to a key name: row 1 has four horizontal, two lettre and four
	 * vertical keys; rows 2-4 are an AZERTY layout; row 4 starts with two hide keys and ends with
	 * two erase keys. Any cell outside 4 by 10 returns "".
	 */
	private String GetCaracClavier(int ligne, int colone) 
	{
		String ret = "";
		if(ligne==1)
		{
			if(colone==1) {ret="deplacement_horizontal"; return(ret);}
			if(colone==2) {ret="deplacement_horizontal"; return(ret);}
			if(colone==3) {ret="deplacement_horizontal"; return(ret);}
			if(colone==4) {ret="deplacement_horizontal"; return(ret);}
			if(colone==5) {ret="lettre"; return(ret);}
			if(colone==6) {ret="lettre"; return(ret);}
			if(colone==7) {ret="deplacement_vertical"; return(ret);}
			if(colone==8) {ret="deplacement_vertical"; return(ret);}
			if(colone==9) {ret="deplacement_vertical"; return(ret);}
			if(colone==10) {ret="deplacement_vertical"; return(ret);}
		}
		if(ligne==2)
		{
			if(colone==1) {ret="A"; return(ret);}
			if(colone==2) {ret="Z"; return(ret);}
			if(colone==3) {ret="E"; return(ret);}
			if(colone==4) {ret="R"; return(ret);}
			if(colone==5) {ret="T"; return(ret);}
			if(colone==6) {ret="Y"; return(ret);}
			if(colone==7) {ret="U"; return(ret);}
			if(colone==8) {ret="I"; return(ret);}
			if(colone==9) {ret="O"; return(ret);}
			if(colone==10) {ret="P"; return(ret);}
		}
		if(ligne==3)
		{
			if(colone==1) {ret="Q"; return(ret);}
			if(colone==2) {ret="S"; return(ret);}
			if(colone==3) {ret="D"; return(ret);}
			if(colone==4) {ret="F"; return(ret);}
			if(colone==5) {ret="G"; return(ret);}
			if(colone==6) {ret="H"; return(ret);}
			if(colone==7) {ret="J"; return(ret);}
			if(colone==8) {ret="K"; return(ret);}
			if(colone==9) {ret="L"; return(ret);}
			if(colone==10) {ret="M"; return(ret);}
		}
		if(ligne==4)
		{
			if(colone==1) {ret="fleche_bas"; return(ret);}
			if(colone==2) {ret="fleche_bas"; return(ret);}
			if(colone==3) {ret="W"; return(ret);}
			if(colone==4) {ret="X"; return(ret);}
			if(colone==5) {ret="C"; return(ret);}
			if(colone==6) {ret="V"; return(ret);}
			if(colone==7) {ret="B"; return(ret);}
			if(colone==8) {ret="N"; return(ret);}
			if(colone==9) {ret="effacer"; return(ret);}
			if(colone==10) {ret="effacer"; return(ret);}
		}
		// Reached only when no branch matched, so an out-of-range cell yields "".
		return(ret);
	}

	/**
	 * Returns the text of the cell at (ligne, colone): a tab for black cells, a space for empty
	 * ones, or a letter. It returns "" when either index is outside 1..13 by 1..10.
	 */
	private String LectureGrille(int ligne, int colone) 
	{
		String ret = "";
		
		// The first nine columns return from inside the matching branch. Column 10 uses an else-if
		// chain and returns at the end, with the same result.
		if(colone==1)
		{
			if(ligne==1) {ret = textl01c01.getText().toString(); return(ret);}
			if(ligne==2) {ret = textl02c01.getText().toString(); return(ret);}
			if(ligne==3) {ret = textl03c01.getText().toString(); return(ret);}
			if(ligne==4) {ret = textl04c01.getText().toString(); return(ret);}
			if(ligne==5) {ret = textl05c01.getText().toString(); return(ret);}
			if(ligne==6) {ret = textl06c01.getText().toString(); return(ret);}
			if(ligne==7) {ret = textl07c01.getText().toString(); return(ret);}
			if(ligne==8) {ret = textl08c01.getText().toString(); return(ret);}
			if(ligne==9) {ret = textl09c01.getText().toString(); return(ret);}
			if(ligne==10) {ret = textl10c01.getText().toString(); return(ret);}
			if(ligne==11) {ret = textl11c01.getText().toString(); return(ret);}
			if(ligne==12) {ret = textl12c01.getText().toString(); return(ret);}
			if(ligne==13) {ret = textl13c01.getText().toString(); return(ret);}
		}
		if(colone==2)
		{
			if(ligne==1) {ret = textl01c02.getText().toString(); return(ret);}
			if(ligne==2) {ret = textl02c02.getText().toString(); return(ret);}
			if(ligne==3) {ret = textl03c02.getText().toString(); return(ret);}
			if(ligne==4) {ret = textl04c02.getText().toString(); return(ret);}
			if(ligne==5) {ret = textl05c02.getText().toString(); return(ret);}
			if(ligne==6) {ret = textl06c02.getText().toString(); return(ret);}
			if(ligne==7) {ret = textl07c02.getText().toString(); return(ret);}
			if(ligne==8) {ret = textl08c02.getText().toString(); return(ret);}
			if(ligne==9) {ret = textl09c02.getText().toString(); return(ret);}
			if(ligne==10) {ret = textl10c02.getText().toString(); return(ret);}
			if(ligne==11) {ret = textl11c02.getText().toString(); return(ret);}
			if(ligne==12) {ret = textl12c02.getText().toString(); return(ret);}
			if(ligne==13) {ret = textl13c02.getText().toString(); return(ret);}
		}
		if(colone==3)
		{
			if(ligne==1) {ret = textl01c03.getText().toString(); return(ret);}
			if(ligne==2) {ret = textl02c03.getText().toString(); return(ret);}
			if(ligne==3) {ret = textl03c03.getText().toString(); return(ret);}
			if(ligne==4) {ret = textl04c03.getText().toString(); return(ret);}
			if(ligne==5) {ret = textl05c03.getText().toString(); return(ret);}
			if(ligne==6) {ret = textl06c03.getText().toString(); return(ret);}
			if(ligne==7) {ret = textl07c03.getText().toString(); return(ret);}
			if(ligne==8) {ret = textl08c03.getText().toString(); return(ret);}
			if(ligne==9) {ret = textl09c03.getText().toString(); return(ret);}
			if(ligne==10) {ret = textl10c03.getText().toString(); return(ret);}
			if(ligne==11) {ret = textl11c03.getText().toString(); return(ret);}
			if(ligne==12) {ret = textl12c03.getText().toString(); return(ret);}
			if(ligne==13) {ret = textl13c03.getText().toString(); return(ret);}
		}
		if(colone==4)
		{
			if(ligne==1) {ret = textl01c04.getText().toString(); return(ret);}
			if(ligne==2) {ret = textl02c04.getText().toString(); return(ret);}
			if(ligne==3) {ret = textl03c04.getText().toString(); return(ret);}
			if(ligne==4) {ret = textl04c04.getText().toString(); return(ret);}
			if(ligne==5) {ret = textl05c04.getText().toString(); return(ret);}
			if(ligne==6) {ret = textl06c04.getText().toString(); return(ret);}
			if(ligne==7) {ret = textl07c04.getText().toString(); return(ret);}
			if(ligne==8) {ret = textl08c04.getText().toString(); return(ret);}
			if(ligne==9) {ret = textl09c04.getText().toString(); return(ret);}
			if(ligne==10) {ret = textl10c04.getText().toString(); return(ret);}
			if(ligne==11) {ret = textl11c04.getText().toString(); return(ret);}
			if(ligne==12) {ret = textl12c04.getText().toString(); return(ret);}
			if(ligne==13) {ret = textl13c04.getText().toString(); return(ret);}
		}
		if(colone==5)
		{
			if(ligne==1) {ret = textl01c05.getText().toString(); return(ret);}
			if(ligne==2) {ret = textl02c05.getText().toString(); return(ret);}
			if(ligne==3) {ret = textl03c05.getText().toString(); return(ret);}
			if(ligne==4) {ret = textl04c05.getText().toString(); return(ret);}
			if(ligne==5) {ret = textl05c05.getText().toString(); return(ret);}
			if(ligne==6) {ret = textl06c05.getText().toString(); return(ret);}
			if(ligne==7) {ret = textl07c05.getText().toString(); return(ret);}
			if(ligne==8) {ret = textl08c05.getText().toString(); return(ret);}
			if(ligne==9) {ret = textl09c05.getText().toString(); return(ret);}
			if(ligne==10) {ret = textl10c05.getText().toString(); return(ret);}
			if(ligne==11) {ret = textl11c05.getText().toString(); return(ret);}
			if(ligne==12) {ret = textl12c05.getText().toString(); return(ret);}
			if(ligne==13) {ret = textl13c05.getText().toString(); return(ret);}
		}
		if(colone==6)
		{
			if(ligne==1) {ret = textl01c06.getText().toString(); return(ret);}
			if(ligne==2) {ret = textl02c06.getText().toString(); return(ret);}
			if(ligne==3) {ret = textl03c06.getText().toString(); return(ret);}
			if(ligne==4) {ret = textl04c06.getText().toString(); return(ret);}
			if(ligne==5) {ret = textl05c06.getText().toString(); return(ret);}
			if(ligne==6) {ret = textl06c06.getText().toString(); return(ret);}
			if(ligne==7) {ret = textl07c06.getText().toString(); return(ret);}
			if(ligne==8) {ret = textl08c06.getText().toString(); return(ret);}
			if(ligne==9) {ret = textl09c06.getText().toString(); return(ret);}
			if(ligne==10) {ret = textl10c06.getText().toString(); return(ret);}
			if(ligne==11) {ret = textl11c06.getText().toString(); return(ret);}
			if(ligne==12) {ret = textl12c06.getText().toString(); return(ret);}
			if(ligne==13) {ret = textl13c06.getText().toString(); return(ret);}
		}
		if(colone==7)
		{
			if(ligne==1) {ret = textl01c07.getText().toString(); return(ret);}
			if(ligne==2) {ret = textl02c07.getText().toString(); return(ret);}
			if(ligne==3) {ret = textl03c07.getText().toString(); return(ret);}
			if(ligne==4) {ret = textl04c07.getText().toString(); return(ret);}
			if(ligne==5) {ret = textl05c07.getText().toString(); return(ret);}
			if(ligne==6) {ret = textl06c07.getText().toString(); return(ret);}
			if(ligne==7) {ret = textl07c07.getText().toString(); return(ret);}
			if(ligne==8) {ret = textl08c07.getText().toString(); return(ret);}
			if(ligne==9) {ret = textl09c07.getText().toString(); return(ret);}
			if(ligne==10) {ret = textl10c07.getText().toString(); return(ret);}
			if(ligne==11) {ret = textl11c07.getText().toString(); return(ret);}
			if(ligne==12) {ret = textl12c07.getText().toString(); return(ret);}
			if(ligne==13) {ret = textl13c07.getText().toString(); return(ret);}
		}
		if(colone==8)
		{
			if(ligne==1) {ret = textl01c08.getText().toString(); return(ret);}
			if(ligne==2) {ret = textl02c08.getText().toString(); return(ret);}
			if(ligne==3) {ret = textl03c08.getText().toString(); return(ret);}
			if(ligne==4) {ret = textl04c08.getText().toString(); return(ret);}
			if(ligne==5) {ret = textl05c08.getText().toString(); return(ret);}
			if(ligne==6) {ret = textl06c08.getText().toString(); return(ret);}
			if(ligne==7) {ret = textl07c08.getText().toString(); return(ret);}
			if(ligne==8) {ret = textl08c08.getText().toString(); return(ret);}
			if(ligne==9) {ret = textl09c08.getText().toString(); return(ret);}
			if(ligne==10) {ret = textl10c08.getText().toString(); return(ret);}
			if(ligne==11) {ret = textl11c08.getText().toString(); return(ret);}
			if(ligne==12) {ret = textl12c08.getText().toString(); return(ret);}
			if(ligne==13) {ret = textl13c08.getText().toString(); return(ret);}
		}
		if(colone==9)
		{
			if(ligne==1) {ret = textl01c09.getText().toString(); return(ret);}
			if(ligne==2) {ret = textl02c09.getText().toString(); return(ret);}
			if(ligne==3) {ret = textl03c09.getText().toString(); return(ret);}
			if(ligne==4) {ret = textl04c09.getText().toString(); return(ret);}
			if(ligne==5) {ret = textl05c09.getText().toString(); return(ret);}
			if(ligne==6) {ret = textl06c09.getText().toString(); return(ret);}
			if(ligne==7) {ret = textl07c09.getText().toString(); return(ret);}
			if(ligne==8) {ret = textl08c09.getText().toString(); return(ret);}
			if(ligne==9) {ret = textl09c09.getText().toString(); return(ret);}
			if(ligne==10) {ret = textl10c09.getText().toString(); return(ret);}
			if(ligne==11) {ret = textl11c09.getText().toString(); return(ret);}
			if(ligne==12) {ret = textl12c09.getText().toString(); return(ret);}
			if(ligne==13) {ret = textl13c09.getText().toString(); return(ret);}
		}
		if(colone==10)
		{
			if(ligne==1) {ret = textl01c10.getText().toString();}
			else if(ligne==2) {ret = textl02c10.getText().toString();}
			else if(ligne==3) {ret = textl03c10.getText().toString();}
			else if(ligne==4) {ret = textl04c10.getText().toString();}
			else if(ligne==5) {ret = textl05c10.getText().toString();}
			else if(ligne==6) {ret = textl06c10.getText().toString();}
			else if(ligne==7) {ret = textl07c10.getText().toString();}
			else if(ligne==8) {ret = textl08c10.getText().toString();}
			else if(ligne==9) {ret = textl09c10.getText().toString();}
			else if(ligne==10) {ret = textl10c10.getText().toString();}
			else if(ligne==11) {ret = textl11c10.getText().toString();}
			else if(ligne==12) {ret = textl12c10.getText().toString();}
			else if(ligne==13) {ret = textl13c10.getText().toString();}
		}
		return(ret);
	}

	/**
	 * Sets the cell text unless the cell already holds a tab. The black cells written by
	 * ChargementGrille therefore cannot change. Coordinates outside the grid match no branch and
	 * change nothing, apart from the recolouring below.
	 */
	private void EcritureGrille(int ligne, int colone, String lettre) 
	{
		// This guard protects black cells. It also means the first blanking pass in
		// ChargementGrille must run before any letter is written.
		if(!LectureGrille(ligne, colone).contentEquals("\t"))
		{
			if(colone==1)
			{
				if(ligne==1) {textl01c01.setText(lettre);}
				if(ligne==2) {textl02c01.setText(lettre);}
				if(ligne==3) {textl03c01.setText(lettre);}
				if(ligne==4) {textl04c01.setText(lettre);}
				if(ligne==5) {textl05c01.setText(lettre);}
				if(ligne==6) {textl06c01.setText(lettre);}
				if(ligne==7) {textl07c01.setText(lettre);}
				if(ligne==8) {textl08c01.setText(lettre);}
				if(ligne==9) {textl09c01.setText(lettre);}
				if(ligne==10) {textl10c01.setText(lettre);}
				if(ligne==11) {textl11c01.setText(lettre);}
				if(ligne==12) {textl12c01.setText(lettre);}
				if(ligne==13) {textl13c01.setText(lettre);}
			}
			if(colone==2)
			{
				if(ligne==1) {textl01c02.setText(lettre);}
				if(ligne==2) {textl02c02.setText(lettre);}
				if(ligne==3) {textl03c02.setText(lettre);}
				if(ligne==4) {textl04c02.setText(lettre);}
				if(ligne==5) {textl05c02.setText(lettre);}
				if(ligne==6) {textl06c02.setText(lettre);}
				if(ligne==7) {textl07c02.setText(lettre);}
				if(ligne==8) {textl08c02.setText(lettre);}
				if(ligne==9) {textl09c02.setText(lettre);}
				if(ligne==10) {textl10c02.setText(lettre);}
				if(ligne==11) {textl11c02.setText(lettre);}
				if(ligne==12) {textl12c02.setText(lettre);}
				if(ligne==13) {textl13c02.setText(lettre);}
			}
			if(colone==3)
			{
				if(ligne==1) {textl01c03.setText(lettre);}
				if(ligne==2) {textl02c03.setText(lettre);}
				if(ligne==3) {textl03c03.setText(lettre);}
				if(ligne==4) {textl04c03.setText(lettre);}
				if(ligne==5) {textl05c03.setText(lettre);}
				if(ligne==6) {textl06c03.setText(lettre);}
				if(ligne==7) {textl07c03.setText(lettre);}
				if(ligne==8) {textl08c03.setText(lettre);}
				if(ligne==9) {textl09c03.setText(lettre);}
				if(ligne==10) {textl10c03.setText(lettre);}
				if(ligne==11) {textl11c03.setText(lettre);}
				if(ligne==12) {textl12c03.setText(lettre);}
				if(ligne==13) {textl13c03.setText(lettre);}
			}
			if(colone==4)
			{
				if(ligne==1) {textl01c04.setText(lettre);}
				if(ligne==2) {textl02c04.setText(lettre);}
				if(ligne==3) {textl03c04.setText(lettre);}
				if(ligne==4) {textl04c04.setText(lettre);}
				if(ligne==5) {textl05c04.setText(lettre);}
				if(ligne==6) {textl06c04.setText(lettre);}
				if(ligne==7) {textl07c04.setText(lettre);}
				if(ligne==8) {textl08c04.setText(lettre);}
				if(ligne==9) {textl09c04.setText(lettre);}
				if(ligne==10) {textl10c04.setText(lettre);}
				if(ligne==11) {textl11c04.setText(lettre);}
				if(ligne==12) {textl12c04.setText(lettre);}
				if(ligne==13) {textl13c04.setText(lettre);}
			}
			if(colone==5)
			{
				if(ligne==1) {textl01c05.setText(lettre);}
				if(ligne==2) {textl02c05.setText(lettre);}
				if(ligne==3) {textl03c05.setText(lettre);}
				if(ligne==4) {textl04c05.setText(lettre);}
				if(ligne==5) {textl05c05.setText(lettre);}
				if(ligne==6) {textl06c05.setText(lettre);}
				if(ligne==7) {textl07c05.setText(lettre);}
				if(ligne==8) {textl08c05.setText(lettre);}
				if(ligne==9) {textl09c05.setText(lettre);}
				if(ligne==10) {textl10c05.setText(lettre);}
				if(ligne==11) {textl11c05.setText(lettre);}
				if(ligne==12) {textl12c05.setText(lettre);}
				if(ligne==13) {textl13c05.setText(lettre);}
			}
			if(colone==6)
			{
				if(ligne==1) {textl01c06.setText(lettre);}
				if(ligne==2) {textl02c06.setText(lettre);}
				if(ligne==3) {textl03c06.setText(lettre);}
				if(ligne==4) {textl04c06.setText(lettre);}
				if(ligne==5) {textl05c06.setText(lettre);}
				if(ligne==6) {textl06c06.setText(lettre);}
				if(ligne==7) {textl07c06.setText(lettre);}
				if(ligne==8) {textl08c06.setText(lettre);}
				if(ligne==9) {textl09c06.setText(lettre);}
				if(ligne==10) {textl10c06.setText(lettre);}
				if(ligne==11) {textl11c06.setText(lettre);}
				if(ligne==12) {textl12c06.setText(lettre);}
				if(ligne==13) {textl13c06.setText(lettre);}
			}
			if(colone==7)
			{
				if(ligne==1) {textl01c07.setText(lettre);}
				if(ligne==2) {textl02c07.setText(lettre);}
				if(ligne==3) {textl03c07.setText(lettre);}
				if(ligne==4) {textl04c07.setText(lettre);}
				if(ligne==5) {textl05c07.setText(lettre);}
				if(ligne==6) {textl06c07.setText(lettre);}
				if(ligne==7) {textl07c07.setText(lettre);}
				if(ligne==8) {textl08c07.setText(lettre);}
				if(ligne==9) {textl09c07.setText(lettre);}
				if(ligne==10) {textl10c07.setText(lettre);}
				if(ligne==11) {textl11c07.setText(lettre);}
				if(ligne==12) {textl12c07.setText(lettre);}
				if(ligne==13) {textl13c07.setText(lettre);}
			}
			if(colone==8)
			{
				if(ligne==1) {textl01c08.setText(lettre);}
				if(ligne==2) {textl02c08.setText(lettre);}
				if(ligne==3) {textl03c08.setText(lettre);}
				if(ligne==4) {textl04c08.setText(lettre);}
				if(ligne==5) {textl05c08.setText(lettre);}
				if(ligne==6) {textl06c08.setText(lettre);}
				if(ligne==7) {textl07c08.setText(lettre);}
				if(ligne==8) {textl08c08.setText(lettre);}
				if(ligne==9) {textl09c08.setText(lettre);}
				if(ligne==10) {textl10c08.setText(lettre);}
				if(ligne==11) {textl11c08.setText(lettre);}
				if(ligne==12) {textl12c08.setText(lettre);}
				if(ligne==13) {textl13c08.setText(lettre);}
			}
			if(colone==9)
			{
				if(ligne==1) {textl01c09.setText(lettre);}
				if(ligne==2) {textl02c09.setText(lettre);}
				if(ligne==3) {textl03c09.setText(lettre);}
				if(ligne==4) {textl04c09.setText(lettre);}
				if(ligne==5) {textl05c09.setText(lettre);}
				if(ligne==6) {textl06c09.setText(lettre);}
				if(ligne==7) {textl07c09.setText(lettre);}
				if(ligne==8) {textl08c09.setText(lettre);}
				if(ligne==9) {textl09c09.setText(lettre);}
				if(ligne==10) {textl10c09.setText(lettre);}
				if(ligne==11) {textl11c09.setText(lettre);}
				if(ligne==12) {textl12c09.setText(lettre);}
				if(ligne==13) {textl13c09.setText(lettre);}
			}
			if(colone==10)
			{
				if(ligne==1) {textl01c10.setText(lettre);}
				if(ligne==2) {textl02c10.setText(lettre);}
				if(ligne==3) {textl03c10.setText(lettre);}
				if(ligne==4) {textl04c10.setText(lettre);}
				if(ligne==5) {textl05c10.setText(lettre);}
				if(ligne==6) {textl06c10.setText(lettre);}
				if(ligne==7) {textl07c10.setText(lettre);}
				if(ligne==8) {textl08c10.setText(lettre);}
				if(ligne==9) {textl09c10.setText(lettre);}
				if(ligne==10) {textl10c10.setText(lettre);}
				if(ligne==11) {textl11c10.setText(lettre);}
				if(ligne==12) {textl12c10.setText(lettre);}
				if(ligne==13) {textl13c10.setText(lettre);}
			}
			
			// Recolours all 130 cells after each write while marking is on, so a corrected letter
			// loses its red at once.
			if(marquer_case_fausses == true)
				MarquerCasesFausses();
		}
	}

	/**
	 * The flag check skips the change when the keyboard is already hidden. The flag starts false,
	 * so the first call does nothing, and the layout's initial visibility stays in force.
	 */
	private void HideClavier() 
	{
		if(clavier_visible == true)
		{
			claviervolant.setVisibility(ImageView.INVISIBLE);
			voyant_clavier.setVisibility(ImageView.INVISIBLE);
			clavier_visible = false;
		}
	}
	
	/**
	 * Shows the keyboard and its mode indicator together. The flag stops repeated taps from
	 * re-setting visibility.
	 */
	private void ShowClavier() 
	{
		if(clavier_visible == false)
		{
			claviervolant.setVisibility(ImageView.VISIBLE);
			voyant_clavier.setVisibility(ImageView.VISIBLE);
			clavier_visible = true;
		}
	}
	
	/**
	 * Hides the clue image and its text as a pair. This is also the click handler's effect on the
	 * box.
	 */
	private void HideBoiteDefinitions() 
	{
		if(boite_definitions_visible == true)
		{
			boite_definitions.setVisibility(ImageView.INVISIBLE);
			textview_def_du_haut.setVisibility(TextView.INVISIBLE);
			boite_definitions_visible = false;
		}
	}
	
	private void ShowBoiteDefinitions() 
	{
		if(boite_definitions_visible == false)
		{
			boite_definitions.setVisibility(ImageView.VISIBLE);
			textview_def_du_haut.setVisibility(TextView.VISIBLE);
			boite_definitions_visible = true;
		}
	}
	
	/**
	 * Tapping the clue box closes it; the next header tap can reopen it.
	 */
	private void OnClickBoiteDefinitions() 
	{
		HideBoiteDefinitions();
	}

	/**
	 * Colours each cell: empty cells and correct letters black, any other text red. It has no
	 * effect on a finished grid, so a revealed solution keeps its current colours.
	 */
	private void MarquerCasesFausses() 
	{
		int i,j;
		
		if(status_grille.contentEquals("terminee"))
			return;
		
		for(i=1;i<13+1;i++)
		{
			for(j=1;j<10+1;j++)
			{
				// Blank cells are never marked, so an unfinished word shows no errors by itself.
				if(LectureGrille(i,j).contentEquals(" "))
					SetCouleurCase(i, j, Color.BLACK);
				else
				{
					// The comparison is one character of the display against the solution
					// character at the same 1-based position.
					if(!LectureGrille(i, j).contentEquals(String.valueOf(table_grille[i][j])))
						SetCouleurCase(i, j, Color.RED);
					else
						SetCouleurCase(i, j, Color.BLACK);
				}
			}			
		}
	}

	/**
	 * Turns all 130 cells black again. Like the marking, it leaves a finished grid as it is.
	 */
	private void NePlusMarquerCasesFausses() 
	{
		int i,j;
		
		if(status_grille.contentEquals("terminee"))
			return;
		
		for(i=1;i<13+1;i++)
		{
			for(j=1;j<10+1;j++)
			{
				SetCouleurCase(i, j, Color.BLACK);
			}			
		}
	}

	/**
	 * Sets one cell's text colour, using the same coordinate mapping as LectureGrille.
	 * Out-of-range coordinates do nothing.
	 */
	private void SetCouleurCase(int ligne, int colone, int couleur) 
	{
		if(colone==1)
		{
			if(ligne==1) {textl01c01.setTextColor(couleur);}
			if(ligne==2) {textl02c01.setTextColor(couleur);}
			if(ligne==3) {textl03c01.setTextColor(couleur);}
			if(ligne==4) {textl04c01.setTextColor(couleur);}
			if(ligne==5) {textl05c01.setTextColor(couleur);}
			if(ligne==6) {textl06c01.setTextColor(couleur);}
			if(ligne==7) {textl07c01.setTextColor(couleur);}
			if(ligne==8) {textl08c01.setTextColor(couleur);}
			if(ligne==9) {textl09c01.setTextColor(couleur);}
			if(ligne==10) {textl10c01.setTextColor(couleur);}
			if(ligne==11) {textl11c01.setTextColor(couleur);}
			if(ligne==12) {textl12c01.setTextColor(couleur);}
			if(ligne==13) {textl13c01.setTextColor(couleur);}
		}
		if(colone==2)
		{
			if(ligne==1) {textl01c02.setTextColor(couleur);}
			if(ligne==2) {textl02c02.setTextColor(couleur);}
			if(ligne==3) {textl03c02.setTextColor(couleur);}
			if(ligne==4) {textl04c02.setTextColor(couleur);}
			if(ligne==5) {textl05c02.setTextColor(couleur);}
			if(ligne==6) {textl06c02.setTextColor(couleur);}
			if(ligne==7) {textl07c02.setTextColor(couleur);}
			if(ligne==8) {textl08c02.setTextColor(couleur);}
			if(ligne==9) {textl09c02.setTextColor(couleur);}
			if(ligne==10) {textl10c02.setTextColor(couleur);}
			if(ligne==11) {textl11c02.setTextColor(couleur);}
			if(ligne==12) {textl12c02.setTextColor(couleur);}
			if(ligne==13) {textl13c02.setTextColor(couleur);}
		}
		if(colone==3)
		{
			if(ligne==1) {textl01c03.setTextColor(couleur);}
			if(ligne==2) {textl02c03.setTextColor(couleur);}
			if(ligne==3) {textl03c03.setTextColor(couleur);}
			if(ligne==4) {textl04c03.setTextColor(couleur);}
			if(ligne==5) {textl05c03.setTextColor(couleur);}
			if(ligne==6) {textl06c03.setTextColor(couleur);}
			if(ligne==7) {textl07c03.setTextColor(couleur);}
			if(ligne==8) {textl08c03.setTextColor(couleur);}
			if(ligne==9) {textl09c03.setTextColor(couleur);}
			if(ligne==10) {textl10c03.setTextColor(couleur);}
			if(ligne==11) {textl11c03.setTextColor(couleur);}
			if(ligne==12) {textl12c03.setTextColor(couleur);}
			if(ligne==13) {textl13c03.setTextColor(couleur);}
		}
		if(colone==4)
		{
			if(ligne==1) {textl01c04.setTextColor(couleur);}
			if(ligne==2) {textl02c04.setTextColor(couleur);}
			if(ligne==3) {textl03c04.setTextColor(couleur);}
			if(ligne==4) {textl04c04.setTextColor(couleur);}
			if(ligne==5) {textl05c04.setTextColor(couleur);}
			if(ligne==6) {textl06c04.setTextColor(couleur);}
			if(ligne==7) {textl07c04.setTextColor(couleur);}
			if(ligne==8) {textl08c04.setTextColor(couleur);}
			if(ligne==9) {textl09c04.setTextColor(couleur);}
			if(ligne==10) {textl10c04.setTextColor(couleur);}
			if(ligne==11) {textl11c04.setTextColor(couleur);}
			if(ligne==12) {textl12c04.setTextColor(couleur);}
			if(ligne==13) {textl13c04.setTextColor(couleur);}
		}
		if(colone==5)
		{
			if(ligne==1) {textl01c05.setTextColor(couleur);}
			if(ligne==2) {textl02c05.setTextColor(couleur);}
			if(ligne==3) {textl03c05.setTextColor(couleur);}
			if(ligne==4) {textl04c05.setTextColor(couleur);}
			if(ligne==5) {textl05c05.setTextColor(couleur);}
			if(ligne==6) {textl06c05.setTextColor(couleur);}
			if(ligne==7) {textl07c05.setTextColor(couleur);}
			if(ligne==8) {textl08c05.setTextColor(couleur);}
			if(ligne==9) {textl09c05.setTextColor(couleur);}
			if(ligne==10) {textl10c05.setTextColor(couleur);}
			if(ligne==11) {textl11c05.setTextColor(couleur);}
			if(ligne==12) {textl12c05.setTextColor(couleur);}
			if(ligne==13) {textl13c05.setTextColor(couleur);}
		}
		if(colone==6)
		{
			if(ligne==1) {textl01c06.setTextColor(couleur);}
			if(ligne==2) {textl02c06.setTextColor(couleur);}
			if(ligne==3) {textl03c06.setTextColor(couleur);}
			if(ligne==4) {textl04c06.setTextColor(couleur);}
			if(ligne==5) {textl05c06.setTextColor(couleur);}
			if(ligne==6) {textl06c06.setTextColor(couleur);}
			if(ligne==7) {textl07c06.setTextColor(couleur);}
			if(ligne==8) {textl08c06.setTextColor(couleur);}
			if(ligne==9) {textl09c06.setTextColor(couleur);}
			if(ligne==10) {textl10c06.setTextColor(couleur);}
			if(ligne==11) {textl11c06.setTextColor(couleur);}
			if(ligne==12) {textl12c06.setTextColor(couleur);}
			if(ligne==13) {textl13c06.setTextColor(couleur);}
		}
		if(colone==7)
		{
			if(ligne==1) {textl01c07.setTextColor(couleur);}
			if(ligne==2) {textl02c07.setTextColor(couleur);}
			if(ligne==3) {textl03c07.setTextColor(couleur);}
			if(ligne==4) {textl04c07.setTextColor(couleur);}
			if(ligne==5) {textl05c07.setTextColor(couleur);}
			if(ligne==6) {textl06c07.setTextColor(couleur);}
			if(ligne==7) {textl07c07.setTextColor(couleur);}
			if(ligne==8) {textl08c07.setTextColor(couleur);}
			if(ligne==9) {textl09c07.setTextColor(couleur);}
			if(ligne==10) {textl10c07.setTextColor(couleur);}
			if(ligne==11) {textl11c07.setTextColor(couleur);}
			if(ligne==12) {textl12c07.setTextColor(couleur);}
			if(ligne==13) {textl13c07.setTextColor(couleur);}
		}
		if(colone==8)
		{
			if(ligne==1) {textl01c08.setTextColor(couleur);}
			if(ligne==2) {textl02c08.setTextColor(couleur);}
			if(ligne==3) {textl03c08.setTextColor(couleur);}
			if(ligne==4) {textl04c08.setTextColor(couleur);}
			if(ligne==5) {textl05c08.setTextColor(couleur);}
			if(ligne==6) {textl06c08.setTextColor(couleur);}
			if(ligne==7) {textl07c08.setTextColor(couleur);}
			if(ligne==8) {textl08c08.setTextColor(couleur);}
			if(ligne==9) {textl09c08.setTextColor(couleur);}
			if(ligne==10) {textl10c08.setTextColor(couleur);}
			if(ligne==11) {textl11c08.setTextColor(couleur);}
			if(ligne==12) {textl12c08.setTextColor(couleur);}
			if(ligne==13) {textl13c08.setTextColor(couleur);}
		}
		if(colone==9)
		{
			if(ligne==1) {textl01c09.setTextColor(couleur);}
			if(ligne==2) {textl02c09.setTextColor(couleur);}
			if(ligne==3) {textl03c09.setTextColor(couleur);}
			if(ligne==4) {textl04c09.setTextColor(couleur);}
			if(ligne==5) {textl05c09.setTextColor(couleur);}
			if(ligne==6) {textl06c09.setTextColor(couleur);}
			if(ligne==7) {textl07c09.setTextColor(couleur);}
			if(ligne==8) {textl08c09.setTextColor(couleur);}
			if(ligne==9) {textl09c09.setTextColor(couleur);}
			if(ligne==10) {textl10c09.setTextColor(couleur);}
			if(ligne==11) {textl11c09.setTextColor(couleur);}
			if(ligne==12) {textl12c09.setTextColor(couleur);}
			if(ligne==13) {textl13c09.setTextColor(couleur);}
		}
		if(colone==10)
		{
			if(ligne==1) {textl01c10.setTextColor(couleur);}
			if(ligne==2) {textl02c10.setTextColor(couleur);}
			if(ligne==3) {textl03c10.setTextColor(couleur);}
			if(ligne==4) {textl04c10.setTextColor(couleur);}
			if(ligne==5) {textl05c10.setTextColor(couleur);}
			if(ligne==6) {textl06c10.setTextColor(couleur);}
			if(ligne==7) {textl07c10.setTextColor(couleur);}
			if(ligne==8) {textl08c10.setTextColor(couleur);}
			if(ligne==9) {textl09c10.setTextColor(couleur);}
			if(ligne==10) {textl10c10.setTextColor(couleur);}
			if(ligne==11) {textl11c10.setTextColor(couleur);}
			if(ligne==12) {textl12c10.setTextColor(couleur);}
			if(ligne==13) {textl13c10.setTextColor(couleur);}
		}
	}

	/**
	 * Replaces the named file in the app's private "ToutMesFichiers" directory with monText. Any
	 * error is printed and dropped, so a failed save is invisible to the player.
	 */
	private void EcritureFichier(String nomFichier,String monText)
    {
            File dossier, newfile;
            BufferedWriter ecrivain;
            
            ecrivain=null;
            try 
            {
                    // getDir creates the directory if needed and keeps it private to the app.
                    dossier = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
                    newfile = new File(dossier.getAbsolutePath()+File.separator+nomFichier);
                    // Returns false if the file already exists, which is harmless. The
                    // FileOutputStream below truncates an existing file, so each write fully
                    // replaces it.
                    newfile.createNewFile();
                    
                    // Uses the platform's default charset, the same one LectureFichier reads with,
                    // so accented text round-trips on the same device.
                    ecrivain = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile)));
                    ecrivain.write(monText);
            } 
            catch (Exception e) 
            {
                    e.printStackTrace();
            }
            finally
            {
                    // Closing flushes the buffer. Without it the text would not reach the file.
                    if (ecrivain != null) 
                    {
                            try 
                            {
                                    ecrivain.close();
                            } 
                            catch (IOException e) 
                            {
                                    e.printStackTrace();
                            }
                    }
            }
    }
	
	/**
	 * Returns the named file's contents with line breaks removed, or "" if the file is missing or
	 * cannot be read. Callers treat "" as no saved data, and the options reader as all options
	 * off.
	 */
	private String LectureFichier(String nomFichier)
    {
            File dossier, newfile;
            BufferedReader lecteur;
            StringBuffer buffer;
            String monText;

            dossier = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
            newfile = new File(dossier.getAbsolutePath()+File.separator+nomFichier);
            monText = "";
            lecteur = null;
            try 
            {
                    lecteur = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
                    buffer = new StringBuffer();
                    String line;

                    // readLine drops line terminators, so a file written as several lines comes
                    // back as one string.
                    while ((line = lecteur.readLine()) != null) 
                    {
                            buffer.append(line);
                    }

                    // Assigned only after the whole file has been read, so an error partway
                    // through returns "" rather than partial text.
                    monText = buffer.toString();
            } 
            catch (Exception e) 
            {
                    e.printStackTrace();
            }
            finally
            {
                    if (lecteur != null) 
                    {
                            try 
                            {
                                    lecteur.close();
                            } 
                            catch (IOException e) 
                            {
                                    e.printStackTrace();
                            }
                    }
            }
            return(monText);
    }


	/**
	 * Plays a raw sound resource if sounds are enabled in the options. Any earlier player is
	 * stopped and released first, so at most one player is held; onDestroy releases the last one.
	 */
	private void playSound(int son)
	{
		// Re-read on each sound, so toggling sounds in the Options screen applies at once.
		LectureParametrecConfig();
		if(sons==true)
		{
			if (mPlayer != null) 
			{ 
					mPlayer.stop(); 
					mPlayer.release(); 
			}
			mPlayer = MediaPlayer.create(this, son);
			mPlayer.start();
		}
	}
	
	/**
	 * With time_repet 0 the task runs once after time_initial ms; otherwise it repeats every
	 * time_repet ms after that delay. Here it is only started once, in onCreate, as a 3000 ms
	 * one-shot.
	 */
	public void StartTimer(long time_initial, long time_repet)
	{
	    myTimer = new Timer();
		if(time_repet==0)
			myTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {

	                OnTimer();
	            }
	        }, time_initial);
		else
			myTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {

	                OnTimer();
	            }
	        }, time_initial, time_repet);
	}
	
	/**
	 * Created while the activity object is built on the main thread, so its posts run on the UI
	 * thread. OnTimer depends on that, because Timer tasks run on the Timer's own thread.
	 */
	final Handler handler1 = new Handler();
	/**
	 * Set by StartTimer and cancelled in onDestroy; null if StartTimer was never called.
	 */
	Timer myTimer;
	
	/**
	 * Called on the Timer thread. It only posts, so InitialisationGrille touches views on the UI
	 * thread.
	 */
	private void OnTimer()
	{
		handler1.post(new Runnable() {
	        public void run() {
	    			InitialisationGrille();
	        }
	    });
	}

	/**
	 * The timer-driven start: it relabels the button, plays the opening sound, lays out and loads
	 * the grid, and shows it. It does nothing if a button press or grid tap has already
	 * initialised the grid.
	 */
	private void InitialisationGrille() 
	{
		if(grille_initialisee==false)
		{
			bouton5.setText("Obtenir plus de grilles");

			playSound(R.raw.ouvrir);
			
			MiseEnPage();
			grille_initialisee=true;
			grille.setVisibility(ImageView.VISIBLE);

			// status_grille has just been loaded by ChargementGrille inside MiseEnPage, so a grid
			// finished earlier is reported as soon as it is shown.
			if(status_grille.contentEquals("terminee"))
				MessageBox("Cette grille est terminée.", "Grille pleine");
		}
	}
}

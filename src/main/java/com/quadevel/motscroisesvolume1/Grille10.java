/*
 * Runs one crossword screen: a 13 by 10 grid of TextViews laid over a grid image, where row 1 and
 * column 1 are header cells that open the vertical and horizontal clues. A one-shot timer, the
 * button or a first touch calls MiseEnPage once. That call sizes the cells, builds the answer key
 * and restores saved letters. Touching a cell moves a floating keyboard under that row; each key
 * press writes into the selected cell, may advance the cursor, and saves the grid plus a finished
 * or in-progress status to private files. Menu items mark, clear or reveal answers against
 * table_grille.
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
 * All view work happens on the main thread; the timer task only posts to handler1. The cell
 * TextViews themselves hold the player's letters, and LectureGrille and EcritureGrille are the
 * only methods that read or set their text, while table_grille is only the answer key.
 */
public class Grille10 extends Activity {
	
	/**
	 * Volume number; it names the settings file read by LectureParametrecConfig and is the first
	 * half of ref_grille.
	 */
	String num_volume="12054";
	/**
	 * Grid number within the volume, joined to num_volume to form ref_grille.
	 */
	String num_grille="10";
	/**
	 * Grid image; its position and size decide where the 130 cell TextViews go and how touch
	 * coordinates map to cells.
	 */
	ImageView grille; 
	/**
	 * Image behind the clue text; a tap on it hides the clue box again.
	 */
	ImageView boite_definitions; 
	/**
	 * Floating keyboard image of 4 rows by 10 keys; a touch on it is decoded by position only,
	 * through GetLigneClavier, GetColoneClavier and GetCaracClavier.
	 */
	ImageView claviervolant; 
	/**
	 * Marker drawn over the keyboard's top row to show the current auto-advance mode;
	 * PositionementVoyantClavier moves it.
	 */
	ImageView voyant_clavier;
	ImageView test;
	/**
	 * Starts the grid on its first press, and opens the Plus screen on later presses.
	 */
	Button bouton5;
	/**
	 * Whether a header tap shows the clue box; read from the settings file, and briefly forced
	 * true by GetDefinition before OnClickGrille rereads the file.
	 */
	boolean affichage_boite_definition;
	/**
	 * Clue text shown over boite_definitions.
	 */
	TextView textview_def_du_haut;
	/**
	 * Screen metrics filled in onCreate; MiseEnPage uses scaledDensity to turn pixel sizes into
	 * text sizes.
	 */
	DisplayMetrics metrics;
	/**
	 * One TextView per cell, named by row (l01 to l13) and column (c01 to c10). Row 1 and column 1
	 * are header cells that stay black and serve as clue buttons; rows 2 to 13 and columns 2 to 10
	 * form the 12 by 9 playing area.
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
	 * Row and column of the cell that receives the next keyboard letter; set by a grid touch and
	 * moved by auto-advance.
	 */
	int derniere_ligne_cliquee;
	int derniere_colone_cliquee;
	/**
	 * Key row (1 to 4) and key column (1 to 10) of the last keyboard touch.
	 */
	int derniere_ligne_clavier_cliquee;
	int derniere_colone_clavier_cliquee;
	/**
	 * Grid row the keyboard was last placed for. A touch on the same row skips repositioning, and
	 * vertical advance moves the keyboard to this value plus one. It starts at 0, so the first
	 * touch always places the keyboard.
	 */
	int memo_position_clavier;
	/**
	 * True when the selected cell shows a tab, that is a black square or header cell; letters are
	 * then not written there.
	 */
	boolean derniere_case_cliquee_est_noire;
	/**
	 * Auto-advance mode after a letter: "lettre" stays on the cell, "horizontal" moves one column
	 * right, "vertical" moves one row down.
	 */
	String sens_deplacement_auto;
	
	/**
	 * Solution as 12 rows of 9 characters, each closed by '|', with '#' for a black square.
	 * ChargementGrille rewrites this string in place to add the header row and column, so it must
	 * run only once per activity.
	 */
	String contenu_grille="####CABAN|####LUIGI|####O#MET|####USB#R|AM#OZ#ADO|SOC#OS#O#|ENTETE#NO|#T#D#EYCK|VANEL#A#A|ANE#I#ST#|ID#ARNAUD|N#PIEDRAS|"; 
	/**
	 * Clues in one string: the horizontal entries first, then a '#' and the vertical entries, each
	 * written as "n : text<br>". GetDefinitionHor and GetDefinitionVert cut an entry out by
	 * searching for "n :" and the next "<br>".
	 */
	String definitions_grille="1 : Vêtement.<br>2 : Interprèté par Falco Lulli.<br>3 : Place.<br>4 : Connexion informatique.<br>5 : Partie du jour.Pays d'un magicien. N'est plus un enfant.<br>6 : Compagnie pétrolière dans le film. Le voyage entrepris en comporte de sérieux.<br>7 : Têtu. Théâtre japonais.<br>8 : Il est Bimba.<br>9 : Jo dans le film.<br>10 : Animal. Abréviation religieuse. <br>11 : De même en abrégé.Auteur du roman d'où est tiré le film.<br>12 : Village d'Amérique du Sud dans le film.<br>#1 : Plante herbacée. Inutile.<br>2 : Interprète le personnage de Mario.<br>3 : Petite monnaie.Négation.<br>4 : Commune des Pays-Bas.Paresseux.<br>5 : Metteur en scène du film. Déchiffrer.<br>6 : Article contracté.Fleuve côtier normand.Lanthanide.<br>7 : Nom d'un des quatre conducteurs. Prénom.<br>8 : Datation. Conjonction de coordination. Assassina.<br>9 : Marchandise transportée dans le film. Ville du Québec. Ancienne voiture.<br>";
	/**
	 * Settings text, replaced by the content of the volume's .ini file in LectureParametrecConfig,
	 * which tests it for the substrings "definition=1;" and "sons=1;".
	 */
	String string_de_configuration="definition=1;sons=1;"; 
	/**
	 * "terminee" once the saved grid matches the solution, "encours" otherwise, and empty until
	 * the status file is read. While it is "terminee", editing, error marking, error clearing and
	 * solution display all stop.
	 */
	String status_grille="";
	/**
	 * Base name for this grid's saved letters (.txt) and status (.ini); "12054_10" with the values
	 * above.
	 */
	String ref_grille=num_volume+"_"+num_grille;
	/**
	 * Sound switch, refreshed from the settings file before every sound.
	 */
	boolean sons=true;
	/**
	 * Error-marking toggle from the menu; while true, every EcritureGrille call recolours the
	 * whole grid.
	 */
	boolean marquer_case_fausses=false;
	/**
	 * Set once MiseEnPage has run. It guards against a second layout and a second
	 * ChargementGrille, and menu actions that touch cells do nothing until it is true.
	 */
	boolean grille_initialisee;
	/**
	 * Cached visibility of the keyboard and the clue box. Both start false, so a Hide call before
	 * any Show changes nothing and the first visibility comes from the layout.
	 */
	boolean clavier_visible;
	boolean boite_definitions_visible;
	
	/**
	 * Saves the grid as shown: 13 rows of 10 cell texts, each row closed by '|', so a full save is
	 * 143 characters. It then compares letters only with the solution and writes the status file.
	 * A blank white cell keeps its space after '#' and '|' are stripped, so any empty cell gives
	 * "encours".
	 */
	private void EnregistrementGrilleUtilisateur()
	{
    	String ligne="";
    	for(int i=1;i<14;i++)
    	{
        	for(int j=1;j<11;j++){ligne=ligne+LectureGrille(i,j);}
        	ligne=ligne+"|";
    	}
    	// Black cells hold a tab; writing it as '#' keeps the saved text on one line and matches
    	// what ChargementGrille turns back into tabs on load.
    	ligne=ligne.replace('\t', '#');
    	// Saved as ref_grille + ".txt", e.g. 12054_10.txt, replacing any earlier save.
    	EcritureFichier(ref_grille+".txt",ligne);
    	// Both sides drop '|' and '#', so the header '#' that ChargementGrille added to
    	// contenu_grille do not matter; only the letters, in row order, are compared.
    	if(contenu_grille.replace("|", "").replace("#","").contentEquals(ligne.replace("|","").replace("#", "")))
    		{status_grille="terminee";}else{status_grille="encours";}    	
    	// Written on every save, including saves after mode keys, so status_grille always matches
    	// the last saved grid.
    	EcritureFichier(ref_grille+".ini",status_grille);
	}
	
	/**
	 * Returns the saved letters and, as a side effect, loads status_grille from the status file. A
	 * grid never saved gives "" for both.
	 */
	private String LectureGrilleUtilisateur()
	{
		String contenu_fichier;
		contenu_fichier=LectureFichier(ref_grille+".txt");
		status_grille=LectureFichier(ref_grille+".ini");
		return contenu_fichier;
	}

    /**
     * Loads the volume settings file and sets the two switches by substring test. A missing or
     * empty file reads as "", which turns both the clue box and sounds off. It is called again
     * before each sound and each header tap, so option changes apply without restarting this
     * screen.
     */
    private void LectureParametrecConfig()
    {
    	// File name is the volume number plus ".ini", e.g. 12054.ini.
    	string_de_configuration=LectureFichier(num_volume+".ini");
    	if(string_de_configuration.contains("definition=1;")){affichage_boite_definition=true;}else{affichage_boite_definition=false;}
    	if(string_de_configuration.contains("sons=1;")){sons=true;}else{sons=false;}
    }
	
	/**
	 * Binds all views, reads settings, paints every cell black and wires the listeners. The grid
	 * itself is laid out later by MiseEnPage, which reads view sizes; those are zero before the
	 * first layout pass.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grille10);
		grille = (ImageView) findViewById(R.id.imageView1); 
		boite_definitions = (ImageView) findViewById(R.id.imageView5);
	    textview_def_du_haut = (TextView) findViewById(R.id.textViewDef1);
	    // Filled once here; only scaledDensity and widthPixels are read later.
	    metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Settings are read before any sound can play or any clue can be shown.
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
		// Black text for all 130 cells before any letter is written.
		for(int i=1;i<14;i++){for (int j=1;j<11;j++){SetCouleurCase(i,j,Color.BLACK);}}
		// A new screen starts in single-letter mode.
		sens_deplacement_auto="lettre";
	    // A tap on the clue box only hides it.
	    boite_definitions.setOnClickListener(new View.OnClickListener()
	    		{ public void onClick(View v){OnClickBoiteDefinitions();	}	});
		bouton5.setOnClickListener(new View.OnClickListener()
			{ public void onClick(View v){OnButton5();	}	});		
		// Only the finger-up event selects a cell. Returning true for every event, including
		// ACTION_DOWN, is what makes Android deliver the later ACTION_UP to this listener.
		grille.setOnTouchListener(new View.OnTouchListener()
	    	{public boolean onTouch(View v, MotionEvent event){ int action = event.getAction();
	       	if (event.getAction() == MotionEvent.ACTION_UP){OnClickGrille(v,event);} return true;}});
		// Same pattern for the keyboard: one key per finger-up, decoded from the touch position
		// inside the keyboard image.
		claviervolant.setOnTouchListener(new View.OnTouchListener()
			{public boolean onTouch(View v, MotionEvent event){ int action = event.getAction();        	
			if (event.getAction() == MotionEvent.ACTION_UP){OnClickClavierVolant(v,event);}	return true;} });   
		// The flag is still false on a new instance, so a one-shot 3000 ms timer is scheduled; its
		// InitialisationGrille lays out the grid unless the button or a touch did it first.
		if(grille_initialisee==false){StartTimer(3000, 0);}	 
	}
	
    /**
     * Player for the current sound; playSound stops and releases the previous one before creating
     * the next, and onDestroy releases the last one.
     */
    private MediaPlayer mPlayer = null;	
	/**
	 * Answer key indexed [row][column] from 1; index 0 of each dimension is never filled. Row 1
	 * and column 1 hold '#', the other cells hold the solution letter or '#' for a black square.
	 */
	char[][] table_grille = new char[14][11];

	/**
	 * Stops what could still fire after the screen is gone: the pending start timer, any
	 * InitialisationGrille already posted to handler1, and the sound player.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null only if StartTimer never ran.
		if (myTimer != null) myTimer.cancel();
		// A null token removes every pending callback and message on handler1.
		handler1.removeCallbacksAndMessages(null);
		if(mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
		}   
	}
	
	/**
	 * These lifecycle overrides only call through; progress is saved on each key press, not here.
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
		getMenuInflater().inflate(R.menu.menu_grilles, menu);
		return true;
	}

	/**
	 * Dispatches the menu. Items that read or change cells are ignored until grille_initialisee is
	 * true, since table_grille is empty before ChargementGrille fills it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retour=true;
		switch (item.getItemId()) {		
		  case R.menu.menu_grilles:
			break;			
		case R.id.menu_options:
			// Options, help, word list and more-grids items each open their screen on top of this
			// one.
			Intent i4=new Intent(this,Options.class);
			startActivity(i4);		
			break;			
		case R.id.menu_aide:
			Intent i2=new Intent(this,Aide.class);
			startActivity(i2);		
			break;			
		case R.id.menu_plus:
			Intent i3=new Intent(this,Plus.class);
			startActivity(i3);		
		break;
		case R.id.menu_marquer_erreurs:
			// The flag and the item's title flip together, so the title always names what the next
			// tap will do.
			if(grille_initialisee==true)
			{	 
				if(marquer_case_fausses==false){
				item.setTitle("Masquer les erreurs");marquer_case_fausses=true;}
				else{item.setTitle("Afficher les erreurs");marquer_case_fausses=false;}
				// Turning marking off repaints every cell black; turning it on recolours against
				// the solution now, and EcritureGrille keeps recolouring after each write.
				if(marquer_case_fausses==true){MarquerCasesFausses();}else{NePlusMarquerCasesFausses();}
			}	
			break;		
		case R.id.menu_effacer_erreurs:
			// Erases every letter that differs from the solution, then saves.
			if(grille_initialisee==true){ EffacerlesErreurs(); }
			break;
		case R.id.menu_listemots:
			Intent i5=new Intent(this,Listemots.class);
			startActivity(i5);		
			break;
		case R.id.menu_afficher_solution:
			// AffichageSolution runs only from the positive button; the save it performs marks the
			// grid "terminee", after which the keyboard no longer edits.
			if(grille_initialisee==true){
			new AlertDialog.Builder(this)
			    .setTitle("Affichage solution")
			    .setMessage("L'affichage de la solution marquera cette grille comme terminée. Vous ne pourrez plus la modifier. Etes-vous sûr de vouloir continuer ?")
			    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {AffichageSolution();}})
			    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
			        // The negative button only closes the dialog.
			        public void onClick(DialogInterface dialog, int which) {}})
			    .setIcon(R.drawable.ic_launcher)
			    .show();} break;
			default:
			// Other items fall back to the platform handling.
			retour=super.onOptionsItemSelected(item);			
		}
	  return retour;
	}
	
	/**
	 * Shows a message with one OK button that only closes it.
	 */
	public void MessageBox(String message,String titre){
		new AlertDialog.Builder(this)
		    .setTitle(titre)
		    .setMessage(message)
		    .setPositiveButton("OK", new DialogInterface.OnClickListener() { 
		    	public void onClick(DialogInterface dialog, int which) {} })
		 .show();
	}
	
/**
 * Places the 130 cell TextViews over the grid image, each a tenth of its width and a thirteenth of
 * its height, then hides the keyboard and loads solution and saved letters. It must run once only,
 * after the grid view has its size, because ChargementGrille edits contenu_grille.
 */
private void MiseEnPage()
{
	float largeur_grille=grille.getWidth();
	float hauteur_grille=grille.getHeight();
	float Y_grille=grille.getY();
	float X_grille=grille.getX();
	// Cell size in pixels; e.g. a 1000 by 1300 px grid gives 100 by 100 px cells.
	float hauteur=hauteur_grille/13.0f;
	float largeur=largeur_grille/10;
	// Text size follows the grid width. A 1000 px grid gives 50 px, and setTextSize reads it in
	// scaled pixels, hence the division by the scale.
	float taille_texte=largeur_grille/20/metrics.scaledDensity;
	// Shift applied to every cell on both axes, derived from the width only. A 1000 px grid gives
	// -(1020-1000)/20 = -1 px; an 820 px grid gives -(200/20) = -10 px.
	float decalageX = 0-((1020-largeur_grille)/20);
	float decalageY = 0-((1020-largeur_grille)/20);
	// Cell (row r, column c) goes to x = X_grille + decalageX + (c-1)*largeur and y = Y_grille +
	// decalageY + (r-1)*hauteur; the lines below repeat this for every cell, row by row, with
	// sizes truncated to whole pixels.
	textl01c01.setY(decalageY+Y_grille+(0*hauteur));textl01c01.setX(decalageX+X_grille+(0*largeur));textl01c01.setTextSize(taille_texte);textl01c01.setHeight((int)hauteur);textl01c01.setWidth((int)largeur);
	textl01c02.setY(decalageY+Y_grille+(0*hauteur));textl01c02.setX(decalageX+X_grille+(1*largeur));textl01c02.setTextSize(taille_texte);textl01c02.setHeight((int)hauteur);textl01c02.setWidth((int)largeur);
	textl01c03.setY(decalageY+Y_grille+(0*hauteur));textl01c03.setX(decalageX+X_grille+(2*largeur));textl01c03.setTextSize(taille_texte);textl01c03.setHeight((int)hauteur);textl01c03.setWidth((int)largeur);
	textl01c04.setY(decalageY+Y_grille+(0*hauteur));textl01c04.setX(decalageX+X_grille+(3*largeur));textl01c04.setTextSize(taille_texte);textl01c04.setHeight((int)hauteur);textl01c04.setWidth((int)largeur);
	textl01c05.setY(decalageY+Y_grille+(0*hauteur));textl01c05.setX(decalageX+X_grille+(4*largeur));textl01c05.setTextSize(taille_texte);textl01c05.setHeight((int)hauteur);textl01c05.setWidth((int)largeur);
	textl01c06.setY(decalageY+Y_grille+(0*hauteur));textl01c06.setX(decalageX+X_grille+(5*largeur));textl01c06.setTextSize(taille_texte);textl01c06.setHeight((int)hauteur);textl01c06.setWidth((int)largeur);
	textl01c07.setY(decalageY+Y_grille+(0*hauteur));textl01c07.setX(decalageX+X_grille+(6*largeur));textl01c07.setTextSize(taille_texte);textl01c07.setHeight((int)hauteur);textl01c07.setWidth((int)largeur);
	textl01c08.setY(decalageY+Y_grille+(0*hauteur));textl01c08.setX(decalageX+X_grille+(7*largeur));textl01c08.setTextSize(taille_texte);textl01c08.setHeight((int)hauteur);textl01c08.setWidth((int)largeur);
	textl01c09.setY(decalageY+Y_grille+(0*hauteur));textl01c09.setX(decalageX+X_grille+(8*largeur));textl01c09.setTextSize(taille_texte);textl01c09.setHeight((int)hauteur);textl01c09.setWidth((int)largeur);
	textl01c10.setY(decalageY+Y_grille+(0*hauteur));textl01c10.setX(decalageX+X_grille+(9*largeur));textl01c10.setTextSize(taille_texte);textl01c10.setHeight((int)hauteur);textl01c10.setWidth((int)largeur);
	textl02c01.setY(decalageY+Y_grille+(1*hauteur));textl02c01.setX(decalageX+X_grille+(0*largeur));textl02c01.setTextSize(taille_texte);textl02c01.setHeight((int)hauteur);textl02c01.setWidth((int)largeur);
	textl02c02.setY(decalageY+Y_grille+(1*hauteur));textl02c02.setX(decalageX+X_grille+(1*largeur));textl02c02.setTextSize(taille_texte);textl02c02.setHeight((int)hauteur);textl02c02.setWidth((int)largeur);
	textl02c03.setY(decalageY+Y_grille+(1*hauteur));textl02c03.setX(decalageX+X_grille+(2*largeur));textl02c03.setTextSize(taille_texte);textl02c03.setHeight((int)hauteur);textl02c03.setWidth((int)largeur);
	textl02c04.setY(decalageY+Y_grille+(1*hauteur));textl02c04.setX(decalageX+X_grille+(3*largeur));textl02c04.setTextSize(taille_texte);textl02c04.setHeight((int)hauteur);textl02c04.setWidth((int)largeur);
	textl02c05.setY(decalageY+Y_grille+(1*hauteur));textl02c05.setX(decalageX+X_grille+(4*largeur));textl02c05.setTextSize(taille_texte);textl02c05.setHeight((int)hauteur);textl02c05.setWidth((int)largeur);
	textl02c06.setY(decalageY+Y_grille+(1*hauteur));textl02c06.setX(decalageX+X_grille+(5*largeur));textl02c06.setTextSize(taille_texte);textl02c06.setHeight((int)hauteur);textl02c06.setWidth((int)largeur);
	textl02c07.setY(decalageY+Y_grille+(1*hauteur));textl02c07.setX(decalageX+X_grille+(6*largeur));textl02c07.setTextSize(taille_texte);textl02c07.setHeight((int)hauteur);textl02c07.setWidth((int)largeur);
	textl02c08.setY(decalageY+Y_grille+(1*hauteur));textl02c08.setX(decalageX+X_grille+(7*largeur));textl02c08.setTextSize(taille_texte);textl02c08.setHeight((int)hauteur);textl02c08.setWidth((int)largeur);
	textl02c09.setY(decalageY+Y_grille+(1*hauteur));textl02c09.setX(decalageX+X_grille+(8*largeur));textl02c09.setTextSize(taille_texte);textl02c09.setHeight((int)hauteur);textl02c09.setWidth((int)largeur);
	textl02c10.setY(decalageY+Y_grille+(1*hauteur));textl02c10.setX(decalageX+X_grille+(9*largeur));textl02c10.setTextSize(taille_texte);textl02c10.setHeight((int)hauteur);textl02c10.setWidth((int)largeur);
	textl03c01.setY(decalageY+Y_grille+(2*hauteur));textl03c01.setX(decalageX+X_grille+(0*largeur));textl03c01.setTextSize(taille_texte);textl03c01.setHeight((int)hauteur);textl03c01.setWidth((int)largeur);
	textl03c02.setY(decalageY+Y_grille+(2*hauteur));textl03c02.setX(decalageX+X_grille+(1*largeur));textl03c02.setTextSize(taille_texte);textl03c02.setHeight((int)hauteur);textl03c02.setWidth((int)largeur);
	textl03c03.setY(decalageY+Y_grille+(2*hauteur));textl03c03.setX(decalageX+X_grille+(2*largeur));textl03c03.setTextSize(taille_texte);textl03c03.setHeight((int)hauteur);textl03c03.setWidth((int)largeur);
	textl03c04.setY(decalageY+Y_grille+(2*hauteur));textl03c04.setX(decalageX+X_grille+(3*largeur));textl03c04.setTextSize(taille_texte);textl03c04.setHeight((int)hauteur);textl03c04.setWidth((int)largeur);
	textl03c05.setY(decalageY+Y_grille+(2*hauteur));textl03c05.setX(decalageX+X_grille+(4*largeur));textl03c05.setTextSize(taille_texte);textl03c05.setHeight((int)hauteur);textl03c05.setWidth((int)largeur);
	textl03c06.setY(decalageY+Y_grille+(2*hauteur));textl03c06.setX(decalageX+X_grille+(5*largeur));textl03c06.setTextSize(taille_texte);textl03c06.setHeight((int)hauteur);textl03c06.setWidth((int)largeur);
	textl03c07.setY(decalageY+Y_grille+(2*hauteur));textl03c07.setX(decalageX+X_grille+(6*largeur));textl03c07.setTextSize(taille_texte);textl03c07.setHeight((int)hauteur);textl03c07.setWidth((int)largeur);
	textl03c08.setY(decalageY+Y_grille+(2*hauteur));textl03c08.setX(decalageX+X_grille+(7*largeur));textl03c08.setTextSize(taille_texte);textl03c08.setHeight((int)hauteur);textl03c08.setWidth((int)largeur);
	textl03c09.setY(decalageY+Y_grille+(2*hauteur));textl03c09.setX(decalageX+X_grille+(8*largeur));textl03c09.setTextSize(taille_texte);textl03c09.setHeight((int)hauteur);textl03c09.setWidth((int)largeur);
	textl03c10.setY(decalageY+Y_grille+(2*hauteur));textl03c10.setX(decalageX+X_grille+(9*largeur));textl03c10.setTextSize(taille_texte);textl03c10.setHeight((int)hauteur);textl03c10.setWidth((int)largeur);
	textl04c01.setY(decalageY+Y_grille+(3*hauteur));textl04c01.setX(decalageX+X_grille+(0*largeur));textl04c01.setTextSize(taille_texte);textl04c01.setHeight((int)hauteur);textl04c01.setWidth((int)largeur);
	textl04c02.setY(decalageY+Y_grille+(3*hauteur));textl04c02.setX(decalageX+X_grille+(1*largeur));textl04c02.setTextSize(taille_texte);textl04c02.setHeight((int)hauteur);textl04c02.setWidth((int)largeur);
	textl04c03.setY(decalageY+Y_grille+(3*hauteur));textl04c03.setX(decalageX+X_grille+(2*largeur));textl04c03.setTextSize(taille_texte);textl04c03.setHeight((int)hauteur);textl04c03.setWidth((int)largeur);
	textl04c04.setY(decalageY+Y_grille+(3*hauteur));textl04c04.setX(decalageX+X_grille+(3*largeur));textl04c04.setTextSize(taille_texte);textl04c04.setHeight((int)hauteur);textl04c04.setWidth((int)largeur);
	textl04c05.setY(decalageY+Y_grille+(3*hauteur));textl04c05.setX(decalageX+X_grille+(4*largeur));textl04c05.setTextSize(taille_texte);textl04c05.setHeight((int)hauteur);textl04c05.setWidth((int)largeur);
	textl04c06.setY(decalageY+Y_grille+(3*hauteur));textl04c06.setX(decalageX+X_grille+(5*largeur));textl04c06.setTextSize(taille_texte);textl04c06.setHeight((int)hauteur);textl04c06.setWidth((int)largeur);
	textl04c07.setY(decalageY+Y_grille+(3*hauteur));textl04c07.setX(decalageX+X_grille+(6*largeur));textl04c07.setTextSize(taille_texte);textl04c07.setHeight((int)hauteur);textl04c07.setWidth((int)largeur);
	textl04c08.setY(decalageY+Y_grille+(3*hauteur));textl04c08.setX(decalageX+X_grille+(7*largeur));textl04c08.setTextSize(taille_texte);textl04c08.setHeight((int)hauteur);textl04c08.setWidth((int)largeur);
	textl04c09.setY(decalageY+Y_grille+(3*hauteur));textl04c09.setX(decalageX+X_grille+(8*largeur));textl04c09.setTextSize(taille_texte);textl04c09.setHeight((int)hauteur);textl04c09.setWidth((int)largeur);
	textl04c10.setY(decalageY+Y_grille+(3*hauteur));textl04c10.setX(decalageX+X_grille+(9*largeur));textl04c10.setTextSize(taille_texte);textl04c10.setHeight((int)hauteur);textl04c10.setWidth((int)largeur);
	textl05c01.setY(decalageY+Y_grille+(4*hauteur));textl05c01.setX(decalageX+X_grille+(0*largeur));textl05c01.setTextSize(taille_texte);textl05c01.setHeight((int)hauteur);textl05c01.setWidth((int)largeur);
	textl05c02.setY(decalageY+Y_grille+(4*hauteur));textl05c02.setX(decalageX+X_grille+(1*largeur));textl05c02.setTextSize(taille_texte);textl05c02.setHeight((int)hauteur);textl05c02.setWidth((int)largeur);
	textl05c03.setY(decalageY+Y_grille+(4*hauteur));textl05c03.setX(decalageX+X_grille+(2*largeur));textl05c03.setTextSize(taille_texte);textl05c03.setHeight((int)hauteur);textl05c03.setWidth((int)largeur);
	textl05c04.setY(decalageY+Y_grille+(4*hauteur));textl05c04.setX(decalageX+X_grille+(3*largeur));textl05c04.setTextSize(taille_texte);textl05c04.setHeight((int)hauteur);textl05c04.setWidth((int)largeur);
	textl05c05.setY(decalageY+Y_grille+(4*hauteur));textl05c05.setX(decalageX+X_grille+(4*largeur));textl05c05.setTextSize(taille_texte);textl05c05.setHeight((int)hauteur);textl05c05.setWidth((int)largeur);
	textl05c06.setY(decalageY+Y_grille+(4*hauteur));textl05c06.setX(decalageX+X_grille+(5*largeur));textl05c06.setTextSize(taille_texte);textl05c06.setHeight((int)hauteur);textl05c06.setWidth((int)largeur);
	textl05c07.setY(decalageY+Y_grille+(4*hauteur));textl05c07.setX(decalageX+X_grille+(6*largeur));textl05c07.setTextSize(taille_texte);textl05c07.setHeight((int)hauteur);textl05c07.setWidth((int)largeur);
	textl05c08.setY(decalageY+Y_grille+(4*hauteur));textl05c08.setX(decalageX+X_grille+(7*largeur));textl05c08.setTextSize(taille_texte);textl05c08.setHeight((int)hauteur);textl05c08.setWidth((int)largeur);
	textl05c09.setY(decalageY+Y_grille+(4*hauteur));textl05c09.setX(decalageX+X_grille+(8*largeur));textl05c09.setTextSize(taille_texte);textl05c09.setHeight((int)hauteur);textl05c09.setWidth((int)largeur);
	textl05c10.setY(decalageY+Y_grille+(4*hauteur));textl05c10.setX(decalageX+X_grille+(9*largeur));textl05c10.setTextSize(taille_texte);textl05c10.setHeight((int)hauteur);textl05c10.setWidth((int)largeur);
	textl06c01.setY(decalageY+Y_grille+(5*hauteur));textl06c01.setX(decalageX+X_grille+(0*largeur));textl06c01.setTextSize(taille_texte);textl06c01.setHeight((int)hauteur);textl06c01.setWidth((int)largeur);
	textl06c02.setY(decalageY+Y_grille+(5*hauteur));textl06c02.setX(decalageX+X_grille+(1*largeur));textl06c02.setTextSize(taille_texte);textl06c02.setHeight((int)hauteur);textl06c02.setWidth((int)largeur);
	textl06c03.setY(decalageY+Y_grille+(5*hauteur));textl06c03.setX(decalageX+X_grille+(2*largeur));textl06c03.setTextSize(taille_texte);textl06c03.setHeight((int)hauteur);textl06c03.setWidth((int)largeur);
	textl06c04.setY(decalageY+Y_grille+(5*hauteur));textl06c04.setX(decalageX+X_grille+(3*largeur));textl06c04.setTextSize(taille_texte);textl06c04.setHeight((int)hauteur);textl06c04.setWidth((int)largeur);
	textl06c05.setY(decalageY+Y_grille+(5*hauteur));textl06c05.setX(decalageX+X_grille+(4*largeur));textl06c05.setTextSize(taille_texte);textl06c05.setHeight((int)hauteur);textl06c05.setWidth((int)largeur);
	textl06c06.setY(decalageY+Y_grille+(5*hauteur));textl06c06.setX(decalageX+X_grille+(5*largeur));textl06c06.setTextSize(taille_texte);textl06c06.setHeight((int)hauteur);textl06c06.setWidth((int)largeur);
	textl06c07.setY(decalageY+Y_grille+(5*hauteur));textl06c07.setX(decalageX+X_grille+(6*largeur));textl06c07.setTextSize(taille_texte);textl06c07.setHeight((int)hauteur);textl06c07.setWidth((int)largeur);
	textl06c08.setY(decalageY+Y_grille+(5*hauteur));textl06c08.setX(decalageX+X_grille+(7*largeur));textl06c08.setTextSize(taille_texte);textl06c08.setHeight((int)hauteur);textl06c08.setWidth((int)largeur);
	textl06c09.setY(decalageY+Y_grille+(5*hauteur));textl06c09.setX(decalageX+X_grille+(8*largeur));textl06c09.setTextSize(taille_texte);textl06c09.setHeight((int)hauteur);textl06c09.setWidth((int)largeur);
	textl06c10.setY(decalageY+Y_grille+(5*hauteur));textl06c10.setX(decalageX+X_grille+(9*largeur));textl06c10.setTextSize(taille_texte);textl06c10.setHeight((int)hauteur);textl06c10.setWidth((int)largeur);
	textl07c01.setY(decalageY+Y_grille+(6*hauteur));textl07c01.setX(decalageX+X_grille+(0*largeur));textl07c01.setTextSize(taille_texte);textl07c01.setHeight((int)hauteur);textl07c01.setWidth((int)largeur);
	textl07c02.setY(decalageY+Y_grille+(6*hauteur));textl07c02.setX(decalageX+X_grille+(1*largeur));textl07c02.setTextSize(taille_texte);textl07c02.setHeight((int)hauteur);textl07c02.setWidth((int)largeur);
	textl07c03.setY(decalageY+Y_grille+(6*hauteur));textl07c03.setX(decalageX+X_grille+(2*largeur));textl07c03.setTextSize(taille_texte);textl07c03.setHeight((int)hauteur);textl07c03.setWidth((int)largeur);
	textl07c04.setY(decalageY+Y_grille+(6*hauteur));textl07c04.setX(decalageX+X_grille+(3*largeur));textl07c04.setTextSize(taille_texte);textl07c04.setHeight((int)hauteur);textl07c04.setWidth((int)largeur);
	textl07c05.setY(decalageY+Y_grille+(6*hauteur));textl07c05.setX(decalageX+X_grille+(4*largeur));textl07c05.setTextSize(taille_texte);textl07c05.setHeight((int)hauteur);textl07c05.setWidth((int)largeur);
	textl07c06.setY(decalageY+Y_grille+(6*hauteur));textl07c06.setX(decalageX+X_grille+(5*largeur));textl07c06.setTextSize(taille_texte);textl07c06.setHeight((int)hauteur);textl07c06.setWidth((int)largeur);
	textl07c07.setY(decalageY+Y_grille+(6*hauteur));textl07c07.setX(decalageX+X_grille+(6*largeur));textl07c07.setTextSize(taille_texte);textl07c07.setHeight((int)hauteur);textl07c07.setWidth((int)largeur);
	textl07c08.setY(decalageY+Y_grille+(6*hauteur));textl07c08.setX(decalageX+X_grille+(7*largeur));textl07c08.setTextSize(taille_texte);textl07c08.setHeight((int)hauteur);textl07c08.setWidth((int)largeur);
	textl07c09.setY(decalageY+Y_grille+(6*hauteur));textl07c09.setX(decalageX+X_grille+(8*largeur));textl07c09.setTextSize(taille_texte);textl07c09.setHeight((int)hauteur);textl07c09.setWidth((int)largeur);
	textl07c10.setY(decalageY+Y_grille+(6*hauteur));textl07c10.setX(decalageX+X_grille+(9*largeur));textl07c10.setTextSize(taille_texte);textl07c10.setHeight((int)hauteur);textl07c10.setWidth((int)largeur);
	textl08c01.setY(decalageY+Y_grille+(7*hauteur));textl08c01.setX(decalageX+X_grille+(0*largeur));textl08c01.setTextSize(taille_texte);textl08c01.setHeight((int)hauteur);textl08c01.setWidth((int)largeur);
	textl08c02.setY(decalageY+Y_grille+(7*hauteur));textl08c02.setX(decalageX+X_grille+(1*largeur));textl08c02.setTextSize(taille_texte);textl08c02.setHeight((int)hauteur);textl08c02.setWidth((int)largeur);
	textl08c03.setY(decalageY+Y_grille+(7*hauteur));textl08c03.setX(decalageX+X_grille+(2*largeur));textl08c03.setTextSize(taille_texte);textl08c03.setHeight((int)hauteur);textl08c03.setWidth((int)largeur);
	textl08c04.setY(decalageY+Y_grille+(7*hauteur));textl08c04.setX(decalageX+X_grille+(3*largeur));textl08c04.setTextSize(taille_texte);textl08c04.setHeight((int)hauteur);textl08c04.setWidth((int)largeur);
	textl08c05.setY(decalageY+Y_grille+(7*hauteur));textl08c05.setX(decalageX+X_grille+(4*largeur));textl08c05.setTextSize(taille_texte);textl08c05.setHeight((int)hauteur);textl08c05.setWidth((int)largeur);
	textl08c06.setY(decalageY+Y_grille+(7*hauteur));textl08c06.setX(decalageX+X_grille+(5*largeur));textl08c06.setTextSize(taille_texte);textl08c06.setHeight((int)hauteur);textl08c06.setWidth((int)largeur);
	textl08c07.setY(decalageY+Y_grille+(7*hauteur));textl08c07.setX(decalageX+X_grille+(6*largeur));textl08c07.setTextSize(taille_texte);textl08c07.setHeight((int)hauteur);textl08c07.setWidth((int)largeur);
	textl08c08.setY(decalageY+Y_grille+(7*hauteur));textl08c08.setX(decalageX+X_grille+(7*largeur));textl08c08.setTextSize(taille_texte);textl08c08.setHeight((int)hauteur);textl08c08.setWidth((int)largeur);
	textl08c09.setY(decalageY+Y_grille+(7*hauteur));textl08c09.setX(decalageX+X_grille+(8*largeur));textl08c09.setTextSize(taille_texte);textl08c09.setHeight((int)hauteur);textl08c09.setWidth((int)largeur);
	textl08c10.setY(decalageY+Y_grille+(7*hauteur));textl08c10.setX(decalageX+X_grille+(9*largeur));textl08c10.setTextSize(taille_texte);textl08c10.setHeight((int)hauteur);textl08c10.setWidth((int)largeur);
	textl09c01.setY(decalageY+Y_grille+(8*hauteur));textl09c01.setX(decalageX+X_grille+(0*largeur));textl09c01.setTextSize(taille_texte);textl09c01.setHeight((int)hauteur);textl09c01.setWidth((int)largeur);
	textl09c02.setY(decalageY+Y_grille+(8*hauteur));textl09c02.setX(decalageX+X_grille+(1*largeur));textl09c02.setTextSize(taille_texte);textl09c02.setHeight((int)hauteur);textl09c02.setWidth((int)largeur);
	textl09c03.setY(decalageY+Y_grille+(8*hauteur));textl09c03.setX(decalageX+X_grille+(2*largeur));textl09c03.setTextSize(taille_texte);textl09c03.setHeight((int)hauteur);textl09c03.setWidth((int)largeur);
	textl09c04.setY(decalageY+Y_grille+(8*hauteur));textl09c04.setX(decalageX+X_grille+(3*largeur));textl09c04.setTextSize(taille_texte);textl09c04.setHeight((int)hauteur);textl09c04.setWidth((int)largeur);
	textl09c05.setY(decalageY+Y_grille+(8*hauteur));textl09c05.setX(decalageX+X_grille+(4*largeur));textl09c05.setTextSize(taille_texte);textl09c05.setHeight((int)hauteur);textl09c05.setWidth((int)largeur);
	textl09c06.setY(decalageY+Y_grille+(8*hauteur));textl09c06.setX(decalageX+X_grille+(5*largeur));textl09c06.setTextSize(taille_texte);textl09c06.setHeight((int)hauteur);textl09c06.setWidth((int)largeur);
	textl09c07.setY(decalageY+Y_grille+(8*hauteur));textl09c07.setX(decalageX+X_grille+(6*largeur));textl09c07.setTextSize(taille_texte);textl09c07.setHeight((int)hauteur);textl09c07.setWidth((int)largeur);
	textl09c08.setY(decalageY+Y_grille+(8*hauteur));textl09c08.setX(decalageX+X_grille+(7*largeur));textl09c08.setTextSize(taille_texte);textl09c08.setHeight((int)hauteur);textl09c08.setWidth((int)largeur);
	textl09c09.setY(decalageY+Y_grille+(8*hauteur));textl09c09.setX(decalageX+X_grille+(8*largeur));textl09c09.setTextSize(taille_texte);textl09c09.setHeight((int)hauteur);textl09c09.setWidth((int)largeur);
	textl09c10.setY(decalageY+Y_grille+(8*hauteur));textl09c10.setX(decalageX+X_grille+(9*largeur));textl09c10.setTextSize(taille_texte);textl09c10.setHeight((int)hauteur);textl09c10.setWidth((int)largeur);
	textl10c01.setY(decalageY+Y_grille+(9*hauteur));textl10c01.setX(decalageX+X_grille+(0*largeur));textl10c01.setTextSize(taille_texte);textl10c01.setHeight((int)hauteur);textl10c01.setWidth((int)largeur);
	textl10c02.setY(decalageY+Y_grille+(9*hauteur));textl10c02.setX(decalageX+X_grille+(1*largeur));textl10c02.setTextSize(taille_texte);textl10c02.setHeight((int)hauteur);textl10c02.setWidth((int)largeur);
	textl10c03.setY(decalageY+Y_grille+(9*hauteur));textl10c03.setX(decalageX+X_grille+(2*largeur));textl10c03.setTextSize(taille_texte);textl10c03.setHeight((int)hauteur);textl10c03.setWidth((int)largeur);
	textl10c04.setY(decalageY+Y_grille+(9*hauteur));textl10c04.setX(decalageX+X_grille+(3*largeur));textl10c04.setTextSize(taille_texte);textl10c04.setHeight((int)hauteur);textl10c04.setWidth((int)largeur);
	textl10c05.setY(decalageY+Y_grille+(9*hauteur));textl10c05.setX(decalageX+X_grille+(4*largeur));textl10c05.setTextSize(taille_texte);textl10c05.setHeight((int)hauteur);textl10c05.setWidth((int)largeur);
	textl10c06.setY(decalageY+Y_grille+(9*hauteur));textl10c06.setX(decalageX+X_grille+(5*largeur));textl10c06.setTextSize(taille_texte);textl10c06.setHeight((int)hauteur);textl10c06.setWidth((int)largeur);
	textl10c07.setY(decalageY+Y_grille+(9*hauteur));textl10c07.setX(decalageX+X_grille+(6*largeur));textl10c07.setTextSize(taille_texte);textl10c07.setHeight((int)hauteur);textl10c07.setWidth((int)largeur);
	textl10c08.setY(decalageY+Y_grille+(9*hauteur));textl10c08.setX(decalageX+X_grille+(7*largeur));textl10c08.setTextSize(taille_texte);textl10c08.setHeight((int)hauteur);textl10c08.setWidth((int)largeur);
	textl10c09.setY(decalageY+Y_grille+(9*hauteur));textl10c09.setX(decalageX+X_grille+(8*largeur));textl10c09.setTextSize(taille_texte);textl10c09.setHeight((int)hauteur);textl10c09.setWidth((int)largeur);
	textl10c10.setY(decalageY+Y_grille+(9*hauteur));textl10c10.setX(decalageX+X_grille+(9*largeur));textl10c10.setTextSize(taille_texte);textl10c10.setHeight((int)hauteur);textl10c10.setWidth((int)largeur);
	textl11c01.setY(decalageY+Y_grille+(10*hauteur));textl11c01.setX(decalageX+X_grille+(0*largeur));textl11c01.setTextSize(taille_texte);textl11c01.setHeight((int)hauteur);textl11c01.setWidth((int)largeur);
	textl11c02.setY(decalageY+Y_grille+(10*hauteur));textl11c02.setX(decalageX+X_grille+(1*largeur));textl11c02.setTextSize(taille_texte);textl11c02.setHeight((int)hauteur);textl11c02.setWidth((int)largeur);
	textl11c03.setY(decalageY+Y_grille+(10*hauteur));textl11c03.setX(decalageX+X_grille+(2*largeur));textl11c03.setTextSize(taille_texte);textl11c03.setHeight((int)hauteur);textl11c03.setWidth((int)largeur);
	textl11c04.setY(decalageY+Y_grille+(10*hauteur));textl11c04.setX(decalageX+X_grille+(3*largeur));textl11c04.setTextSize(taille_texte);textl11c04.setHeight((int)hauteur);textl11c04.setWidth((int)largeur);
	textl11c05.setY(decalageY+Y_grille+(10*hauteur));textl11c05.setX(decalageX+X_grille+(4*largeur));textl11c05.setTextSize(taille_texte);textl11c05.setHeight((int)hauteur);textl11c05.setWidth((int)largeur);
	textl11c06.setY(decalageY+Y_grille+(10*hauteur));textl11c06.setX(decalageX+X_grille+(5*largeur));textl11c06.setTextSize(taille_texte);textl11c06.setHeight((int)hauteur);textl11c06.setWidth((int)largeur);
	textl11c07.setY(decalageY+Y_grille+(10*hauteur));textl11c07.setX(decalageX+X_grille+(6*largeur));textl11c07.setTextSize(taille_texte);textl11c07.setHeight((int)hauteur);textl11c07.setWidth((int)largeur);
	textl11c08.setY(decalageY+Y_grille+(10*hauteur));textl11c08.setX(decalageX+X_grille+(7*largeur));textl11c08.setTextSize(taille_texte);textl11c08.setHeight((int)hauteur);textl11c08.setWidth((int)largeur);
	textl11c09.setY(decalageY+Y_grille+(10*hauteur));textl11c09.setX(decalageX+X_grille+(8*largeur));textl11c09.setTextSize(taille_texte);textl11c09.setHeight((int)hauteur);textl11c09.setWidth((int)largeur);
	textl11c10.setY(decalageY+Y_grille+(10*hauteur));textl11c10.setX(decalageX+X_grille+(9*largeur));textl11c10.setTextSize(taille_texte);textl11c10.setHeight((int)hauteur);textl11c10.setWidth((int)largeur);
	textl12c01.setY(decalageY+Y_grille+(11*hauteur));textl12c01.setX(decalageX+X_grille+(0*largeur));textl12c01.setTextSize(taille_texte);textl12c01.setHeight((int)hauteur);textl12c01.setWidth((int)largeur);
	textl12c02.setY(decalageY+Y_grille+(11*hauteur));textl12c02.setX(decalageX+X_grille+(1*largeur));textl12c02.setTextSize(taille_texte);textl12c02.setHeight((int)hauteur);textl12c02.setWidth((int)largeur);
	textl12c03.setY(decalageY+Y_grille+(11*hauteur));textl12c03.setX(decalageX+X_grille+(2*largeur));textl12c03.setTextSize(taille_texte);textl12c03.setHeight((int)hauteur);textl12c03.setWidth((int)largeur);
	textl12c04.setY(decalageY+Y_grille+(11*hauteur));textl12c04.setX(decalageX+X_grille+(3*largeur));textl12c04.setTextSize(taille_texte);textl12c04.setHeight((int)hauteur);textl12c04.setWidth((int)largeur);
	textl12c05.setY(decalageY+Y_grille+(11*hauteur));textl12c05.setX(decalageX+X_grille+(4*largeur));textl12c05.setTextSize(taille_texte);textl12c05.setHeight((int)hauteur);textl12c05.setWidth((int)largeur);
	textl12c06.setY(decalageY+Y_grille+(11*hauteur));textl12c06.setX(decalageX+X_grille+(5*largeur));textl12c06.setTextSize(taille_texte);textl12c06.setHeight((int)hauteur);textl12c06.setWidth((int)largeur);
	textl12c07.setY(decalageY+Y_grille+(11*hauteur));textl12c07.setX(decalageX+X_grille+(6*largeur));textl12c07.setTextSize(taille_texte);textl12c07.setHeight((int)hauteur);textl12c07.setWidth((int)largeur);
	textl12c08.setY(decalageY+Y_grille+(11*hauteur));textl12c08.setX(decalageX+X_grille+(7*largeur));textl12c08.setTextSize(taille_texte);textl12c08.setHeight((int)hauteur);textl12c08.setWidth((int)largeur);
	textl12c09.setY(decalageY+Y_grille+(11*hauteur));textl12c09.setX(decalageX+X_grille+(8*largeur));textl12c09.setTextSize(taille_texte);textl12c09.setHeight((int)hauteur);textl12c09.setWidth((int)largeur);
	textl12c10.setY(decalageY+Y_grille+(11*hauteur));textl12c10.setX(decalageX+X_grille+(9*largeur));textl12c10.setTextSize(taille_texte);textl12c10.setHeight((int)hauteur);textl12c10.setWidth((int)largeur);
	textl13c01.setY(decalageY+Y_grille+(12*hauteur));textl13c01.setX(decalageX+X_grille+(0*largeur));textl13c01.setTextSize(taille_texte);textl13c01.setHeight((int)hauteur);textl13c01.setWidth((int)largeur);
	textl13c02.setY(decalageY+Y_grille+(12*hauteur));textl13c02.setX(decalageX+X_grille+(1*largeur));textl13c02.setTextSize(taille_texte);textl13c02.setHeight((int)hauteur);textl13c02.setWidth((int)largeur);
	textl13c03.setY(decalageY+Y_grille+(12*hauteur));textl13c03.setX(decalageX+X_grille+(2*largeur));textl13c03.setTextSize(taille_texte);textl13c03.setHeight((int)hauteur);textl13c03.setWidth((int)largeur);
	textl13c04.setY(decalageY+Y_grille+(12*hauteur));textl13c04.setX(decalageX+X_grille+(3*largeur));textl13c04.setTextSize(taille_texte);textl13c04.setHeight((int)hauteur);textl13c04.setWidth((int)largeur);
	textl13c05.setY(decalageY+Y_grille+(12*hauteur));textl13c05.setX(decalageX+X_grille+(4*largeur));textl13c05.setTextSize(taille_texte);textl13c05.setHeight((int)hauteur);textl13c05.setWidth((int)largeur);
	textl13c06.setY(decalageY+Y_grille+(12*hauteur));textl13c06.setX(decalageX+X_grille+(5*largeur));textl13c06.setTextSize(taille_texte);textl13c06.setHeight((int)hauteur);textl13c06.setWidth((int)largeur);
	textl13c07.setY(decalageY+Y_grille+(12*hauteur));textl13c07.setX(decalageX+X_grille+(6*largeur));textl13c07.setTextSize(taille_texte);textl13c07.setHeight((int)hauteur);textl13c07.setWidth((int)largeur);
	textl13c08.setY(decalageY+Y_grille+(12*hauteur));textl13c08.setX(decalageX+X_grille+(7*largeur));textl13c08.setTextSize(taille_texte);textl13c08.setHeight((int)hauteur);textl13c08.setWidth((int)largeur);
	textl13c09.setY(decalageY+Y_grille+(12*hauteur));textl13c09.setX(decalageX+X_grille+(8*largeur));textl13c09.setTextSize(taille_texte);textl13c09.setHeight((int)hauteur);textl13c09.setWidth((int)largeur);
	textl13c10.setY(decalageY+Y_grille+(12*hauteur));textl13c10.setX(decalageX+X_grille+(9*largeur));textl13c10.setTextSize(taille_texte);textl13c10.setHeight((int)hauteur);textl13c10.setWidth((int)largeur);
	// Clue text is two thirds of the cell text size.
	textview_def_du_haut.setTextSize((taille_texte/3f)*2);
	float Xecran = metrics.widthPixels / (float)480;
	float x = (boite_definitions.getWidth() / 10f) * 8 ;
    // The keyboard is hidden before the cells get their content.
    PositionnementClavierRepos();
    // Loading comes after positioning, so restored letters appear in cells that already have their
    // final size and place.
    ChargementGrille();
}

private void PositionnementClavierRepos()
{
    HideClavier();
}

/**
 * Builds table_grille from contenu_grille, shows every cell as blank or black, then overlays the
 * saved letters. The string is first reshaped so that its first 130 characters map cell by cell in
 * row order.
 */
private void ChargementGrille()
{
	// Worked example: "##########|" adds header row 1; replacing each '|' with "|#" puts a '#' at
	// the start of each following row, giving column 1; removing '|' leaves 10 + 12*10 + 1 = 131
	// characters. The reads below use the first 130; the last '#' comes from the final '|'.
	contenu_grille="##########|"+contenu_grille;
	contenu_grille=contenu_grille.replace("|", "|#");
	contenu_grille=contenu_grille.replace("|", "");
	
	int point=0;
	// point walks the string row by row, so cell (r, c) takes character (r-1)*10 + (c-1); e.g. (2,
	// 6) takes index 15, the 'C' that starts "CABAN".
	table_grille[1][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[1][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[1][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[1][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[1][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[1][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[1][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[1][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[1][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[1][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[2][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[3][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[4][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[5][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[6][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[7][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[8][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[9][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[10][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[11][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[12][10]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][1]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][2]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][3]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][4]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][5]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][6]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][7]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][8]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][9]=contenu_grille.charAt(point);point=point+1;
	table_grille[13][10]=contenu_grille.charAt(point);point=point+1;
	
    // affichage de la grille de depart :
	for(int i=1;i<11;i++){for(int j=1;j<14;j++){
		// Each '#' cell is written as a tab, which EcritureGrille then refuses to overwrite, so
		// black squares stay fixed; every other cell gets a single space as its empty value.
		if(table_grille[j][i]=='#'){EcritureGrille(j,i,"\t");}else{EcritureGrille(j,i," ");}}}
	// Chargement des données utilisateur
    String grille_memo=LectureGrilleUtilisateur();
	// Saved letters are applied only when the file gave some text.
	if(grille_memo!="")
	{
    	// Undoes the save format: '|' separators are dropped and '#' turned back into tabs,
    	// leaving one character per cell.
    	grille_memo=grille_memo.replace("|","");grille_memo=grille_memo.replace("#","\t");
        // A complete save gives 130 characters; any other length leaves the fresh blank grid and
        // shows an error.
        if(grille_memo.length()==130)
        {
        	// Fills row by row: after column 10 the column resets to 1 and the row moves on. Tabs
        	// that land on black cells are skipped by EcritureGrille's guard.
        	int point_colone=1;int point_ligne=1;
        	int point_grille_memo;
        	for (point_grille_memo=0;point_grille_memo<grille_memo.length();point_grille_memo++)
        	{  	
        		EcritureGrille(point_ligne,point_colone,String.valueOf(grille_memo.charAt(point_grille_memo)));
        		point_colone++;
        		if(point_colone==11){point_ligne++;point_colone=1;}
        	}
        	// Every cell is set back to black text after the restore.
        	for(int i=1;i<14;i++){for (int j=1;j<11;j++){SetCouleurCase(i,j,Color.BLACK);}}
        } else { MessageBox("Erreur ouverture données utilisateur.","ERREUR"); }	
	}
}
	
/**
 * Writes every solution letter into its cell and saves; that save finds all letters equal and sets
 * the status to "terminee". Does nothing on a grid already finished.
 */
private void AffichageSolution()
{
	if(status_grille.contentEquals("terminee")==false)
	{
    	for(int i=1;i<11;i++){for(int j=1;j<14;j++)
    	{
    		// Header and black cells are '#' in table_grille and are skipped.
    		if(table_grille[j][i]!='#'){String tmp=String.valueOf(table_grille[j][i]);EcritureGrille(j,i,tmp);}
    	}}
    	EnregistrementGrilleUtilisateur();
	}	
}

/**
 * Blanks every filled cell whose text differs from its solution letter, then saves. Does nothing
 * on a finished grid.
 */
private void EffacerlesErreurs()
{
	if(status_grille.contentEquals("terminee")==false)
	{
    	for(int i=1;i<14;i++){for(int j=1;j<11;j++)
    	{
    		// Black and header cells read a tab while table_grille holds '#', so they pass this
    		// test, but EcritureGrille refuses to overwrite a tab and they keep their value.
    		if((LectureGrille(i,j).contentEquals(" ")==false) && 
    		(LectureGrille(i,j).contentEquals(String.valueOf(table_grille[i][j]))==false)) {EcritureGrille(i,j," ");}
    	}}
    	EnregistrementGrilleUtilisateur();
	}	
}
/**
 * Before the timer fires, a press does the same first-start steps as InitialisationGrille;
 * afterwards the button opens the Plus screen.
 */
private void OnButton5()
{
	// The shared flag turns the later timer callback into a no-op.
	if(grille_initialisee==false)
	{
		bouton5.setText("Obtenir plus de grilles");
		playSound(R.raw.ouvrir);
		MiseEnPage();
		grille_initialisee=true;
		grille.setVisibility(View.VISIBLE);
		// status_grille was just loaded by ChargementGrille, through LectureGrilleUtilisateur, so
		// this check sees the saved status.
		if(status_grille.contentEquals("terminee")==true){MessageBox("Cette grille est terminée.","Grille pleine");}
	}  
	else
	{
		Intent i3=new Intent(this,Plus.class);
		startActivity(i3);
	}
}

/**
 * Handles a finger-up on the grid: converts the point to a cell, moves the keyboard under that
 * row, resets to single-letter mode, then shows either a clue (header cell) or the keyboard (white
 * cell).
 */
private void OnClickGrille(View v,MotionEvent event) 
{  
	// A touch before the timer fires lays out the grid first, so the cell lookup below reads real
	// text.
	if (grille_initialisee==false){MiseEnPage();grille_initialisee=true;}
	// Touch coordinates are relative to the grid view, so they map straight to cell indices.
	derniere_colone_cliquee=GetColone(event.getX());
	derniere_ligne_cliquee=GetLigne(event.getY());
	derniere_case_cliquee_est_noire=false;
	// The keyboard moves before the black check, so a touch on a black cell still moves it.
	SetPositionClavierVolant(GetLigne(event.getY()));
	// Each grid touch resets to single-letter mode, and the marker is moved to match.
	sens_deplacement_auto="lettre";	
	PositionementVoyantClavier();
	// Black squares and header cells both read as a tab.
	if(this.LectureGrille(derniere_ligne_cliquee, derniere_colone_cliquee).contentEquals("\t"))
		{derniere_case_cliquee_est_noire=true;}else{derniere_case_cliquee_est_noire=false;}
	// Header cells: row 1 except the corner gives a vertical clue, column 1 except the corner
	// gives a horizontal one. The corner (1, 1) matches neither and, being black, changes nothing
	// but the keyboard position.
	if((derniere_ligne_cliquee==1 && derniere_colone_cliquee!=1) || (derniere_colone_cliquee==1 && derniere_ligne_cliquee!=1))
	{HideClavier();GetDefinition();LectureParametrecConfig();if(affichage_boite_definition){ShowBoiteDefinitions();}else{HideBoiteDefinitions();}}
	// Header cells are black, so this branch runs only for playing cells: the clue box closes and
	// the keyboard opens.
	if(derniere_case_cliquee_est_noire==false){HideBoiteDefinitions();ShowClavier();}
}

/**
 * Fills and places the clue text for the last header touched. A row-1 touch at column c shows
 * vertical clue c-1; a column-1 touch at row r shows horizontal clue r-1. Example: row 6 of column
 * 1 gives "Horizontalement 5 :" followed by the fifth horizontal clue.
 */
private void GetDefinition()
{
	// Overwritten right after by LectureParametrecConfig in OnClickGrille, so the settings file
	// decides whether the box shows.
	affichage_boite_definition=true;
	String def_haut="la definition du haut";
	// Text spans the grid width minus a fifteenth on each side; e.g. a 900 px grid gives a 60 px
	// margin and a 780 px width.
	textview_def_du_haut.setX(grille.getX()+(grille.getWidth()/15));
	int largeur_txt=grille.getWidth()-(grille.getWidth()/15)-(grille.getWidth()/15);
	textview_def_du_haut.setWidth(largeur_txt);
	textview_def_du_haut.setHeight(boite_definitions.getHeight());    
	if(derniere_ligne_cliquee==1 && derniere_colone_cliquee!=1){def_haut="Verticalement "+String.valueOf(derniere_colone_cliquee-1)+" :\n" + GetDefinitionVert(derniere_colone_cliquee-1);}
	if(derniere_ligne_cliquee!=1 && derniere_colone_cliquee==1){def_haut="Horizontalement "+String.valueOf(derniere_ligne_cliquee-1)+" :\n" + GetDefinitionHor(derniere_ligne_cliquee-1);}
	// Vertical position is set from the clue box here, a tenth of its height below its top.
	textview_def_du_haut.setY(boite_definitions.getY()+(boite_definitions.getHeight()/10));
	textview_def_du_haut.setText(def_haut);
}

/**
 * Returns the text of horizontal clue num_ligne by finding the first "n :" and cutting up to the
 * next "<br>". Example: 5 finds "5 :" at the start of the fifth entry, skips 1 + 2 characters and
 * returns " Partie du jour.Pays d'un magicien. N'est plus un enfant.", with its leading space.
 */
private String GetDefinitionHor(int num_ligne)
{
	String txt_a_recuperer="";
	int index1=0;int index2=0;
	index1=definitions_grille.indexOf(String.valueOf(num_ligne)+" :", index1);
	// index1 moves past the number and the " :" separator, so the result begins right after the
	// colon.
	index1=index1+String.valueOf(num_ligne).length();
	index1=index1+" :".length();
 	// The clue ends at the next "<br>"; every entry in definitions_grille is closed by one.
 	index2=definitions_grille.indexOf("<br>", index1);
 	txt_a_recuperer=definitions_grille.substring(index1, index2);
 	return txt_a_recuperer;
}

/**
 * Same cut as GetDefinitionHor, but the search starts at the first '#', which separates the
 * horizontal clues from the vertical ones. Example: 3 skips to "#1 :", then finds "3 : Petite
 * monnaie.Négation." and returns " Petite monnaie.Négation.".
 */
private String GetDefinitionVert(int num_colone)
{
	String txt_a_recuperer="";
	int index1=0;int index2=0;
	index1=definitions_grille.indexOf("#", index1);
	index1=definitions_grille.indexOf(String.valueOf(num_colone)+" :", index1);
	index1=index1+String.valueOf(num_colone).length();
	index1=index1+" :".length();
 	index2=definitions_grille.indexOf("<br>", index1);
 	txt_a_recuperer=definitions_grille.substring(index1, index2);
	return txt_a_recuperer;
}

/**
 * Grid row from a y coordinate in the view, with an integer row height. Example: a 1300 px grid
 * gives 100 px rows, so y = 250.5 gives 2 + 1 = 3.
 */
private int GetLigne(float posY)
{
	int hauteurligne=grille.getHeight()/13;
	int ret=(int)(posY/hauteurligne)+1;
	return ret;
}
/**
 * Same for columns, with a tenth of the width: x = 305 on a 1000 px grid gives column 4.
 */
private int GetColone(float posX)
{
	int largeurcolone=grille.getWidth()/10;
	int ret=(int)(posX/largeurcolone)+1;
	return ret;
}

/**
 * Keyboard key row, each a quarter of the keyboard height; y = 120 on a 200 px keyboard gives row
 * 3, the Q to M row.
 */
private int GetLigneClavier(float posY)
{
	int hauteurligne=claviervolant.getHeight()/4;
	int ret=(int)(posY/hauteurligne)+1;
	return ret;
}
/**
 * Keyboard key column, ten per row; x = 95 on a 1000 px keyboard gives column 1.
 */
private int GetColoneClavier(float posX)
{
	int largeurcolone=claviervolant.getWidth()/10;
	int ret=(int)(posX/largeurcolone)+1;
	return ret;
}

/**
 * Places the keyboard and the clue box one grid row below the touched row, capped at row 13, and
 * remembers the touched row. Example: a touch on row 3 uses GetPosLigne(4); a touch on row 13 uses
 * 13 as well.
 */
private void SetPositionClavierVolant(int ligne)
{
	// Skips all repositioning when the row has not changed.
	if (ligne!=memo_position_clavier)
	{
		int nb_add=1;
		int result=ligne+nb_add;
		if (result>13){result=13;}
		claviervolant.setY(GetPosLigne(result));
		// The clue box shares the keyboard's top edge; OnClickGrille shows only one of the two at
		// a time.
		boite_definitions.setY(claviervolant.getY());
		// Clue text is centred on a point a quarter of the keyboard's height below its top.
		textview_def_du_haut.setY(claviervolant.getY()+(claviervolant.getHeight()/4)-(textview_def_du_haut.getHeight()/2));		
		// Stores the touched row, not the capped one, so vertical advance keeps counting from the
		// cursor row.
		memo_position_clavier=ligne;
		PositionementVoyantClavier();
	}
}

/**
 * Moves the mode marker over the keyboard's top key row: x at 37% of the keyboard width for
 * horizontal, 57% for single letter, 95% for vertical, y a fifteenth of the keyboard height below
 * its top. Any other mode leaves the marker where it was.
 */
private void PositionementVoyantClavier()
{
	if(sens_deplacement_auto.contentEquals("horizontal"))
	{
		float hauteur_voyant=claviervolant.getY()+(claviervolant.getHeight()/15);
		voyant_clavier.setY(hauteur_voyant);
		voyant_clavier.setX(claviervolant.getWidth()*37/100);		
	}
	if(sens_deplacement_auto.contentEquals("lettre"))
	{
		float hauteur_voyant=claviervolant.getY()+(claviervolant.getHeight()/15);
		voyant_clavier.setY(hauteur_voyant);
		voyant_clavier.setX(claviervolant.getWidth()*57/100);
	}
    
	if(sens_deplacement_auto.contentEquals("vertical"))
	{
		float hauteur_voyant=claviervolant.getY()+(claviervolant.getHeight()/15);
		voyant_clavier.setY(hauteur_voyant);
		voyant_clavier.setX(claviervolant.getWidth()*95/100);
	}
}

/**
 * Top position for a keyboard placed at grid row ligne, in the grid's parent coordinates. The
 * divisions are on integers: for a 1300 px grid and ligne 4 the result is Y + 100*4 + 50 = Y +
 * 450.
 */
private float GetPosLigne(int ligne)
{
	float pos=grille.getY()+(grille.getHeight()/13*ligne);
	return pos+(grille.getHeight()/26);
}

/**
 * Handles one key press: decodes the key, writes or erases the selected cell, applies
 * auto-advance, handles the mode and hide keys, then saves, beeps and congratulates on completion.
 * On a finished grid every touch is read as the hide key, so nothing can be edited.
 */
private void OnClickClavierVolant(View v,MotionEvent event) 
{
	derniere_colone_clavier_cliquee=GetColoneClavier(event.getX());
	derniere_ligne_clavier_cliquee=GetLigneClavier(event.getY());
	String caractere_clavier;
	// The status comes from the last save, so it reflects the grid as it stood before this press.
	if(status_grille.contentEquals("terminee")==false)
		{caractere_clavier=GetCaracClavier(derniere_ligne_clavier_cliquee,derniere_colone_clavier_cliquee);}
	else{caractere_clavier="fleche_bas";}
	
	// Only letters and the erase key change a cell; mode, hide and empty keys go straight to the
	// checks below.
	if( /*gère les caracteres du clavier hors menu et effacer */
	caractere_clavier.contentEquals("A") ||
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
	caractere_clavier.contentEquals("effacer"))
	{
      // A letter goes into the selected cell unless that cell was black when touched. Erase writes
      // a space and also turns caractere_clavier into " ", which matches none of the later key
      // tests.
      if (caractere_clavier.contentEquals("effacer")==false)
      {if (derniere_case_cliquee_est_noire==false){EcritureGrille(derniere_ligne_cliquee,derniere_colone_cliquee,caractere_clavier);;}}
      else{caractere_clavier=" ";if (derniere_case_cliquee_est_noire==false){EcritureGrille(derniere_ligne_cliquee,derniere_colone_cliquee," ");}}
      // The black flag is not recomputed after an advance, so EcritureGrille's tab check is what
      // keeps a black square untouched. Horizontal advance stops at column 11, one past the grid,
      // where reads and writes match no cell until the next grid touch.
      if(sens_deplacement_auto.contentEquals("horizontal")){if(derniere_colone_cliquee<11)derniere_colone_cliquee++;}
      if(sens_deplacement_auto.contentEquals("vertical"))
      {
    	  // Vertical advance moves the cursor down, up to row 14, and shifts the keyboard down one
    	  // row so it stays under the cursor.
    	  if(derniere_ligne_cliquee<14)derniere_ligne_cliquee++;
    	  SetPositionClavierVolant(memo_position_clavier+1);
      }
	}
	// The hide key, and every key on a finished grid, hides the keyboard.
	if(caractere_clavier.contentEquals("fleche_bas")){PositionnementClavierRepos();}
	// Mode keys only change sens_deplacement_auto; the marker is moved just below.
	if(caractere_clavier.contentEquals("deplacement_horizontal")){sens_deplacement_auto="horizontal";}
	if(caractere_clavier.contentEquals("deplacement_vertical")){sens_deplacement_auto="vertical";}
	if(caractere_clavier.contentEquals("lettre")){sens_deplacement_auto="lettre";}
	PositionementVoyantClavier();
	
    // Enregistrement grille utilisateur
	EnregistrementGrilleUtilisateur();
	// The beep plays on every key press, mode keys included, when sounds are on.
	playSound(R.raw.bip);
	// The save above sets "terminee" on the press that completes the grid; any later press reads
	// as "fleche_bas", so the congratulation shows once.
	if((status_grille.contentEquals("terminee")==true) && (caractere_clavier.contentEquals("fleche_bas")==false))
		{
			playSound(R.raw.bravo);
			MessageBox("Félicitation vous avez remplit toute la grille.", "Bravo");
		}
}

/**
 * Maps a key position to its label: row 1 holds the three mode keys (columns 1 to 4, 5 to 6, 7 to
 * 10), rows 2 and 3 and the middle of row 4 form an AZERTY layout, and row 4 ends with the hide
 * key on the left and erase on the right.
 */
private String GetCaracClavier(int ligne,int colone)
{
	String ret="";
	// Rows 1 to 3 return at once; row 4 sets ret and falls through to the single return below.
	if (ligne==1)
	{
		if(colone==1){return "deplacement_horizontal";}
		if(colone==2){return "deplacement_horizontal";}
		if(colone==3){return "deplacement_horizontal";}
		if(colone==4){return "deplacement_horizontal";}
		if(colone==5){return "lettre";}
		if(colone==6){return "lettre";}
		if(colone==7){return "deplacement_vertical";}
		if(colone==8){return "deplacement_vertical";}
		if(colone==9){return "deplacement_vertical";}
		if(colone==10){return "deplacement_vertical";}
	}
	if (ligne==2)
	{
		if(colone==1){return "A";}
		if(colone==2){return "Z";}
		if(colone==3){return "E";}
		if(colone==4){return "R";}
		if(colone==5){return "T";}
		if(colone==6){return "Y";}
		if(colone==7){return "U";}
		if(colone==8){return "I";}
		if(colone==9){return "O";}
		if(colone==10){return "P";}
	}
	if (ligne==3)
	{
		if(colone==1){return "Q";}
		if(colone==2){return "S";}
		if(colone==3){return "D";}
		if(colone==4){return "F";}
		if(colone==5){return "G";}
		if(colone==6){return "H";}
		if(colone==7){return "J";}
		if(colone==8){return "K";}
		if(colone==9){return "L";}
		if(colone==10){return "M";}
	}
	if (ligne==4)
	{
		if(colone==1){ret="fleche_bas";}
		else if(colone==2){ret="fleche_bas";}
		else if(colone==3){ret="W";}
		else if(colone==4){ret="X";}
		else if(colone==5){ret="C";}
		else if(colone==6){ret="V";}
		else if(colone==7){ret="B";}
		else if(colone==8){ret="N";}
		else if(colone==9){ret="effacer";}
		else if(colone==10){ret="effacer";}
	}
	// Returns "" for a key row above 4 or a column above 10, which a touch on the last pixels of
	// the keyboard can give after the integer divisions.
	return ret;
}

/**
 * Returns the text of cell (ligne, colone) by choosing its TextView; rows 1 to 13 and columns 1 to
 * 10 only, anything else returns "". The text is a space for an empty white cell, a tab for a
 * black square or header, or one letter.
 */
private String LectureGrille(int ligne,int colone)
{
	String ret="";
	if (colone==1) {if(ligne==1)
		{ret=textl01c01.getText().toString();}else {if(ligne==2)
		{ret=textl02c01.getText().toString();}else {if(ligne==3)
		{ret=textl03c01.getText().toString();}else {if(ligne==4)
		{ret=textl04c01.getText().toString();}else {if(ligne==5)
		{ret=textl05c01.getText().toString();}else {if(ligne==6)
		{ret=textl06c01.getText().toString();}else {if(ligne==7)
		{ret=textl07c01.getText().toString();}else {if(ligne==8)
		{ret=textl08c01.getText().toString();}else {if(ligne==9)
		{ret=textl09c01.getText().toString();}else {if(ligne==10)
		{ret=textl10c01.getText().toString();}else {if(ligne==11)
		{ret=textl11c01.getText().toString();}else {if(ligne==12)
		{ret=textl12c01.getText().toString();}else {if(ligne==13)
		{ret=textl13c01.getText().toString();}}}}}}}}}}}}}}
	if (colone==2) {if(ligne==1)
		{ret=textl01c02.getText().toString();}else {if(ligne==2)
		{ret=textl02c02.getText().toString();}else {if(ligne==3)
		{ret=textl03c02.getText().toString();}else {if(ligne==4)
		{ret=textl04c02.getText().toString();}else {if(ligne==5)
		{ret=textl05c02.getText().toString();}else {if(ligne==6)
		{ret=textl06c02.getText().toString();}else {if(ligne==7)
		{ret=textl07c02.getText().toString();}else {if(ligne==8)
		{ret=textl08c02.getText().toString();}else {if(ligne==9)
		{ret=textl09c02.getText().toString();}else {if(ligne==10)
		{ret=textl10c02.getText().toString();}else {if(ligne==11)
		{ret=textl11c02.getText().toString();}else {if(ligne==12)
		{ret=textl12c02.getText().toString();}else {if(ligne==13)
		{ret=textl13c02.getText().toString();}}}}}}}}}}}}}}
	if (colone==3) {if(ligne==1)
		{ret=textl01c03.getText().toString();}else {if(ligne==2)
		{ret=textl02c03.getText().toString();}else {if(ligne==3)
		{ret=textl03c03.getText().toString();}else {if(ligne==4)
		{ret=textl04c03.getText().toString();}else {if(ligne==5)
		{ret=textl05c03.getText().toString();}else {if(ligne==6)
		{ret=textl06c03.getText().toString();}else {if(ligne==7)
		{ret=textl07c03.getText().toString();}else {if(ligne==8)
		{ret=textl08c03.getText().toString();}else {if(ligne==9)
		{ret=textl09c03.getText().toString();}else {if(ligne==10)
		{ret=textl10c03.getText().toString();}else {if(ligne==11)
		{ret=textl11c03.getText().toString();}else {if(ligne==12)
		{ret=textl12c03.getText().toString();}else {if(ligne==13)
		{ret=textl13c03.getText().toString();}}}}}}}}}}}}}}
	if (colone==4) {if(ligne==1)
		{ret=textl01c04.getText().toString();}else {if(ligne==2)
		{ret=textl02c04.getText().toString();}else {if(ligne==3)
		{ret=textl03c04.getText().toString();}else {if(ligne==4)
		{ret=textl04c04.getText().toString();}else {if(ligne==5)
		{ret=textl05c04.getText().toString();}else {if(ligne==6)
		{ret=textl06c04.getText().toString();}else {if(ligne==7)
		{ret=textl07c04.getText().toString();}else {if(ligne==8)
		{ret=textl08c04.getText().toString();}else {if(ligne==9)
		{ret=textl09c04.getText().toString();}else {if(ligne==10)
		{ret=textl10c04.getText().toString();}else {if(ligne==11)
		{ret=textl11c04.getText().toString();}else {if(ligne==12)
		{ret=textl12c04.getText().toString();}else {if(ligne==13)
		{ret=textl13c04.getText().toString();}}}}}}}}}}}}}}
	if (colone==5) {if(ligne==1)
		{ret=textl01c05.getText().toString();}else {if(ligne==2)
		{ret=textl02c05.getText().toString();}else {if(ligne==3)
		{ret=textl03c05.getText().toString();}else {if(ligne==4)
		{ret=textl04c05.getText().toString();}else {if(ligne==5)
		{ret=textl05c05.getText().toString();}else {if(ligne==6)
		{ret=textl06c05.getText().toString();}else {if(ligne==7)
		{ret=textl07c05.getText().toString();}else {if(ligne==8)
		{ret=textl08c05.getText().toString();}else {if(ligne==9)
		{ret=textl09c05.getText().toString();}else {if(ligne==10)
		{ret=textl10c05.getText().toString();}else {if(ligne==11)
		{ret=textl11c05.getText().toString();}else {if(ligne==12)
		{ret=textl12c05.getText().toString();}else {if(ligne==13)
		{ret=textl13c05.getText().toString();}}}}}}}}}}}}}}
	if (colone==6) {if(ligne==1)
		{ret=textl01c06.getText().toString();}else {if(ligne==2)
		{ret=textl02c06.getText().toString();}else {if(ligne==3)
		{ret=textl03c06.getText().toString();}else {if(ligne==4)
		{ret=textl04c06.getText().toString();}else {if(ligne==5)
		{ret=textl05c06.getText().toString();}else {if(ligne==6)
		{ret=textl06c06.getText().toString();}else {if(ligne==7)
		{ret=textl07c06.getText().toString();}else {if(ligne==8)
		{ret=textl08c06.getText().toString();}else {if(ligne==9)
		{ret=textl09c06.getText().toString();}else {if(ligne==10)
		{ret=textl10c06.getText().toString();}else {if(ligne==11)
		{ret=textl11c06.getText().toString();}else {if(ligne==12)
		{ret=textl12c06.getText().toString();}else {if(ligne==13)
		{ret=textl13c06.getText().toString();}}}}}}}}}}}}}}
	if (colone==7) {if(ligne==1)
		{ret=textl01c07.getText().toString();}else {if(ligne==2)
		{ret=textl02c07.getText().toString();}else {if(ligne==3)
		{ret=textl03c07.getText().toString();}else {if(ligne==4)
		{ret=textl04c07.getText().toString();}else {if(ligne==5)
		{ret=textl05c07.getText().toString();}else {if(ligne==6)
		{ret=textl06c07.getText().toString();}else {if(ligne==7)
		{ret=textl07c07.getText().toString();}else {if(ligne==8)
		{ret=textl08c07.getText().toString();}else {if(ligne==9)
		{ret=textl09c07.getText().toString();}else {if(ligne==10)
		{ret=textl10c07.getText().toString();}else {if(ligne==11)
		{ret=textl11c07.getText().toString();}else {if(ligne==12)
		{ret=textl12c07.getText().toString();}else {if(ligne==13)
		{ret=textl13c07.getText().toString();}}}}}}}}}}}}}}
	if (colone==8) {if(ligne==1)
		{ret=textl01c08.getText().toString();}else {if(ligne==2)
		{ret=textl02c08.getText().toString();}else {if(ligne==3)
		{ret=textl03c08.getText().toString();}else {if(ligne==4)
		{ret=textl04c08.getText().toString();}else {if(ligne==5)
		{ret=textl05c08.getText().toString();}else {if(ligne==6)
		{ret=textl06c08.getText().toString();}else {if(ligne==7)
		{ret=textl07c08.getText().toString();}else {if(ligne==8)
		{ret=textl08c08.getText().toString();}else {if(ligne==9)
		{ret=textl09c08.getText().toString();}else {if(ligne==10)
		{ret=textl10c08.getText().toString();}else {if(ligne==11)
		{ret=textl11c08.getText().toString();}else {if(ligne==12)
		{ret=textl12c08.getText().toString();}else {if(ligne==13)
		{ret=textl13c08.getText().toString();}}}}}}}}}}}}}}
	if (colone==9) {if(ligne==1)
		{ret=textl01c09.getText().toString();}else {if(ligne==2)
		{ret=textl02c09.getText().toString();}else {if(ligne==3)
		{ret=textl03c09.getText().toString();}else {if(ligne==4)
		{ret=textl04c09.getText().toString();}else {if(ligne==5)
		{ret=textl05c09.getText().toString();}else {if(ligne==6)
		{ret=textl06c09.getText().toString();}else {if(ligne==7)
		{ret=textl07c09.getText().toString();}else {if(ligne==8)
		{ret=textl08c09.getText().toString();}else {if(ligne==9)
		{ret=textl09c09.getText().toString();}else {if(ligne==10)
		{ret=textl10c09.getText().toString();}else {if(ligne==11)
		{ret=textl11c09.getText().toString();}else {if(ligne==12)
		{ret=textl12c09.getText().toString();}else {if(ligne==13)
		{ret=textl13c09.getText().toString();}}}}}}}}}}}}}}
	if (colone==10) {if(ligne==1)
		{ret=textl01c10.getText().toString();}else {if(ligne==2)
		{ret=textl02c10.getText().toString();}else {if(ligne==3)
		{ret=textl03c10.getText().toString();}else {if(ligne==4)
		{ret=textl04c10.getText().toString();}else {if(ligne==5)
		{ret=textl05c10.getText().toString();}else {if(ligne==6)
		{ret=textl06c10.getText().toString();}else {if(ligne==7)
		{ret=textl07c10.getText().toString();}else {if(ligne==8)
		{ret=textl08c10.getText().toString();}else {if(ligne==9)
		{ret=textl09c10.getText().toString();}else {if(ligne==10)
		{ret=textl10c10.getText().toString();}else {if(ligne==11)
		{ret=textl11c10.getText().toString();}else {if(ligne==12)
		{ret=textl12c10.getText().toString();}else {if(ligne==13)
		{ret=textl13c10.getText().toString();}}}}}}}}}}}}}}
	return ret;
}

/**
 * Sets the text of cell (ligne, colone) unless the cell already shows a tab, which makes black
 * squares permanent once ChargementGrille has written them. Cells out of range match no branch and
 * nothing is written.
 */
private void EcritureGrille(int ligne,int colone,String lettre)
{
	if (this.LectureGrille(ligne, colone).contentEquals("\t")==false)
		{
		if (colone==1) {if(ligne==1)
			{textl01c01.setText(lettre);}if(ligne==2)
			{textl02c01.setText(lettre);}if(ligne==3)
			{textl03c01.setText(lettre);}if(ligne==4)
			{textl04c01.setText(lettre);}if(ligne==5)
			{textl05c01.setText(lettre);}if(ligne==6)
			{textl06c01.setText(lettre);}if(ligne==7)
			{textl07c01.setText(lettre);}if(ligne==8)
			{textl08c01.setText(lettre);}if(ligne==9)
			{textl09c01.setText(lettre);}if(ligne==10)
			{textl10c01.setText(lettre);}if(ligne==11)
			{textl11c01.setText(lettre);}if(ligne==12)
			{textl12c01.setText(lettre);}if(ligne==13)
			{textl13c01.setText(lettre);}}
		if (colone==2) {if(ligne==1)
			{textl01c02.setText(lettre);}if(ligne==2)
			{textl02c02.setText(lettre);}if(ligne==3)
			{textl03c02.setText(lettre);}if(ligne==4)
			{textl04c02.setText(lettre);}if(ligne==5)
			{textl05c02.setText(lettre);}if(ligne==6)
			{textl06c02.setText(lettre);}if(ligne==7)
			{textl07c02.setText(lettre);}if(ligne==8)
			{textl08c02.setText(lettre);}if(ligne==9)
			{textl09c02.setText(lettre);}if(ligne==10)
			{textl10c02.setText(lettre);}if(ligne==11)
			{textl11c02.setText(lettre);}if(ligne==12)
			{textl12c02.setText(lettre);}if(ligne==13)
			{textl13c02.setText(lettre);}}
		if (colone==3) {if(ligne==1)
			{textl01c03.setText(lettre);}if(ligne==2)
			{textl02c03.setText(lettre);}if(ligne==3)
			{textl03c03.setText(lettre);}if(ligne==4)
			{textl04c03.setText(lettre);}if(ligne==5)
			{textl05c03.setText(lettre);}if(ligne==6)
			{textl06c03.setText(lettre);}if(ligne==7)
			{textl07c03.setText(lettre);}if(ligne==8)
			{textl08c03.setText(lettre);}if(ligne==9)
			{textl09c03.setText(lettre);}if(ligne==10)
			{textl10c03.setText(lettre);}if(ligne==11)
			{textl11c03.setText(lettre);}if(ligne==12)
			{textl12c03.setText(lettre);}if(ligne==13)
			{textl13c03.setText(lettre);}}
		if (colone==4) {if(ligne==1)
			{textl01c04.setText(lettre);}if(ligne==2)
			{textl02c04.setText(lettre);}if(ligne==3)
			{textl03c04.setText(lettre);}if(ligne==4)
			{textl04c04.setText(lettre);}if(ligne==5)
			{textl05c04.setText(lettre);}if(ligne==6)
			{textl06c04.setText(lettre);}if(ligne==7)
			{textl07c04.setText(lettre);}if(ligne==8)
			{textl08c04.setText(lettre);}if(ligne==9)
			{textl09c04.setText(lettre);}if(ligne==10)
			{textl10c04.setText(lettre);}if(ligne==11)
			{textl11c04.setText(lettre);}if(ligne==12)
			{textl12c04.setText(lettre);}if(ligne==13)
			{textl13c04.setText(lettre);}}
		if (colone==5) {if(ligne==1)
			{textl01c05.setText(lettre);}if(ligne==2)
			{textl02c05.setText(lettre);}if(ligne==3)
			{textl03c05.setText(lettre);}if(ligne==4)
			{textl04c05.setText(lettre);}if(ligne==5)
			{textl05c05.setText(lettre);}if(ligne==6)
			{textl06c05.setText(lettre);}if(ligne==7)
			{textl07c05.setText(lettre);}if(ligne==8)
			{textl08c05.setText(lettre);}if(ligne==9)
			{textl09c05.setText(lettre);}if(ligne==10)
			{textl10c05.setText(lettre);}if(ligne==11)
			{textl11c05.setText(lettre);}if(ligne==12)
			{textl12c05.setText(lettre);}if(ligne==13)
			{textl13c05.setText(lettre);}}
		if (colone==6) {if(ligne==1)
			{textl01c06.setText(lettre);}if(ligne==2)
			{textl02c06.setText(lettre);}if(ligne==3)
			{textl03c06.setText(lettre);}if(ligne==4)
			{textl04c06.setText(lettre);}if(ligne==5)
			{textl05c06.setText(lettre);}if(ligne==6)
			{textl06c06.setText(lettre);}if(ligne==7)
			{textl07c06.setText(lettre);}if(ligne==8)
			{textl08c06.setText(lettre);}if(ligne==9)
			{textl09c06.setText(lettre);}if(ligne==10)
			{textl10c06.setText(lettre);}if(ligne==11)
			{textl11c06.setText(lettre);}if(ligne==12)
			{textl12c06.setText(lettre);}if(ligne==13)
			{textl13c06.setText(lettre);}}
		if (colone==7) {if(ligne==1)
			{textl01c07.setText(lettre);}if(ligne==2)
			{textl02c07.setText(lettre);}if(ligne==3)
			{textl03c07.setText(lettre);}if(ligne==4)
			{textl04c07.setText(lettre);}if(ligne==5)
			{textl05c07.setText(lettre);}if(ligne==6)
			{textl06c07.setText(lettre);}if(ligne==7)
			{textl07c07.setText(lettre);}if(ligne==8)
			{textl08c07.setText(lettre);}if(ligne==9)
			{textl09c07.setText(lettre);}if(ligne==10)
			{textl10c07.setText(lettre);}if(ligne==11)
			{textl11c07.setText(lettre);}if(ligne==12)
			{textl12c07.setText(lettre);}if(ligne==13)
			{textl13c07.setText(lettre);}}
		if (colone==8) {if(ligne==1)
			{textl01c08.setText(lettre);}if(ligne==2)
			{textl02c08.setText(lettre);}if(ligne==3)
			{textl03c08.setText(lettre);}if(ligne==4)
			{textl04c08.setText(lettre);}if(ligne==5)
			{textl05c08.setText(lettre);}if(ligne==6)
			{textl06c08.setText(lettre);}if(ligne==7)
			{textl07c08.setText(lettre);}if(ligne==8)
			{textl08c08.setText(lettre);}if(ligne==9)
			{textl09c08.setText(lettre);}if(ligne==10)
			{textl10c08.setText(lettre);}if(ligne==11)
			{textl11c08.setText(lettre);}if(ligne==12)
			{textl12c08.setText(lettre);}if(ligne==13)
			{textl13c08.setText(lettre);}}
		if (colone==9) {if(ligne==1)
			{textl01c09.setText(lettre);}if(ligne==2)
			{textl02c09.setText(lettre);}if(ligne==3)
			{textl03c09.setText(lettre);}if(ligne==4)
			{textl04c09.setText(lettre);}if(ligne==5)
			{textl05c09.setText(lettre);}if(ligne==6)
			{textl06c09.setText(lettre);}if(ligne==7)
			{textl07c09.setText(lettre);}if(ligne==8)
			{textl08c09.setText(lettre);}if(ligne==9)
			{textl09c09.setText(lettre);}if(ligne==10)
			{textl10c09.setText(lettre);}if(ligne==11)
			{textl11c09.setText(lettre);}if(ligne==12)
			{textl12c09.setText(lettre);}if(ligne==13)
			{textl13c09.setText(lettre);}}
		if (colone==10) {if(ligne==1)
			{textl01c10.setText(lettre);}if(ligne==2)
			{textl02c10.setText(lettre);}if(ligne==3)
			{textl03c10.setText(lettre);}if(ligne==4)
			{textl04c10.setText(lettre);}if(ligne==5)
			{textl05c10.setText(lettre);}if(ligne==6)
			{textl06c10.setText(lettre);}if(ligne==7)
			{textl07c10.setText(lettre);}if(ligne==8)
			{textl08c10.setText(lettre);}if(ligne==9)
			{textl09c10.setText(lettre);}if(ligne==10)
			{textl10c10.setText(lettre);}if(ligne==11)
			{textl11c10.setText(lettre);}if(ligne==12)
			{textl12c10.setText(lettre);}if(ligne==13)
			{textl13c10.setText(lettre);}}
		// With error marking on, each write recolours all 130 cells, so a wrong letter turns red
		// as soon as it is typed.
		if (marquer_case_fausses==true){MarquerCasesFausses();}
		}
}
/**
 * Show and hide act only when the cached flag disagrees, so repeated calls change nothing; these
 * four methods are the only ones that change the keyboard and clue box visibility, which keeps the
 * flags in step.
 */
private void HideClavier()
{
	if (clavier_visible==true){claviervolant.setVisibility(View.INVISIBLE);voyant_clavier.setVisibility(View.INVISIBLE);clavier_visible=false;}
}
private void ShowClavier()
{
	if (clavier_visible==false){claviervolant.setVisibility(View.VISIBLE);voyant_clavier.setVisibility(View.VISIBLE);clavier_visible=true;}
}
private void HideBoiteDefinitions()
{
	if (boite_definitions_visible==true){boite_definitions.setVisibility(View.INVISIBLE);textview_def_du_haut.setVisibility(View.INVISIBLE);boite_definitions_visible=false;}
}
private void ShowBoiteDefinitions()
{
	if (boite_definitions_visible==false){boite_definitions.setVisibility(View.VISIBLE);textview_def_du_haut.setVisibility(View.VISIBLE);boite_definitions_visible=true;}   	
}
/**
 * A tap on the clue box closes it; the keyboard stays as it was.
 */
private void OnClickBoiteDefinitions()
{  
    HideBoiteDefinitions();
}
/**
 * Colours each cell red when its text is neither a space nor its solution letter, black otherwise.
 * Black squares read a tab against '#' and so take red too, though they show only a tab. Nothing
 * happens on a finished grid.
 */
private void MarquerCasesFausses()
{
	if(status_grille.contentEquals("terminee")==false)
	{
    	for(int i=1;i<14;i++){for (int j=1;j<11;j++)
    	{
    		if(this.LectureGrille(i, j).contentEquals(" ")){SetCouleurCase(i,j,Color.BLACK);}else 
    		{	if(this.LectureGrille(i, j).contentEquals(String.valueOf(this.table_grille[i][j]))==false)
    			{SetCouleurCase(i,j,Color.RED);}else{SetCouleurCase(i,j,Color.BLACK);}
    		}    		
    	}}
	}
}

/**
 * Resets every cell's text colour to black, except on a finished grid.
 */
private void NePlusMarquerCasesFausses()
{
	if(status_grille.contentEquals("terminee")==false)
	{
    	for(int i=1;i<14;i++){for (int j=1;j<11;j++)
    	{SetCouleurCase(i,j,Color.BLACK);}}
	}	
}

/**
 * Sets the text colour of one cell; rows 1 to 13 and columns 1 to 10, other values match no
 * branch.
 */
private void SetCouleurCase(int ligne,int colone,int couleur)
{
	if (colone==1) {if(ligne==1)
		{textl01c01.setTextColor(couleur);}if(ligne==2)
		{textl02c01.setTextColor(couleur);}if(ligne==3)
		{textl03c01.setTextColor(couleur);}if(ligne==4)
		{textl04c01.setTextColor(couleur);}if(ligne==5)
		{textl05c01.setTextColor(couleur);}if(ligne==6)
		{textl06c01.setTextColor(couleur);}if(ligne==7)
		{textl07c01.setTextColor(couleur);}if(ligne==8)
		{textl08c01.setTextColor(couleur);}if(ligne==9)
		{textl09c01.setTextColor(couleur);}if(ligne==10)
		{textl10c01.setTextColor(couleur);}if(ligne==11)
		{textl11c01.setTextColor(couleur);}if(ligne==12)
		{textl12c01.setTextColor(couleur);}if(ligne==13)
		{textl13c01.setTextColor(couleur);}}
	if (colone==2) {if(ligne==1)
		{textl01c02.setTextColor(couleur);}if(ligne==2)
		{textl02c02.setTextColor(couleur);}if(ligne==3)
		{textl03c02.setTextColor(couleur);}if(ligne==4)
		{textl04c02.setTextColor(couleur);}if(ligne==5)
		{textl05c02.setTextColor(couleur);}if(ligne==6)
		{textl06c02.setTextColor(couleur);}if(ligne==7)
		{textl07c02.setTextColor(couleur);}if(ligne==8)
		{textl08c02.setTextColor(couleur);}if(ligne==9)
		{textl09c02.setTextColor(couleur);}if(ligne==10)
		{textl10c02.setTextColor(couleur);}if(ligne==11)
		{textl11c02.setTextColor(couleur);}if(ligne==12)
		{textl12c02.setTextColor(couleur);}if(ligne==13)
		{textl13c02.setTextColor(couleur);}}
	if (colone==3) {if(ligne==1)
		{textl01c03.setTextColor(couleur);}if(ligne==2)
		{textl02c03.setTextColor(couleur);}if(ligne==3)
		{textl03c03.setTextColor(couleur);}if(ligne==4)
		{textl04c03.setTextColor(couleur);}if(ligne==5)
		{textl05c03.setTextColor(couleur);}if(ligne==6)
		{textl06c03.setTextColor(couleur);}if(ligne==7)
		{textl07c03.setTextColor(couleur);}if(ligne==8)
		{textl08c03.setTextColor(couleur);}if(ligne==9)
		{textl09c03.setTextColor(couleur);}if(ligne==10)
		{textl10c03.setTextColor(couleur);}if(ligne==11)
		{textl11c03.setTextColor(couleur);}if(ligne==12)
		{textl12c03.setTextColor(couleur);}if(ligne==13)
		{textl13c03.setTextColor(couleur);}}
	if (colone==4) {if(ligne==1)
		{textl01c04.setTextColor(couleur);}if(ligne==2)
		{textl02c04.setTextColor(couleur);}if(ligne==3)
		{textl03c04.setTextColor(couleur);}if(ligne==4)
		{textl04c04.setTextColor(couleur);}if(ligne==5)
		{textl05c04.setTextColor(couleur);}if(ligne==6)
		{textl06c04.setTextColor(couleur);}if(ligne==7)
		{textl07c04.setTextColor(couleur);}if(ligne==8)
		{textl08c04.setTextColor(couleur);}if(ligne==9)
		{textl09c04.setTextColor(couleur);}if(ligne==10)
		{textl10c04.setTextColor(couleur);}if(ligne==11)
		{textl11c04.setTextColor(couleur);}if(ligne==12)
		{textl12c04.setTextColor(couleur);}if(ligne==13)
		{textl13c04.setTextColor(couleur);}}
	if (colone==5) {if(ligne==1)
		{textl01c05.setTextColor(couleur);}if(ligne==2)
		{textl02c05.setTextColor(couleur);}if(ligne==3)
		{textl03c05.setTextColor(couleur);}if(ligne==4)
		{textl04c05.setTextColor(couleur);}if(ligne==5)
		{textl05c05.setTextColor(couleur);}if(ligne==6)
		{textl06c05.setTextColor(couleur);}if(ligne==7)
		{textl07c05.setTextColor(couleur);}if(ligne==8)
		{textl08c05.setTextColor(couleur);}if(ligne==9)
		{textl09c05.setTextColor(couleur);}if(ligne==10)
		{textl10c05.setTextColor(couleur);}if(ligne==11)
		{textl11c05.setTextColor(couleur);}if(ligne==12)
		{textl12c05.setTextColor(couleur);}if(ligne==13)
		{textl13c05.setTextColor(couleur);}}
	if (colone==6) {if(ligne==1)
		{textl01c06.setTextColor(couleur);}if(ligne==2)
		{textl02c06.setTextColor(couleur);}if(ligne==3)
		{textl03c06.setTextColor(couleur);}if(ligne==4)
		{textl04c06.setTextColor(couleur);}if(ligne==5)
		{textl05c06.setTextColor(couleur);}if(ligne==6)
		{textl06c06.setTextColor(couleur);}if(ligne==7)
		{textl07c06.setTextColor(couleur);}if(ligne==8)
		{textl08c06.setTextColor(couleur);}if(ligne==9)
		{textl09c06.setTextColor(couleur);}if(ligne==10)
		{textl10c06.setTextColor(couleur);}if(ligne==11)
		{textl11c06.setTextColor(couleur);}if(ligne==12)
		{textl12c06.setTextColor(couleur);}if(ligne==13)
		{textl13c06.setTextColor(couleur);}}
	if (colone==7) {if(ligne==1)
		{textl01c07.setTextColor(couleur);}if(ligne==2)
		{textl02c07.setTextColor(couleur);}if(ligne==3)
		{textl03c07.setTextColor(couleur);}if(ligne==4)
		{textl04c07.setTextColor(couleur);}if(ligne==5)
		{textl05c07.setTextColor(couleur);}if(ligne==6)
		{textl06c07.setTextColor(couleur);}if(ligne==7)
		{textl07c07.setTextColor(couleur);}if(ligne==8)
		{textl08c07.setTextColor(couleur);}if(ligne==9)
		{textl09c07.setTextColor(couleur);}if(ligne==10)
		{textl10c07.setTextColor(couleur);}if(ligne==11)
		{textl11c07.setTextColor(couleur);}if(ligne==12)
		{textl12c07.setTextColor(couleur);}if(ligne==13)
		{textl13c07.setTextColor(couleur);}}
	if (colone==8) {if(ligne==1)
		{textl01c08.setTextColor(couleur);}if(ligne==2)
		{textl02c08.setTextColor(couleur);}if(ligne==3)
		{textl03c08.setTextColor(couleur);}if(ligne==4)
		{textl04c08.setTextColor(couleur);}if(ligne==5)
		{textl05c08.setTextColor(couleur);}if(ligne==6)
		{textl06c08.setTextColor(couleur);}if(ligne==7)
		{textl07c08.setTextColor(couleur);}if(ligne==8)
		{textl08c08.setTextColor(couleur);}if(ligne==9)
		{textl09c08.setTextColor(couleur);}if(ligne==10)
		{textl10c08.setTextColor(couleur);}if(ligne==11)
		{textl11c08.setTextColor(couleur);}if(ligne==12)
		{textl12c08.setTextColor(couleur);}if(ligne==13)
		{textl13c08.setTextColor(couleur);}}
	if (colone==9) {if(ligne==1)
		{textl01c09.setTextColor(couleur);}if(ligne==2)
		{textl02c09.setTextColor(couleur);}if(ligne==3)
		{textl03c09.setTextColor(couleur);}if(ligne==4)
		{textl04c09.setTextColor(couleur);}if(ligne==5)
		{textl05c09.setTextColor(couleur);}if(ligne==6)
		{textl06c09.setTextColor(couleur);}if(ligne==7)
		{textl07c09.setTextColor(couleur);}if(ligne==8)
		{textl08c09.setTextColor(couleur);}if(ligne==9)
		{textl09c09.setTextColor(couleur);}if(ligne==10)
		{textl10c09.setTextColor(couleur);}if(ligne==11)
		{textl11c09.setTextColor(couleur);}if(ligne==12)
		{textl12c09.setTextColor(couleur);}if(ligne==13)
		{textl13c09.setTextColor(couleur);}}
	if (colone==10) {if(ligne==1)
		{textl01c10.setTextColor(couleur);}if(ligne==2)
		{textl02c10.setTextColor(couleur);}if(ligne==3)
		{textl03c10.setTextColor(couleur);}if(ligne==4)
		{textl04c10.setTextColor(couleur);}if(ligne==5)
		{textl05c10.setTextColor(couleur);}if(ligne==6)
		{textl06c10.setTextColor(couleur);}if(ligne==7)
		{textl07c10.setTextColor(couleur);}if(ligne==8)
		{textl08c10.setTextColor(couleur);}if(ligne==9)
		{textl09c10.setTextColor(couleur);}if(ligne==10)
		{textl10c10.setTextColor(couleur);}if(ligne==11)
		{textl11c10.setTextColor(couleur);}if(ligne==12)
		{textl12c10.setTextColor(couleur);}if(ligne==13)
		{textl13c10.setTextColor(couleur);}}
}

/**
 * Writes monText as the whole content of nomFichier in the app's private "ToutMesFichiers"
 * directory, with the platform default character set. Any error is printed and otherwise ignored,
 * and the caller is not told.
 */
private void EcritureFichier(String nomFichier,String monText) 
{ 
    // Création du fichier dans le répertoire privé de l'application
    File directory = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
	// getDir creates the directory if it does not exist.
	File newfile = new File(directory.getAbsolutePath() + File.separator+ nomFichier); 
  BufferedWriter writer = null; 
  try { 
	    // Creates the file if absent; FileOutputStream then truncates it, so each write replaces
	    // the previous content.
	    newfile.createNewFile(); 
	            // On crée un écrivain capable de manier les caractères 
	            FileOutputStream FOS = new FileOutputStream(newfile); 
	            OutputStreamWriter OSW = new OutputStreamWriter(FOS); 
	            writer = new BufferedWriter(OSW); 
	            // The text is written as given, with no line terminator added.
	            writer.write(monText); 
	    } catch (Exception e) { 
	    	e.printStackTrace(); 
	    } 
  finally
  {
  // Closing in finally flushes the BufferedWriter, so the text reaches the file even though
  // nothing else flushes it.
  if (writer != null) 
  { 
  try 
  { 
      writer.close(); 
      } catch (IOException e) 
      { 
          e.printStackTrace(); 
          } 
      }
  }
} 
 
/**
 * Returns the whole file as one string with line breaks removed, or "" when the file is missing or
 * unreadable. The save files hold a single line, so nothing is lost for them.
 */
private String LectureFichier(String nomFichier) 
{
	String monText = ""; 
	File directory = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
	File newfile = new File(directory.getAbsolutePath() + File.separator+ nomFichier); 
	BufferedReader input = null; 
	try 
  { 
  // On créé un lecteur capable de manier les caractères et lire
  FileInputStream FIS = new FileInputStream(newfile);
  InputStreamReader ISR = new InputStreamReader(FIS);
  input = new BufferedReader(ISR);
  StringBuffer buffer = new StringBuffer();
  String line; 
  // readLine drops the line terminators, so lines are joined end to end.
  while ((line = input.readLine()) != null) 
  { 
      buffer.append(line); 
      } 
      monText = buffer.toString(); 
      } catch (Exception e) 
      { 
      // A missing file lands here, and monText stays "".
      e.printStackTrace(); 
      } 
	finally
  	{
  		if (input != null) 
		{ 
		try 
		{ 
		input.close(); 
		} catch (IOException e) 
		{ 
		e.printStackTrace(); 
		}
  	}
} return monText; 
}

/**
 * Plays a raw sound resource when sounds are on. The settings file is read first, so a change made
 * in Options applies to the next sound. Any previous player is stopped and released before the new
 * one starts, so at most one plays.
 */
private void playSound(int resId) {
	LectureParametrecConfig();
	if (sons==true){
    if(mPlayer != null) {
        mPlayer.stop();
        mPlayer.release();
    }  
    // MediaPlayer.create returns an already prepared player, so start can follow directly.
    mPlayer = MediaPlayer.create(this, resId);
    mPlayer.start();}
}

/**
 * Schedules OnTimer on a new Timer thread: once after time_initial ms when time_repet is 0,
 * otherwise repeatedly every time_repet ms. Each call replaces myTimer, so onDestroy cancels only
 * the latest one.
 */
public void StartTimer(long time_initial,long time_repet)
{
   myTimer = new Timer();
  if (time_repet==0)
  {
  myTimer.schedule(new TimerTask() {            
      @Override
      public void run() 
      {
   	   OnTimer();
   	   }}, time_initial);
   	   }
   else
  {
   myTimer.schedule(new TimerTask() {            
       @Override
       public void run() 
       {
    	   OnTimer();
    	   }}, time_initial, time_repet);
    	   }
}

/**
 * Created while the activity is constructed on the main thread, so runnables posted to it run
 * there; the Timer thread goes through it before touching views.
 */
final Handler handler1 = new Handler();
/**
 * Set by StartTimer and cancelled in onDestroy.
 */
Timer myTimer;
/**
 * Runs on the Timer thread and only posts InitialisationGrille to the main thread.
 */
private void OnTimer()
{    
	handler1.post(new Runnable() {
        public void run() 
        {
        	InitialisationGrille();
        }
	});
  }

/**
 * First-start work matching OnButton5: relabels the button, plays the opening sound, lays out and
 * loads the grid, marks it initialised, shows the grid image and reports a finished grid. The flag
 * test turns it into a no-op when the button or a touch already started the grid.
 */
private void InitialisationGrille()
{
	if (grille_initialisee==false)
	{
		bouton5.setText("Obtenir plus de grilles");
		playSound(R.raw.ouvrir);
		MiseEnPage();
		grille_initialisee=true;
		grille.setVisibility(View.VISIBLE);
		// status_grille was loaded by MiseEnPage through ChargementGrille, so this check must come
		// after it.
		if(status_grille.contentEquals("terminee")==true){MessageBox("Cette grille est terminée.","Grille pleine");}
	}  
}

}

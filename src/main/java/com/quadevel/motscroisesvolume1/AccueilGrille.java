/*
 * Serves as the home screen of a ten-grid crossword volume: it labels ten rows with each grid's
 * saved progress, opens the matching grid screen on a tap, and opens an external site from the
 * header texts and image. Progress and options are kept in small text files in a private app
 * directory, all named from num_volume; LectureFichier reads them and EcritureFichier writes them.
 * onCreate wires the views, fills the labels, and writes a default options file when none can be
 * read. onStart refills the labels each time the screen becomes visible, so progress saved by a
 * grid screen shows up without a restart. The options menu leads to the options, help and extra
 * pages.
 */
package com.quadevel.motscroisesvolume1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

public class AccueilGrille extends Activity {
	/**
	 * textG1 to textG10 each show one grid, textG11 opens the extra page, and text1 to text3
	 * together with img1 open the external site.
	 */
	TextView textG1,textG2,textG3,textG4,textG5,textG6,textG7,textG8,textG9,textG10,textG11, text1, text2,text3;
	ImageView img1;
	/**
	 * Prefix shared by every file name this screen builds: num_volume + ".ini" holds the options
	 * and num_volume + "_N.ini" holds the state of grid N; Aide keeps its own field with the same
	 * value.
	 */
	String num_volume= "12054";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accueil_grille);
        text1 =  (TextView) findViewById(R.id.textView4);
        text2 =  (TextView) findViewById(R.id.textView6);
        text3 =  (TextView) findViewById(R.id.textView5);
        img1=(ImageView) findViewById(R.id.imageView14);
      
        // All four header views share one action, so tapping any of them does the same thing.
        text1.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				AccesSite();
			    }
		  });
        text2.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				AccesSite();
			    }
		  });
        text3.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				AccesSite();
			    }
		  });
        img1.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				AccesSite();
			    }
		  });
        
        // Each grid label passes its own fixed number to OnGrille, which maps it to one grid
        // screen.
        textG1 =  (TextView) findViewById(R.id.textViewG1);
        textG1.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(1);
			    }
		  });
        textG2 =  (TextView) findViewById(R.id.textViewG2);
        textG2.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(2);
			    }
		  });
        textG3 =  (TextView) findViewById(R.id.textViewG3);
        textG3.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(3);
			    }
		  });
        textG4 =  (TextView) findViewById(R.id.textViewG4);
        textG4.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(4);
			    }
		  });
        textG5 =  (TextView) findViewById(R.id.textViewG5);
        textG5.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(5);
			    }
		  });
        textG6 =  (TextView) findViewById(R.id.textViewG6);
        textG6.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(6);
			    }
		  });
        textG7 =  (TextView) findViewById(R.id.textViewG7);
        textG7.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(7);
			    }
		  });
        textG8 =  (TextView) findViewById(R.id.textViewG8);
        textG8.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(8);
			    }
		  });
        textG9 =  (TextView) findViewById(R.id.textViewG9);
        textG9.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(9);
			    }
		  });
        textG10 =  (TextView) findViewById(R.id.textViewG10);
        textG10.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				OnGrille(10);
			    }
		  });
        
        // The eleventh label is not a grid; it leads to the same page as the menu's plus item.
        textG11 =  (TextView) findViewById(R.id.textViewG11);
        textG11.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				PagePlus();
			    }
		  });      
        // Must run after every textG field above is assigned, since it calls setText on each of
        // them.
        MiseAjourListe();
        //si le fichier options n'existe pas, creation avec les valeurs par defaut: definition=1, sons=1
        String text = LectureFichier(num_volume+ ".ini");
        if (text.contentEquals("")) {
        		String mon_text = "definition=1;sons=1;"; 
        		EcritureFichier(num_volume+ ".ini",mon_text);
        		}

	}
	public void PagePlus(){
        
		Intent PageSuivante = new Intent(this,Plus.class);
		startActivity(PageSuivante);
		
	}
	
	/**
	 * Rebuilds the ten grid labels from the files on disk; textG11 keeps its layout text.
	 */
	public void MiseAjourListe(){
		
		textG1.setText(GetTexteGrille(1));
		textG2.setText(GetTexteGrille(2));
		textG3.setText(GetTexteGrille(3));
		textG4.setText(GetTexteGrille(4));
		textG5.setText(GetTexteGrille(5));
		textG6.setText(GetTexteGrille(6));
		textG7.setText(GetTexteGrille(7));
		textG8.setText(GetTexteGrille(8));
		textG9.setText(GetTexteGrille(9));
		textG10.setText(GetTexteGrille(10));
		
	}
	
	/**
	 * Builds the label for grid num from its state file. For num = 3 the file is num_volume +
	 * "_3.ini"; if it contains "encours" the result is "Grille N° 3 Commencée", and with no file
	 * the result stays "Grille N° 3 " with its trailing space.
	 */
	public String GetTexteGrille(int num){
		  String nm_fichier_ini ;
	      String mon_text;
		
		  String texte="Grille N° "+String.valueOf(num)+" ";
		  nm_fichier_ini=num_volume+"_"+String.valueOf(num)+".ini";

		// lecture de l'etat de la grille (vide si le fichier n'existe pas)
	      mon_text= LectureFichier(nm_fichier_ini);
		// The two checks are independent substring tests, so a file holding both words gets both
		// suffixes appended back to back, "Terminée" first.
		if ( mon_text.contains("terminee")) {
	     	texte= texte+"Terminée";
	    }
		if ( mon_text.contains("encours")) {
	    	texte= texte+"Commencée";
	    }

		return(texte);
	}
		@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.accueil_grille, menu);
		
		return true;
	}
/**
 * On first launch onStart follows onCreate, so the labels are filled twice; after that it runs
 * alone each time the user returns from a grid screen.
 */
@Override
protected void onStart(){
	super.onStart();
	// Ceci s'execute chaque fois que l'activité redevient visible
	MiseAjourListe();
}
	/**
	 * Each recognised item returns true without calling the superclass; only unknown ids fall
	 * through to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle menu item selection
    	boolean what;
		what=true;
        switch (item.getItemId()) {
            // An item whose id matches this value does nothing but is still reported as handled.
            case R.menu.menu_grilles:
            	break;
            case R.id.menu_options:
            	Intent optionsActivity = new Intent(this,Options.class);
        		startActivity(optionsActivity);
            	break;
            case R.id.menu_aide:
            	Intent aideActivity = new Intent(this,Aide.class);
        		startActivity(aideActivity);
            	break;
            case R.id.menu_plus:
            	Intent plusActivity = new Intent(this,Plus.class);
        		startActivity(plusActivity);
            	break;
            default:
                what= super.onOptionsItemSelected(item);  
                break;
        }
        return what;
    } 
                
	/**
	 * Refreshes the labels first, then starts the grid screen for nb; a number outside 1 to 10
	 * only refreshes and opens nothing.
	 */
	private void OnGrille(int nb) {
		MiseAjourListe();
		switch (nb) {
	    case 1:
	    	Intent Grille1Activity = new Intent(this,Grille1.class);
     		startActivity(Grille1Activity);
     		break;
	    case 2:
	     	Intent Grille2Activity = new Intent(this,Grille2.class);
	   		startActivity(Grille2Activity);
	   		break;
	    case 3:
	     	Intent Grille3Activity = new Intent(this,Grille3.class);
	   	    startActivity(Grille3Activity);
	   	    break;
	    case 4:
	     	Intent Grille4Activity = new Intent(this,Grille4.class);
	   		startActivity(Grille4Activity);
	   		break;
	    case 5:
	     	Intent Grille5Activity = new Intent(this,Grille5.class);
	   	    startActivity(Grille5Activity);
	   	    break;
	    case 6:
	     	Intent Grille6Activity = new Intent(this,Grille6.class);
	   		startActivity(Grille6Activity);
	   		break;
	    case 7:
	     	Intent Grille7Activity = new Intent(this,Grille7.class);
	   	    startActivity(Grille7Activity);
	   	    break;
	    case 8:
	     	Intent Grille8Activity = new Intent(this,Grille8.class);
	   		startActivity(Grille8Activity);
	   		break;
	    case 9:
	     	Intent Grille9Activity = new Intent(this,Grille9.class);
	   	    startActivity(Grille9Activity);
	   	    break;
	    case 10:
	     	Intent Grille10Activity = new Intent(this,Grille10.class);
	   		startActivity(Grille10Activity);
    		break;
	   
	    }  
	} 
	/**
	 * Hands the site address to whichever installed app handles ACTION_VIEW for it, usually a
	 * browser.
	 */
	public void AccesSite() {
        String url =  "http://www.puzzle-site.example";
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri u = Uri.parse(url);
        i.setData(u);
        startActivity(i);
}
	
	/**
	 * Shows a dialog with the given title, message and one OK button; the listener is empty
	 * because a positive button already closes the dialog when tapped.
	 */
	public void MessageBox(String message,String titre) {

		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(titre);
		dialogBuilder.setMessage(message);
		dialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
 			public void onClick(DialogInterface dialog, int id) {
			    // nothing	
			}
			});		
			AlertDialog alertDialog = dialogBuilder.create();
			alertDialog.show();            
	}
	/**
	 * Replaces the whole content of nomFichier in the private directory with monText;
	 * FileOutputStream truncates an existing file, so nothing is appended.
	 */
	private void EcritureFichier(String nomFichier, String monText){
	    File newfile = null;
	    BufferedWriter ecrire=null;
	    

	    try{
	            //************** Write file
	            File mondir = null;
	            // getDir creates the directory on first use, so the file's parent exists before
	            // createNewFile runs.
	            mondir = this.getDir( "ToutMesFichiers",MODE_PRIVATE );
	            newfile = new File( mondir.getAbsolutePath() + File.separator +  nomFichier);
	            newfile.createNewFile();//creation du nouveau fichier
	            ecrire = new BufferedWriter
	                    (new OutputStreamWriter(new FileOutputStream(newfile)));
	            ecrire.write(monText);
	        } catch ( Exception ex ) {
	            ex.printStackTrace();
	        } finally {
	            //************** Close
	            if ( ecrire != null )
	                try {
	                    ecrire.close();//fermer le fichier
	                    } catch ( IOException ioEx ) {
	                    ioEx.printStackTrace();
	                    }
	            }
	    }

	/**
	 * Reads nomFichier from the same private directory and returns its lines joined with no
	 * separator, or an empty string when the file is missing or cannot be read.
	 */
	private String LectureFichier(String nomFichier){
	    File newfile = null;
	    BufferedReader lire = null;
	    String monText="";

	    try
	        {
	        //************** Read file
	        File mondir = null;
	        mondir = this.getDir( "ToutMesFichiers",MODE_PRIVATE );
	        newfile = new File( mondir.getAbsolutePath() + File.separator + nomFichier);
	        lire = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
	        String s = "";
	        StringBuffer buff = new StringBuffer();
	        // readLine drops line breaks, so a file holding "a" and "b" on two lines comes back as
	        // "ab".
	        while ((s=lire.readLine())!=null) {
	            buff.append(s);
	            }
	        monText=buff.toString();
	        } catch ( Exception ex ) {
	            ex.printStackTrace();
	        } finally {
	            //************** Close
	            if ( lire != null ){
	                try {
	                    lire.close();//fermer le fichier
	                    } catch ( IOException ioEx ) {
	                    ioEx.printStackTrace();
	                    }
	            }
	        }
	    return monText;
	    }
	
}

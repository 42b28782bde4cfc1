/*
 * Shows the first page of a grid list, grids 11 to 20, each labelled from a small status file in
 * the app's private "ToutMesFichiers" directory. onCreate finds every view and wires the clicks:
 * four views open a web page, ten grid labels refresh the list, and the last label opens Suite2.
 * It then fills the labels through MiseAjourListe and writes default settings to the volume file
 * when reading that file gives an empty string. Every read and write goes through LectureFichier
 * and EcritureFichier, which use the same directory and file names as Suite2, so both pages see
 * the same files.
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

public class Suite1 extends Activity {
	/**
	 * Prefix for every file name used here: the volume settings file is num_volume + ".ini", and
	 * each grid's status file is num_volume + "_" + grid number + ".ini".
	 */
	String num_volume="12054" ;
	/**
	 * text1, text2, text3 and img1 all call AccesSite when tapped.
	 */
	TextView text1,text2,text3;
	/**
	 * textG1 to textG10 show grids 11 to 20 in that order; textG11 is a link to the next page, not
	 * a grid.
	 */
	TextView textG1,textG2,textG3,textG4,textG5,textG6,textG7,textG8,textG9,textG10,textG11;
	ImageView img1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suite1);
		
		// The view ids do not follow the field names (text2 is textView6, text3 is textView5), but
		// all three get the same listener.
		text1 = (TextView) findViewById(R.id.textView4);
        text2 = (TextView) findViewById(R.id.textView6);
        text3 = (TextView) findViewById(R.id.textView5);
        img1 = (ImageView) findViewById(R.id.imageView14);
	    
	    text1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AccesSite();
               }
          });
	    
	    text2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AccesSite();
               }
          });
	    
	    text3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AccesSite();
               }
          });
	    
	    img1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AccesSite();
               }
          });
	    
	    
	    // Each grid label passes its grid number, ten more than its view index: textG1 passes 11
	    // and textG10 passes 20.
	    textG1 = (TextView) findViewById(R.id.textViewG1);
	    textG1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(11);
               }
          });
	    
	    textG2 = (TextView) findViewById(R.id.textViewG2);
	    textG2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(12);
               }
          });
	    
	    textG3 = (TextView) findViewById(R.id.textViewG3);
	    textG3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(13);
               }
          });
	    
	    textG4 = (TextView) findViewById(R.id.textViewG4);
	    textG4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(14);
               }
          });
	    
	    textG5 = (TextView) findViewById(R.id.textViewG5);
	    textG5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(15);
               }
          });
	    
	    textG6 = (TextView) findViewById(R.id.textViewG6);
	    textG6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(16);
               }
          });
	    
	    textG7 = (TextView) findViewById(R.id.textViewG7);
	    textG7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(17);
               }
          });
	    
	    textG8 = (TextView) findViewById(R.id.textViewG8);
	    textG8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(18);
               }
          });
	    
	    textG9 = (TextView) findViewById(R.id.textViewG9);
	    textG9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(19);
               }
          });
	    
	    textG10 = (TextView) findViewById(R.id.textViewG10);
	    textG10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(20);
               }
          });
	    
	    // textG11 moves on to Suite2, which lists grids 21 to 25.
	    textG11 = (TextView) findViewById(R.id.textViewG11);
	    textG11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	PagePlus();
               }
          });
	    
	    // The labels are filled before the settings check, so their text depends only on the
	    // per-grid files and not on the volume file.
	    MiseAjourListe();
	    // LectureFichier returns "" for a missing file, an unreadable file or an empty file, so
	    // the defaults are written in all three cases.
	    String status = LectureFichier(num_volume+".ini");
		
		if (status.contentEquals(""))
		{
			// The defaults are one line, so reading them back with LectureFichier gives exactly
			// the same text.
			String 	s= "definition=1;sons=1;" ;
			EcritureFichier(num_volume+".ini", s);			
		}
	    
	    
	    
	    
	}
	
	
	/**
	 * Starts Suite2 on top of this activity, which stays underneath it.
	 */
	public void PagePlus()
	{
		Intent intent3;
        intent3 = new Intent(this, Suite2.class);
        Suite1.this.startActivity(intent3);
		
		
	}
	
	
	/**
	 * Reads ten files on the calling thread, one per grid from 11 to 20, each time it runs.
	 */
	public void MiseAjourListe()
	{
		
	 textG1.setText(GetTexteGrille(11));
	 textG2.setText(GetTexteGrille(12));
	 textG3.setText(GetTexteGrille(13));
	 textG4.setText(GetTexteGrille(14));
	 textG5.setText(GetTexteGrille(15));
	 textG6.setText(GetTexteGrille(16));
	 textG7.setText(GetTexteGrille(17));
	 textG8.setText(GetTexteGrille(18));
	 textG9.setText(GetTexteGrille(19));
	 textG10.setText(GetTexteGrille(20));
		
	}
	
	
	
	/**
	 * Example: for num 13 it reads "12054_13.ini", and if that file holds "encours" the result is
	 * "Grille N° 13 Commencée".
	 */
	public String GetTexteGrille(int num)
	{
	 String text="Grille N° "+String.valueOf(num)+" ";
	 String nm_fichier_ini= num_volume+"_"+String.valueOf(num)+".ini";
	 String status= LectureFichier(nm_fichier_ini);	
		
	 // The two checks are independent. A status holding both words gets both suffixes, and one
	 // holding neither (including a missing file) leaves "Grille N° n " with its trailing space.
	 if (status.contains("terminee")) text = text + "Terminée";	
	 if (status.contains("encours")) text = text + "Commencée";	
		
		
		
	 return text;
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.accueil_grille, menu);
		return true;
	}
	
	/**
	 * Options, Aide and Plus are each started on top of this page. The menu_grilles case returns
	 * true without doing anything, and any other id is passed to the superclass, whose result is
	 * returned.
	 */
	@Override  
    public boolean onOptionsItemSelected(MenuItem item) {  
        boolean result = true;  
          
        Intent intent2;
        Intent intent3;
        switch (item.getItemId()) {  
            case R.menu.menu_grilles:  
                break;  
            case R.id.menu_options:  
                {  
                    Intent intent = new Intent(this, Options.class);  
                    Suite1.this.startActivity(intent);  
                }  
                break;
                
              case R.id.menu_aide:  
                  intent2 = new Intent(this, Aide.class);  
                  Suite1.this.startActivity(intent2);  
                  
                  break;
                  
              case R.id.menu_plus:  
                  intent3 = new Intent(this, Plus.class);  
                  Suite1.this.startActivity(intent3);  
                  
                  break;
                  

                  
            default:  
                result = super.onOptionsItemSelected(item);  
        }  
          
        return result;  
    }  
	
	
	/**
	 * A tap on any grid label re-reads the ten status files and rewrites every label.
	 */
	private void OnGrille(int nb)
	{
		
		MiseAjourListe();
		
		
		
	}
	
	
	/**
	 * Sends an implicit ACTION_VIEW intent, so Android chooses which installed app opens the URL.
	 */
	public void AccesSite()
	{
		String url = "http://www.grilles-jeux.example";
		Intent i = new Intent(Intent.ACTION_VIEW);
		Uri u = Uri.parse(url);
		i.setData(u);
		startActivity(i);

		
	}
		
    /**
     * The empty OK listener is enough because an AlertDialog closes itself when its positive
     * button is pressed.
     */
    public void MessageBox(String s,String titre)
    {
    new AlertDialog.Builder(this)
	.setTitle(titre)
	.setMessage(s)
	.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) { 
		}
	})
	.show();	
    	
    }
    
    
	/**
	 * Replaces the whole file content with monText: createNewFile returns false for an existing
	 * file, and a FileOutputStream without append truncates it. Errors are printed and swallowed,
	 * so the caller cannot tell whether the write succeeded.
	 */
	private void EcritureFichier(String nomFichier,String monText) {
		BufferedWriter buffWriter = null;
		try {
			// Mode 0 is Context.MODE_PRIVATE. getDir creates the directory if it is missing, and
			// LectureFichier must use the same name to find the files.
			File dir = getDir("ToutMesFichiers", 0);
			File newfile = new File (dir.getAbsolutePath()+File.separator+nomFichier);
			newfile.createNewFile();
			FileOutputStream ffile = new FileOutputStream(newfile);
			buffWriter = new BufferedWriter(new OutputStreamWriter(ffile));
			buffWriter.write(monText);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// fermeture du buffWriter
			if (buffWriter != null)
			{
				try {
					// close flushes the BufferedWriter; until then the text may still sit in the
					// buffer rather than in the file.
					buffWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}    
    
	
	
	/**
	 * Joins the lines with no separator between them, so a file holding "definition=1;" and
	 * "sons=1;" on two lines comes back as "definition=1;sons=1;". A missing file raises
	 * FileNotFoundException, which is caught, and the method returns "".
	 */
	private String LectureFichier(String nomFichier) {
		File dir = getDir("ToutMesFichiers", 0);
		File newfile = new File (dir.getAbsolutePath()+File.separator+nomFichier);
		BufferedReader buffReader=null;
		String monText="";
		try {
			StringBuffer buffer= new StringBuffer();
			// Uses the platform default charset, the same one the OutputStreamWriter in
			// EcritureFichier uses, so accented text written on the device reads back unchanged.
			buffReader = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
			String ligne;
			while ((ligne = buffReader.readLine()) != null) {
				buffer.append(ligne);
			}
			monText= buffer.toString();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// fermeture du buffReader
			if (buffReader != null)
			{
				try {
					buffReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		// monText is set only after the whole file has been read, so a failure part way through
		// returns "" rather than a partial text.
		return monText; 
	}    	
 
  
}

/*
 * Shows the second page of the grid list, grids 21 to 25, built the same way as Suite1, except
 * that its last label opens Plus. onCreate wires the views, fills the five labels from their
 * status files through MiseAjourListe, and writes default settings to the volume file if reading
 * it gives "". It uses the same directory and file names as Suite1, so whichever page is created
 * first writes those defaults, and both show the same grid statuses.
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

public class Suite2 extends Activity {
	/**
	 * Must match the prefix in Suite1; if only one of them changed, the two pages would read and
	 * write different files.
	 */
	String num_volume="12054" ;
	TextView text1,text2,text3;
	/**
	 * Only five grid labels exist here, textG1 to textG5 for grids 21 to 25. textG11 links to
	 * Plus.
	 */
	TextView textG1,textG2,textG3,textG4,textG5,textG11;
	ImageView img1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suite2);
		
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
	    
	    
	    // Grid numbers continue from Suite1: textG1 here is grid 21 and textG5 is grid 25.
	    textG1 = (TextView) findViewById(R.id.textViewG1);
	    textG1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(21);
               }
          });
	    
	    textG2 = (TextView) findViewById(R.id.textViewG2);
	    textG2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(22);
               }
          });
	    
	    textG3 = (TextView) findViewById(R.id.textViewG3);
	    textG3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(23);
               }
          });
	    
	    textG4 = (TextView) findViewById(R.id.textViewG4);
	    textG4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(24);
               }
          });
	    
	    textG5 = (TextView) findViewById(R.id.textViewG5);
	    textG5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	OnGrille(25);
               }
          });
	    
	    // textG11 opens Plus, the same activity as the menu_plus entry.
	    textG11 = (TextView) findViewById(R.id.textViewG11);
	    textG11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	ConnexionPlus();
               }
          });
	    
	    // Labels are set before the volume file is checked, as in Suite1.
	    MiseAjourListe();
	    // "" here means the file is missing, empty or unreadable, and any of these leads to the
	    // defaults being written.
	    String status = LectureFichier(num_volume+".ini");
		
		if (status.contentEquals(""))
		{
			String 	s= "definition=1;sons=1;" ;
			EcritureFichier(num_volume+".ini", s);			
		}
	    
	    
	    
	}

	
	/**
	 * Starts Plus on top of this activity, which stays underneath it.
	 */
	public void ConnexionPlus()
	{
		
		Intent intent3;
        intent3 = new Intent(this, Plus.class);
        Suite2.this.startActivity(intent3);
		
		
	}
	
	
	/**
	 * Reads five status files, grids 21 to 25, on the calling thread.
	 */
	public void MiseAjourListe()
	{
		
	 textG1.setText(GetTexteGrille(21));
	 textG2.setText(GetTexteGrille(22));
	 textG3.setText(GetTexteGrille(23));
	 textG4.setText(GetTexteGrille(24));
	 textG5.setText(GetTexteGrille(25));
		
	}
	
	
	
	/**
	 * Example: for num 25 it reads "12054_25.ini", and if that file holds "terminee" the result is
	 * "Grille N° 25 Terminée". If the file holds both words, both suffixes are added.
	 */
	public String GetTexteGrille(int num)
	{
	 String text="Grille N° "+String.valueOf(num)+" ";
	 String nm_fichier_ini= num_volume+"_"+String.valueOf(num)+".ini";
	 String status= LectureFichier(nm_fichier_ini);	
		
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
	 * Handles the same menu as Suite1: Options, Aide and Plus each start an activity, menu_grilles
	 * returns true without doing anything, and other ids go to the superclass.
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
                    Suite2.this.startActivity(intent);  
                }  
                break;
                
              case R.id.menu_aide:  
                  intent2 = new Intent(this, Aide.class);  
                  Suite2.this.startActivity(intent2);  
                  
                  break;
                  
              case R.id.menu_plus:  
                  intent3 = new Intent(this, Plus.class);  
                  Suite2.this.startActivity(intent3);  
                  
                  break;
                  

                  
            default:  
                result = super.onOptionsItemSelected(item);  
        }  
          
        return result;  
    }  
	
	
	/**
	 * Any grid tap re-reads the five status files and rewrites the labels.
	 */
	private void OnGrille(int nb)
	{
		
		MiseAjourListe();
		
		
		
	}
	
	/**
	 * The implicit ACTION_VIEW intent lets Android choose which app opens the URL.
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
     * The positive button closes the dialog on its own, so its listener needs no body.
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
	 * Overwrites the file in the shared private directory; an existing file is truncated by
	 * FileOutputStream. Errors are only printed, and closing the writer in finally flushes the
	 * buffered text to the file.
	 */
	private void EcritureFichier(String nomFichier,String monText) {
		BufferedWriter buffWriter = null;
		try {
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
					buffWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}    
    
	
	
	/**
	 * Concatenates the lines without separators and returns "" when the file is missing or any
	 * read fails, because monText is assigned only after the loop finishes.
	 */
	private String LectureFichier(String nomFichier) {
		File dir = getDir("ToutMesFichiers", 0);
		File newfile = new File (dir.getAbsolutePath()+File.separator+nomFichier);
		BufferedReader buffReader=null;
		String monText="";
		try {
			StringBuffer buffer= new StringBuffer();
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
		
		return monText; 
	}    	
 
 
  
  
  
	
	
	
	
}

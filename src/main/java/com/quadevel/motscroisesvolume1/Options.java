/*
 * Lets the player toggle two saved preferences and reach the other screens. On creation it reads a
 * small key=value file named after num_volume from the app's private directory. It ticks each
 * checkbox whose flag reads 1, and only then attaches the listeners, so restoring the saved state
 * does not trigger a write. Every later toggle rewrites the whole file from the current state of
 * both boxes. The button and the options menu start the Aide, Options or Plus activities.
 */
package com.quadevel.motscroisesvolume1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Options extends Activity {

    Button bouton1; 
    CheckBox check1, check2;
    /**
     * Prefix of the settings file name; with this value the file is "12054.ini".
     */
    String num_volume = "12054";
    /**
     * Raw file content read in onCreate; it stays empty when the file is missing or unreadable.
     */
    String str_config= "";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		
		// Affichage des préférences dans les cases à cocher
		check1 = (CheckBox) findViewById(R.id.checkBox1);
		check2 = (CheckBox) findViewById(R.id.checkBox2);
		// A missing file yields an empty string, so on first run both boxes keep their default
		// unchecked state.
		str_config = LectureFichier(num_volume + ".ini");
        // The match includes the trailing semicolon that EnregistrementParametres writes after
        // each value.
        if (str_config.contains("definition=1;")) {
        	check1.setChecked(true);
        }
        if (str_config.contains("sons=1;")) {
        	check2.setChecked(true);
        }
        
        // Both listeners are attached after the restore above; attaching them earlier would make
        // the restore itself rewrite the file.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    	    	EnregistrementParametres();	
    	    }
    	});
        
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    	    	EnregistrementParametres();	
    	    }
    	});
        
        bouton1 = (Button) findViewById(R.id.button1);
        bouton1.setOnClickListener(new View.OnClickListener() {
			@Override
        	public void onClick(View v) {
				OnButton1();
        	}
        });
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.accueil_grille, menu);
		return true;
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ACTION selon bouton menu pressé
           switch (item.getItemId())
           {
           // Selecting this entry does nothing except report the event as handled.
           case R.menu.menu_grilles:
                break;
                case R.id.menu_aide:
                     Intent intent2 = new Intent(this, com.quadevel.motscroisesvolume1.Aide.class);
                     startActivity(intent2);
                     break;
                case R.id.menu_options:
                     Intent intent4 = new Intent(this, com.quadevel.motscroisesvolume1.Options.class);
                     startActivity(intent4);
 	                break;
                case R.id.menu_plus:
                	Intent intent3 = new Intent(this, com.quadevel.motscroisesvolume1.Plus.class);
                	startActivity(intent3);
	                break;
                // Unknown items go to the framework so it can apply its default handling.
                default:
                     return super.onOptionsItemSelected(item);
           }
           return true;
    }
	
    private void OnButton1() {
    	Intent intent3 = new Intent(this, com.quadevel.motscroisesvolume1.Plus.class);
    	startActivity(intent3);
	}
    
    /**
     * Builds both flags on every call, so the file always holds the complete state rather than
     * just the changed box. For example, first box ticked and second not gives
     * "definition=1;sons=0;".
     */
    private void EnregistrementParametres() {
    	// definition ?
    	String sortie = "";
    	if (check1.isChecked()) {
    	   sortie +=  "definition=1;";
    	} else {
    	   sortie +=  "definition=0;";
    	}
    	// sons ?
    	if (check2.isChecked())
    	   sortie +=  "sons=1;";
    	else {
    	   sortie +=  "sons=0;";
    	}
        EcritureFichier(num_volume + ".ini", sortie);
	}
    
    /**
     * Opening a FileOutputStream on an existing file truncates it, so each call replaces the
     * previous content. Failures are only printed, and the caller is not told.
     */
    private void EcritureFichier(String nomFichier, String monText) {
    	BufferedWriter writer = null;
    	try {
    	    File dir = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
    	    File newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier);
    	    // Creates the file only when it is absent; an existing file is left in place and
    	    // overwritten below.
    	    newfile.createNewFile();
    	    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile)));
    	    
    	    writer.write(monText);

    	} catch (Exception e) {
    	    e.printStackTrace();
    	} finally {
    	    // The writer is null if opening the stream failed, so only an opened writer is closed,
    	    // and closing it also flushes the buffered text.
    	    if (writer != null) {
    	        try {
    	            writer.close();
    	        } catch (IOException e) {
    	            e.printStackTrace();
    	        }
    	    }
    	}
	}
    
  //ouverture fichier
    private String LectureFichier(String nomFichier) {
		
			// Uses the same private directory and file name as EcritureFichier, so the two methods
			// address one file.
			File dir = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
    	    File newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier);
    	    BufferedReader input = null;
    	    String monText = "";
    	    try {
    	        input = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));
    	        StringBuffer buffer = new StringBuffer();
    	        String line; 
    	        while ((line = input.readLine()) != null) {
    	            // Lines are joined without separators; EcritureFichier writes no newline, so
    	            // the contains checks in onCreate still match.
    	            buffer.append(line);
    	 
    	        }
    	        monText = buffer.toString();
    	    } catch (Exception e) {
    	        // A missing file lands here, and the method returns the empty string set above.
    	        e.printStackTrace();
    	    } finally {
    	        if (input != null) {
    	            try {
    	                input.close();
    	            } catch (IOException e) {
    	                e.printStackTrace();
    	            }
    	        }
    	    }
    	    return monText;
   	}    
    
	/**
	 * Shows an alert with the given title and text; its OK button only dismisses it.
	 */
	public void MessageBox(String message, String titre) {
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
		dlgAlert.setTitle(titre);
		dlgAlert.setMessage(message);
		dlgAlert.setPositiveButton("OK",
		    new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		          return;
		        }
		});
		dlgAlert.show();
	}
	
}

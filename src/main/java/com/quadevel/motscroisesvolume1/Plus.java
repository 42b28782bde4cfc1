/*
 * Displays this volume's companion web page inside the activity and offers the same options menu
 * as the other screens. onCreate enables JavaScript on the WebView and loads a fixed address whose
 * volume query parameter is num_volume. The menu handler starts Aide, Options or Plus; choosing
 * Plus opens a new copy of this same screen on top of it.
 */
package com.quadevel.motscroisesvolume1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class Plus extends Activity {

	WebView webview1;
	/**
	 * Appended as the volume parameter; it is the same value Options uses for its settings file
	 * name.
	 */
	String num_volume = "12054"; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plus);
		
		// Affichage de la page du site correspondant à ce volume
		 webview1 = (WebView)this.findViewById(R.id.webview1);
	     // JavaScript is enabled before loadUrl so that scripts on the loaded page run.
	     webview1.getSettings().setJavaScriptEnabled(true);
		 String url = "http://www.grilles-jeux.example/fr/motscroises/app/plus.php?volume=" + num_volume;
		 webview1.loadUrl(url);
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
                default:
                     // Unknown items go to the framework for its default handling; handled items
                     // fall through to return true.
                     return super.onOptionsItemSelected(item);
           }
           return true;
    }
}

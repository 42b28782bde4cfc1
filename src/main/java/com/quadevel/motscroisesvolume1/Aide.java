/*
 * Shows this volume's help page inside a WebView, passes num_volume as the volume query parameter,
 * and turns on JavaScript for that page. Its options menu is the same as on the home screen and
 * leads to the options, help and extra pages.
 */
package com.quadevel.motscroisesvolume1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class Aide extends Activity {
	
    WebView webview1;
    /**
     * Same value as the field in AccueilGrille; it is appended to the help address below.
     */
    String num_volume= "12054";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aide);
	
    	webview1 = (WebView) findViewById(R.id.webview1);
    	WebSettings webSettings = webview1.getSettings();
    	// JavaScript is switched on before loadUrl, so the page's scripts can run from the first
    	// load.
    	webSettings.setJavaScriptEnabled(true);
        String url = "http://www.puzzle-site.example/fr/grilles/app/aide.php?volume="+num_volume;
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
		// Handle menu item selection
    	boolean what;
		what=true;
        switch (item.getItemId()) {
            case R.menu.menu_grilles:
            	break;
            case R.id.menu_options:
            	Intent optionsActivity = new Intent(this,Options.class);
        		startActivity(optionsActivity);
            	break;
            // Choosing help from this screen starts a new Aide on top of this one instead of
            // staying on the current page.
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
                
	
}

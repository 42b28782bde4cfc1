/*
 * Displays a fixed list of crossword answers, in upper case and separated by single spaces, as one
 * block of text in a TextView. The options menu is inflated from menu_grilles instead of the home
 * screen's menu, while item handling matches the other screens and leads to the options, help and
 * extra pages.
 */
package com.quadevel.motscroisesvolume1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Listemots extends Activity {
	TextView textv;
	/**
	 * Every piece joined with + is a literal, so Java folds them into one constant string at
	 * compile time. Each piece ends with a space so that the words on either side of a join stay
	 * apart, and the whole string ends with a space.
	 */
	String liste="DEVRA SEAU NID ENTAI BLIER USA EUS LE PEPA MS OUI AMI ALI "+
        "NU PLOUC DECA EU STEINER BELMONDO LUES UE IS CS POMPAT VERNEUIL ES "+
    	"PI OBI VENTURA AU RAIAS ALCEE AUDIARD UR SAROYAN SAXO ERE LOUIS OSE KS SI RE POE AL "+
    	"BOURVIL FUNES AR CO DEPLU LA OURY CORNIAUD AS SE REELU RALE BF PAR OXO POU CL YOUKOUNKOUN "+
    	"ISERE NES VS SAI DEVILLE DINER USE COSMA TAS VILLERET CU BROCHANT SOUTE RG LU HUSTER AMICT "+
    	"ALLUMETTE VEBER GHIL LAOS CONS DUC ECHU TAM ISO RUAT EME NESTE NE RIT MATAT CT REAS JUSTE "+
    	"VT OPERA EN ACHBACH ONT USERA TEA SA VTT TS PIERRE IL TE NEE TABET AUGUSTIN CE FE PIE LEO "+
    	"ANNATE PACTE TRIA ST IVRE ETETE STANISLAS ET GABIN ARENE DE JAUN RUA BOF ARMAI NUBIE INNERVE "+
    	"GREEN VIS REELIT ELEE GRANDGIL URU JAMBIER AINEES GA LUCIENNE ARION BE INDIGO VITE NEES "+
    	"CABAN LUIGI MET USB AM OZ ADO SOC OS ENTETE NO EYCK VANEL ANE ID ARNAUD PIEDRAS ASE "+
    	"VAIN MONTAND EDE AI CLOUZOT LIRE SEE ND BIMBA YASAR AGE DONC TUA NITRO OKA DS BLANC "+
    	"PERDUE EH SOIR GI NOE DUS CI DUSSE MUA KA COIN CRI SENTE DO HALTE CREVASSE SPLENDID "+
    	"CD OU ROC CREPES SKI HE BU SAV LES CELA MONTS NEIGE CUITES CHRISTIANE VACANCIER "+
    	"ION LOUPES ELA EC IF BAR OCEAN SIGNAT QI RAIE EAU LHERMITTE VALISE SEL ALIAS AH "+
    	"CLUB AFRIQUE NIE ON COS CAR IN ETANT CASE IUT LECONTE AIR APL LEDUC THOU FAC LOG "+
    	"BRIE AMIE RA IDIR TONTONS LEFEBVRE ENA REA CAIN UT RETRO BLANCHE LEI TARIT RAOUL "+
    	"MADO PU FLINGUEURS AGEE ER DUGGAN SAS SOULS ANTOINE TU NF MICHEL INA BERETTO INN "+
    	"LINO ENTER VA MOB EGLANTINE STUC TED HIE USINENT "+
    	"REGONFLAT ARGUE OINT LEE CONSTANTIN ";
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listemots);

	    textv = (TextView) findViewById(R.id.textView1);
	    
	    // The text is set once in onCreate; the string holds no line breaks, so the TextView's
	    // layout decides where lines wrap.
	    textv.setText(liste);
    	}    
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_grilles, menu);
		
		return true;
	}

	/**
	 * Returns true for each listed item, including the menu_grilles case, which does nothing;
	 * other ids go to the superclass.
	 */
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

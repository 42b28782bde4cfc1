/*
 * Checks the secondary screens, each opened either from the home menu or by a direct intent.
 * depuisAccueil goes through home, so the default options file exists first; parIntention skips
 * home, so no options file exists unless the test wrote one. Options mirrors the options file in
 * its checkboxes and rewrites it on each click. Aide and Plus are checked by the page their web
 * view loads. Suite1 and Suite2 label grids 11 to 20 and 21 to 25 from the same state files as
 * home.
 */
package com.quadevel.motscroisesvolume1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Options, Aide, Plus, Listemots, Suite1 and Suite2, each reached as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class EcransTest extends Appli {

	/**
	 * Launching home first writes "definition=1;sons=1;" when absent, which is why both boxes
	 * start checked in optionsMontrentEtReecriventLeFichier.
	 */
	private static Activity depuisAccueil(int item) {
		return demarrer(menuOuvre(lancer().get(), item)).get();
	}

	/**
	 * Starts the screen alone, without the home screen, so it reads only the files this test
	 * wrote.
	 */
	private static Activity parIntention(Class<? extends Activity> classe) {
		return demarrer(new Intent(RuntimeEnvironment.getApplication(), classe)).get();
	}

	private static boolean coche(Activity options, int id) {
		return ((CheckBox) options.findViewById(id)).isChecked();
	}

	@Test
	public void optionsSansFichierRestentDecochees() {
		// With no options file both boxes are unchecked; they do not fall back to the home
		// screen's defaults.
		Activity options = parIntention(Options.class);
		assertFalse(coche(options, R.id.checkBox1));
		assertFalse(coche(options, R.id.checkBox2));
	}

	@Test
	public void optionsMontrentEtReecriventLeFichier() {
		Activity options = depuisAccueil(R.id.menu_options);
		assertTrue(coche(options, R.id.checkBox1));
		assertTrue(coche(options, R.id.checkBox2));
		// Each click rewrites the whole file: unticking checkBox2 sets sons to 0, then unticking
		// checkBox1 sets definition to 0 as well.
		options.findViewById(R.id.checkBox2).performClick();
		assertEquals("definition=1;sons=0;", lire("12054.ini"));
		options.findViewById(R.id.checkBox1).performClick();
		assertEquals("definition=0;sons=0;", lire("12054.ini"));
		assertOuvre(Plus.class, ouvre(options, R.id.button1));
	}

	@Test
	public void aideEtPlusChargentLaPageDuVolume() {
		WebView aide = depuisAccueil(R.id.menu_aide).findViewById(R.id.webview1);
		// The page's query parameter carries the same number that prefixes the app's file names.
		assertEquals("http://www.puzzle-site.example/fr/grilles/app/aide.php?volume=12054",
				shadowOf(aide).getLastLoadedUrl());
		WebView plus = depuisAccueil(R.id.menu_plus).findViewById(R.id.webview1);
		assertEquals("http://www.grilles-jeux.example/fr/motscroises/app/plus.php?volume=12054",
				shadowOf(plus).getLastLoadedUrl());
	}

	@Test
	public void listeDesMotsDepuisUneGrille() {
		Activity grille = ouvrirGrille(1);
		// button5 puts the grid in place (GrillesTest sees imageView1 become visible) before its
		// menu opens the word list.
		grille.findViewById(R.id.button5).performClick();
		Activity liste = demarrer(menuOuvre(grille, R.id.menu_listemots)).get();
		String mots = texte(liste, R.id.textView1);
		// The list is one space-separated text; only its first three words and its last word are
		// checked.
		assertTrue(mots.startsWith("DEVRA SEAU NID "));
		assertTrue(mots.endsWith(" CONSTANTIN "));
	}

	@Test
	public void suite1ListeLesGrilles11A20() {
		// Suite1 entry k shows grid 10 + k, so grid 12 is entry 2 and grid 20 is entry 10.
		ecrire("12054_12.ini", "encours");
		ecrire("12054_20.ini", "terminee");
		Activity suite = parIntention(Suite1.class);
		assertEquals("Grille N° 11 ", texte(suite, R.id.textViewG1));
		assertEquals("Grille N° 12 Commencée", texte(suite, R.id.textViewG2));
		assertEquals("Grille N° 20 Terminée", texte(suite, R.id.textViewG10));
		// Like home, Suite1 writes the default options when the file is absent.
		assertEquals("definition=1;sons=1;", lire("12054.ini"));
		// Suite1's eleventh entry continues to Suite2, while Suite2's (checked below) leads to
		// Plus.
		assertOuvre(Suite2.class, ouvre(suite, R.id.textViewG11));
	}

	@Test
	public void suite2ListeLesGrilles21A25() {
		ecrire("12054_25.ini", "encours");
		Activity suite = parIntention(Suite2.class);
		// Suite2 entry k shows grid 20 + k, so grid 25 is entry 5.
		assertEquals("Grille N° 21 ", texte(suite, R.id.textViewG1));
		assertEquals("Grille N° 25 Commencée", texte(suite, R.id.textViewG5));
		assertOuvre(Plus.class, ouvre(suite, R.id.textViewG11));
	}

	@Test
	public void liensDesSuitesOuvrentLeSite() {
		// The two suite screens link to a different site from the home screen.
		assertLiensVers("http://www.grilles-jeux.example", parIntention(Suite1.class));
		assertLiensVers("http://www.grilles-jeux.example", parIntention(Suite2.class));
	}

	@Test
	public void menusDesEcrans() {
		// Every secondary screen offers the same three menu items as the home screen.
		for (Class<? extends Activity> classe : java.util.Arrays.asList(Options.class, Aide.class, Plus.class,
				Listemots.class, Suite1.class, Suite2.class)) {
			Activity ecran = parIntention(classe);
			assertOuvre(Options.class, menu(ecran, R.id.menu_options));
			assertOuvre(Aide.class, menu(ecran, R.id.menu_aide));
			assertOuvre(Plus.class, menu(ecran, R.id.menu_plus));
		}
	}
}

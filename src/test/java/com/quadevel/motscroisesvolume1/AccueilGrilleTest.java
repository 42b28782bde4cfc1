/*
 * Checks the home screen reached through the launcher intent. On first start it writes the default
 * options file, and it labels entries 1 to 10 from each grid's state file, reading those files
 * again on resume. Entry taps, site links and menu items are each checked by the intent they
 * start, which the Appli helpers take from the activity after every click.
 */
package com.quadevel.motscroisesvolume1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen, started as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class AccueilGrilleTest extends Appli {

	/**
	 * Entry view ids in grid order, so ENTREES[n - 1] is the entry of grid n; GrillesTest and
	 * ReglesGrilleTest index it the same way.
	 */
	static final int[] ENTREES = {R.id.textViewG1, R.id.textViewG2, R.id.textViewG3, R.id.textViewG4,
			R.id.textViewG5, R.id.textViewG6, R.id.textViewG7, R.id.textViewG8, R.id.textViewG9, R.id.textViewG10};

	@Test
	public void premierDemarrageListeLesGrillesEtEcritLesOptions() {
		// The first launch must find no options file; lire returns null when the read fails.
		assertNull(lire("12054.ini"));
		Activity accueil = lancer().get();
		assertEquals(AccueilGrille.class, accueil.getClass());
		// An entry with no state file gets no state word, only a trailing space, e.g. "Grille N° 4
		// ".
		for (int n = 1; n <= 10; n++) assertEquals("Grille N° " + n + " ", texte(accueil, ENTREES[n - 1]));
		// First start writes both options switched on.
		assertEquals("definition=1;sons=1;", lire("12054.ini"));
	}

	@Test
	public void optionsDejaEcritesRestent() {
		// Written before launch, so the home screen must leave an existing options file as it is
		// instead of writing defaults over it.
		ecrire("12054.ini", "definition=0;sons=0;");
		lancer();
		assertEquals("definition=0;sons=0;", lire("12054.ini"));
	}

	@Test
	public void etatDesGrillesLuEtRelu() {
		// State files are named after the grid number: "encours" shows as Commencée and "terminee"
		// as Terminée.
		ecrire("12054_3.ini", "encours");
		ecrire("12054_7.ini", "terminee");
		ActivityController<? extends Activity> accueil = lancer();
		assertEquals("Grille N° 3 Commencée", texte(accueil.get(), R.id.textViewG3));
		assertEquals("Grille N° 7 Terminée", texte(accueil.get(), R.id.textViewG7));
		assertEquals("Grille N° 4 ", texte(accueil.get(), R.id.textViewG4));

		ecrire("12054_3.ini", "terminee");
		// The file changes while home is open, and the label follows only after restart/resume, so
		// labels are rebuilt then and not only on create.
		accueil.pause().stop().restart().resume();
		assertEquals("Grille N° 3 Terminée", texte(accueil.get(), R.id.textViewG3));
	}

	@Test
	public void entreesOuvrentLesGrillesEtPlus() {
		Activity accueil = lancer().get();
		assertOuvre(Grille1.class, ouvre(accueil, R.id.textViewG1));
		assertOuvre(Grille10.class, ouvre(accueil, R.id.textViewG10));
		// The eleventh entry, after the ten grids, leads to Plus.
		assertOuvre(Plus.class, ouvre(accueil, R.id.textViewG11));
	}

	@Test
	public void liensOuvrentLeSite() {
		assertLiensVers("http://www.puzzle-site.example", lancer().get());
	}

	@Test
	public void menuOuvreOptionsAideEtPlus() {
		Activity accueil = lancer().get();
		assertOuvre(Options.class, menu(accueil, R.id.menu_options));
		assertOuvre(Aide.class, menu(accueil, R.id.menu_aide));
		assertOuvre(Plus.class, menu(accueil, R.id.menu_plus));
	}
}

/*
 * Plays each of the ten grids to its end, one run per grid number through the parameterized
 * runner. The grid is opened from its home entry, its solution is read from the grid class by
 * reflection, and the letters are typed with the keyboard helpers. The test then checks the saved
 * progress, the "terminee" state, the Bravo dialog, the sounds played and the home label after a
 * restart.
 */
package com.quadevel.motscroisesvolume1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each of the ten grid classes, reached from its home entry, played to its end. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GrillesTest extends Appli {

	/**
	 * Numbers 1 to 10, each passed to the constructor as numero; the name pattern gives runs named
	 * Grille1 to Grille10.
	 */
	@Parameters(name = "Grille{0}")
	public static List<Object[]> grilles() {
		Object[][] n = new Object[10][];
		for (int i = 0; i < 10; i++) n[i] = new Object[] {i + 1};
		return Arrays.asList(n);
	}

	private final int numero;

	public GrillesTest(int numero) {
		this.numero = numero;
	}

	@Test
	public void seJoueJusquaBravo() {
		ActivityController<? extends Activity> accueil = lancer();
		Activity grille = demarrer(clic(accueil.get(), AccueilGrilleTest.ENTREES[numero - 1])).get();
		// Entry n must open the class Grille n.
		assertEquals("Grille" + numero, grille.getClass().getSimpleName());
		char[][] solution = solution(grille);
		// button5 puts the grid in place; the image must be visible before taperCase can tap it.
		grille.findViewById(R.id.button5).performClick();
		assertEquals(View.VISIBLE, grille.findViewById(R.id.imageView1).getVisibility());

		remplir(grille, solution);

		StringBuilder attendue = new StringBuilder();
		// Expected progress file: for each of rows 1 to 13, columns 1 to 10 of the solution array
		// followed by '|'. Row 1 and column 1 are all '#', so the first row reads "##########|".
		for (int l = 1; l <= 13; l++) attendue.append(solution[l], 1, 10).append('|');
		assertEquals(attendue.toString(), lire("12054_" + numero + ".txt"));
		assertEquals("terminee", lire("12054_" + numero + ".ini"));
		assertEquals("Bravo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The Bravo sound must be the last one played; the opening and key sounds come earlier.
		assertEquals(R.raw.bravo, (int) sonsJoues().get(sonsJoues().size() - 1));
		assertTrue(sonsJoues().contains(R.raw.ouvrir));
		assertTrue(sonsJoues().contains(R.raw.bip));

		// Restarting home makes it read the state file again, so the entry now shows Terminée.
		accueil.pause().stop().restart().resume();
		assertEquals("Grille N° " + numero + " Terminée", texte(accueil.get(), AccueilGrilleTest.ENTREES[numero - 1]));
	}
}

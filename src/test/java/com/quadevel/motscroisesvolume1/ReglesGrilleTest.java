/*
 * Checks one rule of the grids per test, each on a different grid number so one test's files never
 * meet another's. grille(n) opens grid n from home and puts it in place with button5, as a player
 * does. Results are read from the views, from the latest AlertDialog, from the sounds recorded by
 * Appli and from the files in the private directory. Definition boxes, text sizes, black cells,
 * the close and erase keys, error marking, solution reveal, saved progress, muted sounds, the
 * start-up timer and the grid menu are covered.
 */
package com.quadevel.motscroisesvolume1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules that the grids rest on, each on one of the grid classes. */
@RunWith(RobolectricTestRunner.class)
public class ReglesGrilleTest extends Appli {

	private static Activity grille(int n) {
		Activity grille = ouvrirGrille(n);
		grille.findViewById(R.id.button5).performClick();
		return grille;
	}

	private static int visibilite(Activity grille, int id) {
		return grille.findViewById(id).getVisibility();
	}

	/**
	 * Error marking is read through the cell's text colour.
	 */
	private static int couleur(Activity grille, int l, int c) {
		return vueCase(grille, l, c).getCurrentTextColor();
	}

	/**
	 * Only the most recent dialog of the test is returned, not earlier ones.
	 */
	private static AlertDialog dialogue() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialogue) {
		return shadowOf(dialogue).getMessage().toString();
	}

	@Test
	public void caseDeDefinitionMontreSaDefinition() {
		Activity grille = grille(4);
		// Row 2, column 1 is a clue cell: tapping it shows the definition box (imageView5 and
		// textViewDef1) and hides the keyboard imageView2.
		taperCase(grille, 2, 1);
		assertEquals("Horizontalement 1 :\n Il est au centre du film.", texte(grille, R.id.textViewDef1));
		assertEquals(View.VISIBLE, visibilite(grille, R.id.imageView5));
		assertEquals(View.VISIBLE, visibilite(grille, R.id.textViewDef1));
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.imageView2));

		// Row 1, column 10 holds vertical clue 9, and its text replaces the previous one.
		taperCase(grille, 1, 10);
		assertEquals("Verticalement 9 :\n Note. Metteur en scène  du film.", texte(grille, R.id.textViewDef1));
		// Tapping the definition image closes both it and its text.
		grille.findViewById(R.id.imageView5).performClick();
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.imageView5));
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.textViewDef1));

		taperCase(grille, 1, 2);
		// A letter cell tapped after a clue cell hides the definition and shows the keyboard.
		taperCase(grille, 2, 2);
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.imageView5));
		assertEquals(View.VISIBLE, visibilite(grille, R.id.imageView2));

		taperCase(grille, 3, 1);
		// Unticking the definition option in Options, reached from the grid's own menu, writes
		// definition=0; the next clue tap then shows nothing, without the grid being reopened.
		demarrer(menuOuvre(grille, R.id.menu_options)).get().findViewById(R.id.checkBox1).performClick();
		taperCase(grille, 4, 1);
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.imageView5));
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.textViewDef1));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void lettresEnPixelsALaTailleDesCases() {
		Activity grille = grille(6);
		// Half a cell: image width / 10 columns / 2. For a 720 px image, letters are 720 / 20 = 36
		// px and definition text is 36 * 2 / 3 = 24 px.
		float demiCase = grille.findViewById(R.id.imageView1).getWidth() / 20f;
		assertEquals(demiCase, vueCase(grille, 2, 6).getTextSize(), 0.01f);
		assertEquals(demiCase * 2 / 3, ((TextView) grille.findViewById(R.id.textViewDef1)).getTextSize(), 0.01f);
	}

	@Test
	public void caseNoireSansClavier() {
		Activity grille = grille(2);
		taperCase(grille, 2, 2);
		// Black cell (2, 2) holds a tab character, and tapping it opens no keyboard.
		assertEquals("\t", cellule(grille, 2, 2));
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.imageView2));
		taperCase(grille, 2, 6);
		assertEquals(View.VISIBLE, visibilite(grille, R.id.imageView2));
		// imageView3 shows together with the keyboard.
		assertEquals(View.VISIBLE, visibilite(grille, R.id.imageView3));
	}

	@Test
	public void toucheFermerEtEffacer() {
		Activity grille = grille(1);
		// LETTRE, the fifth key of row 1, types one letter at the tapped cell.
		taperMot(grille, 2, 2, LETTRE, "S");
		assertEquals("S", cellule(grille, 2, 2));
		// The last key of row 4 erases the current cell to a space; the second key of that row
		// closes the keyboard and imageView3.
		taperTouche(grille, 4, 10);
		assertEquals(" ", cellule(grille, 2, 2));
		taperTouche(grille, 4, 2);
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.imageView2));
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.imageView3));
	}

	@Test
	public void erreursMarqueesPuisEffacees() {
		Activity grille = grille(3);
		// From (2, 6), "D" is the right letter and "X" is a wrong one, as the colours below show.
		taperMot(grille, 2, 6, HORIZONTAL, "DX");
		Menu menu = menu(grille);
		// The same Menu object is kept so that the item's changed title can be read back.
		choisir(grille, menu, R.id.menu_marquer_erreurs);
		assertEquals("Masquer les erreurs", menu.findItem(R.id.menu_marquer_erreurs).getTitle().toString());
		// Marking turns only the wrong letter red and leaves the right one black.
		assertEquals(Color.BLACK, couleur(grille, 2, 6));
		assertEquals(Color.RED, couleur(grille, 2, 7));
		choisir(grille, menu, R.id.menu_marquer_erreurs);
		assertEquals("Afficher les erreurs", menu.findItem(R.id.menu_marquer_erreurs).getTitle().toString());
		assertEquals(Color.BLACK, couleur(grille, 2, 7));

		// Erasing errors blanks the wrong cells, keeps the right ones, and saves both the progress
		// file and the "encours" state.
		choisir(grille, menu, R.id.menu_effacer_erreurs);
		assertEquals("D", cellule(grille, 2, 6));
		assertEquals(" ", cellule(grille, 2, 7));
		// The saved row 2 holds five '#' (columns 1 to 5), then D at column 6, then blanks.
		assertTrue(lire("12054_3.txt").startsWith("##########|#####D    |"));
		assertEquals("encours", lire("12054_3.ini"));
	}

	@Test
	public void solutionAfficheeApresConfirmationEtGrilleTerminee() {
		Activity grille = ouvrirGrille(5);
		char[][] solution = solution(grille);
		grille.findViewById(R.id.button5).performClick();
		choisir(grille, menu(grille), R.id.menu_afficher_solution);
		// Declining the reveal leaves the grid untouched and writes no state file; idle runs the
		// work posted by the click.
		dialogue().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(" ", cellule(grille, 2, 6));
		assertNull(lire("12054_5.ini"));

		choisir(grille, menu(grille), R.id.menu_afficher_solution);
		// Confirming fills every letter cell with the solution and marks the grid "terminee".
		dialogue().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (int l = 2; l <= 13; l++) {
			for (int c = 2; c <= 10; c++) {
				if (solution[l][c] != '#') assertEquals(String.valueOf(solution[l][c]), cellule(grille, l, c));
			}
		}
		assertEquals("terminee", lire("12054_5.ini"));

		// A finished grid reopens with a message, refuses typing (the cell keeps "B" and no
		// keyboard shows) and repeats the message.
		Activity rouverte = grille(5);
		assertEquals("Cette grille est terminée.", message(dialogue()));
		taperCase(rouverte, 2, 6);
		taperLettre(rouverte, 'X');
		assertEquals("B", cellule(rouverte, 2, 6));
		assertEquals(View.INVISIBLE, visibilite(rouverte, R.id.imageView2));
		assertEquals("Cette grille est terminée.", message(dialogue()));
	}

	@Test
	public void progressionRestaureeOuFichierRefuse() {
		Activity grille = grille(7);
		taperMot(grille, 2, 6, HORIZONTAL, "BX");
		// Reopening restores the typed letters from the progress file, wrong ones included.
		Activity rouverte = grille(7);
		assertEquals("B", cellule(rouverte, 2, 6));
		assertEquals("X", cellule(rouverte, 2, 7));

		// A progress file of one row is refused with an error dialog, and the grid starts blank.
		ecrire("12054_7.txt", "##########|");
		Activity refusee = grille(7);
		assertEquals("Erreur ouverture données utilisateur.", message(dialogue()));
		assertEquals(" ", cellule(refusee, 2, 6));
	}

	@Test
	public void sonsCoupesRienNeJoue() {
		// With sons=0 written before opening, typing still works but no media player is created at
		// all, not even for the opening sound.
		ecrire("12054.ini", "definition=1;sons=0;");
		Activity grille = grille(9);
		taperMot(grille, 2, 6, HORIZONTAL, "G");
		assertEquals("G", cellule(grille, 2, 6));
		assertTrue(sonsJoues().isEmpty());
	}

	@Test
	public void minuterieMetLaGrilleEnPlace() throws InterruptedException {
		// Grid 7 is opened and destroyed before its timer runs; grid 10 is opened without button5,
		// so it starts hidden.
		ActivityController<? extends Activity> quittee = demarrer(clic(lancer().get(), AccueilGrilleTest.ENTREES[6]));
		quittee.pause().stop().destroy();
		Activity grille = ouvrirGrille(10);
		assertEquals(View.INVISIBLE, visibilite(grille, R.id.imageView1));
		// Waits 3.2 s of real time, then runs what has been posted to the main looper.
		Thread.sleep(3200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Commencer la grille", texte(quittee.get(), R.id.button5));
		// Exactly one opening sound, from grid 10: the destroyed grid 7 kept its button text and
		// played nothing.
		assertEquals(List.of(R.raw.ouvrir), sonsJoues());
		assertEquals(View.VISIBLE, visibilite(grille, R.id.imageView1));
		// Once in place by the timer, button5 changes its text and now leads to Plus.
		assertEquals("Obtenir plus de grilles", texte(grille, R.id.button5));
		assertOuvre(Plus.class, ouvre(grille, R.id.button5));
	}

	@Test
	public void menuDeLaGrille() {
		Activity grille = grille(8);
		// The grid menu adds the word list to the three items shared by the other screens.
		assertOuvre(Listemots.class, menu(grille, R.id.menu_listemots));
		assertOuvre(Options.class, menu(grille, R.id.menu_options));
		assertOuvre(Aide.class, menu(grille, R.id.menu_aide));
		assertOuvre(Plus.class, menu(grille, R.id.menu_plus));
	}
}

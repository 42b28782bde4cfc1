package com.quadevel.motscroisesvolume1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helper: reaches the screens as the app does (from the launcher activity of the manifest),
 * taps views, and reads the app's private files. The three raw sounds are known to Robolectric's
 * media player, and every player that the app creates is recorded.
 */
public abstract class Appli {

	private final List<ShadowMediaPlayer> joueurs = new ArrayList<>();

	@Before
	public void enregistrerSons() {
		for (int son : new int[] {R.raw.bip, R.raw.bravo, R.raw.ouvrir}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ RuntimeEnvironment.getApplication().getPackageName() + "/" + son),
					new ShadowMediaPlayer.MediaInfo(100, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> joueurs.add(shadow));
	}

	/** The sounds played so far, by resource id. */
	protected List<Integer> sonsJoues() {
		List<Integer> ids = new ArrayList<>();
		for (ShadowMediaPlayer joueur : joueurs) ids.add(joueur.getSourceResId());
		return ids;
	}

	/** Starts the launcher activity of the manifest, as a phone's launcher does. */
	protected static ActivityController<? extends Activity> lancer() {
		Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return demarrer(lanceur);
	}

	/** Starts the activity that the intent names, and lays it out. */
	protected static ActivityController<? extends Activity> demarrer(Intent intent) {
		try {
			Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			ActivityController<? extends Activity> ecran = Robolectric.buildActivity(classe, intent).setup();
			shadowOf(Looper.getMainLooper()).idle();
			return ecran;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens grid n from its home entry, as the app does; the grid is not laid out yet. */
	protected static Activity ouvrirGrille(int n) {
		return demarrer(clic(lancer().get(), AccueilGrilleTest.ENTREES[n - 1])).get();
	}

	/** The view of the cell at row l, column c (1-based): R.java numbers the 130 cells in order. */
	protected static TextView vueCase(Activity grille, int l, int c) {
		return (TextView) grille.findViewById(R.id.textViewL01C01 + (l - 1) * 10 + (c - 1));
	}

	/** The text of the cell at row l, column c (1-based). */
	protected static String cellule(Activity grille, int l, int c) {
		return vueCase(grille, l, c).getText().toString();
	}

	/** The intent that the activity started last, which must exist. */
	protected static Intent suivante(Activity ecran) {
		Intent intent = shadowOf(ecran).getNextStartedActivity();
		if (intent == null) throw new AssertionError("nothing started");
		return intent;
	}

	/** Taps the view with the given id and returns the intent that it starts. */
	protected static Intent clic(Activity ecran, int id) {
		ecran.findViewById(id).performClick();
		return suivante(ecran);
	}

	/** Taps the view with the given id and returns the name of the activity that it starts. */
	protected static String ouvre(Activity ecran, int id) {
		return clic(ecran, id).getComponent().getClassName();
	}

	/** The options menu, as the activity fills it for the action bar. */
	protected static Menu menu(Activity ecran) {
		Menu menu = new RoboMenu(ecran);
		ecran.onCreateOptionsMenu(menu);
		return menu;
	}

	/** Selects the item of the options menu, as the action bar does. */
	protected static void choisir(Activity ecran, Menu menu, int id) {
		ecran.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
	}

	/** Selects the item of the options menu and returns the intent that it starts. */
	protected static Intent menuOuvre(Activity ecran, int id) {
		choisir(ecran, menu(ecran), id);
		return suivante(ecran);
	}

	/** Selects the item of the options menu and returns the name of the activity that it starts. */
	protected static String menu(Activity ecran, int id) {
		return menuOuvre(ecran, id).getComponent().getClassName();
	}

	protected static String texte(Activity ecran, int id) {
		return ((TextView) ecran.findViewById(id)).getText().toString();
	}

	/** A finger put down and lifted at (x, y) of the view, which must show. */
	protected static void toucher(View vue, float x, float y) {
		assertEquals(View.VISIBLE, vue.getVisibility());
		long t = SystemClock.uptimeMillis();
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The solution that the grid class holds: [row][column], 1-based, '#' for black and clue cells. */
	protected static char[][] solution(Activity grille) {
		char[][] solution = new char[14][11];
		for (char[] ligne : solution) Arrays.fill(ligne, '#');
		try {
			java.lang.reflect.Field champ = grille.getClass().getDeclaredField("contenu_grille");
			champ.setAccessible(true);
			String[] lignes = ((String) champ.get(grille)).split("\\|");
			for (int l = 2; l <= 13; l++) lignes[l - 2].getChars(0, 9, solution[l], 2);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return solution;
	}

	/** Taps the cell of the grid image at row l, column c (1-based, 13 x 10). */
	protected static void taperCase(Activity grille, int l, int c) {
		View image = grille.findViewById(R.id.imageView1);
		int largeur = image.getWidth() / 10, hauteur = image.getHeight() / 13;
		toucher(image, (c - 1) * largeur + largeur / 2f, (l - 1) * hauteur + hauteur / 2f);
	}

	/** Taps the key at row l, column c (1-based, 4 x 10) of the keyboard image. */
	protected static void taperTouche(Activity grille, int l, int c) {
		View clavier = grille.findViewById(R.id.imageView2);
		int largeur = clavier.getWidth() / 10, hauteur = clavier.getHeight() / 4;
		toucher(clavier, (c - 1) * largeur + largeur / 2f, (l - 1) * hauteur + hauteur / 2f);
	}

	/** Rows 2 to 4 of the keyboard: AZERTY, with close and erase keys at both ends of row 4. */
	private static final String[] LETTRES = {"AZERTYUIOP", "QSDFGHJKLM", "  WXCVBN  "};
	protected static final int HORIZONTAL = 1, LETTRE = 5, VERTICAL = 7;

	protected static void taperLettre(Activity grille, char lettre) {
		for (int l = 0; l < 3; l++) {
			int c = LETTRES[l].indexOf(lettre);
			if (c >= 0) {
				taperTouche(grille, l + 2, c + 1);
				return;
			}
		}
		throw new AssertionError("no key " + lettre);
	}

	/** Types a word from the cell (l, c), in the mode key's direction (row 1, column mode). */
	protected static void taperMot(Activity grille, int l, int c, int mode, String mot) {
		taperCase(grille, l, c);
		taperTouche(grille, 1, mode);
		for (char lettre : mot.toCharArray()) taperLettre(grille, lettre);
	}

	/** Fills the solution: rows 2 to 7 in horizontal mode, the rest of each column in vertical mode. */
	protected static void remplir(Activity grille, char[][] solution) {
		for (int l = 2; l <= 7; l++) {
			for (int c = 2; c <= 10; c++) {
				String mot = "";
				while (c + mot.length() <= 10 && solution[l][c + mot.length()] != '#') mot += solution[l][c + mot.length()];
				if (!mot.isEmpty()) taperMot(grille, l, c, HORIZONTAL, mot);
				c += mot.length();
			}
		}
		for (int c = 2; c <= 10; c++) {
			for (int l = 8; l <= 13; l++) {
				String mot = "";
				while (l + mot.length() <= 13 && solution[l + mot.length()][c] != '#') mot += solution[l + mot.length()][c];
				if (!mot.isEmpty()) taperMot(grille, l, c, VERTICAL, mot);
				l += mot.length();
			}
		}
	}

	protected static File fichier(String nom) {
		return new File(RuntimeEnvironment.getApplication().getDir("ToutMesFichiers", Activity.MODE_PRIVATE), nom);
	}

	protected static String lire(String nom) {
		try {
			return new String(Files.readAllBytes(fichier(nom).toPath()), StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			return null;
		}
	}

	protected static void ecrire(String nom, String contenu) {
		try (FileWriter sortie = new FileWriter(fichier(nom))) {
			sortie.write(contenu);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Each site link of a list screen (three texts and the logo) starts the ACTION_VIEW intent for the site. */
	protected static void assertLiensVers(String site, Activity ecran) {
		for (int id : new int[] {R.id.textView4, R.id.textView5, R.id.textView6, R.id.imageView14}) {
			Intent intent = clic(ecran, id);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(site, intent.getDataString());
		}
	}

	protected static void assertOuvre(Class<?> attendue, String ouverte) {
		assertEquals(attendue.getName(), ouverte);
	}
}

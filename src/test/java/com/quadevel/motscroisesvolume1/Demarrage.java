package com.quadevel.motscroisesvolume1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): launches the app as a phone's launcher does, with the MAIN / LAUNCHER
 * activity that the manifest names, under Robolectric, and prints the texts that its screen shows.
 * Not part of the test suite: run it with -Dtest=Demarrage.
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage extends Appli {

	@Test
	public void ecranDeDemarrage() {
		Activity ecran = lancer().get();
		System.out.println("=== " + ecran.getClass().getSimpleName());
		afficher(ecran.getWindow().getDecorView());
	}

	private static void afficher(View vue) {
		if (vue.getVisibility() != View.VISIBLE) return;
		if (vue instanceof TextView && ((TextView) vue).getText().length() > 0) {
			System.out.println(((TextView) vue).getText());
		}
		if (vue instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) afficher(((ViewGroup) vue).getChildAt(i));
		}
	}
}

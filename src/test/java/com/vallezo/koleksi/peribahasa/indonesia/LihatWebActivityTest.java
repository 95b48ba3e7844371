/*
 * Exercises LihatWebActivity as opened from home-list rows: which anchor of the bundled
 * indeks.html it loads, how the Tutup button and the back key close it, and how a load error is
 * reported. Each test builds a fresh MainActivity, taps a row through MainActivityTest.click, and
 * starts the page activity with the intent that tap produced.
 */
package com.vallezo.koleksi.peribahasa.indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LihatWebActivityTest {
	private static final String PAGE = "file:///android_asset/indeks.html";

	private LihatWebActivity open(String row) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return Robolectric.buildActivity(LihatWebActivity.class, MainActivityTest.click(main, row)).setup().get();
	}

	private WebView web(LihatWebActivity activity) {
		return activity.findViewById(R.id.webView1);
	}

	@Test
	public void letterRowLoadsItsAnchorOfTheAsset() throws Exception {
		// The anchor number is the row's list position plus one, not the letter's place in the
		// alphabet: C is the third letter row, so page3, and W,Y,Z is the twentieth, so page20.
		String[][] rows = {{"Awalan Abjad C", "page3"}, {"Awalan Abjad W,Y,Z", "page20"}};
		for (String[] row : rows) {
			LihatWebActivity activity = open(row[0]);
			assertEquals(PAGE + "#" + row[1], shadowOf(web(activity)).getLastLoadedUrl());
			// Also reads the asset itself to confirm the anchor id really exists in indeks.html,
			// so a row pointing at a missing section is caught.
			try (InputStream in = activity.getAssets().open("indeks.html")) {
				assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("id=\"" + row[1] + "\""));
			}
		}
	}

	@Test
	public void tutupClosesThePage() {
		LihatWebActivity activity = open("Awalan Abjad B");
		Button tutup = activity.findViewById(R.id.butTutup);
		assertEquals("Tutup", tutup.getText().toString());
		tutup.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesBackInHistoryThenCloses() {
		LihatWebActivity activity = open("Awalan Abjad D");
		// Two pushed entries give the web view some history, so the first back press is expected
		// to go back one step and not close; the second press is expected to finish the activity.
		shadowOf(web(activity)).pushEntryToHistory(PAGE + "#page4");
		shadowOf(web(activity)).pushEntryToHistory("https://id.wikipedia.org/wiki/Peribahasa");
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(web(activity)).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void loadErrorShowsTheDescription() {
		WebView web = web(open("Awalan Abjad E"));
		// Calls the deprecated four-argument onReceivedError on the client the activity installed;
		// the toast is expected to carry the description argument verbatim.
		shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_FILE_NOT_FOUND,
				"net::ERR_FILE_NOT_FOUND", PAGE + "#page5");
		assertEquals("net::ERR_FILE_NOT_FOUND", ShadowToast.getTextOfLatestToast());
	}
}

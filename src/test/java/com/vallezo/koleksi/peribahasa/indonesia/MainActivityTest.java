/*
 * Tests the home screen built by MainActivity: the 25 rows of its list, what each action row
 * starts, the exit dialog raised by back, the options menu, and the interstitial that sits before
 * the letter and About screens. setUp builds a fresh activity before every test, and the static
 * click helper is shared with the other test classes to reach a row by its name.
 */
package com.vallezo.koleksi.peribahasa.indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String PACKAGE = "com.vallezo.koleksi.peribahasa.indonesia";
	/**
	 * The store-app link that both the RATING row and the exit dialog's negative button are
	 * expected to open when something can handle it.
	 */
	private static final String MARKET = "market://details?id=" + PACKAGE;
	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the home list's row with this name, and returns the intent it started, if any. */
	static Intent click(MainActivity activity, String name) {
		ListView list = activity.getListView();
		// Searches the adapter by name, not by fixed position, so callers keep working if rows
		// move; an unknown name fails the test with an AssertionError.
		for (int pos = 0; pos < activity.abAdapter.getCount(); pos++) {
			if (activity.abAdapter.getItem(pos).getName().equals(name)) {
				list.performItemClick(null, pos, pos);
				// Idling the main looper runs whatever the click posted, so the started activity
				// is recorded before it is read; getNextStartedActivity removes what it returns,
				// so each call sees only its own click's intent, or null.
				shadowOf(Looper.getMainLooper()).idle();
				return shadowOf(activity).getNextStartedActivity();
			}
		}
		throw new AssertionError("no row " + name);
	}

	private View row(int pos) {
		// Inflates a fresh row with no recycled view, so each assertion sees exactly what the
		// adapter binds for that position.
		return activity.abAdapter.getView(pos, null, activity.getListView());
	}

	@Test
	public void listShowsLetterRowsThenActionRows() {
		// The 20 letter rows skip F, Q, V and X and merge W, Y and Z into one row; each action
		// pair holds a row name and the line expected under it.
		String[] letters = {"A", "B", "C", "D", "E", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
				"R", "S", "T", "U", "W,Y,Z"};
		String[][] actions = {{"TENTANG KAMI", "aboout"}, {"RATING", "berirating"},
				{"APLIKASI LAIN", "applain"}, {"SHARE", "sharee"}, {"KELUAR", "exit"}};
		assertEquals(25, activity.getListView().getAdapter().getCount());
		for (int pos = 0; pos < 25; pos++) {
			View row = row(pos);
			// Positions 0 to 19 are letter rows built from letters[pos]; from 20 on, pos - 20
			// indexes actions, e.g. pos 22 gives APLIKASI LAIN with applain.
			String name = pos < 20 ? "Awalan Abjad " + letters[pos] : actions[pos - 20][0];
			String line = pos < 20 ? "Peribahasa Berawalan Abjad " + letters[pos] : actions[pos - 20][1];
			assertEquals(name, ((TextView) row.findViewById(R.id.eName)).getText().toString());
			assertEquals(line, ((TextView) row.findViewById(R.id.ePhoneNo)).getText().toString());
			ImageView photo = row.findViewById(R.id.ePhoto);
			assertEquals(R.drawable.nophoto, shadowOf(photo.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void ratingOpensTheStoreApp() {
		assertEquals(MARKET, click(activity, "RATING").getDataString());
	}

	@Test
	public void ratingAndExitDialogFallBackToTheWebPageWithoutAStoreApp() throws Exception {
		// Registers a browser that handles only http and https views and turns on activity
		// checking, so the market scheme has no handler and the http page is expected instead.
		ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
		ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
		packageManager.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		web.addDataScheme("https");
		packageManager.addIntentFilterForActivity(browser, web);
		shadowOf(activity.getApplication()).checkActivities(true);
		String page = "http://play.google.com/store/apps/details?id=" + PACKAGE;

		assertEquals(page, click(activity, "RATING").getDataString());
		// The exit dialog's negative button is expected to fall back to the same http page as the
		// RATING row.
		pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void otherAppsOpensTheDeveloperPage() {
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
				click(activity, "APLIKASI LAIN").getDataString());
	}

	@Test
	public void shareOpensAChooserWithTheMessageAndStoreLink() {
		// The tap yields a chooser whose EXTRA_INTENT holds the plain-text send intent; its text
		// is the message string, one space, then gplay_web_url.
		Intent chooser = click(activity, "SHARE");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.share_via), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(activity.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.message) + " " + activity.getString(R.string.gplay_web_url),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void keluarClosesTheApp() {
		click(activity, "KELUAR");
		assertTrue(activity.isFinishing());
	}

	private AlertDialog pressBack() {
		// Sends only the ACTION_DOWN half of the back key; the dialog returned is the latest one
		// shown, which is the one this press raised.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backAsksBeforeLeavingAndOffersTheStore() {
		AlertDialog dialog = pressBack();
		ShadowAlertDialog shown = shadowOf(dialog);
		assertEquals(activity.getString(R.string.app_name), shown.getTitle().toString());
		assertEquals(R.drawable.ic_launcher, shown.getIconId());
		assertEquals("Apakah Anda Yakin Ingin Keluar?", shown.getMessage().toString());
		assertFalse(activity.isFinishing());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());

		// A second back press is needed before testing the positive button, because clicking an
		// AlertDialog button dismisses the dialog.
		pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuItemIsConsumedAndDoesNothingMore() {
		assertTrue(activity.getActionBar().isShowing());
		Menu menu = new RoboMenu(activity);
		// The menu is inflated into a RoboMenu directly; its one item must be consumed (true) yet
		// neither start an activity nor finish the screen.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals(activity.getString(R.string.action_settings), menu.getItem(0).getTitle().toString());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void interstitialGatesTheNextScreen() {
		// Here loadAd sets loaded at once and show() clears it and calls onAdClosed right away, so
		// loaded being true after setup and false after a tap means a load was asked for at setup
		// and show() ran on the tap.
		InterstitialAd ad = ((MyInterstitial) activity.getApplication()).getInterstitialAd();
		assertTrue(ad.isLoaded());
		Intent letter = click(activity, "Awalan Abjad A");
		assertFalse(ad.isLoaded());
		assertEquals(LihatWebActivity.class.getName(), letter.getComponent().getClassName());
		// The letter row is expected to pass its key under the isitombol extra, abjad_a for row A.
		assertEquals("abjad_a", letter.getStringExtra("isitombol"));

		Intent about = click(activity, "TENTANG KAMI");
		// The ad is again unloaded after opening About, so the About path is gated by the
		// interstitial as well.
		assertFalse(ad.isLoaded());
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
	}
}

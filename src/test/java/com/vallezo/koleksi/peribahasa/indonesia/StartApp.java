/*
 * Runs the home screen under Robolectric with no device and prints the activity title, then one
 * line per list row: its name and the line under it, joined by a vertical bar.
 */
package com.vallezo.koleksi.peribahasa.indonesia;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -B -q test -Dtest=StartApp` launches the home screen and prints its title and rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(activity.getTitle());
		ListAdapter adapter = activity.getListView().getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is inflated fresh with no recycled view, so the printed text is what the
			// adapter binds for that position.
			View row = adapter.getView(i, null, activity.getListView());
			System.out.println(((TextView) row.findViewById(R.id.eName)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.ePhoneNo)).getText());
		}
	}
}

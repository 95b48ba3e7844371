/*
 * Checks that tapping the TENTANG KAMI row yields an intent which, when used to build
 * AboutActivity, shows the R.string.tentang text.
 */
package com.vallezo.koleksi.peribahasa.indonesia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	@Test
	public void aboutRowOpensTheAboutText() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = MainActivityTest.click(main, "TENTANG KAMI");
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		// Takes the first child of the content frame as the text view, so this relies on the root
		// of activity_about being a TextView.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.tentang), text.getText().toString());
	}
}

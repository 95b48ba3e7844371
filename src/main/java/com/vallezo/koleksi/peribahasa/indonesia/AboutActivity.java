package com.vallezo.koleksi.peribahasa.indonesia;

import android.app.Activity;
import android.os.Bundle;

/**
 * The TENTANG KAMI screen: what the app holds and who made it.
 */
public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}

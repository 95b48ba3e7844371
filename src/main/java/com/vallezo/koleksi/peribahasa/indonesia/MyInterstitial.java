package com.vallezo.koleksi.peribahasa.indonesia;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the app's one interstitial ad, shown by MainActivity before a letter page or the About
 * screen opens.
 */
public class MyInterstitial extends Application {
	private InterstitialAd mInterstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
	}

	public InterstitialAd getInterstitialAd() {
		return mInterstitialAd;
	}

	/** Asks for a new ad only when none is loaded. */
	public void loadInterstitialAd() {
		if (!mInterstitialAd.isLoaded()) {
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}
}

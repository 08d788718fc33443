package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for an AdMob interstitial: loaded after loadAd, no longer loaded once shown. */
public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}

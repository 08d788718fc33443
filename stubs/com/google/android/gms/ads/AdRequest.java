package com.google.android.gms.ads;

/** Stand-in for an AdMob ad request (ad services can't be had here). */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the StartApp ad SDK (ad services can't be had here): every call does nothing. */
public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void init(Context context, String devId, String appId) {
	}

	public static void showSlider(Activity activity) {
	}
}

/*
 * Reports whether the device has a connected network, using the connectivity service of the
 * context given at construction.
 */
package com.mibevo.selfie.photo.effect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class CheckInternetConnectio {
	Context context;

	public CheckInternetConnectio(Context context) {
		this.context = context;
	}

	public boolean checkInterntConnection() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Null means no network is active, which reads as false.
		return info != null && info.isConnected();
	}
}

package com.bugsense.trace;

import android.content.Context;

/**
 * Stand-in for the BugSense crash-reporting SDK, which no registry serves: it only keeps whether a
 * session is open; nothing is reported anywhere.
 */
public final class BugSenseHandler {
	private static boolean sessionOpen;

	public static void initAndStartSession(Context context, String apiKey) {
		sessionOpen = true;
	}

	public static void closeSession(Context context) {
		sessionOpen = false;
	}
}

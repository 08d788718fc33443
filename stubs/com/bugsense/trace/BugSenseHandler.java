package com.bugsense.trace;

import android.content.Context;

/**
 * Stand-in for the BugSense crash-reporting SDK, which no registry serves: every call does nothing,
 * and nothing is reported anywhere.
 */
public final class BugSenseHandler {
	public static void initAndStartSession(Context context, String apiKey) {
	}

	public static void closeSession(Context context) {
	}
}

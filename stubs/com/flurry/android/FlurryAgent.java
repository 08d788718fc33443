package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flurry analytics SDK, which no registry serves: sessions, page views and events
 * are kept in memory and sent nowhere.
 */
public final class FlurryAgent {
	public static int openSessions;
	public static int pageViews;
	public static final List<String> events = new ArrayList<String>();

	public static void onStartSession(Context context, String apiKey) {
		openSessions++;
	}

	public static void onEndSession(Context context) {
		openSessions--;
	}

	public static void onPageView() {
		pageViews++;
	}

	public static void logEvent(String eventId) {
		events.add(eventId);
	}
}

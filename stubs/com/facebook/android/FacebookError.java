package com.facebook.android;

/** Stand-in for the Facebook SDK's error: an error that the (local) Graph API answered. */
public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}

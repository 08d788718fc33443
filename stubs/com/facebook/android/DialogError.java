package com.facebook.android;

/** Stand-in for the Facebook SDK's sign-in dialog error; the local sign-in never raises it. */
public class DialogError extends Exception {
	public DialogError(String message) {
		super(message);
	}
}

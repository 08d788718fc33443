package com.mibevo.selfie.photo.effect;

/**
 * Holds whether the Facebook page has been shown; the main menu clears it when it is destroyed.
 */
public class FacebookPageActivity {
	public static boolean checkpageval = false;
}

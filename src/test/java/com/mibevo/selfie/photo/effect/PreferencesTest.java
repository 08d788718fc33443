/*
 * Checks on a fresh application that each Preferences value returns its default and then returns
 * what the matching setter stored. All defaults are read before any setter runs, because stored
 * values would hide them.
 */
package com.mibevo.selfie.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	@Test
	public void everyValueReadsItsDefaultUntilOneIsSet() {
		Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
		assertEquals(2, preferences.getNoOfMirror());
		assertEquals(49, preferences.getBlur_value());
		assertEquals(40, preferences.getJpegCompression_value());
		// The default save path is the platform's public Pictures directory, compared as a string.
		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(),
				preferences.getSavePath());
		assertEquals(0, preferences.getSaveFormet());
		assertTrue(preferences.getaddEnable());
		assertEquals(0, preferences.getAppCount());
		assertFalse(preferences.getRateThisAppPref());
		assertEquals(0, preferences.getRateThisAppCount());

		preferences.setNoOfMirror(4);
		preferences.setBlur_value(10);
		preferences.setJpegCompression_value(90);
		preferences.setSavePath("/sdcard/Selfie");
		preferences.setSaveFormet(1);
		// The setter and getter names differ here, setadEnable against getaddEnable, and both must
		// be kept as they are.
		preferences.setadEnable(false);
		// setAppCount takes no argument, and two calls raise the count from 0 to 2, as checked
		// below.
		preferences.setAppCount();
		preferences.setAppCount();
		preferences.setRateThisAppPref(true);
		// The rate count is written with setRateAppCount but read with getRateThisAppCount.
		preferences.setRateAppCount(7);
		assertEquals(4, preferences.getNoOfMirror());
		assertEquals(10, preferences.getBlur_value());
		assertEquals(90, preferences.getJpegCompression_value());
		assertEquals("/sdcard/Selfie", preferences.getSavePath());
		assertEquals(1, preferences.getSaveFormet());
		assertFalse(preferences.getaddEnable());
		assertEquals(2, preferences.getAppCount());
		assertTrue(preferences.getRateThisAppPref());
		assertEquals(7, preferences.getRateThisAppCount());
	}
}

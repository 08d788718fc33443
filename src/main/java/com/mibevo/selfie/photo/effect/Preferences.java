/*
 * Wraps one private SharedPreferences file, named by MASTER_NAME, with a getter and setter for
 * each stored setting: image save options, counters for launches and the rating prompt, and an ad
 * flag. Each setter writes one key and commits at once; each getter returns a default when its key
 * was never written.
 */
package com.mibevo.selfie.photo.effect;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Environment;

public class Preferences {
	/**
	 * The key strings, not the field names, are what is stored on disk; changing one makes its
	 * getter fall back to the default and loses the saved value.
	 */
	String MASTER_NAME="mysticmatrix_master";
	String RATE_THIS_APP_PREF="rateThisAppPref";
	String RATE_THIS_APP_COUNT="rateThisAppCount";
	String NoOfMirror="speedcont";
	String Chose_Background="chose_back_str";
	String BlurValue = "densitycont";
	String JpegCompression = "countThisAppPref";
	String REVIW_THIS_APP_PREF="vibrateThisAppPref";
	String fingerButton="toast activity";
	String ImagePath = "imagepath";
	String ImageFormet = "imageformet";
	String _removeAdds="isAddRemove";

	String CountNumber="countnumber";
	SharedPreferences mysticMatrixPref;

	public Preferences(Context context) {
		mysticMatrixPref=context.getSharedPreferences(MASTER_NAME,Context.MODE_PRIVATE);
	}
	public int getNoOfMirror()
	{ 
		// Returns 2 when the key has never been set.
		return mysticMatrixPref.getInt(NoOfMirror, 2);
	}

	public void setNoOfMirror(int mirror_controler)
	{
		Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(NoOfMirror, mirror_controler);
		prefEditor.commit();}
	
	public int getBlur_value(){
		return mysticMatrixPref.getInt(BlurValue, 49);
	}
	public void setBlur_value(int blur) {
		Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(BlurValue, blur);
		prefEditor.commit();
	}
	public int getJpegCompression_value(){
		return mysticMatrixPref.getInt(JpegCompression, 40);
	}
	public void setJpegCompression_value(int compression) {
		Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(JpegCompression, compression);
		prefEditor.commit();
	}
	/**
	 * With no saved path, returns the external storage Pictures directory, computed on each call.
	 */
	public String getSavePath(){
		 return mysticMatrixPref.getString(ImagePath,
				 Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
		
		
	}
	public void setSavePath(String path) {
		
		Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putString(ImagePath, path);
		prefEditor.commit();
	}
	public int getSaveFormet(){
		return mysticMatrixPref.getInt(ImageFormet, 0);
	}
	public void setSaveFormet(int format) {
		Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(ImageFormet, format);
		prefEditor.commit();
	}	
	
	 void setadEnable(boolean bt) {
		Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putBoolean(_removeAdds, bt);
		prefEditor.commit();
	}
	
	/**
	 * Defaults to true, so ads count as enabled until setadEnable is called.
	 */
	boolean getaddEnable() {
		return mysticMatrixPref.getBoolean(_removeAdds, true);

	}
	
	public int getAppCount() {

		return mysticMatrixPref.getInt(CountNumber, 0);

	}
	
	/**
	 * Reads the current count and writes count + 1; for example, 0 becomes 1 on the first launch.
	 */
	public void setAppCount() {
		Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(CountNumber, (getAppCount() + 1));
		prefEditor.commit();
	}

	void setRateThisAppPref(boolean val) {
		Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, val);
		prefEditor.commit();
	}

	boolean getRateThisAppPref() {

		return mysticMatrixPref.getBoolean(RATE_THIS_APP_PREF, false);

	}
	
	
	
	/**
	 * Stores the given value as is; the caller supplies the increment, as MainMenuActivity does
	 * with getRateThisAppCount() + 1.
	 */
	void setRateAppCount(int count) {
		Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(RATE_THIS_APP_COUNT, count);
		prefEditor.commit();
	}

	int getRateThisAppCount() {

		return mysticMatrixPref.getInt(RATE_THIS_APP_COUNT, 0);

	}

}

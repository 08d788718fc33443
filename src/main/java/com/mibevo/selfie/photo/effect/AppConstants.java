package com.mibevo.selfie.photo.effect;

/**
 * Fixed IDs, links and addresses read by the activities.
 */
public class AppConstants 
{
	// This is your App Package Name
	public static final String ContentURL = "content://com.mibevo.selfie.photo.effect/";
	
	
	// This is your App Name
	public static final String App_Name  = "Selfie Photo Effect";
	
	// This is your App Link in the PlayStore.
	public static final String AppURL  = "https://play.google.com/store/apps/details?id=com.mibevo.selfie.photo.effect";
	
	public static final String Playstore = "market://details?id=com.mibevo.selfie.photo.effect";
	
	
	
	
	// This is your App Icon URL
	public static final String AppIcon  = "https://images.example/app_icon.png";
	
	// This is your App Link or URl in the Facebook.
	public static final String FanspageURL  = "http://www.facebook.com/SampleStudio";
	
	// This is your Fanspage ID
	public static final String FanspageID  = "YOUR_FANSPAGE_ID";
	
	/**
	 * Same value as MoreAppURL, so "remove ads" and "more apps" open the same page.
	 */
	public static final String Pro_Version = "https://play.google.com/store/apps/developer?id=Sample+Studio";
	
	public static final String MoreAppURL = "https://play.google.com/store/apps/developer?id=Sample+Studio";
	public static final String BugSenseHandlerID="YOUR_BUGSENSE_API_KEY";
	
	
	public static final String AdMob_Interstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	public static final String AdMob_Banner = "YOUR_ADMOB_BANNER_UNIT_ID";
	
	public static final String Facebook_AppID = "YOUR_FACEBOOK_APP_ID";
	
	public static final String FeedbackEmail = "feedback@mail.example";
	
	public static final String FlurryID = "YOUR_FLURRY_API_KEY";
	public static final String StartApp_Dev_Id ="YOUR_STARTAPP_DEV_ID";
	public static final String StartApp_App_Id = "YOUR_STARTAPP_APP_ID";
	}

/*
 * Runs the app's main menu screen. onCreate sets up the ad networks, crash reporting, a Google+
 * client and a Facebook session restored from saved preferences, then wires the menu buttons to
 * this activity's onClick and shows the help dialog on the first run. Every case in onClick logs a
 * Flurry event through flurryBtnAppCount and then opens another screen, a store page, a share
 * chooser, the feedback dialog or the Facebook share path. A Preferences object holds the launch
 * counters; onCreate raises them and onKeyDown reads them to decide whether Back shows the rating
 * dialog or closes the screen.
 */
package com.mibevo.selfie.photo.effect;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bugsense.trace.BugSenseHandler;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.startapp.android.publish.StartAppAd;

import org.json.JSONException;
import org.json.JSONObject;

public class MainMenuActivity extends Activity implements
OnClickListener,
GooglePlayServicesClient.ConnectionCallbacks,
GooglePlayServicesClient.OnConnectionFailedListener{
	/**
	 * Holds the activity as a Context; the enter button passes it to the Intent that opens
	 * ShowCamGallActivity.
	 */
	Context cont=this;
	
    /**
     * Passed to the +1 button in onResume as the request code for the activity it starts.
     */
    private static final int PLUS_ONE_REQUEST_CODE = 1;
	
	ImageButton chooseImagesButton,feedbackImagesButton,shareImagesButton,moreappImagesButton,helpImagesButton,remove_ad_button,fbappshare;
	Preferences preferences;
	 CheckInternetConnectio _checkInternetConnection; 
	Dialog dialog;
	
	 /**
	  * Static, so each onCreate replaces the session object and any class can reach the latest
	  * one; mAsyncRunner wraps this same instance.
	  */
	 public static Facebook fb;
	   /**
	    * Activity-private preferences from getPreferences that hold the Facebook token under
	    * "access_token" and its expiry under "access_expires"; onCreate reads them and
	    * ShowFacebookshare writes them.
	    */
	   public static SharedPreferences mPref;
	   public static boolean checkProfile=false;
	    public static   AsyncFacebookRunner mAsyncRunner;
	    private AdView adView;
    private InterstitialAd interstitial;
    private StartAppAd startAppAd;

	    PendingIntent pendingIntent;
	    public static ServiceConnection mServiceConn;
	    Bundle buyIntentBundle;
	  
	  
	    // The Google+ authenticated client for accessing the Google+ API
	    private PlusClient mPlusClient;
	    // An instance of the Google+ PlusOne button widget
	    private PlusOneButton mPlusOneSmallButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // StartApp is set up with the developer and app ids before the slider is shown and the
		 // StartAppAd instance is made.
		 StartAppAd.init(this, AppConstants.StartApp_Dev_Id, AppConstants.StartApp_App_Id);
		setContentView(R.layout.mainmenu);
		StartAppAd.showSlider(this);
		startAppAd = new StartAppAd(this);
		
		BugSenseHandler.initAndStartSession(getApplicationContext(), AppConstants.BugSenseHandlerID);
        // The client reports both connection events and failures to this activity. clearScopes
        // leaves it with no requested scopes, and onStart and onStop connect and disconnect it.
        mPlusClient = new PlusClient.Builder(this, this, this)
                .clearScopes()
                .build();
		 // Find the Google+ PlusOne button in the layout
        mPlusOneSmallButton = (PlusOneButton) findViewById(R.id.plus_one_small_button);

		adView = new AdView(this);

	      adView.setAdSize(AdSize.BANNER);
	        adView.setAdUnitId(AppConstants.AdMob_Banner);
	        
	        interstitial = new InterstitialAd(this);
	        interstitial.setAdUnitId(AppConstants.AdMob_Interstitial );
	        // The banner goes inside the BannerAds layout; if the content view lacks that id,
	        // findViewById returns null and addView throws.
	        RelativeLayout layout = (RelativeLayout)findViewById(R.id.BannerAds);
	        
	        layout.addView(adView);
	        
	        // One request object loads both the banner and the interstitial; the interstitial is
	        // shown later, from the enter button, and only once isLoaded reports true.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
	        interstitial.loadAd(adRequest);


      //fb
        fb = new Facebook(AppConstants.Facebook_AppID);
        mAsyncRunner = new AsyncFacebookRunner(fb);
        mPref = getPreferences(MODE_PRIVATE);
        // A token saved by an earlier Facebook login is restored so that fb.isSessionValid can be
        // true and ShowFacebookshare can post without authorizing again. null and 0 mean nothing
        // was saved, so the setters are skipped.
        String access_token = mPref.getString("access_token", null);
        long expires = mPref.getLong("access_expires", 0);
        if (access_token != null) {
            fb.setAccessToken(access_token);
        }
        if (expires != 0) {
            fb.setAccessExpires(expires);
        }
        
		chooseImagesButton=(ImageButton) findViewById(R.id.centreimage_view_id);
		
		feedbackImagesButton=(ImageButton) findViewById(R.id.main_feedback_id);
		shareImagesButton=(ImageButton) findViewById(R.id.main_share_id);
		moreappImagesButton=(ImageButton) findViewById(R.id.main_moreapp_id);
		helpImagesButton=(ImageButton) findViewById(R.id.helpimage_view_id);
		remove_ad_button=(ImageButton) findViewById(R.id.remove_add_id);
		fbappshare=(ImageButton) findViewById(R.id.main_fbshare_id);
			
		chooseImagesButton.setOnClickListener(this);
		feedbackImagesButton.setOnClickListener(this);
		shareImagesButton.setOnClickListener(this);
		moreappImagesButton.setOnClickListener(this);
		helpImagesButton.setOnClickListener(this);
		remove_ad_button.setOnClickListener(this);
		fbappshare.setOnClickListener(this);
		preferences =new Preferences(this);
		// The count is checked before setAppCount raises it, so the help dialog appears only when
		// no launch has been recorded; swapping the two steps would keep it from ever showing.
		if (preferences.getAppCount()==0)
		{
			helpDialog();
		}
		preferences.setAppCount();
		// Each creation adds one to the counter that onKeyDown tests with % 3; for example, the
		// third creation stores 3, and Back then offers the rating dialog.
		preferences.setRateAppCount(preferences.getRateThisAppCount()+1);
		
		// The selector is set as the background so that getBackground returns it as an
		// AnimationDrawable; the cast throws if that drawable is not an animation. The toggle
		// below starts it when idle and stops it when running.
		remove_ad_button.setBackgroundResource(R.drawable.removeadd_selector);   
		AnimationDrawable frameAnimation = (AnimationDrawable)remove_ad_button.getBackground();   
		 if(frameAnimation.isRunning()){
			//if it is running , stop it and cancel
			frameAnimation.stop();
		    }else{
		    	//if it is NOT running, start!
		    	frameAnimation.start();
		    }
       
		 _checkInternetConnection = new CheckInternetConnectio(getApplicationContext());

			if (preferences != null)
			 
			{
			
				Log.i("mainmenu",""+preferences.getaddEnable());
				if (preferences.getaddEnable())
				{
					Log.i("mainmenu","if"+preferences.getaddEnable());
					if (_checkInternetConnection.checkInterntConnection()) {
						

						Log.i("mylwp", "Thread Start with GetAddEnable Value"
								+ preferences.getaddEnable());

					}
				}
				else
				{
					Log.i("mainmenu","else"+preferences.getaddEnable());
					
				}
			}
						
		
		// Shares a store link as plain text through the package com.whatsapp only; when that
		// package is absent, the user gets a toast and the store page for it instead.
		ImageButton whatsappBtn = (ImageButton) findViewById(R.id.whatsappBtn);
		whatsappBtn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(!whatsappInstalledOrNot()){
					
					Toast.makeText(MainMenuActivity.this, "Whatsapp Application is not installed", Toast.LENGTH_LONG).show();
					
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en")));
				}
				else 
				{
					
					Intent waIntent = new Intent(Intent.ACTION_SEND);
	                waIntent.setType("text/plain");
	               String shareBody = "Awesome!! A quick and easy way to edit your photos and add stylish effects and frames on the go with no fuss! : https://play.google.com/store/apps/details?id=com.mibevo.selfie.photo.effect";
	                waIntent.setPackage("com.whatsapp");

	                if (waIntent != null) 
	                {
	                	waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
						startActivity(Intent.createChooser(waIntent, "Share with"));
	                }
				}
				
			}
			
		});
		
		}
		/**
		 * getApplicationInfo throws NameNotFoundException for a package that is not installed, so
		 * the flag becomes true only when the call returns.
		 */
		private boolean whatsappInstalledOrNot()
		{
			boolean app_installed = false;
			try {
				PackageManager pm = getPackageManager();
				pm.getApplicationInfo("com.whatsapp", 0);
		        app_installed = true;
		    }
		    catch (PackageManager.NameNotFoundException e) {
		        app_installed = false;
		    }
		    return app_installed;
		}
		
	/**
	 * Handles every button wired in onCreate except the whatsapp one, which has its own listener;
	 * each case logs its tag through flurryBtnAppCount before acting, and unlisted ids do nothing.
	 */
	@Override
	public void onClick(View v) {switch(v.getId())
	{
		
	case R.id.helpimage_view_id:
		flurryBtnAppCount("help_button");
		helpDialog();
			break;
			
			
			
		
	case R.id.centreimage_view_id:flurryBtnAppCount("enter_button");{
		Intent intent=new Intent(cont,ShowCamGallActivity.class);
		// The interstitial is shown only if its load has finished; the next screen starts either
		// way.
		if (interstitial.isLoaded()) {
            interstitial.show();
        }
		startActivity(intent);
	}break;
	case R.id.main_feedback_id:flurryBtnAppCount("feedback_button");{
		
		// A new dialog is built on each click and stored in the dialog field, which the Later
		// listener reads, so Later dismisses the most recent one.
		dialog=new Dialog(MainMenuActivity.this,R.style.FullHeightDialog);
		dialog.setContentView(R.layout.feedbackform_main);
		ImageButton loveitButton=(ImageButton)dialog.findViewById(R.id.dialog_loveit_id);
		ImageButton laterButton=(ImageButton)dialog.findViewById(R.id.dialog_later_id);
		ImageButton improvementButton=(ImageButton)dialog.findViewById(R.id.dialog_improve_id);

		loveitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Opens the store page but leaves the feedback dialog open behind it.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.Playstore)));
			}
		});
		laterButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		improvementButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Prefills an email to FeedbackEmail with the app name in the subject and lets the
				// user pick the mail app.
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
				emailIntent.setType("plain/text");
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { AppConstants.FeedbackEmail });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,"Feedback for "+AppConstants.App_Name );
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Insert your feedback");
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));

			}
		});
		dialog.show();

	}break;
	
	case R.id.main_moreapp_id:flurryBtnAppCount("more_app_button");{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.MoreAppURL)));
	}break;
	
	case R.id.remove_add_id:flurryBtnAppCount("removeadd_button");{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.Pro_Version)));
	}break;
	case R.id.main_share_id:flurryBtnAppCount("share_button");{
		Intent i=new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Awesome Android App");
		i.putExtra(android.content.Intent.EXTRA_TEXT,"Awesome!! A quick and easy way to edit your photos and add stylish effects and amazing frames on the go with no fuss! :"+AppConstants.AppURL);
		startActivity(Intent.createChooser(i, "Share via"));
		
	}break;
	case R.id.main_fbshare_id:flurryBtnAppCount("fbshare_button");{
		ShowFacebookshare();
	}break;
	}}
	
	/**
	 * Back either shows the rating prompt or finishes the activity. The super call runs only when
	 * it finishes, so the prompt stays open.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// ask for a rating on every third launch until the user has answered
			if (!preferences.getRateThisAppPref()&&preferences.getRateThisAppCount()%3==0) {
				// Returning true consumes Back, so the activity stays open until a dialog button
				// is chosen. With a count of 4, 4 % 3 is 1 and Back finishes at once; with 6 the
				// dialog appears.
				rateDialogBox();
				return true;
			} else {

				finish();

			}

		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Shows the help layout in a full-height dialog, both on the first launch and from the help
	 * button; the cancel button is looked up in the dialog's own views, not the activity's.
	 */
	private void helpDialog() {
		final Dialog helpScreenDialog = new Dialog(MainMenuActivity.this,
                R.style.FullHeightDialog);
		LayoutInflater inflater = (LayoutInflater) this
		.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.help_scr,
		(ViewGroup) findViewById(R.id.helpscreen));
		helpScreenDialog.setContentView(layout);
		helpScreenDialog.show();
		
		ImageButton cancel=(ImageButton) helpScreenDialog.findViewById(R.id.cancelBtn);
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				helpScreenDialog.dismiss();
			}
		});
	}
	 @Override
	    protected void onResume() {
	        // Refresh the state of the +1 button each time the activity receives focus.
	        mPlusOneSmallButton.initialize(
	        		AppConstants.AppURL , PLUS_ONE_REQUEST_CODE);
	        
	        super.onResume();
	        }
	    
	@Override
	protected void onDestroy() {
		// Clears the static FacebookPageActivity.checkpageval flag when the menu is destroyed,
		// then ends the BugSense session opened in onCreate.
		FacebookPageActivity.checkpageval=false;

		BugSenseHandler.closeSession(this);
		super.onDestroy();



	}

	
	// Helper
	void alert(String message) {
		// Shows a message with a single OK button; with a null listener, OK only closes the
		// dialog.
		AlertDialog.Builder bld =
				new AlertDialog.Builder(this);
				bld.setMessage(message);
				bld.setNeutralButton("OK", null);bld.create().show();
	}
	
	@Override
	protected void onStart() {
		 
		// Each onStart opens a Flurry session and connects the PlusClient; onStop ends and
		// disconnects them, so the two methods must stay paired.
		FlurryAgent.onStartSession(this, AppConstants.FlurryID);
        mPlusClient.connect();
		
		 super.onStart();
	}
	@Override
	protected void onStop() {
		
        FlurryAgent.onEndSession(this);
        mPlusClient.disconnect();
		super.onStop();
	}
	/**
	 * Counts one page view and logs the given tag as a Flurry event.
	 */
	public void flurryBtnAppCount(String tag)
	{
		FlurryAgent.onPageView();
        FlurryAgent.logEvent(tag);
	}
	
	
	/**
	 * Posts the app link and icon to the user's feed. Without a valid session, it first calls
	 * authorize with no extra permissions. On success it saves the new token and expiry under the
	 * keys onCreate reads, then posts. With a valid session, it posts at once. Both paths send the
	 * same params through mAsyncRunner, and the result goes to SampleUploadListener.
	 */
	public void ShowFacebookshare(){
		if (!fb.isSessionValid()){

		fb.authorize(this, new String[] {  },new  DialogListener() {

		@Override
		public void onComplete(Bundle values) {
		//get save the access_token and access_expires
		SharedPreferences.Editor editor = mPref.edit();
		editor.putString("access_token", fb.getAccessToken());
		editor.putLong("access_expires", fb.getAccessExpires());
		editor.commit();
		Bundle params = new Bundle();
		params.putString("to", "");
		params.putString("link", AppConstants.AppURL);
		params.putString("picture", AppConstants.AppIcon);
		mAsyncRunner.request(null, params, "feed", new SampleUploadListener(), null);

		}

		// On a login error or cancel, nothing is saved or posted.
		@Override
		public void onFacebookError(FacebookError e) {

		}

		@Override
		public void onError(DialogError e) {

		}

		@Override
		public void onCancel() {

		}
		});

		}else {
		Bundle params = new Bundle();
		params.putString("to", "");
		params.putString("link", AppConstants.AppURL);
		params.putString("picture", AppConstants.AppIcon);

		mAsyncRunner.request(null, params, "feed", new SampleUploadListener(), null);

		}
		}
	/**
	 * Receives the result of the feed request; AsyncFacebookRunner calls onComplete on its own
	 * worker thread rather than the UI thread.
	 */
	public class SampleUploadListener extends BaseRequestListener {

		    @Override
		    public void onComplete(final String response, final Object state) {
		        JSONObject jsonObj = null;
		        try {
		            // process the response here
		            Log.d("Facebook-Example", "Response: " + response.toString());
		            // A response without "src" makes getString throw JSONException, which is
		            // caught and logged; a FacebookError from parseJson is logged as well.
		            jsonObj = Util.parseJson(response);
		            final String src = jsonObj.getString("src");
		            Log.i("myerror", src);
		            MainMenuActivity.this.runOnUiThread(new Runnable() {
		                public void run() {
		                }
		            });
		        } catch (JSONException e) {
		            Log.w("Facebook-Example", "JSON Error in response");
		        } catch (FacebookError e) {
		            Log.w("Facebook-Example", "Facebook Error: " + e.getMessage());
		        }
		    }
		}
	
	/**
	 * Later closes the dialog and the activity without setting the rate pref, so the prompt can
	 * return on a later launch whose count is a multiple of 3. Need Improvement and Love It set
	 * the pref to true, and onKeyDown checks it first, so after either one the prompt never shows
	 * again. Love It leaves the activity open.
	 */
	public void rateDialogBox() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				MainMenuActivity.this);
		
 
		// set title
		alertDialogBuilder.setTitle("How many stars for me?");
		// set dialog message
		alertDialogBuilder
				.setMessage("Please Rate the App !!")
				.setCancelable(true)
				.setPositiveButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, close
						// current activity
						dialog.cancel();
						finish();
						
						
					}
				})
				.setNegativeButton("Need Improvement",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
						preferences.setRateThisAppPref(true);
						Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
						emailIntent.setType("plain/text");
						emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { AppConstants.FeedbackEmail });
						emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Photo Editor :");
						emailIntent.putExtra(Intent.EXTRA_TEXT, "Insert your feedback");
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));

					}
				})
				.setNeutralButton("Love It",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						preferences.setRateThisAppPref(true);
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.Playstore)));
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		// show alert
		alertDialog.show();

	}

	/**
	 * Empty handlers satisfy the Google Play services interfaces that this activity passes to the
	 * PlusClient builder.
	 */
	@Override
	public void onConnected(Bundle arg0) {
		
	}
	@Override
	public void onDisconnected() {
		
	}
	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
		
	}
	
}

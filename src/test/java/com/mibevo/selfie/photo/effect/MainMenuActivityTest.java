/*
 * Robolectric tests that drive the main menu through its buttons and the back key, and check what
 * each one starts: dialogs, store and web pages, share choosers and the Facebook post. Each test
 * launches a fresh activity through full setup and then takes the intents it started, one at a
 * time, from its shadow. State carries over between launches within one test, namely the
 * activity's saved preferences and FlurryAgent's static counters and event list, and the tests
 * expect the first-launch help and the rating prompt to follow from it. The Facebook post is
 * answered on a worker thread, so it is read back by polling the log.
 */
package com.mibevo.selfie.photo.effect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	/**
	 * Runs the activity through create, start and resume, so its views and any dialogs it opens
	 * exist before the test clicks them.
	 */
	private static MainMenuActivity launch() {
		return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	/**
	 * Takes the oldest intent the activity started that has not yet been read, or null when there
	 * is none, so each call consumes one.
	 */
	private static Intent next(MainMenuActivity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The intent that a chooser offers. */
	private static Intent chosen(Intent chooser) {
		// Fails when the intent is not a chooser, so a direct start can't pass as a share.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void launchSetsUpTheMenuAndShowsHelpOnTheFirstLaunchOnly() {
		// Read before launching because the counter is static and may already hold sessions from
		// earlier launches in the same JVM.
		int sessions = FlurryAgent.openSessions;
		ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
		MainMenuActivity activity = controller.get();
		// Exactly one analytics session is expected to open per launch.
		assertEquals(sessions + 1, FlurryAgent.openSessions);

		// On a first launch the help dialog should be the latest dialog shown.
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(R.id.cancelBtn).performClick();
		assertFalse(help.isShowing());

		RelativeLayout banner = activity.findViewById(R.id.BannerAds);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertTrue(((AnimationDrawable) activity.findViewById(R.id.remove_add_id).getBackground()).isRunning());
		assertEquals(AppConstants.AppURL, activity.findViewById(R.id.plus_one_small_button).getTag());

		// Taking the activity down to destroy lets the test check that the session count is back
		// at its starting value.
		controller.pause().stop().destroy();
		assertEquals(sessions, FlurryAgent.openSessions);
		launch();
		// The second launch shares the preferences, so it should open no dialog, and the latest
		// one is still the first launch's help.
		assertSame(help, ShadowDialog.getLatestDialog());
	}

	@Test
	public void helpButtonShowsTheHelpDialog() {
		MainMenuActivity activity = launch();
		// Dismisses the first-launch help so that the next latest dialog can only come from the
		// button.
		ShadowDialog.getLatestDialog().dismiss();
		activity.findViewById(R.id.helpimage_view_id).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertNotNull(help.findViewById(R.id.helpscreen));
	}

	@Test
	public void feedbackDialogOpensTheStoreOrMailOrCloses() {
		MainMenuActivity activity = launch();
		activity.findViewById(R.id.main_feedback_id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();

		// All three buttons are clicked on the same dialog object, and only the last is checked
		// for closing it.
		dialog.findViewById(R.id.dialog_loveit_id).performClick();
		assertEquals(Uri.parse(AppConstants.Playstore), next(activity).getData());
		dialog.findViewById(R.id.dialog_improve_id).performClick();
		assertArrayEquals(new String[] { AppConstants.FeedbackEmail },
				chosen(next(activity)).getStringArrayExtra(Intent.EXTRA_EMAIL));
		dialog.findViewById(R.id.dialog_later_id).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moreAppsAndRemoveAdsOpenTheirPages() {
		MainMenuActivity activity = launch();
		activity.findViewById(R.id.main_moreapp_id).performClick();
		assertEquals(Uri.parse(AppConstants.MoreAppURL), next(activity).getData());
		activity.findViewById(R.id.remove_add_id).performClick();
		assertEquals(Uri.parse(AppConstants.Pro_Version), next(activity).getData());
	}

	@Test
	public void shareOffersTheAppLink() {
		MainMenuActivity activity = launch();
		activity.findViewById(R.id.main_share_id).performClick();
		// endsWith lets the shared text carry any lead-in before the link.
		assertTrue(chosen(next(activity)).getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConstants.AppURL));
	}

	/** The post that the Facebook stand-in answered, as the app logged it. */
	private static JSONObject awaitPost() throws Exception {
		// Tries up to 500 times, 10 ms apart, which is about five seconds, because the post is
		// answered on a worker thread.
		for (int i = 0; i < 500; i++) {
			for (LogItem item : ShadowLog.getLogsForTag("Facebook-Example")) {
				if (item.msg.startsWith("Response: ")) {
					// Clearing the log makes the next call wait for a new response instead of
					// finding this one again.
					ShadowLog.clear();
					return new JSONObject(item.msg.substring("Response: ".length()));
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no post");
	}

	@Test
	public void facebookShareSignsInOnceThenPostsTheAppLink() throws Exception {
		MainMenuActivity activity = launch();
		activity.findViewById(R.id.main_fbshare_id).performClick();
		// The click is expected to add its analytics event last to the shared event list.
		assertEquals("fbshare_button", FlurryAgent.events.get(FlurryAgent.events.size() - 1));
		SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
		String token = pref.getString("access_token", null);
		assertNotNull(token);
		// An expiry later than now shows that the sign-in saved a live session.
		assertTrue(pref.getLong("access_expires", 0) > System.currentTimeMillis());
		JSONObject post = awaitPost();
		assertEquals(AppConstants.AppURL, post.getString("link"));
		assertEquals(AppConstants.AppIcon, post.getString("picture"));

		// Signing in makes a new random token, so the token left unchanged below shows that this
		// second activity reused the saved one instead of signing in again.
		launch().findViewById(R.id.main_fbshare_id).performClick();
		assertEquals(AppConstants.AppURL, awaitPost().getString("link"));
		assertEquals(token, pref.getString("access_token", null));
	}

	@Test
	public void whatsappSharesWhenInstalledElseOpensItsStorePage() {
		MainMenuActivity activity = launch();
		activity.findViewById(R.id.whatsappBtn).performClick();
		// With nothing installed under that package, the click should show a toast and open the
		// store page whose id query parameter names the package.
		assertEquals("Whatsapp Application is not installed", ShadowToast.getTextOfLatestToast());
		assertEquals("com.whatsapp", next(activity).getData().getQueryParameter("id"));

		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		whatsapp.applicationInfo = new ApplicationInfo();
		whatsapp.applicationInfo.packageName = "com.whatsapp";
		// Registers a minimal package with the shadow package manager, so the next click finds the
		// app installed.
		shadowOf(activity.getPackageManager()).installPackage(whatsapp);
		activity.findViewById(R.id.whatsappBtn).performClick();
		Intent text = chosen(next(activity));
		assertEquals("com.whatsapp", text.getPackage());
		assertNotNull(text.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static MainMenuActivity launchAndPressBack() {
		// Resets the record of alert dialogs so that getLatestAlertDialog gives null unless this
		// launch shows a prompt.
		ShadowAlertDialog.reset();
		MainMenuActivity activity = launch();
		// Back is sent as a down and up pair, as a real key press delivers it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return activity;
	}

	/** On each of these launches back closes the screen with no prompt. */
	private static void pressBackOnLaunches(int launches) {
		for (int i = 0; i < launches; i++) {
			// Finishing with no alert dialog shown means back closed the screen directly.
			assertTrue(launchAndPressBack().isFinishing());
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	private static MainMenuActivity answerRating(int button) {
		MainMenuActivity activity = launchAndPressBack();
		assertFalse(activity.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs whatever the button click posted before the caller checks
		// the activity.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void backAsksForARatingOnEveryThirdLaunchUntilAnswered() {
		// Launches 1 and 2 close directly and launch 3 prompts; answering "later" finishes it and
		// leaves the flag false, so launches 4 and 5 are silent and launch 6 prompts again.
		pressBackOnLaunches(2);
		MainMenuActivity later = answerRating(DialogInterface.BUTTON_POSITIVE);
		assertTrue(later.isFinishing());
		assertFalse(new Preferences(later).getRateThisAppPref());
		pressBackOnLaunches(2);
		MainMenuActivity improve = answerRating(DialogInterface.BUTTON_NEGATIVE);
		assertArrayEquals(new String[] { AppConstants.FeedbackEmail },
				chosen(next(improve)).getStringArrayExtra(Intent.EXTRA_EMAIL));
		// Launch 9 is a third launch again, so its silence shows that answering "improve" stopped
		// the prompt.
		pressBackOnLaunches(3);

		// Clearing the flag turns the prompt back on; launches 10 and 11 stay silent and 12 asks,
		// because the launch count kept running meanwhile.
		new Preferences(improve).setRateThisAppPref(false);
		pressBackOnLaunches(2);
		MainMenuActivity love = answerRating(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(Uri.parse(AppConstants.Playstore), next(love).getData());
		// Answering "love it" sets the flag, the same value that kept launch 9 silent.
		assertTrue(new Preferences(love).getRateThisAppPref());
	}
}

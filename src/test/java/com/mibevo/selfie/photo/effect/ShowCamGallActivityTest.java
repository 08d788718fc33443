/*
 * Follows the path from the main menu's centre image into the camera-or-gallery screen, and checks
 * what that screen shows for each result it gets back. The menu's interstitial must be loaded at
 * launch and spent by the click, which also starts the picture screen. That same intent then
 * launches the screen. Results are fed back through the shadow activity as if the camera and the
 * gallery had answered, and the shown drawable is compared after each one. Native graphics mode
 * lets the saved PNG decode to its real size.
 */
package com.mibevo.selfie.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowCamGallActivityTest {

	@Test
	public void enterShowsTheAdThenTheScreenShowsThePictureReturned() throws Exception {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Reads the private field by reflection, so this name must match the activity's field.
		InterstitialAd ad = ReflectionHelpers.getField(menu, "interstitial");
		assertTrue(ad.isLoaded());
		menu.findViewById(R.id.centreimage_view_id).performClick();
		assertFalse(ad.isLoaded());
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(ShowCamGallActivity.class.getName(), intent.getComponent().getClassName());

		ShowCamGallActivity screen = Robolectric.buildActivity(ShowCamGallActivity.class, intent).setup().get();
		ShadowActivity shadow = shadowOf(screen);
		ImageView picture = screen.findViewById(R.id.picture_view);
		screen.findViewById(R.id.camera_btn).performClick();
		IntentForResult camera = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// The camera answer carries its bitmap in the data extra, so the very same object should
		// end up in the view.
		shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertSame(photo, ((BitmapDrawable) picture.getDrawable()).getBitmap());

		screen.findViewById(R.id.gallery_btn).performClick();
		IntentForResult gallery = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
		// A cancelled result with null data must leave the camera photo in place.
		shadow.receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
		assertSame(photo, ((BitmapDrawable) picture.getDrawable()).getBitmap());

		File file = new File(screen.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// 3 by 5 pixels, so a drawable height of 5 shows that the picked file was loaded and
			// not the 4 by 4 camera photo.
			Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertEquals(5, picture.getDrawable().getIntrinsicHeight());
	}
}

package com.mibevo.selfie.photo.effect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Lets the user take a photo with the camera or pick one from the gallery, and shows the picture
 * that came back.
 */
public class ShowCamGallActivity extends Activity implements OnClickListener {
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final int GALLERY_REQUEST_CODE = 2;

	ImageButton cameraButton, galleryButton;
	ImageView pictureView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showcamgall);
		cameraButton = (ImageButton) findViewById(R.id.camera_btn);
		galleryButton = (ImageButton) findViewById(R.id.gallery_btn);
		pictureView = (ImageView) findViewById(R.id.picture_view);
		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.camera_btn:
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST_CODE);
			break;
		case R.id.gallery_btn:
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST_CODE);
			break;
		}
	}

	/**
	 * The camera returns a small bitmap in the "data" extra; the gallery returns the picture's URI.
	 * A cancelled result leaves the screen as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == CAMERA_REQUEST_CODE) {
			pictureView.setImageBitmap((Bitmap) data.getExtras().get("data"));
		} else if (requestCode == GALLERY_REQUEST_CODE) {
			pictureView.setImageURI(data.getData());
		}
	}
}

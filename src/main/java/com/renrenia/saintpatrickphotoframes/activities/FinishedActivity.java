/*
 * Shows the saved photos in a swipeable preview and offers share, gallery and home actions. On
 * creation it reads which screen opened it from the "activity" extra. From the application-wide
 * Global object it takes a picture path and the preview's starting index. The preview's selection
 * callback keeps currentPosition updated, and sharing uses that index directly in the path list
 * GalleryActivity stored in Global. Back returns to the gallery only when the gallery opened this
 * screen.
 */
package com.renrenia.saintpatrickphotoframes.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.selvonex.gallery.preview.GalleryPreview;
import com.selvonex.gallery.preview.OnPreviewItemSelect;
import com.selvonex.gallery.preview.PreviewBuilder;
import com.renrenia.saintpatrickphotoframes.R;
import com.renrenia.saintpatrickphotoframes.utils.AppConstant;
import com.renrenia.saintpatrickphotoframes.utils.Global;

public class FinishedActivity extends FragmentActivity {

	ImageButton btnHome, btnShare, btnGallery;
	int screenWidth, screenHeight;
	String previous_activity, bitmapPath;
	Global mGlobal;
    GalleryPreview slider_layout;
    int currentPosition;

	boolean galleryButtonPressed = false;
	boolean homeButtonPressed = false;
	boolean backButtonPressed = false;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, which is why both window
		// calls come before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish);

		mGlobal = (Global) getApplicationContext();
		previous_activity = getIntent().getStringExtra("activity");

		// Starting from an empty string keeps bitmapPath non-null when the caller is neither
		// "gallery" nor "selected_image".
		bitmapPath = "";
		if (previous_activity.equals("gallery")) {

			// A picture chosen in the gallery takes priority; the finished-picture path is the
			// fallback when Global holds no gallery path.
			if (mGlobal.getGalleryPicturePath() != null) {
				bitmapPath = mGlobal.getGalleryPicturePath();
			} else {
				bitmapPath = mGlobal.getFinishedPicturePath();
			}

		} else if (previous_activity.equals("selected_image")) {

			bitmapPath = mGlobal.getFinishedPicturePath();

		}

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;

		btnHome = (ImageButton) findViewById(R.id.done_home_btn);
		btnShare = (ImageButton) findViewById(R.id.done_share_btn);
		btnGallery = (ImageButton) findViewById(R.id.done_gallery_btn);
        slider_layout = (GalleryPreview) findViewById(R.id.preview_slider);
        // The preview scans the same photo folder GalleryActivity lists and opens at the index
        // that GalleryActivity saved in Global when a thumbnail was tapped.
        PreviewBuilder.from(Environment.getExternalStorageDirectory().toString() + "/" + AppConstant.PHOTO_FOLDER_NAME).placeholder(R.drawable.loading).
				indicatorHeight(3).
				startPreview(mGlobal.getGalleryPicturePathPosition()).
				withListener(new OnPreviewItemSelect() {
					@Override
					public void OnItemSelected(int position) {
						// Kept so the share button acts on the picture reported by the preview's
						// latest selection.
						currentPosition = position;
					}
				}).build(slider_layout);

		btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse(mGlobal.getPathArrayGallery().get(currentPosition));

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/*");
                i.putExtra(Intent.EXTRA_STREAM, uri);
                // A chooser lets the user pick any app that accepts an image stream.
                startActivity(Intent.createChooser(i, "Share image using"));

            }
        });
		btnGallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				galleryButtonPressed = true;
				Intent myIntent = new Intent(FinishedActivity.this,
						GalleryActivity.class);
				// Tagging the extra as "finished" tells GalleryActivity's back handling where the
				// user came from.
				myIntent.putExtra("activity", "finished");
				startActivity(myIntent);
				finish();

			}
		});

		btnHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				homeButtonPressed = true;
				Intent intent = new Intent(FinishedActivity.this,
						MainActivity.class);
				// NEW_TASK together with CLEAR_TASK drops every activity in the task, so the main
				// screen starts on a fresh stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			}
		});

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Only a "gallery" origin leads back to GalleryActivity; any other origin simply closes
		// this screen.
		if (previous_activity.equals("gallery")) {
			backButtonPressed = true;
			Intent backIntent = new Intent(FinishedActivity.this,
					GalleryActivity.class);
			backIntent.putExtra("activity", "finished");
			startActivity(backIntent);
			finish();
		} else if (previous_activity.equals("selected_image")) {
			finish();
		} else {
			finish();
		}
	}

}

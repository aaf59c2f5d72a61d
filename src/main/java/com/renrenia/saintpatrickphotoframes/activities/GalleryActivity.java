package com.renrenia.saintpatrickphotoframes.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selvonex.gallery.GalleryAdapter;
import com.selvonex.gallery.GalleryBuilder;
import com.selvonex.gallery.GalleryView;
import com.selvonex.gallery.OnGalleryImageClick;
import com.renrenia.ads.InterstitialAdsListener;
import com.renrenia.ads.manager.AdsManager;
import com.renrenia.saintpatrickphotoframes.R;
import com.renrenia.saintpatrickphotoframes.utils.AppConstant;
import com.renrenia.saintpatrickphotoframes.utils.Global;
import com.renrenia.saintpatrickphotoframes.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

public class GalleryActivity extends Activity {

    ImageButton btn_back;
    File imageDir;
    File[] mediaFiles;
    ArrayList<String> pathArray = new ArrayList<>();
    String previous_activity;

    /**
     * Holds the index of the last thumbnail tapped or long-pressed. It is set before the menu
     * opens or the ad starts, and read later by onContextItemSelected and onAdsEnd.
     */
    int IMG_POSITION;

    AdView adView;

    Global mGlobal;
    Context mContext;
    GalleryView galleryView;


    /**
     * Set after any Delete menu choice, whether or not the file was removed; it makes back from a
     * "finished" origin go home instead of to FinishedActivity.
     */
    boolean isDeleted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        imageDir = new File(Environment.getExternalStorageDirectory().toString()
                + "/" + AppConstant.PHOTO_FOLDER_NAME);

        mContext = this;
        isDeleted = false;

        mGlobal = (Global) getApplicationContext();

        previous_activity = getIntent().getStringExtra("activity");

        adView = (AdView) findViewById(R.id.activity_gallery_adview);


        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // If no banner loads, removing the view frees the space it would occupy in the main
        // layout.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {
                LinearLayout mainLayout = (LinearLayout) findViewById(R.id.activity_gallery_main_linear_layout);
                mainLayout.removeView(adView);
                super.onAdFailedToLoad(i);
            }
        });


        btn_back = (ImageButton) findViewById(R.id.gallery_back_button);

        // Set back pressed
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                backFunction();

            }
        });


        // list() returns null when the path is not a readable directory. Both checks must pass
        // before listFiles runs; otherwise the else branch only shows a toast and no grid is
        // built.
        if (imageDir.exists() && imageDir.list() != null) {
            mediaFiles = imageDir.listFiles();

            for (File file : mediaFiles) {
                // Subdirectories are skipped, so only files reach the list.
                if (file.isFile()) {
                    pathArray.add("file://" + file.getPath());
                }
            }

            // Sorts in descending order by full path string, compared character by character. For
            // example, names ending 1.jpg, 2.jpg and 10.jpg in one folder come out as 2.jpg,
            // 10.jpg, 1.jpg.
            Collections.sort(pathArray, Collections.reverseOrder());
            mGlobal.setPathArrayGallery(pathArray);


            galleryView = (GalleryView) findViewById(R.id.gallery);
            // The grid is given the folder path, not pathArray. The positions it reports are used
            // against its own adapter in onContextItemSelected, and are also saved in Global for
            // FinishedActivity's preview.
            GalleryBuilder.from(Environment.getExternalStorageDirectory().toString() + "/" + AppConstant.PHOTO_FOLDER_NAME).frameFactorWidth(4.5f).frameFactorHeight(7f).to(galleryView).
                    placeholder(R.drawable.loading).withListener(new OnGalleryImageClick() {
                @Override
                public void onImageClick(int position, String path) {
                    IMG_POSITION = position;
                    galleryToImageAds(path);
                }

                @Override
                public void onImageLongClick(int position, String path) {
                    IMG_POSITION = position;
                    // Opening the menu from code works only because galleryView is registered for
                    // context menus a few lines below.
                    openContextMenu(galleryView);
                }
            }).build();


            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fly_in_from_center);
            galleryView.setAnimation(animation);
            animation.start();




            // Registration happens only in this branch, so when the folder is missing or
            // unreadable there is no grid menu.
            registerForContextMenu(galleryView);


        } else if (imageDir.exists() && imageDir.list() == null
                || !imageDir.exists()) {

            Toast.makeText(GalleryActivity.this,
                    "You don't have any pictures.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        backFunction();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle("Context Menu");
        // All three items share the view's id, so onContextItemSelected tells them apart by title.
        menu.add(0, v.getId(), 0, "Delete");
        menu.add(0, v.getId(), 0, "Share Picture");
        menu.add(0, v.getId(), 0, "Cancel");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The adapter, not pathArray, supplies the path for the chosen index.
        GalleryAdapter mAdapter = (GalleryAdapter) galleryView.getAdapter();
        if (item.getTitle() == "Delete") {
            String urlPath = "file://" + mAdapter.getItem(IMG_POSITION);
            URL url = null;
            URI actualnameUrl = null;

            try {
                url = (new URL(urlPath));
                Uri.parse(url.toString());

                // URI.create rejects unescaped spaces, so spaces become %20; File(URI) then needs
                // this absolute file-scheme URI.
                actualnameUrl = URI.create(urlPath.replace(" ", "%20"));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            File file = new File(actualnameUrl);

            String filePath = file.getPath();

            // Delete file
            if (file.delete()) {
                // Deleting the MediaStore row whose DATA column equals the removed path keeps the
                // media index in step with the file system.
                getContentResolver().delete(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?",
                        new String[]{filePath});

                mAdapter.removeItem(IMG_POSITION);
                pathArray.remove(urlPath);
            } else {
                Toast.makeText(GalleryActivity.this, "Remove unsuccessful.",
                        Toast.LENGTH_SHORT).show();
            }

            isDeleted = true;

        } else if (item.getTitle() == "Share Picture") {

            Uri uri = Uri.parse("file://" + mAdapter.getItem(IMG_POSITION));

            Intent i = new Intent(android.content.Intent.ACTION_SEND);

            i.setType("image/*");

            i.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(i, "Share image using"));

        } else if (item.getTitle() == "Cancel") {

            // Cancel only consumes the selection. Unrecognised items return false so the framework
            // can offer them to other handlers.
            return true;

        } else {
            return false;
        }

        return true;

    }

    /**
     * When opened from FinishedActivity, back goes home after a delete, or after a picture was
     * opened from this grid (clearing FROM_GALLERY once). Otherwise it returns to
     * FinishedActivity. From the main screen back goes home, and from anywhere else it just
     * closes.
     */
    public void backFunction() {
        if (previous_activity.equals("finished")) {
            if (isDeleted) {
                galleryToHomeAds();
            } else if (AppConstant.FROM_GALLERY) {
                AppConstant.FROM_GALLERY = false;
                galleryToHomeAds();
            } else {
                galleryToFinishAds();
            }
        } else if (previous_activity.equals("main")) {
            galleryToHomeAds();
        } else {
            finish();
        }
    }

    /**
     * Navigation waits for onAdsEnd; errors reported to this listener are only logged.
     */
    public void galleryToHomeAds() {
        InterstitialAdsListener interstitialAdsListener = new InterstitialAdsListener() {
            @Override
            public void onAdsStart() {

            }

            @Override
            public void onAdsError(String error_tag, String error) {
                Log.d(error_tag, error);
            }

            @Override
            public void onAdsEnd() {
                Intent intent = new Intent(GalleryActivity.this, MainActivity.class);
                // The second setFlags replaces this one, so the intent carries only NEW_TASK and
                // CLEAR_TASK, clearing the whole task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        };
        AdsManager.showAdsLeavingGalleryPage(interstitialAdsListener, this);
    }

    public void galleryToFinishAds() {
        InterstitialAdsListener interstitialAdsListener = new InterstitialAdsListener() {
            @Override
            public void onAdsStart() {

            }

            @Override
            public void onAdsError(String error_tag, String error) {
                Log.d(error_tag, error);
            }

            @Override
            public void onAdsEnd() {
                Intent intent = new Intent(GalleryActivity.this, FinishedActivity.class);
                // Tagging the origin as "gallery" makes FinishedActivity prefer Global's gallery
                // path and send its back press here.
                intent.putExtra("activity", "gallery");
                startActivity(intent);
                finish();
            }
        };
        AdsManager.showAdsLeavingGalleryPage(interstitialAdsListener, this);
    }

    public void galleryToImageAds(final String path) {
        InterstitialAdsListener interstitialAdsListener = new InterstitialAdsListener() {
            @Override
            public void onAdsStart() {

            }

            @Override
            public void onAdsError(String error_tag, String error) {
                Log.d(error_tag, error);
            }

            @Override
            public void onAdsEnd() {
                // FinishedActivity opens its preview at the index, path and screen-sized bitmap
                // saved in Global here. FROM_GALLERY later makes back, once the user is again in
                // this grid, go home.
                AppConstant.FROM_GALLERY = true;
                mGlobal.setGalleryPicturePathPosition(IMG_POSITION);
                mGlobal.setGalleryPicturePath("file://" + path);
                mGlobal.setGalleryPicture(Utils.loadBitmap(path, Utils.getScreenWidth(GalleryActivity.this), Utils.getScreenHeight(GalleryActivity.this)));

                Intent intent = new Intent(GalleryActivity.this, FinishedActivity.class);
                intent.putExtra("activity", "gallery");
                startActivity(intent);
                finish();
            }

        };
        AdsManager.showAdsLeavingGalleryPage(interstitialAdsListener, this);
    }

}

/*
 * Home screen of the app: it goes full-screen with no title bar, sets up ads with the banner id,
 * then wires four image buttons. The gallery and how-to-use buttons start GalleryActivity and
 * HowToUseActivity, and the gallery one tags its intent with the caller. The more-apps and rate
 * buttons hand this activity to AdsManager.
 */
package com.renrenia.saintpatrickphotoframes.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.renrenia.ads.manager.AdsManager;
import com.renrenia.saintpatrickphotoframes.R;

public class MainActivity extends Activity {

    ImageButton btnGallery, btnHowToUse, btnMoreApps, btnRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws, so this call
        // and the fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_page);

        // the interstitial placements need the ads set up
        AdsManager.InitialisationAds(this, getString(R.string.admob_banner_id), null);

        // Lookups only work after setContentView has inflated the layout, and each cast assumes
        // the id belongs to an ImageButton.
        btnGallery = (ImageButton) findViewById(R.id.main_gallery_btn);
        btnHowToUse = (ImageButton) findViewById(R.id.main_how_to_use_btn);
        btnMoreApps = (ImageButton) findViewById(R.id.main_moreapps_btn);
        btnRate = (ImageButton) findViewById(R.id.main_rate_it_btn);

        btnGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, GalleryActivity.class);
                // The key "activity" with value "main" names this screen as the one that opened
                // the gallery.
                intent.putExtra("activity", "main");
                startActivity(intent);
            }
        });

        btnHowToUse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HowToUseActivity.class));
            }
        });

        btnMoreApps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AdsManager.openMoreApps(MainActivity.this);
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AdsManager.openRate(MainActivity.this);
            }
        });
    }
}

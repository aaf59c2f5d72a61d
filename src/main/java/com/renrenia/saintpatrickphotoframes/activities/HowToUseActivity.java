/*
 * Shows usage instructions with an OK button that closes the screen, and loads a banner ad. Once
 * an ad loads, the instructions layout's rules are changed so it sits above the ad view; if no ad
 * loads, the layout keeps its original rules.
 */
package com.renrenia.saintpatrickphotoframes.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renrenia.saintpatrickphotoframes.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HowToUseActivity extends Activity {

    AdView adView;
    ImageButton ok_btn;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        ok_btn = (ImageButton) findViewById(R.id.how_to_use_ok_button);

        // Set back pressed
        ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                HowToUseActivity.super.finish();

            }
        });

        adView = (AdView) findViewById(R.id.activity_how_to_use_adView);

      adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                final LinearLayout left_layout = (LinearLayout) findViewById(R.id.how_to_use_instructions);
                RelativeLayout.LayoutParams left_param = (RelativeLayout.LayoutParams) left_layout.getLayoutParams();

                // Passing 0 clears ALIGN_PARENT_BOTTOM so the instructions rest above the ad
                // rather than at the parent's bottom edge.
                left_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                left_param.addRule(RelativeLayout.ABOVE, R.id.activity_how_to_use_adView);

                // Setting the params again makes the view apply the changed rules.
                left_layout.setLayoutParams(left_param);
                super.onAdLoaded();
            }
        });
    }
}

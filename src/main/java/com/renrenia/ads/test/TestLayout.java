/*
 * Builds, entirely in code, a horizontal strip for triggering a test ad: two numeric text fields
 * for a page and a position, plus a button. The two fields split equally whatever width the button
 * leaves. The constructors create no children, so a caller must invoke initializationView
 * afterwards, passing the listener that receives errors and the activity that AdsManager.testAds
 * needs. Pressing the button reads both fields. Only when both give non-zero values does it call
 * AdsManager.testAds; otherwise it reports through the listener's onAdsError.
 */
package com.renrenia.ads.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renrenia.ads.InterstitialAdsListener;
import com.renrenia.ads.R;
import com.renrenia.ads.manager.AdsManager;

public class TestLayout extends LinearLayout {

    /**
     * All constructors only delegate to LinearLayout, so the view can be inflated from XML or
     * created directly; its children appear only after initializationView runs.
     */
    public TestLayout(Context context) {
        super(context);
    }

    public TestLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TestLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TestLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("SetTextI18n")
    public void initializationView(final InterstitialAdsListener interstitialAdsListener, final Activity activity) {
        // Clearing the children first lets initializationView be called again without stacking a
        // second set of fields and a second button.
        removeAllViews();
        setOrientation(HORIZONTAL);
        // A weight sum of 2 matches the two fields' weight of 1 each. The button carries no
        // weight, so it keeps its wrapped width and the fields share the remainder equally.
        setWeightSum(2);
        setBackgroundColor(Color.BLACK);
        //PAGE
        final EditText editTextPage = new EditText(getContext());
        // A zero width with weight 1 lets the weight alone decide this field's width.
        LinearLayout.LayoutParams etParam = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        editTextPage.setTextColor(Color.WHITE);
        etParam.gravity = Gravity.CENTER_VERTICAL;
        // setTextAlignment exists only from API 17, so older devices rely on the gravity set on
        // the next line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) editTextPage.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        editTextPage.setGravity(Gravity.CENTER_VERTICAL);
        editTextPage.setMaxLines(1);
        // The number input type brings up a digit keyboard, which suits the Integer.parseInt calls
        // in the click handler.
        editTextPage.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextPage.setHint("PAGE");
        // The dimension resource is read as pixels, so COMPLEX_UNIT_PX keeps the size from being
        // scaled a second time.
        editTextPage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSize));
        // This overrides the white set earlier, so entered digits show green.
        editTextPage.setTextColor(Color.GREEN);
        editTextPage.setHintTextColor(Color.YELLOW);
        editTextPage.setBackgroundColor(Color.BLACK);
        addView(editTextPage, etParam);
        editTextPage.invalidate();
        //POSITION
        final EditText editTextPosition = new EditText(getContext());
        LinearLayout.LayoutParams positionParam = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        positionParam.gravity = Gravity.CENTER_VERTICAL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) editTextPosition.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        editTextPosition.setGravity(Gravity.CENTER_VERTICAL);
        editTextPosition.setMaxLines(1);
        editTextPosition.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextPosition.setHint("POSITION");
        editTextPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSize));
        editTextPosition.setTextColor(Color.GREEN);
        editTextPosition.setHintTextColor(Color.YELLOW);
        editTextPosition.setBackgroundColor(Color.BLACK);
        addView(editTextPosition, positionParam);
        editTextPosition.invalidate();
        //BUTTON TEST
        Button buttonTest = new Button(getContext());
        LinearLayout.LayoutParams btnParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        buttonTest.setText("TestAds");
        buttonTest.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSize));
        buttonTest.setBackgroundColor(Color.BLACK);
        buttonTest.setTextColor(Color.GREEN);
        addView(buttonTest, btnParam);
        buttonTest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field leaves its value at 0, which then counts as missing. For example,
                // page "3" with an empty position gives page=3 and position=0, which takes the
                // error path.
                int page=0,position=0;
                if(!editTextPage.getText().toString().equals(""))
                    page=Integer.parseInt(editTextPage.getText().toString());
                if(!editTextPosition.getText().toString().equals(""))
                    position=Integer.parseInt(editTextPosition.getText().toString());
                // A zero in either field, whether typed or defaulted, blocks the test call.
                if(page==0 || position==0)
                    interstitialAdsListener.onAdsError("AdsManager-Test","Parameters page and position mast be enter add greater then 0!");
                else
                    AdsManager.testAds(page,position,interstitialAdsListener,activity);
            }
        });
    }
}

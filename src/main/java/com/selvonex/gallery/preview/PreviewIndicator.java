package com.selvonex.gallery.preview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * This class is an indicator of pages from a view pager
 *
 * @see ViewPager
 */
public class PreviewIndicator extends LinearLayout {

    private PreviewIndicatorListener previewIndicatorListener;
    private int previusPage = -1;
    private View[] indicators;
    private int notSelectedIndicatorColor;
    private int indicatorColor;
    private int backgroundColor;

    public PreviewIndicator(Context context) {
        super(context);
    }

    public PreviewIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PreviewIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * set all the preferences that was added from {@link PreviewBuilder} and works with this class
     *
     * @param numOfPreviews    is numbers of preview's that you have
     * @param notSelectedColor is the value of the color of pages that are not selected
     * @param selectedColor    is the value of the color of the current page
     * @param bgColor          is the color value of the background, it's usually transparent, but you can modify it
     */
    public void init(int numOfPreviews, int notSelectedColor, int selectedColor, int bgColor) {

        this.notSelectedIndicatorColor = notSelectedColor;
        this.indicatorColor = selectedColor;
        this.backgroundColor = bgColor;

        this.removeAllViews();
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setWeightSum((11 * numOfPreviews) + 1);
        this.setOrientation(LinearLayout.HORIZONTAL);

        View spaceView = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        spaceView.setBackgroundColor(bgColor);
        this.addView(spaceView, layoutParams);

        indicators = new View[numOfPreviews];
        for (int i = 0; i < numOfPreviews; i++) {
            final LinearLayout indicator = new LinearLayout(getContext());

            LayoutParams indicatorLayoutParam = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 10);
            indicator.setBackgroundColor(backgroundColor);
            indicator.setWeightSum(4);
            indicator.setOrientation(LinearLayout.VERTICAL);

            this.addView(indicator, indicatorLayoutParam);

            spaceView = new View(getContext());
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            spaceView.setBackgroundColor(backgroundColor);
            indicator.addView(spaceView, layoutParams);

            View dot = new View(getContext());
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2);
            dot.setBackgroundColor(notSelectedColor);
            indicators[i] = dot;
            indicator.addView(dot, layoutParams);

            spaceView = new View(getContext());
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            spaceView.setBackgroundColor(backgroundColor);
            indicator.addView(spaceView, layoutParams);

            final int finalI = i;
            indicator.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (previusPage != -1) {
                        indicators[previusPage].setBackgroundColor(notSelectedColor);
                        indicators[previusPage].invalidate();
                    }
                    indicators[finalI].setBackgroundColor(selectedColor);
                    indicators[finalI].invalidate();
                    previusPage = finalI;
                    if (previewIndicatorListener != null)
                        previewIndicatorListener.onPageSet(finalI);
                }
            });


            spaceView = new View(getContext());
            layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            spaceView.setBackgroundColor(backgroundColor);
            this.addView(spaceView, layoutParams);
        }

    }

    /**
     * @param previewIndicatorListener is the new listener for notity that the user select an image
     */
    public void setOnPageIndicatorListener(PreviewIndicatorListener previewIndicatorListener) {
        this.previewIndicatorListener = previewIndicatorListener;
    }

    /**
     * @param page is the new page that the user is currently see
     */
    public void setPage(int page) {
        if (previusPage != -1) {
            indicators[previusPage].setBackgroundColor(notSelectedIndicatorColor);
            indicators[previusPage].invalidate();
        }
        indicators[page].setBackgroundColor(indicatorColor);
        indicators[page].invalidate();
        previusPage = page;
    }
}

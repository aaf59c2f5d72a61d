package com.selvonex.gallery.preview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This class help us to preview a group of images.
 * First you should add it to a layout with a not empty height, any width, and weightSum.
 * Then by the {@link PreviewBuilder} get a builder from {@link PreviewBuilder#from(ArrayList)} or overloads
 * Then add some extra configuration and after you call {@link PreviewBuilder#build(GalleryPreview)} on the builder
 * <p>
 * It's important that you add this layout to a activity/fragment who extends from {@link FragmentActivity}
 * because in this case this class use {@link FragmentStatePagerAdapter} for scroll
 * </p>
 *
 * @see FragmentActivity
 * @see FragmentStatePagerAdapter
 * @see ViewPager
 * @see PreviewBuilder
 * @see PreviewBuilder#from(ArrayList)
 * @see PreviewBuilder#from(String)
 * @see PreviewBuilder#from(String[])
 * @see PreviewBuilder#build(GalleryPreview)
 * @see PreviewPage
 */
public class GalleryPreview extends LinearLayout {

    /**
     * The pager has this many laps of the previews, and it starts in the middle lap so the user
     * can swipe either way for about 500 laps. For example, 4 previews give 4000 pages.
     */
    public static final int LOOPS_COUNT = 1000;
    public PreviewPageAdapter adapter;
    private static final String TAG = "GalleryPreview-Error";
    private int currentPosition;

    public GalleryPreview(Context context) {
        super(context);
    }

    public GalleryPreview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryPreview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param builder is the builder of the gallery
     *                so here is where we get all the custom/automatic preferences
     *                and display the gallery
     */
    void init(PreviewBuilder builder) {

        // Clears any pager and indicator from an earlier init, so calling it again rebuilds the
        // layout instead of stacking a second gallery.
        this.removeAllViews();

        // With a weight sum of 100, percentOfHeight reads as a percent: the indicator gets that
        // share of the height and the pager gets the rest.
        this.setWeightSum(100f);
        this.setOrientation(LinearLayout.VERTICAL);

        final List<String> previews;

        if (builder.pathArray != null) {
            previews = builder.pathArray;
        } else if (builder.path != null) {
            File file = new File(builder.path);

            previews = new ArrayList<>();
            File[] files = file.listFiles();
            if (files != null) {
                for (File previews_file : files) {
                    if (previews_file.isFile()) {
                        String path = previews_file.getPath();
                        // Upper-casing is only for the case-insensitive extension check. The path
                        // that is added keeps its own case.
                        path = path.toUpperCase();
                        if (path.endsWith(".PNG") || path.endsWith(".JPG") || path.endsWith(".JPEG"))
                            previews.add(previews_file.getPath());
                    }
                }
                // Sorts the paths as strings in descending order, so a page index counts from the
                // greatest path.
                Collections.sort(previews, Collections.reverseOrder());
            }
        } else if (builder.paths != null) {
            previews = new ArrayList<>(Arrays.asList(builder.paths));
        } else {
            previews = null;
        }

        // On a null or empty list nothing is added and the layout stays empty.
        if ((previews != null) && (previews.size() > 0)) {

            final int numOfPreviews = previews.size();

            final ViewPager previewPager = new ViewPager(getContext());
            // The pager needs an id to hold the fragments that FragmentStatePagerAdapter creates
            // for it.
            previewPager.setId(View.generateViewId());
            this.addView(previewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 100f - builder.percentOfHeight));

            final PreviewIndicator previewIndicator = new PreviewIndicator(getContext());
            this.addView(previewIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, builder.percentOfHeight));
            previewIndicator.init(numOfPreviews, builder.indicatorNotSelectColor, builder.indicatorSelectColor, builder.indicatorBgColor);

            try {
                // If the context is not a FragmentActivity, this cast throws. The catch only logs,
                // so the pager and indicator are already added but the pager has no adapter.
                FragmentActivity fragmentActivity = (FragmentActivity) getContext();
                adapter = new PreviewPageAdapter(fragmentActivity.getSupportFragmentManager(), previews, builder.placeholder);

                previewPager.setAdapter(adapter);

                previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int pagePosition) {
                        currentPosition = pagePosition;
                        // The modulo turns a pager position into a preview index. For example,
                        // with 4 previews, position 2001 gives index 1.
                        previewIndicator.setPage(pagePosition % numOfPreviews);
                        onPreviewPageChange(pagePosition % numOfPreviews, builder.onPreviewItemSelect);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                previewIndicator.setOnPageIndicatorListener(new PreviewIndicatorListener() {
                    @Override
                    public void onPageSet(int page) {
                        if (page != (currentPosition % numOfPreviews)) {
                            currentPosition = page;
                            // Jumps to the chosen index within the middle lap. For example, with 4
                            // previews, page 3 gives position 2003.
                            int startingPosition = ((numOfPreviews * LOOPS_COUNT) / 2);
                            int endPosition = startingPosition + page;
                            previewPager.setCurrentItem(endPosition);
                        }
                    }
                });

                // With 4 previews and startPreview 2, the pager starts at 2002, which shows
                // preview 2.
                currentPosition = ((((numOfPreviews * LOOPS_COUNT) / 2)) + (builder.startPreview));
                previewPager.setCurrentItem(currentPosition, false);

            } catch (ClassCastException e) {
                Log.d(TAG, "Can't get the fragment manager with this");
            }
        }

    }

    /**
     * A null listener is ignored.
     */
    private void onPreviewPageChange(int page, OnPreviewItemSelect onPreviewItemSelect) {
        if (onPreviewItemSelect != null)
            onPreviewItemSelect.OnItemSelected(page);
    }
}

package com.selvonex.gallery.preview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * this class is the pager adapter of the {@link GalleryPreview}
 *
 * @see GalleryPreview
 * @see PreviewPage
 */
public class PreviewPageAdapter extends FragmentStatePagerAdapter {

    private int mNumOfTabs;

    List<String> previews = null;
    int placeholder;

    /**
     * Constructor of the adapter of the {@link GalleryPreview}
     *
     * @param previews is the list of the path image of all previews
     */
    PreviewPageAdapter(FragmentManager fm, List<String> previews, int placeholder) {
        super(fm);
        // The count is fixed here. Later changes to the shared list, which is kept by reference,
        // do not change getCount.
        this.mNumOfTabs = previews.size();
        this.previews = previews;
        this.placeholder = placeholder;
    }


    @Override
    public Fragment getItem(int position) {
        try {
            Bundle args = new Bundle();
            // This maps the pager position back into the list. For example, with 4 previews,
            // position 2003 gives index 3.
            int realPosition = (position + mNumOfTabs) % mNumOfTabs;
            args.putString(PreviewPage.PREVIEW_PATH_KEY, previews.get(realPosition));
            args.putInt(PreviewPage.PLACEHOLDER_KEY, placeholder);
            PreviewPage tab = new PreviewPage();
            tab.setArguments(args);
            return tab;
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public int getCount() {
        // This is the number of pages in all laps, not the number of images.
        return mNumOfTabs * GalleryPreview.LOOPS_COUNT;
    }


}

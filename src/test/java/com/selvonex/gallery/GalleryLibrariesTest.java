/*
 * Robolectric tests for the gallery grid, the preview slider and the Aldusso image loader, run
 * against pictures saved before each test. Each test opens its screen through Launch helpers, sets
 * up the widget through its builder, calls Launch.idle, and then checks the views and the listener
 * calls recorded in heard.
 */
package com.selvonex.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrenia.saintpatrickphotoframes.Launch;
import com.renrenia.saintpatrickphotoframes.R;
import com.selvonex.gallery.preview.GalleryPreview;
import com.selvonex.gallery.preview.OnPreviewItemSelect;
import com.selvonex.gallery.preview.PreviewBuilder;
import com.selvonex.image.Aldusso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryLibrariesTest {

    /**
     * The saved pictures. They are reassigned before every test by savePictures.
     */
    File a, b, c;
    /**
     * Holds listener calls as text, in the order they arrive. JUnit 4 makes a new instance for
     * each test, so the list starts empty every time.
     */
    final List<String> heard = new ArrayList<>();

    @Before
    public void savePictures() throws Exception {
        Launch.MediaRows.install();
        b = Launch.picture("b.JPG", 300);
        a = Launch.picture("a.png", 800);
        c = Launch.picture("c.jpeg", 200);
    }

    @Test
    public void gridListsThePicturesInCellsSizedFromTheFrameFactorsAndTellsTapsAndLongPresses() throws Exception {
        // A file that is not a picture; the count of 3 below shows the grid leaves it out.
        Files.write(new File(Launch.photoFolder(), "d.txt").toPath(), new byte[]{1});
        Activity gallery = Launch.gallery();
        GalleryView grid = gallery.findViewById(R.id.gallery);
        // Each cell is the screen size divided by the frame factors. On a 320-pixel-wide screen,
        // the width is (int) (320 / 4.5) = 71.
        GalleryBuilder.from(Launch.photoFolder().getPath()).frameFactorWidth(4.5f).frameFactorHeight(7f).to(grid)
                .withListener(new OnGalleryImageClick() {
                    @Override
                    public void onImageClick(int position, String path) {
                        heard.add("click " + position + " " + path);
                    }

                    @Override
                    public void onImageLongClick(int position, String path) {
                        heard.add("long " + position + " " + path);
                    }
                }).build();
        Launch.idle();

        GalleryAdapter adapter = (GalleryAdapter) grid.getAdapter();
        assertEquals(3, adapter.getCount());
        // The adapter must give c, b, a, which differs from the save order b, a, c.
        assertEquals(Arrays.asList(c.getPath(), b.getPath(), a.getPath()),
                Arrays.asList(adapter.getItem(0), adapter.getItem(1), adapter.getItem(2)));
        DisplayMetrics screen = gallery.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams cell = grid.getChildAt(0).getLayoutParams();
        assertEquals((int) (screen.widthPixels / 4.5f), cell.width);
        assertEquals((int) (screen.heightPixels / 7f), cell.height);

        // A click on item 1 must reach onImageClick with b's path, and a long press on item 2 must
        // reach onImageLongClick with a's path.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.getChildAt(2).performLongClick();
        assertEquals(Arrays.asList("click 1 " + b.getPath(), "long 2 " + a.getPath()), heard);
    }

    @Test
    public void previewFromPathsStartsOnItsPageWithItsIndicatorAndFollowsTheIndicator() {
        // Tapping the first grid item opens the screen that holds the preview slider.
        GalleryPreview preview = Launch.tap(Launch.gallery(), 0).findViewById(R.id.preview_slider);

        PreviewBuilder.from(new String[]{a.getPath(), b.getPath()}).indicatorSelectColor(Color.RED).indicatorNotSelectColor(Color.BLUE)
                .idicatorBgColor(Color.GREEN).indicatorHeight(10).startPreview(1).withListener(new OnPreviewItemSelect() {
                    @Override
                    public void OnItemSelected(int position) {
                        heard.add("page " + position);
                    }
                }).build(preview);
        Launch.idle();
        ViewPager pager = (ViewPager) preview.getChildAt(0);
        LinearLayout indicator = (LinearLayout) preview.getChildAt(1);
        // The pager item is taken modulo the two pictures because its index need not equal the
        // page. Moving two items ahead later keeps the same page.
        assertEquals(1, pager.getCurrentItem() % 2);
        // The indicator height shows up as the indicator's layout weight.
        assertEquals(10f, ((LinearLayout.LayoutParams) indicator.getLayoutParams()).weight, 0);
        // Page 1 was started on, so its dot has the selected colour and page 0's dot has the other
        // colour.
        assertEquals(Color.BLUE, dotColor(indicator, 0));
        assertEquals(Color.RED, dotColor(indicator, 1));
        assertEquals(Color.GREEN, ((ColorDrawable) indicator.getChildAt(0).getBackground()).getColor());

        // the indicator of the first page
        indicator.getChildAt(1).performClick();
        // Child 1 is page 0's indicator cell, because dotColor places page p at child 1 + 2p.
        assertEquals(0, pager.getCurrentItem() % 2);
        assertEquals(Color.RED, dotColor(indicator, 0));
        assertEquals(Color.BLUE, dotColor(indicator, 1));
        // The first call records the start page; the last call records the page chosen through the
        // indicator.
        assertEquals("page 1", heard.get(0));
        assertEquals("page 0", heard.get(heard.size() - 1));

        // a second preview on the same screen leaves the first one's pictures alone
        GalleryPreview second = new GalleryPreview(preview.getContext());
        ((ViewGroup) preview.getParent()).addView(second);
        PreviewBuilder.from(new String[]{c.getPath()}).build(second);
        // Jumps two items ahead without animation, so the first preview shows a picture again
        // after the second preview has been built.
        pager.setCurrentItem(pager.getCurrentItem() + 2, false);
        Launch.idle();
        assertEquals(400, Launch.shownPictureWidth((Activity) preview.getContext()));

        // an indicator height past 20 percent falls back to 5
        PreviewBuilder.from(new ArrayList<>(Arrays.asList(a.getPath(), b.getPath(), c.getPath()))).indicatorHeight(30).build(preview);
        indicator = (LinearLayout) preview.getChildAt(1);
        assertEquals(5f, ((LinearLayout.LayoutParams) indicator.getLayoutParams()).weight, 0);
        // Three pages give 2 × 3 + 1 = 7 children: the page cells sit at 1, 3 and 5, with the
        // other children around them.
        assertEquals(7, indicator.getChildCount());
    }

    @Test
    public void aldussoShowsThePlaceholderThenThePictureScaledDownToTheView() {
        Activity gallery = Launch.gallery();
        ImageView cell = (ImageView) ((GalleryView) gallery.findViewById(R.id.gallery)).getChildAt(0);

        Aldusso.with(gallery).from("file://" + a.getPath()).placeholder(R.drawable.loading).into(cell);
        // Before idle runs, only the placeholder is shown and the picture has not been decoded
        // yet.
        assertFalse(cell.getDrawable() instanceof BitmapDrawable);

        Launch.idle();
        assertTrue(cell.getDrawable() instanceof BitmapDrawable);
        // 800 x 400 into a cell of about 71 x 67: a quarter, the smallest scale that still covers it
        assertEquals(200, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Returns the colour of page's dot. Page p's cell is child 1 + 2p of the indicator, and its
     * second child is the dot. For example, page 1 reads child 3.
     */
    static int dotColor(LinearLayout indicator, int page) {
        View dot = ((ViewGroup) indicator.getChildAt(1 + 2 * page)).getChildAt(1);
        return ((ColorDrawable) dot.getBackground()).getColor();
    }
}

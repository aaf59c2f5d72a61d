/*
 * Robolectric tests that drive the app screen by screen through Launch. They cover the home
 * buttons, the how-to-use screen, the gallery's listing, delete, share and back paths, and the
 * finished screen's pager and buttons. Before each test the static gallery flag is reset, a fresh
 * media store is installed, and three PNGs are saved out of name order. Results are read from
 * started intents, toasts, the grid adapter and the shown bitmap's width.
 */
package com.renrenia.saintpatrickphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.renrenia.saintpatrickphotoframes.activities.FinishedActivity;
import com.renrenia.saintpatrickphotoframes.activities.GalleryActivity;
import com.renrenia.saintpatrickphotoframes.activities.HowToUseActivity;
import com.renrenia.saintpatrickphotoframes.activities.MainActivity;
import com.renrenia.saintpatrickphotoframes.utils.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    // the gallery lists them newest first, photo_3, photo_2, photo_1, whatever order the folder keeps
    File photo1, photo2, photo3;

    @Before
    public void savePictures() throws Exception {
        // The flag is static and set by the app, so it is reset here and each test starts as if no
        // gallery picture were open.
        AppConstant.FROM_GALLERY = false;
        // The store must be installed before the pictures are saved, so that each saved picture
        // adds its row to this new store.
        Launch.MediaRows.install();
        // The widths are all different (photo_1 400, photo_2 300, photo_3 200), so the width of
        // the shown bitmap tells which picture the finished screen holds. Each PNG's height is
        // half its width.
        photo2 = Launch.picture("photo_2.png", 300);
        photo3 = Launch.picture("photo_3.png", 200);
        photo1 = Launch.picture("photo_1.png", 400);
    }

    @Test
    public void launcherOpensHomeAndItsButtonsLead() {
        Activity home = Launch.app();
        assertTrue(home instanceof MainActivity);

        home.findViewById(R.id.main_gallery_btn).performClick();
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery is told it was opened from home by the "activity" extra value "main".
        assertEquals("main", gallery.getStringExtra("activity"));

        home.findViewById(R.id.main_how_to_use_btn).performClick();
        assertEquals(HowToUseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.main_moreapps_btn).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Renrenia", shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.main_rate_it_btn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.renrenia.saintpatrickphotoframes",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void howToUseClosesOnOkAndPutsTheInstructionsAboveALoadedAd() throws Exception {
        Activity home = Launch.app();
        home.findViewById(R.id.main_how_to_use_btn).performClick();
        Activity howToUse = Launch.follow(home);
        RelativeLayout.LayoutParams instructions =
                (RelativeLayout.LayoutParams) howToUse.findViewById(R.id.how_to_use_instructions).getLayoutParams();
        // Before any ad loads, the instructions sit at the bottom of the parent.
        assertEquals(RelativeLayout.TRUE, instructions.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        // The AdView's private listener field is read by reflection and its onAdLoaded is called,
        // so an ad load is simulated without any network request.
        Field listener = AdView.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        ((AdListener) listener.get(howToUse.findViewById(R.id.activity_how_to_use_adView))).onAdLoaded();
        // After the load, the bottom rule reads 0 (cleared) and the instructions are placed above
        // the ad view.
        assertEquals(0, instructions.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(R.id.activity_how_to_use_adView, instructions.getRule(RelativeLayout.ABOVE));

        howToUse.findViewById(R.id.how_to_use_ok_button).performClick();
        assertTrue(howToUse.isFinishing());
    }

    @Test
    public void galleryShowsThePicturesNewestFirstAndDropsTheUnfilledBanner() {
        GridView grid = Launch.gallery().findViewById(R.id.gallery);

        // Sorting the paths in reverse gives photo_3, photo_2, photo_1, whatever order the folder
        // returns them in.
        assertEquals(Arrays.asList(photo3.getPath(), photo2.getPath(), photo1.getPath()), items(grid));
        for (int i = 0; i < 3; i++)
            assertTrue(((ImageView) grid.getChildAt(i)).getDrawable() instanceof BitmapDrawable);
        // The banner view is gone from the whole window, not just hidden, once it has no ad.
        assertNull(grid.getRootView().findViewById(R.id.activity_gallery_adview));
    }

    @Test
    public void galleryWithoutThePhotoFolderSaysSo() {
        // The pictures are removed first, because the folder can only be deleted once it is empty;
        // the gallery then finds no folder at all.
        for (File picture : Launch.photoFolder().listFiles())
            picture.delete();
        Launch.photoFolder().delete();

        Launch.gallery();

        assertEquals("You don't have any pictures.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAPictureOpensTheFinishedScreenOnIt() {
        Activity finished = Launch.tap(Launch.gallery(), 0);

        assertTrue(finished instanceof FinishedActivity);
        // Position 0 is photo_3, so the shown width is 200 and the shared uri names that file.
        assertEquals(200, Launch.shownPictureWidth(finished));
        assertEquals("file://" + photo3.getPath(), share(finished));
    }

    @Test
    public void deleteRemovesTheFileItsMediaRowAndItsCellOrSaysItCouldNot() {
        Activity gallery = Launch.gallery();
        GridView grid = gallery.findViewById(R.id.gallery);

        // Position 1 is photo_2. Only its media row goes, while photo_1's row stays at 1, and the
        // grid shifts photo_1 into position 1.
        choose(grid, 1, "Delete");
        assertFalse(photo2.exists());
        assertEquals(0, Launch.mediaRows(photo2));
        assertEquals(1, Launch.mediaRows(photo1));
        assertEquals(Arrays.asList(photo3.getPath(), photo1.getPath()), items(grid));

        // the picture opened after a delete is the one that the finished screen shares
        assertEquals("file://" + photo1.getPath(), share(Launch.tap(gallery, 1)));

        // photo_3 is removed from disk behind the app's back, so the app's own delete of it fails.
        // It shows the failure toast and leaves the grid at two items.
        photo3.delete();
        choose(grid, 0, "Delete");
        assertEquals("Remove unsuccessful.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void sharePictureSendsThatPictureAndCancelDoesNothing() {
        Activity gallery = Launch.gallery();
        GridView grid = gallery.findViewById(R.id.gallery);

        // Position 2 is photo_1, the oldest name.
        choose(grid, 2, "Share Picture");
        assertEquals("file://" + photo1.getPath(), sent(shadowOf(gallery).getNextStartedActivity()));

        choose(grid, 2, "Cancel");
        // Cancel starts nothing and removes nothing, so all three items remain.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void leavingTheGalleryGoesBackWhereItCameFrom() {
        // from home, by the back button: home again, through the interstitial
        Activity gallery = Launch.gallery();
        gallery.findViewById(R.id.gallery_back_button).performClick();
        // Going home clears the task, as assertHome checks.
        assertHome(shadowOf(gallery).getNextStartedActivity());

        // from the finished screen on a picture opened in the gallery, by the back key: home
        Activity finished = Launch.tap(Launch.gallery(), 0);
        // Back on a finished screen opened from a gallery tap leads to a gallery; that gallery's
        // back then leads home.
        finished.onBackPressed();
        gallery = Launch.follow(finished);
        gallery.onBackPressed();
        assertHome(shadowOf(gallery).getNextStartedActivity());

        // from a finished screen that the gallery did not open: back there
        finished.onBackPressed();
        gallery = Launch.follow(finished);
        gallery.onBackPressed();
        // Here the gallery's back reopens the finished screen, marked by the "activity" extra
        // value "gallery".
        Intent back = shadowOf(gallery).getNextStartedActivity();
        assertEquals(FinishedActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("gallery", back.getStringExtra("activity"));

        // the same after a delete: home
        finished.onBackPressed();
        gallery = Launch.follow(finished);
        // Position 0 is deleted before backing out, and the back then leads home.
        choose((GridView) gallery.findViewById(R.id.gallery), 0, "Delete");
        gallery.onBackPressed();
        assertHome(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void finishedScreenSwipesSharesWhatItShowsAndLeads() {
        Activity finished = Launch.tap(Launch.gallery(), 0);
        ViewGroup preview = finished.findViewById(R.id.preview_slider);
        // Child 0 of the slider is the pager and child 1 holds the indicators.
        ViewPager pager = (ViewPager) preview.getChildAt(0);

        // The pager moves one page with no animation; idling lets the page lay out and decode, so
        // the shown width becomes 300, which is photo_2.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        Launch.idle();
        assertEquals(300, Launch.shownPictureWidth(finished));
        assertEquals("file://" + photo2.getPath(), share(finished));

        // the indicator of the third picture
        ((ViewGroup) preview.getChildAt(1)).getChildAt(5).performClick();
        Launch.idle();
        // The pager position is checked modulo 3, so its page index may run past the three
        // pictures; remainder 2 is the third picture, photo_1.
        assertEquals(2, pager.getCurrentItem() % 3);
        assertEquals("file://" + photo1.getPath(), share(finished));

        finished.findViewById(R.id.done_gallery_btn).performClick();
        Intent gallery = shadowOf(finished).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery opened from here is marked by the "activity" extra value "finished".
        assertEquals("finished", gallery.getStringExtra("activity"));

        finished.findViewById(R.id.done_home_btn).performClick();
        assertHome(shadowOf(finished).getNextStartedActivity());

        finished.onBackPressed();
        // Back from this finished screen starts a screen marked "finished" too.
        assertEquals("finished", shadowOf(finished).getNextStartedActivity().getStringExtra("activity"));
    }

    static List<Object> items(GridView grid) {
        // The adapter's items are copied in position order, so a list compare also checks their
        // order.
        Object[] items = new Object[grid.getAdapter().getCount()];
        for (int i = 0; i < items.length; i++)
            items[i] = grid.getAdapter().getItem(i);
        return Arrays.asList(items);
    }

    /**
     * long press on a picture, then the item of the context menu with that title
     */
    static void choose(GridView grid, int position, String title) {
        // The long press opens the context menu as the latest dialog. If no item has the given
        // title, nothing is clicked.
        grid.getChildAt(position).performLongClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++)
            if (menu.getItemAtPosition(i).toString().equals(title))
                shadowOf(menu).performItemClick(i);
        // Idling runs the work posted by the menu click before the caller checks any result.
        Launch.idle();
    }

    static String share(Activity finished) {
        finished.findViewById(R.id.done_share_btn).performClick();
        // The share button's chooser is read straight from the finished screen's shadow.
        return sent(shadowOf(finished).getNextStartedActivity());
    }

    /**
     * @return the stream that a share chooser sends
     */
    static String sent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString();
    }

    static void assertHome(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }
}

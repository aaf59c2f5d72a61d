package com.renrenia.saintpatrickphotoframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.renrenia.saintpatrickphotoframes.utils.AppConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The app as a launcher starts it, and the screens it leads to, for the tests.
 */
public class Launch {

    /**
     * @return the launcher activity that the manifest names, started by the launcher's intent
     */
    public static Activity app() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * @return the activity that {@code from} started last, started with its intent
     */
    public static Activity follow(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each started intent is
        // followed once. With none left, start fails on null.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * @return the gallery, opened from the home screen
     */
    public static Activity gallery() {
        Activity home = app();
        home.findViewById(R.id.main_gallery_btn).performClick();
        return follow(home);
    }

    /**
     * @return the screen that a tap on the gallery's picture at this position opens
     */
    public static Activity tap(Activity gallery, int position) {
        GridView grid = gallery.findViewById(R.id.gallery);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return follow(gallery);
    }

    public static Activity start(Intent intent) {
        try {
            // Only explicit intents work here: without a component, this throws a
            // NullPointerException.
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume to visible, and idle then
            // runs what it posted.
            Activity started = Robolectric.buildActivity(activity, intent).setup().get();
            idle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * @return the width of the picture on the page that the finished screen shows
     */
    public static int shownPictureWidth(Activity finished) {
        ViewPager pager = (ViewPager) ((ViewGroup) finished.findViewById(R.id.preview_slider)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll. Children
            // are not in page order. Mid-scroll, no page aligns, and this throws.
            if (page.getLeft() == pager.getScrollX())
                return ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap().getWidth();
        }
        throw new AssertionError("no page on screen");
    }

    /**
     * @return the app's photo folder in external storage
     */
    public static File photoFolder() {
        return new File(Environment.getExternalStorageDirectory(), AppConstant.PHOTO_FOLDER_NAME);
    }

    /**
     * saves a real PNG picture into the photo folder, and its row into the media store, as the app's frame editor does
     *
     * @return the file
     */
    public static File picture(String name, int width) throws IOException {
        File folder = photoFolder();
        folder.mkdirs();
        File file = new File(folder, name);
        // The height is half the width, e.g. 300 gives 300 x 150. Tests tell pictures apart by
        // width.
        ImageIO.write(new BufferedImage(width, width / 2, BufferedImage.TYPE_INT_RGB), "png", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /**
     * @return how many media store rows name this file
     */
    public static int mediaRows(File file) {
        return Collections.frequency(MediaRows.device.rows, file.getPath());
    }

    /**
     * The device's media store, for the app's pictures in legacy storage: a row a picture, named by its path.
     * Robolectric's own fake deletes only single-item uris.
     */
    public static class MediaRows extends ContentProvider {

        /**
         * This is static so mediaRows can reach the provider; each install replaces it.
         */
        static MediaRows device;
        final List<String> rows = new ArrayList<>();

        /**
         * puts a new, empty media store in the device
         */
        public static void install() {
            device = new MediaRows();
            // It is registered under the media store authority, so the app's inserts and deletes
            // reach these rows.
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, device);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values.getAsString(MediaStore.Images.Media.DATA));
            // Ids count 1, 2, 3 in insert order. After a delete, a later insert can repeat an id.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Only a delete by file path is accepted; any other selection fails the test.
            assertEquals(MediaStore.Images.Media.DATA + "=?", selection);
            int before = rows.size();
            // Every row with that path goes, so two rows for one path return 2.
            rows.removeAll(Arrays.asList(selectionArgs));
            return before - rows.size();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Query and update throw, so any use of them shows up as a test error.
            throw new UnsupportedOperationException();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }
}

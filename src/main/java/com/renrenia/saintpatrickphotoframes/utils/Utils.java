/*
 * Static helpers that decode a picture at a reduced size and read the screen size in pixels from
 * the default display.
 */
package com.renrenia.saintpatrickphotoframes.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.selvonex.image.Aldusso;

public class Utils {

    /**
     * decode the picture scaled down to about the given size
     */
    public static Bitmap loadBitmap(String path, int width, int height) {
        // The sample size doubles while both halved sides stay at least the target, so a 4000x3000
        // file asked for at 1000x1000 stops at 2 and gives 2000x1500. The result is null if the
        // file can't be decoded.
        return Aldusso.decode(path, width, height);
    }

    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics;
    }
}

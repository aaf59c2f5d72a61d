package com.renrenia.saintpatrickphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.renrenia.saintpatrickphotoframes.utils.AppConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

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
        return start(shadowOf(from).getNextStartedActivity());
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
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
     * @return the app's photo folder in external storage
     */
    public static File photoFolder() {
        return new File(Environment.getExternalStorageDirectory(), AppConstant.PHOTO_FOLDER_NAME);
    }

    /**
     * writes real PNG pictures of the given names and widths into the photo folder
     */
    public static File picture(String name, int width) throws IOException {
        File folder = photoFolder();
        folder.mkdirs();
        File file = new File(folder, name);
        ImageIO.write(new BufferedImage(width, width / 2, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}

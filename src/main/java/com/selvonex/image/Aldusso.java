package com.selvonex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

/**
 * This class loads an image into an {@link ImageView}:
 * {@code Aldusso.with(context).from("file://" + path).placeholder(R.drawable.loading).into(imageView)}
 * shows the placeholder, then the image decoded scaled down to the size of the view
 */
public class Aldusso {

    private final Context context;
    private String uri;
    private int placeholder;

    private Aldusso(Context context) {
        this.context = context;
    }

    /**
     * @param context is the context where the image is shown
     * @return a new {@link Aldusso} with no placeholder
     */
    public static Aldusso with(Context context) {
        return new Aldusso(context);
    }

    /**
     * @param uri is the file:// uri of the image
     * @return the same {@link Aldusso} but with the new value of uri
     */
    public Aldusso from(String uri) {
        this.uri = uri;
        return this;
    }

    /**
     * @param placeholder is the drawable shown until the image is loaded
     * @return the same {@link Aldusso} but with the new value of placeholder
     */
    public Aldusso placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * show the placeholder, then once the view has its size, the image
     *
     * @param imageView is the view where the image is shown
     */
    public void into(final ImageView imageView) {
        if (placeholder != 0)
            imageView.setImageDrawable(context.getResources().getDrawable(placeholder, context.getTheme()));
        imageView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decode(Uri.parse(uri).getPath(), imageView.getWidth(), imageView.getHeight());
                if (bitmap != null)
                    imageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * @param path   is the absolute path of the image
     * @param width  is the width that the image needs at least, 0 for any
     * @param height is the height that the image needs at least, 0 for any
     * @return the image scaled down by the greatest power of two that keeps it that big, null if it can't be decoded
     */
    public static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= Math.max(width, 1)
                && options.outHeight / (options.inSampleSize * 2) >= Math.max(height, 1)) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}

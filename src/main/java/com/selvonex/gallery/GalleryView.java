package com.selvonex.gallery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * This class shows the images of a folder in a grid, newest first (reverse order of the names).
 * First you should add it to a layout,
 * then by the {@link GalleryBuilder} get a builder from {@link GalleryBuilder#from(String)}
 * add some extra configuration and after you call {@link GalleryBuilder#build()} on the builder
 *
 * @see GalleryBuilder
 * @see GalleryAdapter
 * @see OnGalleryImageClick
 */
public class GalleryView extends GridView {

    public GalleryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param builder is the builder of the gallery
     *                so here is where we get all the custom/automatic preferences
     *                and display the gallery
     */
    void init(final GalleryBuilder builder) {

        final ArrayList<String> images = new ArrayList<>();
        File[] files = new File(builder.path).listFiles();
        if (files != null) {
            for (File file : files) {
                String path = file.getPath().toUpperCase();
                if (file.isFile() && (path.endsWith(".PNG") || path.endsWith(".JPG") || path.endsWith(".JPEG")))
                    images.add(file.getPath());
            }
        }
        Collections.sort(images, Collections.reverseOrder());

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = (int) (displayMetrics.widthPixels / builder.frameFactorWidth);
        int height = (int) (displayMetrics.heightPixels / builder.frameFactorHeight);

        setColumnWidth(width);
        setNumColumns(AUTO_FIT);
        final GalleryAdapter adapter = new GalleryAdapter(images, width, height, builder.placeholder);
        setAdapter(adapter);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (builder.onGalleryImageClick != null)
                    builder.onGalleryImageClick.onImageClick(position, adapter.getItem(position));
            }
        });

        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (builder.onGalleryImageClick == null)
                    return false;
                builder.onGalleryImageClick.onImageLongClick(position, adapter.getItem(position));
                return true;
            }
        });
    }
}

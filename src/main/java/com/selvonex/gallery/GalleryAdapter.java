package com.selvonex.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selvonex.image.Aldusso;

import java.util.List;

/**
 * this class is the adapter of the {@link GalleryView}, one cell an image loaded with {@link Aldusso}
 *
 * @see GalleryView
 */
public class GalleryAdapter extends BaseAdapter {

    private final List<String> images;
    private final int width;
    private final int height;
    private final int placeholder;

    /**
     * @param images is the list of the absolute path of all images
     * @param width  is the width of a cell
     * @param height is the height of a cell
     */
    GalleryAdapter(List<String> images, int width, int height, int placeholder) {
        this.images = images;
        this.width = width;
        this.height = height;
        this.placeholder = placeholder;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * @return the absolute path of the image at this position
     */
    @Override
    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @param position is the position of the image that is dropped from the grid
     */
    public void removeItem(int position) {
        images.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(width, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Aldusso.with(parent.getContext()).from("file://" + getItem(position)).placeholder(placeholder).into(imageView);
        return imageView;
    }
}

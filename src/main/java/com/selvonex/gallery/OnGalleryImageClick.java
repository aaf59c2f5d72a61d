package com.selvonex.gallery;

/**
 * @see GalleryView
 */
public abstract class OnGalleryImageClick {
    /**
     * @param position is the position of the clicked image
     * @param path     is the absolute path of the clicked image
     */
    public abstract void onImageClick(int position, String path);

    /**
     * @param position is the position of the long clicked image
     * @param path     is the absolute path of the long clicked image
     */
    public abstract void onImageLongClick(int position, String path);
}

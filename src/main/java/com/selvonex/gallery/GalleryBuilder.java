package com.selvonex.gallery;

/**
 * This class is used to configure the {@link GalleryView}
 * You get it from the static method {@link #from(String)},
 * then you set the size of the cells with {@link #frameFactorWidth(float)} and {@link #frameFactorHeight(float)},
 * the view with {@link #to(GalleryView)} and what else you need
 * and then you end calling the method {@link #build()}
 *
 * @see #from(String)
 * @see GalleryView
 * @see #withListener(OnGalleryImageClick)
 * @see #build()
 */
public class GalleryBuilder {

    String path;
    float frameFactorWidth;
    float frameFactorHeight;
    int placeholder;
    GalleryView galleryView;
    OnGalleryImageClick onGalleryImageClick;

    /**
     * @param path is the absolute path of the folder where the images are
     */
    private GalleryBuilder(String path) {
        this.path = path;
    }

    /**
     * @param path is the absolute path of the folder where the images are
     * @return a new {@link GalleryBuilder} of that folder, with no placeholder
     */
    public static GalleryBuilder from(String path) {
        return new GalleryBuilder(path);
    }

    /**
     * @param frameFactorWidth the width of the screen is divided by it to get the width of a cell
     * @return the same {@link GalleryBuilder} but with the new value of frameFactorWidth
     */
    public GalleryBuilder frameFactorWidth(float frameFactorWidth) {
        this.frameFactorWidth = frameFactorWidth;
        return this;
    }

    /**
     * @param frameFactorHeight the height of the screen is divided by it to get the height of a cell
     * @return the same {@link GalleryBuilder} but with the new value of frameFactorHeight
     */
    public GalleryBuilder frameFactorHeight(float frameFactorHeight) {
        this.frameFactorHeight = frameFactorHeight;
        return this;
    }

    /**
     * @param galleryView is the {@link GalleryView} that was added to your layout
     * @return the same {@link GalleryBuilder} but with the new value of galleryView
     */
    public GalleryBuilder to(GalleryView galleryView) {
        this.galleryView = galleryView;
        return this;
    }

    /**
     * @param placeholder the new placeholder of the loader that get images with {@link com.selvonex.image.Aldusso}
     * @return the same {@link GalleryBuilder} but with the new value of placeholder
     */
    public GalleryBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * @param onGalleryImageClick is the listener of clicks and long clicks on the images
     * @return the same {@link GalleryBuilder} but with the new value of onGalleryImageClick
     */
    public GalleryBuilder withListener(OnGalleryImageClick onGalleryImageClick) {
        this.onGalleryImageClick = onGalleryImageClick;
        return this;
    }

    /**
     * set the properties of the {@link GalleryView} given in {@link #to(GalleryView)}
     * and we do it from the function {@link GalleryView#init(GalleryBuilder)}
     */
    public void build() {
        galleryView.init(this);
    }
}

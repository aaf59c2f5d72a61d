package com.selvonex.gallery.preview;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * This class is used to configure the {@link GalleryPreview}
 * Usually you get it from the static method {@link #from(String)} or it's overloads
 * then you configure what you need in the properties, and we add an extra configuration in the method {@link #withListener(OnPreviewItemSelect)}
 * and then you end calling the method {@link #build(GalleryPreview)} by passing the {@link GalleryPreview} that was added in the layout
 * this is used for add your {@link PreviewBuilder} configuration to the {@link GalleryPreview}
 *
 * @see #from(ArrayList)
 * @see #from(String)
 * @see #from(String[])
 * @see GalleryPreview
 * @see #withListener(OnPreviewItemSelect)
 * @see #build(GalleryPreview)
 */
public class PreviewBuilder {

    String path;
    String[] paths;
    ArrayList<String> pathArray;

    float percentOfHeight;

    int indicatorBgColor;
    int indicatorNotSelectColor;
    int indicatorSelectColor;
    int placeholder;
    int startPreview;
    OnPreviewItemSelect onPreviewItemSelect;

    /**
     * @param path is the absolute path of the folder where the images are
     */
    private PreviewBuilder(String path) {
        this.path = path;
        recreate();
    }


    /**
     * @param paths is an array with the absolute path's of all images you want to preview
     */
    private PreviewBuilder(String[] paths) {
        this.paths = paths;
        recreate();
    }

    /**
     * @param paths is a ArrayList with the absolute path's of all images you want to preview
     */
    private PreviewBuilder(ArrayList<String> paths) {
        this.pathArray = paths;
        recreate();
    }

    /**
     * @param path is the absolute path of the folder where the images are
     * @return a new {@link PreviewBuilder} with all parameters set to default
     */
    public static PreviewBuilder from(String path) {
        return new PreviewBuilder(path);
    }

    /**
     * @param paths is an array with the absolute path's of all images you want to preview
     * @return a new {@link PreviewBuilder} with all parameters set to default
     */
    public static PreviewBuilder from(String[] paths) {
        return new PreviewBuilder(paths);
    }

    /**
     * @param paths is an ArrayList with the absolute path's of all images you want to preview
     * @return a new {@link PreviewBuilder} with all parameters set to default
     */
    public static PreviewBuilder from(ArrayList<String> paths) {
        return new PreviewBuilder(paths);
    }

    /**
     * set to default all parameters of the object he's the constructor
     */
    private void recreate() {
        percentOfHeight = 5;
        indicatorBgColor = 0; //Transparent
        indicatorNotSelectColor = Color.parseColor("#88888888");
        indicatorSelectColor = Color.parseColor("#FFFFFF");
        placeholder = 0;
        startPreview = 0;
    }

    /**
     * @param percentOfHeight is the new percentage of the height of the indicator
     * @return the same {@link PreviewBuilder} but with the new value of indicatorHeight
     */
    public PreviewBuilder indicatorHeight(int percentOfHeight) {
        if (percentOfHeight > 20 || percentOfHeight < 0) {
            this.percentOfHeight = 5;
        } else {
            this.percentOfHeight = percentOfHeight;
        }
        return this;
    }

    /**
     * @param indicatorBgColor is the new color value that the indicator will be in the background
     *                         default is transparent
     * @return the same {@link PreviewBuilder} but with the new value of indicatorBgColor
     */
    public PreviewBuilder idicatorBgColor(int indicatorBgColor) {
        this.indicatorBgColor = indicatorBgColor;
        return this;
    }

    /**
     * @param indicatorNotSelectColor is the new color value that the indicator of the other pages will have
     *                                that means that is not selected
     *                                default is #88888888
     * @return the same {@link PreviewBuilder} but with the new value of indicatorNotSelectColor
     */
    public PreviewBuilder indicatorNotSelectColor(int indicatorNotSelectColor) {
        this.indicatorNotSelectColor = indicatorNotSelectColor;
        return this;
    }

    /**
     * @param indicatorSelectColor is the new color value that the indicator of the current page will have
     *                             default is #FFFFFF
     * @return the same {@link PreviewBuilder} but with the new value of indicatorSelectColor
     */
    public PreviewBuilder indicatorSelectColor(int indicatorSelectColor) {
        this.indicatorSelectColor = indicatorSelectColor;
        return this;
    }

    /**
     * @param placeholder the new placeholder of the loader that get preview with {@link Aldusso}
     * @return the same {@link PreviewBuilder} but with the new value of placeholder
     */
    public PreviewBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * @param startPreview is the position of the preview that the user wants to see at first
     * @return the same {@link PreviewBuilder} but with the new value of startPreview
     */
    public PreviewBuilder startPreview(int startPreview) {
        this.startPreview = startPreview;
        return this;
    }

    /**
     * @param onPreviewItemSelect is the interface that help to let the user known what preview is currently
     * @return the same {@link PreviewBuilder} but with the new value of onPreviewItemSelect
     */
    public PreviewBuilder withListener(OnPreviewItemSelect onPreviewItemSelect) {
        this.onPreviewItemSelect = onPreviewItemSelect;
        return this;
    }

    /**
     * set the properties of the {@link GalleryPreview} that was setted with the layout.xml of the
     * activity/fragment and we do it from the function {@link GalleryPreview#init(PreviewBuilder)}
     *
     * @param galleryPreview is a {@link GalleryPreview} that was added to your layout
     */
    public void build(GalleryPreview galleryPreview) {
        galleryPreview.init(this);
    }


}

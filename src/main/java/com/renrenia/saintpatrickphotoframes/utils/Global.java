/*
 * Application-wide store that screens use to pass pictures on to each other: the chosen gallery
 * picture's path, its position, its bitmap, the finished picture's path and the list of gallery
 * paths. Fields start as null or 0 and live as long as the app process.
 */
package com.renrenia.saintpatrickphotoframes.utils;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.ArrayList;

// holds what the screens pass on to each other
public class Global extends Application {

    String galleryPicturePath;
    int galleryPicturePathPosition;
    Bitmap galleryPicture;
    String finishedPicturePath;
    ArrayList<String> pathArrayGallery;

    public String getGalleryPicturePath() {
        return galleryPicturePath;
    }

    public void setGalleryPicturePath(String galleryPicturePath) {
        this.galleryPicturePath = galleryPicturePath;
    }

    public int getGalleryPicturePathPosition() {
        return galleryPicturePathPosition;
    }

    public void setGalleryPicturePathPosition(int galleryPicturePathPosition) {
        this.galleryPicturePathPosition = galleryPicturePathPosition;
    }

    public void setGalleryPicture(Bitmap galleryPicture) {
        this.galleryPicture = galleryPicture;
    }

    public String getFinishedPicturePath() {
        return finishedPicturePath;
    }

    public ArrayList<String> getPathArrayGallery() {
        return pathArrayGallery;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here.
     */
    public void setPathArrayGallery(ArrayList<String> pathArrayGallery) {
        this.pathArrayGallery = pathArrayGallery;
    }
}

package com.renrenia.saintpatrickphotoframes.utils;

public class AppConstant {

    // folder under the external storage where the app keeps its pictures
    public static final String PHOTO_FOLDER_NAME = "Saint Patrick Photo Frames";

    // true while the finished screen shows a picture opened from the gallery
    public static boolean FROM_GALLERY = false;
}

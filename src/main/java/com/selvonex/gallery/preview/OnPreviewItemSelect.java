package com.selvonex.gallery.preview;

/**
 * @see GalleryPreview
 */
public abstract class OnPreviewItemSelect {
    /**
     * @param position is the new selected position
     */
    public abstract void OnItemSelected(int position);
}

package com.selvonex.gallery.preview;

/**
 * @see PreviewIndicator
 */
public abstract class PreviewIndicatorListener {
    /**
     * @param page a new page position
     */
    public abstract void onPageSet(int page);
}

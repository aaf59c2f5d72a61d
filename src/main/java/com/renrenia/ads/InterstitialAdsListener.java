package com.renrenia.ads;

/**
 * listener of an interstitial placement of {@link com.renrenia.ads.manager.AdsManager}
 */
public interface InterstitialAdsListener {
    /**
     * an ad is about to be shown
     */
    void onAdsStart();

    /**
     * @param tag   who tells the error
     * @param error what went wrong
     */
    void onAdsError(String tag, String error);

    /**
     * the ad is over, or there was none to show: the caller goes on
     */
    void onAdsEnd();
}

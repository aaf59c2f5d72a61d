// Stand-in for the maker's cross-promotion ads, a service that is not rebuilt here:
// there is never a cross ad to show, and the listener hears so, an error and then the end, so that the caller goes on.
package com.renrenia.ads.cross_ads.initialisation;

import android.app.Activity;

import com.renrenia.ads.InitialisationAdsListener;
import com.renrenia.ads.InterstitialAdsListener;

public class CrossInterstitialAd {

    public static void init(Activity activity, String bannerAdId, InitialisationAdsListener initialisationAdsListener) {
    }

    public static void showCrossAd(Activity activity, InterstitialAdsListener interstitialAdsListener) {
        interstitialAdsListener.onAdsError("CrossInterstitialAd", "No cross ad to show!");
        interstitialAdsListener.onAdsEnd();
    }
}

// Stand-in for the Heyzap / Fyber static interstitial, a service that is not rebuilt here: nothing is ever available.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {

    public static void fetch(String tag) {
    }

    public static boolean isAvailable(String tag) {
        return false;
    }

    public static void display(Activity activity, String tag) {
    }

    public static void setOnStatusListener(HeyzapAds.OnStatusListener onStatusListener) {
    }
}

package com.renrenia.ads;

/**
 * listener handed to the ads initialisation by {@link com.renrenia.ads.manager.AdsManager#InitialisationAds}
 */
public interface InitialisationAdsListener {
}

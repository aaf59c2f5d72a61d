/*
 * Holds the app's interstitial ads and store-link helpers as static state and static methods.
 * InitialisationAds starts the Google Mobile Ads and Heyzap SDKs and sets up cross ads. It then
 * begins loading three AdMob interstitials and fetching Heyzap static and video ads for four tags.
 * Each show method serves one screen position by taking the first ready source in the order AdMob,
 * Heyzap static, Heyzap video, and otherwise reports an error and falls back to a cross ad;
 * testAds reaches each single source by page and index. The fields are shared by all calls, so
 * InitialisationAds must run before any show or test method, and the listeners attached just
 * before display report back to the caller and refetch or reload the ad used.
 */
package com.renrenia.ads.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renrenia.ads.InitialisationAdsListener;
import com.renrenia.ads.InterstitialAdsListener;
import com.renrenia.ads.R;
import com.renrenia.ads.cross_ads.initialisation.CrossInterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.VideoAd;

/**
 * The static ad objects are built from an Activity, which lint flags as a possible leak; the
 * annotation silences that warning for the whole class.
 */
@SuppressLint("StaticFieldLeak")
public class AdsManager {
    // Interstitial AdMob 1
    private static InterstitialAd adMobInterstitial_1;
    /**
     * Each request is a default AdRequest built before its load; slots 2 and 3 replace theirs with
     * a fresh one on every reload.
     */
    private static AdRequest adMobRequestInterstitial_1;
    // Interstitial AdMob 2
    private static InterstitialAd adMobInterstitial_2;
    /**
     * Slot 2 serves the leaving-gallery position and is reloaded by its own listener after each
     * close.
     */
    private static AdRequest adMobRequestInterstitial_2;
    // Interstitial AdMob 3
    private static InterstitialAd adMobInterstitial_3;
    /**
     * Slot 3 serves the change-frames position and, like slot 2, is reloaded after each close.
     */
    private static AdRequest adMobRequestInterstitial_3;

    // tags for all ads interstitial start position
    private final static String INTERSTITIAL_ENTRANCE = "entrance";
    /**
     * Each tag is used both to fetch and to check and display a Heyzap ad, so a tag must match
     * between InitialisationAds, the show methods and the refetch in the status listeners.
     */
    private final static String INTERSTITIAL_LEAVING_GALLERY_PAGE = "leaving-gallery-page";
    private final static String INTERSTITIAL_CHANGE_FRAMES = "change-frames";
    /**
     * The exit tag has no AdMob slot paired with it; only Heyzap static and video ads are fetched
     * for it.
     */
    private final static String INTERSTITIAL_EXIT = "exit";

    /**
     * open more apps using google play or amazon
     * @param context context used to read resources and start the activity
     */
    public static void openMoreApps(Context context){
        // With a null context the method returns without doing anything and without an error.
        if (context!=null){
            String url;
            // The boolean resource picks the store, so one code path serves both store builds.
            if(context.getResources().getBoolean(R.bool.isForGooglePlay)){
                // we want to open google play store based on channel_name
                String channelName = context.getResources().getString(R.string.channel_name);
                // Spaces in the developer name become '+' so it forms one query value, for example
                // "My Studio" gives id=My+Studio.
                channelName = channelName.replace(' ', '+');
                // This points to the developer page that lists every app by that name, not to this
                // app alone.
                url = "https://play.google.com/store/apps/developer?id="+channelName;
            }else {
                // we want to open amazon store
                url = "http://www.amazon.com/gp/mas/dl/android?p="+context.getApplicationContext().getPackageName()+"&showAll=1";

            }
            // ACTION_VIEW on an http(s) URI lets the system pick a handler, such as a store app or
            // a browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));// open intent
        }
    }

    /**
     * open the app page on google play or amazon so the user can rate it
     * @param context context used to read resources and start the activity
     */
    public static void openRate(Context context){
        // A null context makes the call a no-op.
        if (context!=null){
            String url;
            // The Google Play details page is keyed by the application package name, which is the
            // id the store uses for this app.
            if(context.getResources().getBoolean(R.bool.isForGooglePlay)){
                // google play
                url = "https://play.google.com/store/apps/details?id="+
                        context.getApplicationContext().getPackageName();
            }else {
                // amazon
                url = "http://www.amazon.com/gp/mas/dl/android?p="+context.getApplicationContext().getPackageName();
            }
            // The store page is opened through a view intent, so whichever installed app claims
            // the URL shows it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));// open intent
        }
    }

    /**
     * share the google play or amazon app store link of this app through a chooser
     * @param context context used to read resources and start the activity
     */
    public static void openShare(Context context) {
        // A null context skips the share entirely.
        if (context != null) {
            // The app name is used twice: as the prefix of the shared text and as the chooser
            // title.
            String appName = context.getResources().getString(R.string.app_name);
            String url;
            // The same store choice as in openRate decides which link is shared.
            if(context.getResources().getBoolean(R.bool.isForGooglePlay)){
                url = "https://play.google.com/store/apps/details?id="+
                        context.getApplicationContext().getPackageName();
            }else {
                url = "http://www.amazon.com/gp/mas/dl/android?p="+context.getApplicationContext().getPackageName();
            }

            // ACTION_SEND with plain text lets any app that accepts shared text receive the link.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, appName+ ": "+ url);
            // Wrapping the intent in a chooser makes the user pick the target app each time,
            // titled with the app name.
            context.startActivity(Intent.createChooser(sharingIntent, appName));
        }
    }

    // Initialise all ads networks used by this application and start loading / fetching every interstitial
    public static void InitialisationAds(Activity activity, String bannerAdId, InitialisationAdsListener initialisationAdsListener){
        // The Mobile Ads SDK is started with the app id from resources before any AdMob
        // interstitial below is created or loaded.
        MobileAds.initialize(activity, activity.getResources().getString(R.string.admob_app_id));

        // the non google play build starts fyber with extra flags
        boolean isForGooglePlay = activity.getResources().getBoolean(R.bool.isForGooglePlay);
        // Both builds start Heyzap with the same publisher id; only the non Google Play build
        // passes the extra int argument.
        if(isForGooglePlay){
            HeyzapAds.start(activity.getResources().getString(R.string.fyber_publisher_id), activity);
        }else {
            HeyzapAds.start(activity.getResources().getString(R.string.fyber_publisher_id), activity, 4);
        }

        // initialisation of cross ads
        CrossInterstitialAd.init(activity, bannerAdId, initialisationAdsListener);

        //======================================Interstitial======================================
        //---------------------------Interstitial admob 1---------------------------------
        adMobInterstitial_1 = new InterstitialAd(activity);
        // The ad unit id must be set before loadAd; each slot reads its own id from resources.
        adMobInterstitial_1.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial_1));
        // Loading is asynchronous: the show methods later poll isLoaded rather than waiting for a
        // load callback.
        adMobRequestInterstitial_1 = new AdRequest.Builder().build();
        // After this call, slot 1 is only loaded this once here, since its close listener starts
        // no new load.
        adMobInterstitial_1.loadAd(adMobRequestInterstitial_1);
        //---------------------Fyber static---------------------------------
        com.heyzap.sdk.ads.InterstitialAd.fetch(INTERSTITIAL_ENTRANCE);
        //---------------------Fyber video---------------------------------
        VideoAd.fetch(INTERSTITIAL_ENTRANCE);

        //---------------------------Interstitial admob 2---------------------------------
        adMobInterstitial_2 = new InterstitialAd(activity);
        // Slot 2 is set up the same way, with its own ad unit id, and is paired with the
        // leaving-gallery tag.
        adMobInterstitial_2.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial_2));
        adMobRequestInterstitial_2 = new AdRequest.Builder().build();
        // This first load is what makes slot 2 ready for the first showAdsLeavingGalleryPage call.
        adMobInterstitial_2.loadAd(adMobRequestInterstitial_2);
        //---------------------Fyber static---------------------------------
        com.heyzap.sdk.ads.InterstitialAd.fetch(INTERSTITIAL_LEAVING_GALLERY_PAGE);
        //---------------------Fyber video---------------------------------
        VideoAd.fetch(INTERSTITIAL_LEAVING_GALLERY_PAGE);

        //---------------------------Interstitial admob 3---------------------------------
        adMobInterstitial_3 = new InterstitialAd(activity);
        // Slot 3 pairs with the change-frames tag; the exit tag that follows gets only Heyzap
        // fetches.
        adMobInterstitial_3.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial_3));
        adMobRequestInterstitial_3 = new AdRequest.Builder().build();
        // Heyzap static and video fetches for the change-frames and exit tags follow, so all four
        // tags are requested from both Heyzap sources during initialisation.
        adMobInterstitial_3.loadAd(adMobRequestInterstitial_3);
        //---------------------Fyber static---------------------------------
        com.heyzap.sdk.ads.InterstitialAd.fetch(INTERSTITIAL_CHANGE_FRAMES);
        //---------------------Fyber video---------------------------------
        VideoAd.fetch(INTERSTITIAL_CHANGE_FRAMES);
        //---------------------Fyber static---------------------------------
        com.heyzap.sdk.ads.InterstitialAd.fetch(INTERSTITIAL_EXIT);
        //---------------------Fyber video---------------------------------
        VideoAd.fetch(INTERSTITIAL_EXIT);
    }

    /**
     * Shows one chosen source for testing: page picks the position (1 entrance, 2 leaving gallery,
     * 3 change frames, 4 exit) and index picks the source (1 AdMob, 3 Heyzap static, 31 Heyzap
     * video, 5 cross ad, 10 Heyzap test screen). The AdMob fields are used with no null check, so
     * InitialisationAds must have run first.
     */
    public static void testAds(int page, int index, InterstitialAdsListener interstitialAdsListener, Activity activity){
        // Any page outside 1 to 4 falls to the empty default, so the caller gets no callback at
        // all.
        switch (page){
            case 1:
                switch (index){
                    // For example testAds(1, 1, ...) attaches the slot 1 close listener, then
                    // shows slot 1 if it is loaded or reports an error if not.
                    case 1:// admob 1
                        // set listener
                        setAdListenerAdMobInterstitial_1(interstitialAdsListener);
                        // show ads
                        if(adMobInterstitial_1.isLoaded()){
                            // onAdsStart is reported only when the ad is ready and before it is
                            // shown; when it is not ready the caller gets onAdsError and no start.
                            interstitialAdsListener.onAdsStart();
                            adMobInterstitial_1.show();
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestAdMob1", "Ads not ready!");
                        }
                        break;
                    // Indices 2 and 4 do nothing and send no callback, unlike unknown indices,
                    // which reach default and report an error.
                    case 2: // no ads on these positions
                    case 4:
                        break;
                    // The Heyzap listeners are replaced first so that hiding or failing this ad
                    // reaches the caller and refetches the tag.
                    case 3: // fyber 1
                        // set listener
                        setAdListenerFyberGlobal(interstitialAdsListener, activity);
                        // show ads
                        if(com.heyzap.sdk.ads.InterstitialAd.isAvailable(INTERSTITIAL_ENTRANCE)) {
                            interstitialAdsListener.onAdsStart();
                            com.heyzap.sdk.ads.InterstitialAd.display(activity, INTERSTITIAL_ENTRANCE);
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestFyberInter1", "Ads not ready!");
                        }
                        break;
                    // The cross ad is handed the caller's listener, so its callbacks come from
                    // CrossInterstitialAd rather than from this class.
                    case 5: // cross ads
                        CrossInterstitialAd.showCrossAd(activity, interstitialAdsListener);
                        break;
                    // This opens the Heyzap test screen and sends no callback to the listener.
                    case 10:
                        HeyzapAds.startTestActivity(activity);
                        break;
                    // Index 31 picks the Heyzap video ad for the same tag used by index 3.
                    case 31:// fyber video 1
                        // set listener
                        setAdListenerFyberGlobal(interstitialAdsListener, activity);
                        // show ads
                        if(VideoAd.isAvailable(INTERSTITIAL_ENTRANCE)) {
                            interstitialAdsListener.onAdsStart();
                            VideoAd.display(activity, INTERSTITIAL_ENTRANCE);
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestFyberVideo1", "Ads not ready!");
                        }
                        break;
                    // For example testAds(1, 7, ...) lands here and reports that page 1 has no ad
                    // at position 7.
                    default: // in case there is no ads on that index
                        interstitialAdsListener.onAdsError("AdsManager-TestAds", "This page do not have ads on position: "+index+", try with other position less then this!");
                }
                break;
            // Page 2 mirrors page 1 for the leaving-gallery tag and AdMob slot 2, but its
            // not-ready messages carry the numbers, such as "Page:2 Position:3 - Ads not ready!".
            case 2:
                switch (index){
                    case 1://admob 2
                        // set listener
                        setAdListenerAdMobInterstitial_2(interstitialAdsListener, activity);
                        // show ads
                        if (adMobInterstitial_2.isLoaded()) {
                            interstitialAdsListener.onAdsStart();
                            adMobInterstitial_2.show();
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestAds", "Page:"+page+" Position:"+index+" - Ads not ready!");
                        }
                        break;
                    case 2: // no ads on these positions
                    case 4:
                        break;
                    // Index 3 on page 2 shows the Heyzap static ad for the leaving-gallery tag.
                    case 3: //fyber 2
                        // set listener
                        setAdListenerFyberGlobal(interstitialAdsListener, activity);
                        // show ads
                        if(com.heyzap.sdk.ads.InterstitialAd.isAvailable(INTERSTITIAL_LEAVING_GALLERY_PAGE)) {
                            interstitialAdsListener.onAdsStart();
                            com.heyzap.sdk.ads.InterstitialAd.display(activity, INTERSTITIAL_LEAVING_GALLERY_PAGE);
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestAds", "Page:"+page+" Position:"+index+" - Ads not ready!");
                        }
                        break;
                    case 5: // cross ads
                        CrossInterstitialAd.showCrossAd(activity, interstitialAdsListener);
                        break;
                    case 10:
                        HeyzapAds.startTestActivity(activity);
                        break;
                    // Index 31 on page 2 shows the Heyzap video ad for the leaving-gallery tag.
                    case 31:// fyber video 2
                        // set listener
                        setAdListenerFyberGlobal(interstitialAdsListener, activity);
                        // show ads
                        if(VideoAd.isAvailable(INTERSTITIAL_LEAVING_GALLERY_PAGE)) {
                            interstitialAdsListener.onAdsStart();
                            VideoAd.display(activity, INTERSTITIAL_LEAVING_GALLERY_PAGE);
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestAds", "Page:"+page+" Position:"+index+" - Ads not ready!");
                        }
                        break;
                    default: // in case there is no ads on that index
                        interstitialAdsListener.onAdsError("AdsManager-TestAds", "This page do not have ads on position: "+index+", try with other position less then this!");
                }
                break;
            // Page 3 mirrors page 2 for the change-frames tag and AdMob slot 3.
            case 3:
                switch (index){
                    // The slot 3 listener reloads slot 3 after the close, like slot 2.
                    case 1: // admob 3
                        // set listener
                        setAdListenerAdMobInterstitial_3(interstitialAdsListener, activity);
                        if (adMobInterstitial_3.isLoaded()) {
                            interstitialAdsListener.onAdsStart();
                            adMobInterstitial_3.show();
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestAds", "Page:"+page+" Position:"+index+" - Ads not ready!");
                        }
                        break;
                    case 2: // no ads on these positions
                    case 4:
                        break;
                    case 3: // fyber 3
                        // set listener
                        setAdListenerFyberGlobal(interstitialAdsListener, activity);
                        // show ads
                        if(com.heyzap.sdk.ads.InterstitialAd.isAvailable(INTERSTITIAL_CHANGE_FRAMES)) {
                            interstitialAdsListener.onAdsStart();
                            com.heyzap.sdk.ads.InterstitialAd.display(activity, INTERSTITIAL_CHANGE_FRAMES);
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestAds", "Page:"+page+" Position:"+index+" - Ads not ready!");
                        }
                        break;
                    case 5: // cross ads
                        CrossInterstitialAd.showCrossAd(activity, interstitialAdsListener);
                        break;
                    case 10:
                        HeyzapAds.startTestActivity(activity);
                        break;
                    case 31:// fyber video 3
                        // set listener
                        setAdListenerFyberGlobal(interstitialAdsListener, activity);
                        // show ads
                        if(VideoAd.isAvailable(INTERSTITIAL_CHANGE_FRAMES)) {
                            interstitialAdsListener.onAdsStart();
                            VideoAd.display(activity, INTERSTITIAL_CHANGE_FRAMES);
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestAds", "Page:"+page+" Position:"+index+" - Ads not ready!");
                        }
                        break;
                    default: // in case there is no ads on that index
                        interstitialAdsListener.onAdsError("AdsManager-TestAds", "This page do not have ads on position: "+index+", try with other position less then this!");
                }
                break;
            // Page 4 has no AdMob slot: index 1 is the Heyzap static exit ad and the video uses
            // index 11, not 31.
            case 4:
                switch (index){
                    case 1: // fyber 4
                        // set listener
                        setAdListenerFyberGlobal(interstitialAdsListener, activity);
                        // show ads
                        if(com.heyzap.sdk.ads.InterstitialAd.isAvailable(INTERSTITIAL_EXIT)) {
                            interstitialAdsListener.onAdsStart();
                            com.heyzap.sdk.ads.InterstitialAd.display(activity, INTERSTITIAL_EXIT);
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestAds", "Page:"+page+" Position:"+index+" - Ads not ready!");
                        }
                        break;
                    case 5: // cross ads
                        CrossInterstitialAd.showCrossAd(activity, interstitialAdsListener);
                        break;
                    case 10:
                        HeyzapAds.startTestActivity(activity);
                        break;
                    // Index 11 shows the Heyzap video ad for the exit tag.
                    case 11:// fyber video 4
                        // set listener
                        setAdListenerFyberGlobal(interstitialAdsListener, activity);
                        // show ads
                        if(VideoAd.isAvailable(INTERSTITIAL_EXIT)) {
                            interstitialAdsListener.onAdsStart();
                            VideoAd.display(activity, INTERSTITIAL_EXIT);
                        }else {
                            interstitialAdsListener.onAdsError("AdsManager-TestAds", "Page:"+page+" Position:"+index+" - Ads not ready!");
                        }
                        break;
                    // Here unknown indices get the not-ready wording, so testAds(4, 31, ...)
                    // reports "Page:4 Position:31 - Ads not ready!".
                    default: // in case there is no ads on that index
                        interstitialAdsListener.onAdsError("AdsManager-TestAds", "Page:"+page+" Position:"+index+" - Ads not ready!");
                }
                break;
            default:// do nothing
        }
    }

    /**
     * function that will show tha appropriate ads that are fully loaded / fetched
     * @param interstitialAdsListener listener notified when the ad starts, ends or fails
     */
    public static void showAdsEntrance(InterstitialAdsListener interstitialAdsListener, Activity activity){
        // set listener
        setAdListenerAdMobInterstitial_1(interstitialAdsListener);
        // Both Heyzap status listeners are global, so this call rebinds them to this caller; an
        // earlier caller stops getting Heyzap callbacks.
        setAdListenerFyberGlobal(interstitialAdsListener, activity);

        // The sources are tried in a fixed order and only the first ready one is shown, so at most
        // one ad is displayed per call.
        if(adMobInterstitial_1 != null && adMobInterstitial_1.isLoaded()) {
            interstitialAdsListener.onAdsStart();
            adMobInterstitial_1.show();
        }else if(com.heyzap.sdk.ads.InterstitialAd.isAvailable(INTERSTITIAL_ENTRANCE)) {
            interstitialAdsListener.onAdsStart();
            com.heyzap.sdk.ads.InterstitialAd.display(activity, INTERSTITIAL_ENTRANCE);
        } else if(VideoAd.isAvailable(INTERSTITIAL_ENTRANCE)) {
            interstitialAdsListener.onAdsStart();
            VideoAd.display(activity, INTERSTITIAL_ENTRANCE);
        }else {
            // The caller gets onAdsError first and then the cross ad request, so an error here
            // does not mean nothing will be shown.
            interstitialAdsListener.onAdsError("AdsManager-Page 1", "No live ads is available, showing cross ad!");
            CrossInterstitialAd.showCrossAd(activity, interstitialAdsListener);
        }
    }

    /**
     * function that will show tha appropriate ads that are fully loaded / fetched
     * @param interstitialAdsListener listener notified when the ad starts, ends or fails
     */
    public static void showAdsLeavingGalleryPage(InterstitialAdsListener interstitialAdsListener, Activity activity){
        // set listener
        setAdListenerAdMobInterstitial_2(interstitialAdsListener, activity);
        // Slot 2's listener is attached with the Activity so that its close handler can reload the
        // ad from resources.
        setAdListenerFyberGlobal(interstitialAdsListener, activity);

        // This is the same priority chain as the entrance, keyed to slot 2 and the leaving-gallery
        // tag.
        if (adMobInterstitial_2 != null && adMobInterstitial_2.isLoaded()) {
            interstitialAdsListener.onAdsStart();
            adMobInterstitial_2.show();
        }else if(com.heyzap.sdk.ads.InterstitialAd.isAvailable(INTERSTITIAL_LEAVING_GALLERY_PAGE)) {
            interstitialAdsListener.onAdsStart();
            com.heyzap.sdk.ads.InterstitialAd.display(activity, INTERSTITIAL_LEAVING_GALLERY_PAGE);
        }else if(VideoAd.isAvailable(INTERSTITIAL_LEAVING_GALLERY_PAGE)) {
            interstitialAdsListener.onAdsStart();
            VideoAd.display(activity, INTERSTITIAL_LEAVING_GALLERY_PAGE);
        }else{
            // The page label in the error tag tells the caller which position fell back to the
            // cross ad.
            interstitialAdsListener.onAdsError("AdsManager-Page 2", "No live ads is available, showing cross ad!");
            CrossInterstitialAd.showCrossAd(activity, interstitialAdsListener);
        }
    }

    /**
     * function that will show tha appropriate ads that are fully loaded / fetched
     * @param interstitialAdsListener listener notified when the ad starts, ends or fails
     */
    public static void showAdsOnChangeFrame(InterstitialAdsListener interstitialAdsListener, Activity activity){
        // set listener
        setAdListenerAdMobInterstitial_3(interstitialAdsListener, activity);
        // Both Heyzap listeners are rebound so that hiding the change-frames ad refetches that tag
        // and notifies this caller.
        setAdListenerFyberGlobal(interstitialAdsListener, activity);

        // This chain uses AdMob slot 3 and then the change-frames Heyzap ads before the cross ad
        // fallback.
        if (adMobInterstitial_3!= null && adMobInterstitial_3.isLoaded()) {
            interstitialAdsListener.onAdsStart();
            adMobInterstitial_3.show();
        }else if(com.heyzap.sdk.ads.InterstitialAd.isAvailable(INTERSTITIAL_CHANGE_FRAMES)) {
            interstitialAdsListener.onAdsStart();
            com.heyzap.sdk.ads.InterstitialAd.display(activity, INTERSTITIAL_CHANGE_FRAMES);
        } else if(VideoAd.isAvailable(INTERSTITIAL_CHANGE_FRAMES)) {
            interstitialAdsListener.onAdsStart();
            VideoAd.display(activity, INTERSTITIAL_CHANGE_FRAMES);
        }else {
            // As with the other positions, the error is reported and then a cross ad is requested
            // with the same listener.
            interstitialAdsListener.onAdsError("AdsManager-Page 3", "No live ads is available, showing cross ad!");
            CrossInterstitialAd.showCrossAd(activity, interstitialAdsListener);
        }
    }

    /**
     * function that will show tha appropriate ads that are fully loaded / fetched
     * @param interstitialAdsListener listener notified when the ad starts, ends or fails
     */
    public static void showAdsExit(InterstitialAdsListener interstitialAdsListener, Activity activity){
        // set listener
        setAdListenerFyberGlobal(interstitialAdsListener, activity);

        // The exit position has no AdMob slot, so the chain starts with the Heyzap static ad.
        if(com.heyzap.sdk.ads.InterstitialAd.isAvailable(INTERSTITIAL_EXIT)) {
            interstitialAdsListener.onAdsStart();
            com.heyzap.sdk.ads.InterstitialAd.display(activity, INTERSTITIAL_EXIT);
        } else if(VideoAd.isAvailable(INTERSTITIAL_EXIT)) {
            interstitialAdsListener.onAdsStart();
            VideoAd.display(activity, INTERSTITIAL_EXIT);
        }else {
            // When neither Heyzap ad is ready, the same error-then-cross-ad fallback as the other
            // positions applies.
            interstitialAdsListener.onAdsError("AdsManager-Page 4", "No live ads is available, showing cross ad!");
            CrossInterstitialAd.showCrossAd(activity, interstitialAdsListener);
        }
    }

    // fyber status listeners are global for static and video ads, so they are set again before each display;
    // every ad tag is fetched again after it is hidden or failed to show
    private static void setAdListenerFyberGlobal(final InterstitialAdsListener interstitialAdsListener, final Activity activity){
        // The static listener catches the tag that was shown or hidden in s, so one listener
        // serves all four tags.
        com.heyzap.sdk.ads.InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
            @Override
            public void onShow(String s) {

            }

            @Override
            public void onClick(String s) {

            }

            @Override
            public void onHide(String s) {
                // onAdsEnd is sent before the refetch, so the caller learns the ad is gone while
                // the next one for the same tag is requested.
                interstitialAdsListener.onAdsEnd();
                com.heyzap.sdk.ads.InterstitialAd.fetch(s);
            }

            @Override
            public void onFailedToShow(String s) {
                // On a failed show the caller gets onAdsEnd and then onAdsError, so a flow waiting
                // for the end still continues.
                interstitialAdsListener.onAdsEnd();
                com.heyzap.sdk.ads.InterstitialAd.fetch(s);
                interstitialAdsListener.onAdsError("AdsManager-Fyber", "Failed to show "+s);

            }

            // Availability is not pushed to the caller; the show methods check isAvailable at
            // display time instead.
            @Override
            public void onAvailable(String s) {}

            @Override
            public void onFailedToFetch(String s) {
                // A failed fetch is only reported, with no retry here; the tag is requested again
                // after a later hide or failed show.
                interstitialAdsListener.onAdsError("AdsManager-Fyber", "Failed to fetch "+s);
            }

            @Override
            public void onAudioStarted() {}

            @Override
            public void onAudioFinished() {}
        });

        // The video listener repeats the static one but refetches through VideoAd, so each source
        // keeps its own tags stocked.
        VideoAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
            @Override
            public void onShow(String s) {

            }

            @Override
            public void onClick(String s) {

            }

            @Override
            public void onHide(String s) {
                // Refetching the hidden tag keeps the video ad for that position available for the
                // next show.
                interstitialAdsListener.onAdsEnd();
                VideoAd.fetch(s);
            }

            @Override
            public void onFailedToShow(String s) {
                // The same order as the static listener applies: end, refetch, then the error.
                interstitialAdsListener.onAdsEnd();
                VideoAd.fetch(s);
                interstitialAdsListener.onAdsError("AdsManager-Fyber", "Failed to show "+s);
            }

            @Override
            public void onAvailable(String s) {}

            @Override
            public void onFailedToFetch(String s) {
                // A video fetch failure only reaches the caller as an error; nothing was shown, so
                // no end is sent.
                interstitialAdsListener.onAdsError("AdsManager-Fyber", "Failed to fetch "+s);
            }

            @Override
            public void onAudioStarted() {}

            @Override
            public void onAudioFinished() {}
        });
    }

    //======================================AdMob======================================

    private static void setAdListenerAdMobInterstitial_1(final InterstitialAdsListener interstitialAdsListener){
        // Slot 1's listener only reports the end when the ad is closed; unlike slots 2 and 3 it
        // starts no new load.
        adMobInterstitial_1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAdsListener.onAdsEnd();
                // The base AdListener handler still runs after the caller has been told the ad
                // ended.
                super.onAdClosed();
            }
        });
    }

    private static void setAdListenerAdMobInterstitial_2(final InterstitialAdsListener interstitialAdsListener, final Activity activity){
        // A new listener replaces the old one on each show, binding the current caller to the next
        // close.
        adMobInterstitial_2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAdsListener.onAdsEnd();
                super.onAdClosed();
                // recreate to fetch
                if(adMobInterstitial_2 == null){
                    // If the field is null, a fresh interstitial is built with slot 2's ad unit id
                    // before loading.
                    adMobInterstitial_2 = new InterstitialAd(activity);
                    adMobInterstitial_2.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial_2));
                }
                // A new request is built and loaded after each close, so isLoaded becomes true
                // again once the next ad arrives.
                adMobRequestInterstitial_2 = new AdRequest.Builder().build();
                adMobInterstitial_2.loadAd(adMobRequestInterstitial_2);
            }
        });
    }

    private static void setAdListenerAdMobInterstitial_3(final InterstitialAdsListener interstitialAdsListener, final Activity activity){
        // Slot 3's listener follows slot 2's: it reports the end, then reloads.
        adMobInterstitial_3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAdsListener.onAdsEnd();
                super.onAdClosed();
                // recreate to fetch
                if(adMobInterstitial_3 == null){
                    // If the field is null, a fresh interstitial is built with slot 3's ad unit
                    // id.
                    adMobInterstitial_3 = new InterstitialAd(activity);
                    adMobInterstitial_3.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial_3));
                }
                adMobRequestInterstitial_3 = new AdRequest.Builder().build();
                // Reloading right after the close gets slot 3 ready for the next change-frames
                // display.
                adMobInterstitial_3.loadAd(adMobRequestInterstitial_3);
            }
        });
    }

}

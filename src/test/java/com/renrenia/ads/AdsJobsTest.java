/*
 * Robolectric tests of the ads helpers, run from the app's launcher activity. They cover the store
 * links chosen by the isForGooglePlay boolean resource, the fallback of every interstitial
 * placement, and the test panel's checks of its inputs. Interstitial callbacks are caught by
 * Heard, whose event list each test compares with an expected sequence. Started activities are
 * read back from the home activity's shadow.
 */
package com.renrenia.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;

import com.renrenia.ads.manager.AdsManager;
import com.renrenia.ads.test.TestLayout;
import com.renrenia.saintpatrickphotoframes.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /**
     * what an interstitial listener hears, in order
     */
    static class Heard implements InterstitialAdsListener {
        /**
         * Callbacks are appended in the order they arrive; an error is stored by its message
         * alone, so one list can mix "start", messages and "end".
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdsStart() {
            events.add("start");
        }

        @Override
        public void onAdsError(String tag, String error) {
            // The tag is dropped, so two errors with the same text from different sources look the
            // same here.
            events.add(error);
        }

        @Override
        public void onAdsEnd() {
            events.add("end");
        }
    }

    @Test
    public void storeLinksFollowTheIsForGooglePlaySetting() {
        Activity home = Launch.app();
        String app = "com.renrenia.saintpatrickphotoframes";

        // With the app's real resources, openShare starts a chooser whose EXTRA_INTENT holds the
        // send intent; its text is the app name followed by the default store link.
        AdsManager.openShare(home);
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Saint Patrick Photo Frames: https://play.google.com/store/apps/details?id=" + app,
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Wraps home so every boolean resource reads as usual except isForGooglePlay, which reads
        // false. Activities started through the wrapper still show on home's shadow, because
        // ContextWrapper hands startActivity to its base context.
        Context amazon = new ContextWrapper(home) {
            @Override
            public Resources getResources() {
                Resources resources = super.getResources();
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // For isForGooglePlay the && short-circuits to false without reading the
                        // resource; any other id returns its real value.
                        return id != R.bool.isForGooglePlay && super.getBoolean(id);
                    }
                };
            }
        };
        // With the setting off, the more-apps, rate and share links all switch to the other
        // store's address. More-apps adds showAll=1 and rate does not.
        AdsManager.openMoreApps(amazon);
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + app + "&showAll=1", shadowOf(home).getNextStartedActivity().getDataString());
        AdsManager.openRate(amazon);
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + app, shadowOf(home).getNextStartedActivity().getDataString());
        AdsManager.openShare(amazon);
        share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Saint Patrick Photo Frames: http://www.amazon.com/gp/mas/dl/android?p=" + app, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachPlacementFallsBackToTheCrossAdAndEnds() {
        Activity home = Launch.app();
        Heard entrance = new Heard(), leavingGallery = new Heard(), changeFrame = new Heard(), exit = new Heard();

        AdsManager.showAdsEntrance(entrance, home);
        AdsManager.showAdsLeavingGalleryPage(leavingGallery, home);
        AdsManager.showAdsOnChangeFrame(changeFrame, home);
        AdsManager.showAdsExit(exit, home);

        // No placement reports "start" here: each one logs the fallback message, then the empty
        // cross-ad message, then "end".
        assertEquals(Arrays.asList("No live ads is available, showing cross ad!", "No cross ad to show!", "end"), entrance.events);
        assertEquals(entrance.events, leavingGallery.events);
        assertEquals(entrance.events, changeFrame.events);
        assertEquals(entrance.events, exit.events);
    }

    @Test
    public void testPanelChecksItsParametersAndTellsWhatEachPositionHas() {
        Activity home = Launch.app();
        TestLayout panel = new TestLayout(home);
        Heard heard = new Heard();
        // The listener given here gets the messages of every press below, in order.
        panel.initializationView(heard, home);

        // Trace against the list below: an empty page and position 0 both give the
        // missing-parameters message; page 1 position 1 gives "Ads not ready!"; page 2 position 7
        // gives the position message; page 4 position 5 gives the cross-ad message and then "end".
        press(panel, "", "1");
        press(panel, "1", "0");
        press(panel, "1", "1");
        press(panel, "2", "7");
        press(panel, "4", "5");

        String noParameters = "Parameters page and position mast be enter add greater then 0!";
        assertEquals(Arrays.asList(noParameters, noParameters, "Ads not ready!",
                "This page do not have ads on position: 7, try with other position less then this!",
                "No cross ad to show!", "end"), heard.events);
    }

    /**
     * Child 0 takes the page, child 1 the position, and child 2 is pressed. Both fields are set
     * before the click.
     */
    static void press(TestLayout panel, String page, String position) {
        ((EditText) panel.getChildAt(0)).setText(page);
        ((EditText) panel.getChildAt(1)).setText(position);
        panel.getChildAt(2).performClick();
    }
}

package com.renrenia.saintpatrickphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renrenia.saintpatrickphotoframes.activities.GalleryActivity;
import com.renrenia.saintpatrickphotoframes.activities.HowToUseActivity;
import com.renrenia.saintpatrickphotoframes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Test
    public void launcherOpensHomeAndItsButtonsLead() {
        Activity home = Launch.app();
        assertTrue(home instanceof MainActivity);

        home.findViewById(R.id.main_gallery_btn).performClick();
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("main", gallery.getStringExtra("activity"));

        home.findViewById(R.id.main_how_to_use_btn).performClick();
        assertEquals(HowToUseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.main_moreapps_btn).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Renrenia", shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.main_rate_it_btn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.renrenia.saintpatrickphotoframes",
                shadowOf(home).getNextStartedActivity().getDataString());
    }
}

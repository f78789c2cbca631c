/*
 * Tests AppStatusActivity opened with an AppLink extra: tapping the install card starts an
 * ACTION_VIEW for that link, and the first back press shows a toast and keeps the activity open.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import bellaren.videostatus.boo.R;

@RunWith(RobolectricTestRunner.class)
public class AppStatusActivityTest {

    private ActivityController<AppStatusActivity> open() {
        // The AppLink extra holds the URL that the card tap is expected to open.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("AppLink", "https://example.org/x");
        intent.setClassName("bellaren.videostatus.boo", AppStatusActivity.class.getName());
        return Robolectric.buildActivity(AppStatusActivity.class, intent).setup();
    }

    @Test
    public void cardTapOpensTheAppLink() {
        AppStatusActivity activity = open().get();
        activity.findViewById(R.id.cv_install).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://example.org/x"), next.getData());
    }

    @Test
    public void firstBackPressWarnsAndStays() {
        AppStatusActivity activity = open().get();
        // Only one press is made; the test checks the warning, not what a second press does.
        activity.onBackPressed();
        assertEquals("Please press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

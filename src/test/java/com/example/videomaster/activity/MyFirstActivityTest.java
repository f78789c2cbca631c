/*
 * Robolectric tests for the launcher splash screen. launch first checks that the package's launch
 * intent targets MyFirstActivity, then builds the activity with that intent. Each test advances
 * the main looper's clock to show that nothing starts at once and that MainActivity starts only
 * after the splash delay.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.videomaster.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyFirstActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MyFirstActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MyFirstActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MyFirstActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunOpensMainActivityAfterTheSplash() {
        MyFirstActivity activity = launch();
        // With fresh preferences nothing starts right away. Two seconds of looper time bring
        // MainActivity, finish the splash and clear the first-time-user flag.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(AppPreferences.getFirstTimeUser(activity));
    }

    @Test
    public void startAdThatDoesNotLoadStillReachesMainActivity() {
        // A returning user who has accepted the policy and has the start ad switched on gets no
        // start for the first 4 s. One more second brings MainActivity.
        AppPreferences.setFirstTimeUser(app, false);
        AppPreferences.setPolicyAccept(app, true);
        AppPreferences.setStartAdBoo(app, true);
        MyFirstActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking checks only that the CLEAR_TOP bit is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}

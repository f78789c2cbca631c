/*
 * Robolectric tests for WinnerActivity: the winner JSON arrives as "winner_object", or as "data"
 * when opened from a notification, and the screen shows the name and the amount text, keeps the
 * first stored winner, and from a notification returns to MainActivity.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.example.videomaster.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bellaren.videostatus.boo.R;

@RunWith(RobolectricTestRunner.class)
public class WinnerActivityTest {
    /**
     * Two winner fixtures that differ in name, amount and height; both point at an image that does
     * not exist.
     */
    private static final String ASHA = "{\"name\":\"Asha\",\"amount\":\"200\",\"image_url\":\"file:///none.png\",\"width\":300,\"height\":400}";
    private static final String RAVI = "{\"name\":\"Ravi\",\"amount\":\"100\",\"image_url\":\"file:///none.png\",\"width\":300,\"height\":300}";
    private final Application app = RuntimeEnvironment.getApplication();

    private WinnerActivity open(Intent intent) {
        return Robolectric.buildActivity(WinnerActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheWinnerAndKeepsTheFirstOneSeen() {
        WinnerActivity first = open(new Intent(app, WinnerActivity.class).putExtra("winner_object", ASHA));
        assertEquals("Asha", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The amount is shown inside a fixed sentence: "200" becomes "Won 200 Paytm Cash!".
        assertEquals("Won 200 Paytm Cash!", ((TextView) first.findViewById(R.id.tv_amount)).getText().toString());

        WinnerActivity second = open(new Intent(app, WinnerActivity.class).putExtra("winner_object", RAVI));
        assertEquals("Ravi", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // The second screen shows Ravi, but the stored winner data still names Asha, the first one
        // seen.
        assertTrue(AppPreferences.getWinnerData(app).contains("\"name\":\"Asha\""));
    }

    @Test
    public void fromANotificationBackOpensTheHomeScreen() {
        WinnerActivity activity = open(new Intent(app, WinnerActivity.class).putExtra("data", RAVI));
        assertEquals("Ravi", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // Opened through the "data" extra, back starts MainActivity.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}

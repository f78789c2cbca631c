/*
 * Tests the Instagram profile screen against a logged-in stub server. The activity fetches user
 * 100's info into the name fields. Confirming logout clears the stored cookies, username and user
 * id, shows a toast, broadcasts BR_INSTA_LOGIN with isLogin false and finishes the activity.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.example.videomaster.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bellaren.videostatus.boo.R;
import stubs.server.InstagramServer;

@RunWith(RobolectricTestRunner.class)
public class InstaProfileActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer insta;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server for each test, with its cookie and user id 100 stored as the
        // session.
        insta = InstaTestSupport.startInstagram(true);
    }

    @After
    public void tearDown() {
        insta.stop();
    }

    @Test
    public void fetchesTheLoggedInUserAndLogsOut() throws Exception {
        InstaProfileActivity activity = Robolectric.buildActivity(InstaProfileActivity.class).setup().get();
        TextView username = activity.findViewById(R.id.username_text);
        // The info request is asynchronous, so the test waits until the username field is filled.
        waitFor(() -> username.getText().length() > 0);
        assertEquals("@me.local", username.getText().toString());
        assertEquals("Local User", ((TextView) activity.findViewById(R.id.full_name_text)).getText().toString());
        // Stripped of the /api/v1/ prefix, the first /info request names the stored user id, 100.
        assertEquals("users/100/info", insta.requests("/info").get(0).path.replace("/api/v1/", ""));

        activity.findViewById(R.id.logout_button).performClick();
        // Logout asks for confirmation in a dialog, and the yes card confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_yes).performClick();
        assertTrue(AppPreferences.getInstaCookies(app).isEmpty());
        assertTrue(AppPreferences.getInstaLoginUsername(app).isEmpty());
        assertTrue(AppPreferences.getInstaUserId(app).isEmpty());
        assertEquals("Successfully Loggedout from Instagram", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The logout broadcast is the last one sent, so it is read from the end of the list.
        Intent logout = sent.get(sent.size() - 1);
        assertEquals("com.example.videomaster.BR_INSTA_LOGIN", logout.getAction());
        assertFalse(logout.getBooleanExtra("isLogin", true));
        assertTrue(activity.isFinishing());
    }
}

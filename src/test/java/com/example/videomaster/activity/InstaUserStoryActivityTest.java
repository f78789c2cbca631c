/*
 * Tests one user's story grid. Opened with the user JSON in UserData, the activity requests that
 * user's reel media from the stub server, shows the stories, and opens a tapped one in
 * PreviewActivity with the item and user as JSON. A cookie the server does not accept shows a
 * toast instead.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bellaren.videostatus.boo.R;
import stubs.server.InstagramServer;

@RunWith(RobolectricTestRunner.class)
public class InstaUserStoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer insta;

    @Before
    public void setUp() throws Exception {
        insta = InstaTestSupport.startInstagram(true);
    }

    @After
    public void tearDown() {
        insta.stop();
    }

    private InstaUserStoryActivity open() {
        // FRIEND has pk 200, which becomes the id in the reel_media request path.
        Intent intent = new Intent(app, InstaUserStoryActivity.class).putExtra("UserData", InstaTestSupport.FRIEND);
        return Robolectric.buildActivity(InstaUserStoryActivity.class, intent).setup().get();
    }

    @Test
    public void gridShowsTheUsersStoriesAndOpensOneInThePreview() throws Exception {
        InstaUserStoryActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_stories);
        // The default data set holds two stories for this user.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("/api/v1/feed/user/200/reel_media/", insta.requests("reel_media/").get(0).path);

        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("Item").contains("\"code\":\"S2001\""));
        assertTrue(opened.getStringExtra("User").contains("friend.one"));
    }

    @Test
    public void aRefusedSessionShowsNoStoriesFound() throws Exception {
        // Replaces the cookie stored by setUp before the activity opens, so the request goes out
        // with a cookie other than the server's own.
        AppPreferences.setInstaCookies(app, "sessionid=expired");
        open();
        // This waitFor does not assert, so the next line is the actual check.
        waitFor(() -> "No stories Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No stories Found", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the story tray. With a session, the activity loads the users who have stories from the
 * stub server, and a tapped row opens InstaUserStoryActivity with that user's JSON. Without a
 * session, nothing is requested.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bellaren.videostatus.boo.R;
import stubs.server.InstagramServer;

@RunWith(RobolectricTestRunner.class)
public class InstaStoryAllActivityTest {
    private InstagramServer insta;

    @After
    public void tearDown() {
        insta.stop();
    }

    @Test
    public void trayListsUsersWithStoriesAndOpensOne() throws Exception {
        insta = InstaTestSupport.startInstagram(true);
        InstaStoryAllActivity activity = Robolectric.buildActivity(InstaStoryAllActivity.class).setup().get();
        // The default data set yields one tray user; the list is read directly because it is
        // filled asynchronously.
        waitFor(() -> activity.instaStoryUserList.size() == 1);
        RecyclerView tray = activity.findViewById(R.id.story_recycler_view);
        // Rows bind only after the RecyclerView lays out, so the view holder is waited for
        // separately.
        waitFor(() -> tray.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = tray.findViewHolderForAdapterPosition(0);
        assertEquals("@friend.one", ((TextView) row.itemView.findViewById(R.id.tv_item_main_username)).getText().toString());

        row.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstaUserStoryActivity.class.getName(), opened.getComponent().getClassName());
        // The passed JSON carries the tapped user's pk, 200.
        assertTrue(opened.getStringExtra("UserData").contains("\"pk\":200"));
    }

    @Test
    public void withoutASessionNoTrayIsRequested() throws Exception {
        insta = InstaTestSupport.startInstagram(false);
        InstaStoryAllActivity activity = Robolectric.buildActivity(InstaStoryAllActivity.class).setup().get();
        // Gives any stray request real time to reach the server before checking that none arrived.
        Thread.sleep(300);
        assertTrue(activity.instaStoryUserList.isEmpty());
        assertTrue(insta.requests().isEmpty());
    }
}

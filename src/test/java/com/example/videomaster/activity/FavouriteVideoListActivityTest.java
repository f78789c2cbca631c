/*
 * Tests the liked-templates screen against a backend started with four templates. Liked ids kept
 * in AppPreferences are posted in their saved order and shown with the last liked first. With no
 * liked ids, the empty header is shown and nothing is posted. The heart on a row removes that id
 * and then adds it back.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.ListScreensSupport.await;
import static com.example.videomaster.activity.ListScreensSupport.settle;
import static com.example.videomaster.activity.ListScreensSupport.shownIds;
import static com.example.videomaster.activity.ListScreensSupport.startBackend;
import static com.example.videomaster.activity.ListScreensSupport.template;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;

/** J5 and J5a: the liked templates, opened from the home screen's drawer, and liking from the list. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteVideoListActivityTest {
    private Context context;
    private BackendServer backend;
    private FavouriteVideoListActivity activity;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = startBackend(20, template(1, "A", 0), template(2, "B", 0), template(3, "C", 0), template(5, "E", 0));
    }

    private void open() {
        // Called after any liked ids are saved, so the screen is built with them already in place.
        activity = Robolectric.buildActivity(FavouriteVideoListActivity.class, new Intent()).setup().get();
        list = activity.findViewById(R.id.recycler_view);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void likedIdsArePostedAndShownLastLikedFirst() throws Exception {
        // The saved order 2, 5, 3 is posted as "2,5,3" and shown reversed as 3, 5, 2.
        AppPreferences.saveLikedVideos(context, new ArrayList<>(Arrays.asList(2, 5, 3)));
        open();
        await(() -> shownIds(list).size() == 3);
        assertEquals("2,5,3", backend.requests("get-favorite-templates").get(0).form.get("favorite_template_ids"));
        assertEquals(Arrays.asList(3, 5, 2), shownIds(list));
        // The row's holder exists only after layout, so the click waits for it.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoScrollActivity.class.getName(), next.getComponent().getClassName());
        // The started scroll screen gets a listeners extra that names this activity.
        assertEquals("listeners_FavouriteVideoListActivity", next.getStringExtra("listeners"));
    }

    @Test
    public void noLikedIdsShowTheEmptyStateAndPostNothing() throws Exception {
        open();
        // settle lets any start-up work run, so an unexpected request would already have been
        // recorded before the check.
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.included_header_binding).getVisibility());
        assertTrue(backend.requests("get-favorite-templates").isEmpty());
    }

    @Test
    public void theHeartUnlikesAndLikesAgain() throws Exception {
        AppPreferences.saveLikedVideos(context, new ArrayList<>(Arrays.asList(2, 3)));
        open();
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is template 3, the last one liked, so its heart toggles id 3: [2, 3] becomes [2],
        // and then [2, 3] again with 3 re-added at the end.
        View heart = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFavourite);
        heart.performClick();
        assertEquals(Arrays.asList(2), AppPreferences.getLikedVideos(context));
        heart.performClick();
        assertEquals(Arrays.asList(2, 3), AppPreferences.getLikedVideos(context));
    }
}

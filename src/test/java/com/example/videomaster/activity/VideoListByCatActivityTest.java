/*
 * Drives VideoListByCatActivity against a local backend started for each test, checking the paged
 * requests it sends for category 5 and the template ids the list shows. open() starts the backend
 * with six templates at four to a page, then opens the screen with the category extras. It waits
 * until all six rows are shown, so each test begins with both pages loaded and two requests made.
 * stop() shuts the backend down. Tests read the recorded requests by action name and the shown ids
 * in list order.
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

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;

/** J3: the category list of a category opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoListByCatActivityTest {
    /**
     * Records each request it receives, by action name, with its form fields. One test replaces
     * it, so stop() shuts down whichever instance is current.
     */
    private BackendServer backend;
    private VideoListByCatActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        // Six templates of category 5, four to a page; 6 is the newest, 2 the most created.
        backend = startBackend(4, template(1, "A", 1), template(2, "B", 9), template(3, "C", 3),
                template(4, "D", 0), template(5, "E", 2), template(6, "F", 5));
        // CatID becomes the cat_id and SortBy the sort_by of the first request.
        Intent intent = new Intent().putExtra("CatID", 5).putExtra("CatName", "Love").putExtra("SortBy", "newest");
        activity = Robolectric.buildActivity(VideoListByCatActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_video_list);
        // Each page that fills page_size asks for the next one once the list shows its end.
        await(() -> shownIds(list).size() == 6);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void loadsTheCategoryPageByPageUntilAShortPage() throws Exception {
        // Requests are counted from 0 in send order: 0 is the opening page, and 1 is the page
        // asked for once the list reached its end.
        assertEquals("5", backend.requests("get-cat-templates-pagination").get(0).form.get("cat_id"));
        assertEquals("newest", backend.requests("get-cat-templates-pagination").get(0).form.get("sort_by"));
        assertEquals("6, 5, 4, 3", backend.requests("get-cat-templates-pagination").get(1).form.get("video_loaded_ids"));
        // Newest first here means descending id: 6, 5, 4, 3 from page one, then 2, 1 from page
        // two.
        assertEquals(Arrays.asList(6, 5, 4, 3, 2, 1), shownIds(list));
        // The second page was short, so it was the last: scrolling on asks for nothing more.
        list.scrollToPosition(0);
        settle();
        // Leaving the end and reaching it again would trigger a load if more pages were expected.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // The pages held 4 and 2 items, and 2 < 4 marks the last page, so the count stays at two.
        assertEquals(2, backend.requests("get-cat-templates-pagination").size());
    }

    @Test
    public void sortDialogReloadsInTheChosenOrder() throws Exception {
        // fab_sort opens the sort dialog, and cvPopular picks popular order.
        activity.findViewById(R.id.fab_sort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cvPopular).performClick();
        // Waiting for id 2 in first place tells the reload apart from the old newest list, which
        // also has six rows.
        await(() -> shownIds(list).size() == 6 && shownIds(list).get(0) == 2);
        // Index 2 is the first request after the two opening pages.
        assertEquals("popular", backend.requests("get-cat-templates-pagination").get(2).form.get("sort_by"));
        // Popular sorts by the third template() argument, descending: 2 (9), 6 (5), 3 (3), 5 (2),
        // 1 (1), 4 (0).
        assertEquals(Arrays.asList(2, 6, 3, 5, 1, 4), shownIds(list));
    }

    @Test
    public void sortPickedOnAnEmptyListLoadsAgain() throws Exception {
        // Replaces the backend from open() with one that has no templates, still four to a page.
        backend.stop();
        backend = startBackend(4);
        Intent intent = new Intent().putExtra("CatID", 5).putExtra("CatName", "Love").putExtra("SortBy", "newest");
        VideoListByCatActivity empty = Robolectric.buildActivity(VideoListByCatActivity.class, intent).setup().get();
        // Lets the first, empty load finish before sorting.
        settle();
        empty.findViewById(R.id.fab_sort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cvPopular).performClick();
        settle();
        // One empty load plus one for the new sort: an empty list does not stop a sort from
        // loading.
        assertEquals(2, backend.requests("get-cat-templates-pagination").size());
        assertEquals("popular", backend.requests("get-cat-templates-pagination").get(1).form.get("sort_by"));
    }

    @Test
    public void templateTapOpensThePlayerAndBackCloses() throws Exception {
        // Row views exist only after layout, so the test waits for the one at position 1, which
        // holds id 5.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoScrollActivity.class.getName(), next.getComponent().getClassName());
        // currentPos is the tapped adapter position.
        assertEquals(1, next.getIntExtra("currentPos", -1));
        assertEquals("VideoListByCatActivity", next.getStringExtra("fromWhere"));
        assertEquals("listeners_VideoListByCatActivity", next.getStringExtra("listeners"));
        assertEquals("onRefresh_VideoListByCatActivity", next.getStringExtra("onRefresh"));
        // AppUtils.items holds all six templates loaded so far when the player opens.
        assertEquals(6, AppUtils.items.size());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

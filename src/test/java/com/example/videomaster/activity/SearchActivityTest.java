/*
 * Tests SearchActivity against a BackendServer started by ListScreensSupport with seven templates,
 * six named Love and one Birthday. open() starts the screen with a search text and a suggestion
 * list. The tests check the paged search requests, the shown ids, and a tap opening
 * VideoScrollActivity. They also cover a resubmitted query, suggestions filtered while typing, and
 * the empty-state message. The last checks that a failed page does not stop a later search from
 * showing that message.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.ListScreensSupport.await;
import static com.example.videomaster.activity.ListScreensSupport.settle;
import static com.example.videomaster.activity.ListScreensSupport.shownIds;
import static com.example.videomaster.activity.ListScreensSupport.startBackend;
import static com.example.videomaster.activity.ListScreensSupport.template;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;
import stubs.server.StubServer;

/** J4: search results, opened from the home screen's search with a text and the suggestion list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private BackendServer backend;
    private SearchActivity activity;
    /**
     * The results grid; shownIds gives the template ids currently shown in it.
     */
    private RecyclerView results;

    @Before
    public void start() throws Exception {
        // The first argument behaves as the page size: the six Love matches come back over two
        // search requests, pages 1 and 2, as the first test checks.
        backend = startBackend(4, template(1, "Love 1", 0), template(2, "Love 2", 0), template(3, "Love 3", 0),
                template(4, "Love 4", 0), template(5, "Love 5", 0), template(6, "Love 6", 0), template(7, "Birthday", 0));
    }

    private void open(String text) {
        // The suggestion list is a JSON array of strings that typing filters.
        Intent intent = new Intent().putExtra("SearchText", text).putExtra("SearchList", "[\"love songs\",\"birthday\"]");
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        results = activity.findViewById(R.id.recycler_view_secondary);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void postsTheTextPageByPageAndATapOpensThePlayer() throws Exception {
        open("love");
        await(() -> shownIds(results).size() == 6);
        // Each search is posted as a form with the text in string and the page number in page.
        StubServer.Request first = backend.requests("search").get(0);
        assertEquals(Arrays.asList("love", "1"), Arrays.asList(first.form.get("string"), first.form.get("page")));
        assertEquals("2", backend.requests("search").get(1).form.get("page"));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), shownIds(results));
        // The grid may not have bound position 0 yet, so the test waits for its view holder before
        // tapping.
        await(() -> results.findViewHolderForAdapterPosition(0) != null);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoScrollActivity.class.getName(), next.getComponent().getClassName());
        // The player is told which screen opened it through the listeners extra.
        assertEquals("listeners_SearchActivity", next.getStringExtra("listeners"));
    }

    @Test
    public void aSubmittedSearchReloadsFromPageOne() throws Exception {
        open("love");
        await(() -> shownIds(results).size() == 6);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("birthday", true);
        await(() -> shownIds(results).equals(Collections.singletonList(7)));
        // Requests 0 and 1 are the two Love pages, so index 2 is the new search's first request,
        // which must start again at page 1.
        StubServer.Request last = backend.requests("search").get(2);
        assertEquals(Arrays.asList("birthday", "1"), Arrays.asList(last.form.get("string"), last.form.get("page")));
    }

    @Test
    public void typingShowsMatchingSuggestionsAndATapSearchesIt() throws Exception {
        open("love");
        await(() -> shownIds(results).size() == 6);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("BIRTH", false);
        // The query was set without submitting, and the upper-case BIRTH still has to match
        // birthday, leaving exactly one suggestion.
        RecyclerView suggestions = activity.findViewById(R.id.recycler_view);
        await(() -> suggestions.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        View row = suggestions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("birthday", ((TextView) row.findViewById(R.id.tv_search_label)).getText().toString());
        // Tapping the suggestion searches for it and hides the suggestion list.
        row.performClick();
        await(() -> shownIds(results).equals(Collections.singletonList(7)));
        assertEquals("birthday", backend.requests("search").get(2).form.get("string"));
        assertEquals(View.GONE, suggestions.getVisibility());
    }

    @Test
    public void noResultShowsTheEmptyState() throws Exception {
        open("zzz");
        TextView message = activity.findViewById(R.id.title_text);
        // Nothing matches zzz, so the message names the term and the content layout shows.
        await(() -> message.getText().toString().contains("No result found for term zzz"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void aFailedNextPageStillLetsTheNextSearchShowNoResult() throws Exception {
        // Restarted with only four Love templates, so page 1 is full and page 2 comes back empty
        // with status false.
        backend.stop();
        backend = startBackend(4, template(1, "Love 1", 0), template(2, "Love 2", 0), template(3, "Love 3", 0), template(4, "Love 4", 0));
        open("love");
        await(() -> backend.requests("search").size() == 2); // page 2 is empty: status false
        // Called between the failed page and the new query, so the new search starts after that
        // failure.
        settle();
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("birthday", true);
        TextView message = activity.findViewById(R.id.title_text);
        // Even after the failed page, a search with no match must still show the empty state with
        // its term.
        await(() -> message.getText().toString().contains("No result found for term birthday"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_layout).getVisibility());
    }
}

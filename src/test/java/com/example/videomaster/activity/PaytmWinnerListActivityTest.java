/*
 * Tests the paged winner list of PaytmWinnerListActivity against a local InstagramServer.
 * startServer writes a JSON data set to a temp file and serves it. It then points the
 * instagram.baseUrl system property at the server and clears RetrofitClient's cached client;
 * PaytmCashActivityTest reuses it too. One test pages two winners one at a time and opens a card.
 * The other starts from a stopped server to reach the no-internet view and its retry.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.retrofit.RetrofitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import bellaren.videostatus.boo.R;
import stubs.server.InstagramServer;

@RunWith(RobolectricTestRunner.class)
public class PaytmWinnerListActivityTest {
    /**
     * Assigned only by tests that keep their server running; tearDown skips it when null.
     */
    private InstagramServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** Serves the given data set on the host behind RetrofitClient.getClient(). */
    static InstagramServer startServer(String json) throws Exception {
        File data = File.createTempFile("paytm", ".json");
        // Written as UTF-8 so the server reads the same bytes for any non-ASCII names.
        Files.write(data.toPath(), json.getBytes("UTF-8"));
        InstagramServer server = new InstagramServer();
        server.start(data.toPath());
        System.setProperty("instagram.baseUrl", server.baseUrl());
        // Clearing the static client through reflection keeps a client built against an earlier
        // test's server from being reused.
        Field client = RetrofitClient.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        return server;
    }

    @Test
    public void pagesWinnersByKeyAndOpensACard() throws Exception {
        // A page size of 1 with two winners means two requests are needed to show both.
        server = startServer("{\"winner_page_size\": 1, \"winners\": ["
                + "{\"key\": \"w2\", \"name\": \"Ravi\", \"amount\": 100, \"image_url\": \"files/w/2.png\", \"width\": 300, \"height\": 300},"
                + "{\"key\": \"w1\", \"name\": \"Asha\", \"amount\": 200, \"image_url\": \"files/w/1.png\", \"width\": 300, \"height\": 400}]}");
        PaytmWinnerListActivity activity = Robolectric.buildActivity(PaytmWinnerListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_winners);
        // The first page does not fill the grid, so its layout asks for the next one at once.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first page is asked for with an empty key and the second with w1; the item count of
        // 2 shows that both pages arrived.
        assertEquals("", server.requests("get-winner-list").get(0).form.get("key"));
        assertEquals("w1", server.requests("get-winner-list").get(1).form.get("key"));
        // A further scroll must not ask again: both winners are in, so the request count stays at
        // two after a short wait.
        activity.scrollListener.onScrolled(list, 0, 10);
        Thread.sleep(200);
        assertEquals(2, server.requests("get-winner-list").size());

        // Position 1 is Ravi's card; tapping it opens WinnerActivity with the winner as JSON in
        // winner_object.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WinnerActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("winner_object").contains("\"name\":\"Ravi\""));
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryAsksAgain() throws Exception {
        // Starting and at once stopping the server leaves the client aimed at an address with
        // nothing serving, so the first load fails.
        startServer("{}").stop();
        PaytmWinnerListActivity activity = Robolectric.buildActivity(PaytmWinnerListActivity.class).setup().get();
        waitFor(() -> activity.binding.noInternet.rootLayout.getVisibility() == View.VISIBLE);
        // While the error view shows, the retry spinner stays hidden.
        assertEquals(View.GONE, activity.binding.progressRetry.getVisibility());

        activity.binding.noInternet.retryButton.performClick();
        // Retry shows the spinner at once and hides it when the second attempt fails; the error
        // view stays and no winners are added.
        assertEquals(View.VISIBLE, activity.binding.progressRetry.getVisibility());
        waitFor(() -> activity.binding.progressRetry.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.binding.noInternet.rootLayout.getVisibility());
        assertEquals(0, activity.winners.size());
    }
}

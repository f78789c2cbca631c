/*
 * Opens NewsActivity the way the news notification does, with the payload JSON in the newsfcmdata
 * extra. It runs against a local BackendServer that serves the news image and the article page.
 * Each test builds the screen through open(), which fills the JSON with the server's base URL and
 * a chosen read-more link. The tests then check the text, the image request, read more, share or
 * back.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.videomaster.model.NewsFCMData;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;
import stubs.server.StubServer;

/** The news screen as the news notification opens it (extra newsfcmdata, the payload's JSON). */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * A new server is started before each test and stopped after it, so the requests each test
     * counts are its own.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer();
        backend.start(StubServer.DEFAULT_DATA);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private NewsActivity open(String link) {
        // img_url points at this server so the image load shows up in backend.requests; the tests
        // that expect read more to be hidden pass an empty link.
        String json = "{\"title\":\"City news\",\"header_title\":\"Bridge opens\",\"img_url\":\"" + backend.baseUrl()
                + "/files/thumb/1.png\",\"img_width\":720,\"img_height\":1280,\"view_more_link\":\"" + link
                + "\",\"news_description\":\"The new bridge opened.\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("newsfcmdata", json);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        // Idles the main looper so work the activity posted during setup runs before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads a TextView's text as a plain String for equality checks.
     */
    private static String text(NewsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheNewsAndLoadsItsImage() throws Exception {
        NewsActivity activity = open(backend.baseUrl() + "/files/news/1.html");
        assertEquals("City news", text(activity, R.id.toolbar_title));
        assertEquals("Bridge opens", text(activity, R.id.tvNewsText));
        assertEquals("The new bridge opened.", text(activity, R.id.tvNewsDescription));
        // The image loads in the background, so this polls up to 200 times with a 50 ms sleep
        // (about ten seconds), idling the main looper each round, until the server has seen the
        // request.
        for (int i = 0; i < 200 && backend.requests("/files/thumb/1.png").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Exactly one request for the image is expected.
        assertEquals(1, backend.requests("/files/thumb/1.png").size());
    }

    @Test
    public void readMoreOpensTheArticleScreen() {
        String link = backend.baseUrl() + "/files/news/1.html";
        NewsActivity activity = open(link);
        activity.findViewById(R.id.llReadmore).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the payload back as JSON in the same extra; parsing it with
        // NewsFCMData checks that the link arrives as viewMoreLink.
        assertEquals(link, new Gson().fromJson(next.getStringExtra("newsfcmdata"), NewsFCMData.class).viewMoreLink);
    }

    @Test
    public void withoutLinkReadMoreIsHidden() {
        // An empty view_more_link hides the read-more row entirely (GONE, not INVISIBLE).
        assertEquals(View.GONE, open("").findViewById(R.id.llReadmore).getVisibility());
    }

    @Test
    public void shareSendsTheRenderedImageWithTheHeadline() {
        NewsActivity activity = open("");
        activity.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share goes through a chooser, so the actual ACTION_SEND intent is wrapped in its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text starts with the headline, then blank lines and the install prompt; only that
        // prefix is checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bridge opens\n\n\n*Install App:*"));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI under the app's FileProvider authority; its last
        // path segment names a PNG in the cache directory, which must be non-empty.
        assertEquals("bellaren.videostatus.boo.provider", uri.getAuthority());
        File png = new File(activity.getCacheDir(), uri.getLastPathSegment());
        assertTrue(png.getName().endsWith(".png") && png.length() > 0);
    }

    @Test
    public void backWithoutAnAdLeavesForTheHomeScreen() {
        NewsActivity activity = open("");
        // With no ad shown, back finishes the screen and starts MainActivity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

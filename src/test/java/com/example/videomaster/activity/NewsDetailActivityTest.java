/*
 * Starts NewsDetailActivity with a payload whose view_more_link points at a local BackendServer
 * serving a one-page data set. It then checks that the WebView was given that URL and that the
 * title shows. It also checks that the JavaScript interface registered as bridge answers a
 * saveData call with a toast, and that back finishes the screen.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.videomaster.model.MyBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;

/** The article screen as Read more opens it; the replacement server serves the article page. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void loadsTheArticleWhosePageCanCallTheBridge() throws Exception {
        BackendServer backend = new BackendServer();
        // The one-page data set is written to a temp file because start takes the data as a path.
        Path data = Files.createTempFile("news", ".json");
        Files.write(data, "{\"bearer\":\"b\",\"pages\":[\"files/news/1.html\"]}".getBytes());
        backend.start(data);
        String link = backend.baseUrl() + "/files/news/1.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("newsfcmdata", "{\"title\":\"City news\",\"view_more_link\":\"" + link + "\"}");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        // The shadow records the last URL handed to the WebView; it must be the link from the
        // payload.
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertEquals("City news", ((TextView) activity.findViewById(R.id.tv_app_title)).getText().toString());
        ((MyBridge) shadowOf(webView).getJavascriptInterface("bridge")).saveData("city", "Pune");
        // saveData(key, value) is expected to toast the key and the value joined by a space.
        assertEquals("city Pune", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        backend.stop();
    }
}

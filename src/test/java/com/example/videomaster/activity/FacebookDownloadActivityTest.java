/*
 * Tests FacebookDownloadActivity against a local FacebookServer, with storage permissions granted.
 * The paste-link tab downloads the video behind a stub page URL into external storage and lists
 * it. A malformed link is refused before any request, and a page without a video saves nothing.
 * FacebookFragment loads its home URL and passes a video address, reported through the page's
 * JavaScript interface, to the player screen.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.fragment.FacebookFragment;
import com.example.videomaster.fragment.PasteLinkFragment;
import com.example.videomaster.model.ModelSD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;
import stubs.server.FacebookServer;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FacebookDownloadActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The path where the video of page 1001 is expected to be saved.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Boo/Boo Fb/1001.mp4");
    private FacebookServer facebook;
    private FacebookDownloadActivity activity;

    @Before
    public void setUp() throws Exception {
        facebook = new FacebookServer();
        facebook.start(StubServer.DEFAULT_DATA);
        // Granted before the activity is built, so storage writes are not blocked by a missing
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(FacebookDownloadActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        facebook.stop();
    }

    private PasteLinkFragment pasteLink() {
        return (PasteLinkFragment) activity.adapterDashFragments.getFragment(0);
    }

    @Test
    public void pastedLinkDownloadsThePagesVideoAndOpensItInTheViewer() throws Exception {
        pasteLink().binding.etLink.setText(facebook.pageUrl("1001"));
        activity.findViewById(R.id.btn_download).performClick();
        // Waits for all three signs of success: a non-empty file, one entry in the fragment's
        // list, and the toast.
        waitFor(() -> saved.length() > 0 && pasteLink().videoObject.size() == 1
                && "Video downloaded!".equals(ShadowToast.getTextOfLatestToast()));
        // The video file is fetched exactly once.
        assertEquals(1, facebook.requests("/files/fb/1001.mp4").size());

        RecyclerView list = activity.findViewById(R.id.rv_downloads);
        // Tapping the saved entry opens the viewer in download mode with the saved file's path.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSliderActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isDownloadScreen", false));
        ArrayList<ModelSD> files = (ArrayList<ModelSD>) opened.getSerializableExtra("VideoObject");
        assertEquals(saved.getAbsolutePath(), files.get(0).getPath());
    }

    @Test
    public void aBadLinkOrAPageWithoutVideoSavesNothing() throws Exception {
        // Text that is not a link is caught by the field check, so the server sees no request.
        pasteLink().binding.etLink.setText("not a link");
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("Invalid link!", pasteLink().binding.etLink.getError().toString());
        assertTrue(facebook.requests().isEmpty());

        // Page 404 is served but has no video, so a toast reports this and no file is written.
        pasteLink().binding.etLink.setText(facebook.pageUrl("404"));
        activity.findViewById(R.id.btn_download).performClick();
        waitFor(() -> !facebook.requests().isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No video found at this link!", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
    }

    @Test
    public void facebookTabBrowsesFacebookAndOpensAPlayingVideo() throws Exception {
        FacebookFragment tab = (FacebookFragment) activity.adapterDashFragments.getFragment(1);
        WebView webView = tab.binding.webView;
        assertEquals(FacebookFragment.HOME_URL, shadowOf(webView).getLastLoadedUrl());

        // Fetches the object the tab registered as the BooVideos JavaScript interface and calls
        // its onVideo as the page's script would; setAccessible lets the call through even if that
        // class is not public.
        Object finder = shadowOf(webView).getJavascriptInterface("BooVideos");
        Method onVideo = finder.getClass().getMethod("onVideo", String.class);
        onVideo.setAccessible(true);
        onVideo.invoke(finder, "https://video.example/v/55.mp4"); // what the page's script reports
        // Runs whatever the callback posted to the main looper before the started activity is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayFbVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://video.example/v/55.mp4", opened.getStringExtra("filepath"));
    }
}

/*
 * Tests PlayFbVideoActivity, which plays the video given in the filepath extra and offers a
 * download. The first test serves the video from a local FacebookServer. It checks that the
 * download button flips to the downloaded state and that the file lands under Boo/Boo Fb in
 * external storage. The second test puts a file at that path first and checks that the screen
 * opens already marked as downloaded.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import bellaren.videostatus.boo.R;
import stubs.server.FacebookServer;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayFbVideoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by both tests: one expects the download to write this file, the other writes it
     * beforehand.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Boo/Boo Fb/1001.mp4");
    private FacebookServer facebook;

    @After
    public void tearDown() {
        if (facebook != null) facebook.stop();
    }

    private PlayFbVideoActivity play(String url) {
        return Robolectric.buildActivity(PlayFbVideoActivity.class,
                new Intent(app, PlayFbVideoActivity.class).putExtra("filepath", url)).setup().get();
    }

    @Test
    public void downloadButtonHasTheSaverDownloadTheVideo() throws Exception {
        facebook = new FacebookServer();
        facebook.start(StubServer.DEFAULT_DATA);
        // The download writes to external storage, so both storage permissions are granted first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FacebookDownloadActivity is set up before the player because, as the test name states,
        // that saver carries out the download.
        Robolectric.buildActivity(FacebookDownloadActivity.class).setup();
        PlayFbVideoActivity activity = play(facebook.baseUrl() + "files/fb/1001.mp4");
        assertEquals(View.GONE, activity.findViewById(R.id.downloaded_button).getVisibility());

        activity.findViewById(R.id.download_button).performClick();
        // The button switches to downloaded right away, before the file is written; the wait below
        // covers the transfer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.downloaded_button).getVisibility());
        // Waits for both a non-empty file and a request seen by the server, so the saved bytes are
        // known to have come from it.
        waitFor(() -> saved.length() > 0 && !facebook.requests("/files/fb/1001.mp4").isEmpty());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aSavedVideoShowsAsDownloaded() throws Exception {
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[]{1, 2, 3});
        // A file URI for the already saved path is what makes the screen show the video as
        // downloaded.
        PlayFbVideoActivity activity = play(Uri.fromFile(saved).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.downloaded_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.download_button).getVisibility());
    }
}

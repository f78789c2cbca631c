/*
 * Tests the template download in PlayVideoActivity against a local BackendServer. setUp takes the
 * first template of the default data set and rewrites its relative file paths to the server's URL.
 * open() then starts the screen with that JSON as video_object. The tests check that a download
 * unzips the template and opens VideoMakingActivity, and that a template with no zip_url fails
 * with a toast on every try. A third test checks that a download finished while paused raises a
 * notification whose intent resumes the flow.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    /**
     * Rebuilt in setUp for each test; a test may change it before calling open().
     */
    private String templateJson;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer();
        backend.start(StubServer.DEFAULT_DATA);
        // The data set's first (free) template, its files served by the backend.
        templateJson = JsonParser.parseString(new String(Files.readAllBytes(StubServer.DEFAULT_DATA)))
                .getAsJsonObject().getAsJsonArray("templates").get(0).toString()
                .replace("\"files/", "\"" + backend.baseUrl() + "/files/");
        // The download writes to storage, so Globals.storagePermissions are granted before any
        // screen starts.
        shadowOf(app).grantPermissions(Globals.storagePermissions);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the controller rather than the activity so a test can pause the screen or deliver a
     * new intent.
     */
    private ActivityController<PlayVideoActivity> open() {
        Intent intent = new Intent(app, PlayVideoActivity.class).putExtra("video_object", templateJson);
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about ten seconds), idling the main looper each round so
     * posted callbacks run, then asserts the condition so a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void assertVideoMakingStarted(PlayVideoActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoMakingActivity.class.getName(), next.getComponent().getClassName());
        // The template handed on must parse back with video id 1, the id of the data set's first
        // template.
        assertEquals(1, new Gson().fromJson(next.getStringExtra("video_object"), ModelVideoList.class).getVideoId());
        // The zip must have been unpacked into a red_heart folder holding a non-empty output.mp4,
        // and the zip itself removed.
        assertTrue(new File(Globals.getZipDir(activity) + "red_heart" + File.separator + "output.mp4").length() > 0);
        assertFalse(new File(Globals.getZipDir(activity) + "red_heart.zip").exists());
    }

    @Test
    public void downloadUnzipsTheTemplateAndOpensVideoMaking() throws Exception {
        PlayVideoActivity activity = open().get();
        activity.findViewById(R.id.download_button).performClick();
        // peek leaves the intent in the queue for assertVideoMakingStarted to take.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertVideoMakingStarted(activity);
    }

    @Test
    public void aTemplateWithoutZipUrlCanBeTriedAgain() throws Exception {
        JsonObject template = JsonParser.parseString(templateJson).getAsJsonObject();
        // Without zip_url the download fails; both taps must toast, showing that the first failure
        // does not block a second try.
        template.remove("zip_url");
        templateJson = template.toString();
        PlayVideoActivity activity = open().get();
        activity.findViewById(R.id.download_button).performClick();
        assertEquals("Failed to download", ShadowToast.getTextOfLatestToast());
        // Cleared so the second assertion cannot pass on the first toast.
        ShadowToast.reset();
        activity.findViewById(R.id.download_button).performClick();
        assertEquals("Failed to download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadFinishedInTheBackgroundReopensFromItsNotification() throws Exception {
        ActivityController<PlayVideoActivity> controller = open();
        PlayVideoActivity activity = controller.get();
        activity.findViewById(R.id.download_button).performClick();
        // Pausing right after the tap makes the download finish in the background, where the
        // screen is expected to notify rather than navigate.
        controller.pause();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 must exist and carry the title Download Complete.
        await(() -> shadowOf(manager).getNotification(1) != null
                && "Download Complete".equals(shadowOf(shadowOf(manager).getNotification(1)).getContentTitle()));
        // No screen may be started while paused.
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);

        Notification notification = shadowOf(manager).getNotification(1);
        // The intent saved in the notification's PendingIntent is what a tap would deliver.
        Intent reopen = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(reopen.getBooleanExtra("isDownloadNotification", false));
        assertNotNull(reopen.getStringExtra("video_object"));
        // Delivering it as a new intent and resuming lets the screen carry on to
        // VideoMakingActivity with the finished template.
        controller.newIntent(reopen).resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertVideoMakingStarted(activity);
    }
}

/*
 * Robolectric tests that open VideoPreviewActivity the way the video-making screen does and check
 * playback, FileProvider shares, backend category suggestions, the locked watermark removal and
 * the Instagram feed and story shares. setUp starts a local BackendServer on a widened data set
 * and points the app's base URL and bearer properties at it. It also nulls RetrofitClient's static
 * apiClient and clears FileProvider's static root cache, because both are static and would
 * otherwise carry state from an earlier test. Each test reaches the screen through open(), which
 * builds its Intent with intent(). shared() consumes the next started activity and checks that it
 * is a chooser wrapping a FileProvider share.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaCropVideoActivityTest.makeVideo;
import static com.example.videomaster.activity.InstaCropVideoActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.utils.AppUtils;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;
import stubs.server.StubServer;

/**
 * The exported video's screen, opened as VideoMakingActivity opens it: playback, shares through the
 * FileProvider, category suggestions from the backend, the locked watermark removal and the
 * Instagram feed/story shares.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {
    /**
     * Template JSON passed as the "video_object" extra; its "cat_ids" of "4" is the cat_id the
     * suggestions request must send, and its height 160 is checked to reach the crop screen
     * unchanged.
     */
    private static final String TEMPLATE = "{\"id\":1,\"title\":\"Red Heart\",\"cat_ids\":\"4\",\"width\":90,\"height\":160}";
    /**
     * JUnit creates a new test instance per test, so each test gets its own BackendServer, and
     * video is rebuilt in setUp.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer backend = new BackendServer();
    private File video;

    @Before
    public void setUp() throws Exception {
        // The default data set with seven more templates in category 4.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StubServer.DEFAULT_DATA))).getAsJsonObject();
        // The seven copies below let the suggestions test expect a full page of five templates
        // from category 4.
        JsonArray templates = data.getAsJsonArray("templates");
        for (int id = 11; id <= 17; id++) {
            // deepCopy keeps the id, title and category edits from changing the first template,
            // which stays in the list as well; for example the loop's last pass adds id 17 titled
            // "Clip 17".
            JsonObject template = templates.get(0).getAsJsonObject().deepCopy();
            template.addProperty("id", id);
            template.addProperty("title", "Clip " + id);
            template.addProperty("cat_ids", "4");
            templates.add(template);
        }
        // backend.start takes a file path, so the edited JSON is written to a temporary file
        // first.
        Path dataSet = Files.createTempFile("preview", ".json");
        Files.write(dataSet, data.toString().getBytes());
        backend.start(dataSet);
        // The base URL and bearer are set before any activity opens, so the screen's requests
        // reach this backend.
        System.setProperty("secrets.baseUrl", backend.baseUrl());
        System.setProperty("secrets.bearer", backend.bearer());
        // The static client is reset through reflection so that one made in an earlier test,
        // against an earlier server, is not the one used.
        Field client = RetrofitClient.class.getDeclaredField("apiClient");
        client.setAccessible(true);
        client.set(null, null);
        // Storage permissions are granted up front so the screen's file access is not held back
        // behind a permission prompt.
        shadowOf(app).grantPermissions(AppUtils.getStoragePermissions());
        // Download lies below the storage root, as on a device; FileProvider caches an earlier test's roots.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The exported video that every intent() points at through its "FilePath" and "FileName"
        // extras.
        video = makeVideo("Boo_1.mp4", false);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp so no server outlives its test.
        backend.stop();
    }

    /**
     * setup() drives create, start and resume, and idling the main looper then runs any work those
     * steps posted before the test reads views.
     */
    private VideoPreviewActivity open(File clean) {
        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class, intent(clean)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Without a clean file the intent describes a plain export, and the watermark link stays GONE;
     * passing one adds the removal extras: the clean target path, a duration of 1000 and the
     * argument list "-y -i <video> -c copy <clean>".
     */
    private Intent intent(File clean) {
        Intent intent = new Intent(app, VideoPreviewActivity.class);
        intent.putExtra("FilePath", video.getPath());
        intent.putExtra("FileName", video.getName());
        intent.putExtra("video_object", TEMPLATE);
        if (clean != null) {
            intent.putExtra("FileNameWaterMark", clean.getPath());
            intent.putExtra("duration", 1000);
            intent.putExtra("commnadwatermark", new ArrayList<>(Arrays.asList("-y", "-i", video.getPath(), "-c", "copy", clean.getPath())));
        }
        return intent;
    }

    /**
     * Registers the package with the shadow PackageManager so the screen's installed-app checks
     * find it; applicationInfo is filled in too, not only packageName.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The chooser's inner share intent, checked to carry a file Uri of the app's FileProvider. */
    private Intent shared(VideoPreviewActivity activity, File file) {
        // getNextStartedActivity removes the intent it returns, so each call to shared() checks
        // exactly one started activity.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("bellaren.videostatus.boo.provider", uri.getAuthority());
        // The Uri path must end with the parent folder name and the file name, so a share of the
        // right name from another folder still fails.
        assertTrue(uri.getPath().endsWith(file.getParentFile().getName() + "/" + file.getName()));
        return share;
    }

    @Test
    public void playsTheMadeVideo() {
        VideoPreviewActivity activity = open(null);
        PlayerView player = activity.findViewById(R.id.exo_preview);
        // The player's current item must be the exported file's own path, parsed as a Uri.
        assertEquals(Uri.parse(video.getPath()), player.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        // Only a watermarked export offers the removal link.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_watermark).getVisibility());
    }

    @Test
    public void sharesToWhatsAppAndOtherAppsThroughFileProvider() {
        VideoPreviewActivity activity = open(null);
        activity.findViewById(R.id.iv_wa).performClick();
        // With no WhatsApp package installed the click only shows a toast and starts nothing.
        assertEquals("Whatsapp not installed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        install("com.whatsapp");
        activity.findViewById(R.id.iv_wa).performClick();
        // After installing it, the WhatsApp button targets that package, while the general share
        // button leaves the package unset so the chooser lists every app.
        assertEquals("com.whatsapp", shared(activity, video).getPackage());
        activity.findViewById(R.id.iv_share).performClick();
        assertNull(shared(activity, video).getPackage());
    }

    @Test
    public void suggestsCategoryTemplatesAndOpensTemplatePlayer() throws Exception {
        VideoPreviewActivity activity = open(null);
        RecyclerView suggestions = activity.findViewById(R.id.rvVideoList);
        // Suggestions load in the background, so the test polls until the adapter has items before
        // it reads the recorded request.
        waitFor(() -> suggestions.getAdapter().getItemCount() > 0);
        // The first recorded call to the pagination endpoint must carry the template's category, a
        // count of five and random order.
        StubServer.Request request = backend.requests("get-cat-templates-pagination").get(0);
        assertEquals("4", request.form.get("cat_id"));
        assertEquals("5", request.form.get("suggested_video_count"));
        assertEquals("random", request.form.get("sort_by"));
        assertEquals(5, suggestions.getAdapter().getItemCount());

        // 100 ms of looper time lets the list lay out its rows before getChildAt(1) is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View second = suggestions.getChildAt(1);
        String title = ((TextView) second.findViewById(R.id.tv_video_name)).getText().toString();
        second.performClick();
        // Tapping the second row opens VideoScrollActivity at position 1 with the listener name
        // this screen owns; AppUtils.items must then hold the same five templates, in order, for
        // that position to show the tapped title.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoScrollActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("currentPos", -1));
        assertEquals("listeners_VideoPreviewActivity", player.getStringExtra("listeners"));
        assertEquals(5, AppUtils.items.size());
        assertEquals(title, ((ModelVideoList) AppUtils.items.get(1)).getTitle());
    }

    /** Removal needs a rewarded ad; the stand-in ads never load, so the watermark stays. */
    @Test
    public void watermarkRemovalStaysLockedWithoutRewardedAd() {
        // A clean target path switches on the watermark link and the removal extras.
        File clean = new File(Globals.getDownloadsDir(app), "Boo_clean.mp4");
        VideoPreviewActivity activity = open(clean);
        View link = activity.findViewById(R.id.iv_watermark);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Watch video to remove watermark", ((TextView) dialog.findViewById(R.id.tvDescription)).getText().toString());
        // Confirming asks for the rewarded ad; ten seconds of looper time let any delayed
        // callbacks run before the checks.
        dialog.findViewById(R.id.cv_yes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The dialog is closed and no other dialog replaced it, the link is still shown, nothing
        // is processing, no clean file was written, the export is kept, and no removal broadcast
        // was sent.
        assertFalse(dialog.isShowing());
        assertTrue(dialog == ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, link.getVisibility());
        assertFalse(activity.isProcessing);
        assertFalse(clean.exists());
        assertTrue(video.exists());
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertFalse("com.example.videomaster.activity.BR_REMOVE_WATERMARK".equals(sent.getAction()));
        }
    }

    /** The removal's notification reopens this screen on the same video. */
    @Test
    public void removalNotificationReopensTheVideo() throws Exception {
        File clean = new File(Globals.getDownloadsDir(app), "Boo_clean.mp4");
        // An ActivityController is kept here so the test can pause, stop and destroy the screen
        // itself.
        ActivityController<VideoPreviewActivity> controller = Robolectric.buildActivity(VideoPreviewActivity.class, intent(clean)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen is paused, and then the removal is started with runCommand.
        controller.pause();
        // Removal is locked behind the rewarded ad, which never loads here, so it is started directly.
        controller.get().runCommand();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The removal's first notification holds a PendingIntent; the shadow returns the Intent it
        // wraps, which is what a tap would open.
        Intent reopen = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The test waits for processing to end before stopping and destroying the screen, so the
        // removal is not cut off mid-run.
        waitFor(() -> !controller.get().isProcessing);
        controller.stop().destroy();
        assertEquals(video.getPath(), reopen.getStringExtra("FilePath"));
        // Building a new screen from the notification's intent must succeed on its own extras.
        Robolectric.buildActivity(VideoPreviewActivity.class, reopen).setup();
    }

    /** A tall video goes to the crop screen; its answer shares the story, or the square copy to the feed. */
    @Test
    public void instagramSharesStoryOrCroppedFeedCopy() throws Exception {
        install("com.instagram.android");
        VideoPreviewActivity activity = open(null);
        activity.findViewById(R.id.iv_insta).performClick();
        // With Instagram installed, the first tap opens the crop screen instead of sharing, and
        // passes on the path, name and template.
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstaCropVideoActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(video.getPath(), crop.getStringExtra("FilePath"));
        assertEquals(video.getName(), crop.getStringExtra("FileName"));
        assertTrue(crop.getStringExtra("video_object").contains("\"height\":160"));

        // Robolectric records started activities without launching them, so the crop screen is
        // built by hand from the recorded intent.
        InstaCropVideoActivity cropScreen = Robolectric.buildActivity(InstaCropVideoActivity.class, crop).setup().get();
        cropScreen.findViewById(R.id.tvSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Skipping the crop leads the preview screen to share the original video to Instagram.
        assertEquals("com.instagram.android", shared(activity, video).getPackage());

        // With the square copy in place the feed share sends it.
        File square = new File(Globals.getCroppedVideoFolder(app) + video.getName());
        // Once a copy exists in the cropped-video folder, the next tap goes straight to a chooser,
        // since shared() requires the next started intent to be ACTION_CHOOSER, and that chooser
        // shares the copy.
        Files.copy(video.toPath(), square.toPath());
        activity.findViewById(R.id.iv_insta).performClick();
        assertEquals("com.instagram.android", shared(activity, square).getPackage());
    }
}

/*
 * Robolectric tests for VideoSliderActivity, which shows the files in Globals.sliderItems as
 * pages, starting at the "Position" extra. StatusFiles supplies the shared fixtures: install()
 * before each test, write() and read() for file contents, statusDir() and TREE for the WhatsApp
 * status folder, and waitFor(). The tests cover saving and reposting a fresh status, deleting a
 * downloaded one, and moving between two downloaded videos before going back. Results are checked
 * through files on disk, broadcast actions and started intents.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.StatusFiles.read;
import static com.example.videomaster.activity.StatusFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;

import androidx.viewpager2.widget.ViewPager2;

import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import cn.jzvd.JZMediaManager;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import bellaren.videostatus.boo.R;

@RunWith(RobolectricTestRunner.class)
public class VideoSliderActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs the shared StatusFiles setup before each test.
        StatusFiles.install();
    }

    private VideoSliderActivity open(ModelSD item, boolean downloaded) {
        // Every test starts from its own list rather than from whatever a previous test left in
        // the static field.
        Globals.sliderItems = new ArrayList<>(List.of(item));
        Intent intent = new Intent(app, VideoSliderActivity.class).putExtra("Position", 0)
                .putExtra("isDownloadScreen", downloaded).putExtra("isGetFromStatic", true)
                .putExtra("isFromWAStatus", true);
        VideoSliderActivity activity = Robolectric.buildActivity(VideoSliderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the action of every broadcast the app has sent so far, in order.
     */
    private List<String> broadcasts() {
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    @Test
    public void recentStatusIsSavedAndRepostedToWhatsApp() throws Exception {
        write(StatusFiles.statusDir(), "s.jpg", "status", 1000);
        // The status is addressed as a document Uri inside the granted tree, as a picked WhatsApp
        // status would be.
        Uri uri = DocumentsContract.buildDocumentUriUsingTree(Uri.parse(StatusFiles.TREE),
                "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/s.jpg");
        VideoSliderActivity activity = open(new ModelSD("whatsapp", "s.jpg", uri.toString(), 9, 6), false);

        // Saving copies the content into the status downloader's downloads folder and announces it
        // with BR_SAVE_STATUS.
        activity.findViewById(R.id.ib_save_item).performClick();
        File saved = new File(Globals.getStatusDownloaderDownloadsDir(app), "s.jpg");
        assertEquals("status", read(saved));
        assertTrue(broadcasts().contains("com.example.videomaster.activity.BR_SAVE_STATUS"));

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        activity.findViewById(R.id.ib_repost_item).performClick();
        // Repost is started for a result; the chooser wraps an image share aimed at WhatsApp whose
        // stream is a FileProvider Uri.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent repost = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals("image/*", repost.getType());
        assertEquals("bellaren.videostatus.boo.provider", ((Uri) repost.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void downloadedStatusIsDeletedAndTheListsAreTold() throws Exception {
        File file = write(new File(Globals.getStatusDownloaderDownloadsDir(app)), "d.jpg", "d", 1000);
        VideoSliderActivity activity = open(new ModelSD("whatsapp", "d.jpg", file.getAbsolutePath(), 9, 6), true);

        activity.findViewById(R.id.ib_delete_item).performClick();
        // Delete asks for confirmation first; after confirming, the file is gone, both the status
        // and the video lists are told, and the viewer closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertTrue(broadcasts().contains("com.example.videomaster.activity.BR_DELETE_STATUS"));
        assertTrue(broadcasts().contains("com.example.videomaster.activity.BR_DELETE_VIDEO"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myVideosViewerPlaysASecondVideoThenGoesBack() throws Exception {
        File downloads = new File(Globals.getDownloadsDir(app));
        File first = StatusFiles.video(write(downloads, "a.mp4", "a", 1000));
        File second = StatusFiles.video(write(downloads, "b.mp4", "b", 2000));
        // Two downloaded videos, so that a second page exists to move to.
        Globals.sliderItems = new ArrayList<>(List.of(new ModelSD("download", "a.mp4", first.getAbsolutePath(), 1280, 720),
                new ModelSD("download", "b.mp4", second.getAbsolutePath(), 1280, 720)));
        Intent intent = new Intent(app, VideoSliderActivity.class).putExtra("Position", 0)
                .putExtra("isDownloadScreen", true).putExtra("isGetFromStatic", true);
        VideoSliderActivity activity = Robolectric.buildActivity(VideoSliderActivity.class, intent).setup().get();
        // The device's part: a surface for the player's TextureView, and media the player can open.
        for (File file : new File[] {first, second}) {
            // Registers each path with ShadowMediaPlayer, with a 1000 ms duration and no
            // preparation delay, so the player can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 1280);
        // The condition is never true, so this always runs StatusFiles.waitFor's full wait, giving
        // the player time to start.
        StatusFiles.waitFor(() -> false);

        ((ViewPager2) activity.findViewById(R.id.vp_video_slider)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ib_back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Moving to the second page without animation and then pressing back must close the
        // viewer.
        assertTrue(activity.isFinishing());
    }
}

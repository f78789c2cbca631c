/*
 * Tests the screen that offers an Instagram feed copy of a made video. Each test writes a real
 * clip with the system ffmpeg, registers it with Robolectric's media player shadow, opens the
 * activity with the clip's path, name and video JSON, and presses a button. OK pads the clip off
 * the main thread, so the test polls for a BR_INSTA_CROP broadcast and then probes the output with
 * ffprobe and ffmpeg. Skip answers at once, and a clip without sound must leave no broadcast and
 * no output file.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.example.videomaster.globals.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import bellaren.videostatus.boo.R;

/**
 * The Instagram feed copy: a tall made video padded to a white square by the FFmpeg replacement,
 * handed back to the preview by broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class InstaCropVideoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the process without waiting for it; stderr is merged into stdout so that one read of
     * the input stream collects all output.
     */
    static Process run(String... command) throws Exception {
        return new ProcessBuilder(command).redirectErrorStream(true).start();
    }

    /** A 1 s 90x160 video (with sound unless silent), as the making screen writes it. */
    static File makeVideo(String name, boolean silent) throws Exception {
        File video = new File(Globals.getDownloadsDir(RuntimeEnvironment.getApplication()), name);
        List<String> args = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=90x160:rate=10"));
        // The sine source has no end, so the -t 1 added next bounds both streams to one second.
        if (!silent) args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440", "-c:a", "aac"));
        args.addAll(Arrays.asList("-t", "1", "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getPath()));
        assertEquals(0, run(args.toArray(new String[0])).waitFor());
        // A 1000 ms duration with no preparation delay, registered under both the plain path and
        // the file Uri, so the shadow player knows the clip whichever form the activity hands it.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)), info);
        return video;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds, each moving the main looper 50 ms so delayed posts run and sleeping
        // 50 ms of real time for ffmpeg, about 20 s in all; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private InstaCropVideoActivity open(File video) {
        Intent intent = new Intent(app, InstaCropVideoActivity.class);
        intent.putExtra("FilePath", video.getPath());
        intent.putExtra("FileName", video.getName());
        // Width 90 and height 160 match the clip made by makeVideo.
        intent.putExtra("video_object", "{\"id\":1,\"title\":\"Red Heart\",\"cat_ids\":\"1\",\"width\":90,\"height\":160}");
        return Robolectric.buildActivity(InstaCropVideoActivity.class, intent).setup().get();
    }

    private Intent cropBroadcast() {
        // Returns the first broadcast the application sent with the crop action, or null if none
        // was sent.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.example.videomaster.BR_INSTA_CROP".equals(intent.getAction())) return intent;
        }
        return null;
    }

    @Test
    public void cropPadsVideoToWhiteSquareThenAsksForFeedShare() throws Exception {
        File video = makeVideo("Boo_crop.mp4", false);
        InstaCropVideoActivity activity = open(video);
        activity.findViewById(R.id.tvOk).performClick();
        waitFor(() -> cropBroadcast() != null);

        assertTrue(cropBroadcast().getBooleanExtra("ShareToFeeds", false));
        assertTrue(activity.isFinishing());
        File square = new File(Globals.getCroppedVideoFolder(app) + video.getName());
        Process probe = run("/usr/bin/ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height", "-of", "csv=p=0", square.getPath());
        // A 90x160 clip padded to its longer side gives 160 by 160, with (160 - 90) / 2 = 35
        // columns of padding on each side.
        assertEquals("160,160", new String(probe.getInputStream().readAllBytes()).trim());
        // The corner left of the centred video is white.
        Process pixel = run("/usr/bin/ffmpeg", "-loglevel", "error", "-i", square.getPath(), "-frames:v", "1",
                "-vf", "crop=2:2:0:0", "-f", "rawvideo", "-pix_fmt", "gray", "-");
        // The mask turns the signed byte into 0 to 255; a threshold of 230 tolerates colour
        // conversion while still demanding near white.
        assertTrue((pixel.getInputStream().readAllBytes()[0] & 0xff) > 230);
    }

    @Test
    public void skipAsksForStoryShareWithoutCropping() throws Exception {
        File video = makeVideo("Boo_skip.mp4", false);
        InstaCropVideoActivity activity = open(video);
        activity.findViewById(R.id.tvSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With a default of true, this passes only if the extra is present and set to false.
        assertFalse(cropBroadcast().getBooleanExtra("ShareToFeeds", true));
        assertTrue(activity.isFinishing());
        assertFalse(new File(Globals.getCroppedVideoFolder(app) + video.getName()).exists());
    }

    /** The command maps the audio stream, so a silent video fails: a toast and no share. */
    @Test
    public void failedCropShowsErrorAndSharesNothing() throws Exception {
        File video = makeVideo("Boo_silent.mp4", true);
        InstaCropVideoActivity activity = open(video);
        activity.findViewById(R.id.tvOk).performClick();
        // The failing job also runs off the main thread, so the toast is polled for.
        waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(null, cropBroadcast());
        assertFalse(activity.isFinishing());
        assertFalse(new File(Globals.getCroppedVideoFolder(app) + video.getName()).exists());
    }
}

/*
 * Exercises VideoMakingActivity end to end under Robolectric with real media. setUp() uses the
 * host's ffmpeg binary to build a one-second template clip, a watermark image and a template.json
 * with one text field, and registers the clip's duration with the shadow metadata retriever. Each
 * test opens the screen through open(), drives dialogs, pickers and broadcasts, then checks
 * started activities, broadcasts filtered by sent(), or the argument list from buildCommand().
 * Rendering finishes asynchronously, so waitFor() alternates main-looper idling with real sleeps
 * and fails after about 30 s. MediaProvider answers the song list's audio query with one file.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.globals.Globals;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import bellaren.videostatus.boo.R;

/**
 * Video making from an unzipped template (output.mp4 and template.json, made here with ffmpeg),
 * rendered through the FFmpeg replacement, with the text and music pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMakingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Folder for the template files, named clip like the clip.zip in open()'s video_object.
     */
    private File folder;

    @Before
    public void setUp() throws Exception {
        folder = new File(Globals.getZipDir(app) + "clip");
        folder.mkdirs();
        // Makes the video to render from: one second of 160x120 test pattern at 10 fps with a 440
        // Hz tone, in H.264 and AAC.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", "1", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", new File(folder, "output.mp4").getPath());
        // MainActivity writes the watermark image on start.
        ffmpeg("-f", "lavfi", "-i", "color=red:size=20x20", "-frames:v", "1", Globals.getAppFolderPath(app) + "watermark.png");
        // One text field whose value boo is capitalized on render, placed at 10,10.
        Files.write(new File(folder, "template.json").toPath(), ("{\"texts\":[{\"type\":\"text\",\"label\":\"Name\","
                + "\"replaced_value\":\"boo\",\"text_transform\":\"capitalize\",\"x\":\"10\",\"y\":\"10\"}]}").getBytes());
        // The shadow retriever does not read the file, so the 1000 ms duration that the preview
        // reports is registered here.
        ShadowMediaMetadataRetriever.addMetadata(new File(folder, "output.mp4").getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
    }

    /**
     * -y overwrites outputs left by earlier tests, and -loglevel error keeps output short. stderr
     * is merged into stdout, and the exit code must be 0.
     */
    private static void ffmpeg(String... args) throws Exception {
        ArrayList<String> command = new ArrayList<>();
        // The path is absolute, so the tests need ffmpeg installed at /usr/bin.
        command.add("/usr/bin/ffmpeg");
        command.add("-y");
        command.add("-loglevel");
        command.add("error");
        for (String arg : args) command.add(arg);
        assertEquals(0, new ProcessBuilder(command).redirectErrorStream(true).start().waitFor());
    }

    private VideoMakingActivity open() {
        Intent intent = new Intent(app, VideoMakingActivity.class);
        intent.putExtra("video_object", "{\"id\":7,\"title\":\"Clip\",\"zip\":\"clip.zip\"}");
        intent.putExtra("fromBackground", true);
        VideoMakingActivity activity = Robolectric.buildActivity(VideoMakingActivity.class, intent).setup().get();
        // Runs the work the activity posted during setup before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns every broadcast the shadow application recorded in this test with the given action,
     * in send order. The list is rebuilt on each call, so counts are cumulative.
     */
    private java.util.List<Intent> sent(String action) {
        java.util.List<Intent> intents = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) intents.add(intent);
        }
        return intents;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 600 rounds of 50 ms looper time plus 50 ms real sleep, about 30 s, then fails
        // if the condition still does not hold.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Export, skipping the watermark dialog's ad: ffmpeg renders, then the preview screen opens. */
    @Test
    public void exportRendersVideoAndOpensPreview() throws Exception {
        VideoMakingActivity activity = open();
        // Export shows the watermark dialog first; cv_no goes on without the ad.
        activity.findViewById(R.id.cv_export_video).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cv_no).performClick();
        // peek leaves the intent in place for getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.videomaster.activity.VideoPreviewActivity", preview.getComponent().getClassName());
        File video = new File(preview.getStringExtra("FilePath"));
        // The output lands in the downloads folder as Boo_<digits>.mp4, with FileName equal to the
        // file's name.
        assertEquals(new File(Globals.getDownloadsDir(activity)), video.getParentFile());
        assertTrue(preview.getStringExtra("FileName").matches("Boo_\\d+\\.mp4"));
        assertEquals(video.getName(), preview.getStringExtra("FileName"));
        // ISO-8859-1 maps each byte to one char, so the MP4 ftyp box name shows up in the text of
        // a real render.
        assertTrue(new String(Files.readAllBytes(video.toPath()), "ISO-8859-1").contains("ftyp"));
        assertTrue(preview.getStringExtra("video_object").contains("clip.zip"));
        // This is the 1000 ms from the metadata set in setUp().
        assertEquals(1000, preview.getIntExtra("duration", 0));
        // The arguments that redo the export without the watermark, into FileNameWaterMark.
        ArrayList<String> command = preview.getStringArrayListExtra("commnadwatermark");
        // The output path is the last argument, where ffmpeg takes it.
        assertEquals(preview.getStringExtra("FileNameWaterMark"), command.get(command.size() - 1));
        assertFalse(command.toString().contains("watermark.png"));
        // Running the list through the host ffmpeg shows that the arguments form a working
        // command.
        ffmpeg(command.toArray(new String[0]));
        assertTrue(new File(preview.getStringExtra("FileNameWaterMark")).length() > 0);
        // No reward was earned, so the watermark flag is unchanged.
        assertFalse(activity.watermarkRemoved);
    }

    /** Preview changes, then Cancel while it renders: the player plays and the bar is back. */
    @Test
    public void cancelledPreviewKeepsChangesToPreview() throws Exception {
        VideoMakingActivity activity = open();
        // setPackage makes the broadcast explicit to this app; TextValues carries the new values
        // as JSON.
        Intent change = new Intent("com.example.videomaster.BR_NEW_IMAGE_CHANGE").setPackage(app.getPackageName());
        change.putExtra("IsTextPicker", true);
        change.putExtra("TextValues", "[{\"replaced_value\":\"asha\"}]");
        app.sendBroadcast(change);
        // Delivers the broadcast so the activity records the change before the preview.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.binding.toolbarInclude.llRoot;
        // Tapping the toolbar root starts a preview render and hides the bar until the render
        // ends.
        bar.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        // ll_cancel_download in the render dialog cancels the render.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel_download).performClick();
        // The render ends asynchronously, so the test waits for isRendering to drop.
        waitFor(() -> !activity.isRendering);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(((PlayerView) activity.findViewById(R.id.exo_video_making)).getPlayer().getPlayWhenReady());
        // Cancelling opens no preview screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Preview after the earned reward, with the images unchanged: the template plays, no loader left. */
    @Test
    public void rewardedPreviewWithoutChangesPlays() throws Exception {
        VideoMakingActivity activity = open();
        // A fresh, never-shown dialog stands as the rewardDialog the reward flow would have set.
        activity.rewardDialog = new Dialog(activity);
        // Runs the preview step directly on the test thread, as after an earned reward, with no
        // changes made.
        new ExportOrPreviewRunnable(new AnimatorEndListener(activity, "preview")).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PlayerView) activity.findViewById(R.id.exo_video_making)).getPlayer().getPlayWhenReady());
        // No render ran, so the progress bar is hidden.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    /** The text entry opens the picker; confirmed edits come back by broadcast into the render. */
    @Test
    public void editedTextsGoIntoRender() throws Exception {
        VideoMakingActivity activity = open();
        Intent pick = pickTexts(activity);
        assertEquals(TextPickerActivity.class.getName(), pick.getComponent().getClassName());

        // Confirming without a change sends nothing.
        TextPickerActivity picker = Robolectric.buildActivity(TextPickerActivity.class, pick).setup().get();
        picker.findViewById(R.id.cvDone).performClick();
        assertTrue(picker.isFinishing());
        assertTrue(sent("com.example.videomaster.BR_NEW_IMAGE_CHANGE").isEmpty());

        // A fresh picker from the same intent, this time with an edit.
        picker = Robolectric.buildActivity(TextPickerActivity.class, pick).setup().get();
        ((EditText) picker.findViewById(R.id.et_name)).setText("asha");
        picker.findViewById(R.id.cvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // flagChanges records the edit that the broadcast delivered.
        assertTrue(activity.flagChanges);
        ArrayList<String> command = activity.buildCommand("out.mp4", true);
        String filter = command.get(command.indexOf("-filter_complex") + 1);
        // The filter reads its text from a file. The offset 10 skips textfile=' and the path ends
        // at the first ':, so textfile='/x/t.txt':x=10 gives /x/t.txt.
        String textFile = filter.substring(filter.indexOf("textfile='") + 10, filter.indexOf("':"));
        // The capitalize transform in template.json turns asha into Asha.
        assertEquals("Asha", new String(Files.readAllBytes(new File(textFile).toPath())));
    }

    /**
     * Taps the first entry of the image strip by sending a down event and, 50 ms later, an up
     * event to the strip at the entry's centre. Returns the activity that was started, or null if
     * none.
     */
    private Intent pickTexts(VideoMakingActivity activity) {
        RecyclerView strip = activity.findViewById(R.id.rv_image_list);
        View entry = strip.getChildAt(0);
        // getX and getY are relative to the strip, which matches the coordinates its touch events
        // use.
        float x = entry.getX() + entry.getWidth() / 2f, y = entry.getY() + entry.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A case-only edit of a text without transform is sent; confirming it again untouched is not. */
    @Test
    public void caseOnlyEditIsSent() throws Exception {
        // The text is Hello with transform none, so case changes count as edits.
        Files.write(new File(folder, "template.json").toPath(), ("{\"texts\":[{\"type\":\"text\",\"label\":\"Name\","
                + "\"replaced_value\":\"Hello\",\"text_transform\":\"none\",\"x\":\"10\",\"y\":\"10\"}]}").getBytes());
        VideoMakingActivity activity = open();
        TextPickerActivity picker = Robolectric.buildActivity(TextPickerActivity.class, pickTexts(activity)).setup().get();
        ((EditText) picker.findViewById(R.id.et_name)).setText("HELLO");
        picker.findViewById(R.id.cvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // HELLO differs from Hello only in case, and it is still sent.
        assertEquals(1, sent("com.example.videomaster.BR_NEW_IMAGE_CHANGE").size());
        assertTrue(activity.flagChanges);

        // Confirming the reopened picker untouched adds nothing, so the cumulative count stays 1.
        picker = Robolectric.buildActivity(TextPickerActivity.class, pickTexts(activity)).setup().get();
        picker.findViewById(R.id.cvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("com.example.videomaster.BR_NEW_IMAGE_CHANGE").size());
    }

    /** Music from the device's audio, trimmed in SongListActivity, replaces the template's sound. */
    @Test
    public void pickedMusicAndCutGoIntoRender() throws Exception {
        // Three seconds of 220 Hz tone in the app's external files, under Songs.
        File song = new File(app.getExternalFilesDir(null), "Songs/tune.mp3");
        song.getParentFile().mkdirs();
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=220", "-t", "3", song.getPath());
        // Routes the song list's media queries to MediaProvider, which returns this path.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MediaProvider.path = song.getPath();
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "Tune");
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // Registered under both the path and a Uri-based data source, so lookups by either form
        // return the duration.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(song.getPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");

        VideoMakingActivity activity = open();
        activity.findViewById(R.id.layout_change_music).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The picker is told a gap of 1, the length of the window dragged below.
        assertEquals(1, pick.getLongExtra("audio_gap", 0));
        SongListActivity songs = Robolectric.buildActivity(SongListActivity.class, pick).setup().get();
        RecyclerView list = songs.findViewById(R.id.rv_song_list);
        waitFor(() -> list.getChildCount() > 0);
        // Selects the first song; its use-music button then opens the cut dialog read below.
        list.getChildAt(0).findViewById(R.id.layout_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.cv_use_music).performClick();

        // Drag the 1 s window to the middle of the 3 s song, then use it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out, so the bar has a size.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = dialog.findViewById(R.id.audio_seeb_bar);
        long now = SystemClock.uptimeMillis();
        // The drag starts at the left end, at half the bar's height on both axes, and ends at the
        // middle.
        int thumb = bar.getHeight() / 2;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thumb, thumb, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, thumb, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, thumb, 0));
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first broadcast of the chosen audio, carrying seek_pos and gap_end_value in ms.
        Intent chosen = sent("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE").get(0);
        long seek = chosen.getLongExtra("seek_pos", 0);
        assertTrue(seek > 0);
        // The window ends 1000 ms after its start.
        assertEquals(seek + 1000, chosen.getLongExtra("gap_end_value", 0));
        ArrayList<String> command = activity.buildCommand("out.mp4", true);
        int audio = command.indexOf(song.getPath());
        // The seek in seconds with three decimals sits four places before the song path; Locale.US
        // keeps the dot, so a seek of 1500 gives 1.500.
        assertEquals(String.format(java.util.Locale.US, "%.3f", seek / 1000.0), command.get(audio - 4));
        // -shortest cuts the output to the shorter stream, here the 1 s video over the 3 s song.
        assertTrue(command.contains("-shortest"));
    }

    /** A failed render falls back to the template's own video and opens nothing. */
    @Test
    public void failedRenderKeepsTemplateVideo() throws Exception {
        VideoMakingActivity activity = open();
        // The file is overwritten after open(), so the screen loads but the render input is not
        // valid video.
        Files.write(new File(folder, "output.mp4").toPath(), "not a video".getBytes());
        // Called directly, skipping the export dialog.
        activity.startRender("export");
        waitFor(() -> !activity.isRendering);
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        // templateVideoPath stays on the template's output.mp4.
        assertEquals(new File(folder, "output.mp4").getPath(), activity.templateVideoPath);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** With no rewarded ad to show, "watch" falls back to an interstitial that pays nothing. */
    @Test
    public void watermarkStaysWithoutEarnedReward() throws Exception {
        VideoMakingActivity activity = open();
        // removewatermark opens the ad dialog, and cv_yes asks to watch.
        activity.findViewById(R.id.removewatermark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the dialog finish showing before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.cv_yes).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(activity.watermarkRemoved);
        assertFalse(activity.isRendering);
        // Passing !watermarkRemoved, which is true here, still puts watermark.png into the
        // command.
        assertTrue(activity.buildCommand("out.mp4", !activity.watermarkRemoved).toString().contains("watermark.png"));
        assertNotNull(activity.findViewById(R.id.removewatermark));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.removewatermark).getVisibility());
    }

    /** The device's audio as MediaStore lists it: one song of 3 s. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The path returned by every query, set by the test before the song list loads.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores uri, projection, selection and sort, and always returns one row with the
            // path and a duration of 3000 ms.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "duration"});
            cursor.addRow(new Object[]{path, 3000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored and report nothing changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

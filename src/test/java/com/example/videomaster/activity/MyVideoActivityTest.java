/*
 * Checks the saved-videos screen under Robolectric. It seeds the downloads folder with videos and
 * a text file, and leaves one video in the movies folder, then starts MyVideoActivity and polls
 * until three entries are listed and the list is visible. It then taps a row to check the intent
 * and the shared list handed to VideoSliderActivity. Finally it deletes one file and sends the
 * delete broadcast, and checks that the list reloads with two entries.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.StatusFiles.video;
import static com.example.videomaster.activity.StatusFiles.waitFor;
import static com.example.videomaster.activity.StatusFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.globals.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import bellaren.videostatus.boo.R;

@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsSavedVideosNewestFirstAndOpensTheViewer() throws Exception {
        // Called first, ahead of every StatusFiles write below.
        StatusFiles.install();
        File downloads = new File(Globals.getDownloadsDir(app));
        // The last write argument sets the listing order: 3000, 2000 and 1000 are expected to come
        // out as new.3gp, moved.mp4 and old.mp4 in the asserts below.
        video(write(downloads, "old.mp4", "1", 1000));
        video(write(downloads, "new.3gp", "2", 3000));
        // The text file has the highest value, 4000, yet must stay out of the list, which is why
        // only three entries are expected.
        write(downloads, "notes.txt", "3", 4000);
        // Written to the movies folder while video() is called on its downloads path; the screen
        // is expected to move it, so the original is gone and it lists second.
        File moved = write(new File(Globals.getMoviesDir(app)), "moved.mp4", "4", 2000);
        video(new File(downloads, "moved.mp4"));

        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_downloaded_videos);
        // The list fills asynchronously, so the test waits for both the item count and the visible
        // list before reading entries.
        waitFor(() -> activity.arrayList.size() == 3 && list.getVisibility() == View.VISIBLE);
        assertFalse(moved.exists());
        assertEquals("new.3gp", activity.arrayList.get(0).getFolder());
        assertEquals("moved.mp4", activity.arrayList.get(1).getFolder());
        assertEquals("old.mp4", activity.arrayList.get(2).getFolder());

        // Position 1 is moved.mp4; the click must pass that index as Position and put the same
        // list object in Globals.sliderItems for the viewer to page through.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSliderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Position", -1));
        assertTrue(next.getBooleanExtra("isDownloadScreen", false));
        assertTrue(next.getBooleanExtra("isGetFromStatic", false));
        assertSame(activity.arrayList, Globals.sliderItems);

        // The file is removed before the broadcast so that the reload it triggers finds only two
        // videos.
        new File(downloads, "old.mp4").delete();
        activity.sendBroadcast(new Intent("com.example.videomaster.activity.BR_DELETE_VIDEO"));
        // Without a reload on this exact action string, the list would keep its three entries.
        waitFor(() -> activity.arrayList.size() == 2);
        assertEquals(2, activity.arrayList.size());
    }
}

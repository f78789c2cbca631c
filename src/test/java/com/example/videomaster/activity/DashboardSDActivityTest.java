/*
 * Tests the status dashboard on files laid out by StatusFiles. The recent tab lists the granted
 * folder's statuses newest first and saves a multi-selection into the downloads folder. The
 * downloaded tab shares and then deletes a selection, and the help button runs the five intro
 * slides. setUp resets the static selection flags and counter, which would otherwise keep their
 * values from one test to the next in the same process. Rows are reached through their view
 * holders, which exist only once the list has laid them out.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.StatusFiles.read;
import static com.example.videomaster.activity.StatusFiles.waitFor;
import static com.example.videomaster.activity.StatusFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.MyApplication;
import com.example.videomaster.adapter.DashboardSdAdapter;
import com.example.videomaster.adapter.SdVideoAdapter;
import com.example.videomaster.fragments.DownloadedFragment;
import com.example.videomaster.fragments.NewFragment;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;

@RunWith(RobolectricTestRunner.class)
public class DashboardSDActivityTest {

    @Before
    public void setUp() throws Exception {
        StatusFiles.install();
        MyApplication.isUserGoneOut = true;
        SdVideoAdapter.multiSelectMode = false;
        DashboardSdAdapter.multiSelectMode = false;
        DashboardSDActivity.selectedCount = 0;
    }

    private DashboardSDActivity open() {
        return Robolectric.buildActivity(DashboardSDActivity.class).setup().get();
    }

    /**
     * Moves the fake clock forward one second so that posted and delayed UI work runs.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View row(View list, int position) {
        // Throws NullPointerException if the row has not been laid out yet, because the holder
        // lookup then returns null.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recentListsGrantedStatusesNewestFirstAndSavesTheSelection() throws Exception {
        File dir = StatusFiles.statusDir();
        // Modification times 1000, 3000 and 2000 give the expected order b.png, c.mp4, a.jpg;
        // .nomedia is the newest but must not be listed, so the list holds three entries.
        write(dir, "a.jpg", "a", 1000);
        write(dir, "b.png", "b", 3000);
        write(dir, "c.mp4", "c", 2000);
        write(dir, ".nomedia", "", 4000);
        AppPreferences.setWAUri(RuntimeEnvironment.getApplication(), StatusFiles.TREE);

        File saved = new File(Globals.getStatusDownloaderDownloadsDir(RuntimeEnvironment.getApplication()));
        // c.mp4 is already in the downloads folder before the screen opens.
        StatusFiles.video(new File(saved, "c.mp4"));

        DashboardSDActivity activity = open();
        NewFragment recent = (NewFragment) activity.adapterDashFragments.getFragment(0);
        View noDownloads = activity.findViewById(R.id.ll_empty);
        waitFor(() -> recent.statuses.size() == 3 && noDownloads.getVisibility() == View.VISIBLE);
        assertEquals("b.png", recent.statuses.get(0).getFolder());
        assertEquals("c.mp4", recent.statuses.get(1).getFolder());
        assertEquals("a.jpg", recent.statuses.get(2).getFolder());

        View list = activity.findViewById(R.id.rv_new_images_videos);
        // The long click starts selection with the first row, b.png; the plain click on row 1 then
        // adds c.mp4, leaving a.jpg unselected.
        row(list, 0).performLongClick();
        settle();
        row(list, 1).performClick();
        activity.findViewById(R.id.ib_save).performClick();

        assertEquals("b", read(new File(saved, "b.png")));
        assertEquals("c", read(new File(saved, "c.mp4")));
        assertFalse(new File(saved, "a.jpg").exists());
        DownloadedFragment downloaded = (DownloadedFragment) activity.adapterDashFragments.getFragment(1);
        // Two entries, b.png and c.mp4, even though c.mp4 existed before the save.
        waitFor(() -> downloaded.statuses.size() == 2);
        assertEquals(2, downloaded.statuses.size());
    }

    @Test
    public void grantedFolderWithoutStatusesShowsTheEmptyView() throws Exception {
        // The folder holds only .nomedia, so after the grant the recent tab finds nothing and
        // shows its empty view.
        write(StatusFiles.statusDir(), ".nomedia", "", 1000);
        AppPreferences.setWAUri(RuntimeEnvironment.getApplication(), StatusFiles.TREE);

        DashboardSDActivity activity = open();
        View empty = activity.findViewById(R.id.llNoStatus);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((NewFragment) activity.adapterDashFragments.getFragment(0)).statuses.size());
    }

    @Test
    public void downloadedSelectionIsSharedThenDeleted() throws Exception {
        File saved = new File(Globals.getStatusDownloaderDownloadsDir(RuntimeEnvironment.getApplication()));
        File file = StatusFiles.video(write(saved, "d.mp4", "d", 1000));

        DashboardSDActivity activity = open();
        DownloadedFragment downloaded = (DownloadedFragment) activity.adapterDashFragments.getFragment(1);
        waitFor(() -> downloaded.statuses.size() == 1);
        activity.findViewById(R.id.llSaved).performClick();
        settle();
        // The long click selects the single saved file, so share and delete both act on exactly
        // one item.
        row(activity.findViewById(R.id.rv_downloaded), 0).performLongClick();

        activity.findViewById(R.id.ib_share).performClick();
        // The share is started for a result, so it is read from the for-result queue; it carries
        // one stream per selected file.
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());

        activity.findViewById(R.id.ib_delete).performClick();
        // Deletion happens only after the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(file.exists());
        assertTrue(downloaded.statuses.isEmpty());
    }

    @Test
    public void overlappingRefreshesListEachDownloadOnce() throws Exception {
        File saved = new File(Globals.getStatusDownloaderDownloadsDir(RuntimeEnvironment.getApplication()));
        StatusFiles.video(write(saved, "d.mp4", "d", 1000));
        DashboardSDActivity activity = open();
        DownloadedFragment downloaded = (DownloadedFragment) activity.adapterDashFragments.getFragment(1);
        waitFor(() -> downloaded.statuses.size() == 1);
        // Two refreshes run back to back; the wait gives both time to finish, and the list must
        // still hold the single file once, not twice.
        downloaded.refreshStatuses();
        downloaded.refreshStatuses();
        waitFor(() -> downloaded.statuses.size() > 1);
        assertEquals(1, downloaded.statuses.size());
    }

    @Test
    public void downloadWithoutVideoMetadataDoesNotHideTheOthers() throws Exception {
        File saved = new File(Globals.getStatusDownloaderDownloadsDir(RuntimeEnvironment.getApplication()));
        write(saved, "old.jpg", "o", 1000);
        // new.mp4 has no video metadata; the downloaded list must still show old.jpg instead of
        // coming up empty.
        write(saved, "new.mp4", "n", 2000); // no video metadata
        DashboardSDActivity activity = open();
        DownloadedFragment downloaded = (DownloadedFragment) activity.adapterDashFragments.getFragment(1);
        waitFor(() -> downloaded.statuses.size() == 1);
        assertEquals(1, downloaded.statuses.size());
        assertEquals("old.jpg", downloaded.statuses.get(0).getFolder());
    }

    @Test
    public void helpOpensTheFiveIntroSlides() {
        DashboardSDActivity activity = open();
        activity.findViewById(R.id.ib_help).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppIntroActivity.class.getName(), next.getComponent().getClassName());

        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class, next).setup().get();
        // The first four slides carry a Next button and the fifth a Done button; each is found by
        // its text, and the intro finishes only after Done.
        for (int i = 0; i < 5; i++) {
            assertFalse(intro.isFinishing());
            ArrayList<View> button = new ArrayList<>();
            intro.getWindow().getDecorView().findViewsWithText(button, i < 4 ? "Next" : "Done", View.FIND_VIEWS_WITH_TEXT);
            button.get(0).performClick();
            settle();
        }
        assertTrue(intro.isFinishing());
    }
}

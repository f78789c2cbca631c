/*
 * Tests the screen that lists saved Instagram stories. Records are written to StoryDownloadDb with
 * their files under external storage, and the activity shows only those whose file still exists.
 * It also fetches the logged-in user from the stub server into AppPreferences and opens a tapped
 * row in VideoSliderActivity with the whole file list. With no session, the profile stays hidden
 * and no request reaches the server.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.db.DownloadItem;
import com.example.videomaster.db.StoryDownloadDb;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;
import stubs.server.InstagramServer;

@RunWith(RobolectricTestRunner.class)
public class InstaDownloadActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started inside each test, with or without a session, and stopped by tearDown.
     */
    private InstagramServer insta;

    @After
    public void tearDown() {
        insta.stop();
    }

    /**
     * Writes three bytes under Boo/Boo Insta on external storage and records the file in the
     * database under a fixed username.
     */
    private File saveStory(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Boo/Boo Insta/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        DownloadItem item = new DownloadItem();
        item.setFilePath(file.getAbsolutePath());
        item.setUsername("friend.one");
        new StoryDownloadDb(app).insertDownload(item);
        return file;
    }

    @Test
    public void listsSavedFilesFetchesTheUserAndOpensAFile() throws Exception {
        insta = InstaTestSupport.startInstagram(true);
        File saved = saveStory("2001.jpg");
        // A record whose file is deleted, which the list must leave out; the count of 1 below
        // depends on it.
        saveStory("gone.jpg").delete();
        InstaDownloadActivity activity = Robolectric.buildActivity(InstaDownloadActivity.class).setup().get();
        // This waitFor returns without failing, so the asserts that follow carry the check.
        waitFor(() -> "Local User".equals(AppPreferences.getInstaFullName(app)));
        assertEquals("me.local", AppPreferences.getInstaLoginUsername(app));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_profile).getVisibility());
        waitFor(() -> activity.findViewById(R.id.user_layout).getVisibility() == View.VISIBLE);

        RecyclerView list = activity.findViewById(R.id.rv_downloads);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSliderActivity.class.getName(), opened.getComponent().getClassName());
        // The slider receives the tapped index, the download-screen flag and, as VideoObject, the
        // listed files in order.
        assertEquals(0, opened.getIntExtra("Position", -1));
        assertTrue(opened.getBooleanExtra("isDownloadScreen", false));
        ArrayList<ModelSD> files = (ArrayList<ModelSD>) opened.getSerializableExtra("VideoObject");
        assertEquals(saved.getAbsolutePath(), files.get(0).getPath());
    }

    @Test
    public void withoutASessionTheProfileStaysHiddenAndNothingIsFetched() throws Exception {
        insta = InstaTestSupport.startInstagram(false);
        InstaDownloadActivity activity = Robolectric.buildActivity(InstaDownloadActivity.class).setup().get();
        // Gives any background request real time to reach the server before checking that none
        // did.
        Thread.sleep(300);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_profile).getVisibility());
        assertTrue(insta.requests().isEmpty());
    }
}

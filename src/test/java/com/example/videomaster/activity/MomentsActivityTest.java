/*
 * Robolectric tests for the story viewer, run against a stub Instagram server. setUp copies the
 * default data set with one story removed, writes it to a temp file and starts the server through
 * InstaTestSupport; tearDown stops it. open launches MomentsActivity for InstaTestSupport.FRIEND
 * at position 3 and waits until storyList holds the single remaining story. The tests cover saving
 * that story, the viewer closing when its time runs out, and share, repost and the close button.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.example.videomaster.db.DownloadItem;
import com.example.videomaster.db.StoryDownloadDb;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import stubs.server.InstagramServer;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MomentsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The path where story 2001 is expected to land. One test creates the file beforehand instead
     * of downloading it.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Boo/Boo Insta/2001.jpg");
    private InstagramServer insta;

    @Before
    public void setUp() throws Exception {
        // friend.one keeps only the image story, so the viewer shows no other story whatever the clock does.
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(StubServer.DEFAULT_DATA)), JsonObject.class);
        // Index 1 in both arrays: the second user in the list and that user's second story.
        data.getAsJsonObject("instagram").getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonArray("stories").remove(1);
        Path dataSet = Files.createTempFile("insta", ".json");
        Files.write(dataSet, data.toString().getBytes());
        insta = InstaTestSupport.startInstagram(true, dataSet);
    }

    @After
    public void tearDown() {
        insta.stop();
    }

    private MomentsActivity open() throws Exception {
        // Position 3 goes in only so the tests can check that the same value comes back in the
        // result intent.
        Intent intent = new Intent(app, MomentsActivity.class).putExtra("UserData", InstaTestSupport.FRIEND).putExtra("position", 3);
        MomentsActivity activity = Robolectric.buildActivity(MomentsActivity.class, intent).setup().get();
        // Any other count would mean the removed story is still being served.
        waitFor(() -> activity.storyList.size() == 1);
        return activity;
    }

    @Test
    public void theShownStoryIsSavedIntoTheInstagramFolderWithItsRow() throws Exception {
        MomentsActivity activity = open();
        assertEquals(1, activity.mBinding.storiesView.getChildCount());
        assertEquals("@friend.one", activity.mBinding.tvUsername.getText().toString());

        InstaTestSupport.allowDownloads();
        activity.mBinding.ivSave.performClick();
        StoryDownloadDb db = new StoryDownloadDb(app);
        // Saving runs in the background, so the test waits for the database row before checking
        // the file path and username. It also checks that the file is non-empty, that the image
        // request carried PreviewActivity.USER_AGENT, and that the toast appeared.
        waitFor(() -> db.getDownloads().size() == 1);
        DownloadItem row = db.getDownloads().get(0);
        assertEquals(saved.getAbsolutePath(), row.getFilePath());
        assertEquals("friend.one", row.getUsername());
        assertTrue(saved.length() > 0);
        assertTrue(insta.requests("files/ig/2001.jpg").stream().anyMatch(r -> PreviewActivity.USER_AGENT.equals(r.header("User-Agent"))));
        assertEquals("Story Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLastStoryRunningOutClosesTheViewer() throws Exception {
        MomentsActivity activity = open();
        activity.mBinding.storiesView.startStories(0);
        activity.mBinding.storiesView.skip(); // its time is up
        // Running out of stories finishes with isclose false and the original position. The close
        // button in the last test reports isclose true instead.
        assertTrue(activity.isFinishing());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("position", 0));
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("isclose", true));
    }

    @Test
    public void aSavedStoryIsSharedRepostedAndClosingReportsThePosition() throws Exception {
        // The file is written before open, so share and repost can attach it as EXTRA_STREAM
        // without a download.
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[]{1});
        InstaTestSupport.allowDownloads();
        MomentsActivity activity = open();
        activity.mBinding.ivShare.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        activity.mBinding.ivRepost.performClick();
        Intent repost = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", repost.getPackage());
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM) && repost.hasExtra(Intent.EXTRA_STREAM));

        activity.mBinding.ivClose.performClick();
        assertTrue(activity.isFinishing());
        // The close button must finish with result code 1344, keep the position from the launch
        // intent and set isclose to true.
        assertEquals(1344, shadowOf(activity).getResultCode());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("position", 0));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isclose", false));
    }
}

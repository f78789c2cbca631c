/*
 * Tests PreviewActivity, the story viewer, against a local InstagramServer from InstaTestSupport.
 * open() builds one image story item whose image URL points at the server and starts the screen
 * with it and the user JSON. One test saves the item and checks the file under Boo/Boo Insta, its
 * StoryDownloadDb row, the User-Agent sent for the image, the toast and the share button. The
 * other checks that a video page's caption and copy row reappear after an empty caption.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.example.videomaster.adapter.StoryPreviewAdapter;
import com.example.videomaster.db.StoryDownloadDb;
import com.example.videomaster.graph.StoryDetails.User;
import com.example.videomaster.view.SampleVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import bellaren.videostatus.boo.R;
import stubs.server.InstagramServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer insta;

    @Before
    public void setUp() throws Exception {
        insta = InstaTestSupport.startInstagram(true);
    }

    @After
    public void tearDown() {
        insta.stop();
    }

    private PreviewActivity open() {
        // The server base URL ends in api/v1/; swapping that for the file path gives an image URL
        // on the same server.
        String url = insta.baseUrl().replace("api/v1/", "files/ig/100.jpg");
        // media_type 1 with a single image candidate makes a one-image story item.
        String item = "{\"pk\":2001,\"code\":\"S2001\",\"media_type\":1,\"user\":" + InstaTestSupport.FRIEND
                + ",\"image_versions2\":{\"candidates\":[{\"url\":\"" + url + "\"}]}}";
        Intent intent = new Intent(app, PreviewActivity.class).putExtra("Item", item).putExtra("User", InstaTestSupport.FRIEND);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // Idles the main looper so the pages are laid out before a view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void storyItemIsShownAndSavedWithTheCodesUserAgent() throws Exception {
        PreviewActivity activity = open();
        assertEquals("@friend.one", activity.mBinding.txtUsername.getText().toString());
        // The first page's view holder gives access to its save and share buttons.
        StoryPreviewAdapter.ViewHolder page = (StoryPreviewAdapter.ViewHolder) activity.mBinding.recyclerView.findViewHolderForAdapterPosition(0);

        InstaTestSupport.allowDownloads();
        page.binding.imgSave.performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "Boo/Boo Insta/100.jpg");
        // The file can appear before the save has finished; the six-second idle lets delayed
        // main-thread work run, and the database row is then awaited.
        waitFor(saved::exists);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        StoryDownloadDb db = new StoryDownloadDb(app);
        waitFor(() -> db.getDownloads().size() == 1);
        assertEquals(saved.getAbsolutePath(), db.getDownloads().get(0).getFilePath());
        // At least one request for the image must carry PreviewActivity.USER_AGENT.
        assertTrue(insta.requests("files/ig/100.jpg").stream().anyMatch(r -> PreviewActivity.USER_AGENT.equals(r.header("User-Agent"))));
        assertEquals("Story Downloaded", ShadowToast.getTextOfLatestToast());
        // After saving, the page's share button is shown.
        assertEquals(View.VISIBLE, page.binding.imgShare.getVisibility());
    }

    @Test
    public void captionAndCopyShowAgainAfterAnEmptyCaption() {
        PreviewActivity activity = open();
        StoryPreviewAdapter.ViewHolder page = (StoryPreviewAdapter.ViewHolder) activity.mBinding.recyclerView.findViewHolderForAdapterPosition(0);
        SampleVideo player = page.binding.videoPlayer;
        // Binding first with an empty caption, then with a non-empty one, checks that the second
        // bind restores both the caption text and the copy row.
        player.bindVideo(activity, new User(), "1/2", "");
        player.bindVideo(activity, new User(), "2/2", "Nice #tag");
        assertEquals(View.VISIBLE, player.describeText.getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_video_copy).getVisibility());
    }
}

/*
 * Robolectric tests for VideoScrollActivity, which pages through AppUtils.items with one
 * VideoPlayerFragment per template, served by a BackendServer on the default data set. The listing
 * screen is stood in by listReceiver, which collects every broadcast sent under the
 * "listeners_Test" name that open() passes. The test plays the list's part of the exchange by
 * sending "onRefresh_Test" itself. sent(type) picks replies out of that record: type 1 after a
 * like, 2 when the end is reached, and 3 on back.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.example.videomaster.MyApplication;
import com.example.videomaster.fragments.VideoPlayerFragment;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoScrollActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Broadcasts are kept in arrival order, and sent() returns the first one whose "type" extra
     * matches, or null.
     */
    private final List<Intent> toList = new ArrayList<>();
    private final BroadcastReceiver listReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            toList.add(intent);
        }
    };
    private BackendServer backend;
    private List<ModelVideoList> templates;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer();
        backend.start(StubServer.DEFAULT_DATA);
        // The data set's templates as the list screens hold them, their files served by the backend.
        String json = JsonParser.parseString(new String(Files.readAllBytes(StubServer.DEFAULT_DATA)))
                .getAsJsonObject().get("templates").toString()
                .replace("\"files/", "\"" + backend.baseUrl() + "/files/");
        templates = new Gson().fromJson(json, new TypeToken<List<ModelVideoList>>() {
        }.getType());
        // AppUtils.items is static, so it is cleared before the data set's templates are added,
        // which keeps entries from earlier tests out.
        AppUtils.items.clear();
        AppUtils.items.addAll(templates);
        context.registerReceiver(listReceiver, new IntentFilter("listeners_Test"));
    }

    @After
    public void tearDown() {
        // Unregistering here keeps a later test's context from delivering broadcasts to this
        // test's list.
        context.unregisterReceiver(listReceiver);
        backend.stop();
    }

    /**
     * The extras give the start page and the broadcast names for refresh and replies that the
     * screen uses.
     */
    private VideoScrollActivity open(int position) {
        Intent intent = new Intent(context, VideoScrollActivity.class)
                .putExtra("currentPos", position)
                .putExtra("fromWhere", "MainActivity")
                .putExtra("onRefresh", "onRefresh_Test")
                .putExtra("listeners", "listeners_Test");
        VideoScrollActivity activity = Robolectric.buildActivity(VideoScrollActivity.class, intent).setup().get();
        // Past the pages' one-second tap guard, with the first layout done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static VideoPlayerFragment page(VideoScrollActivity activity, int position) {
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which is the position
        // here; pages that were never created, or were already removed, give null.
        return (VideoPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Up to 200 rounds of idling plus 50 ms real sleep, about ten seconds, for background
     * downloads and caching; the final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Intent sent(int type) {
        for (Intent intent : toList) {
            if (intent.getIntExtra("type", -1) == type) return intent;
        }
        return null;
    }

    @Test
    public void opensAtItsPositionAndPlaysThatVideo() {
        VideoScrollActivity activity = open(1);
        VideoPlayerFragment page = page(activity, 1);
        // Page 1 shows the second template, so it plays 2.webm from the backend and starts playing
        // on its own.
        assertEquals(Uri.parse(backend.baseUrl() + "/files/video/2.webm"),
                page.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertTrue(page.getPlayer().getPlayWhenReady());
    }

    @Test
    public void swipingToTheEndAsksTheListForMoreAndBackScrollsItBack() {
        VideoScrollActivity activity = open(0);
        activity.binding.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page(activity, 2).getPlayer().getPlayWhenReady());
        // Passes either when page 0 has been removed or when it is present but paused.
        assertFalse(page(activity, 0) != null && page(activity, 0).getPlayer().getPlayWhenReady());
        // Reaching the last of the three pages sends the type 2 request for more.
        assertNotNull(sent(2));

        // The list appends its next page and broadcasts onRefresh.
        AppUtils.items.add(templates.get(0));
        context.sendBroadcast(new Intent("onRefresh_Test"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.binding.viewPager.getAdapter().getItemCount());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back replies with the template now on screen; position 2 holds video id 3.
        assertEquals(3, new Gson().fromJson(sent(3).getStringExtra("data"), ModelVideoList.class).getVideoId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likeSavesTheTemplateAndTellsTheList() {
        VideoScrollActivity activity = open(0);
        page(activity, 0).getBinding().ivDpLike.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The like is stored under the template's id, and the same template is sent to the list as
        // a type 1 reply.
        assertTrue(AppPreferences.getLikedVideos(activity).contains(1));
        assertEquals(1, new Gson().fromJson(sent(1).getStringExtra("data"), ModelVideoList.class).getVideoId());
    }

    @Test
    public void createDownloadsAndUnzipsTheTemplateThenOpensVideoMaking() throws Exception {
        VideoScrollActivity activity = open(0);
        page(activity, 0).getBinding().cvCreateVideo.performClick();
        // The download and unzip run off the main thread, so the test waits until an activity has
        // been started.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoMakingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, new Gson().fromJson(next.getStringExtra("video_object"), ModelVideoList.class).getVideoId());
        // The zip is unpacked into a folder named after the template, with a non-empty output.mp4,
        // and the archive itself is removed.
        assertTrue(new File(Globals.getZipDir(activity) + "red_heart" + File.separator + "output.mp4").length() > 0);
        assertFalse(new File(Globals.getZipDir(activity) + "red_heart.zip").exists());
    }

    @Test
    public void premiumTemplateShowsTheDialogAndStaysLockedWithoutAReward() {
        VideoScrollActivity activity = open(2);
        // The template at position 2 is premium, so creating first shows the premium dialog.
        page(activity, 2).getBinding().cvCreateVideo.performClick();
        assertTrue(activity.premiumDialog.isShowing());
        activity.premiumDialog.findViewById(bellaren.videostatus.boo.R.id.cv_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stub ads never load, so accepting only shows the toast: nothing is unlocked, nothing
        // is started, and the premium zip is never asked for.
        assertEquals("Ad not available, please try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.unlockedPremiumVideos.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(backend.requests("love_birthday.zip").isEmpty());
    }

    @Test
    public void openingPreCachesTheTemplatesOpeningBytes() throws Exception {
        open(0);
        String url = backend.baseUrl() + "/files/video/3.webm";
        // Opening at position 0 must still put bytes of the third template's video into the app's
        // shared cache.
        await(() -> !MyApplication.simpleCache.getCachedSpans(url).isEmpty());
    }
}

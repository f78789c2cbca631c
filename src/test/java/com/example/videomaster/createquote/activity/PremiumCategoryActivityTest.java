/*
 * Drives PremiumCategoryActivity under Robolectric against a local BackendServer that is started
 * before each test with a JSON file of two premium categories and 36 images and stopped after it.
 * The helpers build the activity, fetch a tab fragment's RecyclerView, lay a list out at a fixed
 * size so its rows exist, and poll the main looper until a condition holds. Each test taps through
 * the screen and then checks two things: the UI state, and the form fields the server recorded for
 * each named call. Together they cover the categories grid, paging and the list/grid switch,
 * starring, the used tab, empty lists, cropping into the editor, and a failed load.
 */
package com.example.videomaster.createquote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.utils.AppPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PremiumCategoryActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server and
     * request log.
     */
    private final BackendServer backend = new BackendServer();

    /** Two categories; category 1 holds images 1..35 (30 a page), category 2 holds image 36. */
    @Before
    public void startServer() throws Exception {
        // The test builds the seed data in memory and writes it to a temp file, because
        // backend.start takes a path.
        JsonObject data = new JsonObject();
        data.addProperty("bearer", "b");
        JsonArray categories = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i);
            // The name is stored in lower case, and the assertions expect the screen to show it as
            // Nature.
            c.addProperty("name", i == 1 ? "nature" : "city");
            c.addProperty("url", "files/pcat/" + i + ".png");
            categories.add(c);
        }
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 36; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", i);
            // Ids 1 to 35 go to category 1 and id 36 goes to category 2, so at 30 a page category
            // 1 needs two pages (30, then 5), while 36 is only reachable through the starred list.
            m.addProperty("cat_id", i <= 35 ? 1 : 2);
            // Every image is 600 by 800, so each one is portrait.
            m.addProperty("width", 600);
            m.addProperty("height", 800);
            m.addProperty("used", 0);
            m.addProperty("starred", 0);
            m.addProperty("main_url", "files/pimg/" + i + ".jpg");
            m.addProperty("thumb_url", "files/pimg/" + i + "_t.jpg");
            m.addProperty("thumb_300", "files/pimg/" + i + "_300.jpg");
            images.add(m);
        }
        data.add("premium_categories", categories);
        data.add("premium_images", images);
        Path file = Files.createTempFile("premium", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        backend.start(file);
        pointAt(backend.quoteBaseUrl());
    }

    /**
     * Sets the base-URL system property and nulls RetrofitClient's cached static quoteClient by
     * reflection, so no client made for an earlier URL is left in place; it is called once per
     * test from startServer and again by the failure test.
     */
    private static void pointAt(String quoteBaseUrl) throws Exception {
        System.setProperty("secrets.quoteBaseUrl", quoteBaseUrl);
        Field client = RetrofitClient.class.getDeclaredField("quoteClient");
        client.setAccessible(true);
        client.set(null, null);
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /**
     * Polls up to 200 times, and each pass advances the main looper's clock by 100 ms and sleeps
     * 50 ms of real time so that network threads can deliver. The wait ends after about 10 s of
     * real time, and the final assert fails the test if the condition never came true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static PremiumCategoryActivity open() {
        return Robolectric.buildActivity(PremiumCategoryActivity.class).setup().get();
    }

    /**
     * getExistingFragment only returns a tab that has been created, which is why tests select tabs
     * 1 and 2 before calling this.
     */
    private static RecyclerView list(PremiumCategoryActivity activity, int tab, int id) {
        return activity.pagerAdapter.getExistingFragment(tab).getView().findViewById(id);
    }

    /**
     * A forced measure and layout at 1080 by 1920 makes the RecyclerView bind its visible rows, so
     * findViewHolderForAdapterPosition can return a holder for position.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the categories tab and taps the first category (J12 to J13). */
    private PremiumCategoryActivity openFirstCategory() throws Exception {
        PremiumCategoryActivity activity = open();
        RecyclerView categories = list(activity, 0, R.id.rv_premium_category);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        row(categories, 0).performClick();
        // Only the first page has arrived at this point: 30 of the 35 images in category 1.
        waitFor(() -> activity.premiumImages.size() == 30);
        return activity;
    }

    /**
     * Collects one form field from every recorded request to call, in the order the requests came;
     * a request without that field contributes null.
     */
    private List<String> forms(String call, String field) {
        List<String> values = new ArrayList<>();
        backend.requests(call).forEach(r -> values.add(r.form.get(field)));
        return values;
    }

    @Test
    public void categoriesGridShowsTheServerCategories() throws Exception {
        PremiumCategoryActivity activity = open();
        RecyclerView categories = list(activity, 0, R.id.rv_premium_category);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        assertEquals("Nature", ((android.widget.TextView) row(categories, 0).findViewById(R.id.tv_category)).getText().toString());
        // Opening the screen must cause exactly one categories request.
        assertEquals(1, backend.requests("premium-categories").size());
    }

    @Test
    public void categoryImagesComeThirtyAPageInListOrGrid() throws Exception {
        PremiumCategoryActivity activity = openFirstCategory();
        assertEquals("Nature", activity.dialogBinding.titleText.getText().toString());
        // Scrolling to row 29, the last loaded one, is what asks for page 2, and the 5 remaining
        // images bring the count to 35.
        activity.dialogBinding.recyclerList.scrollToPosition(29);
        waitFor(() -> activity.premiumImages.size() == 35);
        assertEquals(Arrays.asList("1", "2"), forms("premium-images", "page"));
        assertEquals(Arrays.asList("1", "1"), forms("premium-images", "premium_cat_id"));

        // imageRight switches the dialog to a staggered grid and stores isListView as false.
        activity.dialogBinding.imageRight.performClick();
        assertTrue(activity.dialogBinding.recyclerList.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(false, activity.getSharedPreferences("MP", 0).getBoolean("isListView", true));
    }

    @Test
    public void starringSavesTheIdAndClosingTellsTheStarredTab() throws Exception {
        PremiumCategoryActivity activity = openFirstCategory();
        // Row 1 holds image id 2, so starring it stores the list [2].
        row(activity.dialogBinding.recyclerList, 1).findViewById(R.id.iv_quote_star).performClick();
        assertEquals(Arrays.asList(2), AppPreferences.getStarredImages(activity));

        // imageLeft closes the dialog, which clears the loaded images and makes the starred tab
        // request the saved id 2.
        activity.dialogBinding.imageLeft.performClick();
        waitFor(() -> backend.requests("get-starred-premium-image").size() == 1);
        assertEquals("2", forms("get-starred-premium-image", "starred_image_ids").get(0));
        assertTrue(activity.premiumImages.isEmpty());
    }

    @Test
    public void starredTabLoadsTheStarredIdsAndUnstarRemovesTheImage() throws Exception {
        // The ids are saved before the activity opens, and 3 and 36 come from different
        // categories; the request joins them as "3,36" and asks for page 1.
        AppPreferences.saveStarredImages(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(3, 36)));
        PremiumCategoryActivity activity = open();
        activity.mainBinding.tabLayout.getTabAt(1).select();
        RecyclerView starred = list(activity, 1, R.id.rv_stared_premium);
        waitFor(() -> starred.getAdapter().getItemCount() == 2);
        assertEquals("3,36", forms("get-starred-premium-image", "starred_image_ids").get(0));
        assertEquals("1", forms("get-starred-premium-image", "page").get(0));

        // Unstarring row 0 (id 3) removes the row from the adapter at once and leaves [36] in the
        // preferences.
        row(starred, 0).findViewById(R.id.iv_quote_star).performClick();
        assertEquals(1, starred.getAdapter().getItemCount());
        assertEquals(Arrays.asList(36), AppPreferences.getStarredImages(activity));
    }

    @Test
    public void usedTabLoadsTheUsedIds() throws Exception {
        AppPreferences.saveUsedQuotes(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(5, 7)));
        PremiumCategoryActivity activity = open();
        activity.mainBinding.tabLayout.getTabAt(2).select();
        RecyclerView used = list(activity, 2, R.id.rv_used_premium);
        waitFor(() -> used.getAdapter().getItemCount() == 2);
        assertEquals("5,7", forms("get-used-premium-image", "used_image_ids").get(0));
    }

    @Test
    public void emptyStarredAndUsedListsSendNothing() throws Exception {
        // No starred or used ids are saved, so selecting both tabs must send no request. The idle
        // and the 300 ms sleep give any stray request time to reach the server before the check.
        PremiumCategoryActivity activity = open();
        activity.mainBinding.tabLayout.getTabAt(1).select();
        activity.mainBinding.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertTrue(backend.requests("get-starred-premium-image").isEmpty());
        assertTrue(backend.requests("get-used-premium-image").isEmpty());
        assertEquals(View.VISIBLE, activity.pagerAdapter.getExistingFragment(1).getView().findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.VISIBLE, activity.pagerAdapter.getExistingFragment(2).getView().findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void croppedImageBecomesTheEditorBackgroundAndIsMarkedUsed() throws Exception {
        // Grants the media and storage permissions before the editor is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateQuoteActivity editor = Robolectric.buildActivity(CreateQuoteActivity.class).setup().get();
        // Keeps the editor's first bitmap so that a replacement can be detected later by
        // reference.
        waitFor(() -> editor.storedTempBitmap != null);
        Bitmap before = editor.storedTempBitmap;
        PremiumCategoryActivity activity = openFirstCategory();
        // Tapping row 0 (image 1) opens the crop-choice dialog, and ll_wa_crop starts the crop for
        // result.
        row(activity.dialogBinding.recyclerList, 0).performClick();
        Dialog crop = ShadowDialog.getLatestDialog();
        crop.findViewById(R.id.ll_wa_crop).performClick();

        // Robolectric only records started activities, so the test runs UCropActivity itself with
        // the recorded intent and hands its result back to the activity.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), request.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        // Keeps the last broadcast with the crop action, whose Image_Uri extra points at the
        // cropped file.
        Intent sent = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.emergingcoders.quotescreator.BROADCAST_CROP".equals(i.getAction())) sent = i;
        }
        File cropped = new File(Uri.parse(sent.getStringExtra("Image_Uri")).getPath());
        Bitmap image = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(54, image.getWidth());
        assertEquals(96, image.getHeight());
        // The main_url of image 1 must have been downloaded; the recorded path is compared without
        // its leading slash.
        assertEquals("files/pimg/1.jpg", backend.requests("1.jpg").get(0).path.replaceFirst("^/", ""));
        assertEquals(Arrays.asList(1), AppPreferences.getUsedQuotes(activity));
        assertTrue(activity.isFinishing());
        // The editor's bitmap must change to a different object, and the portrait source must give
        // a portrait result.
        waitFor(() -> editor.storedTempBitmap != before);
        assertTrue(editor.storedTempBitmap.getHeight() > editor.storedTempBitmap.getWidth());
    }

    @Test
    public void aFailedFirstPageShowsTheErrorView() throws Exception {
        // Every request now goes under a missing/ path, so the first categories page fails and the
        // try-again layout shows. Opening category 1 directly then shows the dialog's progress
        // content and adds no images.
        pointAt(backend.quoteBaseUrl() + "missing/");
        PremiumCategoryActivity activity = open();
        View error = activity.pagerAdapter.getExistingFragment(0).getView().findViewById(R.id.layout_try_again);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        activity.openPremiumImageList(1, "nature");
        waitFor(() -> activity.dialogBinding.includeProgress.contentLayout.getVisibility() == View.VISIBLE);
        assertTrue(activity.premiumImages.isEmpty());
    }
}

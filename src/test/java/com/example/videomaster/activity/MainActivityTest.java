/*
 * Robolectric tests that drive the home screen against a local BackendServer seeded from the
 * stub's default data set. Each test calls serve, directly or through open. serve writes an edited
 * copy of that data to a temp file, starts the server, points the secrets system properties at it
 * and clears the cached Retrofit client, so the activity built next talks to this test's server.
 * open then builds MainActivity, and waitFor pumps the main looper until the app's network replies
 * have landed. next idles the looper and hands back the activity's next started intent. setUp
 * accepts the policy and grants the notification permission before any activity exists; tearDown
 * stops the server and restores the remote-config defaults from R.xml.remote_config.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.activity.CreatedQuotesActivity;
import com.example.videomaster.fragments.SearchDialogFragment;
import com.example.videomaster.quotes.activity.QuotesListActivityTest;
import com.example.videomaster.quotes.activity.QuotesMainActivity;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One server per test instance: serve starts it and tearDown stops it, so requests(...) only
     * ever counts calls made by the current test.
     */
    private final BackendServer backend = new BackendServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // With the policy already accepted, the privacy dialog stays off in every test except
        // firstRunShowsThePrivacyDialogUntilAccepted, which sets it back to false before opening
        // the screen.
        AppPreferences.setPolicyAccept(app, true);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void tearDown() {
        backend.stop();
        // remoteConfigIsAppliedAndTheAppSwitchedOffOpensAppStatus replaces the remote-config
        // defaults. Setting them back from the XML here keeps its app_active_boo=false from
        // reaching the tests that follow.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config);
    }

    /** Serves the default data set, or one with the given page size and number of templates. */
    private void serve(int pageSize, int templates) throws Exception {
        // Only page_size is always overridden. Templates are appended solely when the requested
        // count is larger than the list already in the file; the list is never trimmed.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StubServer.DEFAULT_DATA))).getAsJsonObject();
        data.addProperty("page_size", pageSize);
        JsonArray list = data.getAsJsonArray("templates");
        // Ids continue from the current list size. For example, if the default file held n
        // templates and 12 are asked for, the loop adds ids n+1 through 12, each titled "Template
        // <id>".
        for (int id = list.size() + 1; id <= templates; id++) {
            // The first template is deep-copied so each new entry keeps its other fields and only
            // gets a new id and title. Adding the same object repeatedly would leave every added
            // entry with the last id written.
            JsonObject template = list.get(0).getAsJsonObject().deepCopy();
            template.addProperty("id", id);
            template.addProperty("title", "Template " + id);
            list.add(template);
        }
        Path file = Files.createTempFile("home", ".json");
        Files.write(file, data.toString().getBytes());
        backend.start(file);
        // These properties must be set before the activity is built.
        // aRefusedRequestShowsTheErrorScreenAndRetryLoads overwrites the bearer afterwards to get
        // a refused request.
        System.setProperty("secrets.baseUrl", backend.baseUrl());
        System.setProperty("secrets.bearer", backend.bearer());
        System.setProperty("searchJson.url", backend.searchJsonUrl());
        // Nulling the static apiClient makes RetrofitClient build a new client on its next use.
        // Without this, the activity would keep calling the server of whichever test ran first,
        // which tearDown has already stopped.
        Field client = RetrofitClient.class.getDeclaredField("apiClient");
        client.setAccessible(true);
        client.set(null, null);
    }

    /**
     * Polls up to 200 times. Each round advances the main looper's clock by 50 ms and then sleeps
     * 50 ms of real time, so the server's replies can arrive from their own threads; that gives
     * roughly 10 s at most. The final looper step lets the last callback run, and the assert fails
     * the test if the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView list(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * setup() creates, starts and resumes the activity. The wait returns as soon as the home list
     * has at least one item, so tests that need a full page wait again for their own count.
     */
    private MainActivity open(int pageSize, int templates) throws Exception {
        serve(pageSize, templates);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> list(activity, R.id.rv_video_list).getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Only works for a position that is currently bound to a view; for an off-screen row
     * findViewHolderForAdapterPosition returns null and the cast line throws.
     */
    private static String title(MainActivity activity, int position) {
        RecyclerView.ViewHolder row = list(activity, R.id.rv_video_list).findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(R.id.tv_video_name)).getText().toString();
    }

    /**
     * Idling first lets work posted by a click run before the intent is read.
     * getNextStartedActivity removes the intent it returns, so successive calls walk through the
     * started intents in order and give null once none are left.
     */
    private static Intent next(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeFeedShowsTheServedTemplatesAndTheCategoryStrip() throws Exception {
        MainActivity activity = open(20, 3);
        // The first page request must ask for the newest sort and carry an empty loaded-ids list;
        // the two category rows come from the default data's categories.
        StubServer.Request request = backend.requests("get-videos-pagination").get(0);
        assertEquals("newest", request.form.get("sort_by"));
        assertEquals("", request.form.get("video_loaded_ids"));
        assertEquals(3, list(activity, R.id.rv_video_list).getAdapter().getItemCount());
        assertEquals("Love Birthday", title(activity, 0));
        assertEquals(2, list(activity, R.id.rv_category).getAdapter().getItemCount());
    }

    @Test
    public void fullPagesLoadTheNextPageUntilAShortOne() throws Exception {
        // With a page size of 2 and 3 templates, the first page is full (ids 3 and 2), so a second
        // request is sent with "3, 2" as its loaded ids. That page holds a single template, which
        // is short, so the extra second of looper time must bring no third request.
        MainActivity activity = open(2, 3);
        waitFor(() -> list(activity, R.id.rv_video_list).getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, backend.requests("get-videos-pagination").size());
        assertEquals("3, 2", backend.requests("get-videos-pagination").get(1).form.get("video_loaded_ids"));
    }

    @Test
    public void sortDialogReloadsTheListInTheChosenOrder() throws Exception {
        MainActivity activity = open(20, 3);
        // Choosing Popular in the sort dialog must send a second request with sort_by=popular and
        // reorder the rows: the first title changes from "Love Birthday" to "Happy Birthday".
        activity.findViewById(R.id.iv_sort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cvPopular).performClick();
        waitFor(() -> backend.requests("get-videos-pagination").size() == 2
                && list(activity, R.id.rv_video_list).getAdapter().getItemCount() == 3);
        assertEquals("popular", backend.requests("get-videos-pagination").get(1).form.get("sort_by"));
        assertEquals("Happy Birthday", title(activity, 0));
    }

    @Test
    public void templateTapOpensThePlayerWithTheList() throws Exception {
        MainActivity activity = open(20, 3);
        // Row 1 is tapped, so currentPos must be 1. The player also receives the caller's name and
        // listener keys, and the shared AppUtils.items holds all three loaded templates.
        list(activity, R.id.rv_video_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = next(activity);
        assertEquals(VideoScrollActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("currentPos", -1));
        assertEquals("MainActivity", intent.getStringExtra("fromWhere"));
        assertEquals("onRefresh_MainActivity", intent.getStringExtra("onRefresh"));
        assertEquals("listeners_MainActivity", intent.getStringExtra("listeners"));
        assertEquals(3, AppUtils.items.size());
    }

    @Test
    public void categoryTapOpensTheCategoryList() throws Exception {
        MainActivity activity = open(20, 3);
        list(activity, R.id.rv_category).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = next(activity);
        assertEquals(VideoListByCatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("CatID", 0));
        assertEquals("Love", intent.getStringExtra("CatName"));
        assertEquals("newest", intent.getStringExtra("SortBy"));
    }

    @Test
    public void searchDialogSuggestsFromTheServedListAndOpensTheResults() throws Exception {
        MainActivity activity = open(20, 3);
        // The search dialog suggests from MainActivity.searchArrayList, so the test waits until
        // the search JSON has been fetched and its three entries parsed before opening the dialog.
        waitFor(() -> !backend.requests("search-json-object.json").isEmpty() && MainActivity.searchArrayList.size() == 3);
        activity.findViewById(R.id.iv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchDialogFragment search = (SearchDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SearchTemplate");
        EditText text = search.getDialog().findViewById(R.id.et_search);
        // "bir" matches one of the three entries. The IME search action must start SearchActivity
        // with the typed text and the whole list encoded as a JSON array.
        text.setText("bir");
        RecyclerView suggestions = search.getDialog().findViewById(R.id.rv_search_templates);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = next(activity);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("bir", intent.getStringExtra("SearchText"));
        assertEquals("[\"love\",\"birthday\",\"heart\"]", intent.getStringExtra("SearchList"));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndTheSoundSwitchIsSaved() throws Exception {
        shadowOf(app).grantPermissions(AppUtils.getStoragePermissions());
        MainActivity activity = open(20, 3);
        // Pairs of a clicked view id and the activity class it must start. next consumes each
        // intent, so every row is checked against its own start rather than an earlier one.
        Object[][] rows = {{R.id.layout_nav_main, ContactUsActivity.class}, {R.id.ll_like_fb, MyVideoActivity.class},
                {R.id.ll_quotes, QuotesMainActivity.class}, {R.id.ll_my_video_nav, CreateQuoteActivity.class},
                {R.id.ll_privacy_policy_nav, CreatedQuotesActivity.class}, {R.id.ll_favourites_nav, FavouriteVideoListActivity.class},
                {R.id.lottie_more_tools, MoreToolsActivity.class}};
        for (Object[] row : rows) {
            activity.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), next(activity).getComponent().getClassName());
        }
        // Rows whose click must start an intent carrying exactly this data URI, compared as parsed
        // Uri values.
        Object[][] links = {{R.id.ll_follow_insta, activity.getString(R.string.privacy_policy_url)},
                {R.id.ll_share_app_nav, "fb://page/1234567890"},
                {R.id.ll_rate_app_nav, "market://details?id=" + activity.getPackageName()}};
        for (Object[] link : links) {
            activity.findViewById((Integer) link[0]).performClick();
            assertEquals(Uri.parse((String) link[1]), next(activity).getData());
        }
        activity.findViewById(R.id.ll_contact_us).performClick();
        // This row starts a chooser; the share intent sits in its EXTRA_INTENT, and its text has
        // to begin with the share_text string.
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_text)));
        SwitchCompat sound = activity.findViewById(R.id.switch_sounds);
        // Flipping the switch must be saved to AppPreferences at once, with no further looper
        // step.
        sound.setChecked(!sound.isChecked());
        assertEquals(sound.isChecked(), AppPreferences.getIsSoundOn(activity));
    }

    @Test
    public void remoteConfigIsAppliedAndTheAppSwitchedOffOpensAppStatus() throws Exception {
        serve(20, 3);
        // Only create() is run, not setup(), and the remote defaults are set after creation. next
        // idles the looper before the intent is read, and the switched-off flag must route the
        // user to AppStatusActivity with the given link. The ad-network value "facebook" must set
        // the FB interstitial preference.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        Map<String, Object> remote = new HashMap<>();
        remote.put("app_active_boo", "false");
        remote.put("app_link_boo", "https://example.org/app");
        remote.put("v2_inter_ad_network_boo", "facebook");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        Intent intent = next(controller.get());
        assertEquals(AppStatusActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/app", intent.getStringExtra("AppLink"));
        assertTrue(AppPreferences.getInterAdNetworkFB(controller.get()));
    }

    @Test
    public void backShowsTheExitDialogAndStayCloses() throws Exception {
        MainActivity activity = open(20, 3);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // cv_no must dismiss the exit dialog and leave the activity running.
        dialog.findViewById(R.id.cv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstRunShowsThePrivacyDialogUntilAccepted() throws Exception {
        AppPreferences.setPolicyAccept(app, false);
        MainActivity activity = open(20, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvTerm4).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppPreferences.getPolicyAccept(activity));
    }

    @Test
    public void statusCardAsksForTheStatusFolderAndKeepsTheGrant() throws Exception {
        // A com.whatsapp package and a mounted primary emulated volume are registered before the
        // screen opens. With 12 templates, the row at position 10 is expected to be the status
        // card showing the folder-grant prompt.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                app.getFilesDir(), "Internal", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        MainActivity activity = open(20, 12);
        RecyclerView videos = list(activity, R.id.rv_video_list);
        // Scrolling and then advancing the looper 100 ms lays out row 10, so its view holder
        // exists before it is looked up.
        videos.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View card = videos.findViewHolderForAdapterPosition(10).itemView;
        assertEquals(View.VISIBLE, card.findViewById(R.id.llScopeStoragePermission).getVisibility());
        card.findViewById(R.id.cvGrantScopeStoragePermission).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
        // The tree URI returned by the document picker must be stored as the WA URI.
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), AppPreferences.getWAUri(activity));
    }

    @Test
    public void aRefusedRequestShowsTheErrorScreenAndRetryLoads() throws Exception {
        serve(20, 3);
        // The wrong bearer is set before the activity starts, so its first load is refused and the
        // error layout appears. Restoring the real bearer before Try again lets the retry load all
        // three templates and hide that layout.
        System.setProperty("secrets.bearer", "wrong");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View error = activity.findViewById(R.id.layout_server_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        System.setProperty("secrets.bearer", backend.bearer());
        error.findViewById(R.id.cv_try_again).performClick();
        waitFor(() -> list(activity, R.id.rv_video_list).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void quoteCardSharesItsImage() throws Exception {
        // Android creates the manifest's providers (the Facebook SDK's initialiser among them) at
        // process start; Robolectric only when one is first asked for.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".FacebookInitProvider").close();
        StatusFiles.install();
        shadowOf(app).grantPermissions(AppUtils.getStoragePermissions());
        // Row 10 of a 12-template feed is again the status-style card, this time carrying the
        // quote share control.
        MainActivity activity = open(20, 12);
        RecyclerView videos = list(activity, R.id.rv_video_list);
        videos.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        videos.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.ll_quote_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 of the popup list is clicked. The chooser is started for a result, and the image
        // share inside it must use the app's FileProvider authority. Reading one byte proves the
        // content URI really resolves to a file.
        QuotesListActivityTest.findList(shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 0);
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("bellaren.videostatus.boo.provider", image.getAuthority());
        assertTrue(app.getContentResolver().openInputStream(image).read() >= 0);
    }
}

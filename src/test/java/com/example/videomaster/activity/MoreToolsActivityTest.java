/*
 * Robolectric tests for the More Tools screen: its status strip and the rows that open other
 * screens. setUp installs the StatusFiles fixtures, sets MyApplication.isUserGoneOut and registers
 * a com.whatsapp package before any activity is built. One test grants a persisted read permission
 * on StatusFiles.TREE and saves it as the WA URI, so the strip lists the status files written
 * there. The other starts without a grant and drives the document-tree picker through to the saved
 * tree.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.StatusFiles.waitFor;
import static com.example.videomaster.activity.StatusFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.MyApplication;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.activity.CreatedQuotesActivity;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.quotes.activity.QuotesMainActivity;
import com.example.videomaster.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

@RunWith(RobolectricTestRunner.class)
public class MoreToolsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StatusFiles.install();
        MyApplication.isUserGoneOut = true;
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
    }

    /**
     * Clicks the view and returns the class name of the activity started, consuming that intent so
     * the next call sees only the following start.
     */
    private static String next(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void stripShowsTheGrantedStatusesAndTheLinksOpenTheirScreens() throws Exception {
        // s1.jpg gets the larger last argument (2000 against 1000) and is expected at position 0
        // of the strip.
        write(StatusFiles.statusDir(), "s1.jpg", "1", 2000);
        write(StatusFiles.statusDir(), "s2.jpg", "2", 1000);
        // Both the persisted URI permission and the saved WA URI are in place before the activity
        // is built, since the strip is filled while it starts.
        app.getContentResolver().takePersistableUriPermission(Uri.parse(StatusFiles.TREE), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        AppPreferences.setWAUri(app, StatusFiles.TREE);

        MoreToolsActivity activity = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.rvStatussaver);
        // The list filling and the strip becoming visible are waited for together, because either
        // may finish first.
        waitFor(() -> activity.arrayList.size() == 2 && strip.getVisibility() == View.VISIBLE);
        assertEquals("s1.jpg", activity.arrayList.get(0).getFolder());

        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSliderActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra("Position", -1));
        assertTrue(viewer.getBooleanExtra("isFromWAStatus", false));
        // Tapping the first status opens the slider at position 0 with the whole two-item list,
        // flagged as coming from WhatsApp statuses.
        assertEquals(2, ((ArrayList<?>) viewer.getSerializableExtra("VideoObject")).size());

        assertEquals(DashboardSDActivity.class.getName(), next(activity, R.id.tvseell));
        assertEquals(QuotesMainActivity.class.getName(), next(activity, R.id.ll_quotes));
        assertEquals(CreatedQuotesActivity.class.getName(), next(activity, R.id.ll_createdquotes));
        assertEquals(CreateQuoteActivity.class.getName(), next(activity, R.id.ll_createquotes));
    }

    @Test
    public void withoutAGrantTheFolderPickerIsOfferedAndItsTreeKept() {
        MoreToolsActivity activity = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llScopeStoragePermission).getVisibility());

        // The primary volume is added only after the screen is up, just before the grant button is
        // clicked. The picker must be started with Globals.permissionRequestCode, and the tree it
        // returns must be saved as the WA URI.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated;0",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), "mounted").setIsPrimary(true).build());
        activity.findViewById(R.id.cvGrantScopeStoragePermission).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Globals.permissionRequestCode, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(StatusFiles.TREE)));
        assertEquals(StatusFiles.TREE, AppPreferences.getWAUri(activity));
    }
}

/*
 * Drives the PaytmCashActivity claim flow against a local InstagramServer started through
 * PaytmWinnerListActivityTest.startServer. share() taps one group button, checks that the chooser
 * wraps a WhatsApp send intent, and feeds back a result as WhatsApp would on return; submit()
 * fills the name and number and taps submit. The first test needs all three shares to succeed
 * before a claim is posted and the success screen opens. The second test checks that a cancelled
 * share or a bad field posts nothing.
 */
package com.example.videomaster.activity;

import static com.example.videomaster.activity.InstaTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import bellaren.videostatus.boo.R;
import stubs.server.InstagramServer;

@RunWith(RobolectricTestRunner.class)
public class PaytmCashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer server;
    /**
     * Built last in setUp, once the server, the FileProvider cache and the device id are in place.
     */
    private PaytmCashActivity activity;

    @Before
    public void setUp() throws Exception {
        // An empty data set is enough; the tests only look at the claims and requests the server
        // records.
        server = PaytmWinnerListActivityTest.startServer("{}");
        // FileProvider keeps each authority's roots from an earlier test's data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The claim's device_id is expected to carry this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        activity = Robolectric.buildActivity(PaytmCashActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shares to one group through WhatsApp, which answers with the given result. */
    private void share(int button, int result) {
        activity.findViewById(button).performClick();
        // The share is started for a result, so a result code can later be delivered back to this
        // activity.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        // Hands the chooser intent back with the given code, as WhatsApp would when it returns.
        shadowOf(activity).receiveResult(chooser, result, null);
    }

    private void submit(String name, String number) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_number)).setText(number);
        activity.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void threeSharesANameAndANumberSendTheClaim() throws Exception {
        // The shared video sits in the zip folder under the files directory; it must be non-empty
        // before sharing, and it is expected to be gone once the claim is sent.
        File video = new File(app.getFilesDir(), "zip/paytm_share_video.mp4");
        assertTrue(video.length() > 0);
        share(R.id.btn_group1, Activity.RESULT_OK);
        share(R.id.btn_group2, Activity.RESULT_OK);
        share(R.id.btn_group3, Activity.RESULT_OK);
        // The third group's done marker shows after its successful share.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.done_group3).getVisibility());

        submit("Meera", "9876543210");
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaytmSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("paytm_cash", success.getStringExtra("isFrom"));
        // The claim is posted in the background, so the test waits until the server has recorded
        // one.
        waitFor(() -> server.claims().size() == 1);
        Map<String, String> claim = server.claims().get(0);
        assertEquals("Meera", claim.get("name"));
        assertEquals("9876543210", claim.get("number"));
        assertEquals("device-7", claim.get("device_id"));
        assertEquals("boo", claim.get("app_name"));
        assertTrue(!video.exists());

        // The success intent is replayed into a real PaytmSuccessActivity to check its winner-list
        // button.
        PaytmSuccessActivity done = Robolectric.buildActivity(PaytmSuccessActivity.class, success).setup().get();
        done.findViewById(R.id.btn_winner_list).performClick();
        assertEquals(PaytmWinnerListActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingShareOrFieldPostsNothing() throws Exception {
        share(R.id.btn_group1, Activity.RESULT_OK);
        share(R.id.btn_group2, Activity.RESULT_OK);
        // With the third share cancelled only two count, so submit just toasts the share reminder.
        share(R.id.btn_group3, Activity.RESULT_CANCELED);
        submit("Meera", "9876543210");
        assertEquals("Please share the app on 3 Whatsapp Group!", ShadowToast.getTextOfLatestToast());

        // Once the third share succeeds, the field checks decide: an empty name and a five-digit
        // number each set an error on their field.
        share(R.id.btn_group3, Activity.RESULT_OK);
        submit("", "9876543210");
        assertEquals("Name required!", ((EditText) activity.findViewById(R.id.et_name)).getError().toString());
        submit("Meera", "98765");
        assertEquals("Invalid number!", ((EditText) activity.findViewById(R.id.et_number)).getError().toString());
        // Gives any background post time to reach the server before asserting that none arrived.
        Thread.sleep(200);
        assertTrue(server.requests("submit-paytm-cash").isEmpty());
    }
}

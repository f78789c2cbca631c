/*
 * Tests the contact form against a local BackendServer. A valid form is posted with its four
 * fields and closes the screen. A blank message that the server rejects leaves the screen open
 * with a failure toast. A missing name or a bad email shows a field error and sends no request.
 * Before each test, the server is started, the secrets properties are pointed at it, and
 * RetrofitClient's static apiClient is cleared.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.example.videomaster.retrofit.RetrofitClient;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    private final BackendServer backend = new BackendServer();

    @Before
    public void startServer() throws Exception {
        backend.start(StubServer.DEFAULT_DATA);
        System.setProperty("secrets.baseUrl", backend.baseUrl());
        System.setProperty("secrets.bearer", backend.bearer());
        // Cleared by reflection so that a client left in the static field by an earlier test does
        // not carry over.
        Field client = RetrofitClient.class.getDeclaredField("apiClient");
        client.setAccessible(true);
        client.set(null, null);
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /**
     * Builds a fresh activity, fills the four fields and taps submit; the caller then waits for
     * any network result.
     */
    private ContactUsActivity submit(String name, String email, String whatsApp, String message) {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_wa_no)).setText(whatsApp);
        ((EditText) activity.findViewById(R.id.et_message)).setText(message);
        activity.findViewById(R.id.cv_submit).performClick();
        return activity;
    }

    @Test
    public void formIsPostedToContactUs() throws Exception {
        ContactUsActivity activity = submit("Asha", "asha@example.org", "9876543210", "Hello there");
        // Polls up to 200 times, 50 ms apart, for about ten seconds, running main-looper work each
        // time until the activity finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        // The first form the server recorded, read by the names of its posted fields.
        Map<String, String> form = backend.messages().get(0);
        assertEquals("Asha", form.get("name"));
        assertEquals("asha@example.org", form.get("email"));
        assertEquals("9876543210", form.get("whatsapp_no"));
        assertEquals("Hello there", form.get("message"));
    }

    @Test
    public void messageTheServerRejectsIsNotReportedAsSent() throws Exception {
        // A blank message passes the form check; the server answers 400.
        ContactUsActivity activity = submit("Asha", "asha@example.org", "", "   ");
        // Waits in the same way, but for the first toast to appear.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Message could not be sent. Please try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyNameOrInvalidEmailShowsTheErrorAndSendsNothing() throws Exception {
        ContactUsActivity noName = submit("", "asha@example.org", "", "Hello");
        assertEquals("Please enter your name!", ((TextInputLayout) noName.findViewById(R.id.til_name)).getError());
        ContactUsActivity badEmail = submit("Asha", "asha@", "", "Hello");
        assertEquals("Please enter valid email address!", ((TextInputLayout) badEmail.findViewById(R.id.til_email)).getError());
        // Gives any request the two bad submits might send time to reach the server before
        // checking that none arrived.
        Thread.sleep(300);
        assertTrue(backend.requests("contact-us").isEmpty());
    }
}

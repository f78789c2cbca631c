/*
 * Tests the quote-of-the-day screen opened in two ways. Opened with no extras, it picks a quote
 * and keeps it on later opens. Opened with a notification's extras, it shows the header title and
 * a Quotes object sent as JSON. The open helper turns ads and sound off, adds header_title and
 * quote only when a push is given, builds the activity and idles the main looper. The image test
 * also starts the stub backend and polls until the downloaded background appears.
 */
package com.example.videomaster.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.utils.AppPreferences;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.util.Arrays;

import bellaren.videostatus.boo.R;
import stubs.server.BackendServer;
import stubs.server.StubServer;

/** J5: the quote of the day, picked once a day or brought by its notification. */
@RunWith(RobolectricTestRunner.class)
public class TodaysQuoteActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A null push opens the screen as the app would; otherwise the extras are the ones a
     * notification carries.
     */
    private TodaysQuoteActivity open(Quotes push) {
        AppPreferences.setAdShow(context, false);
        AppPreferences.setSoundOn(context, false);
        Intent intent = new Intent(context, TodaysQuoteActivity.class);
        if (push != null) {
            intent.putExtra("header_title", "Quote of the Day").putExtra("quote", new Gson().toJson(push));
        }
        TodaysQuoteActivity activity = Robolectric.buildActivity(TodaysQuoteActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(TodaysQuoteActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstOpenOfTheDayPicksAFeaturedQuoteAndLaterOpensKeepIt() {
        TodaysQuoteActivity first = open(null);
        // The picked id is stored in the preferences, and looking it up in the database gives the
        // quote to compare the screen against.
        Quotes picked = new QuotesDatabase(context).getQuoteById(AppPreferences.getQuoteID(context));
        // The author field must be one of these four category ids, and the text field is what the
        // category line shows.
        assertTrue(Arrays.asList("61", "50", "111", "41").contains(picked.getAuthor()));
        assertEquals(picked.getImageUrl(), text(first, R.id.tv_quotes_text));
        assertEquals(picked.getText(), text(first, R.id.tv_category));
        // A second open must show the same quote, because the stored id is read again rather than
        // a new one being picked.
        assertEquals(picked.getImageUrl(), text(open(null), R.id.tv_quotes_text));
    }

    @Test
    public void notificationBringsTheTextAndAColourBackground() {
        Quotes push = new Quotes();
        push.setImageUrl("Begin anywhere.");
        // fileName "color" asks for a plain colour background, and viewCount carries that colour
        // as ARGB, so 0xFF336699 must come back unchanged from the ColorDrawable.
        push.setFileName("color");
        push.setViewCount(0xFF336699);
        TodaysQuoteActivity activity = open(push);
        assertEquals("Begin anywhere.", text(activity, R.id.tv_quotes_text));
        assertEquals("Quote of the Day", text(activity, R.id.toolbar_title));
        View canvas = activity.findViewById(R.id.layout_quotes_parent_view);
        assertEquals(0xFF336699, ((ColorDrawable) canvas.getBackground()).getColor());
    }

    @Test
    public void notificationImageBackgroundIsDownloaded() throws Exception {
        // Android's URLConnection.getContent() hands an image over as its stream (the JDK would
        // make an AWT image source of it): behave as the device does.
        try {
            // The JDK lets this factory be set only once per JVM and throws an Error on a second
            // call. That Error is swallowed, so a later run in the same JVM keeps the handler set
            // first.
            URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        } catch (Error alreadySet) {
        }

        // The stub backend serves DEFAULT_DATA; baseUrl points the push at it, and requests()
        // shows how often a path was fetched.
        BackendServer backend = new BackendServer();
        backend.start(StubServer.DEFAULT_DATA);
        try {
            Quotes push = new Quotes();
            push.setImageUrl("Begin anywhere.");
            // fileName "image" together with the URL in fontName asks for a background downloaded
            // from that URL.
            push.setFileName("image");
            push.setFontName(backend.baseUrl() + "/files/cat/1.png");
            View canvas = open(push).findViewById(R.id.layout_quotes_parent_view);
            // The download finishes asynchronously, so each round idles the looper and sleeps 50
            // ms. There are at most 200 rounds, about ten seconds, before the assertion below
            // decides.
            for (int i = 0; i < 200 && !(canvas.getBackground() instanceof BitmapDrawable); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(canvas.getBackground() instanceof BitmapDrawable);
            // Exactly one request shows the image was fetched once, not again on a later redraw.
            assertEquals(1, backend.requests("/files/cat/1.png").size());
        } finally {
            // Stopped in finally, so the server shuts down even when an assertion above fails.
            backend.stop();
        }
    }
}

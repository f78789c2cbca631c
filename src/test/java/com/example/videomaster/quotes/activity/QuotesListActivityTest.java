/*
 * Opens the quotes list for category "41" ("Motivation") with ads and sound off and storage
 * permissions granted, then checks the rows and the actions on one quote card. One test checks the
 * title and the six cards, and that only the sixth card shows its ad zone, which falls back to its
 * no-ad placeholder. The other test clicks like, copy, save, share and edit on the first card in
 * that order. After each click it checks the database, the clipboard, the saved file or the
 * started intent. The static findList helper finds the share popup's list.
 */
package com.example.videomaster.quotes.activity;

import static com.example.videomaster.quotes.activity.QuotesMainActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import bellaren.videostatus.boo.R;

/** J4: one category's quotes with the ad slot, and J2: the actions of a quote card. */
@RunWith(RobolectricTestRunner.class)
public class QuotesListActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private QuotesListActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        AppPreferences.setAdShow(context, false);
        AppPreferences.setSoundOn(context, false);
        // Grants the permissions AppUtils lists for storage, because the save step below expects
        // an image file on disk.
        shadowOf(context).grantPermissions(AppUtils.getStoragePermissions());
        // These are the two extras the other screens pass; "Motivation" is checked as the toolbar
        // title and as each card's category.
        Intent intent = new Intent(context, QuotesListActivity.class).putExtra("CatID", "41").putExtra("CatName", "Motivation");
        activity = Robolectric.buildActivity(QuotesListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.rv_quotes);
    }

    /**
     * Reads the TextView with the given id under view; this throws if the view is absent or is not
     * a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCategoryWithAnAdSlotOnEverySixthRow() {
        assertEquals("Motivation", text(activity.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            View card = row(list, i);
            assertEquals("Motivation", text(card, R.id.tv_category));
            // Index 5 is the sixth card, the only one whose adZone is VISIBLE; cards 0 to 4 keep
            // it GONE.
            assertEquals(i == 5 ? View.VISIBLE : View.GONE, card.findViewById(R.id.adZone).getVisibility());
        }
        // No native ad is ever served here, so the slot shows its placeholder.
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.rlNoadView).getVisibility());
    }

    @Test
    public void cardLikesCopiesSavesSharesAndEdits() {
        View card = row(list, 0);
        String quote = text(card, R.id.tv_quotes_text);
        // The card shows only the quote's text, so its id is found by matching that text against
        // getImageUrl of the category's rows in the database; if nothing matches, id stays 0.
        int id = 0;
        for (Quotes q : new QuotesDatabase(context).getQuotesByCategoryId("41")) {
            if (q.getImageUrl().equals(quote)) id = q.getQuoteId();
        }

        card.findViewById(R.id.ll_quote_like).performClick();
        assertEquals("Liked", text(card, R.id.tv_like_quote_text));
        // get(0) is this quote only while it is the single liked one in the database.
        assertEquals(id, new QuotesDatabase(context).getLikedQuotes().get(0).getQuoteId());
        card.findViewById(R.id.ll_quote_like).performClick();
        assertEquals("Like", text(card, R.id.tv_like_quote_text));
        assertTrue(new QuotesDatabase(context).getLikedQuotes().isEmpty());

        card.findViewById(R.id.ll_copy_quote).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        card.findViewById(R.id.ll_quote_save).performClick();
        // The file is named after the quote id; a length above zero shows image bytes were
        // written, not just an empty file created.
        assertTrue(new File(Globals.getQuotesFolder(context), id + ".jpg").length() > 0);
        assertEquals("Saved", text(card, R.id.tv_save_quote));

        card.findViewById(R.id.ll_quote_share).performClick();
        // Share opens a popup window, and idling lets it show before the latest popup is read from
        // the shadow application.
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = findList(shadowOf(context).getLatestPopupWindow().getContentView());
        // Clicks the first popup entry, which must start a chooser whose wrapped EXTRA_INTENT
        // carries the quote as EXTRA_TEXT.
        menu.performItemClick(null, 0, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(quote, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        card.findViewById(R.id.ll_quote_create).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateQuoteActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the quote as Gson JSON under "quote"; decoding it back into
        // Quotes checks that the text survived.
        assertEquals(quote, new Gson().fromJson(edit.getStringExtra("quote"), Quotes.class).getImageUrl());
    }

    /**
     * Depth-first search that returns view itself if it is a ListView, otherwise the first
     * ListView among its descendants, or null if there is none. The loop runs only for a ViewGroup
     * that is not already a ListView. For example, a FrameLayout holding a LinearLayout that holds
     * a ListView returns that ListView after two recursive calls.
     */
    public static ListView findList(View view) {
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return view instanceof ListView ? (ListView) view : null;
    }

}

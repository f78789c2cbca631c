/*
 * Exercises the main quote feed with ads and sound off. Row 0 is a header holding the category
 * list, and every later row is a quote card. The package-private row helper is also used by the
 * other activity tests here, which need a laid-out row at a position. The tests cover the feed
 * size and the load at its end, the category search, background taps and a category tap on a card,
 * and a like that survives a rebind.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.settings.QuoteColors;
import com.example.videomaster.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bellaren.videostatus.boo.R;

/** J1: the quote feed of the bundled quotes.sqlite, its category header and search, card taps. */
@RunWith(RobolectricTestRunner.class)
public class QuotesMainActivityTest {
    private QuotesMainActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.setAdShow(context, false);
        AppPreferences.setSoundOn(context, false);
        activity = Robolectric.buildActivity(QuotesMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recycler_view);
    }

    /**
     * Scrolling first makes the RecyclerView lay out a holder for the position, and idling runs
     * the posted layout. findViewHolderForAdapterPosition gives null for a row that is not laid
     * out, so without the scroll a far row such as 35 would fail here with a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedShowsEveryQuoteOnceBehindTheCategoryHeader() {
        // 36 quotes in the asset; the first row is the header with all 8 categories.
        assertEquals(36, list.getAdapter().getItemCount());
        RecyclerView header = row(list, 0).findViewById(R.id.rv_cat);
        assertEquals(8, header.getAdapter().getItemCount());
        // Reaching the end asks for more, but every id is already shown.
        row(list, 35);
        assertEquals(36, list.getAdapter().getItemCount());
    }

    @Test
    public void searchKeepsOnlyQuotesOfMatchingCategories() {
        ((EditText) activity.findViewById(R.id.ev_search)).setText("wis");
        shadowOf(Looper.getMainLooper()).idle();
        // The header row always stays, plus five Wisdom quotes; the loop starts at 1 to skip the
        // header.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        for (int i = 1; i < 6; i++) {
            assertEquals("Wisdom", ((TextView) row(list, i).findViewById(R.id.tv_category)).getText().toString());
        }
        ((EditText) activity.findViewById(R.id.ev_search)).setText("nothing like this");
        shadowOf(Looper.getMainLooper()).idle();
        // With no matching category, only the header row is left.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tapsCycleTheCardBackgroundAndCategoryOpensItsList() {
        // Row 1 is the first quote card, because row 0 is the header.
        View card = row(list, 1);
        View canvas = card.findViewById(R.id.layout_quotes_parent_view);
        canvas.performClick();
        // The first tap gives an image background. The second gives the colour at index 1 of
        // QuoteColors.colors, unboxed with (int) to compare with getColor.
        assertTrue(canvas.getBackground() instanceof BitmapDrawable);
        canvas.performClick();
        assertEquals((int) QuoteColors.colors.get(1), ((ColorDrawable) canvas.getBackground()).getColor());

        String category = ((TextView) card.findViewById(R.id.tv_category)).getText().toString();
        card.findViewById(R.id.iv_category).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuotesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(category, next.getStringExtra("CatName"));
        // Whatever category the card shows, its CatID must parse as a positive integer; parseInt
        // throws if the extra is missing or not numeric.
        assertTrue(Integer.parseInt(next.getStringExtra("CatID")) > 0);
    }

    @Test
    public void likeStaysUntilTappedAgain() {
        View card = row(list, 1);
        card.findViewById(R.id.ll_quote_like).performClick();
        // Forces a rebind so that the label read next comes from the adapter's state, not only
        // from the view the click changed.
        list.getAdapter().notifyItemChanged(1);
        assertEquals("Liked", ((TextView) row(list, 1).findViewById(R.id.tv_like_quote_text)).getText().toString());
        row(list, 1).findViewById(R.id.ll_quote_like).performClick();
        assertEquals("Like", ((TextView) row(list, 1).findViewById(R.id.tv_like_quote_text)).getText().toString());
    }
}

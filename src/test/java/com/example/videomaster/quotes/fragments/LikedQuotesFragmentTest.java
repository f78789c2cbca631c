/*
 * Shows the liked-quotes fragment in a plain FragmentActivity after marking two quotes liked in
 * the database, then checks its list. One test unlikes the first card and expects both the list
 * and the database to drop to one. The other detaches and reattaches the fragment so its view is
 * built twice, and still expects exactly two rows.
 */
package com.example.videomaster.quotes.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bellaren.videostatus.boo.R;

/** J6: liked quotes. Nothing in the app opens this fragment (see the README), so a bare host shows it. */
@RunWith(RobolectricTestRunner.class)
public class LikedQuotesFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Likes quotes 3 and 7 and returns a bare host for the fragment. */
    private FragmentActivity likeTwoQuotes() {
        AppPreferences.setSoundOn(context, false);
        QuotesDatabase db = new QuotesDatabase(context);
        // The second argument 1 marks the quote liked; the fragment's list is expected to hold
        // exactly these two.
        db.updateLiked(3, 1);
        db.updateLiked(7, 1);
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void listsLikedQuotesAndUnlikingRemovesTheRow() {
        FragmentActivity host = likeTwoQuotes();
        // commitNow adds the fragment synchronously, so its view exists before the RecyclerView is
        // looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LikedQuotesFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.rv_quotes);
        assertEquals(2, list.getAdapter().getItemCount());

        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Liked", ((TextView) card.findViewById(R.id.tv_like_quote_text)).getText().toString());
        card.findViewById(R.id.ll_quote_like).performClick();
        // Idles so the removal from the adapter is applied before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, new QuotesDatabase(context).getLikedQuotes().size());
    }

    @Test
    public void recreatedViewListsEachLikedQuoteOnce() {
        FragmentActivity host = likeTwoQuotes();
        LikedQuotesFragment fragment = new LikedQuotesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detach and attach destroy and recreate the fragment's view on the same instance, so the
        // view is set up a second time; the count of 2 checks that the second load did not add to
        // the first.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.rv_quotes);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}

/*
 * Checks the categories screen under Robolectric with ads and sound switched off. It opens with
 * eight tiles. A search with stray punctuation in it still narrows the grid to the one matching
 * tile. Clicking that tile's card must start the quotes list and pass the category's id and name
 * as string extras.
 */
package com.example.videomaster.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bellaren.videostatus.boo.R;

/** J3: the category grid, its search, and a tap that opens the category's quotes. */
@RunWith(RobolectricTestRunner.class)
public class QuotesCategoriesActivityTest {

    @Test
    public void searchFindsTheCategoryAndATapOpensItsQuotes() {
        // Both preferences are written before the activity is built, so they are already set when
        // its setup runs.
        AppPreferences.setAdShow(RuntimeEnvironment.getApplication(), false);
        AppPreferences.setSoundOn(RuntimeEnvironment.getApplication(), false);

        QuotesCategoriesActivity activity = Robolectric.buildActivity(QuotesCategoriesActivity.class).setup().get();
        // Runs whatever setup queued on the main looper, so the adapter count is read after that
        // work has finished.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(8, grid.getAdapter().getItemCount());

        // The characters the search strips don't hide a match.
        ((EditText) activity.findViewById(R.id.ev_search)).setText("ha*p!");
        // The text change is applied through the looper too, so the looper is idled again before
        // the filtered count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        // The shared row helper scrolls to the position first, so a view holder exists for index
        // 0.
        View tile = QuotesMainActivityTest.row(grid, 0);
        assertEquals("Happiness", ((TextView) tile.findViewById(R.id.tv_categories)).getText().toString());

        tile.findViewById(R.id.cv_categories).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuotesListActivity.class.getName(), next.getComponent().getClassName());
        // The id is compared as a string because the extra is read back with getStringExtra.
        assertEquals("61", next.getStringExtra("CatID"));
        assertEquals("Happiness", next.getStringExtra("CatName"));
    }
}

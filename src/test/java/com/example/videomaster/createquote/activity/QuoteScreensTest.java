/*
 * Exercises the text screen's sample and recent quote pickers and the created-quotes list under
 * Robolectric with native graphics, reusing waitFor and the editor helpers from
 * CreateQuoteActivityTest. Robolectric only records started activities, so each test reads the
 * intent a screen started and builds the next activity from it by hand. It then checks that the
 * choice comes back into the text screen's field, or into the reopened editor. The data comes from
 * QuotesDatabase and from image files in the app's quotes folder, not from a server.
 */
package com.example.videomaster.createquote.activity;

import static com.example.videomaster.createquote.activity.CreateQuoteActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.quotes.model.Quotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import bellaren.videostatus.boo.R;

/** The text screen's sample and recent pickers, and the created quotes list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteScreensTest {

    /**
     * Waits until the list has bound a holder at position, then returns it.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    static EditQuoteTextActivity textScreen() {
        // An empty Quote extra leaves the text field blank, which the recent-quote test relies on
        // when it checks that nothing was picked.
        return Robolectric.buildActivity(EditQuoteTextActivity.class, new Intent().putExtra("Quote", "")).setup().get();
    }

    @Test
    public void sampleQuoteOfACategoryFillsTheTextField() throws Exception {
        EditQuoteTextActivity text = textScreen();
        text.binding.ivSampleQuotesGet.performClick();
        Intent next = shadowOf(text).getNextStartedActivity();
        assertEquals("All", next.getStringExtra("QuoteCategory"));
        SampleQuotesActivity samples = Robolectric.buildActivity(SampleQuotesActivity.class, next).setup().get();
        // Spinner entry 1 selects a category, and the list must match the database's quotes for
        // that category's title.
        samples.binding.header.spinner.setSelection(1);
        waitFor(() -> false);
        String category = samples.categories.get(1).getTitle();
        assertEquals(new QuotesDatabase(samples).getQuotesByCategory(category).size(), samples.quotes.size());
        Quotes first = samples.quotes.get(0);
        row(samples.binding.rvList, 0).itemView.findViewById(R.id.cv_sample_quotes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked quote's text, read through getImageUrl, is expected trimmed in the field, and
        // the sample screen finishes.
        assertEquals(first.getImageUrl().trim(), text.binding.etQuoteText.getText().toString());
        assertTrue(samples.isFinishing());
    }

    @Test
    public void recentQuoteIsPickedAndAnotherDeleted() throws Exception {
        QuotesDatabase database = new QuotesDatabase(textScreen());
        database.saveRecentQuote("Older words", "");
        // The two quotes are saved more than a second apart, so the newest-first list puts the
        // older quote at position 1.
        Thread.sleep(1100);
        database.saveRecentQuote("Newer words", "");
        EditQuoteTextActivity text = textScreen();
        text.binding.ivSampleQuotesRecently.performClick();
        RecentQuotesActivity recent = Robolectric.buildActivity(RecentQuotesActivity.class, shadowOf(text).getNextStartedActivity()).setup().get();
        assertEquals(2, recent.quotes.size());
        // A finger held on the older row, then lifted: the delete dialog stays, nothing is picked.
        View older = row(recent.binding.mRecyclerView, 1).itemView.findViewById(R.id.cv_recent_quote);
        // A long press is simulated: ACTION_DOWN, then 1 s of looper time, then ACTION_UP at the
        // same point. The press must open the delete dialog instead of picking the quote.
        long now = SystemClock.uptimeMillis();
        older.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        older.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recent.isFinishing());
        assertEquals("", text.binding.etQuoteText.getText().toString());
        // Confirming with btn_yes deletes the older quote and leaves only Newer words.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(1, database.getRecentQuotes(1).size());
        assertEquals("Newer words", database.getRecentQuotes(1).get(0).getQuote());
        row(recent.binding.mRecyclerView, 0).itemView.findViewById(R.id.cv_recent_quote).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Newer words", text.binding.etQuoteText.getText().toString());
    }

    @Test
    public void createdQuoteIsListedCopiedAndReopenedInTheEditor() throws Exception {
        CreateQuoteActivity editor = CreateQuoteActivityTest.open(new Intent());
        CreateQuoteActivityTest.typeQuote(editor, "Keep going");
        File saved = CreateQuoteActivityTest.saveWithDialog(editor, R.id.btn_save_image);
        // A second, smaller image named PictureQuotes1.jpg is dated 60 s before the saved one, so
        // the two-item list, newest first, puts the saved quote at 0.
        File older = new File(Globals.getQuotesFolder(editor), "PictureQuotes1.jpg");
        try (FileOutputStream out = new FileOutputStream(older)) {
            Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        older.setLastModified(saved.lastModified() - 60000);

        CreatedQuotesActivity created = Robolectric.buildActivity(CreatedQuotesActivity.class).setup().get();
        waitFor(() -> created.quotesFragment.quotes.size() == 2);
        assertEquals(saved.getPath(), created.quotesFragment.quotes.get(0).getPath());
        RecyclerView list = created.findViewById(R.id.rv_quotes);
        // The copy button puts the quote's text on the clipboard, not the file path.
        row(list, 0).itemView.findViewById(R.id.iv_copy_quote).performClick();
        ClipboardManager clipboard = (ClipboardManager) created.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Keep going", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The edit button sends the file name and From = Created, and the reopened editor shows
        // the Edit Quote title, the text and the stored text size, the size to within 1 px.
        row(list, 0).itemView.findViewById(R.id.iv_edit_quote).performClick();
        Intent edit = shadowOf(created).getNextStartedActivity();
        assertEquals(saved.getName(), edit.getStringExtra("FileName"));
        assertEquals("Created", edit.getStringExtra("From"));

        CreateQuoteActivity reopened = CreateQuoteActivityTest.open(edit);
        assertEquals("Edit Quote", reopened.binding.expandableView.tvAppTitle.getText().toString());
        assertEquals("Keep going", reopened.tvQuote.getText().toString());
        ModelEditQuote row = new QuotesDatabase(reopened).getEditQuote(saved.getName());
        assertEquals(row.getQuoteTextSize(), reopened.tvQuote.getTextSize(), 1f);
    }
}

/*
 * Handles a delete started from a list row's own delete prompt, with the same steps as the
 * preview-dialog callback. When MediaDeleter calls onDeleted, it rescans the file and drops the
 * QuotesDatabase edit record keyed by its name. It then removes the row from the adapter's list at
 * the holder's current position.
 */
package com.example.videomaster.premium.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.utils.MediaDeleter;

import java.io.File;

class DeleteQuoteFileCallback implements MediaDeleter.DeleteCallback {
    final File file;
    final RecyclerView.ViewHolder holder;
    final QuotesAdapter adapter;

    DeleteQuoteFileCallback(final QuotesAdapter adapter, final File file, final RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
    }

    @Override
    public void onDeleted() {
        adapter.scanMediaFile(adapter.activity, file);
        try {
            QuotesDatabase db = new QuotesDatabase(adapter.activity);
            db.deleteEditQuote(file.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both calls read holder.getAdapterPosition() at callback time. A database failure above is logged and the
        // row is still removed.
        adapter.quotes.remove(holder.getAdapterPosition());
        adapter.notifyItemRemoved(holder.getAdapterPosition());
    }
}

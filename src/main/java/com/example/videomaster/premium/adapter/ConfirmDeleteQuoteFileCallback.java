/*
 * Finishes a delete confirmed from the preview dialog. When MediaDeleter calls onDeleted, it
 * broadcasts a media scan for the file and removes the QuotesDatabase edit record named after the
 * file. It then drops the holder's entry from the adapter's quotes list and notifies the
 * RecyclerView. It reaches the adapter's package-private activity and quotes fields directly.
 */
package com.example.videomaster.premium.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.utils.MediaDeleter;

import java.io.File;

class ConfirmDeleteQuoteFileCallback implements MediaDeleter.DeleteCallback {
    final File file;
    final QuotesAdapter adapter;
    final RecyclerView.ViewHolder holder;

    ConfirmDeleteQuoteFileCallback(final QuotesAdapter adapter, final File file, final RecyclerView.ViewHolder holder) {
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
        // The list entry is removed even if the database delete above failed. Both calls use
        // holder.getAdapterPosition() as read now.
        adapter.quotes.remove(holder.getAdapterPosition());
        adapter.notifyItemRemoved(holder.getAdapterPosition());
    }
}

/*
 * Empty delete callback that confirmDelete passes for the files-directory copy, so only the image
 * delete updates the list.
 */
package com.example.videomaster.premium.adapter;

import com.example.videomaster.utils.MediaDeleter;

class NoOpDeleteCallbackAfterConfirm implements MediaDeleter.DeleteCallback {
    final QuotesAdapter adapter;

    NoOpDeleteCallbackAfterConfirm(final QuotesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDeleted() {
    }
}

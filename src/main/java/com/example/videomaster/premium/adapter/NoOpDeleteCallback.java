/*
 * Delete callback that does nothing on completion; deleteFromDialog passes it when deleting the
 * copy kept in the app's files directory.
 */
package com.example.videomaster.premium.adapter;

import com.example.videomaster.utils.MediaDeleter;

class NoOpDeleteCallback implements MediaDeleter.DeleteCallback {
    final QuotesAdapter adapter;

    NoOpDeleteCallback(final QuotesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDeleted() {
    }
}

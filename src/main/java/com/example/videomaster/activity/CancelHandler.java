/*
 * Runs on the UI thread for status 100, which DownloadTask.paused sends; it clears window flag 16
 * through restoreWindowFlags, then toasts the cancel message.
 */
package com.example.videomaster.activity;

import com.example.videomaster.globals.Globals;

import bellaren.videostatus.boo.R;

class CancelHandler implements Runnable {

    final DownloadCallback callback;

    CancelHandler(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.host.restoreWindowFlags();
        Globals.showToast(callback.host.activity, callback.host.getString(R.string.download_cancel_msg));
    }
}

/*
 * Runs on the UI thread for status -1 from onDownloadResult; it clears window flag 16 and toasts a
 * failure message without dismissing the dialog.
 */
package com.example.videomaster.activity;

import com.example.videomaster.globals.Globals;

class FailureHandler implements Runnable {

    final DownloadCallback callback;

    FailureHandler(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.host.restoreWindowFlags();
        Globals.showToast(callback.host.activity, "Failed to Download");
    }
}

/*
 * Runs on the UI thread for onDownloadError, which DownloadTask.error triggers; like
 * FailureHandler, it clears window flag 16 and toasts a failure message.
 */
package com.example.videomaster.activity;

import com.example.videomaster.globals.Globals;

class FailureHandlerAlt implements Runnable {

    final DownloadCallback callback;

    FailureHandlerAlt(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.host.restoreWindowFlags();
        Globals.showToast(callback.host.activity, "Failed to Download");
    }
}

/*
 * Runs on the UI thread when onResult receives status -1: hides the loading overlay and shows a
 * failure toast.
 */
package com.example.videomaster.activity;

import com.example.videomaster.globals.Globals;

class DownloadFailTask implements Runnable {
    final DownloadCallbacks callbacks;

    DownloadFailTask(DownloadCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        callbacks.activity.hideLoading();
        Globals.showToast(callbacks.activity.activity, "Failed to Download");
    }
}

/*
 * Runs when a batch reports status 100, on the UI thread where DownloadCallbacks posts it: hides
 * the loading overlay and shows the cancel message toast.
 */
package com.example.videomaster.activity;

import com.example.videomaster.globals.Globals;

import bellaren.videostatus.boo.R;

class DownloadCancelTask implements Runnable {
    final DownloadCallbacks callbacks;

    DownloadCancelTask(DownloadCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        callbacks.activity.hideLoading();
        Globals.showToast(callbacks.activity.activity, callbacks.activity.getString(R.string.download_cancel_msg));
    }
}

package com.example.videomaster.activity;

import com.example.videomaster.globals.Globals;

class DownloadErrorTask implements Runnable {
    final DownloadCallbacks callbacks;

    DownloadErrorTask(DownloadCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // Does the same as DownloadFailTask, but is reached through onDownloadError.
        callbacks.activity.hideLoading();
        Globals.showToast(callbacks.activity.activity, "Failed to Download");
    }
}

/*
 * Carries one progress percentage; run on the UI thread, it hands off to ProgressUpdateUiTask
 * through runOnUiThread, which then runs at once.
 */
package com.example.videomaster.activity;

class ProgressUpdateTask implements Runnable {
    final DownloadCallbacks callbacks;

    final int percent;

    ProgressUpdateTask(DownloadCallbacks callbacks, int i) {
        this.callbacks = callbacks;
        this.percent = i;
    }

    @Override
    public void run() {
        callbacks.activity.activity.runOnUiThread(new ProgressUpdateUiTask(this));
    }
}

/*
 * Posted on the UI thread by DownloadCallback.onProgressUpdate with the percentage; it posts
 * ProgressUpdater to apply that value to the dialog's progress bar.
 */
package com.example.videomaster.activity;

class ProgressHandler implements Runnable {

    final DownloadCallback callback;
    final int progress;

    ProgressHandler(DownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.host.activity.runOnUiThread(new ProgressUpdater(this));
    }
}

/*
 * Receives the download queue's callbacks and turns each into a Runnable posted with
 * runOnUiThread, so every view change happens on the UI thread. The one-element arrays ready,
 * finished and completed are shared by reference with the ProgressTicker objects and handlers made
 * in the same startDownload call, so each sees the flags the others set.
 */
package com.example.videomaster.activity;

import android.widget.ImageView;

import java.util.List;

class DownloadCallback implements PreviewActivity.DownloadListener {

    final boolean[] ready;
    final List pendingUrls;
    final List items;
    final ImageView saveIcon;
    final ImageView repostIcon;
    final ImageView shareIcon;
    final int[] completed;
    final boolean[] finished;
    final PreviewActivity host;

    DownloadCallback(PreviewActivity host, boolean[] ready, boolean[] finished, int[] completed, List pendingUrls, List items, ImageView saveIcon, ImageView repostIcon, ImageView shareIcon) {
        this.host = host;
        this.ready = ready;
        this.finished = finished;
        this.completed = completed;
        this.pendingUrls = pendingUrls;
        this.items = items;
        this.saveIcon = saveIcon;
        this.repostIcon = repostIcon;
        this.shareIcon = shareIcon;
    }

    /**
     * The fourth argument is the percentage DownloadTask.progress computes, whatever its name
     * here.
     */
    @Override
    public void onProgressUpdate(String shortcode, int index, String url, int total) {
        host.activity.runOnUiThread(new ProgressHandler(this, total));
    }

    @Override
    public void onDownloadResult(int status, String shortcode, int index, String url) {
        // Statuses other than 0, -1 and 100 are dropped without any handler.
        if (status == 0) {
            host.activity.runOnUiThread(new SuccessHandler(this, url));
        } else if (status == -1) {
            host.activity.runOnUiThread(new FailureHandler(this));
        } else if (status == 100) {
            host.activity.runOnUiThread(new CancelHandler(this));
        }
    }

    @Override
    public void onDownloadError(int errorCode) {
        host.activity.runOnUiThread(new FailureHandlerAlt(this));
    }
}

/*
 * One of six timed steps that startDownload posts from 0 to 5000 ms; it shares the ready and
 * finished arrays with DownloadCallback and its handlers.
 */
package com.example.videomaster.activity;

import android.widget.ImageView;

import java.util.List;

class ProgressTicker implements Runnable {

    final boolean[] ready;
    final List items;
    final ImageView saveIcon;
    final ImageView repostIcon;
    final ImageView shareIcon;
    final int index;
    final boolean[] finished;
    final PreviewActivity host;

    ProgressTicker(PreviewActivity host, boolean[] ready, int index, boolean[] finished, List items, ImageView saveIcon, ImageView repostIcon, ImageView shareIcon) {
        this.host = host;
        this.ready = ready;
        this.index = index;
        this.finished = finished;
        this.items = items;
        this.saveIcon = saveIcon;
        this.repostIcon = repostIcon;
        this.shareIcon = shareIcon;
    }

    @Override
    public void run() {
        if (ready[0]) {
            // Adds 5 per tick only after a file has completed, so the six ticks add at most 30.
            host.dialogBinding.progressBar.setProgress(host.dialogBinding.progressBar.getProgress() + 5);
        }
        // Index 5 is the last tick, so it hands over to ProgressFinisher.
        if (index == 5) {
            host.runOnUiThread(new ProgressFinisher(this));
        }
    }
}

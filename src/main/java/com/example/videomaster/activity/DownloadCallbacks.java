/*
 * Receives the download events of one batch started by MomentsActivity.downloadStories and turns
 * each into a Runnable on the activity's UI thread. Progress becomes ProgressUpdateTask, onResult
 * statuses 0, 100 and -1 become the complete, cancel and fail tasks, and onDownloadError becomes
 * DownloadErrorTask. The fields carry the batch state those tasks read.
 */
package com.example.videomaster.activity;

import android.widget.ImageView;

import java.util.List;

class DownloadCallbacks implements MomentsActivity.DownloadListener {
    final MomentsActivity activity;
    /**
     * One-element array shared by every completion of the batch, so each DownloadCompleteTask
     * increments the same count.
     */
    final int[] doneCount;

    final List urls;
    final List items;
    final ImageView saveButton;
    final ImageView repostButton;
    final ImageView shareButton;

    DownloadCallbacks(MomentsActivity activity, int[] doneCount, List urls, List items, ImageView saveButton, ImageView repostButton, ImageView shareButton) {
        this.activity = activity;
        this.doneCount = doneCount;
        this.urls = urls;
        this.items = items;
        this.saveButton = saveButton;
        this.repostButton = repostButton;
        this.shareButton = shareButton;
    }

    @Override
    public void onProgress(String fileName, int downloadtask, String filepath, int progress) {
        activity.activity.runOnUiThread(new ProgressUpdateTask(this, progress));
    }

    @Override
    public void onResult(int error, String message, int index, String filepath) {
        // Any status other than 0, 100 and -1 is ignored.
        if (error == 0) {
            activity.activity.runOnUiThread(new DownloadCompleteTask(this, filepath));

        } else if (error == 100) {
            activity.activity.runOnUiThread(new DownloadCancelTask(this));

        } else if (error == -1) {
            activity.activity.runOnUiThread(new DownloadFailTask(this));

        }
    }

    @Override
    public void onDownloadError(int error) {
        activity.activity.runOnUiThread(new DownloadErrorTask(this));
    }
}

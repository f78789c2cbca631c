/*
 * Handles one finished file on the UI thread. It passes the path it was given to
 * Globals.scanMediaFile, broadcasts BR_DELETE_STATUS and resets the dialog's progress bar for the
 * next file. It also counts completions in the batch's shared doneCount, and the completion that
 * reaches the number of queued URLs finishes the batch.
 */
package com.example.videomaster.activity;

import android.content.Intent;
import android.view.View;

import com.example.videomaster.globals.Globals;

import java.io.File;

import bellaren.videostatus.boo.R;

class DownloadCompleteTask implements Runnable {
    final DownloadCallbacks callbacks;
    final String filePath;

    DownloadCompleteTask(DownloadCallbacks callbacks, String filepath) {
        this.callbacks = callbacks;
        this.filePath = filepath;
    }

    @Override
    public void run() {
        Globals.scanMediaFile(callbacks.activity.activity, new File(filePath));
        Intent intent = new Intent("com.example.videomaster.activity.BR_DELETE_STATUS");
        callbacks.activity.activity.sendBroadcast(intent);

        callbacks.activity.dialogBinding.progressBar.setProgress(0);
        callbacks.doneCount[0]++;
        int[] iArr = callbacks.doneCount;
        // With three queued URLs, the third completion makes doneCount 3 and then records the
        // items, hides the overlay, closes the dialog and shows the save, repost and share
        // buttons.
        if (iArr[0] == callbacks.urls.size()) {
            callbacks.activity.markDownloadedItems(callbacks.items);
            callbacks.activity.hideLoading();
            Globals.showToast(callbacks.activity.activity, "Story Downloaded");

            if (callbacks.activity.downloadDialog.isShowing()) {
                callbacks.activity.downloadDialog.dismiss();
            }

            callbacks.saveButton.setVisibility(View.VISIBLE);
            callbacks.saveButton.setImageResource(R.drawable.insta_story_downloaded_file);

            callbacks.repostButton.setVisibility(View.VISIBLE);
            callbacks.shareButton.setVisibility(View.VISIBLE);
        }
    }
}

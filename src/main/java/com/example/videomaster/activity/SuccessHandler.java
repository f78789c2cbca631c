/*
 * Runs on the UI thread for each file the queue completes. It marks ready, then acts only if the
 * five-second ticker phase has finished; before that, ProgressFinisher does the completion work
 * instead. After the phase, each run scans its file and counts it, and the run whose count reaches
 * the number of queued URLs records the items, dismisses the dialog and shows the saved icons.
 */
package com.example.videomaster.activity;

import android.content.Intent;
import android.view.View;

import com.example.videomaster.globals.Globals;

import java.io.File;

import bellaren.videostatus.boo.R;

class SuccessHandler implements Runnable {

    final DownloadCallback callback;
    final String path;

    SuccessHandler(DownloadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        callback.ready[0] = true;
        if (callback.finished[0]) {
            Globals.scanMediaFile(callback.host.activity, new File(path));
            Intent intent = new Intent("com.example.videomaster.activity.BR_DELETE_STATUS");
            callback.host.activity.sendBroadcast(intent);
            callback.host.dialogBinding.progressBar.setProgress(0);
            callback.completed[0]++;
            // Example: with two URLs queued and both finishing after the ticker phase, the first
            // run makes the count 1 and the second makes it 2, which equals the list size.
            if (callback.completed[0] == callback.pendingUrls.size()) {
                callback.host.saveExistingFiles(callback.items);
                callback.host.restoreWindowFlags();
                Globals.logFirebaseEvent(callback.host.activity, "boo_story_downloaded");
                Globals.showToast(callback.host.activity, "Story Downloaded");
                if (callback.host.downloadDialog.isShowing()) {
                    callback.host.downloadDialog.dismiss();
                }
                callback.saveIcon.setVisibility(View.VISIBLE);
                callback.saveIcon.setImageResource(R.drawable.insta_story_downloaded_file);
                callback.repostIcon.setVisibility(View.VISIBLE);
                callback.shareIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Runs on the UI thread from the last ProgressTicker, five seconds after the download dialog
 * opened. It marks the ticker phase finished and, if a file has already completed, does the
 * completion work: media scan, broadcast, database record, window flag, toast, dialog dismissal
 * and icons. If no file has completed yet, SuccessHandler does this work when one does.
 */
package com.example.videomaster.activity;

import android.content.Intent;
import android.view.View;

import com.example.videomaster.db.DownloadItem;
import com.example.videomaster.globals.Globals;

import java.io.File;

import bellaren.videostatus.boo.R;

class ProgressFinisher implements Runnable {

    final ProgressTicker ticker;

    ProgressFinisher(ProgressTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {
        // Set before the check, so a SuccessHandler that runs later finishes the download itself.
        ticker.finished[0] = true;
        if (ticker.ready[0]) {
            // Scans only the first item's file path.
            Globals.scanMediaFile(ticker.host.activity, new File(((DownloadItem) ticker.items.get(0)).getFilePath()));
            Intent intent = new Intent("com.example.videomaster.activity.BR_DELETE_STATUS");
            ticker.host.activity.sendBroadcast(intent);
            ticker.host.dialogBinding.progressBar.setProgress(0);
            ticker.host.saveExistingFiles(ticker.items);
            ticker.host.restoreWindowFlags();
            Globals.logFirebaseEvent(ticker.host.activity, "boo_story_downloaded");
            Globals.showToast(ticker.host.activity, "Story Downloaded");
            if (ticker.host.downloadDialog.isShowing()) {
                ticker.host.downloadDialog.dismiss();
            }
            ticker.saveIcon.setVisibility(View.VISIBLE);
            ticker.saveIcon.setImageResource(R.drawable.insta_story_downloaded_file);
            ticker.repostIcon.setVisibility(View.VISIBLE);
            ticker.shareIcon.setVisibility(View.VISIBLE);
        }
    }
}

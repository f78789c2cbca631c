package com.example.videomaster.activity;

import android.os.Build;
import android.view.View;

import com.example.videomaster.globals.Globals;

import bellaren.videostatus.boo.R;

/**
 * Failure path for crafting: shows a toast, rebuilds the player on filePath and restores the share
 * controls.
 */
class CraftFailedRunnable implements Runnable {
    final VideoPreviewActivity owner;

    CraftFailedRunnable(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        Globals.showToast(owner.activity, "Something went wrong!");
        owner.releasePlayer();
        owner.setupPlayer(owner.filePath);
        owner.isProcessing = false;
        owner.binding.shareLayout.setVisibility(View.VISIBLE);
        owner.binding.progressLayout.progressContainer.setVisibility(View.GONE);
        owner.binding.progressLayout.progressBar.setProgress(0);
        // While paused, the notification is rewritten as a failure carrying the video name. In the
        // foreground, the same id is passed to b instead.
        if (owner.paused) {
            // API 21 and up get ic_close_2; older versions get ic_notification.
            if (Build.VERSION.SDK_INT >= 21) {
                owner.progressNotificationBuilder.x(R.drawable.ic_close_2);
            } else {
                owner.progressNotificationBuilder.x(R.drawable.ic_notification);
            }
            owner.progressNotificationBuilder.h(owner.getResources().getColor(R.color.colorPrimary));
            owner.progressNotificationBuilder.t(false);
            owner.progressNotificationBuilder.f(true);
            owner.progressNotificationBuilder.l("Failed to Craft Video");
            owner.progressNotificationBuilder.k(owner.videoData.getName());
            owner.progressNotificationBuilder.v(0, 0, false);
            owner.notificationManager.f(VideoPreviewActivity.videopreviewmakingnotificationid,
                    owner.progressNotificationBuilder.b());
        } else {
            owner.notificationManager.b(VideoPreviewActivity.videopreviewmakingnotificationid);
        }
    }
}

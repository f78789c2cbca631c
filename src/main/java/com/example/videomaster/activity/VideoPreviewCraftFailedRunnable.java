/*
 * Runs when crafting a preview video fails. It tells the user, rebuilds the player on the original
 * filePath, clears the processing flag and swaps the progress indicator back for the visible
 * indicator with progress reset to 0. It then settles the progress notification under the
 * activity's shared id, depending on whether the activity is paused.
 */
package com.example.videomaster.activity;

import android.os.Build;
import android.view.View;

import com.example.videomaster.globals.Globals;

import bellaren.videostatus.boo.R;

class VideoPreviewCraftFailedRunnable implements Runnable {
    final VideoPreviewActivity owner;

    VideoPreviewCraftFailedRunnable(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        Globals.showToast(owner.activity, "Something went wrong!");
        // The current player is released before a new one is set up, so the old player's resources
        // are freed before the replacement takes over.
        owner.releasePlayer();
        owner.setupPlayer(owner.filePath);
        // Clearing isProcessing lets the screen treat the craft as no longer running.
        owner.isProcessing = false;
        owner.binding.visibleIndicator.llRoot.setVisibility(View.VISIBLE);
        owner.binding.ubIndicator.progressIndicator.setVisibility(View.GONE);
        // Progress goes back to 0 so the next craft starts from an empty circle.
        owner.binding.ubIndicator.circleProgress.setProgress(0);
        // While paused, the notification is rewritten as a failure carrying the video name. In the
        // foreground, the same id is cancelled instead.
        if (owner.paused) {
            // API 21 and up use the close icon; older versions use the generic notification icon.
            if (Build.VERSION.SDK_INT >= 21) {
                owner.progressNotificationBuilder.setSmallIcon(R.drawable.ic_close_2);
            } else {
                owner.progressNotificationBuilder.setSmallIcon(R.drawable.ic_notification);
            }
            owner.progressNotificationBuilder.setColor(owner.getResources().getColor(R.color.colorPrimary));
            // Not ongoing plus auto-cancel lets the user swipe the failure away, and a tap clears
            // it.
            owner.progressNotificationBuilder.setOngoing(false);
            owner.progressNotificationBuilder.setAutoCancel(true);
            owner.progressNotificationBuilder.setContentTitle("Failed to Craft Video");
            owner.progressNotificationBuilder.setContentText(owner.videoData.getTitle());
            // A max of 0 with indeterminate false removes the progress bar from the notification.
            owner.progressNotificationBuilder.setProgress(0, 0, false);
            owner.notificationManager.notify(VideoPreviewActivity.videopreviewmakingnotificationid,
                    owner.progressNotificationBuilder.build());
        } else {
            owner.notificationManager.cancel(VideoPreviewActivity.videopreviewmakingnotificationid);
        }
    }
}

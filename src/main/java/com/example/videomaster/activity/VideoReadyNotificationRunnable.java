/*
 * Runs as the last step after the watermark-free video is saved, posted on a short delay by
 * VideoSavedRunnable. It settles the processing notification of the preview activity according to
 * whether that activity is in the background.
 */
package com.example.videomaster.activity;

import android.os.Build;

import bellaren.videostatus.boo.R;

class VideoReadyNotificationRunnable implements Runnable {
    final VideoSavedRunnable savedRunnable;

    VideoReadyNotificationRunnable(VideoSavedRunnable videoSaved) {
        this.savedRunnable = videoSaved;
    }

    @Override
    public void run() {
        // While paused, the notification is rewritten as ready, with a check icon on API 21 and up
        // and a green color. In the foreground, the notification is cancelled instead.
        if (savedRunnable.owner.paused) {
            if (Build.VERSION.SDK_INT >= 21) {
                savedRunnable.owner.progressNotificationBuilder
                        .setSmallIcon(R.drawable.ic_baseline_check_24);
            } else {
                savedRunnable.owner.progressNotificationBuilder.setSmallIcon(R.drawable.ic_notification);
            }
            savedRunnable.owner.progressNotificationBuilder
                    .setColor(savedRunnable.owner.getResources().getColor(R.color.green_dark));

            // With ongoing turned off and auto-cancel turned on, the user can swipe the entry
            // away, and tapping it removes it.
            savedRunnable.owner.progressNotificationBuilder.setOngoing(false);
            savedRunnable.owner.progressNotificationBuilder.setAutoCancel(true);

            savedRunnable.owner.progressNotificationBuilder
                    .setContentTitle("Wow, your video is Ready!");
            savedRunnable.owner.progressNotificationBuilder.setContentText("Tap here to watch.");

            // A maximum of zero, progress of zero and indeterminate set to false together remove
            // the progress bar from the entry.
            savedRunnable.owner.progressNotificationBuilder.setProgress(0, 0, false);

            // Reposting under the same id replaces the progress entry in place instead of adding a
            // second one.
            savedRunnable.owner.notificationManager
                    .notify(VideoPreviewActivity.videopreviewmakingnotificationid,
                            savedRunnable.owner.progressNotificationBuilder.build());
        } else {
            // In the foreground the player already shows the new file, so the entry is simply
            // removed.
            savedRunnable.owner.notificationManager
                    .cancel(VideoPreviewActivity.videopreviewmakingnotificationid);
        }
    }
}

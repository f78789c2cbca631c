/*
 * Ends the progress notification of a cancelled watermark removal, and does so only while the
 * preview activity is paused.
 */
package com.example.videomaster.activity;

class CancelWatermarkNotificationRunnable implements Runnable {
    final VideoPreviewActivity owner;

    CancelWatermarkNotificationRunnable(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        // While the activity is in the foreground, nothing is posted or cancelled.
        if (owner.paused) {
            owner.progressNotificationBuilder.setOngoing(false);
            owner.progressNotificationBuilder.setAutoCancel(true);
            owner.progressNotificationBuilder.setContentTitle("Remove Watermark Cancel");
            owner.progressNotificationBuilder.setContentText(owner.videoData.getTitle());
            owner.progressNotificationBuilder.setProgress(0, 0, false);

            // The builder becomes a finished, dismissible entry with no progress bar and is
            // reposted under the same id, and then that id is cancelled.
            owner.notificationManager.notify(VideoPreviewActivity.videopreviewmakingnotificationid,
                    owner.progressNotificationBuilder.build());
            owner.notificationManager.cancel(VideoPreviewActivity.videopreviewmakingnotificationid);
        }
    }
}

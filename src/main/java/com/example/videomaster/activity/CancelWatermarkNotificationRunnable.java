package com.example.videomaster.activity;

/**
 * Updates the progress notification after watermark removal is cancelled. It acts only while the
 * activity is paused.
 */
class CancelWatermarkNotificationRunnable implements Runnable {
    final VideoPreviewActivity owner;

    CancelWatermarkNotificationRunnable(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        if (owner.paused) {
            owner.progressNotificationBuilder.t(false);
            owner.progressNotificationBuilder.f(true);
            owner.progressNotificationBuilder.l("Remove Watermark Cancel");
            owner.progressNotificationBuilder.k(owner.videoData.getTitle());
            owner.progressNotificationBuilder.v(0, 0, false);

            // Both calls use videopreviewmakingnotificationid, so they act on the same
            // notification.
            owner.notificationManager.f(VideoPreviewActivity.videopreviewmakingnotificationid,
                    owner.progressNotificationBuilder.b());
            owner.notificationManager.b(VideoPreviewActivity.videopreviewmakingnotificationid);
        }
    }
}

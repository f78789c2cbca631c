/*
 * Runs on the UI thread after the reward ad is dismissed. It clears the activity's
 * interstitialLoading flag. Only if the watermark dialog is still open does it close the dialog,
 * clear the full-screen flag and show the reward success dialog.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;

class VideoPreviewRewardedDismissRunnable implements Runnable {
    final VideoPreviewRewardedContentCallback callback;

    VideoPreviewRewardedDismissRunnable(VideoPreviewRewardedContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.owner.interstitialLoading = false;
        if (callback.listener.owner.watermarkDialog != null &&
                callback.listener.owner.watermarkDialog.isShowing()) {
            callback.listener.owner.watermarkDialog.dismiss();
            AppOpenManager.isFullScreenAdShowing = false;
            callback.listener.owner.showRewardSuccessDialog();
        }
    }
}

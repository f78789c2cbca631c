/*
 * Handles the end of the preview screen's Google interstitial and reaches the activity through the
 * load callback's owner. Both dismissal and failure to show clear the shared full-screen flag. If
 * the watermark dialog is open it is closed; otherwise back navigation continues. Only a real
 * dismissal shows the reward success dialog.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class VideoPreviewInterstitialContentCallback extends FullScreenContentCallback {
    final VideoPreviewInterstitialLoadCallback listener;

    VideoPreviewInterstitialContentCallback(VideoPreviewInterstitialLoadCallback interstitialLoadCallback) {
        listener = interstitialLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The flag is cleared before branching, so AppOpenManager stops treating a full-screen ad
        // as up on either path.
        AppOpenManager.isFullScreenAdShowing = false;
        // An open watermark dialog decides the branch: it is closed and the reward follows. With
        // no dialog open, handleBackNavigation runs instead.
        if (listener.owner.watermarkDialog != null && listener.owner.watermarkDialog.isShowing()) {
            listener.owner.watermarkDialog.dismiss();
            listener.owner.showRewardSuccessDialog();
        } else {
            listener.owner.handleBackNavigation();
        }
    }

    /**
     * No ad was shown, so an open watermark dialog is closed without the reward; otherwise back
     * navigation runs.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AppOpenManager.isFullScreenAdShowing = false;
        if (listener.owner.watermarkDialog != null && listener.owner.watermarkDialog.isShowing()) {
            listener.owner.watermarkDialog.dismiss();
        } else {
            listener.owner.handleBackNavigation();
        }
    }
}

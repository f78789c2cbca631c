/*
 * Runs on the UI thread after a Facebook interstitial is dismissed. It clears the loading and
 * full-screen flags, and if the watermark dialog is still up, it closes the dialog and shows the
 * reward success dialog.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;

class InterstitialDismissedRunnable implements Runnable {
    final FacebookInterstitialListener listener;

    InterstitialDismissedRunnable(FacebookInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.interstitialLoading = false;
        AppOpenManager.isFullScreenAdShowing = false;
        // Any exception from the dialog calls is swallowed, and the flags cleared above stay
        // cleared.
        try {
            if (listener.owner.watermarkDialog != null && listener.owner.watermarkDialog.isShowing()) {
                listener.owner.watermarkDialog.dismiss();
                AppOpenManager.isFullScreenAdShowing = false;
                listener.owner.showRewardSuccessDialog();
            }
        } catch (Exception ignored) {
        }
    }
}

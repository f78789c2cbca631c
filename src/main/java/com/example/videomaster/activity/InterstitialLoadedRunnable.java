/*
 * Runs on the UI thread once an interstitial has loaded. It clears the loading flag and shows the
 * ad only while the watermark dialog is still open, setting the full-screen flag first.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;

class InterstitialLoadedRunnable implements Runnable {
    final FacebookInterstitialListener listener;

    InterstitialLoadedRunnable(FacebookInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.interstitialLoading = false;
        if (listener.owner.watermarkDialog != null && listener.owner.watermarkDialog.isShowing()) {
            AppOpenManager.isFullScreenAdShowing = true;
            listener.interstitialAd.show();
        }
    }
}

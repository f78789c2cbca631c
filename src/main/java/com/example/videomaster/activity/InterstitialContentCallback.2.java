package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.j_2;

/**
 * Same close handling as InterstitialDismissedListener, for the Google ad. It shows the success
 * dialog if the watermark dialog is open, and goes back otherwise.
 */
class InterstitialContentCallback extends j_2 {
    final InterstitialLoadCallback listener;

    InterstitialContentCallback(InterstitialLoadCallback interstitialLoadCallback) {
        listener = interstitialLoadCallback;
    }

    @Override
    public void b() {
        super.b();
        AppOpenManager.isFullScreenAdShowing = false;
        if (listener.owner.watermarkDialog != null && listener.owner.watermarkDialog.isShowing()) {
            listener.owner.watermarkDialog.dismiss();
            listener.owner.showRewardSuccessDialog();
        } else {
            listener.owner.handleBackNavigation();
        }
    }
}

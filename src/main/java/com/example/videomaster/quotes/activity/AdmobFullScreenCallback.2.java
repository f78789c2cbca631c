package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdmobFullScreenCallback extends FullScreenContentCallback {
    final AdmobInterstitialLoadCallback callback;

    AdmobFullScreenCallback(AdmobInterstitialLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears AppOpenManager.isFullScreenAdShowing, then runs the activity's pending navigation
     * through the load callback.
     */
    @Override
    public void b() {
        super.b();
        AppOpenManager.isFullScreenAdShowing = false;
        callback.activity.navigateAfterAd();
    }
}

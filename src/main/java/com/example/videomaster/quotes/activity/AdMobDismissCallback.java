package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.j_2;

/**
 * b clears the full-screen flag and runs the pending action that showInterstitialAd deferred.
 */
class AdMobDismissCallback extends j_2 {
    final AdMobInterstitialLoadCallback loadCallback;

    AdMobDismissCallback(AdMobInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b() {
        super.b();
        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.activity.handleButtonAction();
    }
}

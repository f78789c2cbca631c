package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.j_2;

/**
 * Runs when an AdMob interstitial is dismissed and finishes the pending back.
 */
class AdMobDismissCallback extends j_2 {
    final AdMobLoadCallback loadCallback;

    AdMobDismissCallback(AdMobLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }


    @Override
    public void b() {
        super.b();
        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.activity.finishOnBack();
    }
}

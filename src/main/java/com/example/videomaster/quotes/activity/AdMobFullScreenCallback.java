package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Attached to each loaded AdMob interstitial. It reaches the activity through the load callback
 * that created it.
 */
class AdMobFullScreenCallback extends FullScreenContentCallback {
    final AdMobInterstitialLoadCallback adMobInterstitialLoadCallback;
    AdMobFullScreenCallback(AdMobInterstitialLoadCallback adMobInterstitialLoadCallback) {
        this.adMobInterstitialLoadCallback = adMobInterstitialLoadCallback;
    }
    @Override
    public void e() {
        super.e();
    }
    @Override
    public void b() {
        super.b();
        AppOpenManager.isFullScreenAdShowing = false;
        adMobInterstitialLoadCallback.quotesListActivity.handlePendingClick();
    }
}

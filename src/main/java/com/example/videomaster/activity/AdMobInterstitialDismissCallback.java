/*
 * Handles the end of a main AdMob interstitial. It clears AppOpenManager.isFullScreenAdShowing and
 * calls resumeAfterAd through the load callback's activity reference. A failed show takes the same
 * path, so the activity carries on as if the ad had been closed.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdMobInterstitialDismissCallback extends FullScreenContentCallback {
    final AdMobInterstitialCallback callback;

    AdMobInterstitialDismissCallback(AdMobInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.isFullScreenAdShowing = false;
        callback.activity.resumeAfterAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        onAdDismissedFullScreenContent();
    }
}

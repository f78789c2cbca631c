/*
 * Handles an AdMob interstitial leaving the screen: it clears AppOpenManager's full-screen flag
 * and lets the owning PremiumCategoryActivity, reached through the load callback, finish or
 * continue.
 */
package com.example.videomaster.createquote.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class AdMobFullScreenCallback extends FullScreenContentCallback {
    final AdMobInterstitialLoadCallback callback;

    AdMobFullScreenCallback(AdMobInterstitialLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.isFullScreenAdShowing = false;
        callback.activity.finishOrContinue();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show is treated as a dismissal, so the flag is still cleared and a pending back
        // action still runs.
        onAdDismissedFullScreenContent();
    }
}

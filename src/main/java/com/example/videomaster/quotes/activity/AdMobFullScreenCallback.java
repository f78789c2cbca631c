/*
 * Handles an AdMob interstitial leaving the screen, whether it was dismissed or failed to show, by
 * clearing the global full-screen-ad flag and running the quotes list's pending back or quote
 * action.
 */
package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdMobFullScreenCallback extends FullScreenContentCallback {
    final QuotesListInterstitialLoadCallback adMobInterstitialLoadCallback;
    AdMobFullScreenCallback(QuotesListInterstitialLoadCallback adMobInterstitialLoadCallback) {
        this.adMobInterstitialLoadCallback = adMobInterstitialLoadCallback;
    }
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        AppOpenManager.isFullScreenAdShowing = false;
        adMobInterstitialLoadCallback.quotesListActivity.handlePendingClick();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show is treated as a dismissal, so the pending action still runs instead of
        // waiting for an ad that never appears.
        onAdDismissedFullScreenContent();
    }
}

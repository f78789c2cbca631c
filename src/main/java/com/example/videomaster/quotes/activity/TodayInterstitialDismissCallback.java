/*
 * Full-screen callback for the AdMob today interstitial. When the ad is dismissed or fails to
 * show, it clears AppOpenManager.isFullScreenAdShowing and runs the activity's pendingAction, so
 * back and edit requests carry on after the ad.
 */
package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class TodayInterstitialDismissCallback extends FullScreenContentCallback {
    final TodayInterstitialLoadCallback loadCallback;

    TodayInterstitialDismissCallback(TodayInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.quoteActivity.handlePendingAction();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        onAdDismissedFullScreenContent();
    }
}

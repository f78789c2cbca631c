/*
 * Full-screen callback for the AdMob interstitial of the quote categories screen; it reaches that
 * activity through the load callback's activity field.
 */
package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * On dismissal it clears the full-screen flag and runs the pending action that showInterstitialAd
 * deferred.
 */
class AdMobDismissCallback extends FullScreenContentCallback {
    final AdMobInterstitialLoadCallback loadCallback;

    AdMobDismissCallback(AdMobInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.activity.handleButtonAction();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Sending a show failure through the dismissal path clears the full-screen flag and still
        // runs the deferred button action.
        onAdDismissedFullScreenContent();
    }
}

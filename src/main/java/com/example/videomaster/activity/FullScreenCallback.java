/*
 * Relays Google interstitial events to MyVideoActivity. On dismissal it clears
 * AppOpenManager.isFullScreenAdShowing and calls continueAfterAd. A failure to show takes the same
 * path, so the activity still moves on.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class FullScreenCallback extends FullScreenContentCallback {
    final MyVideoInterstitialLoadCallback loadCallback;

    FullScreenCallback(MyVideoInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.activity.continueAfterAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        onAdDismissedFullScreenContent();
    }

}

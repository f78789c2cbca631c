/*
 * Runs when a share interstitial loaded through AdMobShareInterstitialCallback is closed. It
 * clears AppOpenManager.isFullScreenAdShowing, which onActivityResult set before showing the ad.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdMobShareInterstitialDismissCallback extends FullScreenContentCallback {
    final AdMobShareInterstitialCallback callback;

    AdMobShareInterstitialDismissCallback(AdMobShareInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.isFullScreenAdShowing = false;
    }
}

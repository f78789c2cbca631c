/*
 * Google interstitial full-screen callback: when the ad is dismissed or fails to show, it clears
 * the full-screen ad flag and calls handleBackResult on the activity held by the load callback.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdmobDismissCallback extends FullScreenContentCallback {
    final AdmobInterstitialLoadCallback callback;

    AdmobDismissCallback(AdmobInterstitialLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.isFullScreenAdShowing = false;
        callback.activity.handleBackResult();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show takes the dismissal path, so the activity still continues.
        onAdDismissedFullScreenContent();
    }
}

/*
 * Lets the favourites screen continue after an AdMob interstitial closes: dismissal clears the
 * app-wide full-screen-ad flag and calls openVideoScroll on the activity held by the load
 * callback.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialDismissCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback callback;

    InterstitialDismissCallback(InterstitialLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        AppOpenManager.isFullScreenAdShowing = false;
        callback.activity.openVideoScroll();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show goes down the dismissal path, so the flag is cleared and navigation still
        // proceeds.
        onAdDismissedFullScreenContent();
    }
}

/*
 * Ends an AdMob interstitial of the quotes main screen. Whether the ad is closed or fails to show,
 * it clears the app-wide full-screen flag and resumes the activity's pending navigation, reached
 * through the load callback that made it.
 */
package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class QuotesMainFullScreenCallback extends FullScreenContentCallback {
    final QuotesMainInterstitialLoadCallback callback;

    QuotesMainFullScreenCallback(QuotesMainInterstitialLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears AppOpenManager.isFullScreenAdShowing, then runs the activity's pending navigation
     * through the load callback.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        AppOpenManager.isFullScreenAdShowing = false;
        callback.activity.navigateAfterAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show is handled as a dismissal, so the user still moves on.
        onAdDismissedFullScreenContent();
    }
}

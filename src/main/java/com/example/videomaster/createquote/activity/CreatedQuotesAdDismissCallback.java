/*
 * Runs CreatedQuotesActivity's pending click action after its interstitial closes, and reaches the
 * activity through the AdMobInterstitialCallback that loaded the ad.
 */
package com.example.videomaster.createquote.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class CreatedQuotesAdDismissCallback extends FullScreenContentCallback {
    final AdMobInterstitialCallback callback;

    CreatedQuotesAdDismissCallback(AdMobInterstitialCallback adMobInterstitialCallback) { this.callback = adMobInterstitialCallback; }

    // Called when the full screen ad is dismissed
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Undoes the flag that showInterstitialAd sets to true just before it calls show.
        AppOpenManager.isFullScreenAdShowing = false;
        callback.activity.handleClickAction();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show is treated as a dismissal, so the back or edit action the user asked for
        // still happens.
        onAdDismissedFullScreenContent();
    }
}

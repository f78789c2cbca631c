/*
 * Takes the result of the interstitial load that CreatedQuotesActivity starts and writes it into
 * that activity's admobInterstitial and adRequested fields, which showInterstitialAd and the
 * activity's timer read.
 */
package com.example.videomaster.createquote.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdMobInterstitialCallback extends InterstitialAdLoadCallback {

    final CreatedQuotesActivity activity;

    AdMobInterstitialCallback(CreatedQuotesActivity activity) { this.activity = activity; }

    // Load failed
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing adRequested lets the activity's timer start a new load on a later tick.
        activity.admobInterstitial = null;
        activity.adRequested = false;
    }

    // Load succeeded
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.admobInterstitial = ad;
        // The dismiss callback runs the activity's pending click action once the ad closes or
        // fails to show.
        activity.admobInterstitial.setFullScreenContentCallback(new CreatedQuotesAdDismissCallback(this));
    }
}

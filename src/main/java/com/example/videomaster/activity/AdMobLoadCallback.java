/*
 * Receives the result of the AdMob interstitial request and writes it into NewsActivity's fields,
 * where showInterstitialAd later reads it.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdMobLoadCallback extends InterstitialAdLoadCallback {
    final NewsActivity activity;

    AdMobLoadCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adMobInterstitial = null;
        // Clearing adRequested lets the activity's timer task request again on its next 500 ms
        // tick.
        activity.adRequested = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.adMobInterstitial = interstitialAd;
        // The callback is attached here so that a dismissal or a failed show ends the pending back
        // navigation.
        activity.adMobInterstitial.setFullScreenContentCallback(new AdMobDismissCallback(this));

    }
}

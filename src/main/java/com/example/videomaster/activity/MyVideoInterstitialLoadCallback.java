/*
 * Receives the result of a Google interstitial load for MyVideoActivity. A loaded ad is stored in
 * adMobInterstitial with a FullScreenCallback attached. A failure clears it and resets
 * interstitialPending so the timer can try again.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class MyVideoInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final MyVideoActivity activity;

    MyVideoInterstitialLoadCallback(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adMobInterstitial = null;
        activity.interstitialPending = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.adMobInterstitial = interstitialAd;
        activity.adMobInterstitial.setFullScreenContentCallback(new FullScreenCallback(this));
    }
}

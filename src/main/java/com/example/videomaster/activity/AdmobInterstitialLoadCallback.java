/*
 * Receives the result of an AdMob interstitial load for NewsDetailActivity. On success it stores
 * the ad on the activity and attaches a dismiss callback built from this object. On failure it
 * clears the stored ad and adShowing, so the activity's timer can request another.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final NewsDetailActivity activity;

    AdmobInterstitialLoadCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.admobInterstitial = interstitialAd;
        activity.admobInterstitial.setFullScreenContentCallback(new AdmobDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.admobInterstitial = null;
        activity.adShowing = false;
    }
}

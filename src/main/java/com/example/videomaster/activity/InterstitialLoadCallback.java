/*
 * Receives AdMob interstitial load results for FavouriteVideoListActivity: success stores the ad
 * and attaches InterstitialDismissCallback, which reaches the activity through this object;
 * failure clears the ad and isAdPending so the timer may try again.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final FavouriteVideoListActivity activity;

    InterstitialLoadCallback(FavouriteVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.adMobInterstitial = null;
        activity.isAdPending = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.adMobInterstitial = ad;
        activity.adMobInterstitial.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }
}

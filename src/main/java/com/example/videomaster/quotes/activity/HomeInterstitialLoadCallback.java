/*
 * AdMob load callback for the home interstitial. A loaded ad is stored in the activity's
 * homeInterstitial with a HomeInterstitialDismissCallback attached. A failed load sets
 * homeInterstitial to null, so showInterstitialBackPress skips straight to finishing the activity.
 */
package com.example.videomaster.quotes.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class HomeInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final TodaysQuoteActivity quoteActivity;

    HomeInterstitialLoadCallback(TodaysQuoteActivity quoteActivity) {
        this.quoteActivity = quoteActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        quoteActivity.homeInterstitial = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        quoteActivity.homeInterstitial = interstitialAd;
        quoteActivity.homeInterstitial.setFullScreenContentCallback(new HomeInterstitialDismissCallback(this));
    }
}

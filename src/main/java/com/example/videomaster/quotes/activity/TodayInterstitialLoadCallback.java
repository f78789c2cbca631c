package com.example.videomaster.quotes.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Sets todayInterstitial to null on failure, so showInterstitialAd goes straight to the pending
 * action. interstitialPending stays set, so the timer does not load again.
 */
class TodayInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final TodaysQuoteActivity quoteActivity;

    TodayInterstitialLoadCallback(TodaysQuoteActivity quoteActivity) {
        this.quoteActivity = quoteActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        quoteActivity.todayInterstitial = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        quoteActivity.todayInterstitial = interstitialAd;
        quoteActivity.todayInterstitial.setFullScreenContentCallback(new TodayInterstitialDismissCallback(this));
    }
}

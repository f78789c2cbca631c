package com.example.videomaster.quotes.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Sets todayInterstitial to null on failure, so showInterstitialAd goes straight to the pending
 * action. It also clears interstitialPending, so the timer can load again.
 */
class TodayInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final TodaysQuoteActivity quoteActivity;

    TodayInterstitialLoadCallback(TodaysQuoteActivity quoteActivity) {
        this.quoteActivity = quoteActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        quoteActivity.todayInterstitial = null;
        quoteActivity.interstitialPending = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        quoteActivity.todayInterstitial = interstitialAd;
        quoteActivity.todayInterstitial.setFullScreenContentCallback(new TodayInterstitialDismissCallback(this));
    }
}

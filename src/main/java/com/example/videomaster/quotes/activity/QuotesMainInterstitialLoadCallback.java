package com.example.videomaster.quotes.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps admobInterstitial in step: a failed load clears it so showInterstitialAd falls through to
 * navigation; a loaded ad is stored and gets QuotesMainFullScreenCallback.
 */
class QuotesMainInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final QuotesMainActivity activity;

    QuotesMainInterstitialLoadCallback(QuotesMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.admobInterstitial = null;
        activity.interstitialPending = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd appOpenAd) {
        activity.admobInterstitial = appOpenAd;
        activity.admobInterstitial.setFullScreenContentCallback(new QuotesMainFullScreenCallback(this));

    }
}

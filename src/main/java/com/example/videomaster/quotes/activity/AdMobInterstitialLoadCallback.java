package com.example.videomaster.quotes.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * onAdLoaded stores the loaded interstitial on the activity. onAdFailedToLoad clears it, so
 * showInterstitialAd falls straight through to the pending action.
 */
class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final QuotesCategoriesActivity activity;

    AdMobInterstitialLoadCallback(QuotesCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.adMobInterstitial = interstitialAd;
        activity.adMobInterstitial.setFullScreenContentCallback(new AdMobDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        activity.adMobInterstitial = null;
        activity.interstitialPending = false;
    }
}

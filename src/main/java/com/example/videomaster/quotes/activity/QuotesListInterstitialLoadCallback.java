/*
 * Receives the result of the quotes list's AdMob interstitial load. A loaded ad is stored on the
 * activity with an AdMobFullScreenCallback attached, so dismissal runs the pending click. A
 * failure clears the ad and interstitialTriggered, so the timer can try again.
 */
package com.example.videomaster.quotes.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class QuotesListInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final QuotesListActivity quotesListActivity;
    QuotesListInterstitialLoadCallback(QuotesListActivity quotesListActivity) {
        this.quotesListActivity = quotesListActivity;
    }
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        quotesListActivity.adMobInterstitialAd = interstitialAd;
        quotesListActivity.adMobInterstitialAd.setFullScreenContentCallback(new AdMobFullScreenCallback(this));
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        quotesListActivity.adMobInterstitialAd = null;
        quotesListActivity.interstitialTriggered = false;
    }
}

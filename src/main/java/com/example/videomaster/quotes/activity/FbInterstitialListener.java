/*
 * Listener for the Facebook interstitial that QuotesCategoriesActivity loads. On dismissal it
 * clears the full-screen flag and runs the deferred button action. On error it clears
 * interstitialPending so the timer can request another load.
 */
package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class FbInterstitialListener extends AbstractAdListener {
    final QuotesCategoriesActivity activity;

    FbInterstitialListener(QuotesCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        activity.handleButtonAction();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        // The ad object is left in place; showInterstitialAd checks isAdLoaded, so it falls
        // through to the button action.
        activity.interstitialPending = false;
    }
}

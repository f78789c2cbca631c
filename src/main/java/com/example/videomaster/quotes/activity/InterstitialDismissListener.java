/*
 * Listens to a Facebook interstitial for the quotes list. On dismissal it clears the global
 * full-screen-ad flag and runs the activity's pending click. On an error it only clears
 * interstitialTriggered, so the timer may request another ad.
 */
package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class InterstitialDismissListener extends AbstractAdListener {

    final QuotesListActivity quotesListActivity;

    InterstitialDismissListener(QuotesListActivity quotesListActivity) {
        this.quotesListActivity = quotesListActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        quotesListActivity.handlePendingClick();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        // No pending click is run here; that happens when showInterstitialAd finds no loaded ad.
        quotesListActivity.interstitialTriggered = false;
    }
}

/*
 * Listens to CreatedQuotesActivity's Facebook Audience Network interstitial: a dismissal resets
 * the full-screen flag and runs the pending click action, and a load error clears adRequested so
 * the timer may request again.
 */
package com.example.videomaster.createquote.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class FbInterstitialListener extends AbstractAdListener {
    final CreatedQuotesActivity activity;

    FbInterstitialListener(CreatedQuotesActivity activity) { this.activity = activity; }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        activity.handleClickAction();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        // fbInterstitial stays non-null but unloaded, so showInterstitialAd skips it and runs the
        // action at once.
        activity.adRequested = false;
    }
}

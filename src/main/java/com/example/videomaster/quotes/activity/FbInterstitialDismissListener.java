/*
 * Facebook listener for the activity's timed interstitial. When the ad closes, it clears
 * AppOpenManager.isFullScreenAdShowing and runs the activity's pending action. A load or show
 * error clears interstitialPending, so the activity's timer task may start a new load.
 */
package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class FbInterstitialDismissListener extends AbstractAdListener {
    final TodaysQuoteActivity quoteActivity;

    FbInterstitialDismissListener(TodaysQuoteActivity quoteActivity) {
        this.quoteActivity = quoteActivity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        quoteActivity.handlePendingAction();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        quoteActivity.interstitialPending = false;
    }
}

/*
 * Handles the activity's Facebook interstitial: on dismissal it clears the full-screen flag and
 * runs the deferred navigation, and on a load error it lets the timer preload again.
 */
package com.example.videomaster.quotes.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class QuotesMainInterstitialDismissListener extends AbstractAdListener {
    final QuotesMainActivity activity;

    QuotesMainInterstitialDismissListener(QuotesMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        activity.navigateAfterAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        // Without this reset, the activity's timer would never attempt another preload.
        activity.interstitialPending = false;
    }
}

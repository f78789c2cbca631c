/*
 * Listens to the Facebook interstitial that DashboardSDActivity loads from its ad timer. Dismissal
 * clears AppOpenManager.isFullScreenAdShowing and calls resumeAfterAd. An error only resets
 * adShowing, letting the timer request a new ad on a later tick.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class InterstitialDismissListener extends AbstractAdListener {
    final DashboardSDActivity activity;

    InterstitialDismissListener(DashboardSDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        activity.resumeAfterAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        activity.adShowing = false;
    }
}

/*
 * Relays Facebook interstitial events to NewsActivity. A dismissal clears the shared full-screen
 * flag and completes the pending back navigation. A load error clears adRequested so the timer
 * task can request another ad.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class FacebookAdListener extends AbstractAdListener {
    final NewsActivity activity;

    FacebookAdListener(NewsActivity activity) {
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
        // finishOnBack closes the screen only while a back press is pending.
        activity.finishOnBack();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        activity.adRequested = false;
    }
}

/*
 * Ties a Facebook interstitial to SearchActivity: dismissing it resumes that activity's
 * navigation, and an error clears its isAdRequested flag.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Facebook interstitial listener: clears the full-screen flag, then continues the pending
 * navigation.
 */
class SearchInterstitialDismissListener extends AbstractAdListener {
    SearchInterstitialDismissListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    final SearchActivity activity;

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        activity.openNextScreen();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        // On error, only the request flag is cleared; openNextScreen is not called here.
        activity.isAdRequested = false;
    }
}

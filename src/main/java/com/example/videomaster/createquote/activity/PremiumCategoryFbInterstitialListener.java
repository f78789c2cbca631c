/*
 * Listens to a Facebook interstitial shown from PremiumCategoryActivity and reports its outcome
 * back to that activity. Dismissal clears the app-wide full-screen flag and then calls
 * finishOrContinue. An error only resets the activity's isAdShown flag.
 */
package com.example.videomaster.createquote.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

final class PremiumCategoryFbInterstitialListener extends AbstractAdListener {
    final PremiumCategoryActivity activity;

    PremiumCategoryFbInterstitialListener(PremiumCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // The flag is cleared before finishOrContinue, so the activity's next step already sees
        // the ad as closed.
        AppOpenManager.isFullScreenAdShowing = false;
        activity.finishOrContinue();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        // Nothing else runs on error: finishOrContinue is not called from this path.
        activity.isAdShown = false;
    }
}

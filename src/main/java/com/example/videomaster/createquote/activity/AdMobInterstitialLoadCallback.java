/*
 * Receives the outcome of an AdMob interstitial load for PremiumCategoryActivity. A loaded ad is
 * stored on the activity with a dismissal callback attached. A failed load clears the ad and
 * isAdShown, so the ad timer can request another.
 */
package com.example.videomaster.createquote.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final PremiumCategoryActivity activity;

    AdMobInterstitialLoadCallback(PremiumCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd adManagerInterstitialAd) {
        activity.adMobInterstitial = adManagerInterstitialAd;
        // The full-screen callback keeps this object so that it can reach the activity's
        // finishOrContinue after dismissal.
        activity.adMobInterstitial.setFullScreenContentCallback(new AdMobFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adMobInterstitial = null;
        activity.isAdShown = false;
    }
}

/*
 * Takes the interstitial load result for CreateQuoteActivity: it stores the ad in
 * googleInterstitial, or on failure clears googleInterstitial and adPending.
 */
package com.example.videomaster.createquote.activity;

import com.example.videomaster.utils.AppPreferences;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdMobLoadCallback extends InterstitialAdLoadCallback {
    final CreateQuoteActivity activity;

    AdMobLoadCallback(CreateQuoteActivity activity) { this.activity = activity; }

    // Load failed
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.googleInterstitial = null;
        activity.adPending = false;
        // On failure the current time is also stored through setLastDateForAds, while the
        // CreatedQuotesActivity counterpart only resets its fields.
        AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
    }

    // Load succeeded
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.googleInterstitial = interstitialAd;
        // The dismiss callback is attached before the ad is shown, so closing the ad runs
        // CreateQuoteActivity.handleClickAction.
        activity.googleInterstitial.setFullScreenContentCallback(new CreateQuoteAdDismissCallback(this));
    }
}

/*
 * Receives the result of the share interstitial load that DashboardSDActivity starts from
 * loadShareInterstitial. A loaded ad is stored for onActivityResult and gets an
 * AdMobShareInterstitialDismissCallback. A failed load clears the field, so onActivityResult falls
 * back to the Facebook share ad.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdMobShareInterstitialCallback extends InterstitialAdLoadCallback {

    final DashboardSDActivity activity;

    AdMobShareInterstitialCallback(DashboardSDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adMobShareInterstitial = null;
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        activity.adMobShareInterstitial = ad;
        activity.adMobShareInterstitial.setFullScreenContentCallback(
                new AdMobShareInterstitialDismissCallback(this));
    }
}

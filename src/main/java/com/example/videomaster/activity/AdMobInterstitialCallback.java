/*
 * Receives the result of the main AdMob interstitial load that DashboardSDActivity starts, and
 * stores it in that activity's fields. A loaded ad gets an AdMobInterstitialDismissCallback that
 * shares this object's activity reference. A failed load clears the ad field and resets adShowing,
 * so the activity's timer can request again.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdMobInterstitialCallback extends InterstitialAdLoadCallback {

    final DashboardSDActivity activity;

    AdMobInterstitialCallback(DashboardSDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adMobInterstitial = null;
        activity.adShowing = false;
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        activity.adMobInterstitial = ad;
        activity.adMobInterstitial.setFullScreenContentCallback(
                new AdMobInterstitialDismissCallback(this));
    }
}

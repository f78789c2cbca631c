package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;

/**
 * Stores a loaded Google interstitial in the activity. On failure it is set to null, so
 * showInterstitialAd skips straight to continueAfterAd.
 */
class InterstitialLoadCallback extends b_2 {
    final MyVideoActivity activity;

    InterstitialLoadCallback(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adMobInterstitial = null;
    }

    @Override
    public void onAdLoaded(a interstitialAd) {
        activity.adMobInterstitial = interstitialAd;
        activity.adMobInterstitial.b(new FullScreenCallback(this));
    }
}

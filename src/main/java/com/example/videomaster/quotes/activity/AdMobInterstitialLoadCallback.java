package com.example.videomaster.quotes.activity;

import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.k_2;

/**
 * b stores the loaded interstitial on the activity. a clears it, so showInterstitialAd falls
 * straight through to the pending action.
 */
class AdMobInterstitialLoadCallback extends b_2 {
    final QuotesCategoriesActivity activity;

    AdMobInterstitialLoadCallback(QuotesCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(a interstitialAd) {
        activity.adMobInterstitial = interstitialAd;
        activity.adMobInterstitial.b(new AdMobDismissCallback(this));
    }

    @Override
    public void a(k_2 loadAdError) {
        activity.adMobInterstitial = null;
    }
}

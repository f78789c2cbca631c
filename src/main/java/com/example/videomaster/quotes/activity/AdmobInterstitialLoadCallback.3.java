package com.example.videomaster.quotes.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;

/**
 * Keeps admobInterstitial in step: a clears it so showInterstitialAd falls through to navigation;
 * b stores the object and attaches AdmobFullScreenCallback.
 */
class AdmobInterstitialLoadCallback extends b_2 {
    final QuotesMainActivity activity;

    AdmobInterstitialLoadCallback(QuotesMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        activity.admobInterstitial = null;
    }

    @Override
    public void b(a appOpenAd) {
        activity.admobInterstitial = appOpenAd;
        activity.admobInterstitial.b(new AdmobFullScreenCallback(this));
    }
}

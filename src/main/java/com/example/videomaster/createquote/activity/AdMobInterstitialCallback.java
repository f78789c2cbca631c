package com.example.videomaster.createquote.activity;

import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.k_2;

class AdMobInterstitialCallback extends b_2 {

    final CreatedQuotesActivity activity;

    AdMobInterstitialCallback(CreatedQuotesActivity activity) { this.activity = activity; }

    // Load failed
    @Override
    public void a(k_2 loadAdError) {
        activity.admobInterstitial = null;
    }

    // Load succeeded
    @Override
    public void b(a ad) {
        activity.admobInterstitial = ad;
        activity.admobInterstitial.b(new CreatedQuotesAdDismissCallback(this));
    }
}

package com.example.videomaster.createquote.activity;

import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.k_2;

class AdMobLoadCallback extends b_2 {
    final CreateQuoteActivity activity;

    AdMobLoadCallback(CreateQuoteActivity activity) { this.activity = activity; }

    // Load failed
    @Override
    public void a(k_2 loadAdError) {
        // A failed load drops any earlier ad, so a stale one is not kept after a failed reload.
        activity.adManager = null;
    }

    // Load succeeded
    @Override
    public void b(a interstitialAd) {
        activity.adManager = interstitialAd;
        // The dismiss callback is attached at load time, so it is in place before the ad can ever
        // be shown.
        activity.adManager.b(new CreateQuoteAdDismissCallback(this));
    }
}

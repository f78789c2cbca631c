package com.example.videomaster.activity;

import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.k_2;

/**
 * Stores the loaded AdMob interstitial on the activity, or clears it when loading fails.
 */
class AdMobLoadCallback extends b_2 {
    final NewsActivity activity;

    AdMobLoadCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k_2 loadAdError) {
        // With no ad stored, showInterstitialAd finishes at once on back.
        activity.adMobInterstitial = null;
    }

    @Override
    public void b(a interstitialAd) {
        activity.adMobInterstitial = interstitialAd;
        // Without this, a dismissed ad would never finish the activity.
        activity.adMobInterstitial.b(new AdMobDismissCallback(this));

    }
}

package com.example.videomaster.activity;

import com.google.android.gms.ads.k_2;
import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;

/**
 * Stores the loaded AdMob ad on the activity, or clears it on failure so showInterstitialAd goes
 * straight to openNextScreen.
 */
class AdmobLoadCallback extends b_2 {
    AdmobLoadCallback(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    final SearchActivity activity;

    @Override
    public void a(k_2 loadAdError) {
        activity.mAppOpenAd = null;
    }

    @Override
    public void b(a appOpenAd) {
        activity.mAppOpenAd = appOpenAd;
        activity.mAppOpenAd.b(new AdmobDismissCallback(this));
    }
}

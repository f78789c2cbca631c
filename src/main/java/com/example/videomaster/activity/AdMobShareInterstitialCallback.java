package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;

/**
 * Keeps the activity's share interstitial field in step with the latest load.
 */
class AdMobShareInterstitialCallback extends b_2 {

    final DashboardSDActivity activity;

    AdMobShareInterstitialCallback(DashboardSDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        // With a load error the field is nulled, so onActivityResult falls back to the Facebook
        // share ad or skips the ad.
        activity.adMobShareInterstitial = null;
    }

    @Override
    public void b(final a ad) {
        activity.adMobShareInterstitial = ad;
        // The close callback only clears the full-screen flag and does not call resumeAfterAd.
        activity.adMobShareInterstitial.b(
                new AdMobShareInterstitialDismissCallback(this));
    }
}

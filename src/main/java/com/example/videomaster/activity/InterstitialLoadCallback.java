package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;

/**
 * On load failure, adMobInterstitial becomes null so showInterstitialAd goes straight on. On
 * success the ad is stored and given its dismiss callback.
 */
class InterstitialLoadCallback extends b_2 {
    final FavouriteVideoListActivity activity;

    InterstitialLoadCallback(FavouriteVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(LoadAdError adError) {
        activity.adMobInterstitial = null;
    }

    @Override
    public void b(a ad) {
        activity.adMobInterstitial = ad;
        activity.adMobInterstitial.b(new InterstitialDismissCallback(this));
    }
}

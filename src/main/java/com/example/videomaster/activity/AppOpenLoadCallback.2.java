package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;

class AppOpenLoadCallback extends b_2 {
    final VideoSliderActivity activity;

    AppOpenLoadCallback(VideoSliderActivity activity) {
        this.activity = activity;
    }

    /**
     * On a failed load the ad is dropped, so showInterstitialAd finishes without showing anything.
     */
    @Override
    public void a(LoadAdError loadAdError) {
        activity.appOpenAd = null;
    }

    /**
     * Keeps the loaded ad and attaches the callback that ends the slider when exiting.
     */
    @Override
    public void b(a appOpenAd) {
        activity.appOpenAd = appOpenAd;
        activity.appOpenAd.b(new AppOpenFullScreenCallback(this));
    }
}

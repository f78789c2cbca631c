package com.example.videomaster.activity;

import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.k_2;

class InterstitialLoadCallback extends b_2
{
    final VideoMakingActivity activity;
    InterstitialLoadCallback(VideoMakingActivity videoMakingActivity) { super(); this.activity = videoMakingActivity; }
    /**
     * Clears the stored interstitial so no stale ad is kept; the argument is ignored.
     */
    @Override public void a(k_2 loadAdError) { activity.googleInterstitialAd = null; }
    /**
     * InterstitialContentCallback is attached here and finishes the pending action.
     */
    @Override public void b(a ad) { activity.googleInterstitialAd = ad; activity.googleInterstitialAd.b(new InterstitialContentCallback(this)); }
}

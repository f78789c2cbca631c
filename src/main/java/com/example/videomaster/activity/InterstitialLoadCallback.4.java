package com.example.videomaster.activity;

import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.k_2;

/**
 * Keeps legacyInterstitial matching the last load: null after an error, the loaded ad otherwise.
 */
class InterstitialLoadCallback extends b_2 {
    final VideoPreviewActivity owner;

    InterstitialLoadCallback(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void a(k_2 loadAdError) {
        owner.legacyInterstitial = null;
    }

    @Override
    public void b(a ad) {
        owner.legacyInterstitial = ad;
        // The close callback is attached on load, before any show.
        owner.legacyInterstitial.b(new InterstitialContentCallback(InterstitialLoadCallback.this));
    }
}

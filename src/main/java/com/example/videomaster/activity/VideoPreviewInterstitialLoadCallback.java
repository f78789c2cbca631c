/*
 * Load callback for the preview screen's Google interstitial. A loaded ad is kept in
 * legacyInterstitial, with a content callback that reaches the activity through this object's
 * owner. A failed load clears both the stored ad and the adPending flag.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class VideoPreviewInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final VideoPreviewActivity owner;

    VideoPreviewInterstitialLoadCallback(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.legacyInterstitial = null;
        // adPending is cleared so the activity does not keep waiting for an ad that failed to
        // load.
        owner.adPending = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.legacyInterstitial = ad;
        owner.legacyInterstitial.setFullScreenContentCallback(new VideoPreviewInterstitialContentCallback(VideoPreviewInterstitialLoadCallback.this));
    }
}

/*
 * Receives the result of the Google interstitial load started by VideoSliderActivity and writes it
 * into the activity's appOpenAd field, which showInterstitialAd reads.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class VideoSliderAppOpenLoadCallback extends InterstitialAdLoadCallback {
    final VideoSliderActivity activity;

    VideoSliderAppOpenLoadCallback(VideoSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.appOpenAd = null;
        // Clearing isAdPending lets the next timer tick request a new ad.
        activity.isAdPending = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd appOpenAd) {
        activity.appOpenAd = appOpenAd;
        // Attaches the callback that clears the full-screen flag and finishes an exiting activity
        // once the ad closes.
        activity.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
    }
}

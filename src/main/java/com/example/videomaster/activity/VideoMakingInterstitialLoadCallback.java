/*
 * Stores the loaded Google interstitial on the video-making activity, or null when loading fails.
 * A loaded ad gets an InterstitialContentCallback built from this loader, so its full-screen
 * events reach the same activity.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class VideoMakingInterstitialLoadCallback extends InterstitialAdLoadCallback
{
    final VideoMakingActivity activity;
    VideoMakingInterstitialLoadCallback(VideoMakingActivity videoMakingActivity) { super(); this.activity = videoMakingActivity; }
    @Override public void onAdFailedToLoad(LoadAdError loadAdError) { activity.googleInterstitialAd = null; }
    /**
     * The content callback is attached at load time, so whichever code later shows the stored ad
     * gets these events.
     */
    @Override public void onAdLoaded(InterstitialAd ad) { activity.googleInterstitialAd = ad; activity.googleInterstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this)); }
}

/*
 * Receives the interstitial load result for one action. A failed load goes to AppOpenFailRunnable
 * on the UI thread. A loaded ad is shown only if the watermark dialog is still open; otherwise it
 * is never shown.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AppOpenLoadCallback extends InterstitialAdLoadCallback
{
    final VideoMakingActivity activity; final String action;
    AppOpenLoadCallback(VideoMakingActivity videoMakingActivity, String s) { this.activity = videoMakingActivity; this.action = s; }
    @Override public void onAdFailedToLoad(LoadAdError loadAdError) { activity.runOnUiThread(new AppOpenFailRunnable(this)); }
    /**
     * isAdShowing is set before show() is called. The content callback is attached in both
     * branches, after the possible show() call.
     */
    @Override public void onAdLoaded(InterstitialAd ad) { activity.adLoadingFlag = false; if(activity.watermarkDialog!=null && activity.watermarkDialog.isShowing()){ AppOpenManager.isAdShowing = true; ad.show(activity.activity); } ad.setFullScreenContentCallback(new AppOpenContentCallback(this)); }
}

/*
 * Loads the ad that unlocks the watermark reward on the preview screen. On load it clears the
 * loading flag and shows the ad only while the watermark dialog is still open, then attaches
 * VideoPreviewRewardedContentCallback. On failure it posts RewardedResetRunnable to the UI thread.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class VideoPreviewRewardedLoadCallback extends InterstitialAdLoadCallback {
    final VideoPreviewActivity owner;

    VideoPreviewRewardedLoadCallback(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.interstitialLoading = false;
        // Only show the ad if the dialog waiting for it is still open
        if (owner.watermarkDialog != null &&
                owner.watermarkDialog.isShowing()) {
            // The shared flag is set before show, so AppOpenManager sees a full-screen ad as up
            // for the whole display.
            AppOpenManager.isFullScreenAdShowing = true;
            ad.show(owner.activity);
        }
        ad.setFullScreenContentCallback(new VideoPreviewRewardedContentCallback(VideoPreviewRewardedLoadCallback.this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The reset goes through runOnUiThread so it can touch views whatever thread reports the
        // failure.
        owner.runOnUiThread(new RewardedResetRunnable(VideoPreviewRewardedLoadCallback.this));
    }
}

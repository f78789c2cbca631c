/*
 * Handles the full-screen events of the Google interstitial loaded for VideoSliderActivity. When
 * the ad is dismissed or fails to show, it clears the shared AppOpenManager.isFullScreenAdShowing
 * flag and lets the activity finish if the user pressed back.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AppOpenFullScreenCallback extends FullScreenContentCallback {
    final VideoSliderAppOpenLoadCallback loadCallback;

    AppOpenFullScreenCallback(VideoSliderAppOpenLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.activity.finishIfExiting();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show takes the same path as a dismissal, so a pending back press still finishes
        // the activity.
        onAdDismissedFullScreenContent();
    }
}

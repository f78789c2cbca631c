/*
 * Listens to a Facebook interstitial for VideoSliderActivity. Dismissal clears the app-wide
 * full-screen flag and then calls finishIfExiting, while an error clears isAdPending.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class VideoSliderInterstitialDismissListener extends AbstractAdListener {
    final VideoSliderActivity activity;

    VideoSliderInterstitialDismissListener(VideoSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        activity.finishIfExiting();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        activity.isAdPending = false;
    }
}

/*
 * Handles a rewarded ad that failed to show, on the UI thread. It clears the ad reference and the
 * shared full-screen flag, then continues through showAdThenNext with the click's placement.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;

class AdFailedRunnable implements Runnable {
    final FullScreenAdCallback callback;

    AdFailedRunnable(FullScreenAdCallback adCallback) {
        callback = adCallback;
    }

    @Override
    public void run() {
        VideoMakingActivity videoMakingActivity = this.callback.clickListener.owner;
        // With the reference cleared, a later watch-ad tap takes the no-ad branch and does not
        // reuse this ad.
        videoMakingActivity.rewardedAd = null;
        AppOpenManager.isFullScreenAdShowing = false;
        WatchAdClickListener clickListener = this.callback.clickListener;
        VideoMakingActivity videoMakingActivity1 = clickListener.owner;
        videoMakingActivity1.nextAction = "rewardedadshow";
        videoMakingActivity1.showAdThenNext(clickListener.placement);
    }
}

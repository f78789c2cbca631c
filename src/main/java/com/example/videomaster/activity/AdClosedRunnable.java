/*
 * Runs on the UI thread after a rewarded ad is dismissed and passes the click's placement to the
 * owning activity's close handler.
 */
package com.example.videomaster.activity;

class AdClosedRunnable implements Runnable {
    final FullScreenAdCallback callback;

    AdClosedRunnable(FullScreenAdCallback adCallback) {
        callback = adCallback;
    }

    @Override
    public void run() {
        VideoMakingActivity videoMakingActivity = this.callback.clickListener.owner;
        videoMakingActivity.onRewardedAdClosed(this.callback.clickListener.placement);
    }
}

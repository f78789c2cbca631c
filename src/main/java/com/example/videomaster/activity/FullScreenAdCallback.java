/*
 * Full-screen callback that the watch-ad click attaches to the rewarded ad just before showing it.
 * Failure to show and dismissal are each posted to the UI thread as a runnable that holds this
 * callback, which is how they reach the originating click's activity and placement. The showed
 * event does only the base work.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class FullScreenAdCallback extends FullScreenContentCallback {
    final WatchAdClickListener clickListener;

    FullScreenAdCallback(WatchAdClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        VideoMakingActivity videoMakingActivity = this.clickListener.owner;
        videoMakingActivity.runOnUiThread(new AdFailedRunnable(this));
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        VideoMakingActivity videoMakingActivity = this.clickListener.owner;
        videoMakingActivity.runOnUiThread(new AdClosedRunnable(this));
    }
}

package com.example.videomaster.activity;

import com.google.android.gms.ads.d0.b_2;
import com.google.android.gms.ads.d0.c_2;
import com.google.android.gms.ads.k_2;

class RewardedLoadCallback extends c_2
{
    final VideoMakingActivity activity; final String action;
    RewardedLoadCallback(VideoMakingActivity videoMakingActivity, String action) {
        this.activity = videoMakingActivity;
        this.action = action;
    }
    /**
     * Clears the ad and leaves the rest to RewardedRetryRunnable on the UI thread.
     */
    @Override public void a(k_2 loadAdError) { activity.rewardedAd = null; activity.runOnUiThread(new RewardedRetryRunnable(this)); }
    /**
     * The content callback is attached before the show is queued, so it is in place when the ad
     * appears.
     */
    @Override public void b(b_2 rewardedAd2) { activity.rewardedAd = rewardedAd2; activity.rewardedAd.b(new RewardedContentCallback(this)); activity.runOnUiThread(new RewardedShowRunnable(this)); }
}

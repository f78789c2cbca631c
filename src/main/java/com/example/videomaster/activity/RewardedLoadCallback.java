/*
 * Receives the rewarded ad load result for one action. On success, it stores the ad on the
 * activity and attaches the content callback, then posts the show step. On failure, it clears the
 * stored ad and posts the retry step to the UI thread.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedLoadCallback extends RewardedAdLoadCallback
{
    final VideoMakingActivity activity; final String action;
    RewardedLoadCallback(VideoMakingActivity videoMakingActivity, String action) {
        this.activity = videoMakingActivity;
        this.action = action;
    }
    @Override public void onAdFailedToLoad(LoadAdError loadAdError) { activity.rewardedAd = null; activity.runOnUiThread(new RewardedRetryRunnable(this)); }
    /**
     * The content callback is attached before RewardedShowRunnable is posted, so it is in place
     * before the ad can be shown.
     */
    @Override public void onAdLoaded(RewardedAd rewardedAd2) { activity.rewardedAd = rewardedAd2; activity.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this)); activity.runOnUiThread(new RewardedShowRunnable(this)); }
}

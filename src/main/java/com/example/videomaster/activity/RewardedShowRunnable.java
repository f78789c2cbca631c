/*
 * Shows the stored rewarded ad only while rewardPending is set, clearing the flag first.
 * RewardedEarnedListener then records the reward.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;

class RewardedShowRunnable implements Runnable
{
    final RewardedLoadCallback parent; RewardedShowRunnable(RewardedLoadCallback p) { this.parent=p; }
    @Override public void run() { if(parent.activity.rewardPending){ parent.activity.rewardPending = false; AppOpenManager.isAdShowing = true; parent.activity.rewardedAd.show(parent.activity, new RewardedEarnedListener(this)); } }
}

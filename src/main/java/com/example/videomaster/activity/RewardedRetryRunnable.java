/*
 * rewardPending works as a handshake with RewardedShowRunnable. If a show was pending, the failure
 * clears it and falls through to showAdThenNext; otherwise the flag is set.
 */
package com.example.videomaster.activity;

class RewardedRetryRunnable implements Runnable
{
    final RewardedLoadCallback parent; RewardedRetryRunnable(RewardedLoadCallback p) { this.parent=p; }
    @Override public void run() { parent.activity.rewardedAd = null; if(parent.activity.rewardPending){ parent.activity.nextAction = "rewardedadshow"; parent.activity.rewardPending = false; parent.activity.showAdThenNext(parent.action); }else{ parent.activity.rewardPending = true; } }
}

/*
 * On the UI thread, after the rewarded ad is dismissed, passes the stored action to
 * onRewardedAdClosed.
 */
package com.example.videomaster.activity;

class RewardedUnlockRunnable implements Runnable
{
    final RewardedContentCallback parent; RewardedUnlockRunnable(RewardedContentCallback p){this.parent=p;}
    @Override public void run() { parent.parent.activity.onRewardedAdClosed(parent.parent.action); }
}

/*
 * After a rewarded ad fails to show, it drops the ad and clears the ad-showing flag. It then sets
 * nextAction to "rewardedadshow" and continues through showAdThenNext with the stored action.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;

class RewardedDismissRunnable implements Runnable
{
    final RewardedContentCallback parent; RewardedDismissRunnable(RewardedContentCallback p){this.parent=p;}
    @Override public void run() { parent.parent.activity.rewardedAd = null; AppOpenManager.isAdShowing = false; parent.parent.activity.nextAction = "rewardedadshow"; parent.parent.activity.showAdThenNext(parent.parent.action); }
}

/*
 * Records an earned reward by marking the watermark removed. If images had changed and the
 * watermark was not yet removed, flagChanges is set, so a later export renders the video again
 * instead of reusing the output.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class RewardedEarnedListener implements OnUserEarnedRewardListener
{
    final RewardedShowRunnable parent; RewardedEarnedListener(RewardedShowRunnable p){this.parent=p;}
    @Override public void onUserEarnedReward(RewardItem rewardItem) { VideoMakingActivity videoMakingActivity = parent.parent.activity; if(videoMakingActivity.imagesChanged && !videoMakingActivity.watermarkRemoved){ parent.parent.activity.flagChanges = true; } parent.parent.activity.watermarkRemoved = true; }
}

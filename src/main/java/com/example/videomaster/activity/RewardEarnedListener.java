/*
 * Called by the rewarded ad when the user earns the reward. The reward item is not read, and the
 * change to the watermark state is posted to the UI thread through MarkChangesRunnable.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class RewardEarnedListener implements OnUserEarnedRewardListener {
    final WatchAdClickListener clickListener;

    RewardEarnedListener(WatchAdClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        VideoMakingActivity videoMakingActivity = this.clickListener.owner;
        videoMakingActivity.runOnUiThread(new MarkChangesRunnable(this));
    }
}

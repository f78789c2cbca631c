package com.example.videomaster.activity;

import com.google.android.gms.ads.d0.a;
import com.google.android.gms.ads.q;

/**
 * Reward hook passed with the rewarded ad. Marking the watermark removed is deferred to the UI
 * thread.
 */
class RewardEarnedListener implements q {
    final WatchAdClickListener clickListener;

    RewardEarnedListener(WatchAdClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void c(a reward) {
        VideoMakingActivity videoMakingActivity = this.clickListener.owner;
        videoMakingActivity.runOnUiThread(new MarkChangesRunnable(this));
    }
}

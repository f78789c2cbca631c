package com.example.videomaster.activity;

import com.google.android.gms.ads.d0.a;
import com.google.android.gms.ads.q;

class RewardedEarnedListener implements q
{
    final RewardedShowRunnable parent; RewardedEarnedListener(RewardedShowRunnable p){this.parent=p;}
    /**
     * flagChanges is raised only if images changed before the first removal, so a new render is
     * needed.
     */
    @Override public void c(a rewardItem) { VideoMakingActivity videoMakingActivity = parent.parent.activity; if(videoMakingActivity.imagesChanged && !videoMakingActivity.watermarkRemoved){ parent.parent.activity.flagChanges = true; } parent.parent.activity.watermarkRemoved = true; }
}

package com.example.videomaster.activity;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.j_2;

class RewardedContentCallback extends j_2
{
    final RewardedLoadCallback parent; RewardedContentCallback(RewardedLoadCallback p) { super(); this.parent=p; }
    @Override
    public void e() {
        super.e();
    }

    @Override
    public void b() {
        super.b();
        // Unlocks through onRewardedAdClosed with the stored action.
        parent.activity.runOnUiThread(new RewardedUnlockRunnable(this));
    }

    /**
     * With an error argument, falls back to showAdThenNext instead.
     */
    @Override public void c(a adError) { super.c(adError); parent.activity.runOnUiThread(new RewardedDismissRunnable(this)); }
}

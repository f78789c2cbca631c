/*
 * Full-screen callback for the rewarded ad. A normal dismissal posts RewardedUnlockRunnable, which
 * reports the close to the activity. A failure to show posts RewardedDismissRunnable, which drops
 * the ad and moves on without it.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RewardedContentCallback extends FullScreenContentCallback
{
    final RewardedLoadCallback parent; RewardedContentCallback(RewardedLoadCallback p) { super(); this.parent=p; }
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        parent.activity.runOnUiThread(new RewardedUnlockRunnable(this));
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError adError) { super.onAdFailedToShowFullScreenContent(adError); parent.activity.runOnUiThread(new RewardedDismissRunnable(this)); }
}

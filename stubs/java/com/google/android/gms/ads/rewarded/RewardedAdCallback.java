// Stand-in for Google Mobile Ads' old (v19) RewardedAdCallback (never called here: no ad shows).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public void onRewardedAdFailedToShow(AdError adError) {
    }

    public abstract void onUserEarnedReward(RewardItem rewardItem);
}

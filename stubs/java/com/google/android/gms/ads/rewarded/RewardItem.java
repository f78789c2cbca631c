// Stand-in for Google Mobile Ads' rewarded.RewardItem (no reward is ever given here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}

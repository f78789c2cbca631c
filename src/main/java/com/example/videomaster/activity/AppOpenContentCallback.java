/*
 * Full-screen callback for the interstitial loaded by AppOpenLoadCallback. A dismissal and a
 * failure to show both post the same AppOpenDismissRunnable to the UI thread, so both paths finish
 * the pending export the same way.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AppOpenContentCallback extends FullScreenContentCallback
{
    final AppOpenLoadCallback parent; AppOpenContentCallback(AppOpenLoadCallback p) { super(); this.parent=p; }
    @Override public void onAdDismissedFullScreenContent() { super.onAdDismissedFullScreenContent(); parent.activity.runOnUiThread(new AppOpenDismissRunnable(this)); }
    @Override public void onAdFailedToShowFullScreenContent(AdError adError) { super.onAdFailedToShowFullScreenContent(adError); parent.activity.runOnUiThread(new AppOpenDismissRunnable(this)); }
}

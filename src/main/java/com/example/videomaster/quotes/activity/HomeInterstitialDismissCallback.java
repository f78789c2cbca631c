/*
 * Full-screen callback attached to the AdMob home interstitial by HomeInterstitialLoadCallback,
 * reaching the activity through that callback's field. On dismissal it opens MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP when returnToMain is set and the activity is the task root, then
 * finishes the activity. A failure to show takes the same path, so the screen still closes without
 * the ad.
 */
package com.example.videomaster.quotes.activity;

import android.content.Intent;

import com.example.videomaster.activity.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class HomeInterstitialDismissCallback extends FullScreenContentCallback {
    final HomeInterstitialLoadCallback loadCallback;

    HomeInterstitialDismissCallback(HomeInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (loadCallback.quoteActivity.returnToMain && loadCallback.quoteActivity.isTaskRoot()) {
            Intent intent = new Intent(loadCallback.quoteActivity.activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loadCallback.quoteActivity.startActivity(intent);
        }
        loadCallback.quoteActivity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        onAdDismissedFullScreenContent();
    }
}

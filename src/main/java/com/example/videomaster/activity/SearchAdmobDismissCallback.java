/*
 * Runs openNextScreen on the activity held by the load callback once an AdMob full-screen ad
 * closes, after clearing the shared full-screen-ad flag.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class SearchAdmobDismissCallback extends FullScreenContentCallback {
    SearchAdmobDismissCallback(SearchAdmobLoadCallback admobLoadCallback) {
        loadCallback = admobLoadCallback;
    }

    final SearchAdmobLoadCallback loadCallback;

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.activity.openNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failure to show takes the dismiss path, so navigation still goes ahead.
        onAdDismissedFullScreenContent();
    }
}

package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.k_2;

/**
 * Load callback for the watermark dialog's ad. interstitialLoading is cleared here on success, and
 * in RewardedResetRunnable on failure.
 */
class RewardedLoadCallback extends b_2 {
    final VideoPreviewActivity owner;

    RewardedLoadCallback(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void b(a ad) {
        owner.interstitialLoading = false;
        // Only show the ad if the dialog waiting for it is still open
        if (owner.watermarkDialog != null &&
                owner.watermarkDialog.isShowing()) {
            AppOpenManager.isFullScreenAdShowing = true;
            ad.d(owner.activity);
        }
        // Attached after the show call, whether or not the ad was shown.
        ad.b(new RewardedContentCallback(RewardedLoadCallback.this));
    }

    @Override
    public void a(k_2 loadAdError) {
        owner.runOnUiThread(new RewardedResetRunnable(RewardedLoadCallback.this));
    }
}

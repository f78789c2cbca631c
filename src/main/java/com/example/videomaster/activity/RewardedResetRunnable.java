package com.example.videomaster.activity;

/**
 * Load-failure path: clears interstitialLoading and closes the watermark dialog if it is open. No
 * ad was shown, so no reward is given.
 */
class RewardedResetRunnable implements Runnable {
    final VideoPreviewRewardedLoadCallback listener;

    RewardedResetRunnable(VideoPreviewRewardedLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.interstitialLoading = false;
        if (listener.owner.watermarkDialog != null && listener.owner.watermarkDialog.isShowing()) {
            listener.owner.watermarkDialog.dismiss();
        }
    }
}

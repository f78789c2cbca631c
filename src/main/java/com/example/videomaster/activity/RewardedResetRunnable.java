package com.example.videomaster.activity;

/**
 * Load-failure path: clears interstitialLoading and still shows the success dialog if the
 * watermark dialog is open.
 */
class RewardedResetRunnable implements Runnable {
    final RewardedLoadCallback listener;

    RewardedResetRunnable(RewardedLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.interstitialLoading = false;
        if (listener.owner.watermarkDialog != null && listener.owner.watermarkDialog.isShowing()) {
            listener.owner.watermarkDialog.dismiss();
            listener.owner.showRewardSuccessDialog();
        }
    }
}

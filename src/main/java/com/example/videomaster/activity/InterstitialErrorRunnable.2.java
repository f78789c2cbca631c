package com.example.videomaster.activity;

class InterstitialErrorRunnable implements Runnable {
    final FacebookInterstitialListener listener;

    InterstitialErrorRunnable(FacebookInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.interstitialLoading = false;
        // A failed load still leads to the success dialog when the watermark dialog is open.
        if (listener.owner.watermarkDialog != null && listener.owner.watermarkDialog.isShowing()) {
            listener.owner.watermarkDialog.dismiss();
            listener.owner.showRewardSuccessDialog();
        }
    }
}

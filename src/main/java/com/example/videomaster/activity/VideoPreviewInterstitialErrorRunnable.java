/*
 * Runnable that clears the owner's interstitialLoading flag and closes its watermark dialog if
 * that dialog is showing; it reaches the owner through the listener passed to its constructor.
 */
package com.example.videomaster.activity;

class VideoPreviewInterstitialErrorRunnable implements Runnable {
    final FacebookInterstitialListener listener;

    VideoPreviewInterstitialErrorRunnable(FacebookInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.interstitialLoading = false;
        // A failed load closes the watermark dialog without a reward.
        if (listener.owner.watermarkDialog != null && listener.owner.watermarkDialog.isShowing()) {
            listener.owner.watermarkDialog.dismiss();
        }
    }
}

/*
 * Full-screen callback for the ad that unlocks the watermark reward on the preview screen. On
 * dismissal it posts VideoPreviewRewardedDismissRunnable to the UI thread through the load
 * callback's owner, so the dialog work runs on the main thread.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.FullScreenContentCallback;

class VideoPreviewRewardedContentCallback extends FullScreenContentCallback {
    final VideoPreviewRewardedLoadCallback listener;

    VideoPreviewRewardedContentCallback(VideoPreviewRewardedLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        listener.owner.runOnUiThread(new VideoPreviewRewardedDismissRunnable(VideoPreviewRewardedContentCallback.this));
    }
}

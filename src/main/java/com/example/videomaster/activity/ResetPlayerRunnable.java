/*
 * Returns the preview to its state before processing. It rebuilds the player on the existing
 * filePath, clears isProcessing, hides the progress indicator with its progress reset to zero and
 * shows the visible indicator again.
 */
package com.example.videomaster.activity;

import android.view.View;

class ResetPlayerRunnable implements Runnable {
    final VideoPreviewActivity owner;

    ResetPlayerRunnable(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        VideoPreviewActivity videoPreviewActivity = owner;
        videoPreviewActivity.releasePlayer();
        VideoPreviewActivity videoPreviewActivity2 = owner;
        videoPreviewActivity2.setupPlayer(videoPreviewActivity2.filePath);
        owner.isProcessing = false;
        owner.binding.visibleIndicator.llRoot.setVisibility(View.VISIBLE);
        owner.binding.ubIndicator.progressIndicator.setVisibility(View.GONE);
        owner.binding.ubIndicator.circleProgress.setProgress(0);
    }
}

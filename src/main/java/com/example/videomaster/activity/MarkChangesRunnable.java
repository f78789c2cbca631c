/*
 * Reward handler on the UI thread that marks the watermark as removed. flagChanges is set only
 * when images had changed and the watermark was not yet removed, because the check runs before
 * watermarkRemoved is set.
 */
package com.example.videomaster.activity;

class MarkChangesRunnable implements Runnable {
    final RewardEarnedListener listener;

    MarkChangesRunnable(RewardEarnedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        VideoMakingActivity videoMakingActivity = this.listener.clickListener.owner;
        if (videoMakingActivity.imagesChanged && !videoMakingActivity.watermarkRemoved) {
            listener.clickListener.owner.flagChanges = true;
        }
        this.listener.clickListener.owner.watermarkRemoved = true;
    }
}

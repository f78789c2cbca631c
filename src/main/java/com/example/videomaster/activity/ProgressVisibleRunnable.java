/*
 * Makes the crop activity's progress bar visible, reaching the activity through the
 * ProgressShowRunnable that created it, and runs on the UI thread.
 */
package com.example.videomaster.activity;

import android.view.View;

class ProgressVisibleRunnable implements Runnable {
    final ProgressShowRunnable showRunnable;

    ProgressVisibleRunnable(ProgressShowRunnable showRunnable) {
        this.showRunnable = showRunnable;
    }

    @Override
    public void run() {
        this.showRunnable.owner.binding.progressBar.setVisibility(View.VISIBLE);
    }
}

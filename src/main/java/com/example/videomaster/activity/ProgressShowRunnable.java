/*
 * Posted 500 ms after an export starts; it moves to the UI thread and hands off to
 * ProgressVisibleRunnable.
 */
package com.example.videomaster.activity;

class ProgressShowRunnable implements Runnable {
    final InstaCropVideoActivity owner;

    ProgressShowRunnable(InstaCropVideoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.runOnUiThread(new ProgressVisibleRunnable(this));
    }
}

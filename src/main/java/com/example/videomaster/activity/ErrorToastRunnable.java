/*
 * Shows a "Something went wrong!" toast through the crop activity after a failed FFmpeg run or a
 * failed file copy, and must run on the UI thread.
 */
package com.example.videomaster.activity;

import com.example.videomaster.globals.Globals;

class ErrorToastRunnable implements Runnable {
    final InstaCropVideoActivity owner;

    ErrorToastRunnable(InstaCropVideoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Globals.showToast(this.owner.activity, "Something went wrong!");
    }
}

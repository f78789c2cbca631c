package com.example.videomaster.activity;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.j_2;

/**
 * Full-screen callbacks for the rewarded ad shown from WatchAdClickListener.
 */
class FullScreenAdCallback extends j_2 {
    final WatchAdClickListener clickListener;

    FullScreenAdCallback(WatchAdClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void c(a adError) {
        super.c(adError);
        VideoMakingActivity videoMakingActivity = this.clickListener.owner;
        // The work is passed to runOnUiThread, so the activity fields and dialogs are touched on
        // the main thread.
        videoMakingActivity.runOnUiThread(new AdFailedRunnable(this));
    }

    @Override
    public void b() {
        super.b();
        VideoMakingActivity videoMakingActivity = this.clickListener.owner;
        videoMakingActivity.runOnUiThread(new AdClosedRunnable(this));
    }
}

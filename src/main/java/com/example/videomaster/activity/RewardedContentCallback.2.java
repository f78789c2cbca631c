package com.example.videomaster.activity;

import com.google.android.gms.ads.j_2;

/**
 * Close callback for the ad from RewardedLoadCallback. The handling is moved to the UI thread.
 */
class RewardedContentCallback extends j_2 {
    final RewardedLoadCallback listener;

    RewardedContentCallback(RewardedLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void b() {
        super.b();
        listener.owner.runOnUiThread(new RewardedDismissRunnable(RewardedContentCallback.this));
    }
}

/*
 * Delays the app exit until the exit-screen fade-in finishes. When the animation that
 * MainInterstitialListener starts on its exit path ends, it waits 250 ms on a Handler and then
 * calls exitApp on the listener's MainActivity. Repeat and start events are ignored.
 */
package com.example.videomaster.activity;

import android.os.Handler;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final MainInterstitialListener listener;

    AnimationEndListener(MainInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Handler handler = new Handler();
        MainActivity activity = this.listener.activity;
        handler.postDelayed(() -> activity.exitApp(), 250L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

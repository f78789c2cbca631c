/*
 * Passes each animator frame's value to LottieView's LottieListener.onProgress. The listener field
 * is read into a local before the call, and the value is cast to Float.
 */
package com.example.videomaster.view;

import android.animation.ValueAnimator;

class LottieUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LottieView lottieView;

    LottieUpdateListener(LottieView lottieView){
        this.lottieView = lottieView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        LottieView.LottieListener lottieListener;
        if (lottieView.listener != null && valueAnimator != null && (lottieListener = lottieView.listener) != null) {
            lottieListener.onProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }
}

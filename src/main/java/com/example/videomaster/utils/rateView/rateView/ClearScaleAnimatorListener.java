/*
 * Clears StarCheckView.scaleAnimator when it ends or is cancelled, so onDraw draws the checked
 * star at full size and alpha afterwards.
 */
package com.example.videomaster.utils.rateView.rateView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ClearScaleAnimatorListener extends AnimatorListenerAdapter {
    final StarCheckView starCheckView;

    ClearScaleAnimatorListener(StarCheckView starCheckView){
        this.starCheckView = starCheckView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        starCheckView.scaleAnimator = null;
    }
}

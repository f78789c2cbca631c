/*
 * When the pulse animator ends, including after a cancel, passes the event to the view's
 * OnAnimationEndListener if one is set. It then clears pulseAnimator so onDraw stops drawing the
 * glow circle.
 */
package com.example.videomaster.utils.rateView.rateView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PulseEndAnimatorListener extends AnimatorListenerAdapter {
    final StarCheckView starCheckView;

    PulseEndAnimatorListener(StarCheckView starCheckView){
        this.starCheckView = starCheckView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        if (null != starCheckView.onAnimationEndListener) {
            starCheckView.onAnimationEndListener.onAnimationEnd(animator);
        }
        starCheckView.pulseAnimator = null;
    }
}

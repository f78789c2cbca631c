/*
 * Clears StarCheckView.fadeAnimator when the fade animator ends or is cancelled, so onDraw stops
 * applying the fade scale and alpha to the plain star.
 */
package com.example.videomaster.utils.rateView.rateView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ClearFadeAnimatorListener extends AnimatorListenerAdapter {
    final StarCheckView starCheckView;

    ClearFadeAnimatorListener(StarCheckView starCheckView){
        this.starCheckView = starCheckView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        starCheckView.fadeAnimator = null;
    }
}

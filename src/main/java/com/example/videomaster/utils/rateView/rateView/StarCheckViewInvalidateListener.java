/*
 * Invalidates the StarCheckView on every frame of the animator it is attached to. Only the scale
 * animator uses it, so these redraws also carry the fade and pulse.
 */
package com.example.videomaster.utils.rateView.rateView;

import android.animation.ValueAnimator;

class StarCheckViewInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    final StarCheckView starCheckView;

    StarCheckViewInvalidateListener(StarCheckView starCheckView){
        this.starCheckView = starCheckView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        starCheckView.invalidate();
    }
}

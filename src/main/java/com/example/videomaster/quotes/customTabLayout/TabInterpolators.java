/*
 * Holds one static, final instance of each of five interpolators, so every caller in the package
 * shares the same objects, plus an integer interpolation helper.
 */
package com.example.videomaster.quotes.customTabLayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class TabInterpolators
{
    // shared interpolators
    static final Interpolator linearInterpolator = new LinearInterpolator();
    static final Interpolator easeInInterpolator = new FastOutLinearInInterpolator();
    static final Interpolator easeOutInterpolator = new LinearOutSlowInInterpolator();
    static final Interpolator easeInOutInterpolator = new FastOutSlowInInterpolator();
    static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Interpolates linearly and rounds to an int, e.g. lerp(10, 20, 0.25f) gives 10 + round(2.5) =
     * 13. A progress of 0 returns a, 1 returns b, and values outside 0..1 extrapolate past them.
     */
    static int lerp(int a, int b, float progress)
    {
        return a + Math.round(progress * (b - a));
    }
}

package com.example.videomaster.quotes.customTabLayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import c.p.a.a.c_2;

public class TabInterpolators
{
    // shared interpolators
    static final Interpolator linearInterpolator = new LinearInterpolator();
    static final Interpolator easeInInterpolator = new c.p.a.a.b_2();
    static final Interpolator easeOutInterpolator = new c.p.a.a.a();
    static final Interpolator easeInOutInterpolator = new c_2();
    static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Rounds the offset, not the result: lerp(10, 30, 0.25f) is 15; progress above 1 or below 0
     * goes past b or a.
     */
    static int lerp(int a, int b, float progress)
    {
        return a + Math.round(progress * (b - a));
    }
}

/*
 * Abstract binding for a reward dialog layout, built on DialogSuccessRewardBinding. Its
 * constructor forwards the content layout and animation view to that superclass. It also keeps
 * them, together with the root container and the title, in four public final fields of its own.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class RewardEarnBaseBinding extends DialogSuccessRewardBinding {
    public final FrameLayout rootContainer;
    public final LinearLayout contentLayout;
    public final LottieAnimationView rewardAnimation;
    public final TextView titleText;

    protected RewardEarnBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout rootContainer
            , LinearLayout contentLayout
            , LottieAnimationView rewardAnimation
            , TextView titleText
            ) {
        // The superclass constructor must run first, so contentLayout and rewardAnimation reach it
        // straight from the parameters.
        super(bindingComponent, root, localFieldCount, contentLayout, rewardAnimation);
        this.rootContainer = rootContainer;
        this.contentLayout = contentLayout;
        this.rewardAnimation = rewardAnimation;
        this.titleText = titleText;
    }
}

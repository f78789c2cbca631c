package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The reward dialog as the player screen sees it: the content row, which swallows taps, and the
 * reward animation.
 */
public abstract class DialogSuccessRewardBinding extends ViewDataBinding {
    public final LinearLayout closeButton;
    public final LottieAnimationView animationView;

    protected DialogSuccessRewardBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout closeButton
            , LottieAnimationView animationView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.animationView = animationView;
    }
}

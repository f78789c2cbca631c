/*
 * Wraps a LottieAnimationView inflated from a layout and loads a default animation asset into it.
 * Two listeners added here report the animation's end and each frame's progress to the
 * LottieListener set through setListener. Both read the listener field when an event fires, so it
 * can be set or replaced after construction. setLottiePath and setLottieRawRes swap the animation.
 * setProgress seeks the animation and makes the view visible, then hides it again if seeking
 * throws.
 */
package com.example.videomaster.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import bellaren.videostatus.boo.R;

public class LottieView extends FrameLayout {
    public LottieAnimationView animationView;
    public LottieListener listener;

    public LottieView(Context context) {
        super(context);
        initView(context);
    }

    public LottieView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public LottieView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    /**
     * Runs from each constructor. The layout must contain a LottieAnimationView with the id
     * ad_full_loading_view, or the cast or the calls after it fail.
     */
    private void initView(Context context) {
        inflate(context, R.layout.ad_full_loading_layout, this);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.ad_full_loading_view);
        this.animationView = lottieAnimationView;
        lottieAnimationView.setAnimation("ad_full_loading.json");
        this.animationView.addAnimatorListener(new LottieAnimationEndListener());
        this.animationView.addAnimatorUpdateListener(new LottieUpdateListener(this));
    }

    public LottieAnimationView getLottieAnimationView() {
        return this.animationView;
    }

    public void setListener(LottieListener lottieListener) {
        this.listener = lottieListener;
    }

    /**
     * Failures while loading the animation are printed and swallowed, so the caller gets no
     * signal.
     */
    public void setLottiePath(String str) {
        try {
            this.animationView.setAnimation(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLottieRawRes(int i) {
        try {
            this.animationView.setAnimation(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProgress(float f) {
        // Shows the container before seeking the animation.
        setVisibility(VISIBLE);
        try {
            this.animationView.setVisibility(VISIBLE);
            this.animationView.setProgress(f);
        } catch (Exception e) {
            // On failure the whole container is hidden.
            setVisibility(GONE);
            e.printStackTrace();
        }
    }

    public interface LottieListener {
        void onEnd();

        void onProgress(float f);
    }

    /**
     * An inner class so it can read LottieView.this.listener; onAnimationStart only defers to the
     * adapter.
     */
    class LottieAnimationEndListener extends AnimatorListenerAdapter {
        LottieAnimationEndListener() {
        }

        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public final void onAnimationStart(Animator animator) {
            super.onAnimationStart(animator);
        }

        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            LottieListener lottieListener = LottieView.this.listener;
            if (lottieListener != null) {
                lottieListener.onEnd();
            }
        }
    }
}

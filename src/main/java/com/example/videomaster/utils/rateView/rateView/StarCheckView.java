/*
 * Draws a rating star that can be checked, optionally with a three-part animation.
 * setChecked(true, true) starts a scale, a fade and a pulse animator. On each draw, onDraw reads
 * every live animator's value to draw a glow circle, a shrinking plain star and a growing checked
 * star on top. Helper listeners null each animator field when it ends, which is how onDraw knows
 * an effect is over, and the pulse's end is passed on to OnAnimationEndListener. Only the scale
 * animator requests redraws, and those redraws also refresh the other two effects.
 */
package com.example.videomaster.utils.rateView.rateView;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import bellaren.videostatus.boo.R;

public class StarCheckView extends View {

    private Bitmap starBitmap;
    private Bitmap starOnBitmap;
    private Paint paint;
    private boolean checked = false;
    private Paint shadowPaint;
    private int position = 0;

    public StarCheckView(Context context) {
        super(context);
        init();
    }

    public StarCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarCheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        starBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lib_rate_star);
        starOnBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lib_rate_star_on);
        paint = new Paint();

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd(Animator animator);
    }

    /**
     * Centres the bitmap using integer division. Alpha is capped at 255 because overshooting
     * interpolators can push fade or scale values past 1.0.
     */
    private void drawStar(Canvas canvas, Bitmap starBitmap, int alpha) {
        if (starBitmap == null || canvas == null) {
            return;
        }
        alpha = alpha > 255 ? 255 : alpha;
        paint.setAlpha(alpha);
        canvas.drawBitmap(starBitmap, (getWidth() - starBitmap.getWidth()) / 2,
                (getHeight() - starBitmap.getHeight()) / 2, paint);
    }

    /**
     * These are public so the listener classes in this package can null them; onDraw treats null
     * as a finished effect.
     */
    public ValueAnimator scaleAnimator;
    public ValueAnimator pulseAnimator;
    public ValueAnimator fadeAnimator;

    /**
     * Any running set is cancelled first, so a repeated check restarts the animation instead of
     * layering two sets. Fade (400 ms) and pulse finish no later than scale (1200 ms), so the
     * scale animator's invalidations cover their frames as well.
     */
    private void startAnimations() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        scaleAnimator = ValueAnimator.ofFloat(0.4f, 1.0f);
        scaleAnimator.addUpdateListener(new StarCheckViewInvalidateListener(this));
        scaleAnimator.setDuration(1200);
        scaleAnimator.addListener(new ClearScaleAnimatorListener(this));
        scaleAnimator.setInterpolator(new OvershootInterpolator(2));
        scaleAnimator.start();

        fadeAnimator = ValueAnimator.ofFloat(1, 0.4f);
        fadeAnimator.setDuration(400);
        fadeAnimator.addListener(new ClearFadeAnimatorListener(this));
        fadeAnimator.setInterpolator(new OvershootInterpolator(2));
        fadeAnimator.start();

        pulseAnimator = ValueAnimator.ofFloat(0.4f, 1.2f);
        pulseAnimator.setDuration(1200);
        pulseAnimator.addListener(new PulseEndAnimatorListener(this));
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
    }

    /**
     * Any call other than checked-with-animation stops all three animators and redraws once in the
     * final state. Cancelling a running pulse still reaches onAnimationEndListener through
     * PulseEndAnimatorListener.
     */
    public void setChecked(boolean checked, boolean anim) {
        this.checked = checked;
        if (checked && anim) {
            startAnimations();
        } else {
            if (scaleAnimator != null) {
                scaleAnimator.cancel();
                scaleAnimator = null;
            }
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
                fadeAnimator = null;
            }
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
                pulseAnimator = null;
            }
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 点击的时候，底部外框做放大效果
        if (getWidth() > 0 && getHeight() > 0) {
            int alphaValue = 255;

            float pivotX = getWidth() / 2;
            float pivotY = getHeight() / 2;

            if (null != pulseAnimator) {
                float pulse = (float) pulseAnimator.getAnimatedValue();
                // The radius is pulse times half the shorter side, with that half computed by int
                // division; e.g. pulse 0.4 on a 100x80 view gives 16.
                float pulseRadius = pulse * (((getWidth() > getHeight()) ? getHeight() : getWidth()) / 2);
                // Alpha falls from 170 at pulse 0.4 to 0 at pulse 1.2, so the glow fades as it
                // expands.
                int alpha = (int) (((1.2f - pulse) / 1.2f) * 255);
                shadowPaint.setAlpha(alpha * 2);
                shadowPaint.setShader(new RadialGradient(pivotX, pivotY, pulseRadius,
                        new int[]{0x66FFDA21, 0x66FFDA21, 0xCCFFDA21},
                        null, Shader.TileMode.CLAMP));
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, pulseRadius, shadowPaint);
            }

            if (null != fadeAnimator) {
                float fade = (float) fadeAnimator.getAnimatedValue();
                alphaValue = (int) (fade * 255);

                // save and restore keep the fade scale to the plain star only. The later scale
                // call has no restore, so it affects only the checked star drawn after it.
                canvas.save();
                canvas.scale(fade, fade, pivotX, pivotY);
            }
            drawStar(canvas, starBitmap, alphaValue);
            if (null != fadeAnimator) {
                canvas.restore();
            }

            if (null != scaleAnimator) {
                float scale = (float) scaleAnimator.getAnimatedValue();
                alphaValue = (int) (255 * scale);
                canvas.scale(scale, scale, pivotX, pivotY);
            }

            if (checked) {
                drawStar(canvas, starOnBitmap, alphaValue);
            }
        }
    }

    /**
     * Sets the state without animation, the same as calling setChecked(checked, false).
     */
    public void setCheck(boolean checked) {
        this.setChecked(checked, false);
    }

    public void setOnAnimationEnd(OnAnimationEndListener listener) {
        this.onAnimationEndListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public OnAnimationEndListener onAnimationEndListener;
}

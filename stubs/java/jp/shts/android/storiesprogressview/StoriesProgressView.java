// Stand-in for the StoriesProgressView library's view: a row of timed horizontal ProgressBars, one per
// story. When the running bar fills, the next one starts and the listener hears onNext (onComplete
// after the last); skip and reverse move a story on or back.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class StoriesProgressView extends LinearLayout {
    private static final int MAX = 1000;
    private static final long DEFAULT_DURATION_MS = 2000;

    private long[] durations = new long[0];
    private ProgressBar[] bars = new ProgressBar[0];
    private StoriesListener storiesListener;
    private ValueAnimator animator;
    private int current = -1;

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void setStoriesCount(int count) {
        long[] plain = new long[count];
        java.util.Arrays.fill(plain, DEFAULT_DURATION_MS);
        setStoriesCountWithDurations(plain);
    }

    public void setStoriesCountWithDurations(long[] durations) {
        destroy();
        removeAllViews();
        this.durations = durations.clone();
        bars = new ProgressBar[durations.length];
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bars[i].setMax(MAX);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(i == 0 ? 0 : gap, 0, 0, 0);
            addView(bars[i], params);
        }
    }

    /** Fills the bars before {@code from}, empties the rest and runs the bar of story {@code from}. */
    public void startStories(int from) {
        if (from < 0 || from >= bars.length) return;
        for (int i = 0; i < bars.length; i++) {
            bars[i].setProgress(i < from ? MAX : 0);
        }
        run(from);
    }

    public void pause() {
        if (animator != null) animator.pause();
    }

    public void resume() {
        if (animator != null) animator.resume();
    }

    /** Ends the running story at once: the next one starts, as when its time is up. */
    public void skip() {
        if (animator != null) animator.end();
    }

    /** Empties the running bar and runs the previous story again (the first one from its start). */
    public void reverse() {
        if (current < 0) return;
        bars[current].setProgress(0);
        boolean back = current > 0;
        run(back ? current - 1 : current);
        if (back && storiesListener != null) storiesListener.onPrev();
    }

    public void destroy() {
        if (animator != null) {
            ValueAnimator old = animator;
            animator = null;
            old.removeAllListeners();
            old.cancel();
        }
    }

    private void run(int index) {
        destroy();
        current = index;
        ProgressBar bar = bars[index];
        bar.setProgress(0);
        ValueAnimator next = ValueAnimator.ofInt(0, MAX);
        next.setDuration(durations[index]);
        next.setInterpolator(new LinearInterpolator());
        next.addUpdateListener(a -> bar.setProgress((Integer) a.getAnimatedValue()));
        next.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (animator != next) return;
                animator = null;
                bar.setProgress(MAX);
                if (index + 1 < bars.length) {
                    run(index + 1);
                    if (storiesListener != null) storiesListener.onNext();
                } else if (storiesListener != null) {
                    storiesListener.onComplete();
                }
            }
        });
        animator = next;
        next.start();
    }
}

/*
 * Turns holding a view into repeated clicks. A down clicks once at once and schedules repeater
 * after initialInterval. repeater then reschedules itself every normalInterval and clicks
 * touchedView each time. An up or cancel removes any pending run, clears the pressed state and
 * tells the optional touch-end listener. The handler runs on the main looper, so every click runs
 * on the UI thread.
 */
package com.example.videomaster.createquote.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press-and-hold button: a press clicks once, then keeps clicking every normalInterval ms after
 * initialInterval ms until the finger is lifted. The optional touch-end listener hears true when
 * the press ends.
 */
public class RepeatTouchListener implements View.OnTouchListener {

    public interface OnTouchEndListener {
        void onTouchEnd(boolean isTouchEnded);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;
    private final OnTouchEndListener touchEndListener;
    private View touchedView;

    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            // The next run is posted before the click, so each period is counted from the start of
            // the run. For example, 400 and 100 give clicks at 0, 400, 500 and 600 ms.
            handler.postDelayed(this, normalInterval);
            clickListener.onClick(touchedView);
        }
    };

    public RepeatTouchListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        this(initialInterval, normalInterval, clickListener, null);
    }

    public RepeatTouchListener(int initialInterval, int normalInterval, View.OnClickListener clickListener,
                               OnTouchEndListener touchEndListener) {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
        this.touchEndListener = touchEndListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any repeater left from an earlier press, so only one chain ever runs.
                handler.removeCallbacks(repeater);
                touchedView = view;
                view.setPressed(true);
                clickListener.onClick(view);
                handler.postDelayed(repeater, initialInterval);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pending runs are removed before touchedView is cleared, so no queued click fires
                // with a null view.
                handler.removeCallbacks(repeater);
                view.setPressed(false);
                touchedView = null;
                if (touchEndListener != null) {
                    touchEndListener.onTouchEnd(true);
                }
                return true;
            // Moves are not consumed and do not stop the repeat, even if the finger slides off the
            // view.
            default:
                return false;
        }
    }
}

package com.example.videomaster.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that reports the snapped page to onPageChangeListener once scrolling stops.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private androidx.recyclerview.widget.j_2 snapHelper;

    private int lastScrollDelta;
    public OnPageChangeListener onPageChangeListener;

    private RecyclerView.r scrollListener;

    @Override
    public void G0(RecyclerView view) {
        super.G0(view);
        snapHelper.b(view);
        view.j(scrollListener);
    }

    @Override
    public void e1(int state) {
        // Once scrolling settles, report the snapped page
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View pagerSnappedView = snapHelper.f(this);
            if (pagerSnappedView == null) {
                return;
            }
            int snappedPosition = h0(pagerSnappedView);
            if (onPageChangeListener == null || J() != 1) {
                return;
            }
            onPageChangeListener.onPageSelected(snappedPosition, snappedPosition == Y() - 1, state);
        }
    }

    @Override
    public int w1(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = delta;
        return super.w1(delta, recycler, state);
    }

    @Override
    public int y1(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = delta;
        return super.y1(delta, recycler, state);
    }

    /**
     * Protected, so only subclasses or classes in this package can create instances.
     */
    protected PagerLayoutManager() {
        super(null);
    }

    /**
     * Called only with state SCROLL_STATE_IDLE, after scrolling settles on a snapped view.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position, boolean isBottom, int state);
    }

}

/*
 * Makes a LinearLayoutManager page through its items one at a time. When the manager is attached
 * to a RecyclerView, it hooks in a PagerSnapHelper, a scroll listener and a child-attach listener.
 * Each scroll step records its delta, and when scrolling goes idle the snapped page is reported to
 * onPageChangeListener. An OnViewPagerListener, set through setOnViewPagerListener, also hears
 * when the first page attaches and when a page detaches. Only the Context constructor creates the
 * snap helper and the scroll listener that onAttachedToWindow uses.
 */
package com.example.videomaster.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper snapHelper;

    private int lastScrollDelta;
    public OnPageChangeListener onPageChangeListener;
    private OnViewPagerListener viewPagerListener;

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper must be attached before any scroll so that findSnapView can locate the
        // page that scrolling settles on.
        snapHelper.attachToRecyclerView(view);
        view.addOnScrollListener(scrollListener);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Once scrolling settles, report the snapped page
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View pagerSnappedView = snapHelper.findSnapView(this);
            if (pagerSnappedView == null) {
                return;
            }
            int snappedPosition = getPosition(pagerSnappedView);
            // Reports a page only when a listener is set and exactly one child view is attached.
            // isBottom is true for the last item; for example, position 9 of 10 items.
            if (onPageChangeListener == null || getChildCount() != 1) {
                return;
            }
            onPageChangeListener.onPageSelected(snappedPosition, snappedPosition == getItemCount() - 1, state);
        }
    }

    @Override
    public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The latest delta from either scroll direction decides isNext when a page detaches; a
        // delta of 0 counts as forward.
        lastScrollDelta = delta;
        return super.scrollHorizontallyBy(delta, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = delta;
        return super.scrollVerticallyBy(delta, recycler, state);
    }

    protected PagerLayoutManager() {
        super(null);
    }

    public PagerLayoutManager(Context context) {
        super(context);
        snapHelper = new PagerSnapHelper();
        scrollListener = new RecyclerView.OnScrollListener() {
        };
    }

    /**
     * The listener also gets the page changes of onPageChangeListener.
     */
    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.viewPagerListener = listener;
        this.onPageChangeListener = listener;
    }

    // The first attached page completes the set-up; a detached page is released, and isNext tells
    // whether the last scroll went forward.
    private final RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The count is 1 when the first page attaches, so onInitComplete fires at that point.
            if (viewPagerListener != null && getChildCount() == 1) {
                viewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (viewPagerListener != null) {
                viewPagerListener.onPageRelease(lastScrollDelta >= 0, getPosition(view));
            }
        }
    };

    public interface OnPageChangeListener {
        /**
         * state is the scroll state passed in from onScrollStateChanged, which is always
         * SCROLL_STATE_IDLE when this class calls it.
         */
        void onPageSelected(int position, boolean isBottom, int state);
    }

    public interface OnViewPagerListener extends OnPageChangeListener {
        void onInitComplete();

        void onPageRelease(boolean isNext, int position);
    }

}

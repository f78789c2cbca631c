/*
 * Turns RecyclerView touches into item-click callbacks: each intercepted event goes through a
 * gesture detector, and a completed single tap on a child view reports that view and its adapter
 * position.
 */
package com.example.videomaster.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Because onSingleTapUp returns true, the detector reports true only on the finger-up of a
        // single tap, and that is what triggers the click.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
@Override
        public boolean onSingleTapUp(MotionEvent e) {
        return true;
        }
        });
        }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            // Returning false in every case leaves the touch stream with the RecyclerView and its
            // children, so scrolling still works and the onTouchEvent here is never called.
            return false;
        }
        return false;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}

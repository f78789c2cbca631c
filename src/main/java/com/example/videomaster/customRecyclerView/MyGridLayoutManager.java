package com.example.videomaster.customRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager that turns off predictive item animations; both constructors only forward
 * their arguments to GridLayoutManager.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }


    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}

/*
 * Abstract binding holding three views as public final fields: a FrameLayout, a LinearLayout and a
 * RecyclerView. The protected constructor sets each one once, after the ViewDataBinding base is
 * built.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final LinearLayout rlContainer;
    public final RecyclerView recyclerView;

    /**
     * Each parameter type differs, so a wrong argument order fails to compile.
     */
    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout flContainer
            , LinearLayout rlContainer
            , RecyclerView recyclerView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.rlContainer = rlContainer;
        this.recyclerView = recyclerView;
    }
}

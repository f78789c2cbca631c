/*
 * Abstract binding base that keeps final references to a frame container, a LinearLayout and a
 * RecyclerView, all resolved and passed in by a concrete subclass.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView itemRecycler;

    /**
     * Arguments are stored as given. Nothing here shows or hides any of the views.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerLayout
        , LinearLayout emptyLayout
        , RecyclerView itemRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.emptyLayout = emptyLayout;
        this.itemRecycler = itemRecycler;
    }
}

/*
 * Abstract binding holding four members of a status list layout: a floating action button, a
 * progress bar, a RecyclerView and a field of type CardItemBinding2. The protected constructor
 * builds the ViewDataBinding base, then stores each one once.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class NewStatusBaseBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final CardItemBinding2 includedLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * All four parameters have distinct types, so passing them in the wrong order fails to
     * compile.
     */
    protected NewStatusBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton fab
            , CardItemBinding2 includedLayout
            , ProgressBar progressBar
            , RecyclerView recyclerView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}

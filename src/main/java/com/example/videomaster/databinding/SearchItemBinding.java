/*
 * Keeps the two views of a search suggestion row as public final fields. They are set once by the
 * protected constructor, which a subclass calls, after ViewDataBinding's own setup.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a search suggestion row: its label and the row that takes the tap.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchLabel;
    @NonNull
    public final LinearLayout searchLayout;

    protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView searchLabel
            , LinearLayout searchLayout
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The references are stored as passed, without null checks.
        this.searchLabel = searchLabel;
        this.searchLayout = searchLayout;
    }
}

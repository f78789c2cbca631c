/*
 * Holds three views of a toolbar layout: an ImageView, a Spinner and the Toolbar itself. The
 * protected constructor stores them after passing the root and local field count to
 * ViewDataBinding.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerToolbarBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final Spinner spinner;
    public final Toolbar toolbar;

    protected SpinnerToolbarBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView,
            Spinner spinner, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }
}

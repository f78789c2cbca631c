/*
 * Exposes the toolbar's back button, bar and title as final fields for screens to read; the class
 * is abstract, so a subclass finds the views and runs the binding passes.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the toolbar_layout_quote toolbar: the back button, the toolbar and its title.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the views as back button, toolbar, title, which is not the order the fields are
     * declared in.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , Toolbar toolbar
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}

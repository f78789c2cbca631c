package com.example.videomaster.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the toolbar_main_new_app layout that the app status screen includes.
 */
public abstract class ToolbarBinding4 extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * The arguments are the toolbar and its title, in that order.
     */
    protected ToolbarBinding4(Object bindingComponent, View root, int localFieldCount
            , @NonNull Toolbar toolbar
            , @NonNull TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}

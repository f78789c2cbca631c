/*
 * Abstract holder for the toolbar_main layout, to which ContactFormBinding casts its slot 1
 * binding; the constructor stores the back button, toolbar and title view in public final fields.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarMainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional: back button, toolbar, title.
     */
    protected ToolbarMainBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull ImageView backButton
            , @NonNull Toolbar toolbar
            , @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.titleText = titleText;

    }

}

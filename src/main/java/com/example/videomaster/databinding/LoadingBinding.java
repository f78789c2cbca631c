/*
 * Abstract holder for a loading screen layout: a subclass passes the indicator, its containers and
 * two text views to the protected constructor, which keeps them in public final fields.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingBinding extends ViewDataBinding {


    public final FrameLayout container;
    public final LinearLayout layout;
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * The indicator comes first, before the containers, so subclasses must pass arguments in this
     * order rather than the field order above.
     */
    protected LoadingBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull AVLoadingIndicatorView loadingIndicator
            , @NonNull FrameLayout container
            , @NonNull LinearLayout layout
            , @NonNull TextView titleText
            , @NonNull TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.container = container;
        this.layout = layout;
        this.titleText = titleText;
        this.messageText = messageText;

    }

}

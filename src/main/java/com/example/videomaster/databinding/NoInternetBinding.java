/*
 * Holds the three views of the no-internet layout, which other bindings include as a child, and
 * offers bind to obtain that binding from an existing view.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

/**
 * Holds the views of the no-internet layout: its root, the message and the try-again card.
 */
public abstract class NoInternetBinding extends ViewDataBinding {

    @NonNull
    public final CardView retryButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvConnectionProb;

    protected NoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView retryButton
            , LinearLayout rootLayout
            , TextView tvConnectionProb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.tvConnectionProb = tvConnectionProb;
    }

    /**
     * Goes through ViewDataBinding.bind with the layout_no_internet id and whatever default
     * component DataBindingUtil holds, then casts the result; the view must come from that layout
     * for the cast to hold.
     */
    public static NoInternetBinding bind(@NonNull View view) {
        return (NoInternetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.layout_no_internet);
    }
}

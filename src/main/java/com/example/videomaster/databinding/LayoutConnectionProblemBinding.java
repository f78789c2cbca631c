/*
 * Gives the connection-problem layout's binding typed final fields for the try-again card, the
 * root layout and the message text, stored once by the subclass constructor.
 * FragmentVideoListBindingImpl receives an instance of this type at slot 5 of its bindings array.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the connection-problem layout: its root, the message and the try-again card.
 */
public abstract class LayoutConnectionProblemBinding extends ViewDataBinding {

    @NonNull
    public final CardView retryButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvConnectionProb;

    /**
     * Parameters come in the same order as the fields: the card, then the root, then the text.
     */
    protected LayoutConnectionProblemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView retryButton
            , LinearLayout rootLayout
            , TextView tvConnectionProb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.tvConnectionProb = tvConnectionProb;
    }
}

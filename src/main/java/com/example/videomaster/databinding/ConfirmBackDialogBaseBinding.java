/*
 * Holds the leave-editor dialog's views as final fields, set once by a subclass constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the dialog that asks before leaving the watermark editor.
 */
public abstract class ConfirmBackDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView btnCancel;
    @NonNull
    public final ImageView btnDismiss;
    @NonNull
    public final CardView btnRemove;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWmBackText;
    @NonNull
    public final TextView tvYes;

    /**
     * The parameters come in a different order than the fields: btnCancel, btnRemove, btnDismiss,
     * then the four texts. A subclass must pass them in this order. Swapping the two CardViews, or
     * any two TextViews, still compiles and binds the wrong view.
     */
    protected ConfirmBackDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView btnCancel
            , CardView btnRemove
            , ImageView btnDismiss
            , TextView tvNo
            , TextView tvTitle
            , TextView tvWmBackText
            , TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRemove = btnRemove;
        this.btnDismiss = btnDismiss;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvWmBackText = tvWmBackText;
        this.tvYes = tvYes;
    }
}

/*
 * Abstract data-binding holder for the ten views of a two-button dialog. Subclasses pass the views
 * through the protected constructor, which sets up ViewDataBinding before storing each one in a
 * final field that never changes afterwards.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a yes/no dialog: its card, title, message and the two buttons with their texts.
 */
public abstract class DialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CardView dialogCard;
    @NonNull
    public final LinearLayout dialogRoot;
    @NonNull
    public final LinearLayout frameLayout;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final CardView negativeButton;
    @NonNull
    public final TextView negativeText;
    @NonNull
    public final CardView positiveButton;
    @NonNull
    public final TextView positiveText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are not in field order: the four TextViews arrive as title, negative, message,
     * positive, and dialogCard is a third CardView placed after the two LinearLayouts. A subclass
     * that swaps arguments of the same type therefore compiles but wires the wrong view into a
     * field.
     */
    protected DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView negativeButton
            , CardView positiveButton
            , ImageView ivClose
            , LinearLayout frameLayout
            , LinearLayout dialogRoot
            , CardView dialogCard
            , TextView titleText
            , TextView negativeText
            , TextView messageText
            , TextView positiveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.ivClose = ivClose;
        this.frameLayout = frameLayout;
        this.dialogRoot = dialogRoot;
        this.dialogCard = dialogCard;
        this.titleText = titleText;
        this.negativeText = negativeText;
        this.messageText = messageText;
        this.positiveText = positiveText;
    }
}

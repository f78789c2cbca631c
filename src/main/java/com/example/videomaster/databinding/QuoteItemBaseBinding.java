/*
 * Keeps the views of a quote card with no ad views as public final references. A subclass supplies
 * them through the protected constructor. The constructor forwards the component, root and
 * observed-field count to ViewDataBinding and then stores every view argument unchanged, and
 * callers read the views straight from the fields.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.example.videomaster.utils.SquareLayout;

/**
 * Holds a quote-of-the-day card: the category, the quote canvas and text, the watermark and the like, save, edit, copy and share actions.
 */
public abstract class QuoteItemBaseBinding extends ViewDataBinding {
    /**
     * Public, final and set once by the constructor, like every other field in this class.
     */
    @NonNull
    public final ImageView categoryClickArea;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final SquareLayout quoteCanvas;
    @NonNull
    public final LinearLayout copyButton;
    @NonNull
    public final LinearLayout editButton;
    @NonNull
    public final LinearLayout likeButton;
    @NonNull
    public final LinearLayout saveButton;
    @NonNull
    public final LinearLayout shareButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView categoryLayout;
    @NonNull
    public final TextView likeLabel;
    @NonNull
    public final AppCompatTextView quoteText;
    @NonNull
    public final TextView watermarkText;
    @NonNull
    public final TextView editLabel;
    @NonNull
    public final TextView saveLabel;
    @NonNull
    public final TextView openAllButton;

    /**
     * Arguments match fields by position. There are six TextView, five LinearLayout and four
     * ImageView parameters, so a swapped pair of the same type compiles and binds the wrong view.
     * No argument is null-checked here.
     */
    protected QuoteItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView categoryClickArea
            , ImageView likeIcon
            , ImageView editIcon
            , ImageView downloadIcon
            , SquareLayout quoteCanvas
            , LinearLayout copyButton
            , LinearLayout editButton
            , LinearLayout likeButton
            , LinearLayout saveButton
            , LinearLayout shareButton
            , CardView cardView
            , View separator
            , TextView categoryLayout
            , TextView likeLabel
            , AppCompatTextView quoteText
            , TextView watermarkText
            , TextView editLabel
            , TextView saveLabel
            , TextView openAllButton
            ) {
        // Must run before any field is set; the count tells ViewDataBinding how many observable
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument's reference as is, so the fields and the caller share the
        // same view objects.
        this.categoryClickArea = categoryClickArea;
        this.likeIcon = likeIcon;
        this.editIcon = editIcon;
        this.downloadIcon = downloadIcon;
        this.quoteCanvas = quoteCanvas;
        this.copyButton = copyButton;
        this.editButton = editButton;
        this.likeButton = likeButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.cardView = cardView;
        this.separator = separator;
        this.categoryLayout = categoryLayout;
        this.likeLabel = likeLabel;
        this.quoteText = quoteText;
        this.watermarkText = watermarkText;
        this.editLabel = editLabel;
        this.saveLabel = saveLabel;
        this.openAllButton = openAllButton;
    }
}

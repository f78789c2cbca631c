/*
 * Abstract data-binding holder for one saved quote row. Subclasses pass the seven views to the
 * protected constructor, which initialises ViewDataBinding and then stores each view in a final
 * field.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a saved quote row: the row, the thumbnail box and image, and the edit, copy, share and delete buttons.
 */
public abstract class DownloadedQuotesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout thumbLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final ImageView copyButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView deleteButton;

    /**
     * Arguments follow the field order. The five ImageViews are adjacent and share one type, so
     * passing thumbImage where editButton belongs, for example, compiles but binds the wrong view
     * to each name.
     */
    protected DownloadedQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , RelativeLayout thumbLayout
            , ImageView thumbImage
            , ImageView editButton
            , ImageView copyButton
            , ImageView shareButton
            , ImageView deleteButton
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.thumbLayout = thumbLayout;
        this.thumbImage = thumbImage;
        this.editButton = editButton;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
    }
}

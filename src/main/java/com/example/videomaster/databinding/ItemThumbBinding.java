/*
 * Holds the root RelativeLayout, a CardView and three ImageViews of a thumbnail item, each stored
 * once through the protected constructor so callers can read them without view lookups.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemThumbBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageMain;
    @NonNull
    public final ImageView imageSecondary;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The three ImageView parameters share a type, so passing them out of order compiles but binds
     * the wrong views.
     */
    protected ItemThumbBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, CardView cardView, ImageView imageMain, ImageView imageSecondary, ImageView imageThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageMain = imageMain;
        this.imageSecondary = imageSecondary;
        this.imageThird = imageThird;
    }
}

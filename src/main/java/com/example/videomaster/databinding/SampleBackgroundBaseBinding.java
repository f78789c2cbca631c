/*
 * Stores a sample background's card and image view for a layout binding. A subclass passes them by
 * position to the protected constructor, which hands the component, root and count to
 * ViewDataBinding.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a sample background card and its image.
 */
public abstract class SampleBackgroundBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final ImageView sampleImage;

    protected SampleBackgroundBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView rootCard
            , ImageView sampleImage
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both are kept as the given references, with no null check.
        this.rootCard = rootCard;
        this.sampleImage = sampleImage;
    }
}

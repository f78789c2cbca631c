/*
 * Abstract holder for a layout with a title, a floating action button and a RecyclerView; the
 * protected constructor stores each view a subclass passes in as a public final field.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding extends ViewDataBinding {


    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order is title, button, list, which a subclass's positional arguments must follow.
     */
    protected FabListBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull TextView titleText
            , @NonNull FloatingActionButton floatingButton
            , @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.floatingButton = floatingButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final TextView titleText;

}

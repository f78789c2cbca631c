/*
 * Holds a container LinearLayout and a RecyclerView for a concrete subclass to supply.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding{
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llDashboard
        , RecyclerView rvList
    ) {
        // Both views are stored unchecked; the subclass must pass non-null views to match the
        // @NonNull fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llDashboard = llDashboard;
        this.rvList = rvList;
    }
        @NonNull
        public final LinearLayout llDashboard;
        @NonNull
        public final RecyclerView rvList;
}

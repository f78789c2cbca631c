/*
 * Holds direct references to five views of a card that wraps a list: the CardView, a
 * RelativeLayout, two LinearLayouts and a RecyclerView. A subclass supplies the views, and the
 * protected constructor passes the root and local field count to ViewDataBinding before storing
 * each one in a public final field.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardRecyclerBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RelativeLayout relativeLayout;
    public final LinearLayout linearLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;

    /**
     * The two LinearLayout parameters share a type, so swapping them still compiles but puts each
     * view in the other field.
     */
    protected CardRecyclerBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView,
            RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout contentLayout,
            RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
}

package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the text picker screen: the done card, the outside area that cancels, the list's
 * header and footer rows and the list itself.
 */
public abstract class CardListBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RelativeLayout emptyLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;

    protected CardListBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView
            , RelativeLayout emptyLayout
            , LinearLayout headerLayout
            , LinearLayout footerLayout
            , RecyclerView recyclerView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }
}

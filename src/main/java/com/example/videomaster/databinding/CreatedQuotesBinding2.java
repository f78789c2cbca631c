/*
 * Abstract data-binding holder for the five views of a quote list tab. A subclass maps the views
 * from the layout and passes them to the protected constructor, which hands the binding component,
 * root and local field count to ViewDataBinding and then stores each view in a final field.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the created quotes tab: the create button, the scroll-to-top button, the empty state,
 * the loading indicator and the quote list.
 */
public abstract class CreatedQuotesBinding2 extends ViewDataBinding {
    public final CardView btnCreate;
    public final FloatingActionButton btnScrollTop;
    public final LinearLayout layoutEmpty;
    public final ProgressBar progressBar;
    public final RecyclerView rvQuotes;

    /**
     * The five parameters are all different view types, so passing them in the wrong order fails
     * to compile rather than binding the wrong view.
     */
    protected CreatedQuotesBinding2(Object bindingComponent, View root, int localFieldCount
            , CardView btnCreate
            , FloatingActionButton btnScrollTop
            , LinearLayout layoutEmpty
            , ProgressBar progressBar
            , RecyclerView rvQuotes
            ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCreate = btnCreate;
        this.btnScrollTop = btnScrollTop;
        this.layoutEmpty = layoutEmpty;
        this.progressBar = progressBar;
        this.rvQuotes = rvQuotes;
    }
}

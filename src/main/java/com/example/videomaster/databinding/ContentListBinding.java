/*
 * Abstract holder for the new statuses tab's views: a subclass passes them to the constructor,
 * which stores each one in a final field for the screen to read.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the new statuses tab: the WhatsApp card, the scroll-to-top button, the empty state
 * layout, the loading indicator, the list and the connection message.
 */
public abstract class ContentListBinding extends ViewDataBinding {
    public final CardView cardView;
    public final FloatingActionButton fabButton;
    public final LinearLayout layoutContainer;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView messageText;

    /**
     * Each parameter has a distinct view type, so passing two of them swapped does not compile.
     */
    protected ContentListBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView
            , FloatingActionButton fabButton
            , LinearLayout layoutContainer
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , TextView messageText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.fabButton = fabButton;
        this.layoutContainer = layoutContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }
}

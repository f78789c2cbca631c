/*
 * Holds the views of an item edit screen as final public fields. Among them are a nested
 * CardItemBinding2 for an included layout, two progress bars, a recycler list, a native ad
 * template, and text views for the title, subtitle and body. The protected constructor forwards
 * the component, root and local field count to ViewDataBinding and stores each of its 16 arguments
 * once, without checks.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEditBinding extends ViewDataBinding {

    public final android.widget.LinearLayout mainLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd;
    public final android.widget.ImageView imageLeft;
    public final android.widget.ImageView imageRight;
    /**
     * includeProgress is itself a binding, not a view, so the included layout's views are reached
     * through that binding's own fields.
     */
    public final com.example.videomaster.databinding.CardItemBinding2 includeProgress;

    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;
    /**
     * templateAd has the app's TemplateView type, so the layout must declare that class at this
     * view for a subclass's cast to succeed.
     */
    public final com.example.videomaster.nativeAdTemplates.TemplateView templateAd;

    public final android.widget.ProgressBar progressBar;
    public final android.widget.ProgressBar progressBarSecond;

    public final android.widget.RelativeLayout overlayLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final android.view.View divider;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView bodyText;

    /**
     * progressBar and progressBarSecond share a type, as do the three TextViews. A subclass must
     * keep this exact order, or those fields will point at the wrong views.
     */
    protected ItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout mainLayout
            , com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd
            , android.widget.ImageView imageLeft
            , android.widget.ImageView imageRight
            , com.example.videomaster.databinding.CardItemBinding2 includeProgress
            , android.widget.LinearLayout leftLayout
            , android.widget.LinearLayout rightLayout
            , com.example.videomaster.nativeAdTemplates.TemplateView templateAd
            , android.widget.ProgressBar progressBar
            , android.widget.ProgressBar progressBarSecond
            , android.widget.RelativeLayout overlayLayout
            , androidx.recyclerview.widget.RecyclerView recyclerList
            , android.view.View divider
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.fabAdd = fabAdd;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.includeProgress = includeProgress;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.templateAd = templateAd;
        this.progressBar = progressBar;
        this.progressBarSecond = progressBarSecond;
        this.overlayLayout = overlayLayout;
        this.recyclerList = recyclerList;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

}

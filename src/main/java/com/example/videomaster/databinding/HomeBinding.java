/*
 * Holds the views of a home screen layout as final public fields. These include a toolbar with
 * title and subtitle, three recycler lists, an add button, images, a progress bar, a native ad
 * template view, a divider and several nested layouts. The only method is the protected
 * constructor, which forwards the component, root and local field count to ViewDataBinding and
 * then stores the 21 views exactly as passed. Finding the views is the subclass's job; this class
 * neither finds nor checks them, so a null argument leaves its field null for good.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding extends ViewDataBinding {

    public final android.widget.LinearLayout mainLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout bottomLayout;
    public final androidx.cardview.widget.CardView cardContainer;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd;
    public final android.widget.ImageView imageLeft;
    public final android.widget.ImageView imageRight;
    public final android.widget.ImageView imageTop;

    public final android.widget.RelativeLayout overlayLayout;

    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout centerLayout;
    public final android.widget.LinearLayout rightLayout;
    /**
     * templateAd has the app's TemplateView type, so the layout bound here must declare that class
     * at this view.
     */
    public final com.example.videomaster.nativeAdTemplates.TemplateView templateAd;

    public final android.widget.ProgressBar progressBar;

    public final androidx.recyclerview.widget.RecyclerView recyclerTop;
    public final androidx.recyclerview.widget.RecyclerView recyclerBottom;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    /**
     * divider is typed as a plain View, so any view class in the layout fits this slot.
     */
    public final android.view.View divider;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * The parameter order is the contract with subclasses. recyclerTop, recyclerBottom and
     * recyclerList share one type, as do leftLayout, centerLayout and rightLayout. A swap among
     * them compiles but binds the wrong list or panel.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mainLayout
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout bottomLayout
        , androidx.cardview.widget.CardView cardContainer
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        , android.widget.ImageView imageTop
        , android.widget.RelativeLayout overlayLayout
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout centerLayout
        , android.widget.LinearLayout rightLayout
        , com.example.videomaster.nativeAdTemplates.TemplateView templateAd
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerTop
        , androidx.recyclerview.widget.RecyclerView recyclerBottom
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , android.view.View divider
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.cardContainer = cardContainer;
        this.fabAdd = fabAdd;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.overlayLayout = overlayLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.templateAd = templateAd;
        this.progressBar = progressBar;
        this.recyclerTop = recyclerTop;
        this.recyclerBottom = recyclerBottom;
        this.recyclerList = recyclerList;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

/*
 * Holds the views of a search screen layout as final public fields. These include a toolbar with
 * title and subtitle, a SearchView in its container, two recycler lists, an add button, images, a
 * progress bar, a native ad template and several nested layouts. The protected constructor hands
 * the component, root and local field count to ViewDataBinding and assigns the 20 views once, as
 * given. No lookup or check happens here, so what each field holds depends entirely on the
 * argument order a subclass uses.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends ViewDataBinding {

    public final android.widget.LinearLayout mainLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout bottomLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd;
    public final android.widget.ImageView imageLeft;
    public final android.widget.ImageView imageRight;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout centerLayout;
    public final android.widget.LinearLayout rightLayout;
    public final android.widget.LinearLayout footerLayout;
    public final com.example.videomaster.nativeAdTemplates.TemplateView templateAd;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.RelativeLayout overlayLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerTop;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final android.widget.LinearLayout searchContainer;
    /**
     * searchView and toolbar use the AppCompat classes. The layout must therefore declare
     * androidx.appcompat.widget.SearchView and Toolbar rather than the platform versions, or a
     * subclass's cast fails.
     */
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * There are eight LinearLayout parameters: mainLayout through footerLayout, plus
     * searchContainer. Because they share a type, any reorder among them compiles but binds the
     * wrong view.
     */
    protected SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mainLayout
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout bottomLayout
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout centerLayout
        , android.widget.LinearLayout rightLayout
        , android.widget.LinearLayout footerLayout
        , com.example.videomaster.nativeAdTemplates.TemplateView templateAd
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout overlayLayout
        , androidx.recyclerview.widget.RecyclerView recyclerTop
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , android.widget.LinearLayout searchContainer
        , androidx.appcompat.widget.SearchView searchView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.fabAdd = fabAdd;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.footerLayout = footerLayout;
        this.templateAd = templateAd;
        this.progressBar = progressBar;
        this.overlayLayout = overlayLayout;
        this.recyclerTop = recyclerTop;
        this.recyclerList = recyclerList;
        this.searchContainer = searchContainer;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

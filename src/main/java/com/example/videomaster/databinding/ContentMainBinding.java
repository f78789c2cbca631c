/*
 * Abstract holder for a bottom bar of five tabs (home, search, download, share and settings), each
 * a LinearLayout with its own icon, plus a FrameLayout for an ad. A subclass constructor fills
 * every field once.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the crop-ratio dialog: the ratio rows as tabs, their icons and the close icon.
 */
public abstract class ContentMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView iconDownload;
    @NonNull
    public final ImageView iconHome;
    @NonNull
    public final ImageView iconSearch;
    @NonNull
    public final ImageView iconSettings;
    @NonNull
    public final ImageView iconShare;
    @NonNull
    public final LinearLayout tabDownload;
    @NonNull
    public final LinearLayout tabHome;
    @NonNull
    public final LinearLayout tabSearch;
    @NonNull
    public final LinearLayout tabSettings;
    @NonNull
    public final LinearLayout tabShare;

    /**
     * This order differs from the fields. The five icons come as download, settings, search, share
     * and home, then the ad container, then the five tabs as settings, download, share, home and
     * search. The icons share one type and the tabs another, so passing them in field order
     * compiles and silently swaps views.
     */
    protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconDownload
            , ImageView iconSettings
            , ImageView iconSearch
            , ImageView iconShare
            , ImageView iconHome
            , FrameLayout adContainer
            , LinearLayout tabSettings
            , LinearLayout tabDownload
            , LinearLayout tabShare
            , LinearLayout tabHome
            , LinearLayout tabSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconSearch = iconSearch;
        this.iconSettings = iconSettings;
        this.iconHome = iconHome;
        this.iconShare = iconShare;
        this.iconDownload = iconDownload;
        this.adContainer = adContainer;
        this.tabSettings = tabSettings;
        this.tabSearch = tabSearch;
        this.tabShare = tabShare;
        this.tabDownload = tabDownload;
        this.tabHome = tabHome;
    }
}

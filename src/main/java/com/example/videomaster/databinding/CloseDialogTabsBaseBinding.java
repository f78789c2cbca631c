package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.videomaster.createquote.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the watermark shadow dialog: the outside area that closes it, the tabs and the pager
 * they switch. Set once in the constructor.
 */
public abstract class CloseDialogTabsBaseBinding extends ViewDataBinding {
    public final View flRoot;
    public final TabLayout tabLayout;
    public final NonSwipeableViewPager viewPager;

    protected CloseDialogTabsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , View flRoot
            , TabLayout tabLayout
            , NonSwipeableViewPager viewPager
            ) {
        super(bindingComponent, root, localFieldCount);
        this.flRoot = flRoot;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

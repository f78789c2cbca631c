/*
 * Binds a navigation drawer layout that contains one included layout and many menu rows, with no
 * variables of its own. mapBindings fills a 22-slot array in which slot 2 holds the included
 * binding, not a view. The constructor attaches that child with setContainedBinding. From then on,
 * invalidateAll, hasPendingBindings and executeBindings each pass the call on to the child, so the
 * child's bindings run whenever the parent's do.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import bellaren.videostatus.boo.R;

public class NavigationDrawerBinding extends NavDrawerBaseBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // 22 slots: 0 is the root, 1 is the drawer that hosts the include, 2 is the included
        // binding, and 3 to 21 are the views with IDs below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Declares one include of app_bar_home inside the view at slot 1, so that mapBindings
        // inflates it and puts its binding object in slot 2.
        sIncludes.setIncludes(1,
                new String[] {"app_bar_home"},
                new int[] {2},
                new int[] {R.layout.app_bar_home});
        sViewsWithIds = new SparseIntArray();
        // IDs 3 to 21 follow the listed order; for example, switch_sounds sits at slot 13 and is
        // cast to SwitchCompat further down.
        sViewsWithIds.put(R.id.layout_nav_main, 3);
        sViewsWithIds.put(R.id.ll_quotes, 4);
        sViewsWithIds.put(R.id.ll_createquotes, 5);
        sViewsWithIds.put(R.id.ll_createdquotes, 6);
        sViewsWithIds.put(R.id.ll_my_video_nav, 7);
        sViewsWithIds.put(R.id.ll_favourites_nav, 8);
        sViewsWithIds.put(R.id.llPremiumFeatures, 9);
        sViewsWithIds.put(R.id.ivPremium, 10);
        sViewsWithIds.put(R.id.tvPremium, 11);
        sViewsWithIds.put(R.id.ll_sound_dash, 12);
        sViewsWithIds.put(R.id.switch_sounds, 13);
        sViewsWithIds.put(R.id.ll_contact_us, 14);
        sViewsWithIds.put(R.id.ll_share_app_nav, 15);
        sViewsWithIds.put(R.id.ll_rate_app_nav, 16);
        sViewsWithIds.put(R.id.ll_privacy_policy_nav, 17);
        sViewsWithIds.put(R.id.ll_like_fb, 18);
        sViewsWithIds.put(R.id.ll_follow_insta, 19);
        sViewsWithIds.put(R.id.tv_version_code, 20);
        sViewsWithIds.put(R.id.nav_header, 21);
    }
    private long mDirtyFlags = -1L;
    public NavigationDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the field that tracks the included binding, and slot 2
        // is cast to ListScreenBinding to become includeHeader.
        super(bindingComponent, root, 1
            , (ListScreenBinding) bindings[2]
            , (DrawerLayout) bindings[1]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[12]
            , (SwitchCompat) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[21]
            );
        // This attaches the included binding as a child of this one, so that it is rebound along
        // with its parent.
        setContainedBinding(this.includeHeader);
        this.drawerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so the flag alone marks a rebind as pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated first so that it also reports pending work, and then a rebind
        // is requested for the parent.
        includeHeader.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still is, even once the parent's own flag
        // is clear.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Running the child's bindings here keeps it in step with each rebind of the parent; this
        // binding has no expressions of its own to run.
        executeBindingsOn(includeHeader);
    }
}

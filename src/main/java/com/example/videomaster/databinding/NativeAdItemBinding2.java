/*
 * Binds a Google native ad item layout with no expressions or variables. Its eighteen views
 * include a NativeAdView, a MediaView, a RatingBar, a Button, a RoundRectCornerImageView and a
 * RelativeLayout named rlNoadView. mapBindings fills slots 0 to 17. The private constructor passes
 * them all, root included, to GoogleAdBinding, then clears the root tag through the inherited
 * headerLayout field. The same dirty-flag cycle as the other bindings applies: construction
 * schedules one rebind, and that rebind only clears the flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NativeAdItemBinding2 extends GoogleAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids use the fully qualified R class. Each slot from 1 to 17 appears once, and slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cv_video_thumb, 1);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_view, 2);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.rladView, 3);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.rladtext, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_media, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.llbottom, 6);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.llprice, 7);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_price, 8);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_store, 9);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_body, 10);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.profile, 11);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_icon, 12);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_headline, 13);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_advertiser, 14);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_stars, 15);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ad_call_to_action, 16);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.rlNoadView, 17);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public NativeAdItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one past slot 17, rlNoadView. A larger table needs a larger count, or mapBindings
        // indexes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NativeAdItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is GoogleAdBinding's parameter order, not slot order. For example, ad_advertiser
        // in slot 14 comes first and the root LinearLayout in slot 0 is thirteenth. Views of the
        // same type, such as the four RelativeLayouts, can be swapped without any compile error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.example.videomaster.utils.RoundRectCornerImageView) bindings[12]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RatingBar) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // headerLayout is inherited, and super must have assigned it from the arguments above
        // before this call.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers the work, so executeBindings runs later and the flag stays set
        // until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            // Nothing is bound from data here. The ad views are filled by whatever code loads the
            // ad, and this method only clears the flag.
            mDirtyFlags = 0;
        }
    }

}

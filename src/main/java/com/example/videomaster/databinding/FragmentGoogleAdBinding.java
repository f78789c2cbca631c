/*
 * Concrete data binding for the full-page Google native ad layout, which declares no variables.
 * mapBindings fills a 21-slot array from the root's layout tag and the twenty ids in the static
 * block. The private constructor casts each slot to its view type and hands the twenty inner views
 * to NativeAdBaseBinding, keeping the root LinearLayout here. The dirty flag is set by
 * invalidateAll and cleared by executeBindings, so it tracks whether the scheduled rebind has run.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.utils.RoundRectCornerImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import bellaren.videostatus.boo.R;

/**
 * Binds the full-page Google native ad: the ad view with its assets, the back button, and the
 * placeholder shown when no ad is loaded.
 */
public class FragmentGoogleAdBinding extends NativeAdBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run 1 to 20 in the order listed. The id table, the array size 21 and the casts in the
     * private constructor must all change together.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rltoolbar, 1);
        sViewsWithIds.put(R.id.ib_back_button, 2);
        sViewsWithIds.put(R.id.llparent, 3);
        sViewsWithIds.put(R.id.cv_video_thumb, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
        sViewsWithIds.put(R.id.rladView, 6);
        // ad_media is cast to the Google Mobile Ads MediaView, so the layout must declare that
        // class for this id.
        sViewsWithIds.put(R.id.ad_media, 7);
        sViewsWithIds.put(R.id.profile, 8);
        // ad_icon is cast to the app's RoundRectCornerImageView, so a plain ImageView under this
        // id would throw ClassCastException at bind time.
        sViewsWithIds.put(R.id.ad_icon, 9);
        sViewsWithIds.put(R.id.rladtext, 10);
        sViewsWithIds.put(R.id.ad_headline, 11);
        sViewsWithIds.put(R.id.ad_advertiser, 12);
        sViewsWithIds.put(R.id.ad_body, 13);
        sViewsWithIds.put(R.id.llprice, 14);
        sViewsWithIds.put(R.id.ad_price, 15);
        sViewsWithIds.put(R.id.ad_store, 16);
        sViewsWithIds.put(R.id.ad_stars, 17);
        sViewsWithIds.put(R.id.llbottom, 18);
        sViewsWithIds.put(R.id.ad_call_to_action, 19);
        sViewsWithIds.put(R.id.rlNoadView, 20);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public FragmentGoogleAdBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0 and the mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentGoogleAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow NativeAdBaseBinding's parameter order, grouped by view type, not by
        // slot. Slot 11 (ad_headline) comes first and slot 20 (rlNoadView) comes last. A wrong
        // index puts a view into the wrong field or fails a cast.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (Button) bindings[19]
                , (TextView) bindings[12]
                , (RoundRectCornerImageView) bindings[9]
                , (MediaView) bindings[7]
                , (TextView) bindings[16]
                , (RatingBar) bindings[17]
                , (TextView) bindings[15]
                , (NativeAdView) bindings[5]
                , (CardView) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[20]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so setRootTag can store this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 0 means no observables are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

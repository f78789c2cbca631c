/*
 * Binds a Google Mobile Ads native ad item: mapBindings finds nine slots, the root plus eight ids,
 * and they are passed to GoogleNativeAdBaseBinding. Among them are the NativeAdView, its
 * MediaView, the body text, the call-to-action button and a separate rlNoadView layout. Nothing is
 * bound to data, so after construction the class keeps only a dirty flag. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import bellaren.videostatus.boo.R;

public class NativeAdVideoItemBindingImpl extends GoogleNativeAdBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so the binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cv_video_thumb, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.rladView, 3);
        sViewsWithIds.put(R.id.ad_media, 4);
        sViewsWithIds.put(R.id.llBottom, 5);
        sViewsWithIds.put(R.id.ad_body, 6);
        sViewsWithIds.put(R.id.ad_call_to_action, 7);
        sViewsWithIds.put(R.id.rlNoadView, 8);
    }

    public NativeAdVideoItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private NativeAdVideoItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the superclass parameter order. Slot 2 must be a NativeAdView and slot 4 a
        // Google MediaView, otherwise construction throws ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[6], (Button) bindings[7], (MediaView) bindings[4],
                (NativeAdView) bindings[2], (CardView) bindings[1], (LinearLayout) bindings[5],
                (RelativeLayout) bindings[8], (RelativeLayout) bindings[3], (ConstraintLayout) bindings[0]);
        // Clears the layout tag that marked the root for mapBindings before setRootTag attaches
        // this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(view);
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

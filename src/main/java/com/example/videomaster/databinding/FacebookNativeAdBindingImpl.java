/*
 * Binds a Facebook native ad layout: mapBindings finds ten slots, the root plus nine ids, and they
 * are passed to NativeAdBinding3. After that the class keeps only a dirty flag, because nothing in
 * the layout is bound to data. Construction clears the root's layout tag, attaches this binding to
 * the root view and requests the first rebind. Later calls set, clear or report the flag under the
 * instance lock.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;

import bellaren.videostatus.boo.R;

public class FacebookNativeAdBindingImpl extends NativeAdBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ad_unit, 1);
        sViewsWithIds.put(R.id.native_ad_icon, 2);
        sViewsWithIds.put(R.id.native_ad_title, 3);
        sViewsWithIds.put(R.id.native_ad_sponsored_label, 4);
        sViewsWithIds.put(R.id.ad_choices_container, 5);
        sViewsWithIds.put(R.id.native_ad_media, 6);
        sViewsWithIds.put(R.id.native_ad_social_context, 7);
        sViewsWithIds.put(R.id.native_ad_body, 8);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 9);
    }

    public FacebookNativeAdBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private FacebookNativeAdBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the superclass parameter order. The icon slot bindings[2] and the media
        // slot bindings[6] are both cast to the Facebook MediaView, so either view being another
        // type throws ClassCastException.
        super(bindingComponent, view, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[1],
                (TextView) bindings[8], (Button) bindings[9], (MediaView) bindings[2], (MediaView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[0]);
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
        // Clearing under the instance lock pairs with hasPendingBindings and invalidateAll, which
        // read and set the same flag under that lock.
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

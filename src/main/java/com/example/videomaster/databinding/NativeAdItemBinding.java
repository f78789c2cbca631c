/*
 * Binds a native ad item layout. mapBindings collects 15 views, among them a native ad layout, two
 * media views, several text views, a button and a relative layout root, and the constructor passes
 * every one of them, root included, to the base binding. This class keeps no root field of its own
 * and clears the tag through adRootLayout, which it inherits from the base class. No expressions
 * are bound, so after construction only the dirty flag changes.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import bellaren.videostatus.boo.R;

public class NativeAdItemBinding extends ListFbAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_video_thumb, 1);
        sViewsWithIds.put(R.id.native_ad_container, 2);
        sViewsWithIds.put(R.id.native_ad_unit, 3);
        sViewsWithIds.put(R.id.ad_unit, 4);
        sViewsWithIds.put(R.id.native_ad_icon, 5);
        sViewsWithIds.put(R.id.native_ad_title, 6);
        sViewsWithIds.put(R.id.native_ad_sponsored_label, 7);
        sViewsWithIds.put(R.id.ad_choices_container, 8);
        sViewsWithIds.put(R.id.native_ad_media, 9);
        sViewsWithIds.put(R.id.llBottom, 10);
        sViewsWithIds.put(R.id.native_ad_social_context, 11);
        sViewsWithIds.put(R.id.native_ad_body, 12);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 13);
        // Slot 14 is the highest listed, so the constructor asks mapBindings for 15 slots.
        sViewsWithIds.put(R.id.rlNoadView, 14);
    }

    private long mDirtyFlags;

    public NativeAdItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private NativeAdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor sets the argument order: slot 8 is first and the root, slot 0, is
        // last. A slot of the wrong type throws ClassCastException at construction, but swapping
        // slots 4 and 10, which are both LinearLayout, would pass silently.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[4]
                , (CardView) bindings[1]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[12]
                , (Button) bindings[13]
                , (NativeAdLayout) bindings[2]
                , (MediaView) bindings[5]
                , (MediaView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // adRootLayout must already be set by the super call, or this line throws
        // NullPointerException.
        this.adRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests the first rebind. From then on
        // hasPendingBindings stays true until executeBindings runs.
        this.invalidateAll();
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

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}

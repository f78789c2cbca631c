/*
 * Binds a native ad layout with seventeen identified views and no variables or expressions. The
 * public constructor has mapBindings fill an 18-slot array, and the private one casts each slot
 * and passes it to the base class in that class's parameter order. The root LinearLayout stays
 * private here. A single dirty flag tracks pending work: invalidateAll sets it during
 * construction, and executeBindings clears it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import bellaren.videostatus.boo.R;

public class NativeAdBinding7 extends FbAdFullBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * The root view from slot 0, kept only so that its tag can be cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The layout has no include, so no included-layout table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 17 in the order the IDs are listed here, so with the root in slot 0
        // mapBindings needs 18 slots.
        sViewsWithIds.put(R.id.rltoolbar, 1);
        sViewsWithIds.put(R.id.ad_choices_container, 2);
        sViewsWithIds.put(R.id.cv_video_thumb, 3);
        sViewsWithIds.put(R.id.native_ad_container, 4);
        sViewsWithIds.put(R.id.native_ad_unit, 5);
        sViewsWithIds.put(R.id.ad_unit, 6);
        sViewsWithIds.put(R.id.lltop, 7);
        sViewsWithIds.put(R.id.native_ad_icon, 8);
        sViewsWithIds.put(R.id.native_ad_title, 9);
        sViewsWithIds.put(R.id.native_ad_sponsored_label, 10);
        sViewsWithIds.put(R.id.native_ad_media, 11);
        sViewsWithIds.put(R.id.llbottombutton, 12);
        sViewsWithIds.put(R.id.native_ad_social_context, 13);
        sViewsWithIds.put(R.id.native_ad_body, 14);
        sViewsWithIds.put(R.id.llbottom, 15);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 16);
        sViewsWithIds.put(R.id.rlNoadView, 17);
    }
    private long mDirtyFlags = -1L;
    public NativeAdBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NativeAdBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class order differs from slot order. For example, slot 2 (ad_choices_container)
        // comes first, and slot 1 (rltoolbar) comes last, right after slot 17 (rlNoadView). Slots
        // 8 and 11 (native_ad_icon and native_ad_media) are both cast to MediaView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (CardView) bindings[3]
            , (RelativeLayout) bindings[15]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[14]
            , (Button) bindings[16]
            , (NativeAdLayout) bindings[4]
            , (MediaView) bindings[8]
            , (MediaView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll has to come after every field is set, because it calls requestRebind on
        // the finished binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means hasPendingBindings returns true until executeBindings
                // resets it.
                mDirtyFlags = 0x1L;
        }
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never triggers a rebind.
        return false;
    }
}

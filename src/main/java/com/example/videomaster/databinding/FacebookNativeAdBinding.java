/*
 * Concrete native ad binding. The public constructor has mapBindings fill a ten-slot array from
 * the root, where the static table places nine ad view ids in slots 1 to 9. The private
 * constructor casts all ten slots into the NativeAdBinding3 constructor in that class's parameter
 * order. Afterwards it clears one view's tag, tags the root with this binding and calls
 * invalidateAll(). The layout has no variables or observed fields, so the rebind cycle only moves
 * mDirtyFlags between nonzero and zero.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import bellaren.videostatus.boo.R;

/**
 * Native ad binding that keeps no root field of its own. It tags the root through the superclass
 * field rootLayout.
 */
public class FacebookNativeAdBinding extends NativeAdBinding3 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    public FacebookNativeAdBinding(DataBindingComponent bindingComponent, View root) {
        // 10 sets the array length for slots 0 to 9; slot 0 has no id entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FacebookNativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, slot 0 is passed last and slot 5
        // (ad_choices_container) is passed first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.facebook.ads.MediaView) bindings[2]
            , (com.facebook.ads.MediaView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // -1 has every bit set, so the binding counts as pending from here until executeBindings()
        // runs.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the tag and root setup, so requestRebind() starts from a fully built binding.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, since this layout binds no variables.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps the long read whole against concurrent invalidateAll() or executeBindings().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

/*
 * Binds the views of a native ad layout into the fields of its parent binding, using an id-to-slot
 * table that the static block builds once. The public constructor has mapBindings walk the root
 * into a 16-slot array. The private constructor then casts each slot to the type the parent
 * expects and passes the slots on in the parent's parameter order. One dirty-flag word, guarded by
 * the instance lock, records whether a rebind is pending. The layout binds no expressions or
 * variables, so a rebind only clears that flag.
 */
package com.example.videomaster.databinding;

import android.view.View;

import bellaren.videostatus.boo.R;

public class AdmobNativeAdBinding extends NativeAdContentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.native_ad_container, 1);
        sViewsWithIds.put(R.id.native_ad_unit, 2);
        sViewsWithIds.put(R.id.ad_unit, 3);
        sViewsWithIds.put(R.id.lltop, 4);
        sViewsWithIds.put(R.id.native_ad_icon, 5);
        sViewsWithIds.put(R.id.native_ad_title, 6);
        sViewsWithIds.put(R.id.native_ad_sponsored_label, 7);
        sViewsWithIds.put(R.id.ad_choices_container, 8);
        sViewsWithIds.put(R.id.native_ad_media, 9);
        sViewsWithIds.put(R.id.llbottombutton, 10);
        sViewsWithIds.put(R.id.native_ad_social_context, 11);
        sViewsWithIds.put(R.id.native_ad_body, 12);
        sViewsWithIds.put(R.id.llbottom, 13);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 14);
        sViewsWithIds.put(R.id.rlNoadView, 15);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * The body of this binding is the bindings for just the views in the root.
     * There are no runtime variables here.
     */
    public AdmobNativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 16 is slot 0 plus the 15 ids in sViewsWithIds. Adding an id to the table means
        // raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdmobNativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view found at that slot. For example, slot 8 holds
        // ad_choices_container and goes first, as a LinearLayout. The order must also match the
        // parent constructor's parameters. A local field count of 0 means no observables are
        // watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[14]
            , (com.facebook.ads.NativeAdLayout) bindings[1]
            , (com.facebook.ads.MediaView) bindings[5]
            , (com.facebook.ads.MediaView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            );
        this.adCard.setTag(null);
        setRootTag(root);
        // This runs last, after every field is set, so the rebind it schedules sees a complete
        // binding. It overwrites the starting -1 with 1, and the flags stay nonzero until
        // executeBindings clears them.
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
            // requestRebind is called after the flag is set and outside the lock.
            requestRebind();    }
}

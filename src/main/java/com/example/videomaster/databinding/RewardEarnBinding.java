/*
 * Concrete reward dialog binding. mapBindings fills a four-slot array from the root, with slots 1
 * to 3 found through the ids in the static block, and the private constructor casts slots 0 to 3
 * into the RewardEarnBaseBinding constructor. It then clears rootContainer's tag, tags the root
 * with this binding and calls invalidateAll(), which sets mDirtyFlags to 1 and requests a rebind.
 * executeBindings() only clears the flags, since the layout has no variables or observed fields.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import bellaren.videostatus.boo.R;

public class RewardEarnBinding extends RewardEarnBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    public RewardEarnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RewardEarnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the argument order except for the title and the animation. Slot 3
        // (ltRewardEarn) is passed as the animation view and slot 2 (tvtitle) as the title.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Nonzero marks pending until executeBindings() clears it; invalidateAll() below sets it to 1.
        this.mDirtyFlags = -1L;
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so requestRebind() starts from a complete binding.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.tvtitle, 2);
        sViewsWithIds.put(R.id.ltRewardEarn, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

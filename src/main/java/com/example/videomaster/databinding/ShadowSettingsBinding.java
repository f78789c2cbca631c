/*
 * Binds a shadow settings panel whose RelativeLayout root holds a restore image, a linear layout
 * and three seek bars, all passed to the SeekBarsBinding constructor. The two constructors map the
 * tree into six slots, cast them, tag the root and schedule a first rebind. Nothing is bound to
 * data, so executeBindings only clears mDirtyFlags, and hasPendingBindings just reads that flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class ShadowSettingsBinding extends SeekBarsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;
    /**
     * The root sits in slot 0 and is kept here privately instead of being passed to the parent.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_font_shadow, 1);
        viewIds.put(R.id.iv_restore, 2);
        viewIds.put(R.id.sb_blur_shadow, 3);
        viewIds.put(R.id.sb_left_right_shadow, 4);
        viewIds.put(R.id.sb_up_down_shadow, 5);
    }

    public ShadowSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ShadowSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (iv_restore) is passed before slot 1 (ll_font_shadow) to match the parent's
        // parameter order. The three SeekBars go in blur, left-right and up-down order, from slots
        // 3 to 5.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (SeekBar) bindings[3], (SeekBar) bindings[4], (SeekBar) bindings[5]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings return false until invalidateAll sets the
            // flag again.
            this.mDirtyFlags = 0;

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no fields or includes, this single bit covers the whole binding; requestRebind
            // then schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

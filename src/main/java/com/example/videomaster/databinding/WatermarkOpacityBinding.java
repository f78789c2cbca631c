package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

/**
 * Binding for the watermark opacity dialog, made of a close area and a SeekBar.
 */
public class WatermarkOpacityBinding extends WatermarkOpacityBindingBase {

    private static final ViewDataBinding.j_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_close_dialog, 1);
        sViewsWithIds.put(R.id.sb_wm_opacity, 2);
    }

    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    public WatermarkOpacityBinding(final androidx.databinding.e_2 bindingComponent, final View root) {
        // 3 slots: the root plus the two ids. Reading bindings[2] needs at least this count.
        this(bindingComponent, root, ViewDataBinding.w(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WatermarkOpacityBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as a plain View and slot 2 as a SeekBar, in the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (SeekBar) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // The dialog layout's root element must be a LinearLayout.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        C(root);
        this.s();
    }

    // Clears the dirty flags.
    @Override
    protected void h() {
        // Shares the instance lock with q() and s().
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public boolean q() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public void s() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.z();
    }
}

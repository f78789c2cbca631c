package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.example.videomaster.createquote.colorpicker.ColorPickerView;
import com.example.videomaster.createquote.colorpicker.HuePicker;

import bellaren.videostatus.boo.R;

/**
 * Binding for the shadow color picker. ColorPickerView here is the app's createquote.colorpicker
 * class, not the library class of the same name used by AbstractColorPickerBinding.
 */
public class HuePickerBinding extends HuePickerBindingBase {

    private static final ViewDataBinding.j_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cpv_shadow, 1);
        sViewsWithIds.put(R.id.hue_picker, 2);
    }

    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    public HuePickerBinding(final androidx.databinding.e_2 bindingComponent, final View root) {
        // 3 slots: the root plus cpv_shadow and hue_picker.
        this(bindingComponent, root, ViewDataBinding.w(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HuePickerBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // These casts need the layout to use exactly these app classes. Putting the library
        // ColorPickerView under cpv_shadow would throw ClassCastException.
        super(bindingComponent, root, 0
                , (ColorPickerView) bindings[1]
                , (HuePicker) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // The picker layout's root element must be a LinearLayout.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        C(root);
        this.s();
    }

    // Clears the dirty flags.
    @Override
    protected void h() {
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

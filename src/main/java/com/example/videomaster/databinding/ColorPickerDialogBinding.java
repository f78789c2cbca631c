/*
 * Concrete binding for a color picker dialog layout that has no binding expressions. The public
 * constructor lets the library collect the layout's views into an array, then the private
 * constructor casts each slot and hands them to the superclass. It then tags the root and
 * schedules a first binding pass. The dirty flag only records whether that pass is still pending,
 * because executeBindings has nothing to write into the views.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.colorpicker.ColorPickerView;
import com.example.videomaster.createquote.colorpicker.HuePicker;

import bellaren.videostatus.boo.R;

public class ColorPickerDialogBinding extends ColorPickerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_close_dialog, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.cv_change_view, 3);
        sViewsWithIds.put(R.id.iv_change_view, 4);
        sViewsWithIds.put(R.id.layout_custom, 5);
        sViewsWithIds.put(R.id.cpv_text, 6);
        sViewsWithIds.put(R.id.hue_picker, 7);
        sViewsWithIds.put(R.id.rv_color_palates, 8);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    public ColorPickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array length: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ColorPickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ColorPickerView) bindings[6]
            , (CardView) bindings[3]
            , (HuePicker) bindings[7]
            , (ImageView) bindings[4]
            , (View) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed above is 0), so no change
        // ever requests a rebind.
        return false;
    }
}

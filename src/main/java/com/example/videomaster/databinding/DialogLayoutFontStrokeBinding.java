package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.colorpicker.ColorPickerView;
import com.example.videomaster.createquote.colorpicker.HuePicker;

import bellaren.videostatus.boo.R;

/**
 * Binds the font stroke dialog: the stroke width bar, the preview card that toggles the custom
 * picker, the picker with its hue bar, and the palette list, under the outside area at slot 0.
 */
public class DialogLayoutFontStrokeBinding extends ColorPickerBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.sb_stroke_width, 2);
        sViewsWithIds.put(R.id.cv_change_view, 3);
        sViewsWithIds.put(R.id.iv_change_view, 4);
        sViewsWithIds.put(R.id.layout_custom, 5);
        sViewsWithIds.put(R.id.ll_color_picker, 6);
        sViewsWithIds.put(R.id.cpv_text, 7);
        sViewsWithIds.put(R.id.ll_hue_picker, 8);
        sViewsWithIds.put(R.id.hue_picker, 9);
        sViewsWithIds.put(R.id.rv_color_palates, 10);
    }

    private long mDirtyFlags = -1L;

    public DialogLayoutFontStrokeBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 and the mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogLayoutFontStrokeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ColorPickerView) bindings[7]
                , (CardView) bindings[3]
                , (HuePicker) bindings[9]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[10]
                , (SeekBar) bindings[2]
        );
        // The root from slot 0 is one of the parent's fields. Its tag was only for mapBindings.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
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
}

/*
 * Concrete binding for a color picker sheet layout, built on ColorPickerSheetBinding. mapBindings
 * places the root and the twelve id-tagged views into a 13-slot array using the table in the
 * static block. The private constructor passes those slots to the superclass: a gradient palette
 * RecyclerView, a ColorPickerView, a position Spinner, left and right sample views with EditText
 * hex fields, and a preview TextView. The layout has no variables, includes or observable fields,
 * so the dirty-flag methods only track whether a rebind is pending.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerView;

import bellaren.videostatus.boo.R;

public class ColorPickerBinding extends ColorPickerSheetBinding  {

  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root LinearLayout and the ids take slots 1 through 12, which is why
    // mapBindings is told 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_gradient_palates, 1);
    sViewsWithIds.put(R.id.layout_picker, 2);
    sViewsWithIds.put(R.id.sp_gradient_position, 3);
    sViewsWithIds.put(R.id.cpv_custom_picker, 4);
    sViewsWithIds.put(R.id.iv_left_sample, 5);
    sViewsWithIds.put(R.id.sample_left, 6);
    sViewsWithIds.put(R.id.et_left_hash_code, 7);
    sViewsWithIds.put(R.id.ll_right_sample, 8);
    sViewsWithIds.put(R.id.iv_right_sample, 9);
    sViewsWithIds.put(R.id.sample_right, 10);
    sViewsWithIds.put(R.id.et_right_hash_code, 11);
    sViewsWithIds.put(R.id.tv_preview, 12);
  }
  /**
   * -1 leaves every bit set, so the binding counts as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;

  public ColorPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ColorPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order. Slot 4,
    // R.id.cpv_custom_picker, comes first as the ColorPickerView, and slots 7 and 11 are the left
    // and right EditText hex fields.
    super(bindingComponent, root, 0
        , (ColorPickerView) bindings[4]
        , (EditText) bindings[7]
        , (EditText) bindings[11]
        , (ImageView) bindings[5]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[8]
        , (RecyclerView) bindings[1]
        , (View) bindings[6]
        , (View) bindings[10]
        , (Spinner) bindings[3]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's binding tag now that it has been mapped to slot 0.
    this.mboundView0.setTag(null);
    // Registers this binding on the root so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound from data, so a rebind only resets the flags.
        mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it immediately.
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
    // No observable fields are tracked, so nothing here triggers a rebind.
    return false;
  }
}

/*
 * Binds a text-style toolbar layout: a FrameLayout root and sixteen id-mapped views, mostly
 * ImageView buttons for font size, alignment, underline, strike, letter spacing and line spacing,
 * plus two LinearLayouts and a separator. mapBindings fills a seventeen-slot array, which the
 * private constructor casts into FontStylesDialogBinding's parameter order. There are no
 * variables, so only the dirty-flag cycle runs: invalidateAll raises it, executeBindings clears it
 * and hasPendingBindings reports it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class TextStyleToolbarBinding extends FontStylesDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Sixteen ids take slots 1 to 16 in list order, and the root in slot 0 brings the array size
    // to 17.
    sViewsWithIds.put(R.id.layout_main, 1);
    sViewsWithIds.put(R.id.iv_font_adjust_decrease, 2);
    sViewsWithIds.put(R.id.iv_font_adjust_increase, 3);
    sViewsWithIds.put(R.id.iv_left_align, 4);
    sViewsWithIds.put(R.id.iv_center_align, 5);
    sViewsWithIds.put(R.id.iv_right_align, 6);
    sViewsWithIds.put(R.id.iv_font_adjust_section_decrease, 7);
    sViewsWithIds.put(R.id.iv_font_adjust_section_increase, 8);
    sViewsWithIds.put(R.id.iv_underline, 9);
    sViewsWithIds.put(R.id.iv_strike, 10);
    sViewsWithIds.put(R.id.layout_letter_spacing, 11);
    sViewsWithIds.put(R.id.iv_letter_decrease, 12);
    sViewsWithIds.put(R.id.iv_letter_increase, 13);
    sViewsWithIds.put(R.id.separator, 14);
    sViewsWithIds.put(R.id.iv_line_space_decrease, 15);
    sViewsWithIds.put(R.id.iv_line_space_increase, 16);
  }

  private long mDirtyFlags = -1L;

  public TextStyleToolbarBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private TextStyleToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The thirteen ImageViews are passed in base-class order, not slot order, for example center
    // align (slot 5) before font decrease (slot 2). Because they share one type, a wrong slot here
    // would compile and wire a button to the wrong field.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[4]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (ImageView) bindings[6]
        , (ImageView) bindings[10]
        , (ImageView) bindings[9]
        , (FrameLayout) bindings[0]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[1]
        , (View) bindings[14]
        );
    // btnClose is the base-class field set from bindings[0] by super. It is already assigned
    // when its tag is cleared.
    btnClose.setTag(null);
    // Attaches this binding to the root view so it can be retrieved from that view.
    setRootTag(root);
    invalidateAll();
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
      // Only bit 0 is used because no variable needs its own dirty bit.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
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
    // Returns false for every change because no observable fields are registered, matching the
    // zero count passed to super.
    return false;
  }
}

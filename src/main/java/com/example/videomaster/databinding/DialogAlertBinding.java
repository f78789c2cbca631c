/*
 * Concrete binding for an alert dialog layout with yes and no cards, title and message text and ad
 * containers, built on NativeAdCardBinding. mapBindings fills a 13-slot array from the id table in
 * the static block, with slot 0 holding the root LinearLayout. The private constructor passes the
 * slots on in the superclass's parameter order. The layout has no variables, includes or
 * observable fields, so mDirtyFlags only records whether a rebind is pending.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

import bellaren.videostatus.boo.R;

public class DialogAlertBinding extends NativeAdCardBinding {

  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and takes no entry, so the twelve ids fill slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_main, 1);
    sViewsWithIds.put(R.id.layout_dialog_main, 2);
    sViewsWithIds.put(R.id.tv_alert, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.cv_no, 5);
    sViewsWithIds.put(R.id.tv_no, 6);
    sViewsWithIds.put(R.id.cv_yes, 7);
    sViewsWithIds.put(R.id.tv_yes, 8);
    sViewsWithIds.put(R.id.frame_ad_container, 9);
    sViewsWithIds.put(R.id.tvAd, 10);
    sViewsWithIds.put(R.id.admob_native_container, 11);
    sViewsWithIds.put(R.id.native_ad_container, 12);
  }
  /**
   * Starts with every bit set so the binding stays pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DialogAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root LinearLayout, goes in fifth place, and slots 5 and 7 are the cv_no and
    // cv_yes cards. Several CardView and TextView parameters share a type, so a swapped pair still
    // compiles but binds the wrong views.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[11]
        , (CardView) bindings[5]
        , (CardView) bindings[7]
        , (FrameLayout) bindings[9]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (CardView) bindings[1]
        , (NativeAdLayout) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        );
    // Clears the binding tag on the view the superclass stores as btnCancel.
    this.btnCancel.setTag(null);
    // Attaches this binding to the root view so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
    // Sets one bit and schedules executeBindings, which clears it again.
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
    // No observable fields are tracked, so no change requests a rebind.
    return false;
  }
}

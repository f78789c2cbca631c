/*
 * Binds a native ad card layout built from Facebook Audience Network views: a NativeAdLayout
 * container and a MediaView, together with cards, linear layouts, a body text and a call-to-action
 * button. It declares no data variables. The constructor maps eleven views into an array and hands
 * them to FacebookAdBinding in that class's parameter order, with the root constraint layout
 * passed last. After that, the binding only sets and clears a one-bit dirty flag on invalidateAll
 * and executeBindings.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class NativeAdBinding4 extends FacebookAdBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * A nonzero value means a rebind is pending; all access happens under synchronized(this).
   */
  private long dirtyFlags;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and value and stores nothing, because the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    synchronized(this)
    {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
        return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      dirtyFlags = 0x1L;
    }

    requestRebind();
  }

  static
  {
    // The ten ids take slots 1 to 10. Slot 0 holds the root constraint layout, which gives the
    // eleven-entry array asked of mapBindings.
    sViewsWithIds.put(R.id.cv_video_thumb, 1);
    sViewsWithIds.put(R.id.native_ad_container, 2);
    sViewsWithIds.put(R.id.native_ad_unit, 3);
    sViewsWithIds.put(R.id.ad_unit, 4);
    sViewsWithIds.put(R.id.native_ad_media, 5);
    sViewsWithIds.put(R.id.ad_choices_container, 6);
    sViewsWithIds.put(R.id.llBottom, 7);
    sViewsWithIds.put(R.id.native_ad_body, 8);
    sViewsWithIds.put(R.id.native_ad_call_to_action, 9);
    sViewsWithIds.put(R.id.rlNoadView, 10);
  }

  public NativeAdBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 11, sIncludes, sViewsWithIds));
  }

  private NativeAdBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The arguments follow the parent's parameter order, not the slot order: 6, 4, 1, 7, 8, 9, 2,
    // 5, 3, 10 and finally the root from slot 0. Each cast must match the view type in its slot,
    // or construction throws ClassCastException.
    super(bindingComponent, root, 0
          ,(android.widget.LinearLayout) bindings[6]
          ,(android.widget.LinearLayout) bindings[4]
          ,(androidx.cardview.widget.CardView) bindings[1]
          ,(android.widget.LinearLayout) bindings[7]
          ,(android.widget.TextView) bindings[8]
          ,(android.widget.Button) bindings[9]
          ,(com.facebook.ads.NativeAdLayout) bindings[2]
          ,(com.facebook.ads.MediaView) bindings[5]
          ,(android.widget.LinearLayout) bindings[3]
          ,(androidx.cardview.widget.CardView) bindings[10]
          ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    );
    this.dirtyFlags = -1L;
    // Clears the tag on the inherited contentLayout after mapping, and only then stores this
    // binding on the root through setRootTag.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

/*
 * Binds a downloaded-video card: a card root, a constraint layout and three image views, with no
 * data variables. The constructor collects five views into an array and passes them to the parent
 * in the parent's own parameter order. It then clears the root's mapping tag, stores this binding
 * on the root and schedules a first rebind. After that, the only work is setting and clearing a
 * one-bit dirty flag, which hasPendingBindings reports while it is nonzero.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class DownloadedVideoBinding extends ImageCardBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Set to -1 in the constructor, to 0x1 by invalidateAll and back to 0 by executeBindings; it is
   * always accessed under this object's lock.
   */
  private long dirtyFlags;

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
    // The four ids take slots 1 to 4 of the five-entry array. Slot 0 receives the root card.
    sViewsWithIds.put(R.id.clDownloaded, 1);
    sViewsWithIds.put(R.id.iv_downloaded_thumb, 2);
    sViewsWithIds.put(R.id.iv_downloaded_selected, 3);
    sViewsWithIds.put(R.id.iv_play_downloaded_thumb, 4);
  }

  public DownloadedVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 5, sIncludes, sViewsWithIds));
  }

  private DownloadedVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The argument order follows the parent constructor, not the array: slot 1 goes first, slot 0
    // (the root card) second, then slots 3, 2 and 4. Each cast must match the view type at that
    // slot, or construction throws ClassCastException.
    super(bindingComponent, root, 0
          ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
          ,(androidx.cardview.widget.CardView) bindings[0]
          ,(android.widget.ImageView) bindings[3]
          ,(android.widget.ImageView) bindings[2]
          ,(android.widget.ImageView) bindings[4]
    );
    this.dirtyFlags = -1L;
    // Clears the tag on the inherited cardView after view mapping, before setRootTag records this
    // binding on the root view.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

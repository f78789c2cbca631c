/*
 * Binds a downloaded-video row whose root is a CardView and whose eleven id-mapped views go to
 * VideoItemBaseBinding together with that root. The public constructor has mapBindings fill a
 * twelve-slot array, and the private constructor casts each slot into the base-class parameter
 * order. No variables or observable fields are tracked, so the only state is mDirtyFlags, which
 * invalidateAll raises, executeBindings clears and hasPendingBindings reads.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;

import bellaren.videostatus.boo.R;

public class DownloadedVideoItemBinding extends VideoItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // 11 ids plus the root in slot 0 give the 12 used below, and each entry's position here is its
    // slot number.
    sViewsWithIds.put(R.id.lv_bg, 1);
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.iv_downloaded_thumb, 3);
    sViewsWithIds.put(R.id.video_name, 4);
    sViewsWithIds.put(R.id.video_size, 5);
    sViewsWithIds.put(R.id.time, 6);
    sViewsWithIds.put(R.id.lineer, 7);
    sViewsWithIds.put(R.id.ivInfo, 8);
    sViewsWithIds.put(R.id.ivShare, 9);
    sViewsWithIds.put(R.id.circle_progress, 10);
    sViewsWithIds.put(R.id.ivDelete, 11);
  }

  private long mDirtyFlags = -1L;

  public DownloadedVideoItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DownloadedVideoItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root CardView in slot 0 is the third argument, between the inner card (slot 2) and
    // circle_progress (slot 10). The base class owns it as rootCard, so this class has no separate
    // root field.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (CircleProgressBar) bindings[10]
        , (CardView) bindings[0]
        , (ImageView) bindings[11]
        , (ImageView) bindings[3]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[7]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // rootCard is only set once super returns, so clearing its tag must come after the super call.
    rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and reports success without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
}

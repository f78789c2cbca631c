/*
 * Binds a video thumbnail item: mapBindings finds the root CardView and seven id-tagged views, and
 * the constructor forwards them to VideoThumbBinding, which stores them as public fields. The
 * layout has no variables or observed fields, so the only state is one dirty flag, and
 * executeBindings just clears it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import bellaren.videostatus.boo.R;

public class VideoThumbItemBinding extends VideoThumbBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clThumb, 1);
    sViewsWithIds.put(R.id.ivThumb, 2);
    sViewsWithIds.put(R.id.ivPremium, 3);
    sViewsWithIds.put(R.id.tvNewHot, 4);
    sViewsWithIds.put(R.id.rlTitle, 5);
    sViewsWithIds.put(R.id.tv_video_name, 6);
    sViewsWithIds.put(R.id.ivFavourite, 7);
  }

  public VideoThumbItemBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0 and the ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private VideoThumbItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows VideoThumbBinding's parameters, not slots: clThumb (slot 1) comes before the
    // root cvVideo (slot 0), and ivFavourite (slot 7) comes before ivPremium (slot 3).
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (CardView) bindings[0]
        , (ImageView) bindings[7]
        , (LottieAnimationView) bindings[3]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        );
    // The root is reached through the inherited cvVideo field instead of a private mboundView0.
    this.cvVideo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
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
  public void invalidateAll() {
    synchronized(this) {
        // One flag bit, bit 0, because the super call reserves no local field slots.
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
  private  long mDirtyFlags = -1L;
}

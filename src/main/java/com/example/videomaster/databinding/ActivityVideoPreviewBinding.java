/*
 * Concrete binding for the video preview screen. The public constructor walks the inflated view
 * tree with mapBindings, filling a 26-slot array by the id-to-slot table in the static block. The
 * private constructor then hands those slots to the PlayerScreenBinding superclass in the order it
 * expects. Two included layouts are bound as child bindings and registered with
 * setContainedBinding, so invalidateAll, hasPendingBindings and executeBindings forward to them.
 * The layout has no variables or observable fields, so a rebind only clears mDirtyFlags and runs
 * the child bindings.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.exoplayer2.ui.PlayerView;

import bellaren.videostatus.boo.R;

public class ActivityVideoPreviewBinding extends PlayerScreenBinding  {

  /**
   * 26 is the slot count. Slot 0 is the root, slot 1 is the FrameLayout that holds the includes,
   * slots 2 and 3 are the included bindings, and slots 4 through 25 are the views with ids listed
   * below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final FrameLayout mboundView1;

  static {
    // the two included layouts sit inside view 1 at binding indexes 2 and 3
    sIncludes.setIncludes(1, new String[]{"layout_preview_controls", "layout_export_video"}, new int[]{2, 3},
        new int[]{R.layout.layout_preview_controls, R.layout.layout_export_video});
    // Maps each view id to its slot in the bindings array. For example, R.id.exo_preview goes to
    // slot 9, which the private constructor casts to PlayerView. Adding a view means adding an
    // entry here, raising the 26 used for sIncludes and mapBindings, and passing the new slot on
    // to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.ib_back, 5);
    sViewsWithIds.put(R.id.cv_back_home, 6);
    sViewsWithIds.put(R.id.clPreview, 7);
    sViewsWithIds.put(R.id.cv_view, 8);
    sViewsWithIds.put(R.id.exo_preview, 9);
    sViewsWithIds.put(R.id.progressBar_exoplayer, 10);
    sViewsWithIds.put(R.id.view_main, 11);
    sViewsWithIds.put(R.id.exo_thumb, 12);
    sViewsWithIds.put(R.id.iv_play_video, 13);
    sViewsWithIds.put(R.id.rvVideoList, 14);
    sViewsWithIds.put(R.id.iv_watermark, 15);
    sViewsWithIds.put(R.id.iv_wa, 16);
    sViewsWithIds.put(R.id.iv_fb, 17);
    sViewsWithIds.put(R.id.iv_insta, 18);
    sViewsWithIds.put(R.id.iv_share, 19);
    sViewsWithIds.put(R.id.adZonemain, 20);
    sViewsWithIds.put(R.id.separator, 21);
    sViewsWithIds.put(R.id.layout_ad, 22);
    sViewsWithIds.put(R.id.adZone, 23);
    sViewsWithIds.put(R.id.nativeTemplate, 24);
    sViewsWithIds.put(R.id.banner_container, 25);
  }

  public ActivityVideoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityVideoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is the slot the static table gave to the view the superclass expects in that
    // position. For example, slot 23 is R.id.adZone and slot 4 is R.id.toolbar. The 2 is the local
    // field count handed to ViewDataBinding.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[23]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[25]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[6]
        , (CardView) bindings[8]
        , (PlayerView) bindings[9]
        , (ImageView) bindings[12]
        , (ImageView) bindings[5]
        , (ImageView) bindings[17]
        , (ImageView) bindings[18]
        , (ImageView) bindings[13]
        , (ImageView) bindings[19]
        , (ImageView) bindings[16]
        , (TextView) bindings[15]
        , (RelativeLayout) bindings[22]
        , (ProgressIndicatorBinding) bindings[3]
        , (TemplateView) bindings[24]
        , (SimpleContainerBinding) bindings[2]
        , (ProgressBar) bindings[10]
        , (RecyclerView) bindings[14]
        , (View) bindings[21]
        , (Toolbar) bindings[4]
        , (View) bindings[11]
        );
    // Registers this included binding as a child of this one, so the data-binding lifecycle treats
    // it as part of this layout.
    setContainedBinding(ubIndicator);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the binding tag from the view once mapBindings has placed it in its slot.
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(visibleIndicator);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Marks everything dirty, including both included bindings, and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id and stores nothing, since this binding has no variables to
    // set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields to watch, no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock guards mDirtyFlags, which invalidateAll and hasPendingBindings may touch from a
    // thread other than the one running the rebind.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // Runs both included bindings right after clearing this binding's own flags, so one rebind of
    // this layout brings both children up to date.
    executeBindingsOn(visibleIndicator);
    executeBindingsOn(ubIndicator);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if either child still has some, even when this binding's own flags are
    // zero.
    if (visibleIndicator.hasPendingBindings()) {
        return true;
    }
    if (ubIndicator.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit. Any non-zero value keeps hasPendingBindings true until
        // executeBindings resets it to zero.
        mDirtyFlags = 0x4L;
    }
    visibleIndicator.invalidateAll();
    ubIndicator.invalidateAll();
    // Schedules executeBindings rather than running it at once, and only after the children have
    // been invalidated too.
    requestRebind();
  }
}

/*
 * Binds the image editor layout: a toolbar with image views and two text views, two progress bars,
 * a crop view, a sticker view, further image views and layouts, and ad containers, with no data
 * variables. Nineteen views are found by id and placed in slots 1 to 19 of a twenty-entry array,
 * while this class keeps the root linear layout from slot 0. The binding cycle is limited to one
 * dirty flag: construction and invalidateAll set it and request a rebind, and executeBindings
 * clears it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bellaren.videostatus.boo.R;

public class ImageEditorBinding extends ImageCropActivityBinding
{
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * The root linear layout from slot 0 is stored here because no parent constructor argument
   * receives it.
   */
  @NonNull
  private final LinearLayout rootLayout;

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
    // Each entry fixes the slot its view lands in. Renumbering an entry means moving the matching
    // cast in the constructor, or a view goes to the wrong field.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ib_back, 2);
    sViewsWithIds.put(R.id.tv_crop, 3);
    sViewsWithIds.put(R.id.tv_no_crop, 4);
    sViewsWithIds.put(R.id.iv_done, 5);
    sViewsWithIds.put(R.id.pb_loading, 6);
    sViewsWithIds.put(R.id.ll_main_layout, 7);
    sViewsWithIds.put(R.id.ll_container_layout, 8);
    sViewsWithIds.put(R.id.iv_blur_image, 9);
    sViewsWithIds.put(R.id.ivFake, 10);
    sViewsWithIds.put(R.id.stickerView, 11);
    sViewsWithIds.put(R.id.pbSticker, 12);
    sViewsWithIds.put(R.id.cropView, 13);
    sViewsWithIds.put(R.id.layout_load, 14);
    sViewsWithIds.put(R.id.separator, 15);
    sViewsWithIds.put(R.id.layout_ad, 16);
    sViewsWithIds.put(R.id.adZone, 17);
    sViewsWithIds.put(R.id.nativeTemplate, 18);
    sViewsWithIds.put(R.id.banner_container, 19);
  }

  public ImageEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 20, sIncludes, sViewsWithIds));
  }

  private ImageEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The parent takes the views in its own parameter order, so the slots arrive out of order: 17
    // and 19 come first, the crop view from slot 13 comes third, and the toolbar (1) and the two
    // text views (3 and 4) come last. Every cast must match the view type stored at that slot, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
          ,(android.widget.LinearLayout) bindings[17]
          ,(android.widget.LinearLayout) bindings[19]
          ,(com.naver.android.helloyako.imagecrop.view.ImageCropView) bindings[13]
          ,(android.widget.ImageView) bindings[2]
          ,(android.widget.ImageView) bindings[9]
          ,(android.widget.ImageView) bindings[5]
          ,(android.widget.ImageView) bindings[10]
          ,(android.widget.RelativeLayout) bindings[16]
          ,(android.view.View) bindings[14]
          ,(android.widget.RelativeLayout) bindings[8]
          ,(android.widget.FrameLayout) bindings[7]
          ,(com.example.videomaster.nativeAdTemplates.TemplateView) bindings[18]
          ,(android.widget.ProgressBar) bindings[6]
          ,(android.widget.ProgressBar) bindings[12]
          ,(android.view.View) bindings[15]
          ,(com.example.videomaster.stickerView.StickerView) bindings[11]
          ,(androidx.appcompat.widget.Toolbar) bindings[1]
          ,(android.widget.TextView) bindings[3]
          ,(android.widget.TextView) bindings[4]
    );
    this.dirtyFlags = -1L;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the root's mapping tag after lookup. setRootTag then records this binding on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The first invalidation narrows the -1 flag to 0x1 and requests the initial rebind.
    invalidateAll();
  }
}

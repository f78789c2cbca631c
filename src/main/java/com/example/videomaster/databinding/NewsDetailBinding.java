/*
 * Binds a news detail screen: a card with an image, a headline and a description, a placeholder
 * and an ad area with a TemplateView, read-more and share rows, and two included layouts, one for
 * a no-internet state and one for a toolbar. mapBindings fills 18 slots, and the constructor
 * passes them to PreviewBinding in that class's parameter order and registers the child bindings
 * exportLayout and previewControls. Invalidation, pending checks and execution each cover this
 * binding's own flag and then both children, so a dirty child keeps this binding pending.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.nativeAdTemplates.TemplateView;

import bellaren.videostatus.boo.R;

public class NewsDetailBinding extends PreviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Eighteen slots: 0 is the root and 1 an inner RelativeLayout, 2 and 3 hold the included
    // bindings, and 4 to 17 hold the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // The no-internet layout is included directly inside view 0 and fills slot 3.
    sIncludes.setIncludes(0, 
        new String[] {"layout_no_internet"},
        new int[] {3},
        new int[] {bellaren.videostatus.boo.R.layout.layout_no_internet});
    // The toolbar layout is included inside view 1, the inner RelativeLayout, and fills slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_layout_quote"},
        new int[] {2},
        new int[] {bellaren.videostatus.boo.R.layout.toolbar_layout_quote});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.quotes_card_view, 4);
    sViewsWithIds.put(R.id.climgnews, 5);
    sViewsWithIds.put(R.id.ivNews, 6);
    sViewsWithIds.put(R.id.tvNewsText, 7);
    sViewsWithIds.put(R.id.tvNewsDescription, 8);
    sViewsWithIds.put(R.id.rlPlaceHolder, 9);
    sViewsWithIds.put(R.id.loadingad, 10);
    sViewsWithIds.put(R.id.adZone, 11);
    sViewsWithIds.put(R.id.nativeTemplate, 12);
    sViewsWithIds.put(R.id.lladzone, 13);
    sViewsWithIds.put(R.id.separator, 14);
    sViewsWithIds.put(R.id.llReadmore, 15);
    sViewsWithIds.put(R.id.ivNewsReadmore, 16);
    sViewsWithIds.put(R.id.llShare, 17);
  }
  private final RelativeLayout mboundView0;
  private final RelativeLayout mboundView1;
  public NewsDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private NewsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots are reserved; arguments follow PreviewBinding's order, so slot 3
    // (NoInternetBinding) goes fifth and slot 2 (ToolbarBinding) fourteenth.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[11]
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[16]
        , (NoInternetBinding) bindings[3]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[10]
        , (TemplateView) bindings[12]
        , (CardView) bindings[4]
        , (RelativeLayout) bindings[9]
        , (View) bindings[14]
        , (ToolbarBinding) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        );
    // The child learns its parent here, which can only happen after the super call has assigned
    // previewControls and exportLayout.
    setContainedBinding(this.previewControls);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.exportLayout);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is bit 2, above bits 0 and 1, which belong to the two local field slots reserved in
        // the super call.
        mDirtyFlags = 0x4L;
    }
    exportLayout.invalidateAll();
    previewControls.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Short-circuit evaluation asks previewControls only when exportLayout has nothing pending.
    if (exportLayout.hasPendingBindings() || previewControls.hasPendingBindings()) {
      return true;
    }
    return false;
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The own flag is already cleared, then exportLayout and previewControls run their pending
    // bindings in that order.
    ViewDataBinding.executeBindingsOn(exportLayout);
    ViewDataBinding.executeBindingsOn(previewControls);
  }
  private  long mDirtyFlags = -1L;
}

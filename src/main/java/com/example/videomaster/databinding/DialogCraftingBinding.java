/*
 * Looks up the views of the dialog_crafting layout by id and keeps them as final fields: two ad
 * FrameLayouts, three LinearLayouts, a ProgressBar and two TextViews. Both inflate overloads
 * finish in bind, which is also the entry point for an already inflated view. bind either returns
 * a complete instance or throws, so every public field is set once the object exists.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bellaren.videostatus.boo.R;

/**
 * Uses plain findViewById lookups instead of extending ViewDataBinding, so there are no dirty
 * flags or rebinding.
 */
public final class DialogCraftingBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout admobNativeContainer;

  @NonNull
  public final FrameLayout frameAdContainer;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutUploading;

  @NonNull
  public final LinearLayout llCancelDownload;

  @NonNull
  public final ProgressBar progressDownloadVideo;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvCraftingText;

  private DialogCraftingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout admobNativeContainer, @NonNull FrameLayout frameAdContainer,
      @NonNull LinearLayout layoutDownload, @NonNull LinearLayout layoutUploading,
      @NonNull LinearLayout llCancelDownload, @NonNull ProgressBar progressDownloadVideo,
      @NonNull TextView tvAd, @NonNull TextView tvCraftingText) {
    this.rootView = rootView;
    this.admobNativeContainer = admobNativeContainer;
    this.frameAdContainer = frameAdContainer;
    this.layoutDownload = layoutDownload;
    this.layoutUploading = layoutUploading;
    this.llCancelDownload = llCancelDownload;
    this.progressDownloadVideo = progressDownloadVideo;
    this.tvAd = tvAd;
    this.tvCraftingText = tvCraftingText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCraftingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCraftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view separately, so the inflater returns the
    // layout root rather than the parent. When attachToParent is true, parent is dereferenced and
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_crafting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same id lookups as callers who pass in their own view.
    return bind(root);
  }

  @NonNull
  public static DialogCraftingBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it holds the first id that was not
    // found.
    int id;
    // Labeled block: any missing view breaks out to the error path below, and reaching the return
    // means all eight were found.
    missingId: {
      id = R.id.admob_native_container;
      FrameLayout admobNativeContainer = (FrameLayout) rootView.findViewById(id);
      if (admobNativeContainer == null) {
        break missingId;
      }

      id = R.id.frame_ad_container;
      FrameLayout frameAdContainer = (FrameLayout) rootView.findViewById(id);
      if (frameAdContainer == null) {
        break missingId;
      }

      id = R.id.layout_download;
      LinearLayout layoutDownload = (LinearLayout) rootView.findViewById(id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layout_uploading;
      LinearLayout layoutUploading = (LinearLayout) rootView.findViewById(id);
      if (layoutUploading == null) {
        break missingId;
      }

      id = R.id.ll_cancel_download;
      LinearLayout llCancelDownload = (LinearLayout) rootView.findViewById(id);
      if (llCancelDownload == null) {
        break missingId;
      }

      id = R.id.progress_download_video;
      ProgressBar progressDownloadVideo = (ProgressBar) rootView.findViewById(id);
      if (progressDownloadVideo == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = (TextView) rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvCraftingText;
      TextView tvCraftingText = (TextView) rootView.findViewById(id);
      if (tvCraftingText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogCraftingBinding((FrameLayout) rootView, admobNativeContainer,
          frameAdContainer, layoutDownload, layoutUploading, llCancelDownload,
          progressDownloadVideo, tvAd, tvCraftingText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

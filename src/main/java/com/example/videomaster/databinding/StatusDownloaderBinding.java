/*
 * Exposes a status downloader layout as final view fields. These are four cards, a thumbnail,
 * empty-state and two permission-prompt layouts, a shimmer loading view, a progress layout, a
 * RecyclerView list and a see-all text. The constructor hands the binding setup to ViewDataBinding
 * and then stores the twelve views. StatusDownloaderBindingImpl is the subclass that finds these
 * views and passes them in.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class StatusDownloaderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvGoWa;

  /**
   * The card inside llScopeStoragePermission in the layout.
   */
  @NonNull
  public final CardView cvGrantScopeStoragePermission;

  /**
   * The card inside llStoragePermission in the layout.
   */
  @NonNull
  public final CardView cvGrantStoragePermission;

  @NonNull
  public final CardView cvStatusDownloader;

  @NonNull
  public final ImageView ivNewThumb;

  @NonNull
  public final LinearLayout llNoStatus;

  @NonNull
  public final LinearLayout llScopeStoragePermission;

  @NonNull
  public final LinearLayout llStoragePermission;

  /**
   * A ShimmerFrameLayout that fills loading time in the layout.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  /**
   * Despite its name, it is typed as a LinearLayout, not a progress widget.
   */
  @NonNull
  public final LinearLayout progressNewStory;

  @NonNull
  public final RecyclerView rvStatusSaver;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * The argument order is the contract for the subclass's casts; two arguments of the same type
   * that are swapped would still compile.
   */
  protected StatusDownloaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CardView cvGoWa, @NonNull CardView cvGrantScopeStoragePermission,
      @NonNull CardView cvGrantStoragePermission, @NonNull CardView cvStatusDownloader,
      @NonNull ImageView ivNewThumb, @NonNull LinearLayout llNoStatus,
      @NonNull LinearLayout llScopeStoragePermission, @NonNull LinearLayout llStoragePermission,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull LinearLayout progressNewStory,
      @NonNull RecyclerView rvStatusSaver, @NonNull TextView tvSeeAll) {
    // Must run first; the twelve fields are assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGoWa = cvGoWa;
    this.cvGrantScopeStoragePermission = cvGrantScopeStoragePermission;
    this.cvGrantStoragePermission = cvGrantStoragePermission;
    this.cvStatusDownloader = cvStatusDownloader;
    this.ivNewThumb = ivNewThumb;
    this.llNoStatus = llNoStatus;
    this.llScopeStoragePermission = llScopeStoragePermission;
    this.llStoragePermission = llStoragePermission;
    this.loadingShimmer = loadingShimmer;
    this.progressNewStory = progressNewStory;
    this.rvStatusSaver = rvStatusSaver;
    this.tvSeeAll = tvSeeAll;
  }
}

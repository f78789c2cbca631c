/*
 * View binding for the Instagram downloads screen layout. inflate builds the tree without
 * attaching and delegates to bind. bind looks up six required children in turn and, if all are
 * found, wraps them with the root. The first one missing ends the search and raises an exception
 * naming its resource.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import bellaren.videostatus.boo.R;

/**
 * Plain view binding of fragment_insta_downloads: the logged-in user row, the all/group tabs and
 * the list of saved files.
 */
public final class FragmentInstaDownloadsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTab;

  @NonNull
  public final TextView groupTab;

  @NonNull
  public final RecyclerView rvDownloads;

  @NonNull
  public final TextView tvNoDownloads;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final LinearLayout userLayout;

  private FragmentInstaDownloadsBinding(@NonNull LinearLayout rootView, @NonNull TextView allTab, @NonNull TextView groupTab, @NonNull RecyclerView rvDownloads, @NonNull TextView tvNoDownloads, @NonNull TextView tvUsername, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.allTab = allTab;
    this.groupTab = groupTab;
    this.rvDownloads = rvDownloads;
    this.tvNoDownloads = tvNoDownloads;
    this.tvUsername = tvUsername;
    this.userLayout = userLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstaDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The view is added
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insta_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstaDownloadsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // The lookups run in a fixed order. If only tv_username were missing, id would still equal
    // R.id.tv_username at the throw and user_layout would never be searched.
    missingId: {
      id = R.id.all_tab;
      // findViewById searches the whole subtree under rootView, so nested views are found, not
      // only direct children.
      TextView allTab = rootView.findViewById(id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.group_tab;
      TextView groupTab = rootView.findViewById(id);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.rv_downloads;
      RecyclerView rvDownloads = rootView.findViewById(id);
      if (rvDownloads == null) {
        break missingId;
      }

      id = R.id.tv_no_downloads;
      TextView tvNoDownloads = rootView.findViewById(id);
      if (tvNoDownloads == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The views are passed in the
      // constructor's parameter order.
      return new FragmentInstaDownloadsBinding((LinearLayout) rootView, allTab, groupTab, rvDownloads, tvNoDownloads, tvUsername, userLayout);
    }
    // getResourceName converts the saved numeric id into the resource name that ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

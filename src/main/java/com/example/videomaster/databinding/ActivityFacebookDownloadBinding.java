/*
 * Looks up the views of activity_facebook_download once and keeps them in final fields. inflate
 * inflates the layout and passes its root to bind. bind finds each required view by id in a fixed
 * order, then either builds the binding or throws with the name of the first id it could not find.
 * The root is cast to LinearLayout, so the layout's root must be one.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import bellaren.videostatus.boo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Plain view binding of activity_facebook_download with no data-binding superclass. Instances come only from inflate
 * or bind, since the constructor is private.
 */
public final class ActivityFacebookDownloadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView openFacebookButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFacebookDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView openFacebookButton, @NonNull ImageView refreshButton, @NonNull LinearLayout tabContainer, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.openFacebookButton = openFacebookButton;
    this.refreshButton = refreshButton;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacebookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacebookDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the root is added by hand afterwards. This way the returned
    // binding wraps the inflated root, not the parent. Passing true with a null parent would throw
    // at addView.
    View root = inflater.inflate(R.layout.activity_facebook_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacebookDownloadBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // Any missing view breaks out of this labelled block to the error path; reaching the end
    // returns the binding.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.open_facebook_button;
      ImageView openFacebookButton = rootView.findViewById(id);
      if (openFacebookButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityFacebookDownloadBinding((LinearLayout) rootView, backButton, openFacebookButton, refreshButton, tabContainer, tabLayout, toolbar, viewPager);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

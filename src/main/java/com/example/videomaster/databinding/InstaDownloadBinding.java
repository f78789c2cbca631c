/*
 * Looks up the nine views of insta_download under a LinearLayout root and keeps them as final
 * fields, with the root returned by getRoot. inflate inflates the layout without attaching it,
 * adds the root to the parent if asked, and passes it to bind; bind finds each view by id and
 * either builds the binding or throws, naming the first id it could not find. The constructor runs
 * only at the end of bind, once every lookup has succeeded, so no instance holds a null field.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import bellaren.videostatus.boo.R;
import com.example.videomaster.nativeAdTemplates.TemplateView;

/**
 * Plain view binding of insta_download with no data-binding superclass. Instances come only from inflate
 * or bind, since the constructor is private.
 */
public final class InstaDownloadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final Button btnOpenInstagram;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final Toolbar toolbar;

  private InstaDownloadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout, @NonNull LinearLayout bannerContainer, @NonNull Button btnOpenInstagram, @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack, @NonNull ImageView ivProfile, @NonNull LinearLayout llProfile, @NonNull TemplateView templateView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bannerContainer = bannerContainer;
    this.btnOpenInstagram = btnOpenInstagram;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.llProfile = llProfile;
    this.templateView = templateView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstaDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstaDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.insta_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstaDownloadBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // Every failed lookup breaks out to the throw after this block; the return inside runs only if
    // all nine views are found.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_open_instagram;
      Button btnOpenInstagram = rootView.findViewById(id);
      if (btnOpenInstagram == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = rootView.findViewById(id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new InstaDownloadBinding((LinearLayout) rootView, adLayout, bannerContainer, btnOpenInstagram, fragmentContainer, ivBack, ivProfile, llProfile, templateView, toolbar);
    }
    // id still holds the failed lookup, and getResourceName gives its full name; if iv_back is
    // missing, for example, the message ends in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

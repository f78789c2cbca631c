/*
 * Finds the views of activity_insta_profile and stores them in final fields for direct access.
 * inflate creates the layout and delegates to bind. bind checks seven ids one after another, and
 * the first absent one ends the lookup with an exception that names it. Only a complete set
 * reaches the private constructor, so every field of a built binding is non-null.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import bellaren.videostatus.boo.R;

/**
 * Plain view binding of activity_insta_profile with no data-binding superclass. Instances come only from inflate
 * or bind, since the constructor is private.
 */
public final class ActivityInstaProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final ImageView logoutButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView usernameTitle;

  private ActivityInstaProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView fullNameText, @NonNull ImageView logoutButton, @NonNull ImageView profileImage, @NonNull Toolbar toolbar, @NonNull TextView usernameText, @NonNull TextView usernameTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fullNameText = fullNameText;
    this.logoutButton = logoutButton;
    this.profileImage = profileImage;
    this.toolbar = toolbar;
    this.usernameText = usernameText;
    this.usernameTitle = usernameTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstaProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstaProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself. With attachToParent
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_insta_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstaProfileBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // A break skips to the lines after the block while id still holds the failed lookup.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.full_name_text;
      TextView fullNameText = rootView.findViewById(id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.logout_button;
      ImageView logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextView usernameText = rootView.findViewById(id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.username_title;
      TextView usernameTitle = rootView.findViewById(id);
      if (usernameTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityInstaProfileBinding((LinearLayout) rootView, backButton, fullNameText, logoutButton, profileImage, toolbar, usernameText, usernameTitle);
    }
    // getResourceName gives the package, type and entry name of the missing id for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

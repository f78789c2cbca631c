/*
 * View binding for the notification permission dialog. inflate builds the layout and hands its
 * root to bind, which looks up both text views by id inside a labelled block. It returns the
 * binding only when both views are found and otherwise throws, naming the missing id.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import bellaren.videostatus.boo.R;

/**
 * Plain view binding of dialog_noti_permission with no data-binding superclass. Instances come only from inflate
 * or bind, since the constructor is private.
 */
public final class DialogNotiPermissionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvNoIamGood;

  private DialogNotiPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnable, @NonNull TextView tvNoIamGood) {
    this.rootView = rootView;
    this.tvEnable = tvEnable;
    this.tvNoIamGood = tvNoIamGood;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root, which bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_noti_permission, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotiPermissionBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // Each break jumps past the return to the throw below, so that code runs only when a lookup
    // has failed.
    missingId: {
      id = R.id.tv_enable;
      TextView tvEnable = rootView.findViewById(id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_no_iam_good;
      TextView tvNoIamGood = rootView.findViewById(id);
      if (tvNoIamGood == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new DialogNotiPermissionBinding((LinearLayout) rootView, tvEnable, tvNoIamGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

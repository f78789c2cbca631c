/*
 * View binding for the paste-link screen layout. inflate builds the tree without attaching and
 * delegates to bind. bind looks up the download button, link field, list and empty-state text in
 * that order, and returns a binding only when all four exist.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import bellaren.videostatus.boo.R;

/**
 * Plain view binding of fragment_paste_link: the link field, its download button and the list of
 * saved Facebook videos.
 */
public final class FragmentPasteLinkBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final RecyclerView rvDownloads;

  @NonNull
  public final TextView tvNoDownloads;

  private FragmentPasteLinkBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload, @NonNull EditText etLink, @NonNull RecyclerView rvDownloads, @NonNull TextView tvNoDownloads) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.etLink = etLink;
    this.rvDownloads = rvDownloads;
    this.tvNoDownloads = tvNoDownloads;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params. The explicit addView then
    // attaches only on request, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_paste_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasteLinkBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // Checks run in a fixed order. If both et_link and rv_downloads are absent, the error names
    // et_link, the first one reached.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.et_link;
      EditText etLink = rootView.findViewById(id);
      if (etLink == null) {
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

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentPasteLinkBinding((LinearLayout) rootView, btnDownload, etLink, rvDownloads, tvNoDownloads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first view not found, so the failing id can
    // be read straight from the crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the row_story_preview layout without data binding. inflate
 * creates the layout and passes it to bind, which finds each required view by id and builds the
 * holder. bind stops at the first missing view and throws a NullPointerException that names its
 * id. A layout change that drops or renames one of these ids therefore fails as soon as a row is
 * bound.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import bellaren.videostatus.boo.R;
import com.example.videomaster.view.SampleVideo;

/**
 * Plain view binding of row_story_preview, one page of PreviewActivity: the image or the video
 * player, and the save, share and repost buttons.
 */
public final class RowStoryPreviewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRepost;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final SampleVideo videoPlayer;

  private RowStoryPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPreview, @NonNull ImageView imgRepost, @NonNull ImageView imgSave, @NonNull ImageView imgShare, @NonNull SampleVideo videoPlayer) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.imgRepost = imgRepost;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.row_story_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoryPreviewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.img_preview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_repost;
      ImageView imgRepost = rootView.findViewById(id);
      if (imgRepost == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Every view was found. The root is cast to FrameLayout, so a layout whose root is another
      // type fails here with a ClassCastException.
      return new RowStoryPreviewBinding((FrameLayout) rootView, imgPreview, imgRepost, imgSave, imgShare, videoPlayer);
    }
    // Example: if img_save is absent, the block exits with id equal to R.id.img_save, and
    // img_share and video_player are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed holder for the activity_media_preview layout. inflate creates the view tree, and
 * bind resolves the save TextView, the close ImageView, the PhotoView and the VideoView by id,
 * throwing if any is absent. The FrameLayout root and the four child views are kept in final
 * fields that the private constructor sets once.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelreno.lemuroid.R;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSaveImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final VideoView videoView;

  private ActivityMediaPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSaveImage, @NonNull ImageView ivClose, @NonNull PhotoView photoView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnSaveImage = btnSaveImage;
    this.ivClose = ivClose;
    this.photoView = photoView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the earliest missing view
    // is reported. For example, if photo_view and video_view are both absent, the message names
    // photo_view.
    missingId: {
      id = R.id.btn_save_image;
      TextView btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs the given root to be a FrameLayout; another view type throws
      // ClassCastException.
      return new ActivityMediaPreviewBinding((FrameLayout) rootView, btnSaveImage, ivClose,
          photoView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

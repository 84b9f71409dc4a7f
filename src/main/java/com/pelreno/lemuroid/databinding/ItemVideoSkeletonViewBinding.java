/*
 * Wraps a view inflated from item_video_skeleton_view: a LinearLayout root holding one RImageView
 * with id iv_image. The inflate overloads create the view and pass it to bind, which can also wrap
 * a view that already exists. bind fails fast with a named exception if the image is not found
 * below the root.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.pelreno.lemuroid.R;

public final class ItemVideoSkeletonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivImage;

  private ItemVideoSkeletonViewBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so parent may be null as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_video_skeleton_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSkeletonViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means iv_image was missing.
    missingId: {
      id = R.id.iv_image;
      RImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ItemVideoSkeletonViewBinding((LinearLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

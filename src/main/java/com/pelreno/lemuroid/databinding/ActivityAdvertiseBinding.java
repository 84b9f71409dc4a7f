/*
 * Binds the two views of R.layout.activity_advertise, an image and a countdown text, into typed
 * fields. inflate builds the tree and passes its root to bind. bind checks both ids in order and
 * throws, naming the first id it cannot find.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ActivityAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvCountTime;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ActivityAdvertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvCountTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCountTime = tvCountTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root. Any attaching happens
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_advertise, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If iv_image is missing, the block exits right away with id equal to R.id.iv_image, and
    // tv_count_time is never looked up.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      AppCompatTextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityAdvertiseBinding((ConstraintLayout) rootView, ivImage, tvCountTime);
    }
    // The numeric id is turned into its resource name for the message. An unknown id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_download layout, which needs a circular progress bar and an icon image under
 * a FrameLayout root. inflate builds the tree and passes it to bind, which finds both children by
 * id and only then constructs the binding; otherwise it throws, naming the first id not found.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.pelreno.lemuroid.R;

public final class ItemHomeDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final ImageView ivGameIcon;

  private ItemHomeDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressBar circleProgress, @NonNull ImageView ivGameIcon) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.ivGameIcon = ivGameIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is left false and done explicitly below,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_home_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order circle_progress, then iv_game_icon, and id keeps the last one
    // tried, so if both are absent the message names circle_progress.
    missingId: {
      id = R.id.circle_progress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemHomeDownloadBinding((FrameLayout) rootView, circleProgress, ivGameIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

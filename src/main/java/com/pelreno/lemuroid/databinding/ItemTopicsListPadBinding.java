/*
 * Wraps a view inflated from item_topics_list_pad and holds its RImageView and game name text
 * view. The inflate overloads produce the view and hand it to bind, which can also be called
 * directly on a view already in the hierarchy. bind finds both children by id and throws if either
 * is absent.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.pelreno.lemuroid.R;

public final class ItemTopicsListPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView ivImage;

  @NonNull
  public final TextView tvGameName;

  private ItemTopicsListPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView ivImage, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsListPadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsListPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.item_topics_list_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsListPadBinding bind(@NonNull View rootView) {
    int id;
    // iv_image is checked first, so when both children are missing the exception names iv_image.
    missingId: {
      id = R.id.iv_image;
      RImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemTopicsListPadBinding((ConstraintLayout) rootView, ivImage, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view inflated from item_topics_list and exposes its RImageView, game name text and RView
 * as fields. Callers either inflate through one of the overloads, both of which finish in bind, or
 * call bind on an existing view. bind resolves the three ids in order and builds the holder only
 * when all are present.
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
import com.ruffian.library.widget.RView;
import com.pelreno.lemuroid.R;

public final class ItemTopicsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView ivImage;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final RView vBack;

  private ItemTopicsListBinding(@NonNull ConstraintLayout rootView, @NonNull RImageView ivImage,
      @NonNull TextView tvGameName, @NonNull RView vBack) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvGameName = tvGameName;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means a null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_topics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsListBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break skips the constructor, and id still holds that child's
    // id for the error message.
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

      id = R.id.v_back;
      RView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      return new ItemTopicsListBinding((ConstraintLayout) rootView, ivImage, tvGameName, vBack);
    }
    // getResourceName turns the numeric id into its resource name, so the exception reads as a
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_image layout: a cover RImageView, a text view and two plain View children under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which finds the four children by
 * id in order and builds the binding only if all exist; otherwise it throws with the name of the
 * first missing id.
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

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers reach only View methods without a cast.
   */
  @NonNull
  public final View ivCheckState;

  @NonNull
  public final RImageView ivCover;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewMark;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull View ivCheckState,
      @NonNull RImageView ivCover, @NonNull TextView tvText, @NonNull View viewMark) {
    this.rootView = rootView;
    this.ivCheckState = ivCheckState;
    this.ivCover = ivCover;
    this.tvText = tvText;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookup order is iv_check_state, iv_cover, tv_text, view_mark; id tracks the current one, so
    // if only view_mark is absent the exception names view_mark.
    missingId: {
      id = R.id.iv_check_state;
      View ivCheckState = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckState == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_mark;
      View viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast checks that only after all lookups
      // pass.
      return new ItemImageBinding((ConstraintLayout) rootView, ivCheckState, ivCover, tvText,
          viewMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

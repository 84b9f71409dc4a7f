/*
 * Gives typed access to the single image view inside a card-rooted layout. inflate builds the
 * tree, and bind both checks for the image child and casts the root, so both must match the
 * layout.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelreno.lemuroid.R;

/**
 * A view-binding for the '{@link R.layout#layout_system}' resource layout file, which
 * provides direct access to the views with an ID in that layout file.
 *
 * @see LayoutSystemBinding#inflate(LayoutInflater)
 * @see LayoutSystemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutSystemBinding#bind(View)
 */
public final class LayoutSystemBinding implements ViewBinding {
  // R.layout.layout_system
  @NonNull
  private final MaterialCardView rootView;

  // R.id.image
  @NonNull
  public final ImageView image;

  private LayoutSystemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching separately keeps the return value the
    // inflated card rather than the parent, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means the image ID was not found, and the thrown
    // message names it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView; any other root type throws a
      // ClassCastException.
      return new LayoutSystemBinding((MaterialCardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated list-row layout and exposes its toggle, image and two text views as final
 * fields. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing view to bind. Every path ends in bind, which looks up all four child views by ID and
 * builds the instance. Once built, the fields and root never change, so the binding can be kept as
 * long as the row view it wraps.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pelreno.lemuroid.R;

public final class LayoutGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton favoriteToggle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView subtext;

  @NonNull
  public final MaterialTextView text;

  private LayoutGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton favoriteToggle, @NonNull ImageView image,
      @NonNull MaterialTextView subtext, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.favoriteToggle = favoriteToggle;
    this.image = image;
    this.subtext = subtext;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the inflated root rather than the parent. Attaching is then
    // done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view not found. Views are checked in the order favorite_toggle, image,
    // subtext, text.
    missingId: {
      id = R.id.favorite_toggle;
      ToggleButton favoriteToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToggle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtext;
      MaterialTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutGameListBinding((ConstraintLayout) rootView, favoriteToggle, image, subtext,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_language_selection layout, exposing a text view and a divider view under a
 * FrameLayout root. bind looks up both by id and throws with the missing id's name before any
 * binding exists, so every field is non-null once constructed.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ItemLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Held as a plain View; only its View methods are reachable without a cast.
   */
  @NonNull
  public final View viewDivider;

  private ItemLanguageSelectionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; addView below needs a non-null
    // parent when attaching.
    View root = inflater.inflate(R.layout.item_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If tv_text is missing, view_divider is never searched and the message names tv_text.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise it throws ClassCastException.
      return new ItemLanguageSelectionBinding((FrameLayout) rootView, tvText, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view inflated from item_video_tag_view and holds its one RTextView, tv_text, beside the
 * LinearLayout root. Callers either inflate through an overload that ends in bind or call bind on
 * an existing view. bind finds tv_text below the root or throws naming it.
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

import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ItemVideoTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView tvText;

  private ItemVideoTagViewBinding(@NonNull LinearLayout rootView, @NonNull RTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_video_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTagViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      RTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws here.
      return new ItemVideoTagViewBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

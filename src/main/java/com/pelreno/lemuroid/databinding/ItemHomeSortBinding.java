/*
 * Binds the item_home_sort layout, whose root view is the lone RTextView, so bind checks and casts
 * the root instead of searching for children.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ItemHomeSortBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tvText;

  private ItemHomeSortBinding(@NonNull RTextView rootView, @NonNull RTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSortBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView even though the parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvText is the root itself; any other view type throws ClassCastException here.
    RTextView tvText = (RTextView) rootView;

    return new ItemHomeSortBinding((RTextView) rootView, tvText);
  }
}

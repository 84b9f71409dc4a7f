/*
 * Wraps the empty-state layout's root LinearLayout and nothing else. Both inflate overloads reach
 * bind, which only null-checks and casts the root.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

/**
 * Binding for layout_empty_simple, the plain empty state. It has no bound child views.
 */
public final class LayoutEmptySimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptySimpleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySimpleBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this check gives a clear exception
    // instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new LayoutEmptySimpleBinding((LinearLayout) rootView);
  }
}

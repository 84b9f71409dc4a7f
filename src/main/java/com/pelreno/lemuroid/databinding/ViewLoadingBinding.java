/*
 * Wraps the view_loading layout, a FrameLayout root with no child views referenced. inflate
 * creates the view, adds it to the parent only when asked, and then calls bind, which checks the
 * root for null and casts it.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView, because the inflater itself never
    // attaches.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child lookup runs that would otherwise fail; a root
    // that is not a FrameLayout then throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadingBinding((FrameLayout) rootView);
  }
}

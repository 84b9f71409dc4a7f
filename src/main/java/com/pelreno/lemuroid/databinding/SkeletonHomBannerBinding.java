/*
 * Binds a layout that exposes no child views, only its ConstraintLayout root. inflate builds it,
 * and bind just checks and casts the root.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

public final class SkeletonHomBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SkeletonHomBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonHomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonHomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is returned and attached by hand when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_hom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonHomBannerBinding bind(@NonNull View rootView) {
    // With no ID lookups there is no missing-view path, so a null root is the only case reported
    // here. A root that is not a ConstraintLayout fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonHomBannerBinding((ConstraintLayout) rootView);
  }
}

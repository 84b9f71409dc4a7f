/*
 * Wraps the view_download_loading layout, whose root is itself a LottieAnimationView with no child
 * views to look up. Both inflate overloads end in bind, which only checks the root for null and
 * casts it.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreno.lemuroid.R;

public final class ViewDownloadLoadingBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  private ViewDownloadLoadingBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_download_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadLoadingBinding bind(@NonNull View rootView) {
    // Explicit null check, since there are no child lookups that would otherwise fail on a null
    // root; the cast below throws ClassCastException if the root is not a LottieAnimationView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LottieAnimationView loadingView = (LottieAnimationView) rootView;

    return new ViewDownloadLoadingBinding((LottieAnimationView) rootView, loadingView);
  }
}

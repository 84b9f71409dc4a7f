/*
 * Binds the view_download_text_status layout: a FrameLayout root holding an ImageView, a TextView,
 * a LottieAnimationView and a ProgressBar. Both inflate overloads inflate without attaching, add
 * the root to the parent only when asked, and then call bind. bind looks up the four children in a
 * fixed order and, at the first one not found, throws a NullPointerException carrying that view's
 * resource name. The root FrameLayout is exposed twice, as getRoot and as flContainer.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreno.lemuroid.R;

public final class ViewDownloadTextStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as a TextView despite the iv prefix; bind looks it up with R.id.iv_text and returns it
   * as a TextView.
   */
  @NonNull
  public final TextView ivText;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  private ViewDownloadTextStatusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivStatus, @NonNull TextView ivText,
      @NonNull LottieAnimationView loadingView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivStatus = ivStatus;
    this.ivText = ivText;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadTextStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadTextStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_download_text_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadTextStatusBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is iv_status, iv_text, loading_view, progress_bar; if iv_text and
    // progress_bar were both missing, the message would name iv_text.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_text;
      TextView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed for the container because it is the root itself, cast to FrameLayout;
      // any other root type throws ClassCastException.
      FrameLayout flContainer = (FrameLayout) rootView;

      return new ViewDownloadTextStatusBinding((FrameLayout) rootView, flContainer, ivStatus,
          ivText, loadingView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_download_status_white layout using the same child ids, iv_status and
 * progress_bar, and the same FrameLayout root shape as ViewDownloadStatusBinding. The inflate
 * overloads inflate without attaching, add the root to a parent only when asked, then call bind.
 * bind resolves the two children in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ViewDownloadStatusWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar progressBar;

  private ViewDownloadStatusWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivStatus,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivStatus = ivStatus;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadStatusWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadStatusWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_download_status_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadStatusWhiteBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a failed lookup it names the view that stopped the
    // binding.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is the root itself rather than a child lookup; a root of any other type
      // throws ClassCastException.
      FrameLayout flContainer = (FrameLayout) rootView;

      return new ViewDownloadStatusWhiteBinding((FrameLayout) rootView, flContainer, ivStatus,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

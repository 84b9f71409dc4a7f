/*
 * Binds the view_download_status layout: a FrameLayout root holding an ImageView and a
 * ProgressBar. inflate creates the view without attaching, optionally adds the root to the given
 * parent, and then calls bind. bind finds both children by id and fails with a
 * NullPointerException naming the first id it could not find.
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

public final class ViewDownloadStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; the root FrameLayout is exposed under this public name as well.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar progressBar;

  private ViewDownloadStatusBinding(@NonNull FrameLayout rootView,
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
  public static ViewDownloadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params, and
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_download_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_status is checked before progress_bar, so when both are missing the message names
      // iv_status.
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

      // The root needs no lookup; it is cast and reused as the container, and a root that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout flContainer = (FrameLayout) rootView;

      return new ViewDownloadStatusBinding((FrameLayout) rootView, flContainer, ivStatus, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

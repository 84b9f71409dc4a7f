/*
 * Binds the activity_html layout to its ConstraintLayout root and five children, among them a
 * BrowserView and a Barrier. inflate builds the tree and calls bind, which looks each id up below
 * the root. The binding is built once all five are found; the first id not found is reported by
 * name in a NullPointerException.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.chick.widget.BrowserView;

public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a View subclass, so it is resolved by id like any other child even though it is a
   * ConstraintLayout helper. A layout without barrier_toolbar_bottom fails bind.
   */
  @NonNull
  public final Barrier barrierToolbarBottom;

  @NonNull
  public final BrowserView browserView;

  /**
   * This uses the same id as ivBack in the other bindings but is typed AppCompatImageView here, so
   * code shared across them must use the common ImageView type.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierToolbarBottom, @NonNull BrowserView browserView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierToolbarBottom = barrierToolbarBottom;
    this.browserView = browserView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true the parent is required and receives the root afterwards.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.barrier_toolbar_bottom;
      Barrier barrierToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierToolbarBottom == null) {
        break missingId;
      }

      id = R.id.browser_view;
      BrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, so no field of the new binding is
      // null.
      return new ActivityHtmlBinding((ConstraintLayout) rootView, barrierToolbarBottom, browserView,
          ivBack, progressBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

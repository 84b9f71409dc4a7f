/*
 * Holds typed references to the report-sent page: its root ConstraintLayout, the done TextView and
 * the back ImageView. Both inflate overloads pass the inflated view to bind, which can also wrap
 * an already inflated view. bind resolves the children in a fixed order and throws on the first
 * absent id, so the public fields are never null once construction succeeds.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

/**
 * Binding for activity_im_complaint_success, the page shown after a report is sent.
 */
public final class ActivityImComplaintSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivBack;

  private ActivityImComplaintSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDone, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImComplaintSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImComplaintSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only shapes layout params. The add happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_im_complaint_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImComplaintSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_done, then iv_back. If both are missing, only btn_done is
    // named in the exception, because the block breaks at the first failure.
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityImComplaintSuccessBinding((ConstraintLayout) rootView, btnDone, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

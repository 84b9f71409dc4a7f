/*
 * Exposes the three required children of the activity_friend_requests layout, cl_toolbar, iv_back
 * and rv_requests, as typed fields. The inflate overloads build the view tree and pass it to bind,
 * which looks the IDs up in order and constructs the binding only when all three are found;
 * otherwise it throws with the name of the first missing ID.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ActivityFriendRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRequests;

  private ActivityFriendRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvRequests) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.rvRequests = rvRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from the parent without adding it; addView attaches only when asked.
    View root = inflater.inflate(R.layout.activity_friend_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_toolbar, iv_back, rv_requests; if iv_back is absent, id still holds
    // R.id.iv_back when the break fires and rv_requests is never searched.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_requests;
      RecyclerView rvRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvRequests == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityFriendRequestsBinding((ConstraintLayout) rootView, clToolbar, ivBack,
          rvRequests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

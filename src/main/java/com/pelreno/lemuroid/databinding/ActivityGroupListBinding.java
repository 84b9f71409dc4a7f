/*
 * Binds the activity_group_list layout to three views under a ConstraintLayout root. inflate
 * creates the tree, and bind resolves cl_toolbar, iv_back and rv_groups in that order. It builds
 * the binding only when all three are present and otherwise throws with the first missing id's
 * resource name.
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

public final class ActivityGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This has the same class as the root, but it is found by id as a descendant, so it is a
   * different view from getRoot().
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGroups;

  private ActivityGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvGroups) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.rvGroups = rvGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied, and attaching the
    // view, for example through setContentView(getRoot()), is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error below.
    int id;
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

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      return new ActivityGroupListBinding((ConstraintLayout) rootView, clToolbar, ivBack, rvGroups);
    }
    // Reached only through a break; getResourceName turns the int id into the full
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout of a cover, label, name and status view under a ConstraintLayout root; the cover
 * and status are RView instances from an external widget library. The inflate methods build the
 * tree and defer to bind, which resolves the four children by ID and throws, naming the first
 * missing one.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RView;
import com.pelreno.lemuroid.R;

public final class SkeletonHomeShareHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RView ivCover;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RView viewStatus;

  private SkeletonHomeShareHotBinding(@NonNull ConstraintLayout rootView, @NonNull RView ivCover,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull RView viewStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonHomeShareHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonHomeShareHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the inflated root with the parent's layout params.
    // A true attachToParent adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_home_share_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonHomeShareHotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_cover, tv_label, tv_name, view_status. id is updated before each
    // search, so a break leaves it at the first null result; for example, a missing tv_name is
    // reported and view_status is skipped.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById is generic, so the RView type here is applied as a cast. A view with
      // this ID but of another class fails with a ClassCastException rather than the missing-view
      // exception.
      RView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_status;
      RView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new SkeletonHomeShareHotBinding((ConstraintLayout) rootView, ivCover, tvLabel, tvName,
          viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

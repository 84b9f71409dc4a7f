/*
 * Inflates the item_classification layout, or wraps a view already inflated from it, and holds the
 * ConstraintLayout root plus four child views. Every path to a binding goes through bind, which
 * finds the four ids in a fixed order and only then calls the private constructor. A missing id
 * makes bind throw instead, and nothing in the class reads or changes the views.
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
import com.pelreno.lemuroid.chick.widget.DownloadStatusView;

public final class ItemClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as DownloadStatusView, so a view with id view_status of any other class makes the
   * typed assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final DownloadStatusView viewStatus;

  private ItemClassificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull DownloadStatusView viewStatus) {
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
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, since attachToRoot is false. The manual
    // addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_cover, tv_label, tv_name, view_status. It stops at the first missing id, so
   * only that one can appear in the exception.
   */
  @NonNull
  public static ItemClassificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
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
      DownloadStatusView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Needs the root itself to be a ConstraintLayout, or the cast throws a ClassCastException
      // even with all four children found.
      return new ItemClassificationBinding((ConstraintLayout) rootView, ivCover, tvLabel, tvName,
          viewStatus);
    }
    // For example, with iv_cover and tv_label present but tv_name absent, id equals R.id.tv_name
    // here. The message then ends with a full resource name such as <package>:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

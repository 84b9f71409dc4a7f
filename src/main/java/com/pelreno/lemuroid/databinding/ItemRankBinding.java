/*
 * Binds the item_rank layout, giving typed fields for a cover image, a rank image, three text
 * views and a download status view under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind, which finds the six children by id one after another. Only when all six
 * resolve does it construct the binding, so an instance never holds a null view; otherwise it
 * throws, naming the first missing id.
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

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * ivRank and tvRank are separate views, an image and a text view, and bind requires both.
   */
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final DownloadStatusView viewStatus;

  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivRank, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull DownloadStatusView viewStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRank = ivRank;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params; attachment, when asked for, happens in the addView below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The order is iv_cover, iv_rank, tv_label, tv_name, tv_rank, view_status; id holds the one
    // being searched, so if iv_rank is missing the message names iv_rank and the last four are
    // skipped.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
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

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.view_status;
      DownloadStatusView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after the
      // lookups.
      return new ItemRankBinding((ConstraintLayout) rootView, ivCover, ivRank, tvLabel, tvName,
          tvRank, viewStatus);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

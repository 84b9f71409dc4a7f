/*
 * Wraps a view inflated from item_video_view and keeps five children as fields: a background
 * RView, an RImageView, the ll_share LinearLayout, the rv_tags RecyclerView and a name text view.
 * Both inflate overloads finish in bind, which can also wrap an existing view. bind resolves the
 * five ids in a fixed order and builds the holder only if every one is found; otherwise it throws
 * naming the first missing id.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RView;
import com.pelreno.lemuroid.R;

public final class ItemVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RView bgView;

  @NonNull
  public final RImageView ivImage;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvName;

  private ItemVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull RView bgView,
      @NonNull RImageView ivImage, @NonNull LinearLayout llShare, @NonNull RecyclerView rvTags,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivImage = ivImage;
    this.llShare = llShare;
    this.rvTags = rvTags;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is read for layout params only. The explicit addView below attaches the view,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for errors: if bg_view and iv_image exist but ll_share is absent, id stays at
    // ll_share and the exception names it. rv_tags and tv_name are then never looked up.
    missingId: {
      id = R.id.bg_view;
      RView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The RecyclerView is only found here; nothing in this class sets its adapter or layout
      // manager.
      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVideoViewBinding((ConstraintLayout) rootView, bgView, ivImage, llShare, rvTags,
          tvName);
    }
    // getResourceName gives the package-qualified resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_share layout, giving typed access to a cover image, two text views and a
 * download status view under a ConstraintLayout root. inflate creates the tree and delegates to
 * bind, which resolves the four children by id in a fixed order and constructs the binding only
 * when all are present. A missing child stops the search at that view and raises
 * NullPointerException carrying its resource name.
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

public final class ItemHomeShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final DownloadStatusView viewStatus;

  private ItemHomeShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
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
  public static ItemHomeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params while leaving the root
    // unattached until the explicit addView below.
    View root = inflater.inflate(R.layout.item_home_share, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before each lookup, so after a break it holds the failed one; with iv_cover
    // and tv_label found but tv_name missing, the message names tv_name and view_status is never
    // searched.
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

      // The cast comes only after every child is found; a root other than a ConstraintLayout
      // throws ClassCastException.
      return new ItemHomeShareBinding((ConstraintLayout) rootView, ivCover, tvLabel, tvName,
          viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

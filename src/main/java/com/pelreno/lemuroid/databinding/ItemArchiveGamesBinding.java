/*
 * Inflates the item_archive_games layout, or wraps a view already inflated from it, and holds
 * typed references to seven child views plus the ConstraintLayout root. The two inflate overloads
 * always route through bind, and bind is the only caller of the private constructor. A binding
 * therefore exists only when every lookup succeeded and each view had the declared class. All
 * fields are final, and the class reads nothing from the views and writes nothing to them.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.chick.widget.DownloadStatusView;

public final class ItemArchiveGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelState;

  @NonNull
  public final LinearLayoutCompat llDelRoot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * Looked up by the id view_root below the root, so this reference is separate from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Declared as DownloadStatusView, so if the view with id view_status is some other class, the
   * typed assignment in bind throws a ClassCastException at bind time rather than on later use.
   */
  @NonNull
  public final DownloadStatusView viewStatus;

  private ItemArchiveGamesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivDelState, @NonNull LinearLayoutCompat llDelRoot,
      @NonNull TextView tvLabel, @NonNull TextView tvTime, @NonNull ConstraintLayout viewRoot,
      @NonNull DownloadStatusView viewStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelState = ivDelState;
    this.llDelRoot = llDelRoot;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.viewRoot = viewRoot;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params, because attachToRoot is always false
    // here. The manual addView that follows runs only for attachToParent true, and it requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_archive_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in the order iv_cover, iv_del_state, ll_del_root, tv_label, tv_time,
   * view_root, view_status. It stops at the first that is not found, so a layout missing several
   * ids reports only the earliest of them.
   */
  @NonNull
  public static ItemArchiveGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_del_state;
      ImageView ivDelState = ViewBindings.findChildViewById(rootView, id);
      if (ivDelState == null) {
        break missingId;
      }

      id = R.id.ll_del_root;
      LinearLayoutCompat llDelRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDelRoot == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_root;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.view_status;
      DownloadStatusView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root class throws a
      // ClassCastException here even when all seven children exist.
      return new ItemArchiveGamesBinding((ConstraintLayout) rootView, ivCover, ivDelState,
          llDelRoot, tvLabel, tvTime, viewRoot, viewStatus);
    }
    // For example, if tv_time is absent, id equals R.id.tv_time at the break. The message then
    // ends with its full resource name, such as <package>:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_archive_game layout, or wraps a view already inflated from it, and gives typed
 * references to six child views found by id plus the ConstraintLayout root. Both inflate overloads
 * end in bind, which looks up every child in a fixed order and calls the private constructor only
 * after all six are found. The fields are final and set once, so the binding only holds references
 * and changes nothing in the views.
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

public final class ItemArchiveGameBinding implements ViewBinding {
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
  public final TextView tvName;

  /**
   * Found by the id view_root below the root, so it is a separate reference from rootView, the
   * view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemArchiveGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivDelState, @NonNull LinearLayoutCompat llDelRoot,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelState = ivDelState;
    this.llDelRoot = llDelRoot;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, so the item's XML width and height are not applied until some parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so a given parent only supplies layout params.
    // Attaching is done by hand on the next lines, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_archive_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id. If rootView is not a
   * ConstraintLayout, the cast in the constructor call fails with a ClassCastException.
   */
  @NonNull
  public static ItemArchiveGameBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_root;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      return new ItemArchiveGameBinding((ConstraintLayout) rootView, ivCover, ivDelState,
          llDelRoot, tvLabel, tvName, viewRoot);
    }
    // id still holds the last id tried. If iv_cover is found and iv_del_state is missing, the
    // message ends with a full resource name such as <package>:id/iv_del_state. Views later in the
    // order are never checked, so only one missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

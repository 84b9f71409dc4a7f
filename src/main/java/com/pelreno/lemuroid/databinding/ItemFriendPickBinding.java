/*
 * Binds the item_friend_pick layout, a FrameLayout root holding a CheckBox cbPick, an RImageView
 * avatar and a TextView name. Both inflate overloads inflate and then delegate to bind, which
 * finds cb_pick, iv_avatar and tv_name in that order. It returns a binding only when all three
 * exist, and otherwise throws with the missing view's resource name.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.pelreno.lemuroid.R;

public final class ItemFriendPickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbPick;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after every view passed here has been checked
   * for null.
   */
  private ItemFriendPickBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbPick,
      @NonNull RImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbPick = cbPick;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout parameters but told not to attach; the manual attach
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendPickBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the exception.
    int id;
    // Because cb_pick is checked first, a layout missing both the checkbox and the name reports
    // only cb_pick, since the lookups after a failure are skipped.
    missingId: {
      id = R.id.cb_pick;
      CheckBox cbPick = ViewBindings.findChildViewById(rootView, id);
      if (cbPick == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new ItemFriendPickBinding((FrameLayout) rootView, cbPick, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

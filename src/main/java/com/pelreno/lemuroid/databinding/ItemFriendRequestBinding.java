/*
 * Binds the item_friend_request layout: a LinearLayout root with two RTextViews, btnAccept and
 * btnRefuse, an RImageView avatar, and TextViews for the name and message. inflate builds the tree
 * and passes it to bind, which resolves the five children in the order btn_accept, btn_refuse,
 * iv_avatar, tv_message, tv_name. Any miss ends the lookups and raises a NullPointerException
 * carrying that id's resource name, so every public field of a returned binding is non-null.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ItemFriendRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnAccept;

  @NonNull
  public final RTextView btnRefuse;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private ItemFriendRequestBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnAccept, @NonNull RTextView btnRefuse, @NonNull RImageView ivAvatar,
      @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout parameters
    // without adding it; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendRequestBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the exception.
    int id;
    // Example: if btn_accept and btn_refuse exist but iv_avatar does not, id is set to iv_avatar
    // before the failed check, the break skips tv_message and tv_name, and the message names
    // iv_avatar.
    missingId: {
      id = R.id.btn_accept;
      RTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      RTextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a root other than a LinearLayout throws
      // ClassCastException here.
      return new ItemFriendRequestBinding((LinearLayout) rootView, btnAccept, btnRefuse, ivAvatar,
          tvMessage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

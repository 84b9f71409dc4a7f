/*
 * Wraps the item_contacts_friend layout, whose root is a LinearLayout holding an RImageView avatar
 * and a TextView name, so callers reach those children through final fields instead of repeated
 * lookups. Both inflate overloads funnel into bind, which resolves each child once and stops at
 * the first one that is absent.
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
import com.pelreno.lemuroid.R;

public final class ItemContactsFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemContactsFriendBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater uses it only for layout parameters;
    // attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_contacts_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsFriendBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, and only a full
    // set of children reaches the return inside it. Example: avatar found but name missing leaves
    // id at tv_name, so the message names that view.
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ItemContactsFriendBinding((LinearLayout) rootView, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

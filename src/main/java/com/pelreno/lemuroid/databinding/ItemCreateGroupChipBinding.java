/*
 * Binds the item_create_group_chip layout, a FrameLayout root with a single required RImageView,
 * ivChipAvatar. Either inflate overload builds the tree and passes it to bind. bind does the one
 * lookup and either returns the binding or throws naming the missing id.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.pelreno.lemuroid.R;

public final class ItemCreateGroupChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RImageView ivChipAvatar;

  private ItemCreateGroupChipBinding(@NonNull FrameLayout rootView,
      @NonNull RImageView ivChipAvatar) {
    this.rootView = rootView;
    this.ivChipAvatar = ivChipAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so layout parameters come from it, while adding to parent is done afterward
    // only when attachToParent is true; that case needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_create_group_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupChipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the exception.
    int id;
    // With a single child, id can only be iv_chip_avatar when the break is taken, so that is the
    // name the exception reports.
    missingId: {
      id = R.id.iv_chip_avatar;
      RImageView ivChipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChipAvatar == null) {
        break missingId;
      }

      return new ItemCreateGroupChipBinding((FrameLayout) rootView, ivChipAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

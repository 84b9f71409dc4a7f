/*
 * Binds a popup panel with four LinearLayout entries under a LinearLayout root. Either inflate
 * method builds the views and calls bind, which looks up each entry by ID and throws, naming the
 * first one absent. The resulting binding keeps fixed references for its lifetime.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

/**
 * Menu：扫一扫／加好友／创建群／通讯录 弹层
 */
public final class PopupImMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAddFriend;

  @NonNull
  public final LinearLayout itemContacts;

  @NonNull
  public final LinearLayout itemCreateGroup;

  @NonNull
  public final LinearLayout itemScan;

  private PopupImMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAddFriend, @NonNull LinearLayout itemContacts,
      @NonNull LinearLayout itemCreateGroup, @NonNull LinearLayout itemScan) {
    this.rootView = rootView;
    this.itemAddFriend = itemAddFriend;
    this.itemContacts = itemContacts;
    this.itemCreateGroup = itemCreateGroup;
    this.itemScan = itemScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the panel root rather than the parent while
    // still using the parent's layout params. A true attachToParent then adds the root by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_im_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImMoreBinding bind(@NonNull View rootView) {
    int id;
    // Entries are checked in the order add friend, contacts, create group, scan. The first null
    // result breaks out with id still holding that entry's ID, so later entries are not searched.
    missingId: {
      id = R.id.item_add_friend;
      LinearLayout itemAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemAddFriend == null) {
        break missingId;
      }

      id = R.id.item_contacts;
      LinearLayout itemContacts = ViewBindings.findChildViewById(rootView, id);
      if (itemContacts == null) {
        break missingId;
      }

      id = R.id.item_create_group;
      LinearLayout itemCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateGroup == null) {
        break missingId;
      }

      id = R.id.item_scan;
      LinearLayout itemScan = ViewBindings.findChildViewById(rootView, id);
      if (itemScan == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout root is another
      // type.
      return new PopupImMoreBinding((LinearLayout) rootView, itemAddFriend, itemContacts,
          itemCreateGroup, itemScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

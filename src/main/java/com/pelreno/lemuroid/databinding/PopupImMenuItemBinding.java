/*
 * Binds a single popup menu row: a LinearLayout root holding an icon wrapper frame, the icon, a
 * text label and a badge view. Both inflate methods route into bind, which resolves the four
 * children by ID in a fixed order and throws on the first one absent. Every returned binding
 * therefore has all fields set.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

/**
 * Menu：单个菜单项
 */
public final class PopupImMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIconWrap;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vItemBadge;

  private PopupImMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIconWrap, @NonNull ImageView ivIcon, @NonNull TextView tvLabel,
      @NonNull View vItemBadge) {
    this.rootView = rootView;
    this.flIconWrap = flIconWrap;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.vItemBadge = vItemBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching layout params. The root is
    // attached by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_im_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_icon_wrap, iv_icon, tv_label, v_item_badge. Because id is
    // reassigned before each search, a break leaves it at the first ID whose lookup came back
    // null.
    missingId: {
      id = R.id.fl_icon_wrap;
      FrameLayout flIconWrap = ViewBindings.findChildViewById(rootView, id);
      if (flIconWrap == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_item_badge;
      // vItemBadge is typed as a plain View, so any view class carrying this ID satisfies the
      // lookup.
      View vItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (vItemBadge == null) {
        break missingId;
      }

      return new PopupImMenuItemBinding((LinearLayout) rootView, flIconWrap, ivIcon, tvLabel,
          vItemBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

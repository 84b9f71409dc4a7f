/*
 * Wraps a view inflated from item_video_share_item, whose root is a LinearLayout, and holds its
 * platform image, name text and a plain View stored as viewLine. Both inflate overloads end in
 * bind, and bind also accepts a view inflated elsewhere. It checks the three ids in a fixed order
 * and either returns the holder or throws naming the first missing id.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ItemVideoShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemVideoShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlatform,
      @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPlatform = ivPlatform;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only read for layout params during inflation, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_platform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as View, so any view class carrying view_line satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ItemVideoShareItemBinding((LinearLayout) rootView, ivPlatform, tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

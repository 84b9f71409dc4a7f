/*
 * Inflates the activity_bluetooth layout, or wraps a tree already built from it, and resolves its
 * three required descendants into final fields. Both inflate overloads end in bind, which checks
 * the ids in alphabetical order of id name and throws, naming the first missing one, instead of
 * returning a partial binding.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ActivityBluetoothBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a tree with another root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlOtherHandle;

  @NonNull
  public final RelativeLayout rlXiaojiHandle;

  @NonNull
  public final TextView tvDevice;

  private ActivityBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlOtherHandle, @NonNull RelativeLayout rlXiaojiHandle,
      @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.rlOtherHandle = rlOtherHandle;
    this.rlXiaojiHandle = rlXiaojiHandle;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned and parent only shapes LayoutParams.
    // The addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.rl_other_handle;
      RelativeLayout rlOtherHandle = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherHandle == null) {
        break missingId;
      }

      id = R.id.rl_xiaoji_handle;
      RelativeLayout rlXiaojiHandle = ViewBindings.findChildViewById(rootView, id);
      if (rlXiaojiHandle == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      return new ActivityBluetoothBinding((ConstraintLayout) rootView, rlOtherHandle,
          rlXiaojiHandle, tvDevice);
    }
    // For example, if rl_other_handle resolves but rl_xiaoji_handle does not, tv_device is never
    // looked up, and the message names rl_xiaoji_handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

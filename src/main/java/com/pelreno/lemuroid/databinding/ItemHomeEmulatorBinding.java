/*
 * Binds the item_home_emulator layout, whose root is itself a single RTextView, so there are no
 * child lookups and bind only checks and casts the given view.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ItemHomeEmulatorBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tvText1;

  private ItemHomeEmulatorBinding(@NonNull RTextView rootView, @NonNull RTextView tvText1) {
    this.rootView = rootView;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEmulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_emulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmulatorBinding bind(@NonNull View rootView) {
    // An explicit check despite the NonNull annotation, so a null from a caller that ignores it
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvText1 and the root are the same object; a root that is not an RTextView throws
    // ClassCastException here.
    RTextView tvText1 = (RTextView) rootView;

    return new ItemHomeEmulatorBinding((RTextView) rootView, tvText1);
  }
}

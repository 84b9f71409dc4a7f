/*
 * Wraps the item_contacts_header layout, whose root is itself a TextView with no child views to
 * look up, so bind only checks and casts the root; both inflate overloads inflate the layout and
 * then delegate to bind.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

public final class ItemContactsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemContactsHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contacts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsHeaderBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchecked, so it is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemContactsHeaderBinding((TextView) rootView);
  }
}

/*
 * Wraps a view inflated from the item_select_area_dialog layout and keeps direct references to its
 * two text views, so callers read them as fields instead of searching the tree. Both inflate
 * overloads end in bind, and bind can also take a view that is already inflated. bind looks up
 * each child by id and either builds the holder or throws.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ItemSelectAreaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvName;

  private ItemSelectAreaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAreaCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAreaCode = tvAreaCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it for the root's layout params without
    // attaching it. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_area_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAreaDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the first child that was missing,
    // for example tv_name when only tv_area_code was found.
    int id;
    missingId: {
      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectAreaDialogBinding((ConstraintLayout) rootView, tvAreaCode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view inflated from layout_empty_action, a FrameLayout root with a MaterialButton and two
 * MaterialTextViews, and exposes them as action, message and title. The inflate overloads create
 * the view and pass it to bind. bind also wraps a view inflated elsewhere, checking the three ids
 * in a fixed order and throwing at the first one not found.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelreno.lemuroid.R;

public final class LayoutEmptyActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView title;

  private LayoutEmptyActionBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton action,
      @NonNull MaterialTextView message, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching waits for attachToParent,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order action, message, title. If action is found but message is not,
      // the exception names message and title is not searched.
      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException.
      return new LayoutEmptyActionBinding((FrameLayout) rootView, action, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

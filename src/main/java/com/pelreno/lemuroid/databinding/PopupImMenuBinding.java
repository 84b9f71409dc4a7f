/*
 * Binds a popup container layout: a card root and the LinearLayout inside it, both exposed as
 * fields. inflate creates the views and hands off to bind, which needs only one child lookup.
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

import com.google.android.material.card.MaterialCardView;
import com.pelreno.lemuroid.R;

/**
 * Menu：气泡容器
 */
public final class PopupImMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardPopup;

  @NonNull
  public final LinearLayout llPopup;

  private PopupImMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardPopup, @NonNull LinearLayout llPopup) {
    this.rootView = rootView;
    this.cardPopup = cardPopup;
    this.llPopup = llPopup;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself. A true attachToParent then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_im_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardPopup is the root view itself, not a child, so it needs no lookup and cannot be
      // missing. cardPopup and getRoot() return the same object, and the cast throws a
      // ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cardPopup = (MaterialCardView) rootView;

      id = R.id.ll_popup;
      // If ll_popup is absent, the break jumps to the throw below with id set to that ID.
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      return new PopupImMenuBinding((MaterialCardView) rootView, cardPopup, llPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

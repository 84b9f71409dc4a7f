/*
 * Binds the subtext and text views of layout_game_content_texts after inflating that layout
 * directly into a caller-supplied parent. Because the layout is attached to the parent and bind is
 * given the parent, the binding's root is the parent itself. That is why only the two-argument
 * inflate exists and getRoot returns a plain View.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pelreno.lemuroid.R;

public final class LayoutGameContentTextsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView subtext;

  @NonNull
  public final MaterialTextView text;

  private LayoutGameContentTextsBinding(@NonNull View rootView, @NonNull MaterialTextView subtext,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.subtext = subtext;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameContentTextsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, since parent is non-null.
    inflater.inflate(R.layout.layout_game_content_texts, parent);
    // Binding the parent means subtext and text are searched among all of parent's descendants,
    // not just the newly inflated views.
    return bind(parent);
  }

  @NonNull
  public static LayoutGameContentTextsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtext;
      MaterialTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutGameContentTextsBinding(rootView, subtext, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

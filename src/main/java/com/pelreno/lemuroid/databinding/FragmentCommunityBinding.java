/*
 * Binds the fragment_community layout, a ConstraintLayout root holding a TextView and a WebView,
 * to two final fields. Both inflate overloads go through bind, which requires both children to
 * exist and otherwise throws with the missing id's name.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView; the view at web_community must be assignable to it, or the lookup's result
   * fails its cast.
   */
  @NonNull
  public final TextView webCommunity;

  @NonNull
  public final WebView webview;

  private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView webCommunity, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webCommunity = webCommunity;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached below only when requested.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    int id;
    // web_community is checked before webview. If both are absent, the message names
    // web_community.
    missingId: {
      id = R.id.web_community;
      TextView webCommunity = ViewBindings.findChildViewById(rootView, id);
      if (webCommunity == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((ConstraintLayout) rootView, webCommunity, webview);
    }
    // id still holds the id whose lookup failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

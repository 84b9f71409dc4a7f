/*
 * Binds the activity_web_view layout, a ConstraintLayout root holding one WebView, to typed
 * fields. Inflate creates the layout, and bind finds the WebView by id before the private
 * constructor stores it, throwing if the WebView is absent.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than parent; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed: the lookup is checked directly, and
    // its id becomes a resource name in the exception message.
    int id = R.id.webview;
    WebView webview = ViewBindings.findChildViewById(rootView, id);
    if (webview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ActivityWebViewBinding((ConstraintLayout) rootView, webview);
  }
}

/*
 * Wraps the activity_movie layout. inflate builds the tree, and bind fetches the back and favorite
 * ImageViews, two ConstraintLayouts and the NewWebView by id, failing on the first one it cannot
 * find. The LinearLayoutCompat root and these five views sit in final fields set only by the
 * private constructor, so a built instance holds no null view.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.chick.widget.NewWebView;

public final class ActivityMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView gameFavorite;

  @NonNull
  public final ConstraintLayout topBg;

  @NonNull
  public final ConstraintLayout webContainer;

  @NonNull
  public final NewWebView webview;

  private ActivityMovieBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView back,
      @NonNull ImageView gameFavorite, @NonNull ConstraintLayout topBg,
      @NonNull ConstraintLayout webContainer, @NonNull NewWebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.gameFavorite = gameFavorite;
    this.topBg = topBg;
    this.webContainer = webContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The optional attach below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the error.
    int id;
    // Lookups go in the order back, game_favorite, top_bg, web_container, webview, and the first
    // null jumps past the constructor. For example, a layout lacking web_container fails after
    // three successful lookups, and the message names web_container.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.game_favorite;
      ImageView gameFavorite = ViewBindings.findChildViewById(rootView, id);
      if (gameFavorite == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ConstraintLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.web_container;
      ConstraintLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      NewWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs the passed root to be a LinearLayoutCompat; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new ActivityMovieBinding((LinearLayoutCompat) rootView, back, gameFavorite, topBg,
          webContainer, webview);
    }
    // Reached only via break; it converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

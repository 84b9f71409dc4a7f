/*
 * Binds the activity_community_game layout, whose root is a LinearLayoutCompat, to typed fields
 * for five child views. One of them is a NewWebView from the app's own widget package. inflate
 * produces the root and passes it to bind, which looks up back, game_favorite, top_bg,
 * web_container and webview in that order. A binding is created only when all five exist;
 * otherwise a NullPointerException names the first missing id.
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

public final class ActivityCommunityGameBinding implements ViewBinding {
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

  /**
   * Declared with the NewWebView type, so the view under id webview must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewWebView webview;

  /**
   * Private; only bind constructs instances, after checking all five views are non-null.
   */
  private ActivityCommunityGameBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView back,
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
  public static ActivityCommunityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching, when requested,
    // happens below.
    View root = inflater.inflate(R.layout.activity_community_game, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If game_favorite is missing, the break leaves id at R.id.game_favorite, and the last three
    // lookups are skipped.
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

      // Casts the root to LinearLayoutCompat, so a root of another class throws ClassCastException
      // after every lookup has passed.
      return new ActivityCommunityGameBinding((LinearLayoutCompat) rootView, back, gameFavorite,
          topBg, webContainer, webview);
    }
    // For example "com.pelreno.lemuroid:id/webview" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so one id is reported, the first missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_main_pad layout in a typed holder. inflate turns the layout resource into a
 * view tree and passes the root to bind, which looks up the four navigation ImageViews, the
 * navigation row and the ViewPager2, and throws if any is absent. The resulting object keeps final
 * references to those views, so callers read fields instead of searching the tree again.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelreno.lemuroid.R;

public final class ActivityMainPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivNavigationBit;

  @NonNull
  public final ImageView ivNavigationCommunity;

  @NonNull
  public final ImageView ivNavigationHome;

  @NonNull
  public final ImageView ivNavigationMine;

  @NonNull
  public final LinearLayoutCompat rootNavigation;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityMainPadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivNavigationBit, @NonNull ImageView ivNavigationCommunity,
      @NonNull ImageView ivNavigationHome, @NonNull ImageView ivNavigationMine,
      @NonNull LinearLayoutCompat rootNavigation, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivNavigationBit = ivNavigationBit;
    this.ivNavigationCommunity = ivNavigationCommunity;
    this.ivNavigationHome = ivNavigationHome;
    this.ivNavigationMine = ivNavigationMine;
    this.rootNavigation = rootNavigation;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attach is always false. Attaching is done
    // separately below, and when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPadBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the error.
    int id;
    // Each lookup must succeed before the next one runs, and the first null jumps past the
    // constructor. Example: if iv_navigation_home is missing, the two earlier lookups pass and the
    // error names iv_navigation_home.
    missingId: {
      id = R.id.iv_navigation_bit;
      ImageView ivNavigationBit = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationBit == null) {
        break missingId;
      }

      id = R.id.iv_navigation_community;
      ImageView ivNavigationCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationCommunity == null) {
        break missingId;
      }

      id = R.id.iv_navigation_home;
      ImageView ivNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationHome == null) {
        break missingId;
      }

      id = R.id.iv_navigation_mine;
      ImageView ivNavigationMine = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationMine == null) {
        break missingId;
      }

      id = R.id.root_navigation;
      LinearLayoutCompat rootNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rootNavigation == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayoutCompat; any other view type throws
      // ClassCastException.
      return new ActivityMainPadBinding((LinearLayoutCompat) rootView, ivNavigationBit,
          ivNavigationCommunity, ivNavigationHome, ivNavigationMine, rootNavigation, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

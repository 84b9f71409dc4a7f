/*
 * Binds the activity_game_setting layout, whose root is a LinearLayoutCompat, to five typed view
 * fields. inflate creates the tree and defers to bind, which resolves each id under the root. bind
 * constructs the binding only after all five are found; otherwise it throws a NullPointerException
 * carrying the resource name of the first id not found.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelreno.lemuroid.R;

public final class ActivityGameSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private so that bind is the only way to get an instance, which keeps every
   * field set to a view found in the tree.
   */
  private ActivityGameSettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHelp, @NonNull BottomNavigationView navView,
      @NonNull LinearProgressIndicator progress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.navView = navView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root typed as LinearLayoutCompat, narrowing the plain View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so inflate returns the inflated root itself and attachment happens
    // below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // R.id.progress is also looked up by the game management binding. findChildViewById searches
      // only below rootView, so a view from another layout is never picked up.
      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException if bind is handed a root of
      // another type, even when it contains all five ids.
      return new ActivityGameSettingBinding((LinearLayoutCompat) rootView, ivBack, ivHelp, navView,
          progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the long-press overlay layout: a foreground view plus a loading icon and a circular
 * progress indicator on a FrameLayout root. The inflate methods create the view tree and defer to
 * bind, which resolves the three children by ID and fails fast if any is absent. A returned
 * binding therefore always holds non-null references.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelreno.lemuroid.R;

public final class LayoutGameLongPressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View longPressForeground;

  @NonNull
  public final ImageView settingsLoadingIcon;

  @NonNull
  public final CircularProgressIndicator settingsLoadingProgress;

  private LayoutGameLongPressBinding(@NonNull FrameLayout rootView,
      @NonNull View longPressForeground, @NonNull ImageView settingsLoadingIcon,
      @NonNull CircularProgressIndicator settingsLoadingProgress) {
    this.rootView = rootView;
    this.longPressForeground = longPressForeground;
    this.settingsLoadingIcon = settingsLoadingIcon;
    this.settingsLoadingProgress = settingsLoadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameLongPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameLongPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; with attach set to false it returns the
    // inflated root. That root is added by hand when attachToParent is true, so a parent must be
    // given in that case.
    View root = inflater.inflate(R.layout.layout_game_long_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameLongPressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target. Each failed lookup breaks out with id still holding
    // that view's ID. For example, if settings_loading_icon is absent, the message names it and
    // settings_loading_progress is never searched.
    missingId: {
      id = R.id.long_press_foreground;
      View longPressForeground = ViewBindings.findChildViewById(rootView, id);
      if (longPressForeground == null) {
        break missingId;
      }

      id = R.id.settings_loading_icon;
      ImageView settingsLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoadingIcon == null) {
        break missingId;
      }

      id = R.id.settings_loading_progress;
      CircularProgressIndicator settingsLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoadingProgress == null) {
        break missingId;
      }

      return new LayoutGameLongPressBinding((FrameLayout) rootView, longPressForeground,
          settingsLoadingIcon, settingsLoadingProgress);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // exception names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

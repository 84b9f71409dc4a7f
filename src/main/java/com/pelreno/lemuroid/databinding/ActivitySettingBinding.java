/*
 * Binds the view tree inflated from the activity_setting layout, exposing its ten child views as
 * final fields under a ConstraintLayout root. The inflate overloads produce the root and pass it
 * to bind. bind looks up each id, aborts on the first one not found, and only then hands all the
 * views to the private constructor.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGameSetting;

  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCurrentLanguage;

  @NonNull
  public final TextView tvCurrentTheme;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final RTextView tvLogout;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after every lookup succeeded, so each field is set once and is never
   * null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGameSetting, @NonNull ConstraintLayout clTheme,
      @NonNull ImageView ivBack, @NonNull TextView tvCurrentLanguage,
      @NonNull TextView tvCurrentTheme, @NonNull TextView tvGame, @NonNull TextView tvLanguage,
      @NonNull RTextView tvLogout, @NonNull TextView tvTheme, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGameSetting = clGameSetting;
    this.clTheme = clTheme;
    this.ivBack = ivBack;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvCurrentTheme = tvCurrentTheme;
    this.tvGame = tvGame;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvTheme = tvTheme;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; addView below does the attaching
    // when asked, and asking with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field-name order. If tv_logout is absent, the seven views found before it are
    // discarded and id still holds R.id.tv_logout, which the message then names.
    missingId: {
      id = R.id.cl_game_setting;
      ConstraintLayout clGameSetting = ViewBindings.findChildViewById(rootView, id);
      if (clGameSetting == null) {
        break missingId;
      }

      id = R.id.cl_theme;
      ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_current_language;
      TextView tvCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.tv_current_theme;
      TextView tvCurrentTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTheme == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      RTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast then throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clGameSetting, clTheme, ivBack,
          tvCurrentLanguage, tvCurrentTheme, tvGame, tvLanguage, tvLogout, tvTheme, tvTitle);
    }
    // Maps the failing int id to its package:type/entry resource name so the message identifies
    // the view; Resources.NotFoundException is thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException rather than returning null keeps the @NonNull promise on
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

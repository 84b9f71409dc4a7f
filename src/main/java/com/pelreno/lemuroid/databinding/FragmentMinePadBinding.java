/*
 * Gives typed access to the views of the fragment_mine_pad layout: a LinearLayoutCompat root and
 * eighteen required children. These include an inner ConstraintLayout, three ImageViews, TextView
 * and RTextView items and one RView. inflate builds the tree from that layout and passes its root
 * to bind, which can also wrap an existing tree. bind resolves each id in a fixed order and throws
 * on the first one missing, naming it, so no binding exists with a null reference. References are
 * assigned once in the private constructor and never change.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.pelreno.lemuroid.R;

public final class FragmentMinePadBinding implements ViewBinding {
  /**
   * Root is a LinearLayoutCompat; bind casts to that class, so a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by cl_top beneath the root, so it is a child container, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTheme;

  /**
   * tvAgreement, tvPrivacyPolicy, tvUpdate, tvUserId, tvUserName, tvVersion and tvWelcome are
   * plain TextView, and the rest of the text fields are RTextView. bind's casts require exactly
   * those classes or their subclasses.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RTextView tvArchives;

  @NonNull
  public final RTextView tvFavorite;

  @NonNull
  public final RTextView tvGame;

  @NonNull
  public final RTextView tvHelpCenter;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final RTextView tvSetting;

  @NonNull
  public final RTextView tvTelegram;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWelcome;

  /**
   * RView found under view_update_flag; the lookup result is cast to RView, so another class there
   * throws ClassCastException.
   */
  @NonNull
  public final RView viewUpdateFlag;

  /**
   * Private, so the only way to get an instance is bind, after every argument has been found
   * non-null.
   */
  private FragmentMinePadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivAvatar, @NonNull ImageView ivLogo,
      @NonNull ImageView ivTheme, @NonNull TextView tvAgreement, @NonNull RTextView tvArchives,
      @NonNull RTextView tvFavorite, @NonNull RTextView tvGame, @NonNull RTextView tvHelpCenter,
      @NonNull TextView tvPrivacyPolicy, @NonNull RTextView tvSetting,
      @NonNull RTextView tvTelegram, @NonNull TextView tvUpdate, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull TextView tvVersion, @NonNull TextView tvWelcome,
      @NonNull RView viewUpdateFlag) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivAvatar = ivAvatar;
    this.ivLogo = ivLogo;
    this.ivTheme = ivTheme;
    this.tvAgreement = tvAgreement;
    this.tvArchives = tvArchives;
    this.tvFavorite = tvFavorite;
    this.tvGame = tvGame;
    this.tvHelpCenter = tvHelpCenter;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSetting = tvSetting;
    this.tvTelegram = tvTelegram;
    this.tvUpdate = tvUpdate;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvWelcome = tvWelcome;
    this.viewUpdateFlag = viewUpdateFlag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching waits for addView below;
    // requesting attachment with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order fixes which view is reported: when several are missing, only the first in this
    // sequence reaches the exception.
    missingId: {
      id = R.id.cl_top;
      // The lookup searches beneath rootView by id, and its result is cast to the declared type at
      // each assignment.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_archives;
      RTextView tvArchives = ViewBindings.findChildViewById(rootView, id);
      if (tvArchives == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      RTextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_game;
      RTextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_help_center;
      RTextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      RTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_telegram;
      RTextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view_update_flag;
      RView viewUpdateFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateFlag == null) {
        break missingId;
      }

      // All eighteen children were found by this point, so the only remaining failure is the cast
      // of rootView.
      return new FragmentMinePadBinding((LinearLayoutCompat) rootView, clTop, ivAvatar, ivLogo,
          ivTheme, tvAgreement, tvArchives, tvFavorite, tvGame, tvHelpCenter, tvPrivacyPolicy,
          tvSetting, tvTelegram, tvUpdate, tvUserId, tvUserName, tvVersion, tvWelcome,
          viewUpdateFlag);
    }
    // Example: if every id up to tv_telegram resolves but tv_update does not, id holds
    // R.id.tv_update and the message names it; tv_user_id onward is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

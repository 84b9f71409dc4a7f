/*
 * Gives typed access to the views of the fragment_mine layout: a ConstraintLayout root and sixteen
 * required children. Most children are RTextView and TextView items, plus an inner
 * ConstraintLayout, two ImageViews and one plain View. inflate builds the tree and passes its root
 * to bind, and bind can also wrap a tree built elsewhere. bind resolves the sixteen ids one after
 * another and stops at the first one not found, throwing with its resource name, so a binding is
 * only built when every view exists. All references are final and assigned once in the private
 * constructor.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root by cl_top, separate from rootView even though both
   * have that class.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as plain View, so bind accepts any view class under iv_mining_tips, and callers reach
   * only View methods without a cast.
   */
  @NonNull
  public final View ivMiningTips;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final RTextView tvAbout;

  @NonNull
  public final RTextView tvArchives;

  @NonNull
  public final RTextView tvContacts;

  @NonNull
  public final RTextView tvFavorite;

  @NonNull
  public final RTextView tvGame;

  @NonNull
  public final RTextView tvHelpCenter;

  @NonNull
  public final RTextView tvMining;

  @NonNull
  public final RTextView tvSetting;

  @NonNull
  public final RTextView tvTelegram;

  /**
   * The last three fields are plain TextView rather than RTextView, so the lookup casts only to
   * TextView for them.
   */
  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private: instances come only from bind, which has already checked each argument for null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivAvatar, @NonNull View ivMiningTips,
      @NonNull ImageView ivTheme, @NonNull RTextView tvAbout, @NonNull RTextView tvArchives,
      @NonNull RTextView tvContacts, @NonNull RTextView tvFavorite, @NonNull RTextView tvGame,
      @NonNull RTextView tvHelpCenter, @NonNull RTextView tvMining, @NonNull RTextView tvSetting,
      @NonNull RTextView tvTelegram, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivAvatar = ivAvatar;
    this.ivMiningTips = ivMiningTips;
    this.ivTheme = ivTheme;
    this.tvAbout = tvAbout;
    this.tvArchives = tvArchives;
    this.tvContacts = tvContacts;
    this.tvFavorite = tvFavorite;
    this.tvGame = tvGame;
    this.tvHelpCenter = tvHelpCenter;
    this.tvMining = tvMining;
    this.tvSetting = tvSetting;
    this.tvTelegram = tvTelegram;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so its layout params are applied, while addView alone
    // does the attaching; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order, so when several views are absent only the first in that order
    // is reported.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mining_tips;
      // Any view class passes this lookup, since the result is only assigned to View.
      View ivMiningTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMiningTips == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tv_about;
      RTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_archives;
      RTextView tvArchives = ViewBindings.findChildViewById(rootView, id);
      if (tvArchives == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      RTextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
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

      id = R.id.tv_mining;
      RTextView tvMining = ViewBindings.findChildViewById(rootView, id);
      if (tvMining == null) {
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

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a different root class throws ClassCastException at
      // this cast.
      return new FragmentMineBinding((ConstraintLayout) rootView, clTop, ivAvatar, ivMiningTips,
          ivTheme, tvAbout, tvArchives, tvContacts, tvFavorite, tvGame, tvHelpCenter, tvMining,
          tvSetting, tvTelegram, tvUserId, tvUserName, tvWelcome);
    }
    // Example: if cl_top through tv_game resolve but tv_help_center does not, id holds
    // R.id.tv_help_center and the exception names that resource; the six later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

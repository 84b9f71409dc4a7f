/*
 * Holds typed references to the views of the activity_chat_detail layout, so callers need no
 * lookups of their own. Either inflate overload inflates the layout and passes its root to bind.
 * bind can also be called directly on a root inflated elsewhere. It looks up 34 child views by id
 * in a fixed order and hands them, with the root, to the private constructor. A binding exists
 * only when every lookup succeeds, so each public field is set once and is non-null. The first id
 * that fails ends construction with a NullPointerException naming that id.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelreno.lemuroid.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot without knowing this layout's fields.
 */
public final class ActivityChatDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its declared type matches the cast bind applies
   * to the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven MaterialCardView fields come first, in the same order as the constructor parameters
   * and the lookups in bind.
   */
  @NonNull
  public final MaterialCardView cardC2cProfile;

  @NonNull
  public final MaterialCardView cardDanger;

  @NonNull
  public final MaterialCardView cardGroupSearch;

  @NonNull
  public final MaterialCardView cardGroupSettings;

  @NonNull
  public final MaterialCardView cardMembers;

  @NonNull
  public final MaterialCardView cardQuitGroup;

  @NonNull
  public final MaterialCardView cardToggles;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llGroupSettingsInner;

  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final LinearLayout rowClearHistory;

  @NonNull
  public final LinearLayout rowComplaint;

  @NonNull
  public final LinearLayout rowGroupAvatar;

  @NonNull
  public final LinearLayout rowGroupName;

  @NonNull
  public final LinearLayout rowGroupNotice;

  @NonNull
  public final LinearLayout rowGroupQr;

  @NonNull
  public final LinearLayout rowMute;

  @NonNull
  public final LinearLayout rowPin;

  @NonNull
  public final LinearLayout rowSearchC2c;

  @NonNull
  public final LinearLayout rowSearchGroup;

  @NonNull
  public final LinearLayout rowViewProfile;

  @NonNull
  public final SwitchCompat swMute;

  @NonNull
  public final SwitchCompat swPin;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvGroupAvatar;

  @NonNull
  public final TextView tvGroupNotice;

  @NonNull
  public final TextView tvGroupQr;

  @NonNull
  public final TextView tvGroupRenameHint;

  @NonNull
  public final TextView tvMembersSectionTitle;

  @NonNull
  public final TextView tvQuitGroup;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Typed as plain View, so bind accepts a widget of any class under this id.
   */
  @NonNull
  public final View vToolbarRightSpacer;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter;
   * the constructor does no checks of its own.
   */
  private ActivityChatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardC2cProfile, @NonNull MaterialCardView cardDanger,
      @NonNull MaterialCardView cardGroupSearch, @NonNull MaterialCardView cardGroupSettings,
      @NonNull MaterialCardView cardMembers, @NonNull MaterialCardView cardQuitGroup,
      @NonNull MaterialCardView cardToggles, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llGroupSettingsInner,
      @NonNull LinearLayout llMembers, @NonNull LinearLayout rowClearHistory,
      @NonNull LinearLayout rowComplaint, @NonNull LinearLayout rowGroupAvatar,
      @NonNull LinearLayout rowGroupName, @NonNull LinearLayout rowGroupNotice,
      @NonNull LinearLayout rowGroupQr, @NonNull LinearLayout rowMute, @NonNull LinearLayout rowPin,
      @NonNull LinearLayout rowSearchC2c, @NonNull LinearLayout rowSearchGroup,
      @NonNull LinearLayout rowViewProfile, @NonNull SwitchCompat swMute,
      @NonNull SwitchCompat swPin, @NonNull TextView tvClearHistory, @NonNull TextView tvComplaint,
      @NonNull TextView tvGroupAvatar, @NonNull TextView tvGroupNotice,
      @NonNull TextView tvGroupQr, @NonNull TextView tvGroupRenameHint,
      @NonNull TextView tvMembersSectionTitle, @NonNull TextView tvQuitGroup,
      @NonNull TextView tvToolbarTitle, @NonNull View vToolbarRightSpacer) {
    // Assignments only; the @NonNull promise on each field rests on bind having checked the
    // matching argument before this call.
    this.rootView = rootView;
    this.cardC2cProfile = cardC2cProfile;
    this.cardDanger = cardDanger;
    this.cardGroupSearch = cardGroupSearch;
    this.cardGroupSettings = cardGroupSettings;
    this.cardMembers = cardMembers;
    this.cardQuitGroup = cardQuitGroup;
    this.cardToggles = cardToggles;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.llGroupSettingsInner = llGroupSettingsInner;
    this.llMembers = llMembers;
    this.rowClearHistory = rowClearHistory;
    this.rowComplaint = rowComplaint;
    this.rowGroupAvatar = rowGroupAvatar;
    this.rowGroupName = rowGroupName;
    this.rowGroupNotice = rowGroupNotice;
    this.rowGroupQr = rowGroupQr;
    this.rowMute = rowMute;
    this.rowPin = rowPin;
    this.rowSearchC2c = rowSearchC2c;
    this.rowSearchGroup = rowSearchGroup;
    this.rowViewProfile = rowViewProfile;
    this.swMute = swMute;
    this.swPin = swPin;
    this.tvClearHistory = tvClearHistory;
    this.tvComplaint = tvComplaint;
    this.tvGroupAvatar = tvGroupAvatar;
    this.tvGroupNotice = tvGroupNotice;
    this.tvGroupQr = tvGroupQr;
    this.tvGroupRenameHint = tvGroupRenameHint;
    this.tvMembersSectionTitle = tvMembersSectionTitle;
    this.tvQuitGroup = tvQuitGroup;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vToolbarRightSpacer = vToolbarRightSpacer;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout; when created through inflate it
   * is the same object the inflater produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no layout params for the root from the XML, and the
   * result is left detached.
   */
  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches in the branch below, so that the
    // returned view is the layout's own root rather than parent; a non-null parent still supplies
    // layout params to that root.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Binds any root whose tree holds these ids and neither inflates nor attaches. Each lookup
   * writes its id to the shared variable id before searching, so when a lookup returns null, id
   * still names the view that was not found.
   */
  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: break missingId leaves it with id still set, skipping the later lookups and
    // the return. The label shares its name with the String declared after the block, which Java
    // allows because labels and local variables live in separate namespaces.
    missingId: {
      id = R.id.card_c2c_profile;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but an unrelated class throws ClassCastException here rather than
      // yielding null.
      MaterialCardView cardC2cProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardC2cProfile == null) {
        break missingId;
      }

      // Worked case: if card_c2c_profile is found but card_danger is not, id holds
      // R.id.card_danger at the break, and the remaining 32 of the 34 lookups are never made.
      id = R.id.card_danger;
      MaterialCardView cardDanger = ViewBindings.findChildViewById(rootView, id);
      if (cardDanger == null) {
        break missingId;
      }

      id = R.id.card_group_search;
      MaterialCardView cardGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupSearch == null) {
        break missingId;
      }

      id = R.id.card_group_settings;
      MaterialCardView cardGroupSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupSettings == null) {
        break missingId;
      }

      id = R.id.card_members;
      MaterialCardView cardMembers = ViewBindings.findChildViewById(rootView, id);
      if (cardMembers == null) {
        break missingId;
      }

      id = R.id.card_quit_group;
      MaterialCardView cardQuitGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardQuitGroup == null) {
        break missingId;
      }

      id = R.id.card_toggles;
      MaterialCardView cardToggles = ViewBindings.findChildViewById(rootView, id);
      if (cardToggles == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_group_settings_inner;
      LinearLayout llGroupSettingsInner = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSettingsInner == null) {
        break missingId;
      }

      id = R.id.ll_members;
      LinearLayout llMembers = ViewBindings.findChildViewById(rootView, id);
      if (llMembers == null) {
        break missingId;
      }

      id = R.id.row_clear_history;
      LinearLayout rowClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (rowClearHistory == null) {
        break missingId;
      }

      id = R.id.row_complaint;
      LinearLayout rowComplaint = ViewBindings.findChildViewById(rootView, id);
      if (rowComplaint == null) {
        break missingId;
      }

      id = R.id.row_group_avatar;
      LinearLayout rowGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rowGroupAvatar == null) {
        break missingId;
      }

      id = R.id.row_group_name;
      LinearLayout rowGroupName = ViewBindings.findChildViewById(rootView, id);
      if (rowGroupName == null) {
        break missingId;
      }

      id = R.id.row_group_notice;
      LinearLayout rowGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (rowGroupNotice == null) {
        break missingId;
      }

      id = R.id.row_group_qr;
      LinearLayout rowGroupQr = ViewBindings.findChildViewById(rootView, id);
      if (rowGroupQr == null) {
        break missingId;
      }

      id = R.id.row_mute;
      LinearLayout rowMute = ViewBindings.findChildViewById(rootView, id);
      if (rowMute == null) {
        break missingId;
      }

      id = R.id.row_pin;
      LinearLayout rowPin = ViewBindings.findChildViewById(rootView, id);
      if (rowPin == null) {
        break missingId;
      }

      id = R.id.row_search_c2c;
      LinearLayout rowSearchC2c = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchC2c == null) {
        break missingId;
      }

      id = R.id.row_search_group;
      LinearLayout rowSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchGroup == null) {
        break missingId;
      }

      id = R.id.row_view_profile;
      LinearLayout rowViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (rowViewProfile == null) {
        break missingId;
      }

      // sw_mute and sw_pin are looked up separately from row_mute and row_pin; all four must be
      // present for a binding to be built.
      id = R.id.sw_mute;
      SwitchCompat swMute = ViewBindings.findChildViewById(rootView, id);
      if (swMute == null) {
        break missingId;
      }

      id = R.id.sw_pin;
      SwitchCompat swPin = ViewBindings.findChildViewById(rootView, id);
      if (swPin == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_group_avatar;
      TextView tvGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_notice;
      TextView tvGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      id = R.id.tv_group_qr;
      TextView tvGroupQr = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupQr == null) {
        break missingId;
      }

      id = R.id.tv_group_rename_hint;
      TextView tvGroupRenameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRenameHint == null) {
        break missingId;
      }

      id = R.id.tv_members_section_title;
      TextView tvMembersSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_quit_group;
      TextView tvQuitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGroup == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Last of the 34 lookups; reaching the return below means none of them came back null.
      id = R.id.v_toolbar_right_spacer;
      View vToolbarRightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarRightSpacer == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityChatDetailBinding((ConstraintLayout) rootView, cardC2cProfile, cardDanger,
          cardGroupSearch, cardGroupSettings, cardMembers, cardQuitGroup, cardToggles, clToolbar,
          ivBack, llGroupSettingsInner, llMembers, rowClearHistory, rowComplaint, rowGroupAvatar,
          rowGroupName, rowGroupNotice, rowGroupQr, rowMute, rowPin, rowSearchC2c, rowSearchGroup,
          rowViewProfile, swMute, swPin, tvClearHistory, tvComplaint, tvGroupAvatar, tvGroupNotice,
          tvGroupQr, tvGroupRenameHint, tvMembersSectionTitle, tvQuitGroup, tvToolbarTitle,
          vToolbarRightSpacer);
    }
    // getResourceName yields the form "package:id/entry", for example
    // "com.pelreno.lemuroid:id/sw_pin" when sw_pin is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so exactly one id is reported, the first missing one, even
    // when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

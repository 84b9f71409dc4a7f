/*
 * Binds the about-screen layout's views into typed, non-null fields. inflate builds the view tree
 * from R.layout.activity_about, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up thirteen child views by id in a fixed order. If all are found, they go to the
 * private constructor. At the first absent id it stops and throws. The fields never change after
 * construction, and callers read them or getRoot.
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

import com.ruffian.library.widget.RView;
import com.pelreno.lemuroid.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * This is the layout root. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSocial;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RView viewUpdateFlag;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram, @NonNull ImageView ivLogo,
      @NonNull ImageView ivTiktok, @NonNull ImageView ivTwitter, @NonNull ImageView ivYoutube,
      @NonNull TextView tvAgreement, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSocial,
      @NonNull TextView tvUpdate, @NonNull TextView tvVersion, @NonNull RView viewUpdateFlag) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLogo = ivLogo;
    this.ivTiktok = ivTiktok;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.tvAgreement = tvAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSocial = tvSocial;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.viewUpdateFlag = viewUpdateFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent only supplies layout
    // params, and the returned value is the layout's own root rather than the parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. With a null parent, this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree that contains these ids, not only one made by inflate. If a view is
   * found but has an unexpected class, the assignment throws a ClassCastException rather than
   * reporting a missing view.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the first id that was not found. The return
    // inside is reached only when all thirteen lookups succeed. For example, if tv_social is
    // absent, the first nine lookups succeed, id is R.id.tv_social, and the message names that
    // resource.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_tiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_social;
      TextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_update_flag;
      RView viewUpdateFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateFlag == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, ivBack, ivFacebook, ivInstagram,
          ivLogo, ivTiktok, ivTwitter, ivYoutube, tvAgreement, tvPrivacyPolicy, tvSocial, tvUpdate,
          tvVersion, viewUpdateFlag);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is not in the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports that the layout lacks a view this binding declares non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

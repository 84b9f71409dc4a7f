/*
 * Binds the activity_game_management layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up eight child views by id and passes them, with the root, to
 * the private constructor. That constructor has no other caller, and bind returns only when every
 * lookup succeeds, so each public field of a returned binding refers to a view in the tree. A
 * failed lookup ends in a NullPointerException naming the first absent id, and a root that is not
 * a ConstraintLayout fails the cast in bind.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelreno.lemuroid.R;

public final class ActivityGameManagementBinding implements ViewBinding {
  /**
   * This is the root view itself; bind casts it to ConstraintLayout, so a root of any other type
   * throws ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayoutCompat llDelRoot;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvDelSize;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityGameManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull LinearLayoutCompat llDelRoot, @NonNull LinearProgressIndicator progress,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvDelSize, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.llDelRoot = llDelRoot;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.tvDelSize = tvDelSize;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the layout root rather than the
    // parent, and the root is attached by hand below. The parent is still passed so the root gets
    // layout params generated for it.
    View root = inflater.inflate(R.layout.activity_game_management, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error below.
    int id;
    // If iv_back were absent, id would hold R.id.iv_back when the block breaks, and the message
    // would name it. Lookups after it are not reached, so a second missing view shows up only once
    // the first is restored.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_del_root;
      LinearLayoutCompat llDelRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDelRoot == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_del_size;
      TextView tvDelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDelSize == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityGameManagementBinding((ConstraintLayout) rootView, adViewContainer, ivBack,
          ivEdit, llDelRoot, progress, tabLayout, tvDelSize, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

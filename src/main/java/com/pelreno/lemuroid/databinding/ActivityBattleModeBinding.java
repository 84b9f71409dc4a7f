/*
 * Inflates the activity_battle_mode layout, or wraps a tree already built from it, and resolves
 * its thirteen required descendants into final public fields. Every inflate path ends in bind.
 * bind also serves callers that already hold the inflated tree. It checks the ids in alphabetical
 * order of id name, constructs the binding only after all are found, and otherwise throws naming
 * the first missing one. The fields are set once in the private constructor and never change, so a
 * binding can be kept for as long as its view tree lives.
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

import com.pelreno.lemuroid.R;

public final class ActivityBattleModeBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast to ConstraintLayout in bind. It is a different
   * view from clRoot, which bind looks up among the root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArchiveBack;

  @NonNull
  public final ImageView ivArchiveUpload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGameBg;

  @NonNull
  public final LinearLayoutCompat llBattleContinue;

  @NonNull
  public final LinearLayoutCompat llBattleInternet;

  @NonNull
  public final LinearLayoutCompat llBattleLastView;

  @NonNull
  public final LinearLayoutCompat llBattleNew;

  @NonNull
  public final LinearLayoutCompat llBattleStart;

  @NonNull
  public final LinearLayoutCompat llBattleWay;

  @NonNull
  public final TextView tvBattleLastText;

  private ActivityBattleModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContinue, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivArchiveBack, @NonNull ImageView ivArchiveUpload,
      @NonNull ImageView ivBack, @NonNull ImageView ivGameBg,
      @NonNull LinearLayoutCompat llBattleContinue, @NonNull LinearLayoutCompat llBattleInternet,
      @NonNull LinearLayoutCompat llBattleLastView, @NonNull LinearLayoutCompat llBattleNew,
      @NonNull LinearLayoutCompat llBattleStart, @NonNull LinearLayoutCompat llBattleWay,
      @NonNull TextView tvBattleLastText) {
    this.rootView = rootView;
    this.clContinue = clContinue;
    this.clRoot = clRoot;
    this.ivArchiveBack = ivArchiveBack;
    this.ivArchiveUpload = ivArchiveUpload;
    this.ivBack = ivBack;
    this.ivGameBg = ivGameBg;
    this.llBattleContinue = llBattleContinue;
    this.llBattleInternet = llBattleInternet;
    this.llBattleLastView = llBattleLastView;
    this.llBattleNew = llBattleNew;
    this.llBattleStart = llBattleStart;
    this.llBattleWay = llBattleWay;
    this.tvBattleLastText = tvBattleLastText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBattleModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams and
    // the returned view is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBattleModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent, with
    // parent used only for LayoutParams. The addView below then requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_battle_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBattleModeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // ViewBindings.findChildViewById searches beneath rootView, not rootView itself. So cl_root
    // resolves only if a descendant carries that id, even when the root is a ConstraintLayout too.
    missingId: {
      id = R.id.cl_continue;
      ConstraintLayout clContinue = ViewBindings.findChildViewById(rootView, id);
      if (clContinue == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_archive_back;
      ImageView ivArchiveBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArchiveBack == null) {
        break missingId;
      }

      id = R.id.iv_archive_upload;
      ImageView ivArchiveUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivArchiveUpload == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_game_bg;
      ImageView ivGameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGameBg == null) {
        break missingId;
      }

      id = R.id.ll_battle_continue;
      LinearLayoutCompat llBattleContinue = ViewBindings.findChildViewById(rootView, id);
      if (llBattleContinue == null) {
        break missingId;
      }

      id = R.id.ll_battle_internet;
      LinearLayoutCompat llBattleInternet = ViewBindings.findChildViewById(rootView, id);
      if (llBattleInternet == null) {
        break missingId;
      }

      id = R.id.ll_battle_last_view;
      LinearLayoutCompat llBattleLastView = ViewBindings.findChildViewById(rootView, id);
      if (llBattleLastView == null) {
        break missingId;
      }

      id = R.id.ll_battle_new;
      LinearLayoutCompat llBattleNew = ViewBindings.findChildViewById(rootView, id);
      if (llBattleNew == null) {
        break missingId;
      }

      id = R.id.ll_battle_start;
      LinearLayoutCompat llBattleStart = ViewBindings.findChildViewById(rootView, id);
      if (llBattleStart == null) {
        break missingId;
      }

      id = R.id.ll_battle_way;
      LinearLayoutCompat llBattleWay = ViewBindings.findChildViewById(rootView, id);
      if (llBattleWay == null) {
        break missingId;
      }

      id = R.id.tv_battle_last_text;
      TextView tvBattleLastText = ViewBindings.findChildViewById(rootView, id);
      if (tvBattleLastText == null) {
        break missingId;
      }

      // Six of these arguments are LinearLayoutCompat and two are ConstraintLayout after the root.
      // Their order must match the constructor's parameters exactly, because a swap compiles
      // silently and binds the wrong view to a field.
      return new ActivityBattleModeBinding((ConstraintLayout) rootView, clContinue, clRoot,
          ivArchiveBack, ivArchiveUpload, ivBack, ivGameBg, llBattleContinue, llBattleInternet,
          llBattleLastView, llBattleNew, llBattleStart, llBattleWay, tvBattleLastText);
    }
    // id is left at the lookup that failed. For example, if every view up to ll_battle_last_view
    // resolves but ll_battle_new is missing, the exception reports ll_battle_new's full
    // package:type/entry name, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_blue layout, or wraps a tree already built from it, and resolves its
 * sixteen required descendants into final public fields. Control runs from either inflate overload
 * into bind, which is also called directly on an existing tree. bind tries ids in alphabetical
 * order of id name and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The resulting object holds no other state, and
 * getRoot returns the view bind received.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ActivityBlueBinding implements ViewBinding {
  /**
   * This root is a LinearLayoutCompat, not a ConstraintLayout. bind casts the given view to this
   * type, so binding a tree with a different root type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btSearchGameSir;

  @NonNull
  public final Button btSearchOther;

  @NonNull
  public final ConstraintLayout clSearch3;

  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch1;

  @NonNull
  public final ImageView ivSearch2;

  @NonNull
  public final ImageView ivSearch4;

  @NonNull
  public final RTextView rtvBuyGamepad;

  @NonNull
  public final RTextView rtvGamesirUpgrade;

  @NonNull
  public final RTextView rtvHandleCheck;

  @NonNull
  public final RTextView rtvHandleTest;

  @NonNull
  public final RTextView rtvSearchBuyGamepad;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityBlueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btSearchGameSir, @NonNull Button btSearchOther,
      @NonNull ConstraintLayout clSearch3, @NonNull ConstraintLayout clSearchView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch1, @NonNull ImageView ivSearch2,
      @NonNull ImageView ivSearch4, @NonNull RTextView rtvBuyGamepad,
      @NonNull RTextView rtvGamesirUpgrade, @NonNull RTextView rtvHandleCheck,
      @NonNull RTextView rtvHandleTest, @NonNull RTextView rtvSearchBuyGamepad,
      @NonNull TextView tvCancel, @NonNull TextView tvSearchTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSearchGameSir = btSearchGameSir;
    this.btSearchOther = btSearchOther;
    this.clSearch3 = clSearch3;
    this.clSearchView = clSearchView;
    this.ivBack = ivBack;
    this.ivSearch1 = ivSearch1;
    this.ivSearch2 = ivSearch2;
    this.ivSearch4 = ivSearch4;
    this.rtvBuyGamepad = rtvBuyGamepad;
    this.rtvGamesirUpgrade = rtvGamesirUpgrade;
    this.rtvHandleCheck = rtvHandleCheck;
    this.rtvHandleTest = rtvHandleTest;
    this.rtvSearchBuyGamepad = rtvSearchBuyGamepad;
    this.tvCancel = tvCancel;
    this.tvSearchTip = tvSearchTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated from the root's layout_ attributes, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is never passed as true, so the inflater returns the layout root and not the
    // parent. The separate addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup returns the first match found under the root's children in child order. If a
    // layout held two views with the same id, the later one would never be bound.
    missingId: {
      id = R.id.bt_search_game_sir;
      Button btSearchGameSir = ViewBindings.findChildViewById(rootView, id);
      if (btSearchGameSir == null) {
        break missingId;
      }

      id = R.id.bt_search_other;
      Button btSearchOther = ViewBindings.findChildViewById(rootView, id);
      if (btSearchOther == null) {
        break missingId;
      }

      id = R.id.cl_search_3;
      ConstraintLayout clSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (clSearch3 == null) {
        break missingId;
      }

      id = R.id.cl_search_view;
      ConstraintLayout clSearchView = ViewBindings.findChildViewById(rootView, id);
      if (clSearchView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_1;
      ImageView ivSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch1 == null) {
        break missingId;
      }

      id = R.id.iv_search_2;
      ImageView ivSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch2 == null) {
        break missingId;
      }

      id = R.id.iv_search_4;
      ImageView ivSearch4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch4 == null) {
        break missingId;
      }

      id = R.id.rtv_buy_gamepad;
      RTextView rtvBuyGamepad = ViewBindings.findChildViewById(rootView, id);
      if (rtvBuyGamepad == null) {
        break missingId;
      }

      id = R.id.rtv_gamesir_upgrade;
      RTextView rtvGamesirUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rtvGamesirUpgrade == null) {
        break missingId;
      }

      id = R.id.rtv_handle_check;
      RTextView rtvHandleCheck = ViewBindings.findChildViewById(rootView, id);
      if (rtvHandleCheck == null) {
        break missingId;
      }

      id = R.id.rtv_handle_test;
      RTextView rtvHandleTest = ViewBindings.findChildViewById(rootView, id);
      if (rtvHandleTest == null) {
        break missingId;
      }

      id = R.id.rtv_search_buy_gamepad;
      RTextView rtvSearchBuyGamepad = ViewBindings.findChildViewById(rootView, id);
      if (rtvSearchBuyGamepad == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Parameter order must match the constructor. Five RTextView, four ImageView, three
      // TextView, two Button and two ConstraintLayout arguments share types, so a misplaced
      // argument compiles and silently binds a field to the wrong view.
      return new ActivityBlueBinding((LinearLayoutCompat) rootView, btSearchGameSir, btSearchOther,
          clSearch3, clSearchView, ivBack, ivSearch1, ivSearch2, ivSearch4, rtvBuyGamepad,
          rtvGamesirUpgrade, rtvHandleCheck, rtvHandleTest, rtvSearchBuyGamepad, tvCancel,
          tvSearchTip, tvTitle);
    }
    // Sixteen lookups precede this. For example, if the first ten resolve and rtv_handle_check
    // fails, id holds R.id.rtv_handle_check and getResourceName turns it into the full name that
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

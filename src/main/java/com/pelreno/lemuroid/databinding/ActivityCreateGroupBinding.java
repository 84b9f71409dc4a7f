/*
 * Holds references to the views of activity_create_group. Both inflate overloads end in bind,
 * which looks up each required view by id in a fixed order and throws on the first one missing,
 * naming its resource. getRoot returns the layout's top ConstraintLayout.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

/**
 * Binding for activity_create_group, the group creation screen: search box, picked-friend chips,
 * friend list and the done button.
 */
public final class ActivityCreateGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HorizontalScrollView hsvChips;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout llChips;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSectionLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerBelowChips;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityCreateGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone,
      @NonNull EditText etSearch, @NonNull HorizontalScrollView hsvChips, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchClear, @NonNull LinearLayout llChips,
      @NonNull RecyclerView rvFriends, @NonNull TextView tvEmpty, @NonNull TextView tvSectionLabel,
      @NonNull TextView tvTitle, @NonNull View vDividerBelowChips) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etSearch = etSearch;
    this.hsvChips = hsvChips;
    this.ivBack = ivBack;
    this.ivSearchClear = ivSearchClear;
    this.llChips = llChips;
    this.rvFriends = rvFriends;
    this.tvEmpty = tvEmpty;
    this.tvSectionLabel = tvSectionLabel;
    this.tvTitle = tvTitle;
    this.vDividerBelowChips = vDividerBelowChips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root, not the parent, is returned; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view not found.
      id = R.id.btn_done;
      // Searches the views under rootView for the id.
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hsv_chips;
      HorizontalScrollView hsvChips = ViewBindings.findChildViewById(rootView, id);
      if (hsvChips == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.ll_chips;
      LinearLayout llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_section_label;
      TextView tvSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_below_chips;
      View vDividerBelowChips = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBelowChips == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; rootView must be a ConstraintLayout or the cast
      // fails.
      return new ActivityCreateGroupBinding((ConstraintLayout) rootView, btnDone, etSearch,
          hsvChips, ivBack, ivSearchClear, llChips, rvFriends, tvEmpty, tvSectionLabel, tvTitle,
          vDividerBelowChips);
    }
    // Turns the id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

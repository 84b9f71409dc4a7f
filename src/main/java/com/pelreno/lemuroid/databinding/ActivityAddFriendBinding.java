/*
 * Binds the views of R.layout.activity_add_friend, a toolbar with a search box above a result list
 * and an empty-state text, into typed fields. Both inflate overloads end in bind. bind resolves
 * ten ids in order and builds the binding only if every one is present. Otherwise it throws,
 * naming the first missing id. The binding holds references only and adds no behaviour of its own.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.pelreno.lemuroid.R;

public final class ActivityAddFriendBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's root must be that class or a
   * subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An RConstraintLayout from the ruffian widget library. bind casts to exactly this class, so a
   * plain ConstraintLayout under cl_search fails with a ClassCastException.
   */
  @NonNull
  public final RConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance comes only from bind, once all ten views have been found.
   */
  private ActivityAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clSearch, @NonNull ConstraintLayout clToolbar,
      @NonNull EditText etKeyword, @NonNull ImageView ivBack, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearchIcon, @NonNull RecyclerView rvResults, @NonNull TextView tvEmpty,
      @NonNull TextView tvSection, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clToolbar = clToolbar;
    this.etKeyword = etKeyword;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.ivSearchIcon = ivSearchIcon;
    this.rvResults = rvResults;
    this.tvEmpty = tvEmpty;
    this.tvSection = tvSection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root. The parent,
    // if any, only provides layout params, and bind always receives that root.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error code below, with id set to the failed lookup.
    // For example, if et_keyword is missing, cl_search and cl_toolbar are found first, then id is
    // R.id.et_keyword when the block exits.
    missingId: {
      id = R.id.cl_search;
      RConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all ten views were found, so every constructor argument is
      // non-null.
      return new ActivityAddFriendBinding((ConstraintLayout) rootView, clSearch, clToolbar,
          etKeyword, ivBack, ivScan, ivSearchIcon, rvResults, tvEmpty, tvSection, tvTitle);
    }
    // The resource name, such as package:id/et_keyword, makes the message readable. An id unknown
    // to these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

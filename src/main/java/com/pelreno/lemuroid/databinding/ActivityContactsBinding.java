/*
 * Binds the activity_contacts layout to typed fields for six child views under a ConstraintLayout
 * root: a ConstraintLayout toolbar, two ImageViews, a SwipeRefreshLayout, a RecyclerView and a
 * TextView. inflate builds the root and delegates to bind. bind checks the six ids in order. It
 * either constructs the binding with all of them or throws a NullPointerException naming the first
 * id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held like the other views: bind fills it only after confirming it exists, so it is never null
   * here.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private ActivityContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContacts,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvContacts = rvContacts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; the branch
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If refresh_layout is missing, id stays R.id.refresh_layout at the break, and rv_contacts and
    // tv_title are never looked up.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class throws ClassCastException here
      // even though all six lookups succeeded.
      return new ActivityContactsBinding((ConstraintLayout) rootView, clToolbar, ivAdd, ivBack,
          refreshLayout, rvContacts, tvTitle);
    }
    // For example "com.pelreno.lemuroid:id/rv_contacts" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so the message names just the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

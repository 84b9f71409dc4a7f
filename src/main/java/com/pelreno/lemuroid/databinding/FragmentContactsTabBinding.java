/*
 * Binds the fragment_contacts_tab layout to final fields for a toolbar container, an ImageView, a
 * SwipeRefreshLayout, a RecyclerView and a title TextView. inflate creates the tree and hands it
 * to bind. bind finds each of the five children by id under the root, constructs the binding only
 * when all are present, and otherwise throws a NullPointerException naming the first missing one.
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

public final class FragmentContactsTabBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the incoming root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, separate from the root. The lookup searches beneath the root, so
   * cl_toolbar must sit on a descendant.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvTitle;

  private FragmentContactsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivAdd,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContacts,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivAdd = ivAdd;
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
  public static FragmentContactsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so adding to the parent happens at most once, below.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contacts_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsTabBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: cl_toolbar, iv_add, refresh_layout, rv_contacts, tv_title. The first null
    // stops the chain with id left on that entry.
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

      // Runs only after all five lookups returned non-null, so every field of the result is set.
      return new FragmentContactsTabBinding((ConstraintLayout) rootView, clToolbar, ivAdd,
          refreshLayout, rvContacts, tvTitle);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

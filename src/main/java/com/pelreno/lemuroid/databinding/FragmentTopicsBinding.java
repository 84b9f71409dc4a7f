/*
 * Binds the fragment_topics layout: a ConstraintLayout root holding a topics RecyclerView and a
 * SmartRefreshLayout. Here the SmartRefreshLayout sits below the root and is found by id like any
 * other required view. The inflate overloads build the tree and call bind, which fails fast on the
 * first absent view.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelreno.lemuroid.R;

public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTopicsList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTopicsList, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvTopicsList = rvTopicsList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the value passed to bind is the layout root; addView then attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_topics_list;
      RecyclerView rvTopicsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicsList == null) {
        break missingId;
      }

      // findChildViewById searches below the root only, so this succeeds only while the refresh
      // layout is a descendant and not the root itself.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires rootView to be a ConstraintLayout.
      return new FragmentTopicsBinding((ConstraintLayout) rootView, rvTopicsList,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

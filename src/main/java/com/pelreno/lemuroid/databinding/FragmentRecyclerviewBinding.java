/*
 * Binds the fragment_recyclerview layout, a FrameLayout holding a RecyclerView and an included
 * empty-state layout. bind finds the empty view first and wraps it in its own
 * LayoutEmptySimpleBinding, then finds the RecyclerView. It builds a binding only when both views
 * exist.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class FragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptySimpleBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptySimpleBinding emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so bind gets the layout root; attaching, if asked, happens by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Callers reach the included layout through this nested binding rather than a plain View
      // field. The wrapping happens before the recycler_view lookup, so it has already run even
      // when that later lookup fails.
      LayoutEmptySimpleBinding binding_emptyView = LayoutEmptySimpleBinding.bind(emptyView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; both required views have been found by
      // this point.
      return new FragmentRecyclerviewBinding((FrameLayout) rootView, binding_emptyView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

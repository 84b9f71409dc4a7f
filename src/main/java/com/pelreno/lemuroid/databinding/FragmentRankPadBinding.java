/*
 * Binds the views of the fragment_rank_pad layout, whose root is a LinearLayoutCompat, to typed
 * final fields: two RecyclerViews and a SmartRefreshLayout. Callers either use an inflate
 * overload, which builds the tree and hands its root to bind, or call bind directly on a tree they
 * already hold. Once built, the binding never changes, and getRoot returns that same root object.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelreno.lemuroid.R;

public final class FragmentRankPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvEmu;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentRankPadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvEmu, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvEmu = rvEmu;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching is wanted. That way
    // bind receives the layout's own root and not the parent that an attaching inflate would
    // return. The parent still supplies layout params, and attaching is done by addView below,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_rank_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankPadBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the first required
    // view not found. For example, with both rv_emu and rv_list absent, the message names rv_emu.
    int id;
    missingId: {
      id = R.id.rv_emu;
      RecyclerView rvEmu = ViewBindings.findChildViewById(rootView, id);
      if (rvEmu == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root passed to bind to
      // be a LinearLayoutCompat, or a ClassCastException is thrown here.
      return new FragmentRankPadBinding((LinearLayoutCompat) rootView, rvEmu, rvList,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

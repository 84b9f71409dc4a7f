/*
 * Gives typed access to the views of the fragment_rank layout: a LinearLayoutCompat root, two
 * RecyclerViews and a SmartRefreshLayout. inflate builds the tree and passes its root to bind.
 * bind resolves the three children by id in order and throws on the first absent one, so a binding
 * only exists with all three references set.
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

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvEmu;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Resolved last, so it is only searched after rv_emu and rv_list were both found.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentRankBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvEmu,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefreshLayout) {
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
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new FragmentRankBinding((LinearLayoutCompat) rootView, rvEmu, rvList,
          smartRefreshLayout);
    }
    // Example: if rv_emu exists but rv_list does not, id holds R.id.rv_list and the message names
    // it, while smart_refresh_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_game_manager layout, a FrameLayout root with a single RecyclerView, to final
 * fields. inflate builds the tree and delegates to bind, which returns the binding when rv_list
 * exists under the root and throws a NullPointerException with the id's resource name when it does
 * not.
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

/**
 * 游戏管理
 */
public final class FragmentGameManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so a binding with a null list cannot be built; bind is the only caller.
   */
  private FragmentGameManagerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added
    // explicitly and the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_game_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameManagerBinding bind(@NonNull View rootView) {
    int id;
    // rv_list is the sole required child. After it is found, the root is cast to FrameLayout,
    // which fails with ClassCastException for another root type.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentGameManagerBinding((FrameLayout) rootView, rvList);
    }
    // Only reachable through the break above, so id is rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

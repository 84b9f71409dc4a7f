/*
 * Binds the fragment_downloaded layout, a FrameLayout root with one RecyclerView, to final fields.
 * inflate builds the tree and calls bind, which returns a binding only when rv_list is found under
 * the root and throws a NullPointerException naming it otherwise.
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

public final class FragmentDownloadedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private; reached only from bind once rv_list has been found.
   */
  private FragmentDownloadedBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup breaks out on null; otherwise the root is cast to FrameLayout, and a
    // different root type throws ClassCastException.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentDownloadedBinding((FrameLayout) rootView, rvList);
    }
    // Reached only when rv_list is absent beneath the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_recommend_view layout, which holds a RecyclerView and two text views under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which resolves the three
 * children by id in order and constructs the binding only if all are present. Nothing here sets an
 * adapter or layout manager on the list.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ItemRecommendViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Returned without an adapter or layout manager; whoever uses the binding sets these up.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvText;

  private ItemRecommendViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvMore, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvMore = tvMore;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If rv_list is found but tv_more is not, id is left at tv_more and tv_text is never searched.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemRecommendViewBinding((ConstraintLayout) rootView, rvList, tvMore, tvText);
    }
    // Names the missing view in the exception through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

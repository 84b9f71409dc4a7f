/*
 * Binds the dialog_home_sort layout, a ConstraintLayout root holding one RecyclerView, to typed
 * fields. Inflate creates the layout, and bind finds the list by id, throwing if it is absent,
 * before the private constructor stores it.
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

import com.pelreno.lemuroid.R;

public final class DialogHomeSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private DialogHomeSortBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than parent; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_home_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSortBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup is checked directly instead of through a labeled
    // block, and the failing id is named in the exception message.
    int id = R.id.rv_list;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new DialogHomeSortBinding((ConstraintLayout) rootView, rvList);
  }
}

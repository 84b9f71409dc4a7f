/*
 * Binds the dialog_home_select layout to typed fields: a ConstraintLayout root with two
 * RecyclerViews and four RTextView widgets. Inflate creates the layout and hands the root to bind.
 * Bind looks up the six views in order, stops at the first missing one, and otherwise builds the
 * instance through the private constructor. A returned binding therefore has every field non-null.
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

import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class DialogHomeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rvList1 and rvList2 are found through separate ids, rv_list1 and rv_list2; nothing in this
   * class connects the two lists.
   */
  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final RTextView tvReset;

  @NonNull
  public final RTextView tvText1;

  @NonNull
  public final RTextView tvText2;

  private DialogHomeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList1, @NonNull RecyclerView rvList2, @NonNull RTextView tvConfirm,
      @NonNull RTextView tvReset, @NonNull RTextView tvText1, @NonNull RTextView tvText2) {
    this.rootView = rootView;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than parent; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSelectBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // For example, when tv_text1 is absent, rv_list1, rv_list2, tv_confirm and tv_reset are found.
    // The fifth check then breaks out with id equal to R.id.tv_text1, and tv_text2 is never looked
    // up.
    missingId: {
      id = R.id.rv_list1;
      RecyclerView rvList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvList1 == null) {
        break missingId;
      }

      id = R.id.rv_list2;
      RecyclerView rvList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvList2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The view with this id must be an RTextView or a subclass, or the assignment to this typed
      // local throws ClassCastException.
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      RTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      RTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      RTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new DialogHomeSelectBinding((ConstraintLayout) rootView, rvList1, rvList2, tvConfirm,
          tvReset, tvText1, tvText2);
    }
    // The failing id becomes its full package, type and entry name, so the message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

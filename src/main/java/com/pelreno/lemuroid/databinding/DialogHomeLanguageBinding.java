/*
 * Binds the dialog_home_language layout to typed fields: a ConstraintLayout root with a
 * RecyclerView and two RTextView widgets. Inflate creates the layout and passes its root to bind.
 * Bind finds the three views in order and builds the instance only when all exist; otherwise it
 * throws with the name of the first missing one.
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

public final class DialogHomeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final RTextView tvReset;

  private DialogHomeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull RTextView tvConfirm, @NonNull RTextView tvReset) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than parent; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_home_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeLanguageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // For example, when tv_reset is missing, rv_list and tv_confirm are found and the third check
    // breaks out with id equal to R.id.tv_reset.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The local is typed RTextView, so the view with this id must be an RTextView or a subclass,
      // or the assignment throws ClassCastException.
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      RTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogHomeLanguageBinding((ConstraintLayout) rootView, rvList, tvConfirm,
          tvReset);
    }
    // The failing id becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

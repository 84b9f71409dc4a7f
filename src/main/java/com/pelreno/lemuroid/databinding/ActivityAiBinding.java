/*
 * Inflates the activity_ai layout, or wraps a tree already built from it, and looks up its
 * required child views once so callers read them as final fields instead of searching the tree
 * again. Both inflate overloads end in bind, which is also the entry point when the views already
 * exist. bind resolves each id in a fixed order and either builds the binding or throws. Nothing
 * is reassigned after the private constructor runs, and getRoot returns the same view bind was
 * given.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.REditText;
import com.pelreno.lemuroid.R;

public final class ActivityAiBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view handed to bind, cast to ConstraintLayout,
   * so binding a tree whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final REditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ConstraintLayout llInput;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvList;

  private ActivityAiBinding(@NonNull ConstraintLayout rootView, @NonNull REditText etInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivSend,
      @NonNull ConstraintLayout llInput, @NonNull LinearLayout llMore,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivSend = ivSend;
    this.llInput = llInput;
    this.llMore = llMore;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // and the returned view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent, and parent only supplies LayoutParams. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.et_input;
      REditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_input;
      ConstraintLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Only reached once all seven lookups found a view, so no field of the binding is null.
      return new ActivityAiBinding((ConstraintLayout) rootView, etInput, ivBack, ivMore, ivSend,
          llInput, llMore, rvList);
    }
    // For example, if et_input and iv_back resolve but iv_more does not, id still holds
    // R.id.iv_more, and the message ends with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

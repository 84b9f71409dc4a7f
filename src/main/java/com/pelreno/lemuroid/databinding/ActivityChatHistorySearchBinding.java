/*
 * Holds typed references to the seven child views of the activity_chat_history_search layout under
 * a ConstraintLayout root. The inflate overloads inflate the layout and hand its root to bind.
 * bind looks up each id in a fixed order and builds the binding only if all seven are found.
 * Otherwise it throws a NullPointerException naming the first missing id. Every public field is
 * therefore final and non-null once construction returns.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

/**
 * Implements ViewBinding, whose getRoot here returns the ConstraintLayout that bind received.
 */
public final class ActivityChatHistorySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind is the only caller and supplies a non-null view for each of the seven fields.
   */
  private ActivityChatHistorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etQuery, @NonNull ImageView ivBack, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvResults, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etQuery = etQuery;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.progress = progress;
    this.rvResults = rvResults;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, which leaves the root detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityChatHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent;
    // attaching is done by the branch below.
    View root = inflater.inflate(R.layout.activity_chat_history_search, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatHistorySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from et_query to tv_empty. The first null breaks out with id still set to that
    // view's id: for example, a missing ll_empty leaves id as R.id.ll_empty and skips the four
    // lookups after it.
    missingId: {
      id = R.id.et_query;
      EditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a
      // ConstraintLayout.
      return new ActivityChatHistorySearchBinding((ConstraintLayout) rootView, etQuery, ivBack,
          llEmpty, llSearch, progress, rvResults, tvEmpty);
    }
    // For example "com.pelreno.lemuroid:id/progress" if the progress bar is absent from the
    // inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names a single id, the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

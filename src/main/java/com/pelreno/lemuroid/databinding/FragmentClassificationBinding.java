/*
 * Wraps the view tree of the fragment_classification layout and gives typed, non-null handles to
 * its list, its refresh container, four RTextView children and a plain View. Callers either let
 * inflate build the tree or pass an existing root to bind. Both paths end in bind, which looks up
 * every child by id and builds the object only when all seven are found. The fields are final and
 * set once in the private constructor, so a finished binding never holds a null view.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelreno.lemuroid.R;

/**
 * 分类
 */
public final class FragmentClassificationBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to ConstraintLayout, so the
   * layout's top element must be one, or bind throws ClassCastException after all the lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RTextView tvLanguage;

  @NonNull
  public final RTextView tvPlayer;

  @NonNull
  public final RTextView tvSelect;

  @NonNull
  public final RTextView tvSort;

  /**
   * 遮罩
   */
  @NonNull
  public final View viewMask;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RTextView tvLanguage, @NonNull RTextView tvPlayer, @NonNull RTextView tvSelect,
      @NonNull RTextView tvSort, @NonNull View viewMask) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvLanguage = tvLanguage;
    this.tvPlayer = tvPlayer;
    this.tvSelect = tvSelect;
    this.tvSort = tvSort;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that the parent only supplies layout params, then adds the
   * root itself when asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassificationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a lookup that returns null breaks out with id still holding that child's id,
    // so the error below names the first missing view in this order. Reaching the return means all
    // seven were found. For example, with tv_player and view_mask both absent, the message names
    // tv_player.
    missingId: {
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

      id = R.id.tv_language;
      RTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_player;
      RTextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_select;
      RTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      RTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new FragmentClassificationBinding((ConstraintLayout) rootView, rvList,
          smartRefreshLayout, tvLanguage, tvPlayer, tvSelect, tvSort, viewMask);
    }
    // Converts the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

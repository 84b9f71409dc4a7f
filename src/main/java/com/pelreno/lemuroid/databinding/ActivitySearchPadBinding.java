/*
 * Binds the view tree inflated from the activity_search_pad layout. It holds the same twelve child
 * views as ActivitySearchBinding under a LinearLayoutCompat root, so code using either binding
 * sees the same field names and types. inflate always goes through bind, which checks each id in
 * turn and constructs the object only after all are found. The first missing id ends the lookup
 * with an exception.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ActivitySearchPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout clSearchControl;

  @NonNull
  public final REditText etSearch;

  @NonNull
  public final LinearLayoutCompat llResult;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final RTextView tvClear;

  @NonNull
  public final RTextView tvSearch;

  @NonNull
  public final RTextView tvText;

  @NonNull
  public final RTextView tvText1;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only bind calls this constructor, and only with views it has already found, so the public
   * fields are never null.
   */
  private ActivitySearchPadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout clSearchControl,
      @NonNull REditText etSearch, @NonNull LinearLayoutCompat llResult,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot,
      @NonNull DslTabLayout tabLayout, @NonNull RTextView tvClear, @NonNull RTextView tvSearch,
      @NonNull RTextView tvText, @NonNull RTextView tvText1, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.clSearchControl = clSearchControl;
    this.etSearch = etSearch;
    this.llResult = llResult;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.tabLayout = tabLayout;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
    this.tvText = tvText;
    this.tvText1 = tvText1;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it derive layout parameters for the root, while false
    // leaves attaching to the explicit addView below. attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws for a missing id, a root attached just above stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break jumps straight past this block with id still set. For instance, a missing rv_hot
    // leaves id equal to R.id.rv_hot, and the five views found before it are dropped.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cl_search_control;
      ConstraintLayout clSearchControl = ViewBindings.findChildViewById(rootView, id);
      if (clSearchControl == null) {
        break missingId;
      }

      id = R.id.et_search;
      REditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayoutCompat llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      RTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_search;
      RTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_text;
      RTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      RTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException. So this
      // binding cannot wrap a tree that ActivitySearchBinding accepts, since that class casts its
      // root to ConstraintLayout.
      return new ActivitySearchPadBinding((LinearLayoutCompat) rootView, adViewContainer,
          clSearchControl, etSearch, llResult, rvHistory, rvHot, tabLayout, tvClear, tvSearch,
          tvText, tvText1, vpContent);
    }
    // getResourceName resolves the id to its full package:type/entry name, so the message shows
    // which view the layout lacks; an unknown id throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

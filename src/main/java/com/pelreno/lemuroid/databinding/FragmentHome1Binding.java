/*
 * Gives typed access to the views of the fragment_home_1 layout: a ConstraintLayout root and six
 * required children. inflate builds the tree from that layout and passes its root to bind, and
 * bind alone can wrap a tree built elsewhere. bind looks up every child by id in a fixed order and
 * throws on the first one absent. An instance therefore only exists when all six were found, and
 * its references never change afterwards.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class FragmentHome1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlueTooth;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final RTextView tvSearch;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentHome1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBlueTooth,
      @NonNull ImageView ivGame, @NonNull ImageView ivRank, @NonNull DslTabLayout tabLayout,
      @NonNull RTextView tvSearch, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivBlueTooth = ivBlueTooth;
    this.ivGame = ivGame;
    this.ivRank = ivRank;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here, and attaching is done by
    // the next step. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_blue_tooth;
      // Each lookup result is cast to the declared variable type, so a view under this id of an
      // unrelated class throws ClassCastException rather than reaching the null check.
      ImageView ivBlueTooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueTooth == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      RTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentHome1Binding((ConstraintLayout) rootView, ivBlueTooth, ivGame, ivRank,
          tabLayout, tvSearch, vpContent);
    }
    // Example: with iv_blue_tooth and iv_game present but iv_rank absent, id still holds
    // R.id.iv_rank, so the message names that resource and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

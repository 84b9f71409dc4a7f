/*
 * Gives typed access to the views of the fragment_home_pad layout: a ConstraintLayout root and six
 * required children, among them a LinearLayoutCompat, a DslTabLayout and a ViewPager2. inflate
 * builds the tree and passes its root to bind, and bind can also wrap an existing tree. Children
 * are resolved by id in a fixed order, and the first absent one aborts with an exception. Every
 * constructed instance therefore holds six non-null references, set once.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class FragmentHomePadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivRank;

  /**
   * bind fails with ClassCastException if the view under ll_top is of another class, since the
   * lookup result is cast to LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final RTextView tvSearch;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentHomePadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGame,
      @NonNull ImageView ivRank, @NonNull LinearLayoutCompat llTop, @NonNull DslTabLayout tabLayout,
      @NonNull RTextView tvSearch, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.ivRank = ivRank;
    this.llTop = llTop;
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
  public static FragmentHomePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only feeds layout params to the inflater and may be null;
    // with it true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_home_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new FragmentHomePadBinding((ConstraintLayout) rootView, ivGame, ivRank, llTop,
          tabLayout, tvSearch, vpContent);
    }
    // Example: if iv_game, iv_rank and ll_top resolve but tab_layout does not, id holds
    // R.id.tab_layout and the message names it; tv_search and vp_content are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the views of activity_download_manager. inflate ends in bind, which finds
 * the four required views in order and throws naming the first one missing; getRoot returns the
 * top ConstraintLayout.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.pelreno.lemuroid.R;

/**
 * Binding for activity_download_manager, the download manager: a tab bar over a pager of
 * downloading and downloaded games, and an ad slot.
 */
public final class ActivityDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private: only bind creates instances, once all views are found.
   */
  private ActivityDownloadManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView ivBack,
      @NonNull DslTabLayout tabLayout, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_download_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManagerBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here, with id naming it.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The tab bar must be a DslTabLayout in the layout, or the lookup does not match the
      // declared type.
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast.
      return new ActivityDownloadManagerBinding((ConstraintLayout) rootView, adViewContainer,
          ivBack, tabLayout, vpContent);
    }
    // Builds the full resource name of the missing view for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_archive layout, or wraps a tree already built from it, and resolves its
 * ten required descendants into final public fields. The one-argument inflate delegates to the
 * three-argument one, which inflates detached, optionally attaches, then calls bind. bind is also
 * the entry point for a tree that already exists. It tries each id in alphabetical order of id
 * name and stops at the first one absent, so a binding either holds every view or is never
 * created.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreno.lemuroid.R;

public final class ActivityArchiveBinding implements ViewBinding {
  /**
   * Unlike some sibling bindings, this root is a LinearLayoutCompat. bind casts the given view to
   * it, so a tree with another root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final LinearLayoutCompat llDelRoot;

  @NonNull
  public final LinearLayoutCompat llUploadRoot;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDelSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadSize;

  private ActivityArchiveBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull ImageView ivNet,
      @NonNull LinearLayoutCompat llDelRoot, @NonNull LinearLayoutCompat llUploadRoot,
      @NonNull LottieAnimationView loading, @NonNull RecyclerView rvList,
      @NonNull TextView tvDelSize, @NonNull TextView tvTitle, @NonNull TextView tvUploadSize) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivNet = ivNet;
    this.llDelRoot = llDelRoot;
    this.llUploadRoot = llUploadRoot;
    this.loading = loading;
    this.rvList = rvList;
    this.tvDelSize = tvDelSize;
    this.tvTitle = tvTitle;
    this.tvUploadSize = tvUploadSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
    // and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
    // searches each child of rootView in turn, never rootView itself, so every id here must sit
    // below the root.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView ivNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.ll_del_root;
      LinearLayoutCompat llDelRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDelRoot == null) {
        break missingId;
      }

      id = R.id.ll_upload_root;
      LinearLayoutCompat llUploadRoot = ViewBindings.findChildViewById(rootView, id);
      if (llUploadRoot == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_del_size;
      TextView tvDelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDelSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_size;
      TextView tvUploadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSize == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Three TextViews and two
      // LinearLayoutCompats share types, so swapping two of them would still compile but
      // cross-wire the fields.
      return new ActivityArchiveBinding((LinearLayoutCompat) rootView, ivBack, ivEdit, ivNet,
          llDelRoot, llUploadRoot, loading, rvList, tvDelSize, tvTitle, tvUploadSize);
    }
    // When several views are missing, only the first in check order is reported. For example, if
    // ll_del_root and tv_title are both absent, the message names ll_del_root, because it is
    // checked fourth and tv_title ninth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

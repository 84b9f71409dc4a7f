/*
 * Exposes the activity_game_detail layout, which mixes platform views with library widgets (a
 * FlowLayout, a BannerViewPager, an RTextView) and the app's DownloadStatusTextView. The two
 * inflate overloads create the view tree and pass it to bind, which checks all twenty-four
 * required IDs one after another and only then calls the private constructor, so no field of a
 * returned binding is null. A lookup that fails stops the chain at once and throws a
 * NullPointerException carrying that ID's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.chick.widget.DownloadStatusTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found by ID beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed by the class the layout declares; if the tag for fl_game_tag becomes a different class,
   * the assignment from the generic lookup throws ClassCastException during bind.
   */
  @NonNull
  public final FlowLayout flGameTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivGameAvatar;

  @NonNull
  public final ImageView ivGameUploader;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayoutCompat llUploader;

  @NonNull
  public final RecyclerView rvGameMore;

  @NonNull
  public final TextView tvGameHot;

  @NonNull
  public final TextView tvGameLanguage;

  @NonNull
  public final TextView tvGameLike;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSimulator;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameSupport;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvGameUpdateTime;

  @NonNull
  public final TextView tvGameUploadTime;

  @NonNull
  public final TextView tvGameUploader;

  @NonNull
  public final TextView tvGameVersion;

  @NonNull
  public final BannerViewPager viewBanner;

  @NonNull
  public final RTextView viewComment;

  @NonNull
  public final DownloadStatusTextView viewDownloadState;

  /**
   * The twenty-four parameters follow the order of the field declarations and of the lookups in
   * bind; adding or removing a view means changing the field, this list, the assignments, the
   * lookup and the final call together.
   */
  private ActivityGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flGameTag, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivGameAvatar, @NonNull ImageView ivGameUploader,
      @NonNull ImageView ivShare, @NonNull ImageView ivTip, @NonNull LinearLayoutCompat llUploader,
      @NonNull RecyclerView rvGameMore, @NonNull TextView tvGameHot,
      @NonNull TextView tvGameLanguage, @NonNull TextView tvGameLike, @NonNull TextView tvGameName,
      @NonNull TextView tvGameSimulator, @NonNull TextView tvGameSize,
      @NonNull TextView tvGameSupport, @NonNull TextView tvGameType,
      @NonNull TextView tvGameUpdateTime, @NonNull TextView tvGameUploadTime,
      @NonNull TextView tvGameUploader, @NonNull TextView tvGameVersion,
      @NonNull BannerViewPager viewBanner, @NonNull RTextView viewComment,
      @NonNull DownloadStatusTextView viewDownloadState) {
    this.rootView = rootView;
    this.flGameTag = flGameTag;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivGameAvatar = ivGameAvatar;
    this.ivGameUploader = ivGameUploader;
    this.ivShare = ivShare;
    this.ivTip = ivTip;
    this.llUploader = llUploader;
    this.rvGameMore = rvGameMore;
    this.tvGameHot = tvGameHot;
    this.tvGameLanguage = tvGameLanguage;
    this.tvGameLike = tvGameLike;
    this.tvGameName = tvGameName;
    this.tvGameSimulator = tvGameSimulator;
    this.tvGameSize = tvGameSize;
    this.tvGameSupport = tvGameSupport;
    this.tvGameType = tvGameType;
    this.tvGameUpdateTime = tvGameUpdateTime;
    this.tvGameUploadTime = tvGameUploadTime;
    this.tvGameUploader = tvGameUploader;
    this.tvGameVersion = tvGameVersion;
    this.viewBanner = viewBanner;
    this.viewComment = viewComment;
    this.viewDownloadState = viewDownloadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is always the layout root; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    int id;
    // If iv_share is missing, id holds R.id.iv_share when the break runs, the five locals already
    // filled are dropped, and the remaining eighteen lookups never happen; only that first missing
    // ID is ever reported.
    missingId: {
      id = R.id.fl_game_tag;
      FlowLayout flGameTag = ViewBindings.findChildViewById(rootView, id);
      if (flGameTag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_game_avatar;
      ImageView ivGameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGameAvatar == null) {
        break missingId;
      }

      id = R.id.iv_game_uploader;
      ImageView ivGameUploader = ViewBindings.findChildViewById(rootView, id);
      if (ivGameUploader == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_uploader;
      LinearLayoutCompat llUploader = ViewBindings.findChildViewById(rootView, id);
      if (llUploader == null) {
        break missingId;
      }

      id = R.id.rv_game_more;
      RecyclerView rvGameMore = ViewBindings.findChildViewById(rootView, id);
      if (rvGameMore == null) {
        break missingId;
      }

      id = R.id.tv_game_hot;
      TextView tvGameHot = ViewBindings.findChildViewById(rootView, id);
      if (tvGameHot == null) {
        break missingId;
      }

      id = R.id.tv_game_language;
      TextView tvGameLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLanguage == null) {
        break missingId;
      }

      id = R.id.tv_game_like;
      TextView tvGameLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLike == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_simulator;
      TextView tvGameSimulator = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSimulator == null) {
        break missingId;
      }

      id = R.id.tv_game_size;
      TextView tvGameSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSize == null) {
        break missingId;
      }

      id = R.id.tv_game_support;
      TextView tvGameSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSupport == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_game_update_time;
      TextView tvGameUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_game_upload_time;
      TextView tvGameUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_game_uploader;
      TextView tvGameUploader = ViewBindings.findChildViewById(rootView, id);
      if (tvGameUploader == null) {
        break missingId;
      }

      id = R.id.tv_game_version;
      TextView tvGameVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvGameVersion == null) {
        break missingId;
      }

      id = R.id.view_banner;
      BannerViewPager viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_comment;
      RTextView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.view_download_state;
      // The layout must declare view_download_state as DownloadStatusTextView or a subclass, or
      // the assignment throws ClassCastException.
      DownloadStatusTextView viewDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadState == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; the many TextView
      // parameters share a type, so swapping two would still compile and silently put the wrong
      // view in each field.
      return new ActivityGameDetailBinding((ConstraintLayout) rootView, flGameTag, ivBack,
          ivCollect, ivGameAvatar, ivGameUploader, ivShare, ivTip, llUploader, rvGameMore,
          tvGameHot, tvGameLanguage, tvGameLike, tvGameName, tvGameSimulator, tvGameSize,
          tvGameSupport, tvGameType, tvGameUpdateTime, tvGameUploadTime, tvGameUploader,
          tvGameVersion, viewBanner, viewComment, viewDownloadState);
    }
    // Runs only after a break, with id left at the lookup that failed; getResourceName gives the
    // package:id/entry form, for example a name ending in id/view_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

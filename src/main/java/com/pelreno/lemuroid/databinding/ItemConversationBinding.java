/*
 * Binds the item_conversation row layout: a FrameLayout root with ten required descendants, among
 * them a ConstraintLayout, a LinearLayout, delete and pin TextViews, an RImageView avatar, a mute
 * ImageView, and unread-dot, name, last-message and time TextViews. inflate creates the view tree
 * and hands it to bind, which resolves all ten in a fixed order and stores them in final fields. A
 * caller can then update a row without searching the tree again. If any descendant is absent, no
 * binding is returned and bind throws with that view's resource name.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.pelreno.lemuroid.R;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSwipeDelete;

  @NonNull
  public final TextView btnSwipePin;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView dotUnread;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final LinearLayout llSwipeActions;

  @NonNull
  public final TextView tvLastMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes views that are already resolved; being private, it is reached only through bind, which
   * has checked every argument for null first.
   */
  private ItemConversationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSwipeDelete, @NonNull TextView btnSwipePin,
      @NonNull ConstraintLayout clContent, @NonNull TextView dotUnread, @NonNull RImageView ivAvatar,
      @NonNull ImageView ivMute, @NonNull LinearLayout llSwipeActions,
      @NonNull TextView tvLastMsg, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSwipeDelete = btnSwipeDelete;
    this.btnSwipePin = btnSwipePin;
    this.clContent = clContent;
    this.dotUnread = dotUnread;
    this.ivAvatar = ivAvatar;
    this.ivMute = ivMute;
    this.llSwipeActions = llSwipeActions;
    this.tvLastMsg = tvLastMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied with attachToRoot false so it only shapes layout parameters; adding to
    // parent happens after, and needs a non-null parent when attachToParent is true or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the exception.
    int id;
    // Lookups run in alphabetical id order, btn_swipe_delete first and tv_time last, and the first
    // missing one stops the chain. Example: if the first six resolve but ll_swipe_actions is
    // absent, id still holds ll_swipe_actions when control breaks out, and the last three ids are
    // never queried.
    missingId: {
      id = R.id.btn_swipe_delete;
      TextView btnSwipeDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnSwipeDelete == null) {
        break missingId;
      }

      id = R.id.btn_swipe_pin;
      TextView btnSwipePin = ViewBindings.findChildViewById(rootView, id);
      if (btnSwipePin == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dot_unread;
      TextView dotUnread = ViewBindings.findChildViewById(rootView, id);
      if (dotUnread == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ll_swipe_actions;
      LinearLayout llSwipeActions = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeActions == null) {
        break missingId;
      }

      id = R.id.tv_last_msg;
      TextView tvLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a FrameLayout; a view of another type passed to
      // bind throws ClassCastException here.
      return new ItemConversationBinding((FrameLayout) rootView, btnSwipeDelete, btnSwipePin,
          clContent, dotUnread, ivAvatar, ivMute, llSwipeActions, tvLastMsg, tvName, tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends with something like package:id/tv_time rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

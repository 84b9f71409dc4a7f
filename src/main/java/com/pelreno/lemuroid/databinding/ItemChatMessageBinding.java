/*
 * Inflates the item_chat_message layout, or wraps a view already inflated from it, and holds typed
 * references to 25 child views under a LinearLayout root. Every child is required: bind looks each
 * one up by id in a fixed order, from fl_bubble through v_bubble_voice_pad. A single absent id
 * aborts the whole binding with a NullPointerException naming that id. Only bind calls the private
 * constructor, and it passes the found views positionally. The binding holds final references and
 * sets no visibility, text or images itself, so deciding which of these views show for a message
 * is left to the code that uses it.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.pelreno.lemuroid.R;

/**
 * 聊天消息行，支持多种气泡类型切换（文本/图片/视频/语音/名片/系统）
 */
public final class ItemChatMessageBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot. It is found through the cast in bind, not through a
   * lookup, so it needs no id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBubble;

  @NonNull
  public final FrameLayout flBubbleImageWrap;

  @NonNull
  public final FrameLayout flBubbleVideo;

  /**
   * Both the left and the right avatar must exist in the layout, because each has its own required
   * lookup in bind.
   */
  @NonNull
  public final RImageView ivAvatarLeft;

  @NonNull
  public final RImageView ivAvatarRight;

  @NonNull
  public final RImageView ivBubbleImage;

  @NonNull
  public final RImageView ivBubbleVideoCover;

  @NonNull
  public final ImageView ivBubbleVideoPlay;

  @NonNull
  public final ImageView ivBubbleVoice;

  @NonNull
  public final RImageView ivCardAvatar;

  @NonNull
  public final LinearLayout llBubbleCard;

  @NonNull
  public final LinearLayout llBubbleVoice;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRow;

  /**
   * Two separate progress bars, one looked up as pb_image_loading and one as pb_video_loading.
   * Each is a distinct required view.
   */
  @NonNull
  public final ProgressBar pbImageLoading;

  @NonNull
  public final ProgressBar pbVideoLoading;

  /**
   * Declared as plain View, so the layout may use any view class for space_left without failing
   * the typed assignment in bind.
   */
  @NonNull
  public final View spaceLeft;

  /**
   * Like spaceLeft, this is typed only as View, so any view class with id space_right is accepted.
   */
  @NonNull
  public final View spaceRight;

  @NonNull
  public final TextView tvBubbleText;

  @NonNull
  public final TextView tvBubbleVoiceDuration;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvTimeDivider;

  /**
   * Also typed as plain View, so bind accepts any view class with the id v_bubble_voice_pad.
   */
  @NonNull
  public final View vBubbleVoicePad;

  /**
   * Parameters are assigned purely by position from the call in bind. Several share a type, such
   * as the four RImageView and six TextView arguments, so reordering them would still compile but
   * would wire the wrong view to a field.
   */
  private ItemChatMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBubble,
      @NonNull FrameLayout flBubbleImageWrap, @NonNull FrameLayout flBubbleVideo,
      @NonNull RImageView ivAvatarLeft, @NonNull RImageView ivAvatarRight,
      @NonNull RImageView ivBubbleImage, @NonNull RImageView ivBubbleVideoCover,
      @NonNull ImageView ivBubbleVideoPlay, @NonNull ImageView ivBubbleVoice,
      @NonNull RImageView ivCardAvatar, @NonNull LinearLayout llBubbleCard,
      @NonNull LinearLayout llBubbleVoice, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRow, @NonNull ProgressBar pbImageLoading,
      @NonNull ProgressBar pbVideoLoading, @NonNull View spaceLeft, @NonNull View spaceRight,
      @NonNull TextView tvBubbleText, @NonNull TextView tvBubbleVoiceDuration,
      @NonNull TextView tvCardName, @NonNull TextView tvSenderName, @NonNull TextView tvSystem,
      @NonNull TextView tvTimeDivider, @NonNull View vBubbleVoicePad) {
    // Each field is final and assigned once here, so a binding keeps pointing at the same view
    // objects for its whole life.
    this.rootView = rootView;
    this.flBubble = flBubble;
    this.flBubbleImageWrap = flBubbleImageWrap;
    this.flBubbleVideo = flBubbleVideo;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivBubbleImage = ivBubbleImage;
    this.ivBubbleVideoCover = ivBubbleVideoCover;
    this.ivBubbleVideoPlay = ivBubbleVideoPlay;
    this.ivBubbleVoice = ivBubbleVoice;
    this.ivCardAvatar = ivCardAvatar;
    this.llBubbleCard = llBubbleCard;
    this.llBubbleVoice = llBubbleVoice;
    this.llContent = llContent;
    this.llRow = llRow;
    this.pbImageLoading = pbImageLoading;
    this.pbVideoLoading = pbVideoLoading;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.tvBubbleText = tvBubbleText;
    this.tvBubbleVoiceDuration = tvBubbleVoiceDuration;
    this.tvCardName = tvCardName;
    this.tvSenderName = tvSenderName;
    this.tvSystem = tvSystem;
    this.tvTimeDivider = tvTimeDivider;
    this.vBubbleVoicePad = vBubbleVoicePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from XML are not turned into layout
    // params, so whatever parent later receives the root provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, if any, only yields layout params. The root is
    // attached by the addView call below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 25 lookups in alphabetical id order. Each found view must also be of its declared class,
   * or the typed assignment throws a ClassCastException before the null check is reached.
   */
  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first failed lookup leaves the block at once. If fl_bubble is missing, none of the
      // other 24 ids are even searched for.
      id = R.id.fl_bubble;
      FrameLayout flBubble = ViewBindings.findChildViewById(rootView, id);
      if (flBubble == null) {
        break missingId;
      }

      id = R.id.fl_bubble_image_wrap;
      FrameLayout flBubbleImageWrap = ViewBindings.findChildViewById(rootView, id);
      if (flBubbleImageWrap == null) {
        break missingId;
      }

      id = R.id.fl_bubble_video;
      FrameLayout flBubbleVideo = ViewBindings.findChildViewById(rootView, id);
      if (flBubbleVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar_left;
      RImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      RImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_bubble_image;
      RImageView ivBubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleImage == null) {
        break missingId;
      }

      id = R.id.iv_bubble_video_cover;
      RImageView ivBubbleVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_bubble_video_play;
      ImageView ivBubbleVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_bubble_voice;
      ImageView ivBubbleVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleVoice == null) {
        break missingId;
      }

      id = R.id.iv_card_avatar;
      RImageView ivCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bubble_card;
      LinearLayout llBubbleCard = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleCard == null) {
        break missingId;
      }

      id = R.id.ll_bubble_voice;
      LinearLayout llBubbleVoice = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleVoice == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.pb_image_loading;
      ProgressBar pbImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbImageLoading == null) {
        break missingId;
      }

      id = R.id.pb_video_loading;
      ProgressBar pbVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoLoading == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning its result to a plain View never fails on
      // class; only absence can stop binding here.
      id = R.id.space_left;
      View spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      View spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_bubble_text;
      TextView tvBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleText == null) {
        break missingId;
      }

      id = R.id.tv_bubble_voice_duration;
      TextView tvBubbleVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleVoiceDuration == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_time_divider;
      TextView tvTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDivider == null) {
        break missingId;
      }

      id = R.id.v_bubble_voice_pad;
      View vBubbleVoicePad = ViewBindings.findChildViewById(rootView, id);
      if (vBubbleVoicePad == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The cast requires the root to be a
      // LinearLayout, or it throws a ClassCastException.
      return new ItemChatMessageBinding((LinearLayout) rootView, flBubble, flBubbleImageWrap,
          flBubbleVideo, ivAvatarLeft, ivAvatarRight, ivBubbleImage, ivBubbleVideoCover,
          ivBubbleVideoPlay, ivBubbleVoice, ivCardAvatar, llBubbleCard, llBubbleVoice, llContent,
          llRow, pbImageLoading, pbVideoLoading, spaceLeft, spaceRight, tvBubbleText,
          tvBubbleVoiceDuration, tvCardName, tvSenderName, tvSystem, tvTimeDivider, vBubbleVoicePad);
    }
    // id holds the id whose lookup failed last. For example, with every view present up to
    // tv_system and tv_time_divider missing, the message ends with a full resource name such as
    // <package>:id/tv_time_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_im_chat_camera layout: a FrameLayout root holding a CameraX PreviewView, a
 * VideoView, image views, buttons and linear bars. inflate builds the tree and passes its root to
 * bind, which resolves fifteen ids in a fixed order and constructs the binding only when every one
 * is found. The first id not found stops the search and is reported by resource name in a
 * NullPointerException. A root that is not a FrameLayout fails the cast instead.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.chick.function.im.chat.ImCameraRecordRingView;

public final class ActivityImChatCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ImageView despite the btn prefix, while btnConfirmRetake and btnConfirmSend are
   * MaterialButton, so the prefix does not fix the type.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirmRetake;

  @NonNull
  public final MaterialButton btnConfirmSend;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnFlip;

  @NonNull
  public final ImageView btnShutter;

  @NonNull
  public final LinearLayout cameraBottomBar;

  @NonNull
  public final LinearLayout cameraTopBar;

  @NonNull
  public final LinearLayout confirmActions;

  /**
   * A separate FrameLayout found below the root, distinct from getRoot().
   */
  @NonNull
  public final FrameLayout confirmOverlay;

  @NonNull
  public final ImageView ivConfirmPreview;

  /**
   * The binding only holds this PreviewView reference; connecting it to a camera is left to the
   * code using the binding.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImCameraRecordRingView recordRing;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final VideoView vvConfirmPreview;

  /**
   * Takes sixteen parameters in the order bind passes them: the root first, then the children in
   * lookup order. Swapping two of the same type, such as btnFlash and btnFlip, would still compile
   * but assign the wrong views.
   */
  private ActivityImChatCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnConfirmRetake, @NonNull MaterialButton btnConfirmSend,
      @NonNull ImageView btnFlash, @NonNull ImageView btnFlip, @NonNull ImageView btnShutter,
      @NonNull LinearLayout cameraBottomBar, @NonNull LinearLayout cameraTopBar,
      @NonNull LinearLayout confirmActions, @NonNull FrameLayout confirmOverlay,
      @NonNull ImageView ivConfirmPreview, @NonNull PreviewView previewView,
      @NonNull ImCameraRecordRingView recordRing, @NonNull TextView tvHint,
      @NonNull VideoView vvConfirmPreview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirmRetake = btnConfirmRetake;
    this.btnConfirmSend = btnConfirmSend;
    this.btnFlash = btnFlash;
    this.btnFlip = btnFlip;
    this.btnShutter = btnShutter;
    this.cameraBottomBar = cameraBottomBar;
    this.cameraTopBar = cameraTopBar;
    this.confirmActions = confirmActions;
    this.confirmOverlay = confirmOverlay;
    this.ivConfirmPreview = ivConfirmPreview;
    this.previewView = previewView;
    this.recordRing = recordRing;
    this.tvHint = tvHint;
    this.vvConfirmPreview = vvConfirmPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImChatCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the FrameLayout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImChatCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the return value is the root, not the parent. Adding it by hand below
    // lets bind always receive the root.
    View root = inflater.inflate(R.layout.activity_im_chat_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImChatCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error below.
    int id;
    // With fifteen lookups in order, a layout lacking, say, tv_hint passes the first thirteen
    // checks and then breaks with id set to R.id.tv_hint.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm_retake;
      MaterialButton btnConfirmRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmRetake == null) {
        break missingId;
      }

      id = R.id.btn_confirm_send;
      MaterialButton btnConfirmSend = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSend == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_flip;
      ImageView btnFlip = ViewBindings.findChildViewById(rootView, id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.btn_shutter;
      ImageView btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.camera_bottom_bar;
      LinearLayout cameraBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottomBar == null) {
        break missingId;
      }

      id = R.id.camera_top_bar;
      LinearLayout cameraTopBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopBar == null) {
        break missingId;
      }

      id = R.id.confirm_actions;
      LinearLayout confirmActions = ViewBindings.findChildViewById(rootView, id);
      if (confirmActions == null) {
        break missingId;
      }

      id = R.id.confirm_overlay;
      FrameLayout confirmOverlay = ViewBindings.findChildViewById(rootView, id);
      if (confirmOverlay == null) {
        break missingId;
      }

      id = R.id.iv_confirm_preview;
      ImageView ivConfirmPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPreview == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.record_ring;
      // The lookup is generic, so its result is cast to ImCameraRecordRingView on assignment and
      // throws ClassCastException if the id belongs to a view of another type.
      ImCameraRecordRingView recordRing = ViewBindings.findChildViewById(rootView, id);
      if (recordRing == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vv_confirm_preview;
      VideoView vvConfirmPreview = ViewBindings.findChildViewById(rootView, id);
      if (vvConfirmPreview == null) {
        break missingId;
      }

      // Every argument here was checked non-null above, so all fifteen child fields of the result
      // are set.
      return new ActivityImChatCameraBinding((FrameLayout) rootView, btnClose, btnConfirmRetake,
          btnConfirmSend, btnFlash, btnFlip, btnShutter, cameraBottomBar, cameraTopBar,
          confirmActions, confirmOverlay, ivConfirmPreview, previewView, recordRing, tvHint,
          vvConfirmPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

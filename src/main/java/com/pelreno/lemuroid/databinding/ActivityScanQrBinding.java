/*
 * Wraps the activity_scan_qr layout around a DecoratedBarcodeView scanner. inflate builds the
 * tree, and bind resolves fifteen child views: the scanner, a ScanFinderOverlay, four
 * LinearLayouts, a top-bar ConstraintLayout, five ImageViews, an action LinearLayout and two
 * TextViews. bind checks each id in a fixed order and throws on the first one absent, so a
 * returned instance holds every view. All fields are final and set once in the private
 * constructor, which only bind calls.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.chick.function.im.qr.ScanFinderOverlay;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAlbum;

  @NonNull
  public final LinearLayout btnFlip;

  @NonNull
  public final LinearLayout btnMyQr;

  @NonNull
  public final LinearLayout btnTorch;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ScanFinderOverlay finderOverlay;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivMyQr;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final DecoratedBarcodeView scannerView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters mirror the lookup order in bind. Swapping two of the same type, such as any of the
   * four LinearLayout buttons, would still compile but would store the views under the wrong
   * fields.
   */
  private ActivityScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAlbum, @NonNull LinearLayout btnFlip, @NonNull LinearLayout btnMyQr,
      @NonNull LinearLayout btnTorch, @NonNull ConstraintLayout clTopBar,
      @NonNull ScanFinderOverlay finderOverlay, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlip, @NonNull ImageView ivMyQr,
      @NonNull ImageView ivTorch, @NonNull LinearLayout llActions,
      @NonNull DecoratedBarcodeView scannerView, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnFlip = btnFlip;
    this.btnMyQr = btnMyQr;
    this.btnTorch = btnTorch;
    this.clTopBar = clTopBar;
    this.finderOverlay = finderOverlay;
    this.ivAlbum = ivAlbum;
    this.ivClose = ivClose;
    this.ivFlip = ivFlip;
    this.ivMyQr = ivMyQr;
    this.ivTorch = ivTorch;
    this.llActions = llActions;
    this.scannerView = scannerView;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching below is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the error.
    int id;
    // Fifteen lookups run from btn_album through tv_title, and the first null breaks out of the
    // block. For example, if only scanner_view were missing, twelve lookups would succeed and the
    // message would name scanner_view.
    missingId: {
      id = R.id.btn_album;
      LinearLayout btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_flip;
      LinearLayout btnFlip = ViewBindings.findChildViewById(rootView, id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.btn_my_qr;
      LinearLayout btnMyQr = ViewBindings.findChildViewById(rootView, id);
      if (btnMyQr == null) {
        break missingId;
      }

      id = R.id.btn_torch;
      LinearLayout btnTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.finder_overlay;
      // The result is cast to the declared variable type on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the missing-view path.
      ScanFinderOverlay finderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (finderOverlay == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_my_qr;
      ImageView ivMyQr = ViewBindings.findChildViewById(rootView, id);
      if (ivMyQr == null) {
        break missingId;
      }

      id = R.id.iv_torch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      DecoratedBarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order, and the cast requires the
      // given root to be a ConstraintLayout.
      return new ActivityScanQrBinding((ConstraintLayout) rootView, btnAlbum, btnFlip, btnMyQr,
          btnTorch, clTopBar, finderOverlay, ivAlbum, ivClose, ivFlip, ivMyQr, ivTorch, llActions,
          scannerView, tvHint, tvTitle);
    }
    // Reached only through a break. It names the view by its resource name so the error points at
    // the layout entry that lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

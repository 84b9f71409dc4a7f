/*
 * Binds a popup layout with three text views under a LinearLayout root, which is also exposed as
 * popupLayout. The inflate methods build the tree and call bind, which finds the text views by ID
 * and throws if any is missing.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

/**
 * Menu: 弹窗：拍照/选择照片/取消
 */
public final class PopupwindowPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView pick;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final TextView takephoto;

  private PopupwindowPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView pick, @NonNull LinearLayout popupLayout, @NonNull TextView takephoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.pick = pick;
    this.popupLayout = popupLayout;
    this.takephoto = takephoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives correct layout params while returning the
    // popup root. A true attachToParent adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's ID. For example, a missing pick
    // view reports R.id.pick, and takephoto is then never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pick;
      TextView pick = ViewBindings.findChildViewById(rootView, id);
      if (pick == null) {
        break missingId;
      }

      // popupLayout is the root itself rather than a looked-up child, so it cannot be missing and
      // id is left untouched here. popupLayout and getRoot() return the same object.
      LinearLayout popupLayout = (LinearLayout) rootView;

      id = R.id.takephoto;
      TextView takephoto = ViewBindings.findChildViewById(rootView, id);
      if (takephoto == null) {
        break missingId;
      }

      return new PopupwindowPhotoBinding((LinearLayout) rootView, cancel, pick, popupLayout,
          takephoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

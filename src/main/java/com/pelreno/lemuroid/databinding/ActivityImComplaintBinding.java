/*
 * Binds the activity_im_complaint layout, whose root is a NestedScrollView, to six child views,
 * including an EditText and an RImageView. inflate creates the tree and hands it to bind, which
 * resolves btn_submit, et_detail, iv_avatar, iv_back, ll_reasons and tv_target_name in that order.
 * It builds the binding only when all six exist, and otherwise throws a NullPointerException with
 * the first absent id's name.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.pelreno.lemuroid.R;

public final class ActivityImComplaintBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so passing a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A TextView despite the btn prefix, so MaterialButton-specific APIs are not available through
   * this field.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llReasons;

  @NonNull
  public final TextView tvTargetName;

  private ActivityImComplaintBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etDetail, @NonNull RImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llReasons, @NonNull TextView tvTargetName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDetail = etDetail;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llReasons = llReasons;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so a true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_im_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImComplaintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result is cast to the library's RImageView here, so a view with this id that is a
      // plain ImageView fails with ClassCastException.
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Only the LinearLayout itself is bound; views inside it are reached through it, not through
      // fields of this binding.
      id = R.id.ll_reasons;
      LinearLayout llReasons = ViewBindings.findChildViewById(rootView, id);
      if (llReasons == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      TextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      return new ActivityImComplaintBinding((NestedScrollView) rootView, btnSubmit, etDetail,
          ivAvatar, ivBack, llReasons, tvTargetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

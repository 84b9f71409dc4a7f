/*
 * Exposes the views of the activity_feedback layout as typed public fields so callers need no
 * lookups of their own. Both inflate overloads end in bind, which checks ten required child IDs in
 * a fixed order and only then calls the private constructor, so every field of a returned binding
 * is non-null for the binding's whole life. If a view is missing, or the root is not a
 * ConstraintLayout, no partial binding is built and an exception is thrown.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final REditText tvAndroidVersion;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final REditText tvDeviceName;

  @NonNull
  public final REditText tvEmail;

  @NonNull
  public final REditText tvProblem;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  /**
   * Private, so instances come only from bind; it stores its arguments without checks because bind
   * has already rejected every null lookup.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull REditText tvAndroidVersion, @NonNull RTextView tvConfirm,
      @NonNull REditText tvDeviceName, @NonNull REditText tvEmail, @NonNull REditText tvProblem,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvText4) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvConfirm = tvConfirm;
    this.tvDeviceName = tvDeviceName;
    this.tvEmail = tvEmail;
    this.tvProblem = tvProblem;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root itself, with parent
    // only supplying layout params; attaching is done by hand below, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first view
    // not found and skips all later lookups; for example, if tv_email is absent, the four earlier
    // views are found and the message names tv_email even when tv_text1 is missing too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_android_Version;
      REditText tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      REditText tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      REditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      REditText tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, ivBack, tvAndroidVersion,
          tvConfirm, tvDeviceName, tvEmail, tvProblem, tvText1, tvText2, tvText3, tvText4);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

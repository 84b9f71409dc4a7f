/*
 * Holds typed references to the login screen's twelve child views plus its root ConstraintLayout.
 * These are two form containers, four EditTexts, a Lottie animation view, a DslTabLayout, two
 * TextViews and two CountdownViews. Both inflate overloads feed bind, which resolves every child
 * by id in field order and throws on the first one missing. Callers then reach the views through
 * the public final fields, which stay fixed for the life of the binding.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.chick.widget.CountdownView;

/**
 * Binding for activity_login, the code login screen: email and phone forms switched by a tab bar,
 * send-code buttons and a loading animation.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmailForm;

  @NonNull
  public final ConstraintLayout clPhoneForm;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final EditText etVerifyCode2;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final CountdownView tvSend;

  @NonNull
  public final CountdownView tvSend2;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmailForm, @NonNull ConstraintLayout clPhoneForm,
      @NonNull EditText etEmail, @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull EditText etVerifyCode2, @NonNull LottieAnimationView loadingView,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvAreaCode, @NonNull TextView tvLogin,
      @NonNull CountdownView tvSend, @NonNull CountdownView tvSend2) {
    this.rootView = rootView;
    this.clEmailForm = clEmailForm;
    this.clPhoneForm = clPhoneForm;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.etVerifyCode2 = etVerifyCode2;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.tvAreaCode = tvAreaCode;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
    this.tvSend2 = tvSend2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The view is added to it separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in the same order as the fields. Each one assigns id before searching, so
    // a break leaves id on the first absent view. For example, if only et_verify_code2 is missing,
    // the first five lookups succeed, the sixth breaks, and the message names et_verify_code2
    // while later ids are never checked.
    missingId: {
      id = R.id.cl_email_form;
      ConstraintLayout clEmailForm = ViewBindings.findChildViewById(rootView, id);
      if (clEmailForm == null) {
        break missingId;
      }

      id = R.id.cl_phone_form;
      ConstraintLayout clPhoneForm = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneForm == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code2;
      EditText etVerifyCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode2 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_send;
      CountdownView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send2;
      CountdownView tvSend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSend2 == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several parameters share a type: two
      // ConstraintLayouts, four EditTexts, two TextViews and two CountdownViews. Swapping two of
      // them would still compile but wire the wrong view to a field.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clEmailForm, clPhoneForm,
          etEmail, etPhone, etVerifyCode, etVerifyCode2, loadingView, tabLayout, tvAreaCode,
          tvLogin, tvSend, tvSend2);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

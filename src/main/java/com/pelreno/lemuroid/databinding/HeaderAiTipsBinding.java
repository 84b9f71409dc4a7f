/*
 * Binds the header_ai_tips layout, a ConstraintLayout holding two ImageViews and a TextView, to
 * final public fields. inflate creates the tree and passes its root to bind; bind can also wrap an
 * existing tree. bind looks up iv_bg, iv_logo and tv_hi in that order and throws a
 * NullPointerException naming the first one that is absent.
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

import com.pelreno.lemuroid.R;

public final class HeaderAiTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvHi;

  private HeaderAiTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull TextView tvHi) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvHi = tvHi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards by addView, so bind always gets the
    // header's root; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.header_ai_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAiTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks each lookup in turn, so the message after a break names the view that failed. If
      // iv_bg is present but iv_logo is not, the message names iv_logo.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new HeaderAiTipsBinding((ConstraintLayout) rootView, ivBg, ivLogo, tvHi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

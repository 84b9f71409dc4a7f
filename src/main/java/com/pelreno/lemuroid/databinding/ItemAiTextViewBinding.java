/*
 * Binds the item_ai_text_view layout, a ConstraintLayout with two ImageViews, three LinearLayouts
 * and two RTextViews, to final public fields. inflate creates a detached item tree, attaches it
 * only when asked, and hands the root to bind. bind looks up all seven children in a fixed order
 * and returns a binding only when every one exists; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ItemAiTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RTextView tvLeft;

  @NonNull
  public final RTextView tvRight;

  private ItemAiTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llLeft, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llRight, @NonNull RTextView tvLeft, @NonNull RTextView tvRight) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivRefresh = ivRefresh;
    this.llLeft = llLeft;
    this.llOther = llOther;
    this.llRight = llRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the root, not the parent, reaches bind. When attachToParent
    // is true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTextViewBinding bind(@NonNull View rootView) {
    // Updated before each of the seven lookups, so a break reports the lookup that failed. For
    // example, with ll_other and tv_right both absent, the message names ll_other, because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      RTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the root given to bind to be a
      // ConstraintLayout.
      return new ItemAiTextViewBinding((ConstraintLayout) rootView, ivCopy, ivRefresh, llLeft,
          llOther, llRight, tvLeft, tvRight);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

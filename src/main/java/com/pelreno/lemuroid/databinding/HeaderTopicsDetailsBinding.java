/*
 * Binds the header_topics_details layout, a ConstraintLayout containing one RImageView, to a final
 * field. inflate builds the tree and passes its root to bind, which throws a NullPointerException
 * naming iv_subtitle when that view is absent.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.pelreno.lemuroid.R;

public final class HeaderTopicsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView ivSubtitle;

  private HeaderTopicsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView ivSubtitle) {
    this.rootView = rootView;
    this.ivSubtitle = ivSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopicsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopicsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate followed by addView lets bind always get the header root; attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.header_topics_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopicsDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_subtitle;
      RImageView ivSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitle == null) {
        break missingId;
      }

      // Reached only when iv_subtitle is found; the cast requires the root to be a
      // ConstraintLayout.
      return new HeaderTopicsDetailsBinding((ConstraintLayout) rootView, ivSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

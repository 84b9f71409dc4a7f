/*
 * Binds the item_detail_banner layout, a ConstraintLayout root holding one required ImageView,
 * bannerImage. inflate builds the view and delegates to bind. bind looks up banner_image once and
 * either wraps root and image in a new binding or throws with the resource name of the missing id.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ItemDetailBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private ItemDetailBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is manual below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBannerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The cast relies on the layout declaring a ConstraintLayout root; passing bind a view of
      // another type throws ClassCastException instead of the missing-view error.
      return new ItemDetailBannerBinding((ConstraintLayout) rootView, bannerImage);
    }
    // Reached only through the break, with id equal to banner_image, and turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

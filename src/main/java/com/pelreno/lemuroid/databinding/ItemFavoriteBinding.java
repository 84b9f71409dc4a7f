/*
 * Binds the item_favorite layout: a ConstraintLayout root with an ImageView ivImage, a TextView
 * tvGameName and an RView viewBottomBg. inflate creates the tree and hands it to bind, which
 * resolves the three children in the order iv_image, tv_game_name, view_bottom_bg. bind throws on
 * the first absent child, so a returned binding has no null field.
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

import com.ruffian.library.widget.RView;
import com.pelreno.lemuroid.R;

public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final RView viewBottomBg;

  private ItemFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvGameName, @NonNull RView viewBottomBg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvGameName = tvGameName;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters but is not attached to by the inflater; the
    // manual addView below runs only when attachToParent is true and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the exception.
    int id;
    // Example: with iv_image and tv_game_name present but view_bottom_bg absent, the third check
    // breaks with id set to view_bottom_bg, and the two views already found are dropped.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      RView viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      return new ItemFavoriteBinding((ConstraintLayout) rootView, ivImage, tvGameName, viewBottomBg);
    }
    // Converts the int id saved before the break into its resource name, so the
    // NullPointerException message identifies which child of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

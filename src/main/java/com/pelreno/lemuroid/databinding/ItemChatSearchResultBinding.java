/*
 * Inflates the item_chat_search_result layout, or wraps a view already inflated from it, and holds
 * the MaterialCardView root plus two text views. Both inflate overloads lead to bind, which
 * requires both ids and then builds the binding through the private constructor.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelreno.lemuroid.R;

public final class ItemChatSearchResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTime;

  private ItemChatSearchResultBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvPreview, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvPreview = tvPreview;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_preview and then tv_time. If both are missing, only tv_preview is reported.
   */
  @NonNull
  public static ItemChatSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the root itself to be a MaterialCardView, or this cast throws a
      // ClassCastException.
      return new ItemChatSearchResultBinding((MaterialCardView) rootView, tvPreview, tvTime);
    }
    // If tv_time is the missing view, the message ends with its full resource name, such as
    // <package>:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

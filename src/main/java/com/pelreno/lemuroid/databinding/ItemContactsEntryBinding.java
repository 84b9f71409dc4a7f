/*
 * Inflates the item_contacts_entry layout, or wraps a view already inflated from it, and holds the
 * LinearLayout root plus an image view, an RTextView and a TextView. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. A binding therefore exists only
 * when all three ids were found with their declared classes.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

public final class ItemContactsEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as RTextView, so the view with id tv_badge must be of that class, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RTextView tvBadge;

  @NonNull
  public final TextView tvName;

  private ItemContactsEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RTextView tvBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only yields layout params. The addView below
    // runs only for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contacts_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_icon, tv_badge and tv_name in that order, stopping at the first that is absent.
   */
  @NonNull
  public static ItemContactsEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      RTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new ItemContactsEntryBinding((LinearLayout) rootView, ivIcon, tvBadge, tvName);
    }
    // If tv_badge is absent, the message ends with its full resource name, such as
    // <package>:id/tv_badge, and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

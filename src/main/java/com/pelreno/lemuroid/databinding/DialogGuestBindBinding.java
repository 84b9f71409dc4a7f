/*
 * Binds the dialog_guest_bind layout to typed fields: a LinearLayout root holding two buttons, a
 * text view and a plain View used as a line. Inflate creates the layout and hands the root to
 * bind. Bind finds the four views in order and builds the instance through the private constructor
 * only if all of them exist.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class DialogGuestBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as plain View, so a view of any class with this id passes its lookup.
   */
  @NonNull
  public final View horLine;

  @NonNull
  public final Button ok;

  private DialogGuestBindBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView contentText, @NonNull View horLine, @NonNull Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentText = contentText;
    this.horLine = horLine;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than parent; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guest_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestBindBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If hor_line is absent, cancel and content_text are found, the block ends with id set to
    // R.id.hor_line, and ok is never looked up.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.hor_line;
      View horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGuestBindBinding((LinearLayout) rootView, cancel, contentText, horLine, ok);
    }
    // The failing id becomes its full package, type and entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

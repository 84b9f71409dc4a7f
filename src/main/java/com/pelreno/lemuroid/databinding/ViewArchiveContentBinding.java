/*
 * Holds typed references to the views of the view_archive_content layout: a LinearLayoutCompat
 * root and four repeated groups, each made of a LinearLayoutCompat container with an ImageView and
 * two TextViews. Callers either inflate the layout through one of the inflate overloads or hand an
 * already inflated view to bind, and both paths end in bind. bind resolves all sixteen child views
 * by id before it builds the object, so a binding never exists with a view absent. Every reference
 * is final, so the binding stays tied to the one view tree it was built from.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ViewArchiveContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract while
   * still returning the concrete LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * First of four groups that follow the same pattern: the container plus its Desc, Image and Text
   * children. Groups 2 to 4 below repeat it with their own ids.
   */
  @NonNull
  public final LinearLayoutCompat archiveState1;

  @NonNull
  public final TextView archiveState1Desc;

  @NonNull
  public final ImageView archiveState1Image;

  @NonNull
  public final TextView archiveState1Text;

  @NonNull
  public final LinearLayoutCompat archiveState2;

  @NonNull
  public final TextView archiveState2Desc;

  @NonNull
  public final ImageView archiveState2Image;

  @NonNull
  public final TextView archiveState2Text;

  @NonNull
  public final LinearLayoutCompat archiveState3;

  @NonNull
  public final TextView archiveState3Desc;

  @NonNull
  public final ImageView archiveState3Image;

  @NonNull
  public final TextView archiveState3Text;

  @NonNull
  public final LinearLayoutCompat archiveState4;

  @NonNull
  public final TextView archiveState4Desc;

  @NonNull
  public final ImageView archiveState4Image;

  @NonNull
  public final TextView archiveState4Text;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * child views is null; the constructor itself stores the arguments without any checks.
   */
  private ViewArchiveContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat archiveState1, @NonNull TextView archiveState1Desc,
      @NonNull ImageView archiveState1Image, @NonNull TextView archiveState1Text,
      @NonNull LinearLayoutCompat archiveState2, @NonNull TextView archiveState2Desc,
      @NonNull ImageView archiveState2Image, @NonNull TextView archiveState2Text,
      @NonNull LinearLayoutCompat archiveState3, @NonNull TextView archiveState3Desc,
      @NonNull ImageView archiveState3Image, @NonNull TextView archiveState3Text,
      @NonNull LinearLayoutCompat archiveState4, @NonNull TextView archiveState4Desc,
      @NonNull ImageView archiveState4Image, @NonNull TextView archiveState4Text) {
    this.rootView = rootView;
    this.archiveState1 = archiveState1;
    this.archiveState1Desc = archiveState1Desc;
    this.archiveState1Image = archiveState1Image;
    this.archiveState1Text = archiveState1Text;
    this.archiveState2 = archiveState2;
    this.archiveState2Desc = archiveState2Desc;
    this.archiveState2Image = archiveState2Image;
    this.archiveState2Text = archiveState2Text;
    this.archiveState3 = archiveState3;
    this.archiveState3Desc = archiveState3Desc;
    this.archiveState3Image = archiveState3Image;
    this.archiveState3Text = archiveState3Text;
    this.archiveState4 = archiveState4;
    this.archiveState4Desc = archiveState4Desc;
    this.archiveState4Image = archiveState4Image;
    this.archiveState4Text = archiveState4Text;
  }

  /**
   * Returns the same LinearLayoutCompat that was passed to bind, which is the view a caller must
   * add to a hierarchy when it inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the root gets no layout params from a parent;
   * inflate(inflater) behaves exactly like inflate(inflater, null, false).
   */
  @NonNull
  public static ViewArchiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params, because attachToParent is always
   * passed to it as false; the root is then added to the parent here when asked. A null parent
   * with attachToParent true reaches parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static ViewArchiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_archive_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArchiveContentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; when a lookup fails it still holds that id, so
    // the error can name the first view that is missing.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below with a
    // single break instead of repeating the throw sixteen times.
    missingId: {
      // Lookups run group 1 to group 4, and within each group container, Desc, Image, Text. If
      // both archive_state2_desc and archive_state4_text were absent, the error would report
      // archive_state2_desc because it is checked first.
      id = R.id.archive_state1;
      LinearLayoutCompat archiveState1 = ViewBindings.findChildViewById(rootView, id);
      if (archiveState1 == null) {
        break missingId;
      }

      id = R.id.archive_state1_desc;
      TextView archiveState1Desc = ViewBindings.findChildViewById(rootView, id);
      if (archiveState1Desc == null) {
        break missingId;
      }

      id = R.id.archive_state1_image;
      ImageView archiveState1Image = ViewBindings.findChildViewById(rootView, id);
      if (archiveState1Image == null) {
        break missingId;
      }

      id = R.id.archive_state1_text;
      TextView archiveState1Text = ViewBindings.findChildViewById(rootView, id);
      if (archiveState1Text == null) {
        break missingId;
      }

      id = R.id.archive_state2;
      LinearLayoutCompat archiveState2 = ViewBindings.findChildViewById(rootView, id);
      if (archiveState2 == null) {
        break missingId;
      }

      id = R.id.archive_state2_desc;
      TextView archiveState2Desc = ViewBindings.findChildViewById(rootView, id);
      if (archiveState2Desc == null) {
        break missingId;
      }

      id = R.id.archive_state2_image;
      ImageView archiveState2Image = ViewBindings.findChildViewById(rootView, id);
      if (archiveState2Image == null) {
        break missingId;
      }

      id = R.id.archive_state2_text;
      TextView archiveState2Text = ViewBindings.findChildViewById(rootView, id);
      if (archiveState2Text == null) {
        break missingId;
      }

      id = R.id.archive_state3;
      LinearLayoutCompat archiveState3 = ViewBindings.findChildViewById(rootView, id);
      if (archiveState3 == null) {
        break missingId;
      }

      id = R.id.archive_state3_desc;
      TextView archiveState3Desc = ViewBindings.findChildViewById(rootView, id);
      if (archiveState3Desc == null) {
        break missingId;
      }

      id = R.id.archive_state3_image;
      ImageView archiveState3Image = ViewBindings.findChildViewById(rootView, id);
      if (archiveState3Image == null) {
        break missingId;
      }

      id = R.id.archive_state3_text;
      TextView archiveState3Text = ViewBindings.findChildViewById(rootView, id);
      if (archiveState3Text == null) {
        break missingId;
      }

      id = R.id.archive_state4;
      LinearLayoutCompat archiveState4 = ViewBindings.findChildViewById(rootView, id);
      if (archiveState4 == null) {
        break missingId;
      }

      id = R.id.archive_state4_desc;
      TextView archiveState4Desc = ViewBindings.findChildViewById(rootView, id);
      if (archiveState4Desc == null) {
        break missingId;
      }

      id = R.id.archive_state4_image;
      ImageView archiveState4Image = ViewBindings.findChildViewById(rootView, id);
      if (archiveState4Image == null) {
        break missingId;
      }

      id = R.id.archive_state4_text;
      TextView archiveState4Text = ViewBindings.findChildViewById(rootView, id);
      if (archiveState4Text == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the root to be a
      // LinearLayoutCompat; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new ViewArchiveContentBinding((LinearLayoutCompat) rootView, archiveState1,
          archiveState1Desc, archiveState1Image, archiveState1Text, archiveState2,
          archiveState2Desc, archiveState2Image, archiveState2Text, archiveState3,
          archiveState3Desc, archiveState3Image, archiveState3Text, archiveState4,
          archiveState4Desc, archiveState4Image, archiveState4Text);
    }
    // Runs only after a break out of the labeled block, and turns the numeric id into its full
    // resource name so the message identifies which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

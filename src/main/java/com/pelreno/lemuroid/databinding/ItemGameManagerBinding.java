/*
 * Gives typed access to the views of the item_game_manager layout: inflate builds the view tree
 * and hands it to bind, which looks up eight child views by id and stores them in public final
 * fields alongside the root. Every field is set once in the private constructor, so a binding
 * either holds all eight views or is never created. Callers get the whole item from getRoot and
 * reach the checkbox, circular progress bar, cover image, two text views, nested layout and
 * download status view directly.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.chick.widget.DownloadStatusView;

public final class ItemGameManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDelState;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayoutCompat llDelRoot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  /**
   * A ConstraintLayout found by id under the root, held apart from the private rootView even
   * though both share the type.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final DownloadStatusView viewStatus;

  private ItemGameManagerBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelState,
      @NonNull CircleProgressBar circleProgress, @NonNull ImageView ivCover,
      @NonNull LinearLayoutCompat llDelRoot, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull ConstraintLayout viewRoot, @NonNull DownloadStatusView viewStatus) {
    this.rootView = rootView;
    this.cbDelState = cbDelState;
    this.circleProgress = circleProgress;
    this.ivCover = ivCover;
    this.llDelRoot = llDelRoot;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.viewRoot = viewRoot;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is false here and is done by hand below.
    View root = inflater.inflate(R.layout.item_game_manager, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup sets id before searching, so when a lookup returns null and breaks out, id still
    // names the missing view; for example, with cb_del_state and circle_progress present but
    // iv_cover absent, id ends as R.id.iv_cover and the remaining five are never searched.
    missingId: {
      id = R.id.cb_del_state;
      CheckBox cbDelState = ViewBindings.findChildViewById(rootView, id);
      if (cbDelState == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_del_root;
      LinearLayoutCompat llDelRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDelRoot == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_root;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.view_status;
      DownloadStatusView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast makes the root type a precondition
      // and throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemGameManagerBinding((ConstraintLayout) rootView, cbDelState, circleProgress,
          ivCover, llDelRoot, tvLabel, tvName, viewRoot, viewStatus);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

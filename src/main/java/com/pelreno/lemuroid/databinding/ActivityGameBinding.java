/*
 * Exposes the activity_game layout, whose root ConstraintLayout holds frame containers, several
 * plain View children, a progress bar with its message text, and an included layout. bind checks
 * ten child IDs in order and reuses the root itself as maincontainer. It wraps the included view
 * in its own LayoutGameLongPressBinding, so callers reach the nested views through
 * settingsLoading. The constructor runs only once every lookup has succeeded; otherwise bind
 * throws, naming the first ID not found.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pelreno.lemuroid.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, like the three divider fields, so callers get no subclass methods without
   * a cast.
   */
  @NonNull
  public final View editcontrolsdarkening;

  @NonNull
  public final FrameLayout gamecontainer;

  @NonNull
  public final View horizontaldividier;

  @NonNull
  public final FrameLayout leftgamepad;

  @NonNull
  public final View leftverticaldivider;

  /**
   * Same object as rootView, not a separate child, so getRoot and maincontainer return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout maincontainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView progressMessage;

  @NonNull
  public final FrameLayout rightgamepad;

  @NonNull
  public final View rightverticaldivider;

  /**
   * Holds the binding of the included layout rather than the included view itself.
   */
  @NonNull
  public final LayoutGameLongPressBinding settingsLoading;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View editcontrolsdarkening, @NonNull FrameLayout gamecontainer,
      @NonNull View horizontaldividier, @NonNull FrameLayout leftgamepad,
      @NonNull View leftverticaldivider, @NonNull ConstraintLayout maincontainer,
      @NonNull ProgressBar progress, @NonNull MaterialTextView progressMessage,
      @NonNull FrameLayout rightgamepad, @NonNull View rightverticaldivider,
      @NonNull LayoutGameLongPressBinding settingsLoading) {
    this.rootView = rootView;
    this.editcontrolsdarkening = editcontrolsdarkening;
    this.gamecontainer = gamecontainer;
    this.horizontaldividier = horizontaldividier;
    this.leftgamepad = leftgamepad;
    this.leftverticaldivider = leftverticaldivider;
    this.maincontainer = maincontainer;
    this.progress = progress;
    this.progressMessage = progressMessage;
    this.rightgamepad = rightgamepad;
    this.rightverticaldivider = rightverticaldivider;
    this.settingsLoading = settingsLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent true needs a non-null parent because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editcontrolsdarkening;
      View editcontrolsdarkening = ViewBindings.findChildViewById(rootView, id);
      if (editcontrolsdarkening == null) {
        break missingId;
      }

      id = R.id.gamecontainer;
      FrameLayout gamecontainer = ViewBindings.findChildViewById(rootView, id);
      if (gamecontainer == null) {
        break missingId;
      }

      id = R.id.horizontaldividier;
      View horizontaldividier = ViewBindings.findChildViewById(rootView, id);
      if (horizontaldividier == null) {
        break missingId;
      }

      id = R.id.leftgamepad;
      FrameLayout leftgamepad = ViewBindings.findChildViewById(rootView, id);
      if (leftgamepad == null) {
        break missingId;
      }

      id = R.id.leftverticaldivider;
      View leftverticaldivider = ViewBindings.findChildViewById(rootView, id);
      if (leftverticaldivider == null) {
        break missingId;
      }

      // No lookup is needed because the main container is the root; this cast and the one in the
      // return both throw ClassCastException if the layout root changes type.
      ConstraintLayout maincontainer = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_message;
      MaterialTextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.rightgamepad;
      FrameLayout rightgamepad = ViewBindings.findChildViewById(rootView, id);
      if (rightgamepad == null) {
        break missingId;
      }

      id = R.id.rightverticaldivider;
      View rightverticaldivider = ViewBindings.findChildViewById(rootView, id);
      if (rightverticaldivider == null) {
        break missingId;
      }

      id = R.id.settings_loading;
      // Found as a plain View first so that a missing include still breaks out with
      // R.id.settings_loading held in id.
      View settingsLoading = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoading == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children; the outer binding is built
      // only after it returns.
      LayoutGameLongPressBinding binding_settingsLoading = LayoutGameLongPressBinding.bind(settingsLoading);

      return new ActivityGameBinding((ConstraintLayout) rootView, editcontrolsdarkening,
          gamecontainer, horizontaldividier, leftgamepad, leftverticaldivider, maincontainer,
          progress, progressMessage, rightgamepad, rightverticaldivider, binding_settingsLoading);
    }
    // Reached only through a break; id names the first lookup, in the order above, that returned
    // null, e.g. progress when every earlier view exists but progress does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

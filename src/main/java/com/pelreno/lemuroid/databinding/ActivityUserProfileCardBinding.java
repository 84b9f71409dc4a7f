/*
 * Holds typed references to the views of the activity_user_profile_card layout, whose root is a
 * NestedScrollView. Either inflate overload creates the layout and passes its root to bind. Bind
 * looks up the eighteen child views by id in a fixed order, then calls the private constructor.
 * Callers reach the views through the public final fields and the root through getRoot. If any
 * lookup fails, bind throws before an instance exists, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.pelreno.lemuroid.R;

/**
 * Instances do not change: every field is final and is set once by the private constructor.
 */
public final class ActivityUserProfileCardBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and exposed only through getRoot, which returns it
   * with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnPrimary;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtnPrimary;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout rowGender;

  @NonNull
  public final LinearLayout rowMoments;

  @NonNull
  public final LinearLayout rowRemark;

  @NonNull
  public final LinearLayout rowSource;

  @NonNull
  public final TextView tvBtnPrimary;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickLine;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUserId;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores the views as
   * given and checks nothing, relying on bind to pass only non-null views.
   */
  private ActivityUserProfileCardBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnPrimary, @NonNull ConstraintLayout clToolbar,
      @NonNull RImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBtnPrimary,
      @NonNull ImageView ivMore, @NonNull LinearLayout rowGender, @NonNull LinearLayout rowMoments,
      @NonNull LinearLayout rowRemark, @NonNull LinearLayout rowSource,
      @NonNull TextView tvBtnPrimary, @NonNull TextView tvDisplayName, @NonNull TextView tvGender,
      @NonNull TextView tvNickLine, @NonNull TextView tvRemark, @NonNull TextView tvSource,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.clToolbar = clToolbar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBtnPrimary = ivBtnPrimary;
    this.ivMore = ivMore;
    this.rowGender = rowGender;
    this.rowMoments = rowMoments;
    this.rowRemark = rowRemark;
    this.rowSource = rowSource;
    this.tvBtnPrimary = tvBtnPrimary;
    this.tvDisplayName = tvDisplayName;
    this.tvGender = tvGender;
    this.tvNickLine = tvNickLine;
    this.tvRemark = tvRemark;
    this.tvSource = tvSource;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because with true, LayoutInflater.inflate returns the parent rather
    // than the layout root, and bind needs the layout root. The parent is still passed so the
    // inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_user_profile_card, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added through
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id is reassigned before each lookup, so on break it still holds the failing id. For example,
    // a layout lacking row_remark passes the first eight lookups and breaks with id equal to
    // R.id.row_remark; the later views are never looked up.
    missingId: {
      id = R.id.btn_primary;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. A view of another class with this id makes the assignment to the typed local throw
      // ClassCastException instead.
      LinearLayout btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_primary;
      ImageView ivBtnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPrimary == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.row_gender;
      LinearLayout rowGender = ViewBindings.findChildViewById(rootView, id);
      if (rowGender == null) {
        break missingId;
      }

      id = R.id.row_moments;
      LinearLayout rowMoments = ViewBindings.findChildViewById(rootView, id);
      if (rowMoments == null) {
        break missingId;
      }

      id = R.id.row_remark;
      LinearLayout rowRemark = ViewBindings.findChildViewById(rootView, id);
      if (rowRemark == null) {
        break missingId;
      }

      id = R.id.row_source;
      LinearLayout rowSource = ViewBindings.findChildViewById(rootView, id);
      if (rowSource == null) {
        break missingId;
      }

      id = R.id.tv_btn_primary;
      TextView tvBtnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPrimary == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nick_line;
      TextView tvNickLine = ViewBindings.findChildViewById(rootView, id);
      if (tvNickLine == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups returned non-null views. The arguments
      // follow the constructor's parameter order, which matches the field order.
      return new ActivityUserProfileCardBinding((NestedScrollView) rootView, btnPrimary, clToolbar,
          ivAvatar, ivBack, ivBtnPrimary, ivMore, rowGender, rowMoments, rowRemark, rowSource,
          tvBtnPrimary, tvDisplayName, tvGender, tvNickLine, tvRemark, tvSource, tvToolbarTitle,
          tvUserId);
    }
    // getResourceName turns the failing id into its full package, type and entry name, so the
    // message names the view rather than a bare number. It throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

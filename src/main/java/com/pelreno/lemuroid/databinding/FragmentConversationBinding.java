/*
 * Binds the fragment_conversation layout, a ConstraintLayout root, to final fields for nine
 * children: an app bar container with its more-button frame and two ImageViews, an EditText, an
 * empty-state LinearLayout, a SwipeRefreshLayout, a RecyclerView and a title TextView. inflate
 * only creates the tree and passes it to bind. bind resolves the nine ids in a fixed order and
 * either returns a fully filled binding or throws on the first missing view.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child distinct from the root. It must be found beneath the root, not be the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clAppbar;

  /**
   * Required like every other field: a layout without empty_view cannot be bound, even if the list
   * is present.
   */
  @NonNull
  public final LinearLayout emptyView;

  /**
   * Typed as EditText, so the view at et_search_holder must be one, or its lookup fails its cast.
   */
  @NonNull
  public final EditText etSearchHolder;

  /**
   * fl_appbar_more and iv_appbar_more are looked up separately and bind needs both. Neither is
   * inferred from the other.
   */
  @NonNull
  public final FrameLayout flAppbarMore;

  @NonNull
  public final ImageView ivAppbarMore;

  @NonNull
  public final ImageView ivAppbarSearch;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; callers get instances only from bind, after all nine lookups succeed.
   */
  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull LinearLayout emptyView,
      @NonNull EditText etSearchHolder, @NonNull FrameLayout flAppbarMore,
      @NonNull ImageView ivAppbarMore, @NonNull ImageView ivAppbarSearch,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvConversation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.emptyView = emptyView;
    this.etSearchHolder = etSearchHolder;
    this.flAppbarMore = flAppbarMore;
    this.ivAppbarMore = ivAppbarMore;
    this.ivAppbarSearch = ivAppbarSearch;
    this.refreshLayout = refreshLayout;
    this.rvConversation = rvConversation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added to it after inflation.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: cl_appbar, empty_view, et_search_holder, fl_appbar_more, iv_appbar_more,
    // iv_appbar_search, refresh_layout, rv_conversation, tv_title. For example, if empty_view and
    // tv_title are both absent, the exception names empty_view, because checking stops at the
    // first null.
    missingId: {
      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search_holder;
      EditText etSearchHolder = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHolder == null) {
        break missingId;
      }

      id = R.id.fl_appbar_more;
      FrameLayout flAppbarMore = ViewBindings.findChildViewById(rootView, id);
      if (flAppbarMore == null) {
        break missingId;
      }

      id = R.id.iv_appbar_more;
      ImageView ivAppbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAppbarMore == null) {
        break missingId;
      }

      id = R.id.iv_appbar_search;
      ImageView ivAppbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivAppbarSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two ImageView arguments must stay in this order, or ivAppbarMore and ivAppbarSearch
      // would silently swap.
      return new FragmentConversationBinding((ConstraintLayout) rootView, clAppbar, emptyView,
          etSearchHolder, flAppbarMore, ivAppbarMore, ivAppbarSearch, refreshLayout,
          rvConversation, tvTitle);
    }
    // id holds the lookup that failed; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

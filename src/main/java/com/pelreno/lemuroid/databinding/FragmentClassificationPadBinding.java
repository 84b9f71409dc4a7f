/*
 * Binds the fragment_classification_pad layout, whose root is a LinearLayoutCompat, to final
 * fields for six RecyclerViews, one SmartRefreshLayout and five RTextViews. inflate builds the
 * tree from the layout and always delegates to bind. bind checks the thirteen child ids one after
 * another and throws as soon as one is absent. Because several fields share a type, the order of
 * arguments in the final constructor call is what ties each id to its field.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelreno.lemuroid.R;

public final class FragmentClassificationPadBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so a layout with a different top element fails with
   * ClassCastException even when every child exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * rv_list is looked up on its own, separately from the numbered rv_list1 to rv_list5, and bind
   * requires all six.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final RecyclerView rvList3;

  @NonNull
  public final RecyclerView rvList4;

  @NonNull
  public final RecyclerView rvList5;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * tv_text1 to tv_text5 are checked after the refresh layout. Each one must exist under the root.
   */
  @NonNull
  public final RTextView tvText1;

  @NonNull
  public final RTextView tvText2;

  @NonNull
  public final RTextView tvText3;

  @NonNull
  public final RTextView tvText4;

  @NonNull
  public final RTextView tvText5;

  /**
   * Private, so a binding exists only after bind has found all thirteen children.
   */
  private FragmentClassificationPadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvList1, @NonNull RecyclerView rvList2,
      @NonNull RecyclerView rvList3, @NonNull RecyclerView rvList4, @NonNull RecyclerView rvList5,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RTextView tvText1,
      @NonNull RTextView tvText2, @NonNull RTextView tvText3, @NonNull RTextView tvText4,
      @NonNull RTextView tvText5) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.rvList3 = rvList3;
    this.rvList4 = rvList4;
    this.rvList5 = rvList5;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassificationPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the caller must supply a parent, because the root is added to it
   * directly. The inflater is told not to attach, so the root is never added twice.
   */
  @NonNull
  public static FragmentClassificationPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classification_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassificationPadBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: rv_list, rv_list1 to rv_list5, smart_refresh_layout, then tv_text1 to
    // tv_text5. Checking stops at the first null. For example, if rv_list3 and tv_text2 are both
    // absent, the exception names rv_list3.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_list1;
      RecyclerView rvList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvList1 == null) {
        break missingId;
      }

      id = R.id.rv_list2;
      RecyclerView rvList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvList2 == null) {
        break missingId;
      }

      id = R.id.rv_list3;
      RecyclerView rvList3 = ViewBindings.findChildViewById(rootView, id);
      if (rvList3 == null) {
        break missingId;
      }

      id = R.id.rv_list4;
      RecyclerView rvList4 = ViewBindings.findChildViewById(rootView, id);
      if (rvList4 == null) {
        break missingId;
      }

      id = R.id.rv_list5;
      RecyclerView rvList5 = ViewBindings.findChildViewById(rootView, id);
      if (rvList5 == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      RTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      RTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      RTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      RTextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text5;
      RTextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two RecyclerView or
      // two RTextView arguments would still compile but would wire a field to the wrong view.
      return new FragmentClassificationPadBinding((LinearLayoutCompat) rootView, rvList, rvList1,
          rvList2, rvList3, rvList4, rvList5, smartRefreshLayout, tvText1, tvText2, tvText3, tvText4,
          tvText5);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

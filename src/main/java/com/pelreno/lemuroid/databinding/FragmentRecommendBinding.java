/*
 * Holds typed references to the views of the fragment_recommend layout, whose root is a
 * SmartRefreshLayout containing a banner RecyclerView, two more lists, a constraint Group and two
 * TextViews. inflate builds the tree and passes it to bind, which looks up each required child by
 * id in a fixed order. bind either returns a fully filled binding or throws, naming the first id
 * it could not find. All fields are final, so a binding always reflects the one tree it was bound
 * to.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelreno.lemuroid.R;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView banner;

  @NonNull
  public final Group groupDownload;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Points to the same object as rootView: the private root backs getRoot, while this public field
   * exposes it under the refresh layout type.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDownloadMore;

  @NonNull
  public final TextView tvText1;

  private FragmentRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView banner, @NonNull Group groupDownload,
      @NonNull RecyclerView rvDownload, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDownloadMore,
      @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.banner = banner;
    this.groupDownload = groupDownload;
    this.rvDownload = rvDownload;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDownloadMore = tvDownloadMore;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets bind always receive the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      RecyclerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.group_download;
      Group groupDownload = ViewBindings.findChildViewById(rootView, id);
      if (groupDownload == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than looked up:
      // findChildViewById searches only below rootView and would not match the root's own id. No
      // id is set for this step, so it is never the one reported as missing.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_download_more;
      TextView tvDownloadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMore == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((SmartRefreshLayout) rootView, banner, groupDownload,
          rvDownload, rvList, smartRefreshLayout, tvDownloadMore, tvText1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable; if only tv_text1 is absent, the message names tv_text1, because
    // every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

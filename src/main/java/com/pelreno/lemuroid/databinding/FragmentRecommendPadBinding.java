/*
 * Binds the fragment_recommend_pad layout, rooted in a LinearLayoutCompat, to four RecyclerViews
 * and two TextViews held in final public fields. The inflate overloads create the tree from that
 * layout and pass its root to bind, and bind can also be called on an already inflated root. Every
 * child is required: bind checks them in order and stops at the first absent one with a
 * NullPointerException naming its id, so a partly filled binding is never returned.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class FragmentRecommendPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView banner;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final TextView tvDownloadMore;

  @NonNull
  public final TextView tvText;

  private FragmentRecommendPadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView banner, @NonNull RecyclerView rvDownload,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvList1,
      @NonNull TextView tvDownloadMore, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvDownload = rvDownload;
    this.rvList = rvList;
    this.rvList1 = rvList1;
    this.tvDownloadMore = tvDownloadMore;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the layout root itself. Attaching is then done
    // by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_recommend_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendPadBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure message names the lookup that broke out. The lookups
    // run in this order: banner, rv_download, rv_list, rv_list1, tv_download_more, tv_text.
    int id;
    missingId: {
      id = R.id.banner;
      RecyclerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.rv_list1;
      RecyclerView rvList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvList1 == null) {
        break missingId;
      }

      id = R.id.tv_download_more;
      TextView tvDownloadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root given to bind to be
      // a LinearLayoutCompat.
      return new FragmentRecommendPadBinding((LinearLayoutCompat) rootView, banner, rvDownload,
          rvList, rvList1, tvDownloadMore, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

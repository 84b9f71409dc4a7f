// Stand-in for BannerViewPager (com.zhpan.bannerview), not served by the registry: written from the app's callers.
package com.zhpan.bannerview;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Holder of one banner page. */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}

// Stand-in for BannerViewPager (com.zhpan.bannerview), not served by the registry: written from the app's callers.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** Pages of a BannerViewPager: getLayoutId(viewType) is inflated, bindData fills it. */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final List<T> data = new ArrayList<>();

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    public List<T> getData() {
        return data;
    }

    void setData(List<? extends T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        bindData(holder, data.get(position), position, data.size());
    }

    @Override
    public int getItemCount() {
        // This is the real page count; with looping on, the library's adapter reports a far larger
        // count and maps positions back to pages.
        return data.size();
    }
}

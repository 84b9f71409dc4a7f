/*
 * Supplies banner pages whose items are image strings, each loaded into banner_image inside the
 * item_detail_banner layout.
 */
package com.pelreno.lemuroid.chick.function.detail.adapter

import android.widget.ImageView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.utils.load
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class GameBannerAdapter : BaseBannerAdapter<String>() {

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String?,
        position: Int,
        pageSize: Int
    ) {
        // A null item is skipped, leaving the page's image view as it was.
        data?.let {
            val ivBanner = holder.findViewById<ImageView>(R.id.banner_image)
            ivBanner.load(it)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_detail_banner
    }
}

/*
 * Shows each download as a rounded game icon with a circular progress bar over it. The full bind
 * and the "progress" payload path apply the same rule, so a progress tick updates only the bar.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dinuscxj.progressbar.CircleProgressBar
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.download.DownloadBean
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle

class HomeDownloadAdapter : BaseQuickAdapter<DownloadBean, BaseViewHolder>(R.layout.item_home_download) {
    override fun convert(holder: BaseViewHolder, item: DownloadBean) {
        loadRoundRectangle(holder.getView<ImageView>(R.id.iv_game_icon), item.iconImage, 8, R.drawable.ic_placeholder_small)
        holder.getView<CircleProgressBar>(R.id.circle_progress).apply {
            progress = item.percent
            // The ring shows for every percent except exactly 100, where it is removed from the
            // layout. For example, 99 still shows the ring.
            visibility = if (item.percent != 100) View.VISIBLE else View.GONE
        }
    }

    override fun convert(holder: BaseViewHolder, item: DownloadBean, payloads: List<Any>) {
        // Only the first payload is checked, and anything other than "progress" is ignored.
        if (payloads.isNotEmpty()) {
            val bundle = payloads.first()
            when (bundle) {
                "progress" -> {
                    holder.getView<CircleProgressBar>(R.id.circle_progress).apply {
                        progress = item.percent
                        visibility = if (item.percent != 100) View.VISIBLE else View.GONE
                    }
                }

            }
        }
    }
}

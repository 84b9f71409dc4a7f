/*
 * Binds home banner entries to item_home_banner rows. Each row shows a rounded banner image, an
 * optional game icon with its border, the game name and a download status view. The full bind sets
 * every view from the bean. The payload overload rebinds only progress and download status, so a
 * running download can refresh a banner without reloading its images.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.app.ActivityManager
import com.pelreno.lemuroid.chick.entity.HomeBannerDataBean
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.chick.widget.DownloadStatusWhiteView

class HomeBannerAdapter() :
    BaseQuickAdapter<HomeBannerDataBean, BaseViewHolder>(R.layout.item_home_banner) {

    override fun convert(holder: BaseViewHolder, item: HomeBannerDataBean) {
        holder.getViewOrNull<ConstraintLayout>(R.id.cl_container)?.apply {
            // Only the last banner gets extra end padding (20dp)
            if (holder.layoutPosition == data.lastIndex) {
                // Converts 20dp to pixels using the screen density and rounds the result. At
                // density 3.0, 20 * 3.0 + 0.5 = 60.5, which truncates to 60 px.
                setPadding(
                    0,
                    0,
                    (20 * ActivityManager.getInstance().application?.resources?.getDisplayMetrics()?.density!! + 0.5f).toInt(),
                    0
                )
            } else {
                // Every other position resets the padding to zero, because a recycled holder may
                // have been bound as the last row before.
                setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
        // The status view is hidden whenever the banner has a non-empty link, and shown otherwise.
        holder.setGone(R.id.view_status, item.link.isNotEmpty())

        holder.getViewOrNull<ImageView>(R.id.banner_image)?.apply {
            loadRoundRectangle(this, item.image, 20, R.drawable.ic_placeholder_big)
        }
        // The icon and its border are always toggled together, so the border never appears without
        // an icon.
        if (item.iconImage.isNotEmpty()) {
            holder.setVisible(R.id.iv_game_icon, true)
            holder.setVisible(R.id.iv_game_border, true)
            holder.getViewOrNull<ImageView>(R.id.iv_game_icon)?.apply {
                loadRoundRectangle(this, item.iconImage, 8, R.drawable.ic_placeholder_small)
            }
        } else {
            holder.setVisible(R.id.iv_game_icon, false)
            holder.setVisible(R.id.iv_game_border, false)
        }
        holder.setText(R.id.tv_game_name, item.gameName)

        holder.getViewOrNull<DownloadStatusWhiteView>(R.id.view_status)?.apply {
            setProgress(item.downloadProgress)
            setDownloadStatus(item.downloadStatus)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeBannerDataBean, payloads: List<Any>) {
        // Partial refresh only happens when the first payload equals "bannerProgress". Any other
        // payload leaves the row as it was.
        if (!payloads.isNullOrEmpty() && payloads[0] == "bannerProgress") {
            holder.getViewOrNull<DownloadStatusWhiteView>(R.id.view_status)?.apply {
                setProgress(item.downloadProgress)
                setDownloadStatus(item.downloadStatus)
            }
        }
    }
}

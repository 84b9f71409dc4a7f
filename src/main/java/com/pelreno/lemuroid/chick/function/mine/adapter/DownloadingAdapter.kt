/*
 * Binds in-progress download records to item_downloading rows. A full bind sets the icon, the name
 * and the total size, then calls updateProgress. A payload bind with "download" calls only
 * updateProgress, so frequent progress updates skip reloading the icon. Both paths show the same
 * status, speed and bar.
 */
package com.pelreno.lemuroid.chick.function.mine.adapter

import android.widget.ImageView
import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.download.DownloadBean
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle

/**
 * 正在下载列表
 */
class DownloadingAdapter : BaseQuickAdapter<DownloadBean, BaseViewHolder>(R.layout.item_downloading) {
    override fun convert(holder: BaseViewHolder, item: DownloadBean) {
        holder.getViewOrNull<ImageView>(R.id.iv_game_icon)?.loadRoundRectangle(item.iconImage, 6)
        holder.setText(R.id.tv_game_name, item.gameName)
                .setText(R.id.tv_total_size, "/${item.fileSize}")
        updateProgress(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: DownloadBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is compared. Any other payload does nothing here beyond the base
        // call.
        if (payloads.isNotEmpty() && payloads[0] == "download"){
            updateProgress(holder, item)
        }
    }

    /**
     * Missing progress or speed falls back to "0M" and "0KB/S". Only state 4 gets the active bar
     * drawable, and every other state, including failed and complete, gets the suspended one.
     */
    private fun updateProgress(holder: BaseViewHolder, item:DownloadBean){
        // state: 0 = failed, 1 = completed, 4 = running
        holder.setText(R.id.tv_current_progress, item.currentProgress ?: "0M")
                .setText(R.id.tv_speed, item.speed ?: "0KB/S")
                .setText(R.id.tv_status, when (item.state) {
                    0 -> R.string.download_state_fail
                    1 -> R.string.common_complete_uppercase
                    4 -> R.string.game_state_downloading
                    else -> R.string.common_suspend
                })
        holder.getViewOrNull<ProgressBar>(R.id.progress_bar)?.let {
                it.progress = item.percent
                it.progressDrawable = if (item.state == 4){
                    it.resources.getDrawable(R.drawable.layer_progress_bar_downloading_bg)
                } else {
                    it.resources.getDrawable(R.drawable.layer_progress_bar_downloading_suspend_bg)
                }
        }
    }
}

/*
 * Binds each search result row to its cover, name, label line and download status, with a full
 * bind for new rows and a partial bind that refreshes only the download status when the first
 * payload is "progress".
 */
package com.pelreno.lemuroid.chick.function.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.GameListDataBean
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.chick.widget.DownloadStatusView

/**
 * 搜索适配器
 */
class SearchAdapter : BaseQuickAdapter<GameListDataBean, BaseViewHolder>(R.layout.item_classification),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GameListDataBean) {
        holder.getView<ImageView>(R.id.iv_cover).loadRoundRectangle(
            item.iconImage,
            8,
            R.drawable.ic_placeholder_small
        )
        // The language part and its separator appear only when the language is non-empty, so a row
        // without a language reads like "Action 丨 NES 丨 12MB" with no empty slot.
        val language = if (item.language.isNotEmpty()) "${item.language} 丨 " else ""
        holder.setText(R.id.tv_name, item.gameName)
            .setText(
                R.id.tv_label,
                "${item.categoryName} 丨 ${item.emulatorName} 丨 ${language}${item.fileSize}"
            )
        holder.getView<DownloadStatusView>(R.id.view_status).apply {
            setProgress(item.downloadProgress)
            setDownloadStatus(item.downloadStatus)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GameListDataBean, payloads: List<Any>) {
        // Only the first payload is checked, and any other payload leaves the row unchanged.
        if (payloads.isNotEmpty() && payloads[0] == "progress") {
            holder.getView<DownloadStatusView>(R.id.view_status).apply {
                setProgress(item.downloadProgress)
                setDownloadStatus(item.downloadStatus)
            }
        }
    }
}

/*
 * Binds game list rows with a rounded cover, a name, a label line and a download status view. It
 * also supports partial rebinds that refresh only the download state.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.GameListDataBean
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.chick.widget.DownloadStatusView

class ClassificationAdapter : BaseQuickAdapter<GameListDataBean, BaseViewHolder>(R.layout.item_classification),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GameListDataBean) {
        holder.getView<ImageView>(R.id.iv_cover)
            .loadRoundRectangle(item.iconImage, 8, R.drawable.ic_placeholder_small)
        // Example: language "EN" gives "RPG 丨 GBA 丨 EN 丨 12M", while an empty language gives "RPG
        // 丨 GBA 丨 12M".
        val language = if (item.language.isNotEmpty()) "${item.language} 丨 " else ""
        holder
            .setText(R.id.tv_name, item.gameName)
            .setText(
                R.id.tv_label, "${item.categoryName} 丨 ${item.emulatorName} 丨 $language${item.fileSize}"
            )
        holder.getView<DownloadStatusView>(R.id.view_status).run {
            setProgress(item.downloadProgress)
            setDownloadStatus(item.downloadStatus)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GameListDataBean, payloads: List<Any>) {
        // Only a first payload equal to "progress" updates the status view; any other payload
        // leaves the row unchanged. This keeps the cover and text from being rebound on each
        // download update.
        if (payloads.isNotEmpty() && payloads[0] == "progress") {
            holder.getView<DownloadStatusView>(R.id.view_status).run {
                setProgress(item.downloadProgress)
                setDownloadStatus(item.downloadStatus)
            }
        }
    }
}

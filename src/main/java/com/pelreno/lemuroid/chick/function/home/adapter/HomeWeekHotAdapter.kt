/*
 * Binds game list beans into the same item_home_share layout, showing a cover, name, label and
 * download status. The payload overload reacts only to a first payload of "progress", updating
 * just the status view so frequent download updates skip the image and text work.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.GameListDataBean
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle
import com.pelreno.lemuroid.chick.widget.DownloadStatusView

class HomeWeekHotAdapter : BaseQuickAdapter<GameListDataBean, BaseViewHolder>(R.layout.item_home_share) {
    override fun convert(holder: BaseViewHolder, item: GameListDataBean) {
        loadRoundRectangle(holder.getView<ImageView>(R.id.iv_cover), item.iconImage, 8, R.drawable.ic_placeholder_small)
        // Language is appended with its own trailing separator. When it is empty, the label
        // becomes category, emulator and file size with no blank language slot between emulator
        // and size.
        val language = if (item.language.isNotEmpty()) item.language + " \u4e28 " else ""
        holder.setText(R.id.tv_name, item.gameName)
            .setText(
                R.id.tv_label,
                item.categoryName + " \u4e28 " + item.emulatorName + " \u4e28 " + language + item.fileSize
            )
        holder.getView<DownloadStatusView>(R.id.view_status).apply {
            setProgress(item.downloadProgress)
            setDownloadStatus(item.downloadStatus)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GameListDataBean, payloads: List<Any>) {
        // Only the first payload counts, and any value besides "progress" changes nothing.
        if (payloads.isNotEmpty()) {
            val bundle = payloads.first()
            when (bundle) {
                "progress" -> {
                    holder.getView<DownloadStatusView>(R.id.view_status).apply {
                        setProgress(item.downloadProgress)
                        setDownloadStatus(item.downloadStatus)
                    }
                }

            }
        }
    }

}

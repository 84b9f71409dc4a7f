/*
 * Binds each finished download record to an item_downloaded row, showing a rounded icon, the game
 * name and one line with the category and the file size.
 */
package com.pelreno.lemuroid.chick.function.mine.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.download.DownloadBean
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle

/**
 * 下载完成列表
 */
class DownloadedAdapter : BaseQuickAdapter<DownloadBean, BaseViewHolder>(R.layout.item_downloaded) {
    override fun convert(holder: BaseViewHolder, item: DownloadBean) {
        // The icon is loaded only when the layout has this view, with a corner value of 6.
        holder.getViewOrNull<ImageView>(R.id.iv_game_icon)?.loadRoundRectangle(item.iconImage, 6)
        // Category and size are joined by a padded bar, so "RPG" and "1.2G" show as "RPG  |
        // 1.2G".
        holder.setText(R.id.tv_game_name, item.gameName)
                .setText(R.id.tv_game_desc, "${item.categoryName}  |  ${item.fileSize}")
    }
}

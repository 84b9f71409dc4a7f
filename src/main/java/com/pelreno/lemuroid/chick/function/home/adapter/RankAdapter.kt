/*
 * Fills each ranked game row from a GameListDataBean with its position, a medal for the top three,
 * a rounded cover, name, a label line and download state. The payload overload redraws only the
 * DownloadStatusView when the first payload is "progress", so a progress change can be pushed
 * without reloading the cover and text.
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

class RankAdapter :
    BaseQuickAdapter<GameListDataBean, BaseViewHolder>(R.layout.item_rank),
    LoadMoreModule {
  override fun convert(holder: BaseViewHolder, item: GameListDataBean) {
    // Rank is the item's index in the adapter's data plus one, so it follows list order. indexOf
    // matches by equality, so an equal repeated item gets the first match's rank, and an item
    // missing from data gets 0.
    val rankNum = data.indexOf(item) + 1
    holder.setText(R.id.tv_rank, rankNum.toString())
    // 奖牌
    when (rankNum) {
      1 -> {
        holder.setImageResource(R.id.iv_rank, R.drawable.ic_rank_1)
        holder.setVisible(R.id.iv_rank, true)
      }

      2 -> {
        holder.setImageResource(R.id.iv_rank, R.drawable.ic_rank_2)
        holder.setVisible(R.id.iv_rank, true)
      }

      3 -> {
        holder.setImageResource(R.id.iv_rank, R.drawable.ic_rank_3)
        holder.setVisible(R.id.iv_rank, true)
      }

      else -> {
        // Rows are recycled, so the medal must be hidden here; otherwise a row reused from a
        // top-three slot would keep its old medal.
        holder.setVisible(R.id.iv_rank, false)
      }
    }
    holder.getView<ImageView>(R.id.iv_cover)
      .loadRoundRectangle(item.iconImage, 8, R.drawable.ic_placeholder_small)
    // lable 游戏类别、引擎标签、语言标签、文件大小
    val labelLanguage = item.language.takeIf { it.isNotEmpty() }?.let { "$it 丨 " }?: ""
    // For example, category RPG, emulator X, an empty language and size 12MB give "RPG 丨 X 丨
    // 12MB"; a non-empty language adds its own segment before the size.
    holder.setText(R.id.tv_name, item.gameName).setText(
      R.id.tv_label, "${item.categoryName} 丨 ${item.emulatorName} 丨 ${labelLanguage}${item.fileSize}"
    )
    holder.getView<DownloadStatusView>(R.id.view_status).apply {
      setProgress(item.downloadProgress)
      setDownloadStatus(item.downloadStatus)
    }
  }

  override fun convert(
    holder: BaseViewHolder, item: GameListDataBean, payloads: List<Any>
  ) {
    // Only the first payload is read, and any other value leaves the row as it was.
    if (payloads.isNotEmpty() && payloads[0] == "progress") {
      holder.getView<DownloadStatusView>(R.id.view_status).apply {
        setProgress(item.downloadProgress)
        setDownloadStatus(item.downloadStatus)
      }
    }
  }
}

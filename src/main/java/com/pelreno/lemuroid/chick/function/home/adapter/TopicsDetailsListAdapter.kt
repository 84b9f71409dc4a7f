/*
 * Binds game entries for a topic's detail list: a rounded cover, the name, a label joining
 * category, emulator, optional language and file size, and the download progress and status. The
 * payload overload redraws only the download view when the first payload is "progress", leaving
 * the cover and text as they were.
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

class TopicsDetailsListAdapter :
    BaseQuickAdapter<GameListDataBean, BaseViewHolder>(R.layout.item_topics_details_list),
    LoadMoreModule {

  override fun convert(holder: BaseViewHolder, item: GameListDataBean) {
    holder.getView<ImageView>(R.id.iv_cover)
      .loadRoundRectangle(item.iconImage, 8, R.drawable.ic_placeholder_small)
    // lable 游戏类别、引擎标签、语言标签、文件大小
    val labelLanguage = item.language.takeIf { it.isNotEmpty() }?.let { "$it 丨 " }?: ""
    // An empty language drops its segment, so the label then has three parts instead of four.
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
    // Any other first payload does nothing, so the row keeps its previous state.
    if (payloads.isNotEmpty() && payloads[0] == "progress") {
      holder.getView<DownloadStatusView>(R.id.view_status).apply {
        setProgress(item.downloadProgress)
        setDownloadStatus(item.downloadStatus)
      }
    }
  }
}

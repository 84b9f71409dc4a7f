/*
 * Binds each video entry into a row with a rounded cover, a title and a horizontal strip of tag
 * chips. Every bind builds a new nested adapter for the tags, attaches it to the row's inner
 * RecyclerView and then fills it with the item's tags.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.VideoListBeanItem
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle

class VideoListAdapter :
    BaseQuickAdapter<VideoListBeanItem, BaseViewHolder>(R.layout.item_video_view),
    LoadMoreModule {

  override fun convert(holder: BaseViewHolder, item: VideoListBeanItem) {
    holder.getView<ImageView>(R.id.iv_image).loadRoundRectangle(item.cover, 16)
    holder.setText(R.id.tv_name, item.title)
    // A new tag adapter on each bind means a recycled row never shows another video's tags.
    val tagAdapter = object :
      BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_tag_view) {
      override fun convert(itemHolder: BaseViewHolder, itemItem: String) {
        itemHolder.setText(R.id.tv_text, itemItem)
      }
    }
    holder.getView<RecyclerView>(R.id.rv_tags).apply {
      // The layout is horizontal and not reversed, so tags run left to right in list order.
      layoutManager = LinearLayoutManager(this@VideoListAdapter.context, RecyclerView.HORIZONTAL, false)
      adapter = tagAdapter
    }
    // The list is set after the adapter is attached, so the inner RecyclerView is notified of the
    // new tags.
    tagAdapter.setList(item.tags)
  }
}

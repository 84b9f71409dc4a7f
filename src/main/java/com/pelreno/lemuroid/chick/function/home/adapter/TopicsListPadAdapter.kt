/*
 * Does the same binding as the topic list, a banner and a name for each TopicsBean, but inflates
 * the item_topics_list_pad layout, so that layout must hold the same view ids.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.TopicsBean
import com.pelreno.lemuroid.chick.utils.load

/**
 * @description 主题列表
 */
class TopicsListPadAdapter :
    BaseQuickAdapter<TopicsBean, BaseViewHolder>(R.layout.item_topics_list_pad),
    LoadMoreModule {

  override fun convert(holder: BaseViewHolder, item: TopicsBean) {
    // Here R.id.tv_game_name shows the topic name, not a game name.
    holder.getView<ImageView>(R.id.iv_image).load(item.banner)
    holder.setText(R.id.tv_game_name, item.topicsName)
  }
}

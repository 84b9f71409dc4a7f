/*
 * Binds each keyword string into the tv_text view of an item_search_keyword row; BaseQuickAdapter
 * handles the list and calls convert once per row.
 */
package com.pelreno.lemuroid.chick.function.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R

/**
 * @description 搜索热词/历史标签
 */
class KeywordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_keyword) {
  override fun convert(holder: BaseViewHolder, item: String) {
    holder.setText(R.id.tv_text, item)
  }
}

/*
 * Binds each ClassType row in the item_home_sort layout by writing its name into tv_text; convert
 * sets no other view, including any selected state.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.ClassType

/**
 * @description 排序/玩家弹窗的单选列表
 */
class SortAdapter : BaseQuickAdapter<ClassType, BaseViewHolder>(R.layout.item_home_sort) {
  override fun convert(holder: BaseViewHolder, item: ClassType) {
    holder.setText(R.id.tv_text, item.name)
  }
}

/*
 * Renders ClassType chips with single choice, tracked in each item's selected flag. selectId turns
 * the current choice into an id string, and resetItem clears the selection.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.ClassType

class PlayersAdapter : BaseQuickAdapter<ClassType, BaseViewHolder>(R.layout.item_home_emulator) {
    override fun convert(holder: BaseViewHolder, item: ClassType) {
        holder.setText(R.id.tv_text1, item.name)
        holder.getView<RTextView>(R.id.tv_text1).isSelected = item.selected
    }

    // Single choice: toggle the given item and clear all others
    fun setSelectItem(position: Int) {
        // The tapped chip is toggled first and the others are cleared afterwards, so tapping the
        // already selected chip leaves nothing selected.
        data[position].selected = !data[position].selected
        for (i in data.indices) {
            if (i != position) {
                data[i].selected = false
            }
        }
        notifyDataSetChanged()
    }

    fun resetItem() {
        for (item in data) {
            item.selected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Joins selected ids after index 0 with commas and removes the trailing comma. Under single
     * choice the result holds at most one id, and it is empty when item 0 is the chosen chip.
     */
    val selectId: String get() {
        val type = StringBuilder()
        for ((index, item) in data.withIndex()) {
            if (index != 0 && item.selected) {
                type.append(item.id).append(",")
            }
        }
        if (type.isNotEmpty()) {
            type.deleteCharAt(type.length - 1)
        }
        return type.toString()
    }
}

/*
 * Renders language filter chips whose state lives in each ClassType's selected flag, with item 0
 * serving as select all. setSelectItem keeps that first chip consistent with the others, resetItem
 * clears every chip, and selectId reads the chosen ids back out.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.ClassType

class LanguageAdapter : BaseQuickAdapter<ClassType, BaseViewHolder>(R.layout.item_home_emulator) {
    override fun convert(holder: BaseViewHolder, item: ClassType) {
        holder.setText(R.id.tv_text1, item.name)
        holder.getView<RTextView>(R.id.tv_text1).isSelected = item.selected
    }

    // Item 0 acts as "select all": it drives every item and follows their combined state
    fun setSelectItem(position: Int) {
        data[position].selected = !data[position].selected
        if (position == 0) {
            for (item in data) {
                item.selected = data[position].selected
            }
            notifyDataSetChanged()
        } else {
            notifyItemChanged(position)
            // Item 0 is re-derived after a selection. With chips [all, A, B] and A already on,
            // selecting B leaves every non-zero chip on, so item 0 turns on as well.
            if (data[position].selected) {
                var selected = true
                for (i in data.indices) {
                    if (i != 0 && !data[i].selected) {
                        selected = false
                        break
                    }
                }
                if (selected) {
                    data[0].selected = true
                    notifyItemChanged(0)
                } else {
                    data[0].selected = false
                    notifyItemChanged(0)
                }
            } else {
                // Turning any chip off always turns item 0 off.
                data[0].selected = false
                notifyItemChanged(0)
            }
        }
    }

    fun resetItem() {
        for (item in data) {
            item.selected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Joins the ids of selected chips after index 0 with commas and drops the trailing comma. Ids
     * 3 and 5 give "3,5", and no selection gives an empty result. Item 0 itself never contributes
     * an id.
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

/*
 * Binds selectable game category chips with the same selection rules as the emulator list. It
 * returns the chosen category uids joined into one string.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.GameCategory

class GameCategoryAdapter : BaseQuickAdapter<GameCategory, BaseViewHolder>(R.layout.item_home_emulator) {

    override fun convert(holder: BaseViewHolder, item: GameCategory) {
        holder.setText(R.id.tv_text1, item.categoryName)
        holder.getView<RTextView>(R.id.tv_text1).isSelected = item.selected
    }

    // Item 0 acts as "select all": toggling it applies to every item,
    // and it stays selected only while all other items are selected.
    fun setSelectItem(position: Int) {
        // The position must index an existing item, and item 0 must exist because it is read and
        // written on each call.
        data[position].selected = !data[position].selected
        if (position == 0) {
            for (item in data) {
                item.selected = data[position].selected
            }
            notifyDataSetChanged()
        } else {
            // Only the tapped row and item 0 are redrawn here, unlike the full refresh when item 0
            // itself is toggled.
            notifyItemChanged(position)
            if (data[position].selected) {
                // Example with [all, Action, Puzzle]: selecting both named categories makes all
                // selected, and clearing either one makes it unselected again.
                for ((index, item) in data.withIndex()) {
                    if (index == 0) continue
                    if (!item.selected) {
                        data[0].selected = false
                        notifyItemChanged(0)
                        return
                    }
                }
                data[0].selected = true
                notifyItemChanged(0)
            } else {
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

    // Comma-separated ids of the selected items, skipping the "select all" item
    val selectId: String get() {
        val stringBuilder = StringBuilder()
        for ((index, item) in data.withIndex()) {
            if (index == 0) continue
            if (item.selected) {
                stringBuilder.append(item.categoryUid)
                    .append(",")
            }
        }
        // Removes the trailing comma, so uids p and q give "p,q". With nothing selected the
        // builder is empty and the result is an empty string.
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length -1)
        }
        return stringBuilder.toString()
    }
}

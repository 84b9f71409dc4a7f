/*
 * Binds selectable emulator chips and keeps item 0, the select-all toggle, in step with the other
 * items. It also exposes the selected ids to callers as one joined string.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RTextView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.EmulatorType

class EmulatorAdapter : BaseQuickAdapter<EmulatorType, BaseViewHolder>(R.layout.item_home_emulator) {

    override fun convert(holder: BaseViewHolder, item: EmulatorType) {
        holder.setText(R.id.tv_text1, item.emulatorName)
        holder.getView<RTextView>(R.id.tv_text1).isSelected = item.selected
    }

    // Item 0 acts as "select all": toggling it applies to every item,
    // and it stays selected only while all other items are selected.
    fun setSelectItem(position: Int) {
        // Assumes a valid position and a non-empty list, since item 0 is read and written on every
        // call.
        data[position].selected = !data[position].selected
        if (position == 0) {
            for (item in data) {
                item.selected = data[position].selected
            }
            notifyDataSetChanged()
        } else {
            notifyItemChanged(position)
            // Example with [all, A, B] and A selected: selecting B finds no unselected item, so
            // all turns on. Deselecting A then turns all off.
            if (data[position].selected) {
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
            // Clears every item, including item 0, and redraws all rows.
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
                stringBuilder.append(item.emulatorUid)
                    .append(",")
            }
        }
        // Drops the trailing comma, so selected uids x and y give "x,y" and no selection gives an
        // empty string. A selected item 0 adds nothing.
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length -1)
        }
        return stringBuilder.toString()
    }
}

package com.pelreno.lemuroid.chick.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R

class LanguageSelectionAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_language_selection) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        // Shows the label; the divider is hidden under the last row.
        holder.setText(R.id.tv_text, item.second)
            .setGone(R.id.view_divider, holder.layoutPosition == itemCount - 1)
    }
}

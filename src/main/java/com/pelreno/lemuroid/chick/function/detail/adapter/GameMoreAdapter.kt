/*
 * Binds each Recommend item into an item_detail_game row, showing its icon image with rounded
 * corners and its game name.
 */
package com.pelreno.lemuroid.chick.function.detail.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.Recommend
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle

class GameMoreAdapter : BaseQuickAdapter<Recommend, BaseViewHolder>(R.layout.item_detail_game) {

    override fun convert(holder: BaseViewHolder, item: Recommend) {
        // The 8 is passed as the rounding argument to loadRoundRectangle.
        holder.getView<ImageView>(R.id.iv_game).loadRoundRectangle(item.icon_image, 8)
        holder.setText(R.id.tv_game, item.game_name)
    }
}

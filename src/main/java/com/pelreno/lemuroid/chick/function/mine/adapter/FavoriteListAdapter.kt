/*
 * Binds favourite game entries to item_favorite rows with a rounded icon and the game name.
 * LoadMoreModule lets the screen attach the library's load-more handling so further pages can be
 * appended.
 */
package com.pelreno.lemuroid.chick.function.mine.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.entity.FavoriteListBean
import com.pelreno.lemuroid.chick.utils.loadRoundRectangle

class FavoriteListAdapter : BaseQuickAdapter<FavoriteListBean, BaseViewHolder>(R.layout.item_favorite),
    LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        item: FavoriteListBean) {
        // Skipped without error when the layout lacks this image view. The corner value is 8.
        holder.getViewOrNull<ImageView>(R.id.iv_image)?.loadRoundRectangle(item.iconImage, 8)
        holder.setText(R.id.tv_game_name, item.gameName)
    }
}

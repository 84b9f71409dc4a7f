/*
 * Binds one home section: its title, a More button and a horizontal paged grid of its games. Each
 * bind builds a fresh HomeNewShareAdapter, wires game taps to the community page and the status
 * button to play, detail or download actions, and registers that adapter in
 * RecommendFragment.childAdapter under the section's position so download events can update the
 * grid in place.
 */
package com.pelreno.lemuroid.chick.function.home.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.Content
import com.pelreno.lemuroid.chick.entity.GameListDataBean
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.detail.GameCommunityActivity
import com.pelreno.lemuroid.chick.function.home.adapter.HomeNewShareAdapter

/**
 * Keeps the fragment so bindings can reach its activity, resources and childAdapter map.
 */
class RecommendSectionAdapter(private val fragment: RecommendFragment, layout: Int) : BaseQuickAdapter<Content, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: Content) {
        holder.setText(R.id.tv_text, item.section_name)
        // More shows only when has_more is exactly 1.
        holder.setGone(R.id.tv_more, item.has_more != 1)
        val rv = holder.getView<RecyclerView>(R.id.rv_list)
        // The grid runs horizontally, so the span count is the number of rows: up to 3 games use 2
        // rows, more use 3; for example 5 games fill 3 rows across 2 columns.
        rv.layoutManager =
            if (item.list.size <= 3){
                GridLayoutManager(fragment.attachActivity, 2, GridLayoutManager.HORIZONTAL, false)
            }else{
                GridLayoutManager(fragment.attachActivity, 3, GridLayoutManager.HORIZONTAL, false)
            }
        // Two games fill exactly two rows, so the height becomes two dp_85 rows.
        // Other counts restore the height the grid had before it was first bound.
        if (rv.getTag(R.id.rv_list) == null) rv.setTag(R.id.rv_list, rv.layoutParams.height)
        val lp = rv.layoutParams
        if(item.list.size == 2){
            //只有2个时高度改为两行
            val itemWidth = fragment.resources.getDimensionPixelSize(R.dimen.dp_85)
            lp.height = itemWidth * 2
        }else{
            lp.height = rv.getTag(R.id.rv_list) as Int
        }
        rv.layoutParams = lp
        val snapHelper = PagerSnapHelper()
        // A recycled row's grid still has the earlier PagerSnapHelper as its fling listener, and
        // attachToRecyclerView throws when one is already set, so it is cleared first.
        rv.onFlingListener = null
        snapHelper.attachToRecyclerView(rv)
        val childAdapter = HomeNewShareAdapter()
        childAdapter.setNewInstance(item.list as MutableList<GameListDataBean>)
        childAdapter.setOnItemClickListener { adapter, view, position ->
            val item = childAdapter.data[position]
            GameCommunityActivity.toThis(context, item.emulatorName, item.gameUid)
        }
        childAdapter.addChildClickViewIds(R.id.view_status)
        childAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = childAdapter.getItem(position)
            // Same status mapping as the banner in RecommendFragment: 1 plays, 0, 7 or null open
            // details, 4 stops, 3 or 5 cancel, anything else resumes.
            when (item.downloadStatus) {
                1 -> {
                    //游玩
                    BattleModeActivity.toThis(fragment.requireActivity(), item.gameUid)
                }
                0, 7, null -> {
                    //详情
                    val item = childAdapter.data[position]
                    GameCommunityActivity.toThis(context, item.emulatorName, item.gameUid)
                }
                4 -> {
                    //暂停
                    DownloadHelper.stopDownload(item.gameUid)
                }
                3, 5 -> {
                    //取消
                    DownloadHelper.cancelDownload(item.gameUid)
                }
                else -> {
                    //继续
                    DownloadHelper.resumeDownload(item.gameUid)
                }
            }
        }
        rv.adapter = childAdapter
        // Keyed by section position so updateSectionDownload can find this grid; a later bind at
        // the same position overwrites the entry.
        fragment.childAdapter[data.indexOf(item)] = childAdapter
    }
}

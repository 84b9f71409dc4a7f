/*
 * Binds one section row of the fragment's rvList. It shows the title, shows the more link only
 * when has_more is 1, and lays the row's games out in a nested horizontal grid with paging snap.
 * Each bind builds a new HomeNewShareAdapter over the row's game list. Its clicks go to the game
 * page, battle mode or DownloadHelper depending on downloadStatus. The adapter is stored in the
 * fragment's childAdapter under the row's position, so download events can refresh single games.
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

internal class SectionAdapter(
    private val fragment: RecommendPadFragment,
    layoutResId: Int
) : BaseQuickAdapter<Content, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: Content) {
        helper.setText(R.id.tv_text, item.section_name)
        helper.setGone(R.id.tv_more, item.has_more != 1)
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_list)
        // In a horizontal grid the span count is the number of rows: up to 3 games use 2 rows, and
        // more use 3. Example: 5 games fill 3 rows, giving columns of 3 and 2.
        if (item.list.size <= 3) {
            recyclerView.layoutManager = GridLayoutManager(fragment.attachActivity, 2, RecyclerView.HORIZONTAL, false)
        } else {
            recyclerView.layoutManager = GridLayoutManager(fragment.attachActivity, 3, RecyclerView.HORIZONTAL, false)
        }
        // The first bind of a view saves its layout height in a tag. Exactly 2 games set the
        // height to twice dp_85, and any other count restores the saved height, so a recycled view
        // does not keep a 2-game height.
        val params = recyclerView.layoutParams
        if (recyclerView.getTag(R.id.rv_list) == null) {
            recyclerView.setTag(R.id.rv_list, params.height)
        }
        if (item.list.size == 2) {
            val size = fragment.resources.getDimensionPixelSize(R.dimen.dp_85)
            params.height = size * 2
        } else {
            params.height = recyclerView.getTag(R.id.rv_list) as Int
        }
        recyclerView.layoutParams = params
        val mHelper = PagerSnapHelper()
        /**
         * 重新设置adapter之前需要将OnFlingListener置空，否则抛如下异常：
         * java.lang.IllegalStateException: An instance of OnFlingListener already set.
         */
        recyclerView.onFlingListener = null
        mHelper.attachToRecyclerView(recyclerView)
        val adapter = HomeNewShareAdapter()
        adapter.setNewInstance(item.list as MutableList<GameListDataBean>)
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            GameCommunityActivity.toThis(context, data.emulatorName, data.gameUid)
        }
        adapter.addChildClickViewIds(R.id.view_status)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item1 = adapter.getItem(position)
            when (item1.downloadStatus) {
                // 联机
                1 -> {
                    BattleModeActivity.toThis(fragment.requireActivity(), item1.gameUid)
                }
                null, 0, 7 -> {
                    GameCommunityActivity.toThis(context, item1.emulatorName, item1.gameUid)
                }
                // 暂停
                4 -> {
                    DownloadHelper.stopDownload(item1.gameUid)
                }
                3, 5 -> {
                    DownloadHelper.cancelDownload(item1.gameUid)
                }
                else -> {
                    DownloadHelper.resumeDownload(item1.gameUid)
                }
            }
        }
        recyclerView.adapter = adapter
        // The key is data.indexOf(item), the same position updateSectionDownload looks up. A
        // recycled view that binds another row overwrites that row's entry.
        fragment.childAdapter[data.indexOf(item)] = adapter
    }
}

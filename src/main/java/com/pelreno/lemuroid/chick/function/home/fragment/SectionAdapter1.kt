/*
 * Binds the row that rvList1 shows, which holds only the first section: a title, a more link shown
 * when has_more is 1, and a nested horizontal grid of games with paging snap. Each bind creates a
 * new HomeNewShareAdapter over the row's games. Its clicks open the game page or battle mode, or
 * call DownloadHelper, depending on downloadStatus. The adapter is stored in the fragment's
 * childAdapter1 under the row's position, where updateSectionDownload finds it to refresh single
 * games.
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

internal class SectionAdapter1(
    private val fragment: RecommendPadFragment,
    layoutResId: Int
) : BaseQuickAdapter<Content, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: Content) {
        helper.setText(R.id.tv_text, item.section_name)
        helper.setGone(R.id.tv_more, item.has_more != 1)
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_list)
        // The span count is the number of rows in this horizontal grid: 2 rows for up to 3 games
        // and 3 rows above that, so 4 games fill columns of 3 and 1.
        if (item.list.size <= 3) {
            recyclerView.layoutManager = GridLayoutManager(fragment.attachActivity, 2, RecyclerView.HORIZONTAL, false)
        } else {
            recyclerView.layoutManager = GridLayoutManager(fragment.attachActivity, 3, RecyclerView.HORIZONTAL, false)
        }
        // Exactly 2 games fix the grid height at two dp_85 rows.
        // Other counts restore the height the grid had before it was first bound.
        val params = recyclerView.layoutParams
        // The tag is written only on the first bind, so it always holds the height from the layout
        // rather than a 2-game height set later.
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
        // Clearing onFlingListener first lets a new snap helper attach on every bind.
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
        // This map is kept apart from childAdapter because both lists number their rows from 0, so
        // keys from the two lists would collide.
        fragment.childAdapter1[data.indexOf(item)] = adapter
    }
}

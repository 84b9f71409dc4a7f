/*
 * Drives the recommend tab of the home screen: a community banner row, a horizontal row of games
 * being downloaded, and a vertical list of game sections that each hold their own horizontal grid.
 * initView wires the three RecyclerViews, covers the banner and section list with shimmer
 * skeletons and registers for EventBus. initData observes the view model's banner and section
 * LiveData, fills the adapters, then hides the skeletons and ends any pull-to-refresh. Download
 * events arrive on the main thread through downloadStatus, which parses the task's JSON into a
 * DownloadIncomingBean and patches the matching game, by gameUid, in all three lists. Section
 * grids are found for these updates through childAdapter, which RecommendSectionAdapter fills as
 * it binds.
 */
package com.pelreno.lemuroid.chick.function.home.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.hjq.gson.factory.GsonFactory
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.detail.GameCommunityActivity
import com.pelreno.lemuroid.chick.function.home.HomeFragment
import com.pelreno.lemuroid.chick.function.home.activity.SectionListActivity
import com.pelreno.lemuroid.chick.function.home.activity.VideoListActivity
import com.pelreno.lemuroid.chick.function.home.adapter.HomeBannerAdapter
import com.pelreno.lemuroid.chick.function.home.adapter.HomeDownloadAdapter
import com.pelreno.lemuroid.chick.function.home.adapter.HomeNewShareAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.RecommendViewModel
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.function.mine.activity.DownloadManagerActivity
import com.pelreno.lemuroid.chick.utils.DoubleClickHelper
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.versionAtLeast
import com.pelreno.lemuroid.databinding.FragmentRecommendBinding
import kotlin.random.Random
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐
 */
class RecommendFragment : AppFragment<MainActivity, FragmentRecommendBinding, RecommendViewModel>() {

    /**
     * Shimmer skeleton covering the banner until the first banner data arrives; kept so
     * hideSkeletonBanner can remove it.
     */
    private var skeletonBanner: RecyclerViewSkeletonScreen? = null

    private var skeletonList: RecyclerViewSkeletonScreen? = null

    private val mBannerAdapter: HomeBannerAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeBannerAdapter() }

    private val mDownloadAdapter: HomeDownloadAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeDownloadAdapter() }

    /**
     * Set only when the user pulls to refresh, so finishRefresh closes the refresh header once per
     * pull and does nothing on the initial load.
     */
    private var isRefreshing = false

    /**
     * Inner grid adapters keyed by the section's position in mListAdapter.data, written by
     * RecommendSectionAdapter.convert and read by updateSectionDownload; a section not yet bound
     * has no entry, so only its data gets patched.
     */
    val childAdapter = hashMapOf<Int, HomeNewShareAdapter>()

    private val mListLayoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) { LinearLayoutManager(attachActivity) }

    /**
     * Receives this fragment so its convert can reach attachActivity, resources and childAdapter.
     */
    private val mListAdapter: RecommendSectionAdapter by lazy(LazyThreadSafetyMode.NONE) { RecommendSectionAdapter(this, R.layout.item_recommend_view) }

    override fun initView() {
        //游戏社区开关检测
        val communityShow = SPUtils.decodeBoolean("community_show")
        // The flag is cached: once a reported community_version of 1.9.2 or higher shows the
        // banner, true is stored and later launches show it without asking the view model. Below
        // 1.9.2 the banner stays gone and nothing is stored, so the check repeats next time.
        if (!communityShow) {
            //默认隐藏游戏社区banner
            mViewBinding?.banner?.visibility = View.GONE
            mViewModel.mCommunityLiveData.observe(this) {
                //支持游戏社区的版本号
                if (it.community_version.versionAtLeast("1.9.2")) {
                    mViewBinding?.banner?.visibility = View.VISIBLE
                    SPUtils.encode("community_show", true)
                }
            }
            mViewModel.checkCommunity()
        } else {
            mViewBinding?.banner?.visibility = View.VISIBLE
        }

        // Adapters are set before the skeletons are bound, because each skeleton is given the real
        // adapter and puts it back when hidden.
        initBanner()
        initRecyclerView()
        initDownloadList()
        showSkeletonBanner()
        showSkeletonList()
        mViewBinding?.let { setOnClickListener(it.tvDownloadMore) }
        mViewBinding?.apply {
            smartRefreshLayout?.apply {
                setEnableLoadMore(false)
                // A refresh reloads banner and sections together; both observers call
                // finishRefresh, so the first reply ends the animation and the second finds the
                // flag already cleared.
                setOnRefreshListener {
                    this@RecommendFragment.isRefreshing = true
                    mViewModel.getBannerData()
                    mViewModel.getSection()
                }
            }
        }
        // Paired with the unregister in onDestroy; between the two, downloadStatus receives every
        // DownloadEventBus post.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        mViewModel.mBannerLiveData.observe(this) {
            mBannerAdapter.setList(it.list)
            hideSkeletonBanner()
            finishRefresh()
        }
        mViewModel.getBannerData()

        mViewModel.mGameSection.observe(this) {
            (parentFragment as? HomeFragment)?.apply {
                // For the parent HomeFragment's search hint, a random game from the first section
                // is picked with a time-seeded Random; an empty first section, no sections or a
                // different parent leave the hint unchanged.
                it.content.firstOrNull()?.list?.randomOrNull(Random(System.currentTimeMillis()))?.let { game ->
                    setSearchViewHintText(game.gameName)
                }
            }

            mListAdapter.setList(it.content)
            hideSkeletonList()
            finishRefresh()
        }
        mViewModel.getSection()
    }

    /**
     * banner配置
     */
    private fun initBanner() {
        mViewBinding?.banner?.apply {
            layoutManager = LinearLayoutManager(attachActivity, RecyclerView.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(this)
            // jump_type 1 opens the community page, 2 the video list, and 3 hands item.link to any
            // app that can view it; any other value does nothing.
            mBannerAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mBannerAdapter.data[position]
                when (item.jump_type) {
                    1 -> {
                        // 游戏社区
                        GameCommunityActivity.toThis(context, item.emulatorName, item.gameUid)
                    }
                    2 -> {
                        //视频攻略
                        startActivity(VideoListActivity::class.java)
                    }
                    3 -> {
                        // 外部链接
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(item.link)
                        startActivity(intent)
                    }
                }

            }
            mBannerAdapter.addChildClickViewIds(R.id.view_status)
            // The status button's action follows downloadStatus: 1 plays, 0, 7 or null open
            // details, 4 stops, 3 or 5 cancel, and every other value resumes.
            // RecommendSectionAdapter repeats the same mapping.
            mBannerAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = mBannerAdapter.getItem(position)
                when (item.downloadStatus) {
                    1 -> {
                        //游玩
                        BattleModeActivity.toThis(attachActivity!!, item.gameUid)
                    }

                    0, 7, null -> {
                        //详情
                        val item = mBannerAdapter.data[position]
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
            adapter = mBannerAdapter
        }

    }

    /**
     * 更新游戏社区item
     */
    private fun updateBannerDownloadData(event: DownloadEventBus) {
        // A task whose entity string is missing or not valid JSON for DownloadIncomingBean yields
        // null here, and the banner ignores the event.
        val incomingBean = kotlin.runCatching {
            GsonFactory.getSingletonGson().fromJson(event.task?.entity?.str, DownloadIncomingBean::class.java)
        }.getOrNull()

        incomingBean ?: return
        // Only the first banner entry with the game's uid is updated; a game not in the banner
        // ends the method.
        val content = mBannerAdapter.data.firstOrNull { it.gameUid == incomingBean.gameUid } ?: return
        val position = mBannerAdapter.data.indexOf(content)
        //更新list
        content.downloadStatus = event.type
        content.downloadProgress = event.task?.percent ?: 0
        // The payload marks this as a partial change for the banner adapter rather than a plain
        // item refresh.
        mBannerAdapter.notifyItemChanged(position, "bannerProgress")
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mViewBinding?.rvList?.apply {
            layoutManager = mListLayoutManager
            adapter = mListAdapter
            mListAdapter.addChildClickViewIds(R.id.tv_more)
            // Only tv_more is wired; its click opens SectionListActivity with the tapped section's
            // name and uid.
            mListAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = mListAdapter.data[position]
                val i = Intent(requireActivity(), SectionListActivity::class.java)
                i.putExtra("section_title", item.section_name)
                i.putExtra("section_uid", item.section_uid)
                startActivity(i)
            }
        }
    }



    /**
     * 更新下载游戏item
     */
    private fun updateSectionDownload(event: DownloadEventBus) {
        val incomingBean = kotlin.runCatching {
            GsonFactory.getSingletonGson().fromJson(event.task?.entity?.str, DownloadIncomingBean::class.java)
        }.getOrNull()

        incomingBean ?: return
        // Every section containing the game is patched, so a game listed in two sections shows the
        // same status in both; within one section only the first match by uid changes.
        mListAdapter.data.forEach { group ->
            val groupPosition = mListAdapter.data.indexOf(group)
            val content = group.list.firstOrNull { it.gameUid == incomingBean.gameUid } ?: return@forEach
            //更新list
            content.downloadStatus = event.type
            content.downloadProgress = event.task?.percent ?: 0
            // If this section's grid has not been bound yet, only the data change is kept, and it
            // shows on the next bind.
            childAdapter[groupPosition]?.apply {
                val childPosition = data.indexOf(content)
                notifyItemChanged(childPosition, "progress")
            }
        }
    }

    /**
     * 初始化下载列表
     */
    private fun initDownloadList() {
        mViewBinding?.run {
            rvDownload.apply {
                layoutManager = LinearLayoutManager(attachActivity, RecyclerView.HORIZONTAL, false)
                adapter = mDownloadAdapter
                // The row starts from the view model's downloadList and is shown only when that
                // list has items; null and empty both hide it.
                mDownloadAdapter.setList(mViewModel.downloadList)
                groupDownload.visibility = if (!mViewModel.downloadList.isNullOrEmpty()) View.VISIBLE else View.GONE
                mDownloadAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = mDownloadAdapter.getItem(position)
                    // state 1 plays the game; otherwise details open only at percent 100, so taps
                    // on unfinished downloads do nothing.
                    if (item.state == 1) {
                        BattleModeActivity.toThis(attachActivity!!, item.gameUid)
                    } else {
                        if (item.percent == 100) {
                            GameCommunityActivity.toThis(attachActivity, item.emulatorName, item.gameUid)
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加正在下载游戏
     */
    private fun updateDownloadList(event: DownloadEventBus) {
        val incomingBean = runCatching {
            // runCatching is inline, so this return leaves updateDownloadList entirely when the
            // task has no entity string.
            val entity = event.task?.entity?.str ?: return
            val incomingBean = GsonFactory.getSingletonGson().fromJson(entity, DownloadIncomingBean::class.java)
            incomingBean
        }.getOrNull()
        incomingBean ?: return
        // Types 3, 5 and 7 reload the whole row from downloadList and recompute its visibility;
        // every other type only patches the matching item's state and percent.
        if (event.type == 3 || event.type == 5 || event.type == 7) {
            val downloadList = mViewModel.downloadList
            if (downloadList != null && !downloadList.isEmpty()) {
                if (mViewBinding?.groupDownload != null && mViewBinding!!.groupDownload.visibility != View.VISIBLE) {
                    mViewBinding!!.groupDownload.visibility = View.VISIBLE
                }
            }
            val downloadList1 = mViewModel.downloadList
            if (downloadList1 == null || downloadList1.isEmpty()) {
                mViewBinding!!.groupDownload.visibility = View.GONE
            }
            mDownloadAdapter.setList(mViewModel.downloadList)
        } else {
            // A game not yet in the row is ignored here; it appears only after one of the
            // reloading types above.
            val content = mDownloadAdapter.data.firstOrNull { it.gameUid == incomingBean.gameUid } ?: return
            val position = mDownloadAdapter.data.indexOf(content)
            //更新list
            content.state = event.type
            content.percent = event.task?.percent ?: 0
            mDownloadAdapter.notifyItemChanged(position, "progress")
        }
    }

    /**
     * 下载状态事件，threadMode 为 MAIN：在Android的主线程中执行订户回调。
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun downloadStatus(event: DownloadEventBus?) {
        if (event == null) return
        // Type 0 only shows the error toast and changes no list. Type 1 also posts
        // DownloadCompleteEvent before the three lists are patched; every other type patches them
        // directly.
        when (event.type) {
            0 -> {
                toast(getString(R.string.common_download_error))
            }
            1 -> {
                EventBus.getDefault().post(DownloadCompleteEvent())
                updateBannerDownloadData(event)
                updateDownloadList(event)
                updateSectionDownload(event)
            }
            else -> {
                updateBannerDownloadData(event)
                updateDownloadList(event)
                updateSectionDownload(event)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun showSkeletonBanner() {
        // One shimmering banner-shaped row stands in the banner's place until hideSkeletonBanner
        // runs.
        skeletonBanner = Skeleton.bind(mViewBinding?.banner)
            .count(1)
            .adapter(mBannerAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(false)
            .duration(1200)
            .load(R.layout.skeleton_hom_banner)
            .show()
    }

    private fun showSkeletonList() {
        // Three shimmering section rows cover the list until hideSkeletonList runs after the first
        // section data.
        skeletonList = Skeleton.bind(mViewBinding?.rvList)
            .count(3)
            .adapter(mListAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(false)
            .duration(1200)
            .load(R.layout.skeleton_home_share_hot)
            .show()
    }

    private fun hideSkeletonBanner() {
        post { skeletonBanner?.hide() }
    }

    private fun hideSkeletonList() {
        mViewBinding?.rvList?.post { skeletonList?.hide() }
    }

    private fun finishRefresh() {
        if (isRefreshing) {
            isRefreshing = false
            mViewBinding?.apply {
                smartRefreshLayout?.finishRefresh()
            }
        }
    }

    override fun onClick(view: View) {
        // Clicks the helper reports as a double click within 300 are dropped, so one tap cannot
        // open DownloadManagerActivity twice.
        if (DoubleClickHelper.isOnDoubleClick(300)) return
        when (view) {
            mViewBinding?.tvDownloadMore -> {
                //进入下载游戏
                startActivity(DownloadManagerActivity::class.java)
            }
            else -> {}
        }
    }
}

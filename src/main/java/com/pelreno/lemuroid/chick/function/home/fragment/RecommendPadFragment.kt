/*
 * Builds a home recommendation screen with a snapping banner, a horizontal list of the view
 * model's downloads and two vertical section lists. The first section list shows only the first
 * section, and the second list shows every other section. Each section row owns a nested game
 * adapter, which SectionAdapter and SectionAdapter1 register in childAdapter and childAdapter1,
 * keyed by the row's position. The skeleton placeholders shown in initView are hidden once the
 * banner and section LiveData deliver. Download events arrive on the main thread and are decoded
 * to a game uid. Each event is then copied into the banner items, the download list and the
 * matching nested game items, and those rows are refreshed one item at a time.
 */
package com.pelreno.lemuroid.chick.function.home.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.hjq.gson.factory.GsonFactory
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.entity.Content
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.detail.GameCommunityActivity
import com.pelreno.lemuroid.chick.function.home.HomePadFragment
import com.pelreno.lemuroid.chick.function.home.activity.SectionListActivity
import com.pelreno.lemuroid.chick.function.home.activity.VideoListActivity
import com.pelreno.lemuroid.chick.function.home.adapter.HomeBannerAdapter
import com.pelreno.lemuroid.chick.function.home.adapter.HomeDownloadAdapter
import com.pelreno.lemuroid.chick.function.home.adapter.HomeNewShareAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.RecommendViewModel
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.function.mine.activity.DownloadManagerActivity
import com.pelreno.lemuroid.chick.utils.DoubleClickHelper
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.versionAtLeast
import com.pelreno.lemuroid.databinding.FragmentRecommendPadBinding
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendPadFragment : AppFragment<MainPadActivity, FragmentRecommendPadBinding, RecommendViewModel>() {

    /**
     * These stay null until initView shows the placeholders, and the hide methods use them to put
     * the real adapters back.
     */
    private var skeletonBanner: RecyclerViewSkeletonScreen? = null
    private var skeletonList: RecyclerViewSkeletonScreen? = null
    private var skeletonList1: RecyclerViewSkeletonScreen? = null

    /**
     * Nested game adapters of the mListAdapter rows, keyed by row position and filled by
     * SectionAdapter.convert; updateSectionDownload looks up a row's adapter here.
     */
    internal val childAdapter = hashMapOf<Int, HomeNewShareAdapter>()
    /**
     * The same map for the mListAdapter1 rows, filled by SectionAdapter1.convert.
     */
    internal val childAdapter1 = hashMapOf<Int, HomeNewShareAdapter>()
    /**
     * LazyThreadSafetyMode.NONE does no locking, so these adapters and layout managers must only
     * be touched from the main thread.
     */
    private val mBannerAdapter: HomeBannerAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeBannerAdapter() }
    private val mDownloadAdapter: HomeDownloadAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeDownloadAdapter() }

    private val mListLayoutManager1: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(attachActivity)
    }

    private val mListLayoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(attachActivity)
    }

    /**
     * Both section adapters get this fragment so that their convert methods can reach
     * attachActivity, resources and the childAdapter maps.
     */
    private val mListAdapter1: SectionAdapter1 by lazy(LazyThreadSafetyMode.NONE) { SectionAdapter1(this, R.layout.item_recommend_view) }
    private val mListAdapter: SectionAdapter by lazy(LazyThreadSafetyMode.NONE) { SectionAdapter(this, R.layout.item_recommend_view) }

    override fun initView() {
        // The banner stays hidden until the cached community_show flag is true. Otherwise the view
        // model is asked, and a community_version of at least 1.9.2 shows the banner and caches
        // the flag. The flag is never set back to false here, so once the banner is enabled, later
        // launches skip the check.
        val communityStatus = SPUtils.decodeBoolean("community_show")
        if (!communityStatus) {
            mViewBinding?.banner?.visibility = View.GONE
            mViewModel.mCommunityLiveData.observe(this) {
                if (it.community_version.versionAtLeast("1.9.2")) {
                    mViewBinding?.banner?.visibility = View.VISIBLE
                    SPUtils.encode("community_show", true)
                }
            }
            mViewModel.checkCommunity()
        } else {
            mViewBinding?.banner?.visibility = View.VISIBLE
        }
        // The real adapters are attached before the skeletons are shown. Skeleton.bind swaps in a
        // placeholder adapter and hide restores the adapter it was given, so reversing the order
        // would let the init methods replace the placeholders at once.
        initBanner()
        initRecyclerView()
        initDownloadList()
        showSkeletonBanner()
        showSkeletonList()
        mViewBinding?.run {
            setOnClickListener(tvDownloadMore)
        }

        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Each delivery replaces the whole banner list and then removes the banner placeholder.
        mViewModel.mBannerLiveData.observe(this) {
            mBannerAdapter.setList(it.list)
            hideSkeletonBanner()
        }
        mViewModel.getBannerData()

        mViewModel.mGameSection.observe(this) {
            // 从游戏列表随机抽取一个游戏名设置到首页搜索
            val homePadFragment = parentFragment as? HomePadFragment
            // Draws the search hint from the first section's list, and is skipped when there is no
            // section or that list is empty. The generator is seeded with the current time.
            it.content.firstOrNull()?.list?.randomOrNull(Random(System.currentTimeMillis()))?.let { game ->
                homePadFragment?.setSearchViewHintText(game.gameName)
            }

            // Sections are split by position: index 0 goes to list1 for rvList1 and the rest go to
            // list for rvList. Example: sections A, B, C give list1 = [A] and list = [B, C]; an
            // empty content leaves both lists empty.
            val list = arrayListOf<Content>()
            val list1 = arrayListOf<Content>()
            it.content.forEach { content ->
                if (it.content.indexOf(content) == 0) {
                    list1.add(content)
                } else {
                    list.add(content)
                }
            }
            // setList replaces the data, so each delivery rebinds every row, and the rebinding
            // refills the childAdapter maps.
            mListAdapter1.setList(list1)
            mListAdapter.setList(list)
            hideSkeletonList()
        }
        mViewModel.getSection()
    }

    private fun initBanner() {
        mViewBinding?.banner?.run {
            // With the PagerSnapHelper, a horizontal fling settles on one banner at a time.
            layoutManager = LinearLayoutManager(attachActivity, LinearLayoutManager.HORIZONTAL, false)
            val mHelper = PagerSnapHelper()
            mHelper.attachToRecyclerView(this)
            mBannerAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mBannerAdapter.data[position]
                // jump_type picks the destination, and any value other than 1, 2 or 3 does
                // nothing.
                when (item.jump_type) {
                    //游戏名称
                    1 -> {
                        GameCommunityActivity.toThis(
                            context,
                            item.emulatorName,
                            item.gameUid,
                        )
                    }
                    //视频列表
                    2 -> {
                        startActivity(VideoListActivity::class.java)
                    }
                    // 打开外部链接
                    3 -> {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        // The link is opened with an ACTION_VIEW intent, so the system chooses an
                        // app that can handle the URI.
                        val data: Uri = Uri.parse(item.link)
                        intent.data = data
                        startActivity(intent)
                    }
                }
            }
            // Only taps on view_status reach the child listener, which routes by the item's
            // downloadStatus.
            mBannerAdapter.addChildClickViewIds(R.id.view_status)
            mBannerAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = mBannerAdapter.getItem(position)
                // The routing matches the nested section adapters: 1 opens battle mode, null, 0
                // and 7 open the game page, 4 stops, 3 and 5 cancel, and any other value resumes
                // the download.
                when (item.downloadStatus) {
                    //联机
                    1 -> {
                        // attachActivity!! throws if the fragment is no longer attached when the
                        // tap arrives.
                        BattleModeActivity.toThis(attachActivity!!, item.gameUid)
                    }

                    null,
                    0,
                    7 -> {
                        val data = mBannerAdapter.data[position]
                        GameCommunityActivity.toThis(this.context, data.emulatorName, data.gameUid)
                    }
                    4 -> {
                        //暂停
                        DownloadHelper.stopDownload(item.gameUid)
                    }
                    5,
                    3 -> {
                        DownloadHelper.cancelDownload(item.gameUid)
                    }
                    // 开始下载
                    else -> {
                        DownloadHelper.resumeDownload(item.gameUid)
                    }
                }
            }
            adapter = mBannerAdapter
        }
    }

    /**
     * 下载状态变化时更新轮播图UI
     */
    private fun updateBannerDownloadData(event: DownloadEventBus) {
        // runCatching turns a Gson parse failure into null, and Gson returns null for a null
        // string. A missing task, entity or string therefore skips the update.
        val incomingBean = runCatching {
            GsonFactory.getSingletonGson().fromJson(event.task?.entity?.str, DownloadIncomingBean::class.java)
        }.getOrNull()
        if (incomingBean != null) {
            // Only the first banner item with the same gameUid is updated.
            val matchElement = mBannerAdapter.data.firstOrNull { it.gameUid == incomingBean.gameUid }
            if (matchElement != null) {
                val index = mBannerAdapter.data.indexOf(matchElement)
                // The raw event type is stored as downloadStatus, which the banner's child click
                // listener later routes on; a missing percent becomes 0.
                matchElement.downloadStatus = event.type
                matchElement.downloadProgress = event.task?.percent ?: 0
                // The payload asks for a partial rebind of this single item instead of the whole
                // banner.
                mBannerAdapter.notifyItemChanged(index, "bannerProgress")
            }
        }
    }

    private fun initRecyclerView() {
        mViewBinding?.run {
            rvList.layoutManager = mListLayoutManager
            rvList.adapter = mListAdapter
            // Tapping tv_more in a row opens SectionListActivity with that row's section_name and
            // section_uid.
            mListAdapter.addChildClickViewIds(R.id.tv_more)
            mListAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = mListAdapter.data[position]
                val intent = Intent(this@RecommendPadFragment.requireActivity(), SectionListActivity::class.java)
                intent.putExtra("section_title", item.section_name)
                intent.putExtra("section_uid", item.section_uid)
                startActivity(intent)
            }

            // The same wiring is used for the list that holds only the first section.
            rvList1.layoutManager = mListLayoutManager1
            rvList1.adapter = mListAdapter1
            mListAdapter1.addChildClickViewIds(R.id.tv_more)
            mListAdapter1.setOnItemChildClickListener { adapter, view, position ->
                val item = mListAdapter1.data[position]
                val intent = Intent(this@RecommendPadFragment.requireActivity(), SectionListActivity::class.java)
                intent.putExtra("section_title", item.section_name)
                intent.putExtra("section_uid", item.section_uid)
                startActivity(intent)
            }
        }
    }

    private fun updateSectionDownload(event: DownloadEventBus) {
        val incomingBean = runCatching {
            GsonFactory.getSingletonGson().fromJson(event.task?.entity?.str, DownloadIncomingBean::class.java)
        }.getOrNull()
        if (incomingBean != null) {
            // Every row of both section lists is scanned, so a game that appears in several rows
            // is updated in each. The row position from indexOf is the same key that convert
            // stored the nested adapter under.
            mListAdapter.data.forEach {
                val matchParentIndex = mListAdapter.data.indexOf(it)
                val matchChildElement = it.list.firstOrNull { it.gameUid == incomingBean.gameUid }
                if (matchChildElement != null) {
                    matchChildElement.downloadStatus = event.type
                    matchChildElement.downloadProgress = event.task?.percent ?: 0
                    // A row that has not been bound yet has no map entry. Only its data changes
                    // here, and convert shows the new values when that row binds.
                    childAdapter[matchParentIndex]?.let { adapter ->
                        val index = adapter.data.indexOf(matchChildElement)
                        adapter.notifyItemChanged(index, "progress")
                    }
                }
            }
            mListAdapter1.data.forEach {
                val matchParentIndex = mListAdapter1.data.indexOf(it)
                val matchChildElement = it.list.firstOrNull { it.gameUid == incomingBean.gameUid }
                if (matchChildElement != null) {
                    matchChildElement.downloadStatus = event.type
                    matchChildElement.downloadProgress = event.task?.percent ?: 0
                    childAdapter1[matchParentIndex]?.let { adapter ->
                        val index = adapter.data.indexOf(matchChildElement)
                        adapter.notifyItemChanged(index, "progress")
                    }
                }
            }
        }
    }

    private fun initDownloadList() {
        mViewBinding?.run {
            rvDownload.layoutManager = LinearLayoutManager(attachActivity, LinearLayoutManager.HORIZONTAL, false)
            rvDownload.adapter = mDownloadAdapter
            // downloadList is read once here, and the whole section (list, title and more link) is
            // hidden when it is null or empty. updateDownloadList reads it again on structural
            // changes.
            mDownloadAdapter.setList(mViewModel.downloadList)
            if (mViewModel.downloadList.isNullOrEmpty()) {
                rvDownload.visibility = View.GONE
                tvText.visibility = View.GONE
                tvDownloadMore.visibility = View.GONE
            } else {
                rvDownload.visibility = View.VISIBLE
                tvText.visibility = View.VISIBLE
                tvDownloadMore.visibility = View.VISIBLE
            }
            mDownloadAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mDownloadAdapter.getItem(position)
                // State 1 opens battle mode. Any other state opens the game page only when percent
                // is 100, so taps on unfinished downloads do nothing.
                if (item.state == 1) {
                    //联机
                    BattleModeActivity.toThis(attachActivity!!, item.gameUid)
                } else {
                    if (item.percent == 100) {
                        GameCommunityActivity.toThis(attachActivity, item.emulatorName, item.gameUid)
                    }
                }
            }
        }
    }

    /**
     * 更新下载列表，类型为3、5、7时重新刷新数据
     */
    private fun updateDownloadList(event: DownloadEventBus) {
        val incomingBean = runCatching {
            GsonFactory.getSingletonGson().fromJson(event.task?.entity?.str, DownloadIncomingBean::class.java)
        }.getOrNull()
        if (incomingBean != null) {
            // Types 3, 5 and 7 reload the whole list from the view model and recompute visibility.
            // Any other type only patches the matching item's state and percent in place. Example:
            // a type 4 event for a listed game sets its state to 4 and refreshes that one row,
            // while a type 5 event reloads everything.
            if (event.type == 3 || event.type == 5 || event.type == 7) {
                val list = mViewModel.downloadList
                if (list.isNullOrEmpty()) {
                    mViewBinding?.rvDownload?.visibility = View.GONE
                    mViewBinding?.tvText?.visibility = View.GONE
                    mViewBinding?.tvDownloadMore?.visibility = View.GONE
                } else {
                    mViewBinding?.rvDownload?.visibility = View.VISIBLE
                    mViewBinding?.tvText?.visibility = View.VISIBLE
                    mViewBinding?.tvDownloadMore?.visibility = View.VISIBLE
                }
                mDownloadAdapter.setList(mViewModel.downloadList)
            } else {
                // For patch types, a game that is not already in the list is ignored.
                val matchElement = mDownloadAdapter.data.firstOrNull { it.gameUid == incomingBean.gameUid }
                if (matchElement != null) {
                    val index = mDownloadAdapter.data.indexOf(matchElement)
                    matchElement.state = event.type
                    matchElement.percent = event.task?.percent ?: 0
                    mDownloadAdapter.notifyItemChanged(index, "progress")
                }
            }
        }
    }

    /**
     * @param event 下载中的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun downloadStatus(event: DownloadEventBus?) {
        // A null event is ignored. Type 0 only shows an error toast and updates no list. Type 1
        // also posts DownloadCompleteEvent before the three updaters run.
        if (event != null) {
            if (event.type == 0) {
                toast(getString(R.string.common_download_error))
            } else {
                if (event.type == 1) {
                    EventBus.getDefault().post(DownloadCompleteEvent())
                }
                // Each updater parses the task JSON again on its own, and each one skips its work
                // if the parse gives null.
                updateBannerDownloadData(event)
                updateDownloadList(event)
                updateSectionDownload(event)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the default EventBus would keep the destroyed fragment registered and keep
        // delivering download events to it.
        EventBus.getDefault().unregister(this)
    }

    private fun showSkeletonBanner() {
        // Replaces the banner's adapter with one shimmering placeholder. mBannerAdapter is passed
        // in so that hide can restore it.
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
        // Each section list shows three shimmering placeholders until its data arrives.
        skeletonList = Skeleton.bind(mViewBinding?.rvList)
            .count(3)
            .adapter(mListAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(false)
            .duration(1200)
            .load(R.layout.skeleton_home_share_hot)
            .show()
        skeletonList1 = Skeleton.bind(mViewBinding?.rvList1)
            .count(3)
            .adapter(mListAdapter1)
            .shimmer(true)
            .angle(20)
            .frozen(false)
            .duration(1200)
            .load(R.layout.skeleton_home_share_hot)
            .show()
    }

    private fun hideSkeletonBanner() {
        post {
            skeletonBanner?.hide()
        }
    }

    private fun hideSkeletonList() {
        // View.post queues each hide behind the current main-thread work, after setList has
        // already put the new data in the real adapters.
        mViewBinding?.rvList?.post {
            skeletonList?.hide()
        }
        mViewBinding?.rvList1?.post {
            skeletonList1?.hide()
        }
    }

    override fun onClick(view: View) {
        // When isOnDoubleClick(300) reports true, the click returns early, so a quick repeat tap
        // does not open DownloadManagerActivity twice.
        if (DoubleClickHelper.isOnDoubleClick(300)) return
        when (view) {
            mViewBinding?.tvDownloadMore -> startActivity(DownloadManagerActivity::class.java)
        }
    }
}

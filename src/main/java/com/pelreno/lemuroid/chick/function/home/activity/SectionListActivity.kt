/*
 * Shows a paged list of games for one section, taking the section uid and title from the launching
 * intent, and keeps each row's download state current. initData observes the view model's section
 * LiveData and requests page 1. The load-more listener increments mPageNum and requests the next
 * page, and the observer replaces or appends rows depending on mPageNum. Between initView and
 * onDestroy, download events arrive over EventBus and are matched to a row by gameUid. They
 * rewrite that row's status and progress, which the child click handler then reads to choose
 * between navigation and a download action.
 */
package com.pelreno.lemuroid.chick.function.home.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.detail.GameCommunityActivity
import com.pelreno.lemuroid.chick.function.home.adapter.NewShareListAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.NewShareListViewModel
import com.pelreno.lemuroid.databinding.ActivityNewShareListBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SectionListActivity :AppActivity<ActivityNewShareListBinding, NewShareListViewModel>() {

    /**
     * Set in initView from the intent and read by every page request, so it must be assigned
     * before any request is made.
     */
    private lateinit var sectionUid: String

    /**
     * Page index starting at 1; at 1 the next result replaces the list, and above 1 it is
     * appended.
     */
    private var mPageNum = 1

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { NewShareListAdapter() }


    override fun initView() {
        getMViewBinding().tvTitle.text = intent.getStringExtra("section_title")
        // Throws if the intent has no "section_uid" extra, so every caller must pass one.
        sectionUid = intent.getStringExtra("section_uid")!!

        getMViewBinding().ivBack.setOnClickListener { finish() }

        initRecyclerView()
        // Registered only after the adapter is set up, because the handler reads the adapter's data.
        EventBus.getDefault().register(this)
    }

    override fun initData() {

        getMViewModel().mSectionLiveData.observe(this) {
            // An empty first page leaves the adapter and its load-more state untouched.
            if (mPageNum==1 && it.list.isEmpty()){
                return@observe
            }

            if (mPageNum == 1) {
                mAdapter.setList(it.list)
            } else if (it.list.isNotEmpty()) {
                mAdapter.addData(it.list)
            }

            // A page with fewer than 10 rows, for example 7, ends paging so no further loads fire;
            // a full page of 10 lets the next scroll request another page.
            if (it.list.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        getMViewModel().getSectionData(sectionUid, mPageNum)

    }

    private fun initRecyclerView() {
        val binding = this.getMViewBinding()
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is advanced before the request, so the observer sees mPageNum above
            // 1 and appends.
            mPageNum += 1
            getMViewModel().getSectionData(sectionUid, mPageNum)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            GameCommunityActivity.toThis(this, data.emulatorName, data.gameUid)
        }

        mAdapter.addChildClickViewIds(R.id.view_status)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            val status = data.downloadStatus

            // Branches on the status last written by updateShareDownload, or on whatever the item
            // held when it was loaded if no event has reached this row.
            when {
                // 状态 1：进入对战模式
                status == 1 -> {
                    BattleModeActivity.toThis(this, data.gameUid)
                }
                // 状态为空、0 或 7：跳转详情页
                status == null || status == 0 || status == 7 -> {
                    GameCommunityActivity.toThis(this, data.emulatorName, data.gameUid)
                }
                // 状态 4：停止下载
                status == 4 -> {
                    DownloadHelper.stopDownload(data.gameUid)
                }
                // 状态 3 或 5：取消下载
                status == 3 || status == 5 -> {
                    DownloadHelper.cancelDownload(data.gameUid)
                }
                // 其他状态：继续下载
                else -> {
                    DownloadHelper.resumeDownload(data.gameUid)
                }
            }
        }
    }

    /**
     * 监听下载总线事件（粘性事件）
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun downloadStatus(bean: DownloadEventBus?) {
        if (bean == null) return
        // Type 0 only shows a toast, and the row keeps its previous status.
        if (bean.type == 0) {
            toast(getString(R.string.common_download_error))
            return
        }
        // 下载完成时发送完成事件
        if (bean.type == 1) {
            // After posting, type 1 still falls through, so the row is also updated.
            EventBus.getDefault().post(DownloadCompleteEvent())
        }

        // 更新列表中对应项的进度状态
        updateShareDownload(bean)


    }

    private fun updateShareDownload(bean: DownloadEventBus) {
        // A missing task, entity or string, or JSON that fails to parse, drops the event silently.
        val str = bean.task?.entity?.str ?: return
        val downloadIncomingBean = kotlin.runCatching {
            GsonFactory.getSingletonGson().fromJson(str, DownloadIncomingBean::class.java)
        }.getOrNull() ?: return

        // 在 mAdapter 中查找对应 gameUid 的项
        val item = mAdapter.data.firstOrNull { it.gameUid == downloadIncomingBean.gameUid }
        // Only the first row with a matching gameUid is changed; if none matches, nothing happens.
        item?.let { shareData ->
            val index = mAdapter.data.indexOf(shareData)
            // 更新实体对象中的下载状态
            shareData.downloadStatus = bean.type
            shareData.downloadProgress = bean.task?.percent ?: 0

            // 局部刷新，payload 为 "progress"
            mAdapter.notifyItemChanged(index, "progress")
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in initView, so no events are delivered to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

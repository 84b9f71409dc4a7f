/*
 * Shows a paged list of shared games and keeps each row's download state in step with download
 * events. The view model publishes each page through mShareLiveData. The observer replaces the
 * list for page 1 and appends later pages, and the adapter's load-more callback raises mPageNum
 * before asking for the next page. Row taps open the game community screen, while the status view
 * acts on the row's downloadStatus. Download events arrive over EventBus between registration in
 * initView and unregistration in onDestroy, and rewrite the matching row's status and progress.
 */
package com.pelreno.lemuroid.chick.function.home.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.entity.GameListDataBean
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

class NewShareListActivity : AppActivity<ActivityNewShareListBinding, NewShareListViewModel>() {
    private val mAdapter by lazy { NewShareListAdapter() }

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        initRecyclerView()
        // Registered after the adapter is set up, since updateShareDownload reads the adapter data.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        mViewModel.mShareLiveData.observe(this) {
            // An empty first page returns early, leaving the adapter contents and load-more state
            // as they were.
            if (mPageNum == 1 && it.list.size == 0) return@observe
            if (mPageNum == 1) mAdapter.setList(it.list) else if (it.list.size > 0) mAdapter.addData(it.list)
            // Fewer than 10 items marks the last page: 7 items calls loadMoreEnd, while exactly 10
            // leaves load-more open for another request.
            if (it.list.size < 10) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
        }
        mViewModel.getNewShareData(mPageNum)
    }

    private var mPageNum = 1 // page
    private fun initRecyclerView() {
        mViewBinding.rvList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvList.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is raised before the request, so the observer sees a value above 1
            // and appends instead of replacing.
            mPageNum++
            mViewModel.getNewShareData(mPageNum)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            GameCommunityActivity.toThis(this, item.emulatorName, item.gameUid)
        }
        mAdapter.addChildClickViewIds(R.id.view_status)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // the status button acts according to the item's download status
            when (item.downloadStatus) {
                1 -> {
                    BattleModeActivity.toThis(this, item.gameUid)
                }
                // A null status is grouped with 0 and 7, so rows with no download state open the
                // community screen.
                null, 0, 7 -> {
                    GameCommunityActivity.toThis(this, item.emulatorName, item.gameUid)
                }
                4 -> DownloadHelper.stopDownload(item.gameUid)
                3, 5 -> {
                    DownloadHelper.cancelDownload(item.gameUid)
                }
                else -> {
                    DownloadHelper.resumeDownload(item.gameUid)
                }
            }
        }
    }

    /**
     * An event posted before registration is not replayed; MAIN keeps adapter updates on the UI
     * thread.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun downloadStatus(event: DownloadEventBus?) {
        event ?: return
        // Type 0 only shows a toast; the row is left unchanged.
        if (event.type == 0) {
            toast(getString(R.string.common_download_error))
            return
        }
        if (event.type == 1)
            EventBus.getDefault().post(DownloadCompleteEvent())
        updateShareDownload(event)
    }

    private fun updateShareDownload(event: DownloadEventBus) {
        // Any failure reading or parsing the task's JSON gives null, and the event is then
        // dropped.
        val anyData = kotlin.runCatching {
            val str = event.task?.entity?.str
            GsonFactory.getSingletonGson().fromJson(str, DownloadIncomingBean::class.java)
        }.getOrNull()
        if (anyData == null) return
        val findItem = mAdapter.data.find { it.gameUid == anyData.gameUid }
        findItem?.let { itemData ->
            val indexOf = mAdapter.data.indexOf(itemData)
            // The event type becomes the row's status, so the status-button branches above use the
            // same numbers as the events.
            itemData.downloadStatus = event.type
            itemData.downloadProgress = event.task?.percent ?: 0
            mAdapter.notifyItemChanged(indexOf, "progress")
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}

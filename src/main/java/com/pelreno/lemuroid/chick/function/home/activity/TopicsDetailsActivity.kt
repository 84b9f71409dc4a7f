/*
 * Shows one topic's games as a paged list under a header image, and lets each row open a detail
 * screen or start, pause or cancel a download. The launching screen passes the title, header image
 * and topic id as extras. The view model delivers each page through LiveData, and mPageNum decides
 * whether that page replaces the list or is appended to it. Download progress arrives through
 * EventBus while the screen is registered, and the matching row is redrawn in place.
 */
package com.pelreno.lemuroid.chick.function.home.activity

import android.content.Intent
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
import com.pelreno.lemuroid.chick.function.home.adapter.TopicsDetailsListAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.TopicsDetailsViewModel
import com.pelreno.lemuroid.chick.utils.load
import com.pelreno.lemuroid.databinding.ActivityTopicsDetailsBinding
import com.pelreno.lemuroid.databinding.HeaderTopicsDetailsBinding
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicsDetailsActivity : AppActivity<ActivityTopicsDetailsBinding, TopicsDetailsViewModel>() {
    private var mTopicsUid: String? = null
    private var mPageNum = 1
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { TopicsDetailsListAdapter() }
    private val mHeaderViewBinding by lazy(LazyThreadSafetyMode.NONE) { HeaderTopicsDetailsBinding.inflate(layoutInflater) }

    companion object {
        /**
         * The extra keys written here must match the ones initData reads.
         */
        fun toThis(activity: AppActivity<*, *>, title: String, subtitle: String, topicsUid: String) {
            val intent = Intent(activity, TopicsDetailsActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("SUBTITLE", subtitle)
            intent.putExtra("TOPICS_UID", topicsUid)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        initRecyclerView()
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        intent.getStringExtra("TITLE")?.let {
            mViewBinding.tvTitle.text = it
        }
        intent.getStringExtra("SUBTITLE")?.let {
            mHeaderViewBinding.ivSubtitle.load(it)
        }
        intent.getStringExtra("TOPICS_UID")?.let {
            mTopicsUid = it
        }

        mViewModel.mTopicsDetailsLiveData.observe(this) {
            // An empty first page returns early, so the adapter list and its load-more state are
            // left as they were.
            if (mPageNum == 1 && it.list.size == 0) return@observe

            // mPageNum has already been incremented by the load-more listener, so it names the
            // page this data belongs to.
            if (mPageNum == 1) {
                mAdapter.setList(it.list)
            } else {
                if (it.list.size > 0) {
                    mAdapter.addData(it.list)
                }
            }

            // A page with fewer than 10 items is treated as the last one. For example, page 3 with
            // 7 items is appended and then load-more is ended.
            if (it.list.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        // mTopicsUid is set just above from the extra. If the extra is missing, null is passed.
        mViewModel.getTopicsDetails(mPageNum, mTopicsUid)
    }

    private fun initRecyclerView() {
        mViewBinding.rvList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvList.adapter = mAdapter
        mAdapter.setHeaderView(mHeaderViewBinding.root)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPageNum++
            mViewModel.getTopicsDetails(mPageNum, mTopicsUid)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            GameCommunityActivity.toThis(this, item.emulatorName, item.gameUid)
        }

        mAdapter.addChildClickViewIds(R.id.view_status)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Status values here share codes with the event types that updateShareDownload writes
            // into downloadStatus. A null status is handled like 0 and 7.
            when (item.downloadStatus) {
                0, 7, null -> {
                    //未下载
                    GameCommunityActivity.toThis(this, item.emulatorName, item.gameUid)
                }
                1 -> {
                    //下载完成
                    BattleModeActivity.toThis(this, item.gameUid)
                }
                3, 5 -> {
                    //取消下载
                    DownloadHelper.cancelDownload(item.gameUid)
                }
                4 -> {
                    //下载暂停
                    DownloadHelper.stopDownload(item.gameUid)
                }
                else -> {
                    // Any status not listed above, such as 2 or 6, resumes the download.
                    DownloadHelper.resumeDownload(item.gameUid)
                }
            }
        }
    }

    /**
     * Not sticky, so only events posted after initView registers arrive, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun downloadStatus(event: DownloadEventBus?) {
        event?.let {
            // Type 0 only shows a toast and leaves the row unchanged.
            if (it.type == 0) {
                toast(getString(R.string.common_download_error))
            } else {
                if (it.type == 1) {
                    // Type 1 posts a further event before its own row is updated.
                    EventBus.getDefault().post(DownloadCompleteEvent())
                }
                updateShareDownload(it)
            }
        }
    }

    private fun updateShareDownload(event: DownloadEventBus) {
        // A missing task, missing JSON or unparsable JSON all give null, so the event changes no
        // row.
        val extend = runCatching {
            event.task?.entity?.str?.let {
                GsonFactory.getSingletonGson().fromJson(it, DownloadIncomingBean::class.java)
            }
        }.getOrNull()
        extend?.let {
            // Only the first row with a matching gameUid is updated.
            val item = mAdapter.data.firstOrNull { data ->
                data.gameUid == it.gameUid
            }
            item?.let {
                // Adapter positions count the header view, so the data index is shifted by
                // headerLayoutCount. For example, data index 2 with one header gives position 3.
                val index = mAdapter.data.indexOf(it) + mAdapter.headerLayoutCount
                it.downloadStatus = event.type
                it.downloadProgress = event.task?.percent ?: 0
                // The "progress" payload lets the adapter rebind part of the row instead of the
                // whole item.
                mAdapter.notifyItemChanged(index, "progress")
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

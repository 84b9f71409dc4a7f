/*
 * Shows a paged game ranking that can be filtered by emulator type, and keeps each row's download
 * state current. initView sets up the game list, the horizontal emulator strip, pull-to-refresh
 * and the EventBus subscription. initData requests the emulator types and the first page, then
 * observes the game LiveData. Three fields tie these together: mPageNo, emulator_uid and
 * isRefreshing. Picking an emulator or pulling to refresh resets mPageNo to 1 before fetching, and
 * load-more increments it. Download events are matched to a loaded row by the gameUid decoded from
 * the task's JSON, and the row's status and percent are updated in place.
 */
package com.pelreno.lemuroid.chick.function.home.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.gson.factory.GsonFactory
import com.ruffian.library.widget.RImageView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.entity.EmulatorType
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.detail.GameCommunityActivity
import com.pelreno.lemuroid.chick.function.home.adapter.RankAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.ClassificationViewModel
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.utils.loadCircle
import com.pelreno.lemuroid.databinding.FragmentRankBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankFragment : AppFragment<MainActivity, FragmentRankBinding, ClassificationViewModel>() {
    private val mAdapter: RankAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RankAdapter()
    }
    /**
     * Set only by the pull-to-refresh listener, so finishRefresh stops the refresh spinner only
     * for requests started by that gesture.
     */
    private var isRefreshing = false
    /**
     * The page number is 1-based, and the game observer reads it to choose between replacing the
     * list (page 1) and appending to it (any later page).
     */
    private var mPageNo = 1
    /**
     * "0" matches the "All" entry that the emulatorType observer prepends, so that chip starts out
     * selected.
     */
    private var emulator_uid = "0"

    @SuppressLint("Recycle", "NotifyDataSetChanged")
    override fun initView() {
        mViewBinding?.rvList?.let { recycle ->
            recycle.layoutManager = LinearLayoutManager(recycle.context)
            recycle.adapter = mAdapter
            mAdapter.setEmptyView(R.layout.layout_empty_simple)
            // The page is incremented before the request, so when the response arrives mPageNo is
            // above 1 and the observer appends it.
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mPageNo++
                mViewModel.getGameList(
                    mPageNo,
                    keyword = "",
                    emulatorId = emulator_uid
                )
            }

            mAdapter.setOnItemClickListener { _, _, p ->
                val data = mAdapter.data[p]
                GameCommunityActivity.toThis(
                    recycle.context,
                    data.emulatorName,
                    data.gameUid
                )
            }
            //子项点击
            mAdapter.addChildClickViewIds(R.id.view_status)
            mAdapter.setOnItemChildClickListener { _, _, position ->
                val data = mAdapter.getItem(position)
                // Dispatch on the row's downloadStatus, which updateDownload sets from the event
                // type. 0, 7 or null open the detail page, 1 opens BattleModeActivity, 3 or 5
                // cancel, 4 stops, and every other value resumes.
                when (data.downloadStatus) {
                    0, 7, null -> {
                        GameCommunityActivity.toThis(
                            recycle.context,
                            data.emulatorName,
                            data.gameUid
                        )
                    }

                    1 -> {
                        BattleModeActivity.toThis(
                            requireActivity(),
                            data.gameUid
                        )
                    }

                    3, 5 -> {
                        DownloadHelper.cancelDownload(data.gameUid)
                    }

                    4 -> {
                        DownloadHelper.stopDownload(data.gameUid)
                    }

                    else -> {
                        DownloadHelper.resumeDownload(data.gameUid)
                    }
                }
            }
        }

        mViewBinding?.rvEmu?.let { recycle ->
            recycle.layoutManager = LinearLayoutManager(recycle.context, RecyclerView.HORIZONTAL, false)
            // emuAdapter is assigned only inside this rvEmu block, and both the emulatorType
            // observer and the chip click listener read it.
            emuAdapter = object :
                BaseQuickAdapter<EmulatorType, BaseViewHolder>(R.layout.item_image) {
                override fun convert(holder: BaseViewHolder, item: EmulatorType) {
                    val tvText = holder.getView<TextView>(R.id.tv_text)
                    val iv = holder.getView<RImageView>(R.id.iv_cover)
                    tvText.text = item.emulatorName
                    // The selected chip gets the checked colour and check mark and hides
                    // view_mark. The "All" chip ("0") shows a drawable in place of its text.
                    if (item.emulatorUid == emulator_uid) {
                        tvText.setTextColor(recycle.resources.getColor(R.color.rank_text_checked))
                        holder.setVisible(R.id.iv_check_state, true)
                        holder.setVisible(R.id.view_mark, false)
                        if (item.emulatorUid == "0") {
                            tvText.visibility = View.INVISIBLE
                            iv.setImageResource(R.drawable.icon_rank_checked)
                            iv.visibility = View.VISIBLE
                        } else {
                            tvText.visibility = View.VISIBLE
                            iv.loadCircle(item.iconUrlText)
                            iv.visibility = View.INVISIBLE
                        }
                    } else {
                        tvText.setTextColor(recycle.resources.getColor(R.color.rank_text_uncheck))
                        holder.setVisible(R.id.iv_check_state, false)
                        holder.setVisible(R.id.view_mark, true)
                        if (item.emulatorUid == "0") {
                            tvText.visibility = View.INVISIBLE
                            iv.setImageResource(R.drawable.icon_rank_uncheck)
                        } else {
                            tvText.visibility = View.VISIBLE
                            iv.loadCircle(item.iconUrlText)
                        }
                        iv.visibility = View.VISIBLE
                    }
                }
            }
            recycle.adapter = emuAdapter

            // A tap on the chip that is already selected does nothing. Any other chip reloads page
            // 1 with the new filter and rebinds the whole strip, because both the old and the new
            // chip change state.
            emuAdapter.setOnItemClickListener { _, _, i ->
                val data = emuAdapter.data[i]
                if (data.emulatorUid != emulator_uid) {
                    emulator_uid = data.emulatorUid
                    refreshData()
                    emuAdapter.notifyDataSetChanged()

                }
            }
        }

        mViewModel.emulatorType.observe(this) {
            val newData = ArrayList<EmulatorType>()
            // The "All" entry always sits at index 0 ahead of the server's types. Its uid "0"
            // matches the initial emulator_uid.
            newData.add(EmulatorType("0", "All", "", false))
            newData.addAll(it)
            emuAdapter.setNewInstance(newData)
        }

        mViewBinding?.apply {
            // Paging comes from the adapter's loadMoreModule, so load-more on the refresh layout
            // is turned off.
            smartRefreshLayout.setEnableLoadMore(false)
            smartRefreshLayout.setOnRefreshListener {
                isRefreshing = true
                mPageNo = 1
                getGameList()
            }
        }

        // The subscriber is registered here and unregistered in onDestroy. Only events posted while
        // it is registered arrive; an earlier one is not replayed on registration.
        EventBus.getDefault().register(this)
    }

    private lateinit var emuAdapter: BaseQuickAdapter<EmulatorType, BaseViewHolder>

    override fun initData() {
        mViewModel.getConditionOpt()
        getGameList()
        // The first request is issued just before this observer is registered. LiveData still
        // hands the latest value to the observer once it becomes active.
        mViewModel.mGameLiveData.observe(this) {
            finishRefresh()
            if (mPageNo == 1) {
                mAdapter.setList(it.list)
            } else {
                mAdapter.addData(it.list)
            }
            // A page with fewer than 10 items is treated as the last one. For example, 7 items on
            // page 3 ends paging. Exactly 10 items allows one more request, and if that returns 0
            // items paging ends then.
            if (it.list.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        mPageNo = 1
        getGameList()
    }


    fun getGameList() {
        mViewModel.getGameList(
            mPageNo,
            keyword = "",
            emulatorId = emulator_uid
        )
    }

    private fun finishRefresh() {
        // Without this guard, page loads and filter changes would also call finishRefresh on the
        // layout.
        if (isRefreshing) {
            isRefreshing = false
            mViewBinding?.smartRefreshLayout?.finishRefresh()
        }
    }


    /**
     * This pairs with the register call at the end of initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 监听下载状态的更新,这里只负责显示
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun downloadStatus(event: DownloadEventBus?) {
        if (event == null) {
            return
        }
        // Type 0 only shows a toast and returns, so the row keeps its previous status. Type 1
        // posts DownloadCompleteEvent and then still updates the row.
        if (event.type == 0) {
            toast("download error")
            return
        }
        if (event.type == 1) {
            //下载完成事件
            EventBus.getDefault().post(
                DownloadCompleteEvent()
            )
        }
        updateDownload(event)
    }

    private fun updateDownload(event: DownloadEventBus) {
        // The task entity's str is parsed as a DownloadIncomingBean. Any parse failure, including
        // a missing task, gives null and the event is ignored.
        val bean = try {
            GsonFactory.getSingletonGson().fromJson(
                event.task?.entity?.str,
                DownloadIncomingBean::class.java
            )
        } catch (_: Throwable) {
            null
        }
        if (bean != null) {
            // Only rows already loaded into the adapter can match. A game on a page that has not
            // been fetched gets no update.
            val entity = mAdapter.data.firstOrNull { gameBean ->
                bean.gameUid == gameBean.gameUid
            }
            if (entity != null) {
                entity.downloadStatus = event.type
                entity.downloadProgress = event.task?.percent ?: 0
                // The "progress" payload lets the adapter rebind just this row partially. The
                // event type stored in downloadStatus then drives the child-click dispatch above.
                mAdapter.notifyItemChanged(mAdapter.data.indexOf(entity), "progress")
            }
        }
    }
}

/*
 * Shows the finished-downloads page of the download manager. The view model's LiveData feeds the
 * adapter. getData runs at start and again whenever a completion event arrives on EventBus, which
 * is registered in initView and unregistered in onDestroyView. Row buttons either delete a
 * download and report it through gameLibApi, or open the game in BattleModeActivity.
 */
package com.pelreno.lemuroid.chick.function.mine.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.mine.activity.DownloadManagerActivity
import com.pelreno.lemuroid.chick.function.mine.adapter.DownloadedAdapter
import com.pelreno.lemuroid.chick.function.mine.viewmodel.DownloadedViewModel
import com.pelreno.lemuroid.chick.utils.SystemUtil
import com.pelreno.lemuroid.databinding.FragmentDownloadedBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 下载完成列表
 */
class DownloadedFragment : AppFragment<DownloadManagerActivity, FragmentDownloadedBinding, DownloadedViewModel>() {

    /**
     * NONE skips locking, and this class touches the adapter only from main-thread callbacks.
     */
    private val mAdapter: DownloadedAdapter by lazy(LazyThreadSafetyMode.NONE) { DownloadedAdapter() }

    override fun initView() {
        // Because the subscriber is sticky, a completion event posted before this call is
        // delivered as soon as the fragment registers.
        EventBus.getDefault().register(this)
        initRecyclerView()
    }

    override fun initData() {
        // Each emitted list replaces the adapter's whole list through setList.
        mViewModel.mLiveData.observe(this) { mAdapter.setList(it) }
        mViewModel.getData()
    }

    override fun onDestroyView() {
        // Pairs with the register in initView. Without it, a recreated view would register a
        // second time, which EventBus rejects.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        mViewBinding?.run {
            // Pads get a two-column grid, and phones get a single vertical list.
            rvList.layoutManager = if (LemuroidApplication.isPad()) GridLayoutManager(requireContext(), 2)
                                    else LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvList.adapter = mAdapter
        }
        mAdapter.addChildClickViewIds(R.id.iv_cancel, R.id.tv_open)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.iv_cancel -> {
                    // Cancels the task with the flag true, then removes the row locally without
                    // reloading. After that it calls gameLibApi with the game uid and the device.
                    DownloadHelper.cancelDownload(item.taskId, true)
                    mAdapter.removeAt(position)
                    mViewModel.gameLibApi(item.gameUid, SystemUtil.getDevice())
                }
                R.id.tv_open -> {
                    // The attached activity must be present here, or the !! throws.
                    BattleModeActivity.toThis(getAttachActivity()!!, item.gameUid)
                }
            }
        }
    }

    /**
     * 下载完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun downloadStatus(task: DownloadEventBus?) {
        if (task == null || task.task == null)
            return
        // Only type 1 reloads the list and posts a DownloadCompleteEvent. Other types, and events
        // with a null task, are ignored.
        if (task.type == 1) {
            // 下载完成
            mViewModel.getData()
            EventBus.getDefault().post(DownloadCompleteEvent())
        }
    }
}

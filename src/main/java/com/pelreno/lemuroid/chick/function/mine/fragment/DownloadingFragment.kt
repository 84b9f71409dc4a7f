/*
 * Shows the downloads that have not finished and keeps each row in step with the download engine.
 * DownloadingViewModel fills the adapter through LiveData. The row buttons call DownloadHelper to
 * cancel, stop or resume a download. DownloadEventBus events on the main thread update or drop the
 * matching row.
 */
package com.pelreno.lemuroid.chick.function.mine.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.util.CommonUtil
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.mine.activity.DownloadManagerActivity
import com.pelreno.lemuroid.chick.function.mine.adapter.DownloadingAdapter
import com.pelreno.lemuroid.chick.function.mine.viewmodel.DownloadingViewModel
import com.pelreno.lemuroid.chick.utils.SystemUtil
import com.pelreno.lemuroid.databinding.FragmentDownloadingBinding
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description:下载中的列表
 */
class DownloadingFragment : AppFragment<DownloadManagerActivity, FragmentDownloadingBinding, DownloadingViewModel>() {

    /**
     * Built on first access with no locking, which holds because every shown use runs on the main
     * thread.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { DownloadingAdapter() }

    override fun initView() {
        // The subscriber is sticky, so registering hands over the latest DownloadEventBus at once;
        // if no row matches it yet, that event does nothing.
        EventBus.getDefault().register(this)
        initRecyclerView()
    }

    override fun initData() {
        mViewModel.mLiveData.observe(this) { entity ->
            mAdapter.setList(entity)
        }
        mViewModel.getData()
    }

    override fun onDestroyView() {
        // Unregistering here keeps EventBus from holding this fragment and from delivering events
        // after the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mViewBinding?.run {
            // Tablets get a two-column grid and other devices a single-column list.
            rvList.layoutManager = if (LemuroidApplication.isPad()) GridLayoutManager(
                requireContext(), 2
            ) else LinearLayoutManager(requireContext())
            rvList.adapter = mAdapter
        }
        mAdapter.run {
            addChildClickViewIds(R.id.iv_cancel, R.id.tv_status)
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                when(view.id){
                    R.id.iv_cancel ->{
                        DownloadHelper.cancelDownload(item.gameUid)
                        // The row is removed at once rather than waiting for the list to reload.
                        removeAt(position)
                        mViewModel.gameLibApi(item.gameUid, SystemUtil.getDevice())
                    }
                    R.id.tv_status ->{
                        // state 4: currently downloading
                        if (item.state==4){
                            DownloadHelper.stopDownload(item.gameUid)
                        }else{
                            DownloadHelper.resumeDownload(item.gameUid)
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载状态更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun downloadStatus(event: DownloadEventBus?) {
        event ?: return
        val task = event.task ?: return
        // Rows are matched by taskId against the event task's entity id, so events for tasks that
        // are not listed change nothing.
        val findBean = mAdapter.data.find { it.taskId == task.entity.id }
        findBean?.apply {
            val indexOf = mAdapter.data.indexOf(findBean!!)
            // Type 1 removes the row and skips the progress copy below.
            if (event.type == 1){
                mAdapter.removeAt(indexOf)
                return
            }
            // The state comes from DownloadHelper's stored bean, while size, speed and percent
            // come from the live task and are upper-cased for display.
            DownloadHelper.getDownloadBean(task.entity.id)?.also {
                state = it.state
                currentProgress = CommonUtil.formatFileSize(task.currentProgress.toDouble()).uppercase()
                speed = task.convertSpeed.uppercase()
                percent = task.percent
            }
            // The "download" payload reaches the adapter's partial-bind path instead of a full
            // rebind of the row.
            mAdapter.notifyItemChanged(indexOf, "download")
        }
    }
}

/*
 * Shows a paged game list that can be filtered by an emulator picked from a four-column grid,
 * whose first cell, uid "0" named All, is added locally. Emulator taps, pull-to-refresh and
 * load-more all end in the view model's getGameList with the current page and emulator uid.
 * Results come back through mGameLiveData, where page 1 replaces the list and later pages are
 * appended. Download events from EventBus are matched to rows by gameUid to update status and
 * progress, and a tap on a row's status view acts according to that status.
 */
package com.pelreno.lemuroid.chick.function.home.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.gson.factory.GsonFactory
import com.ruffian.library.widget.RImageView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.entity.EmulatorType
import com.pelreno.lemuroid.chick.entity.GameListDataBean
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.detail.GameCommunityActivity
import com.pelreno.lemuroid.chick.function.home.adapter.RankAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.ClassificationViewModel
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.utils.loadCircle
import com.pelreno.lemuroid.databinding.FragmentRankPadBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class RankPadFragment : AppFragment<MainPadActivity, FragmentRankPadBinding, ClassificationViewModel>() {

    /**
     * Assigned in initView before the emulatorType observer is attached, so that observer can fill
     * it with setNewInstance.
     */
    private lateinit var emuAdapter: BaseQuickAdapter<EmulatorType, BaseViewHolder>

    /**
     * Set only by the pull-to-refresh listener, so the refresh spinner is stopped by the next list
     * result and not by load-more or emulator-switch results.
     */
    private var isRefreshing = false
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { RankAdapter() }
    /**
     * Page currently requested: 1 makes the next result replace the list, and any higher value
     * appends to it.
     */
    private var mPageNo = 1
    /**
     * Selected emulator uid, sent as emulatorId; starts at "0", the uid of the locally added All
     * cell.
     */
    private var emulator_uid = "0"

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mViewBinding?.rvList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            mAdapter.setEmptyView(R.layout.layout_empty_simple)

            // The page is advanced before the request, so after page 1 the next call asks for page
            // 2, and the observer appends because mPageNo is no longer 1.
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mPageNo++
                mViewModel.getGameList(
                    mPageNo,
                    emulatorId = emulator_uid,
                    keyword = ""
                )
            }

            mAdapter.setOnItemClickListener { adapter, view, position ->
                val itemBean = mAdapter.data[position]
                GameCommunityActivity.toThis(
                    context,
                    gameEmu = itemBean.emulatorName,
                    gameId = itemBean.gameUid
                )
            }

            mAdapter.addChildClickViewIds(R.id.view_status)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item: GameListDataBean = mAdapter.getItem(position)
                val downloadStatus: Int? = item.downloadStatus
                // 是否下载完成，决定是否可以进入Battle Mode
                if (downloadStatus != null && downloadStatus == 1) {
                    BattleModeActivity.toThis(requireActivity(), item.gameUid)
                } else if (downloadStatus == null || downloadStatus == 0 || downloadStatus == 7) {
                    GameCommunityActivity.toThis(context, item.emulatorName, item.gameUid)
                } else if (downloadStatus == 4) {
                    DownloadHelper.stopDownload(item.gameUid)
                } else if (downloadStatus == 3 || downloadStatus == 5) {
                    DownloadHelper.cancelDownload(item.gameUid)
                } else {
                    DownloadHelper.resumeDownload(item.gameUid)
                }
            }
        }

        mViewBinding?.run {
            // Emu
            rvEmu.run {
                layoutManager = GridLayoutManager(rvEmu.context, 4)
                emuAdapter = object : BaseQuickAdapter<EmulatorType, BaseViewHolder>(R.layout.item_image) {
                    override fun convert(holder: BaseViewHolder, item: EmulatorType) {
                        val textView = holder.getView<TextView>(R.id.tv_text)
                        val imageView = holder.getView<RImageView>(R.id.iv_cover)
                        textView.text = item.emulatorName
                        // The selected cell shows the check mark and hides the mask. For the All
                        // cell the label is hidden and a fixed checked icon is shown, while other
                        // emulators keep the label and load their icon into an image view that
                        // stays hidden.
                        if (item.emulatorUid == emulator_uid) {
                            textView.setTextColor(rvEmu.resources.getColor(R.color.rank_text_checked))
                            holder.setVisible(R.id.iv_check_state, true)
                            holder.setVisible(R.id.view_mark, false)
                            if (item.emulatorUid == "0") {
                                textView.visibility = View.INVISIBLE
                                imageView.apply {
                                    setImageResource(R.drawable.icon_rank_checked)
                                    visibility = View.VISIBLE
                                }
                            } else {
                                textView.visibility = View.VISIBLE
                                imageView.apply {
                                    loadCircle(item.iconUrlText)
                                    visibility = View.INVISIBLE
                                }
                            }
                            // Returns early so that the unselected styling below doesn't overwrite
                            // the selected state.
                            return
                        }
                        textView.setTextColor(rvEmu.resources.getColor(R.color.rank_text_uncheck))
                        holder.setVisible(R.id.iv_check_state, false)
                        holder.setVisible(R.id.view_mark, true)
                        if (item.emulatorUid == "0") {
                            textView.visibility = View.INVISIBLE
                            imageView.apply {
                                setImageResource(R.drawable.icon_rank_uncheck)
                            }
                        } else {
                            textView.visibility = View.VISIBLE
                            imageView.apply {
                                loadCircle(item.iconUrlText)
                            }
                        }
                        // Both unselected branches need this, because a recycled holder may still
                        // have the image hidden by the selected branch.
                        imageView.visibility = View.VISIBLE
                    }
                }

                adapter = this@RankPadFragment.emuAdapter
                emuAdapter.setOnItemClickListener { adapter, view, pos ->
                    val emulatorUid = this@RankPadFragment.emuAdapter.data[pos].emulatorUid
                    // A tap on the already selected emulator does nothing. Otherwise the list
                    // restarts at page 1, and the whole grid is redrawn, since convert compares
                    // every cell with emulator_uid and both the old and the new cell change.
                    if (emulatorUid != emulator_uid) {
                        emulator_uid = emulatorUid
                        refreshData()
                        // Changed data
                        emuAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        mViewModel.emulatorType.observe(this) {
            // All is always first, so the grid holds one more cell than the server list; for
            // example, three emulator types give four cells, filling one row.
            val newData = arrayListOf(
                EmulatorType("0", "All", "", false)
            )
            newData.addAll(it)
            emuAdapter.setNewInstance(newData)
        }

        mViewBinding?.smartRefreshLayout?.run {
            // The layout's own load-more is turned off because paging runs through the adapter's
            // loadMoreModule.
            setEnableLoadMore(false)
            setOnRefreshListener {
                // Set before the request so that finishRefresh stops the spinner when the result
                // arrives.
                this@RankPadFragment.isRefreshing = true
                mPageNo = 1
                getGameList()
            }
        }

        // Registered at the end of initView and unregistered in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * Requests the emulator types and the first page, then observes list results, which arrive for
     * every later request too.
     */
    override fun initData() {
        mViewModel.getConditionOpt()
        // Tips: 获取 Game 信息
        getGameList()
        // 列表更新
        mViewModel.mGameLiveData.observe(this) {
            // Stops the pull-to-refresh spinner only if a pull started this request.
            finishRefresh()
            if (mPageNo == 1) {
                mAdapter.setList(it.list)
            } else {
                mAdapter.addData(it.list)
            }
            // A page with fewer than 10 items counts as the last. For example, 7 items end
            // load-more, while exactly 10 keep it on, and the next request may return an empty
            // page.
            if (it.list.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Used when the emulator changes. It doesn't set isRefreshing, so the pull spinner is left
     * alone.
     */
    fun refreshData() {
        mPageNo = 1
        getGameList()
    }

    fun getGameList() {
        mViewModel.getGameList(
            mPageNo,
            emulatorId = emulator_uid,
            keyword = ""
        )
    }

    private fun finishRefresh() {
        if (isRefreshing) {
            isRefreshing = false
            mViewBinding?.smartRefreshLayout?.finishRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 下载监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun downloadStatus(data: DownloadEventBus?) {
        // Type 0 only shows a toast and skips the row update. Type 1 also posts
        // DownloadCompleteEvent before updating the row, and any other type only updates the row.
        data?.let {
            if (it.type == 0) {
                toast("download error")
                return
            }
            if (it.type == 1) {
                EventBus.getDefault().post(DownloadCompleteEvent())
            }
            updateDownload(it)
        }
    }

    private fun updateDownload(eventBus: DownloadEventBus) {
        val entity: DownloadIncomingBean?
        try {
            val gsonString = eventBus.task?.entity?.str
            entity = GsonFactory.getSingletonGson().fromJson(gsonString, DownloadIncomingBean::class.java)
        } catch (throwable: Throwable) {
            return
        }
        if (entity == null) return
        var bean: GameListDataBean? = null
        // Finds the first row with the same gameUid; games that are not on the loaded pages are
        // ignored.
        for (adapterBean in mAdapter.data) {
            if (adapterBean.gameUid == entity.gameUid) {
                bean = adapterBean
                break
            }
        }
        if (bean != null) {
            // Stores the event type as downloadStatus, the value the status-view tap branches on;
            // a missing percent becomes 0.
            bean.downloadStatus = eventBus.type
            bean.downloadProgress = eventBus.task?.percent ?: 0
            // Passes "progress" as the payload so that only this row's position is rebound.
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(bean), "progress")
        }
    }
}

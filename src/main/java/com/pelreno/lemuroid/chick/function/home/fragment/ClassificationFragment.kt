/*
 * Shows a paged, filterable list of games and keeps each row's download state up to date. Four
 * drop-down filter dialogs and a search keyword write into shared filter fields. Any confirmed
 * filter resets to page one and asks the view model for a game list, while scrolling to the end
 * asks for the next page. The view model's game LiveData answers both cases: page one replaces the
 * adapter data and later pages are appended. Download events from EventBus patch matching rows in
 * place, so the fragment registers in initView and unregisters in onDestroy.
 */
package com.pelreno.lemuroid.chick.function.home.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.base.dialog.BasePopupWindow
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.dialog.HomeLanguageDialog
import com.pelreno.lemuroid.chick.dialog.HomePlayersDialog
import com.pelreno.lemuroid.chick.dialog.HomeSelectDialog
import com.pelreno.lemuroid.chick.dialog.HomeSortDialog
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.detail.GameCommunityActivity
import com.pelreno.lemuroid.chick.function.home.adapter.ClassificationAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.ClassificationViewModel
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.databinding.FragmentClassificationBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * When auto is false, the next automatic load, from initData or resetKeyword, is skipped once and
 * the flag is set back to true, so only later calls load.
 */
class ClassificationFragment(var auto: Boolean = true) :
    AppFragment<MainActivity, FragmentClassificationBinding, ClassificationViewModel>() {

    private val mAdapter: ClassificationAdapter by lazy(LazyThreadSafetyMode.NONE) { ClassificationAdapter() }

    /**
     * Page number shared by every request; the observer replaces the list when it is 1 and appends
     * for any larger value.
     */
    private var mPageNo = 1
    private var keyword: String = ""
    /**
     * An empty string means this filter is not set; the dismiss listeners use that to decide
     * whether the filter label stays highlighted.
     */
    var emulator_uid: String = ""
    var category_uid: String = ""
    var language_id: String = ""
    var player_id: String = ""
    var sort_id: String = ""

    /**
     * Set only by pull-to-refresh, so finishRefresh stops the refresh header only for a refresh
     * that the header itself started.
     */
    private var isRefreshing = false

    /**
     * Built on first tap, so the emulator and category lists are read once, at that moment;
     * onClick checks emulatorType for null before touching this builder.
     */
    private val selectDialog: HomeSelectDialog.Builder by lazy(LazyThreadSafetyMode.NONE) {
        HomeSelectDialog.Builder(requireContext())
            .setEmulatorList(mViewModel.emulatorType.value)
            .setGameCategoryList(mViewModel.gameCategory.value)
            .setListener(object : HomeSelectDialog.OnListener {
                override fun onConfirm(emulator_id: String, category_id: String) {
                    emulator_uid = emulator_id
                    category_uid = category_id
                    refreshData()
                }
            })
            .addOnShowListener(object : BasePopupWindow.OnShowListener {
                override fun onShow(popupWindow: BasePopupWindow?) {
                    mViewBinding?.viewMask?.visibility = View.VISIBLE
                }
            })
            .addOnDismissListener(object : BasePopupWindow.OnDismissListener {
                override fun onDismiss(popupWindow: BasePopupWindow?) {
                    // onClick highlights the label while the dialog is open; on dismiss it stays
                    // highlighted only if an emulator or category filter remains set.
                    mViewBinding?.tvSelect?.isSelected = emulator_uid != "" || category_uid != ""
                    mViewBinding?.viewMask?.visibility = View.GONE
                }
            })

    }

    private val sortDialog: HomeSortDialog.Builder by lazy(LazyThreadSafetyMode.NONE) {
        HomeSortDialog.Builder(requireContext())
            .setSortList(mViewModel.sortList.value)
            .setListener(object : HomeSortDialog.OnListener {
                override fun onSelectItem(sortId: Int) {
                    // The integer id is kept as text, e.g. 2 becomes "2", so it can be passed with
                    // the other string filters.
                    sort_id = sortId.toString()
                    refreshData()
                }

            })
            .addOnShowListener(object : BasePopupWindow.OnShowListener {
                override fun onShow(popupWindow: BasePopupWindow?) {
                    mViewBinding?.viewMask?.visibility = View.VISIBLE
                }
            })
            .addOnDismissListener(object : BasePopupWindow.OnDismissListener {
                override fun onDismiss(popupWindow: BasePopupWindow?) {
                    mViewBinding?.tvSort?.isSelected = sort_id != ""
                    mViewBinding?.viewMask?.visibility = View.GONE
                }
            })
    }

    private val languageDialog: HomeLanguageDialog.Builder by lazy(LazyThreadSafetyMode.NONE) {
        HomeLanguageDialog.Builder(requireContext())
            .setLanguageList(mViewModel.languageList.value)
            .setListener(object : HomeLanguageDialog.OnListener {
                override fun onConfirm(languageId: String) {
                    language_id = languageId
                    refreshData()
                }
            })
            .addOnShowListener(object : BasePopupWindow.OnShowListener {
                override fun onShow(popupWindow: BasePopupWindow?) {
                    mViewBinding?.viewMask?.visibility = View.VISIBLE
                }
            })
            .addOnDismissListener(object : BasePopupWindow.OnDismissListener {
                override fun onDismiss(popupWindow: BasePopupWindow?) {
                    mViewBinding?.tvLanguage?.isSelected = language_id != ""
                    mViewBinding?.viewMask?.visibility = View.GONE
                }
            })
    }

    private val playersDialog: HomePlayersDialog.Builder by lazy(LazyThreadSafetyMode.NONE) {
        HomePlayersDialog.Builder(requireContext())
            .setPlayerList(mViewModel.playerList.value)
            .setListener(object : HomePlayersDialog.OnListener {
                override fun onSelectItem(playerId: Int) {
                    player_id = playerId.toString()
                    refreshData()
                }

            })
            .addOnShowListener(object : BasePopupWindow.OnShowListener {
                override fun onShow(popupWindow: BasePopupWindow?) {
                    mViewBinding?.viewMask?.visibility = View.VISIBLE
                }
            })
            .addOnDismissListener(object : BasePopupWindow.OnDismissListener {
                override fun onDismiss(popupWindow: BasePopupWindow?) {
                    mViewBinding?.tvPlayer?.isSelected = player_id != ""
                    mViewBinding?.viewMask?.visibility = View.GONE
                }
            })
    }

    override fun initView() {
        mViewBinding?.rvList?.apply {
            mAdapter.run {
                layoutManager = LinearLayoutManager(this@apply.context)
                adapter = this
                setEmptyView(R.layout.layout_empty_simple)
                // Automatic load-more is turned off when isPad returns true.
                loadMoreModule.isAutoLoadMore = !LemuroidApplication.isPad()
                loadMoreModule.setOnLoadMoreListener {
                    // The page is increased before the request, so the observer sees a value above
                    // 1 and appends instead of replacing.
                    mPageNo++
                    mViewModel.getGameList(
                        mPageNo,
                        keyword,
                        category_uid,
                        emulator_uid,
                        language_id,
                        player_id,
                        sort_id
                    )
                }
                setOnItemClickListener { _, _, position ->
                    data[position].run {
                        GameCommunityActivity.toThis(this@apply.context, emulatorName, gameUid)
                    }
                }
                addChildClickViewIds(R.id.view_status)
                setOnItemChildClickListener { _, _, position ->
                    getItem(position).apply {
                        // Any status not listed below, for example 2 or 6, falls to the else
                        // branch and resumes the download.
                        when (downloadStatus) {
                            //已下载，跳到对战页
                            1 -> BattleModeActivity.toThis(requireActivity(), gameUid)
                            //无开始下载标志，都未下载换成游戏论坛
                            null, 0, 7 -> GameCommunityActivity.toThis(context, emulatorName, gameUid)
                            //下载中,暂停
                            4 -> DownloadHelper.stopDownload(gameUid)
                            //准备下载，等待下载，取消下载
                            3, 5 -> DownloadHelper.cancelDownload(gameUid)
                            //未下载，暂停了，下载失败，点下载
                            else -> DownloadHelper.resumeDownload(gameUid)
                        }
                    }
                }
            }
        }
        setOnClickListener(
            mViewBinding?.tvSelect,
            mViewBinding?.tvSort,
            mViewBinding?.tvLanguage,
            mViewBinding?.tvPlayer
        )
        mViewBinding?.smartRefreshLayout?.run {
            //不需要上拉加载
            setEnableLoadMore(false)
            // The flag must be set before refreshData so that the observer's finishRefresh closes
            // this refresh header when the data arrives.
            setOnRefreshListener {
                this@ClassificationFragment.isRefreshing = true
                refreshData()
            }
        }
        //注册下载EventBus
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Fetches the filter options that the four dialogs need; until they arrive, onClick
        // ignores taps on the filter labels.
        mViewModel.getConditionOpt()
        // With auto on, page one is loaded at once using whatever filters and keyword are already
        // set.
        if (auto) {
            mViewModel.getGameList(
                mPageNo,
                keyword,
                category_uid,
                emulator_uid,
                language_id,
                player_id,
                sort_id
            )
        } else {
            auto = true
        }

        // Receives both refreshes and next pages; the fragment is the lifecycle owner.
        mViewModel.mGameLiveData.observe(this) {
            finishRefresh()
            //重置
            if (mPageNo == 1)
                mAdapter.setList(it.list)
            else
                mAdapter.addData(it.list)
            // An empty page marks the end of the list so no more load-more requests fire;
            // otherwise loadMoreComplete allows the next page.
            if (it.list.isEmpty())
                mAdapter.loadMoreModule.loadMoreEnd()
            else
                mAdapter.loadMoreModule.loadMoreComplete()
        }

    }

    /**
     * Keeps the keyword and all filters and only restarts from page one; the observer then
     * replaces the adapter data.
     */
    fun refreshData() {
        mPageNo = 1
        mViewModel.getGameList(
            mPageNo,
            keyword,
            category_uid,
            emulator_uid,
            language_id,
            player_id,
            sort_id
        )
    }


    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tv_select -> {
                if (mViewModel.emulatorType.value != null) {
                    // takeIf skips showing a dialog that is already open, but the label is still
                    // marked selected.
                    selectDialog.takeIf { !it.isShowing }?.showAsDropDown(mViewBinding?.tvSelect)
                    mViewBinding?.tvSelect?.isSelected = true

                }
            }
            R.id.tv_sort -> {
                if (mViewModel.sortList.value != null) {
                    sortDialog.takeIf { !it.isShowing }?.showAsDropDown(mViewBinding?.tvSort)
                    mViewBinding?.tvSort?.isSelected = true
                }
            }
            R.id.tv_language -> {
                if (mViewModel.languageList.value != null) {
                    languageDialog.takeIf { !it.isShowing }
                        ?.showAsDropDown(mViewBinding?.tvLanguage)
                    mViewBinding?.tvLanguage?.isSelected = true
                }
            }
            R.id.tv_player -> {
                if (mViewModel.playerList.value != null) {
                    playersDialog.takeIf { !it.isShowing }?.showAsDropDown(mViewBinding?.tvPlayer)
                    mViewBinding?.tvPlayer?.isSelected = true
                }
            }
        }

    }

    private fun finishRefresh() {
        // A refresh started by a filter or keyword change leaves the header alone, because
        // isRefreshing stays false.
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
     * 下载进程监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun downloadStatus(event: DownloadEventBus?) {
        if (event != null) {
            // Type 0 shows a toast and returns, so the row keeps its previous status and progress.
            if (event.type == 0) {
                toast("download error")
                return
            }
            // Type 1 also broadcasts a DownloadCompleteEvent before the row is updated; every
            // other type only updates the row.
            if (event.type == 1) {
                EventBus.getDefault().post(DownloadCompleteEvent())
            }
            updateDownload(event)
        }
    }

    private fun updateDownload(event: DownloadEventBus) {
        // runCatching turns a malformed JSON payload into a silent no-op; a null result from Gson
        // is skipped by the ?.run below.
        runCatching {
            GsonFactory.getSingletonGson().fromJson(
                event.task?.entity?.str,
                DownloadIncomingBean::class.java
            )
        }.onSuccess { downloadIncomingBean ->
            downloadIncomingBean?.run {
                // Only the first row with the same gameUid is updated; downloads for games not in
                // the current list are ignored.
                mAdapter.data.firstOrNull { it.gameUid == gameUid }?.let {
                    it.downloadStatus = event.type
                    // Progress falls back to 0 when the event has no task.
                    it.downloadProgress = event.task?.percent ?: 0
                    // The "progress" payload lets the adapter rebind only part of the row instead
                    // of the whole item.
                    mAdapter.notifyItemChanged(mAdapter.data.indexOf(it), "progress")
                }
            }
        }
    }

    /**
     * The keyword is always stored, so a load that is skipped here still uses it on the next
     * request.
     */
    fun resetKeyword(keyword: String) {
        this.keyword = keyword
        if (auto) {
            // A hidden fragment does not reload now; it shows the new keyword only after a later
            // refresh or filter change.
            if (isVisible) {
                refreshData()
            }
        } else {
            // With auto off, this call only turns auto back on, so the following keyword change
            // will reload.
            auto = true
        }
    }

}

/*
 * Shows a paged game list with five filter rows: emulator, category, sort, language and players.
 * Each filter tap, a pull-to-refresh or a keyword change restarts the list at page 1, and
 * load-more asks for the next page, all through getGameList with the same seven arguments.
 * initData observes the view model, filling the filter adapters and either replacing or appending
 * list rows depending on mPageNo. Download progress arrives over EventBus, which is registered in
 * initView and unregistered in onDestroy, and is matched to rows by gameUid so status and progress
 * update in place.
 */
package com.pelreno.lemuroid.chick.function.home.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.download.DownloadIncomingBean
import com.pelreno.lemuroid.chick.entity.ClassType
import com.pelreno.lemuroid.chick.entity.EmulatorType
import com.pelreno.lemuroid.chick.entity.GameCategory
import com.pelreno.lemuroid.chick.entity.GameListDataBean
import com.pelreno.lemuroid.chick.event.DownloadCompleteEvent
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import com.pelreno.lemuroid.chick.function.battle.BattleModeActivity
import com.pelreno.lemuroid.chick.function.detail.GameCommunityActivity
import com.pelreno.lemuroid.chick.function.home.adapter.ClassificationAdapter
import com.pelreno.lemuroid.chick.function.home.adapter.EmulatorAdapter
import com.pelreno.lemuroid.chick.function.home.adapter.GameCategoryAdapter
import com.pelreno.lemuroid.chick.function.home.adapter.LanguageAdapter
import com.pelreno.lemuroid.chick.function.home.adapter.PlayersAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.ClassificationViewModel
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.databinding.FragmentClassificationPadBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * When auto is false, the next call to initData or resetKeyword skips its load and sets auto back
 * to true, so exactly one load is skipped.
 */
class ClassificationPadFragment(var auto: Boolean = true) :
    AppFragment<MainPadActivity, FragmentClassificationPadBinding, ClassificationViewModel>() {
    /**
     * Set only by the pull-to-refresh listener, so finishRefresh stops the spinner only when a
     * pull started it.
     */
    private var isRefreshing = false
    /**
     * Page sent with every request; 1 means the result replaces the list, and any higher page
     * appends to it.
     */
    private var mPageNo = 1
    private val mAdapter by lazy { ClassificationAdapter() }
    /**
     * The filter ids and keyword start as empty strings and are passed to getGameList unchanged
     * until a filter is selected.
     */
    private var emulator_uid: String = ""
    private var category_uid: String = ""
    private var language_id: String = ""
    private var player_id: String = ""
    private var sort_id: String = ""
    private var keyword: String = ""
    private val emulatorAdapter by lazy { EmulatorAdapter() }
    private val gameCategoryAdapter by lazy { GameCategoryAdapter() }
    /**
     * Separate instance of the same adapter class as playerAdapter, so the two selections stay
     * independent.
     */
    private val sortAdapter by lazy { PlayersAdapter() }
    private val languageAdapter by lazy { LanguageAdapter() }
    private val playerAdapter by lazy { PlayersAdapter() }
    /**
     * Filled by the observers in initData and then handed to the filter adapters.
     */
    private val emulatorList by lazy { arrayListOf<EmulatorType>() }
    private val gameCategoryList by lazy { arrayListOf<GameCategory>() }
    private val sortList by lazy { arrayListOf<ClassType>() }
    private val languageList by lazy { arrayListOf<ClassType>() }
    private val playerList by lazy { arrayListOf<ClassType>() }

    override fun initView() {
        mViewBinding?.let {
            it.rvList?.let { rv ->
                rv.layoutManager = LinearLayoutManager(rv.context)

                rv.adapter = mAdapter

                mAdapter.setEmptyView(R.layout.layout_empty_simple)
                // The page is incremented before the request, so the response is treated as a
                // later page and appended.
                mAdapter.loadMoreModule.setOnLoadMoreListener {
                    mPageNo += 1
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
                mAdapter.setOnItemClickListener { _, _, position ->
                    val bean = mAdapter.data[position]
                    GameCommunityActivity.toThis(rv.context, bean.emulatorName, bean.gameUid)
                }
                mAdapter.addChildClickViewIds(R.id.view_status)
                // The status view's action depends on downloadStatus: 1 opens battle mode; 0, null
                // or 7 open the community page; 4 stops the download; 3 or 5 cancel it; any other
                // value resumes it.
                mAdapter.setOnItemChildClickListener { _, _, position ->
                    val item = mAdapter.getItem(position)
                    when (item.downloadStatus) {
                        1 -> {
                            BattleModeActivity.toThis(requireActivity(), item.gameUid)
                        }

                        0, null, 7 -> {
                            GameCommunityActivity.toThis(rv.context, item.emulatorName, item.gameUid)
                        }

                        4 -> {
                            DownloadHelper.stopDownload(item.gameUid)
                        }

                        3, 5 -> {
                            DownloadHelper.cancelDownload(item.gameUid)
                        }

                        else -> {
                            DownloadHelper.resumeDownload(item.gameUid)
                        }
                    }
                }
            }
            it.rvList1?.let { rv ->
                rv.layoutManager = FlexboxLayoutManager(rv.context)
                rv.adapter = emulatorAdapter
                // The adapter's selectId is copied into the matching filter field, then the list
                // reloads from page 1 with all current filters. The same pattern is used for the
                // other four filter rows.
                emulatorAdapter.setOnItemClickListener { _, _, position ->
                    emulatorAdapter.setSelectItem(position)
                    emulator_uid = emulatorAdapter.selectId
                    refreshData()
                }
            }
            it.rvList2?.let { rv ->
                rv.layoutManager = FlexboxLayoutManager(rv.context)
                rv.adapter = gameCategoryAdapter
                gameCategoryAdapter.setOnItemClickListener { _, _, position ->
                    gameCategoryAdapter.setSelectItem(position)
                    category_uid = gameCategoryAdapter.selectId
                    refreshData()
                }
            }
            it.rvList3?.let { rv ->
                rv.layoutManager = FlexboxLayoutManager(rv.context)
                rv.adapter = sortAdapter
                sortAdapter.setOnItemClickListener { _, _, position ->
                    sortAdapter.setSelectItem(position)
                    sort_id = sortAdapter.selectId
                    refreshData()
                }
            }
            it.rvList4?.let { rv ->
                rv.layoutManager = FlexboxLayoutManager(rv.context)
                rv.adapter = languageAdapter
                languageAdapter.setOnItemClickListener { _, _, position ->
                    languageAdapter.setSelectItem(position)
                    language_id = languageAdapter.selectId
                    refreshData()
                }
            }
            it.rvList5?.let { rv ->
                rv.layoutManager = FlexboxLayoutManager(rv.context)
                rv.adapter = playerAdapter
                playerAdapter.setOnItemClickListener { _, _, position ->
                    playerAdapter.setSelectItem(position)
                    player_id = playerAdapter.selectId
                    refreshData()
                }
            }
            // Paging is handled by the adapter's load-more module, so the refresh layout only
            // handles pull-to-refresh.
            it.smartRefreshLayout.setEnableLoadMore(false)
            it.smartRefreshLayout.setOnRefreshListener {
                isRefreshing = true
                refreshData()
            }
        }
        // Needed for downloadStatus to receive events; onDestroy removes the registration.
        EventBus.getDefault().register(this)

    }

    override fun initData() {
        mViewModel.mGameLiveData.observe(this) {
            // Runs on every page result, but it only affects the spinner when a pull started the
            // refresh.
            finishRefresh()
            // For example, after a filter tap mPageNo is 1 and setList replaces the rows; after
            // two load-mores mPageNo is 3 and the rows are appended.
            if (mPageNo == 1)
                mAdapter.setList(it.list)
            else
                mAdapter.addData(it.list!!)

            // An empty page ends load-more; any other result marks it complete so the next scroll
            // can request mPageNo + 1.
            if (it.list!!.size == 0)
                mAdapter.loadMoreModule.loadMoreEnd()
            else
                mAdapter.loadMoreModule.loadMoreComplete()
        }
        mViewModel.emulatorType.observe(this) {
            // An "All" entry with id "0" goes in front of the server entries; if the server
            // returns 3 emulators, the row shows 4 with "All" first.
            val empty = EmulatorType("0", "All", "", false)
            emulatorList.add(empty)
            if (it != null) {
                emulatorList.addAll(it)
            }
            emulatorAdapter.setNewInstance(emulatorList)
        }
        mViewModel.gameCategory.observe(this) {
            val empty = GameCategory("0", "All", false)
            gameCategoryList.add(empty)
            if (it != null) {
                gameCategoryList.addAll(it)
            }
            gameCategoryAdapter.setNewInstance(gameCategoryList)
        }
        // The sort and player rows get no "All" entry, unlike the emulator, category and language
        // rows.
        mViewModel.sortList.observe(this) {
            if (it != null) {
                sortList.addAll(it)
            }
            sortAdapter.setList(sortList)
        }
        mViewModel.languageList.observe(this) {
            val empty = ClassType(0,"All", false)
            languageList.add(empty)
            if (it != null) {
                languageList.addAll(it)
            }
            languageAdapter.setList(languageList)
        }
        mViewModel.playerList.observe(this) {
            if (it != null) {
                playerList.addAll(it)
            }
            playerAdapter.setList(playerList)
        }
        // Requests the filter options; the results arrive through the observers registered above.
        mViewModel.getConditionOpt()

        // The first list load happens here unless auto is false.
        if (auto)
            mViewModel.getGameList(mPageNo, keyword, category_uid, emulator_uid, language_id, player_id, sort_id)
        else
            auto = true
    }

    private fun refreshData() {
        // Resetting the page makes the observer replace the rows instead of appending.
        mPageNo = 1
        mViewModel.getGameList(mPageNo, keyword, category_uid, emulator_uid, language_id, player_id, sort_id)
    }

    private fun finishRefresh() {
        // The flag is cleared before stopping the spinner, so later page results do not call
        // finishRefresh again.
        if (isRefreshing) {
            isRefreshing = false
            mViewBinding?.let {
                it.smartRefreshLayout?.finishRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handled on the main thread because it touches the adapter.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun downloadStatus(event: DownloadEventBus?) {
        if (event == null) return
        // Type 0 only shows a toast. Type 1 posts DownloadCompleteEvent before updating the row.
        // Every other type only updates the row.
        when (event.type) {
            0 -> {
                toast("download error")
            }

            1 -> {
                EventBus.getDefault().post(DownloadCompleteEvent())
                updateDownload(event)
            }

            else -> {
                updateDownload(event)
            }
        }


    }

    private fun updateDownload(event: DownloadEventBus) {
        // The task entity's string is parsed as a DownloadIncomingBean; if the string is null or
        // cannot be parsed, bean is null and no row changes.
        val str = event.task?.entity?.str
        val bean = try {
            GsonFactory.getSingletonGson().fromJson(str, DownloadIncomingBean::class.java)
        } catch (e: Throwable) {
            null
        }
        if (bean != null) {
            // Only the first row with the same gameUid is updated; if no row matches, the event is
            // ignored.
            val bean1 = mAdapter.data.firstOrNull {
                it.gameUid == bean.gameUid
            }
            bean1?.let {
                // The event type becomes the row's downloadStatus, which drives the status-view
                // action in initView; progress falls back to 0 when the task is null.
                it.downloadStatus = event.type
                it.downloadProgress = event.task?.percent ?: 0
                // The "progress" payload lets the adapter rebind only part of the row instead of
                // the whole item.
                mAdapter.notifyItemChanged(mAdapter.data.indexOf(it), "progress")
            }
        }
    }

    /**
     * The keyword is always stored. It reloads at once only when auto is true and the fragment is
     * visible; otherwise the keyword is used by the next request.
     */
    fun resetKeyword(keyword: String) {
        this.keyword = keyword
        if (auto) {
            if (isVisible)
                refreshData()
        } else auto = true
    }
}

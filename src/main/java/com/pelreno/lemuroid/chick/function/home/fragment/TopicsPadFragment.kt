/*
 * Tablet version of the topics list: the same paged, keyword-filtered TopicsViewModel requests
 * shown in a four-column grid. Every request goes through getTopics(keyword, mPageNum), and the
 * result observer reads mPageNum to choose between replacing and appending, so the page number
 * must be set before each request. Unlike the phone version, it closes the refresh indicator on
 * each result, and refreshData is public so callers can reload page 1.
 */
package com.pelreno.lemuroid.chick.function.home.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.entity.TopicsBean
import com.pelreno.lemuroid.chick.function.home.activity.TopicsDetailsActivity
import com.pelreno.lemuroid.chick.function.home.adapter.TopicsListPadAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.TopicsViewModel
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.databinding.FragmentTopicsBinding

class TopicsPadFragment(var auto: Boolean = true) : AppFragment<MainPadActivity, FragmentTopicsBinding, TopicsViewModel>() {

    /**
     * Set only by the pull gesture, so finishRefresh stops the indicator only for refreshes the
     * user started.
     */
    private var isRefreshing = false
    private var mPageNum: Int = 1
    private val mAdapter by lazy { TopicsListPadAdapter() }
    private var keyword = ""

    override fun initView() {
        loadRecyclerView()
    }

    override fun initData() {
        mViewModel.mTopicsViewModel.observe(this) { result ->
            finishRefresh()
            if (mPageNum == 1) {
                // Page 1 replaces the list; later pages are appended.
                mAdapter.setList(result.list2)
            } else {
                mAdapter.addData(result.list2)
            }
            // An empty page marks load-more as ended; any other page lets the next load-more fire.
            if (result.list2.isEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        // With auto off, only this first load is skipped.
        if (auto) {
            mViewModel.getTopics(keyword, mPageNum)
        } else {
            // Skip only this first load; later loads run normally
            auto = true
        }
    }

    private fun loadRecyclerView() {
        mViewBinding?.apply {
            smartRefreshLayout.apply {
                // Paging comes from the adapter's load-more module, so the layout's own load-more
                // stays off.
                setEnableLoadMore(false)
                setOnRefreshListener {
                    this@TopicsPadFragment.isRefreshing = true
                    refreshData()
                }
            }
            rvTopicsList.apply {
                layoutManager = GridLayoutManager(this@TopicsPadFragment.context, 4)
                adapter = mAdapter
            }
            mAdapter.apply {
                loadMoreModule.setOnLoadMoreListener {
                    // Advanced before the request so the observer appends the result.
                    mPageNum++
                    mViewModel.getTopics(keyword, mPageNum)
                }
                setOnItemClickListener { _, _, position ->
                    val mData: TopicsBean = mAdapter.data[position]
                    TopicsDetailsActivity.toThis(attachActivity!!, mData.topicsName, mData.bg_banner, mData.topicsUid)
                }
                setEmptyView(R.layout.layout_empty_simple)
            }
        }
    }

    fun refreshData() {
        // Resetting to 1 makes the next result replace the list.
        mPageNum = 1
        mViewModel.getTopics(keyword, mPageNum)
    }

    private fun finishRefresh() {
        if (isRefreshing) {
            isRefreshing = false
            mViewBinding?.smartRefreshLayout?.finishRefresh()
        }
    }

    /**
     * Reloads page 1 with the new keyword only when auto is on and the fragment is visible; with
     * auto off, this call only turns auto back on.
     */
    fun resetKeyword(keyword: String) {
        this.keyword = keyword
        if (auto) {
            if (isVisible) {
                refreshData()
            }
        } else {
            auto = true
        }
    }
}

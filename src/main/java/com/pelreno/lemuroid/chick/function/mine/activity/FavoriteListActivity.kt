/*
 * Shows the user's favorites in a two-column grid with paged loading. initData observes the view
 * model's live data and then requests page 1. The load-more listener advances mPageNum and
 * requests the next page. Each result replaces the list on page 1 and is appended on later pages.
 * A result with fewer than 10 items ends load-more. Tapping an item opens GameCommunityActivity
 * with that item's emulatorName and gameUid.
 */
package com.pelreno.lemuroid.chick.function.mine.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.function.detail.GameCommunityActivity
import com.pelreno.lemuroid.chick.function.mine.adapter.FavoriteListAdapter
import com.pelreno.lemuroid.chick.function.mine.viewmodel.FavoriteListViewModel
import com.pelreno.lemuroid.databinding.ActivityFavoriteBinding
import kotlin.LazyThreadSafetyMode

class FavoriteListActivity : AppActivity<ActivityFavoriteBinding, FavoriteListViewModel>() {

    /**
     * Current page, starting at 1. The observer reads it to choose between replacing and appending
     * the list.
     */
    private var mPageNum = 1

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { FavoriteListAdapter() }

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener  { finish() }
        initRecyclerView()
    }

    override fun initData() {
        val liveData = mViewModel.mLiveData
        liveData.observe(this, Observer {
            // An empty first page returns early, so the adapter keeps its contents and the
            // load-more state is not updated.
            if (mPageNum == 1 && it.collectList?.count() == 0) {
                return@Observer
            }
            if (mPageNum == 1) {
                mAdapter.setList(it.collectList)
            } else {
                // Later pages append only when count is positive. The !! throws if collectList is
                // null at that point.
                if (it.count > 0) {
                    mAdapter.addData(it.collectList!!)
                }
            }
            // Fewer than 10 items means the last page has been reached
            if (it.count < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        })
        mViewModel.getList(mPageNum)
    }

    private fun initRecyclerView() {
        mViewBinding.rvList.layoutManager = GridLayoutManager(this, 2)
        mViewBinding.rvList.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page advances before the request, so the observer sees the new number when the
            // result arrives. For example, the second scroll to the end requests page 3.
            mPageNum++
            mViewModel.getList(mPageNum)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            GameCommunityActivity.toThis(this, item.emulatorName, item.gameUid)
        }
    }
}

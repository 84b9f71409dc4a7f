/*
 * Shows a paged video list. getVideos(page) on the view model publishes each page to
 * mVideoLiveData, and the observer replaces the list for page 1 or appends later pages. mPageNum
 * is the shared page cursor: load-more advances it, the "more" button resets it to 1, and the
 * observer reads it. A shimmer skeleton covers the list until each response arrives, and tapping
 * an item opens a share dialog.
 */
package com.pelreno.lemuroid.chick.function.home.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.gyf.immersionbar.ImmersionBar
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.dialog.VideoShareDialog
import com.pelreno.lemuroid.chick.function.home.adapter.VideoListAdapter
import com.pelreno.lemuroid.chick.function.home.viewmodel.VideoViewModel
import com.pelreno.lemuroid.databinding.ActivityVideoBinding

class VideoListActivity : AppActivity<ActivityVideoBinding, VideoViewModel>() {

    private lateinit var skeletonList: RecyclerViewSkeletonScreen
    private var mPageNum = 1
    private val mAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        VideoListAdapter()
    }
    /**
     * Built on first use. Its callback reports the chosen item's id to the view model, then opens
     * item.url with a VIEW intent.
     */
    private val mShareDialog: VideoShareDialog.Builder by lazy(LazyThreadSafetyMode.NONE) {
        VideoShareDialog.Builder(context, { item ->
            mViewModel.openVideos(item.id)
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(item.url)
            startActivity(intent)
        })
    }

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.llMore.setOnClickListener {
            // Restarts from page 1 so the next response replaces the list instead of being
            // appended to it.
            mPageNum = 1
            mViewModel.getVideos(mPageNum)
            refreshView()
            skeletonList.show()
        }
        initRecyclerView()
        // Must run after initRecyclerView, because the skeleton takes over rvList and hide() puts
        // mAdapter back. The observer in initData also needs this lateinit field to be set.
        skeletonList = Skeleton.bind(mViewBinding.rvList)
            .count(3)
            .adapter(mAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(false)
            .duration(1000)
            .load(R.layout.item_video_skeleton_view)
            .show()
    }

    override fun initData() {
        mViewModel.mVideoLiveData.observe(this) {
            skeletonList.hide()
            // An empty first page keeps whatever the list already shows and leaves the load-more
            // state as it was.
            if (mPageNum == 1 && it.size == 0) {
                return@observe
            }
            if (mPageNum == 1) {
                mAdapter.setList(it)
            } else {
                if (it.size > 0) mAdapter.addData(it)
            }
            // A page with fewer than 10 items is the last one
            if (it.size < 10) {
                // Example: if page 3 returns 7 items, they are appended and paging ends; if it
                // returns 10 items, the next scroll requests page 4.
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        mViewModel.getVideos(mPageNum)
    }

    private fun refreshView() {
        val animator = ObjectAnimator.ofFloat(mViewBinding.ivMore, "rotation", 0f, 360f)
        with(animator) {
            duration = 1000
            start()
        }
    }

    override fun createStatusBarConfig(): ImmersionBar = ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true)

    private fun initRecyclerView() {
        mViewBinding.rvList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvList.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPageNum++
            mViewModel.getVideos(mPageNum)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            mShareDialog.update(item.videoPlat)
            mShareDialog.show()
        }
    }

}

/*
 * Supplies a ViewPager2 with the two pages of the download manager screen. It builds a new
 * fragment each time the pager asks for a page.
 */
package com.pelreno.lemuroid.chick.function.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelreno.lemuroid.chick.function.mine.fragment.DownloadedFragment
import com.pelreno.lemuroid.chick.function.mine.fragment.DownloadingFragment

/**
 * 下载管理页面的ViewPager Adapter
 */
class DownloadManagerStateAdapter : FragmentStateAdapter {

    constructor(activity: FragmentActivity) : super(activity)

    /**
     * Position 0 gives the in-progress list. Any other position gives the finished list, and with
     * a count of 2 that can only be position 1.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            DownloadingFragment()
        } else {
            DownloadedFragment()
        }
    }

    override fun getItemCount() = 2
}

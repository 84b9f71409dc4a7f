/*
 * Builds the phone home screen: a ViewPager2 filled by HomePageAdapter and linked to the tab
 * layout through ViewPager2Delegate, plus search, rank and Bluetooth buttons that open their
 * activities. The host can push a search hint through setSearchViewHintText, which shows it in the
 * search field and also hands it on to the search screen.
 */
package com.pelreno.lemuroid.chick.function.home

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.function.home.activity.BluetoothActivity
import com.pelreno.lemuroid.chick.function.home.activity.RankActivity
import com.pelreno.lemuroid.chick.function.home.adapter.HomePageAdapter
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.function.search.SearchActivity
import com.pelreno.lemuroid.databinding.FragmentHome1Binding

class HomeFragment : AppFragment<MainActivity, FragmentHome1Binding, BaseViewModel>() {
    /**
     * Last hint pushed by the host; it stays null until setSearchViewHintText runs, and in that
     * case the search screen receives an empty string.
     */
    private var mHintText: String? = null
    override fun initData() {

    }

    override fun initView() {
        initTabLayout()
        getMViewBinding()?.apply {
            this.tvSearch?.setOnClickListener {
                SearchActivity.toThis(attachActivity!!, mHintText ?: "")
            }
            this.ivRank?.setOnClickListener {
                startActivity(RankActivity::class.java)
            }
            this.ivBlueTooth?.setOnClickListener {
                startActivity(BluetoothActivity::class.java)
            }
        }
    }

    private fun initTabLayout() {
        getMViewBinding()?.apply {
            this.vpContent.adapter = HomePageAdapter(this@HomeFragment)
            this.tabLayout.setupViewPager(ViewPager2Delegate(this.vpContent,this.tabLayout))
            // Pages are switched only through the tab layout, not by swiping
            this.vpContent.isUserInputEnabled =false
        }

    }

    /**
     * If the binding is null, only mHintText changes; initView does not copy it onto tvSearch
     * later.
     */
    fun setSearchViewHintText(hintText: String){
        mHintText = hintText
        getMViewBinding()?.apply {
            this.tvSearch?.hint = hintText
        }
    }


}

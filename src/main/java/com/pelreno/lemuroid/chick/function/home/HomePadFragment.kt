/*
 * Builds the tablet home screen: a ViewPager2 filled by HomePadPageAdapter and linked to the tab
 * layout through ViewPager2Delegate, with search and rank buttons opening their pad activities. A
 * hint pushed through setSearchViewHintText appears in the search field and is passed on to
 * SearchPadActivity.
 */
package com.pelreno.lemuroid.chick.function.home

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.function.home.activity.RankPadActivity
import com.pelreno.lemuroid.chick.function.home.adapter.HomePadPageAdapter
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.function.search.SearchPadActivity
import com.pelreno.lemuroid.databinding.FragmentHomePadBinding

class HomePadFragment : AppFragment<MainPadActivity, FragmentHomePadBinding, BaseViewModel>() {
    private var mHintText: String? = null

    override fun initData() {

    }

    override fun initView() {
        initTabLayout()
        getMViewBinding()?.apply {
            this.tvSearch?.setOnClickListener {
                // Throws if attachActivity is null; a hint that was never set is sent as an empty
                // string.
                SearchPadActivity.toThis(attachActivity!!, mHintText ?: "")
            }
            this.ivRank?.setOnClickListener {
                startActivity(RankPadActivity::class.java)
            }
        }
    }

    private fun initTabLayout() {
        getMViewBinding()?.apply {
            this.vpContent.adapter = HomePadPageAdapter(this@HomePadFragment)
            this.tabLayout.setupViewPager(ViewPager2Delegate(this.vpContent,this.tabLayout))
            // Pages are switched only through the tab layout, not by swiping
            this.vpContent.isUserInputEnabled =false
        }
    }

    /**
     * The hint is stored even when the binding is null, so later searches still receive it.
     */
    fun setSearchViewHintText(hintText: String){
        mHintText = hintText
        getMViewBinding()?.apply {
            this.tvSearch?.hint = hintText
        }
    }

}

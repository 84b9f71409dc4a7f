/*
 * Runs the tablet main screen. A pager that cannot be swiped is driven by four navigation image
 * views, and each view's index in the list is its page number. showPage moves the pager and the
 * selected state together, and startup data comes through the shared observeMainData.
 */
package com.pelreno.lemuroid.chick.function.main

import android.view.View
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.function.community.BitPadFragment
import com.pelreno.lemuroid.chick.function.community.CommunityPadFragment
import com.pelreno.lemuroid.databinding.ActivityMainPadBinding

/**
 * Tablet main screen: the four pages of MainPadPageAdapter beside a side navigation.
 */
class MainPadActivity : AppActivity<ActivityMainPadBinding, MainViewModel>() {

    /**
     * NONE suffices because the list is first read in initView on the main thread, once the
     * binding exists; the list order fixes each icon's page index.
     */
    private val navigation by lazy(LazyThreadSafetyMode.NONE) {
        mViewBinding.run { listOf(ivNavigationHome, ivNavigationCommunity, ivNavigationBit, ivNavigationMine) }
    }

    override fun initView() {
        mViewBinding.vpContent.isUserInputEnabled = false
        mViewBinding.vpContent.adapter = MainPadPageAdapter(this)
        navigation.forEachIndexed { page, view ->
            view.setOnClickListener { showPage(page) }
        }
        // Opens on page 0 so that the first icon starts out selected.
        showPage(0)
    }

    override fun initData() {
        observeMainData(this, mViewModel)
    }

    private fun showPage(page: Int) {
        mViewBinding.vpContent.setCurrentItem(page, false)
        // Exactly one icon, the one whose index equals page, ends up selected.
        navigation.forEachIndexed { i, view -> view.isSelected = i == page }
    }

    fun changeBottomViewState(show: Boolean) {
        // Hides the whole side navigation, not only its icons.
        mViewBinding.rootNavigation.visibility = if (show) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The web pages go back in their history first
        val page = supportFragmentManager.findFragmentByTag("f" + mViewBinding.vpContent.currentItem)
        if (page is CommunityPadFragment && page.onBackPress()) return
        // Each web page consumes back only while its onBackPress returns true; otherwise the
        // activity's default handling runs.
        if (page is BitPadFragment && page.onBackPress()) return
        super.onBackPressed()
    }
}

/*
 * Hosts a RankPadFragment in the same ActivityRankBinding layout as RankActivity, with a back
 * button that finishes the screen and a transparent, dark-font status bar.
 */
package com.pelreno.lemuroid.chick.function.home.activity

import com.gyf.immersionbar.ImmersionBar
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.function.home.fragment.RankPadFragment
import com.pelreno.lemuroid.databinding.ActivityRankBinding

class RankPadActivity : AppActivity<ActivityRankBinding, BaseViewModel>() {
    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        // Adds a RankPadFragment into R.id.container when none is there yet.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            // Skipping the add when a fragment already exists avoids a duplicate after the
            // activity is recreated and its fragments are restored.
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, RankPadFragment())
            }.commit()
        }
    }

    override fun initData() {

    }

    /**
     * Uses the same transparent, dark-font status bar as RankActivity.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
    }
}

/*
 * Hosts one BitFragment in fragmentContainer and gives it the first chance to handle back presses.
 * initView adds the fragment only when the container is empty, so a recreated activity keeps the
 * fragment the manager restored and does not stack a second one.
 */
package com.pelreno.lemuroid.chick.function.mining

import android.content.Context
import android.content.Intent

import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.function.community.BitFragment
import com.pelreno.lemuroid.chick.function.main.MainViewModel
import com.pelreno.lemuroid.databinding.ActivityMiningBinding

class MiningActivity :
    AppActivity<ActivityMiningBinding, MainViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MiningActivity::class.java))
        }
    }

    override fun initView() {
        if (supportFragmentManager.findFragmentById(mViewBinding.fragmentContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .replace(mViewBinding.fragmentContainer.id, BitFragment())
                .commitNow()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(mViewBinding.fragmentContainer.id)
        // When onBackPress returns true the fragment has handled back itself, and the activity
        // stays open.
        if (fragment is BitFragment && fragment.onBackPress()) {
            return
        }

        super.onBackPressed()
    }

    override fun initData() {
    }
}

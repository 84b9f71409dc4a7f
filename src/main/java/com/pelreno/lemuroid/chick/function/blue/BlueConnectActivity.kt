/*
 * Shows a gamepad connection screen whose search mode runs a one-second spinning animation on
 * clSearch3 that repeats 60 times and counts down in tvSearchTip. initData looks up the Bluetooth
 * adapter, and openSearch only enters search mode when one exists. The openSearch flag records the
 * mode and steers the back button. Search mode ends through closeSearch, either from the user or
 * when the animator ends.
 */
package com.pelreno.lemuroid.chick.function.blue

import android.animation.Animator
import android.animation.ObjectAnimator
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.databinding.ActivityBlueBinding

class BlueConnectActivity : AppActivity<ActivityBlueBinding, BlueConnectViewModel>() {
    /**
     * True only when the device has an adapter; whether Bluetooth is switched on is not checked.
     */
    private var bluetoothEnable: Boolean = false
    private var bluetoothAdapter: BluetoothAdapter? = null
    private lateinit var bluetoothManager: BluetoothManager
    private var openSearch: Boolean = false
    private var anim: ObjectAnimator? = null
    private var animTime: Int = 0

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener {
            // While searching, back only leaves search mode; the screen finishes only when no
            // search is open.
            if (openSearch) {
                closeSearch()
            } else {
                finish()
            }
        }
        mViewBinding.tvCancel.setOnClickListener {
            closeSearch()
        }

        mViewBinding.btSearchGameSir.setOnClickListener {
            openSearch()
        }
        mViewBinding.btSearchOther.setOnClickListener {

        }
        mViewBinding.rtvBuyGamepad.setOnClickListener {

        }
        mViewBinding.rtvHandleTest.setOnClickListener {

        }
        mViewBinding.rtvGamesirUpgrade.setOnClickListener {

        }
        mViewBinding.rtvHandleCheck.setOnClickListener {

        }
        mViewBinding.rtvSearchBuyGamepad.setOnClickListener {

        }
    }

    override fun initData() {
        bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        // The adapter is null on devices without Bluetooth, which leaves bluetoothEnable false so
        // openSearch only shows a toast.
        bluetoothAdapter = bluetoothManager.adapter
        bluetoothEnable = bluetoothAdapter != null
    }

    override fun getBarColor(): Int {
        return R.color.blue_bg_color
    }

    private fun openSearch() {
        if (bluetoothEnable) {
            openSearch = true
            // Swaps the start panel for the cancel action so only one of them is visible at a
            // time.
            mViewBinding.clSearchView.visibility = View.GONE
            mViewBinding.tvCancel.visibility = View.VISIBLE
            startAnimation()
        } else {
            toast(R.string.bluetooth_is_not_supported)
        }
    }

    private fun closeSearch() {
        openSearch = false
        mViewBinding.clSearchView.visibility = View.VISIBLE
        mViewBinding.tvCancel.visibility = View.GONE
        stopAnimation()
    }

    private fun startAnimation() {
        // The animator and its listener are built once and reused, so a later search restarts the
        // same animator without adding listeners.
        if (anim == null) {
            anim = ObjectAnimator.ofFloat(mViewBinding.clSearch3, "rotation", 0f, 360f)
            anim?.duration = 1000
            anim?.interpolator = LinearInterpolator()
            // With 60 repeats of 1000 ms there are 61 one-second turns; the tip shows 60 at start
            // and drops by one per repeat, reaching 0 at the last turn.
            anim?.repeatCount = 60
            anim?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animTime = anim!!.repeatCount
                    mViewBinding.tvSearchTip.text = getString(R.string.blue_find_tips, animTime)
                }

                // Android also calls this after a cancel, so closeSearch runs here both when all
                // repeats finish and when stopAnimation cancels.
                override fun onAnimationEnd(animation: Animator) {
                    closeSearch()
                    mViewBinding.tvSearchTip.text = getString(R.string.blue_find_tips, 0)
                }

                override fun onAnimationCancel(animation: Animator) {
                    mViewBinding.tvSearchTip.text = getString(R.string.blue_find_tips, 0)
                }

                override fun onAnimationRepeat(animation: Animator) {
                    animTime--
                    mViewBinding.tvSearchTip.text = getString(R.string.blue_find_tips, animTime)
                }
            })
        }
        anim?.start()
    }

    private fun stopAnimation() {
        anim?.cancel()
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun toThis(context: Context?) {
            context?.startActivity(Intent(context, BlueConnectActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the listener from updating views once the activity is gone.
        stopAnimation()
    }
}

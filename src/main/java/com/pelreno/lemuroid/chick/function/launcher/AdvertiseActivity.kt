/*
 * Shows a full-screen GIF advert from the stored advertise info, with a skip label that counts
 * down once per second before the main screen opens. initView parses the JSON, seeds countTime
 * from standing_time and wires two clicks: the image opens jump_url over the main screen, and the
 * label skips straight to the main screen. initData starts the self-reposting countdown, and
 * jumpToAd tells a late countdown step to only finish.
 */
package com.pelreno.lemuroid.chick.function.launcher

import android.content.Intent
import android.net.Uri
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.entity.AdvertiseEntity
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityAdvertiseBinding

class AdvertiseActivity : AppActivity<ActivityAdvertiseBinding, BaseViewModel>() {
    /**
     * Seconds left on the skip label; it goes down to -1, the state that ends the countdown.
     */
    private var countTime: Int = 0
    private var jumpToAd: Boolean = false

    /**
     * 初始化view
     */
    override fun initView() {
        getStatusBarConfig()
            .reset()
            .init()

        // Expects getAdvertiseInfo to return parseable, non-empty JSON; LauncherActivity opens
        // this screen only after checking both.
        val advertiseEntity = JSON.parseObject(UserInfoUtils.getAdvertiseInfo(), AdvertiseEntity::class.java)
        countTime = advertiseEntity.standing_time
        mViewBinding.tvCountTime.text =
            resources.getString(R.string.advertise_skip) + " " + countTime

        Glide.with(this)
            .asGif()
            .load(advertiseEntity.resource_url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mViewBinding.ivImage)

        // Taps do nothing when jump_url is empty, and the countdown keeps running.
        mViewBinding.ivImage.setOnClickListener {
            if (advertiseEntity.jump_url.isNotEmpty()) {
                jumpToAd = true;
                removeCallbacks();

                val intent =
                    if (LemuroidApplication.isPad()) {
                        Intent(context, MainPadActivity::class.java)
                    } else {
                        Intent(context, MainActivity::class.java)
                    }
                val uri = Uri.parse(advertiseEntity.jump_url)
                // With startActivities the last intent ends on top, so the link viewer shows first
                // and Back returns to the main screen beneath it.
                startActivities(
                    arrayOf(
                        intent, Intent(
                            Intent.ACTION_VIEW,
                            uri
                        )
                    )
                )
                finish()
            }
        }
        mViewBinding.tvCountTime.setOnClickListener {
            removeCallbacks()
            if (LemuroidApplication.isPad()) {
                startActivity(MainPadActivity::class.java)
            } else {
                startActivity(MainActivity::class.java)
            }
            finish()
        }
    }

    override fun initData() {
        countDownTimer()
    }

    private fun countDownTimer() {
        // Each step reposts itself after 1000 ms. For standing_time 3 the label reads 3, 2, 1 and
        // then the bare skip text, and on the fifth step countTime is -1, so the screen leaves.
        postDelayed({
            if (countTime > 0) {
                mViewBinding.tvCountTime.text =
                    resources.getString(R.string.advertise_skip) + " " + countTime

                countTime--
                countDownTimer()
            } else if (countTime == 0) {
                mViewBinding.tvCountTime.text = resources.getString(R.string.advertise_skip)
                countTime--
                countDownTimer()
            } else {
                // jumpToAd true means the image click already opened the main screen, so this step
                // only finishes.
                if (!jumpToAd) {
                    if (LemuroidApplication.isPad()) {
                        startActivity(MainPadActivity::class.java)
                    } else {
                        startActivity(MainActivity::class.java)
                    }
                }
                finish()
            }
        }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        removeCallbacks()
    }
}

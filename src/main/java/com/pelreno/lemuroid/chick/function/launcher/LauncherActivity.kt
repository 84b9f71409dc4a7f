/*
 * Runs the splash screen. On first launch it copies a bundled archive out of assets, then starts a
 * short countdown while it gathers ad consent and starts the Mobile Ads SDK. When the countdown
 * ends, the application is asked to show an app-open ad. Depending on whether one was shown, the
 * user goes straight to the main screen or through the stored house advert in AdvertiseActivity.
 * The SDK start is reachable from two places, so an AtomicBoolean lets it run once, and a
 * logged-in user also triggers an app-open record request.
 */
package com.pelreno.lemuroid.chick.function.launcher

import android.os.CountDownTimer
import android.util.Log
import com.alibaba.fastjson.JSON
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.download.DownloadHelper
import com.pelreno.lemuroid.chick.entity.AdvertiseEntity
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.SystemUtil
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityLauncherBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Total duration of the launcher countdown timer, in milliseconds.
 */
private const val COUNTER_TIME_MILLISECONDS = 1000L

class LauncherActivity : AppActivity<ActivityLauncherBinding, LauncherViewModel>() {

    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Guards initializeMobileAdsSdk, which both the consent callback and initData may call.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Whole seconds left in the countdown, rounded up by onTick and reset to 0 on finish.
     */
    private var secondsRemaining: Long = 0L

    /**
     * 初始化view
     */
    override fun initView() {
        getStatusBarConfig()
            .reset()
            .init()
        // The saved value is the copied file's absolute path; any non-empty value means an earlier
        // copy succeeded, so the copy is skipped.
        val firstCopyAsset = SPUtils.decodeString("first_copy_asset")
        // 将 assets 中的文件复制到 fbneo 目录下
        if (!firstCopyAsset.isNullOrEmpty()) {
            return
        }
        val assetFileName = "neogeo.zip" // assets 中的文件名

        copyAssetToPrivateDir(assetFileName)

    }

    /**
     * Copies the asset into the fbneo folder under DownloadHelper.saveUrl, overwriting any file of
     * that name, and returns its absolute path. The path is saved under first_copy_asset only
     * after the copy finishes, so an IOException returns an empty string, leaves the key unset and
     * makes the next launch try again.
     */
    private fun copyAssetToPrivateDir(assetFileName: String): String {
        try {
            // 打开 assets 中的文件
            val assetManager = assets
            val inputStream: InputStream = assetManager.open(assetFileName)

            // 创建目标目录
            val targetDir =
                File(DownloadHelper.saveUrl, "fbneo")

            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }

            // 创建目标文件
            val targetFile = File(targetDir, assetFileName)

            // 将 assets 中的文件内容写入目标文件
            inputStream.use {
                FileOutputStream(targetFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            SPUtils.encode("first_copy_asset", targetFile.absolutePath)
            Log.e("TAG", targetFile.absolutePath)
            return targetFile.absolutePath
        } catch (e: IOException) {
        }
        return ""
    }

    override fun initData() {
        // COUNTER_TIME_MILLISECONDS is the total length in milliseconds despite the parameter
        // name, so with a 1000 ms interval the timer runs about one second.
        createTimer(COUNTER_TIME_MILLISECONDS)
        val googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        this.googleMobileAdsConsentManager = googleMobileAdsConsentManager
        googleMobileAdsConsentManager.gatherConsent(
            this,
            object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                override fun consentGatheringComplete(error: FormError?) {
                    // Try to initialize the Mobile Ads SDK.
                    if (googleMobileAdsConsentManager.canRequestAds) {
                        initializeMobileAdsSdk()
                    }
                }
            })
        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information.
        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        }
        if (UserInfoUtils.isLogin()) {
            mViewModel.appOpenRecordApi(SystemUtil.getDevice())
        }
    }

    private fun createTimer(seconds: Long) {
        val countDownTimer: CountDownTimer = object : CountDownTimer(seconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds 1 to round up: 999 ms left gives 0 + 1 = 1 second.
                secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
            }

            override fun onFinish() {
                secondsRemaining = 0
                // Show the ad unless the activity is finishing.
                if (!this@LauncherActivity.isFinishing) {
                    (application as LemuroidApplication).showAdIfAvailable(
                        this@LauncherActivity,
                        object : LemuroidApplication.OnShowAdCompleteListener {
                            // showAd true goes straight to the main screen; false falls back to
                            // goToNextPage, which may show the house advert instead.
                            override fun onShowAdComplete(showAd: Boolean) {
                                if (showAd) {
                                    goMain()
                                } else {
                                    goToNextPage()
                                }
                            }
                        })
                }
            }
        }
        countDownTimer.start()
    }


    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and proceeds.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
        (application as LemuroidApplication).loadAd(this)
    }

    /**
     * Opens AdvertiseActivity only when the stored advertise info is non-empty and its status is
     * 1; empty info or any other status opens the main screen.
     */
    private fun goToNextPage() {
        val advertiseInfo = UserInfoUtils.getAdvertiseInfo()
        if(advertiseInfo.isEmpty()){
            goMain()
            return
        }
        val advertiseEntity =
            JSON.parseObject(advertiseInfo, AdvertiseEntity::class.java)
        if (advertiseEntity.status == 1) {
            startActivity(AdvertiseActivity::class.java)
            finish()
        } else {
            goMain()
        }
    }

    private fun goMain() {
        // Picks the tablet or phone main screen, then finishes so Back does not return to the
        // splash.
        if (LemuroidApplication.isPad()) {
            startActivity(MainPadActivity::class.java)
        } else {
            startActivity(MainActivity::class.java)
        }
        finish()
    }
}

/*
 * Base for the app's activities: after the inherited layout setup it applies an immersive status
 * bar and sets the app-wide night mode from the stored theme. The status bar config is built once
 * and cached, and subclasses shape it through createStatusBarConfig, getBarColor or
 * isStatusBarEnabled. Launches and finishes get slide transitions, and on tablets density is
 * recalculated whenever resources are requested.
 */
package com.pelreno.lemuroid.chick.base.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.base.action.ToastAction
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

/**
 * 应用的所有 Activity 父类
 */
abstract class AppActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB, VM>(),
    ToastAction {


    /** 状态栏沉浸 */
    private var immersionBar: ImmersionBar? = null

    /** 默认状态栏颜色 */
    var defaultBarColor: Int = R.color.home_bg_color_start


    override fun initLayout() {
        super.initLayout()
        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            // When isStatusBarEnabled returns false, no ImmersionBar is created here.
            getStatusBarConfig().init()
        }
        var theme = UserInfoUtils.getTheme()
        if ("Dark" == theme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    /**
     * 获取状态栏沉浸的配置对象
     */

    open fun getStatusBarConfig(): ImmersionBar {
        // Built on the first call and reused afterwards, so a later theme change does not alter
        // this object.
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    /**
     * 创建状态栏沉浸的配置对象
     */
    open fun createStatusBarConfig(): ImmersionBar {

        // Both branches fit system windows and use getBarColor; only the font tone differs, light
        // for "Dark" and dark otherwise.
        if (UserInfoUtils.getTheme().equals("Dark")) {
            return ImmersionBar.with(this)
                // 状态栏字体浅色
                .fitsSystemWindows(true)
                .statusBarColor(getBarColor())
                .statusBarDarkFont(false)
        } else {
            return ImmersionBar.with(this)
                // 状态栏字体深色
                .fitsSystemWindows(true)
                .statusBarColor(getBarColor())
                .statusBarDarkFont(true)
        }
    }

    /**
     * 状态栏背景颜色
     */
    protected open fun getBarColor(): Int {
        return R.color.home_bg_color_start
    }


    /**
     * 是否初始化沉浸式状态栏
     */
    protected open fun isStatusBarEnabled(): Boolean {
        return true
    }


    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the left-side animations replace the default close transition.
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Clearing after super also discards what super wrote, such as view state, so a recreated
        // activity starts fresh.
        super.onSaveInstanceState(outState)
        // 不保留任何实例状态
        outState.clear()
    }

    // 平板上按 961 的设计宽度进行屏幕适配
    override fun getResources(): Resources {
        if (LemuroidApplication.isPad()) {
            val screenWidth = AutoSizeConfig.getInstance().screenWidth
            val screenHeight = AutoSizeConfig.getInstance().screenHeight

            // The last argument picks the base side: a 2560x1600 screen is wider than tall, so
            // density follows width, while 1600x2560 follows height. This runs on every call.
            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                961.0f,
                screenWidth > screenHeight
            )
        }
        return super.getResources()
    }
}

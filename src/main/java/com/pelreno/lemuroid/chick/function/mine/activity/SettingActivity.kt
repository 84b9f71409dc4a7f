/*
 * Settings screen that wires its clicks in initView and fills its labels in initData: logout shows
 * only when logged in, plus the current language name and theme. Clicks either finish the screen,
 * open game settings, or show one of three dialogs. Each dialog is built on first use and reused
 * after that. Confirming logout clears user info, posts a logged-out LoginStatusEvent and
 * finishes. Choosing a language switches it, applies the locale to the application's resources and
 * finishes. Choosing a theme stores it and changes the default night mode.
 */
package com.pelreno.lemuroid.chick.function.mine.activity

import android.content.Context
import android.os.LocaleList
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.dialog.BaseDialog
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.common.UserInfoEnum
import com.pelreno.lemuroid.chick.dialog.LanguageSelectionDialog
import com.pelreno.lemuroid.chick.dialog.MessageDialog
import com.pelreno.lemuroid.chick.dialog.SelectionListener
import com.pelreno.lemuroid.chick.dialog.ThemeSelectionDialog
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.utils.LanguageUtil
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivitySettingBinding
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class SettingActivity : AppActivity<ActivitySettingBinding, BaseViewModel>() {

    override fun initView() {
        setOnClickListener(mViewBinding.ivBack, mViewBinding.tvLogout, mViewBinding.tvLanguage
            , mViewBinding.clGameSetting, mViewBinding.clTheme)
    }

    override fun initData() {
        // Logout is hidden for guests, so the logout dialog can only be reached by a logged-in
        // user.
        mViewBinding.tvLogout.visibility = if (UserInfoUtils.isLogin()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mViewBinding.tvCurrentLanguage.text = getCurrentLanguage()
        mViewBinding.tvCurrentTheme.text = UserInfoUtils.getTheme()
    }

    override fun onClick(view: View) {
        when (view) {
            mViewBinding.ivBack -> {
                finish()
            }

            mViewBinding.tvLanguage -> {
                // Showing a dialog on an activity that is already finishing can fail because its
                // window is going away, so the show is skipped then.
                if (!isFinishing){
                    mLanguageDialog.show()
                }
            }

            mViewBinding.tvLogout -> {
                if (!isFinishing){
                    mLogoutDialog.show()
                }
            }

            mViewBinding.clGameSetting -> {
                startActivity(GameSettingActivity::class.java)
            }

            mViewBinding.clTheme -> {
                mThemeDialog.show()
            }
        }
    }

    /**
     * Maps a language tag to its display name. For example, "zh-HK" gives "繁體中文", and a tag not in
     * the list falls back to "English".
     */
    private fun getCurrentLanguage():String{
        val map = mutableListOf(
            "en-US" to "English",
            "zh-CN" to "简体中文",
            "zh-TW" to "繁體中文",
            "zh-HK" to "繁體中文",
            "es-ES" to "Español",
            "pt-PT" to "Português",
            "ko-KR" to "한국어",
            "ar-SA" to "اللغة العربية",
            "fr-FR" to "Français",
            "ru-RU" to "Русский язык")
        val language = SPUtils.decodeString(UserInfoEnum.LANGUAGE.name)
        // An empty stored value means no language was ever chosen, so the first entry, "English",
        // is returned.
        if (language.isEmpty()){
           return map.first().second
        }
        val pair = map.firstOrNull {
            // The match uses UserInfoUtils.getLanguage(), not the raw stored string read above.
            it.first == UserInfoUtils.getLanguage()
        }
        return pair?.second ?: "English"


    }

    /**
     * The lazy holders use no locking because they are only read from click handlers on the UI
     * thread, and each dialog is built once per activity.
     */
    private val mLogoutDialog by lazy(LazyThreadSafetyMode.NONE) {
        // 退出登录弹窗
        MessageDialog.Builder(this)
            .setTitle(com.pelreno.lemuroid.R.string.common_hint_uppercase)
            .setMessage(com.pelreno.lemuroid.R.string.logout_tips)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog) {
                    UserInfoUtils.clearUserInfo()
                    // Other subscribers learn about the logout through this event before the
                    // screen closes.
                    EventBus.getDefault().post(LoginStatusEvent(false))
                    finish()
                }
            })
    }

    private val mLanguageDialog by lazy(LazyThreadSafetyMode.NONE) {
        // 语言选择弹窗
        LanguageSelectionDialog.Builder(this)
            .setListener(object : SelectionListener {
                override fun onSelected(text: String) {
                    // The language is switched first, then the locale from LanguageUtil is pushed
                    // into the application's resources, then the screen closes.
                    LanguageUtil.switchLanguage(text,getContext())
                    setApplicationLanguage(this@SettingActivity)
                    finish()
                }
            })
    }

    private val mThemeDialog by lazy(LazyThreadSafetyMode.NONE) {
        // 主题选择弹窗
        ThemeSelectionDialog.Builder(this)
            .setListener(object : SelectionListener {
                override fun onSelected(text: String) {
                    // The label is updated right away, and the choice is saved so initData shows
                    // it next time.
                    mViewBinding.tvCurrentTheme.text = text
                    UserInfoUtils.setTheme(text)
                    if (text == "Dark"){
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }else{
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                }
            })
    }


    /**
     * Changes the application-level Configuration object in place and also sets the process-wide
     * default LocaleList and Locale. This affects later locale lookups everywhere in the process,
     * not just this activity.
     */
    internal fun setApplicationLanguage(context: Context ) {
        val resources = context.applicationContext.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        val currentLocale = LanguageUtil.getCurrentLocale()
        config.locale = currentLocale
        val localeList =  LocaleList(currentLocale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        context.applicationContext.createConfigurationContext(config)
        Locale.setDefault(currentLocale)
        // The modified configuration is only pushed to the application's resources here, after all
        // the locale fields have been set.
        resources.updateConfiguration(config, dm)
    }

}

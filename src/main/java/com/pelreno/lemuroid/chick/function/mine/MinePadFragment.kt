/*
 * Builds the profile and about panel of the tablet main screen: user name, id and avatar, version
 * label and links to games, archives, favourites, settings, help, legal pages and an update
 * dialog. On setup it registers for EventBus login events and wires all clickable views to
 * onClick. initData fetches the game user when a token is stored and starts an update check.
 * setUserInfo redraws the header from UserInfoUtils and is called from onResume, the profile
 * observer and the login event subscriber, so all three paths share one rendering routine.
 */
package com.pelreno.lemuroid.chick.function.mine

import com.pelreno.lemuroid.chick.common.H5Constants
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.dialog.UpdateDialog
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.function.archive.ArchiveActivity
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity
import com.pelreno.lemuroid.chick.function.html.HtmlActivity
import com.pelreno.lemuroid.chick.function.login.LoginCommunityActivity
import com.pelreno.lemuroid.chick.function.main.MainPadActivity
import com.pelreno.lemuroid.chick.function.mine.activity.FavoriteListActivity
import com.pelreno.lemuroid.chick.function.mine.activity.SettingActivity
import com.pelreno.lemuroid.chick.function.mine.viewmodel.AboutViewModel
import com.pelreno.lemuroid.chick.function.mine.viewmodel.MineViewModel
import com.pelreno.lemuroid.chick.utils.DoubleClickHelper
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.utils.loadCircle
import com.pelreno.lemuroid.databinding.FragmentMinePadBinding
import com.pelreno.lemuroid.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.LazyThreadSafetyMode

class MinePadFragment : AppFragment<MainPadActivity, FragmentMinePadBinding, MineViewModel>() {

    /**
     * Scoped to this fragment; its update LiveData feeds the version check in initData.
     */
    private val aboutModel: AboutViewModel by viewModels()
    /**
     * Becomes true once a fetched version beats the built-in one; tvUpdate reads it to choose
     * between a toast and the dialog.
     */
    private var isNeedToUpdate: Boolean = false
    /**
     * Created on first access, after the fragment is attached, because the builder needs
     * requireContext(); NONE is enough since it is only reached from main-thread callbacks.
     */
    private val mUpdateDialog by lazy(LazyThreadSafetyMode.NONE) {
        UpdateDialog.Builder(requireContext())
    }

    override fun initView() {
        // Must be matched by the unregister in onDestroyView; EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this)
        mViewBinding?.apply {
            setOnClickListener(
                clTop,
                tvGame,
                tvArchives,
                tvFavorite,
                tvSetting,
                tvHelpCenter,
                tvTelegram,
                ivTheme,
                tvUpdate,

                tvAgreement,
                tvPrivacyPolicy,
            )
        }
    }

    override fun initData() {
        // Only asks for the profile when a token is stored, so a logged-out user makes no request.
        if (UserInfoUtils.getToken().isNotEmpty()) {
            mViewModel.getGameUser(UserInfoUtils.getToken())
        }
        // Caches the fetched profile in UserInfoUtils, redraws the header and posts
        // LoginStatusEvent(true), which this fragment's own subscriber also receives and uses to
        // call setUserInfo(true) again.
        mViewModel.mLiveData.observe(this){ res ->
            UserInfoUtils.isLogin = true
            UserInfoUtils.setEmail(res.email)
            UserInfoUtils.setAvatar(res.avatar)
            UserInfoUtils.setUserName(res.nickname)
            UserInfoUtils.setUserId(res.id)
            setUserInfo(true)
            EventBus.getDefault().post(LoginStatusEvent(true))
        }
        mViewBinding?.tvVersion?.text = "V1.9.2 Happy Chick"
        //初始化更新的observe
        aboutModel.mUpdateLiveData.observe(this) { updateInfo ->
            val appVersionCodeArray = "1.9.2".split(".")
            val dataVersionCodeArray = updateInfo.version.split(".")
            for (i in dataVersionCodeArray.indices) {
                val dataVersionCode = dataVersionCodeArray[i].toInt()
                val appVersionCode = appVersionCodeArray.getOrNull(i)?.toInt() ?: 0
                if (dataVersionCode > appVersionCode) {
                    isNeedToUpdate = true
                    break
                }
                if (dataVersionCode < appVersionCode) {
                    break
                }
            }
            if (isNeedToUpdate) {
                // The dialog is only filled and created when an update is needed, which is what
                // isCreated checks in onClick.
                mUpdateDialog.setPageData(
                    updateInfo.version,
                    updateInfo.description,
                    updateInfo.url,
                    updateInfo.isForce
                ).create()
                mViewBinding?.viewUpdateFlag?.visibility = View.VISIBLE
            }
        }
        // A string resource selects which update channel is queried.
        if (resources.getString(R.string.IS_GOOGLEPLAY) == "true") {
            aboutModel.checkUpdate("playstore")
        } else {
            aboutModel.checkUpdate("official")
        }
    }

    override fun onResume() {
        super.onResume()
        // Login happens in another activity, so the header is resynced from the stored flag each
        // time this screen returns.
        setUserInfo(UserInfoUtils.isLogin)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        // Drops the click when the helper reports it as a repeat within 300 ms.
        if (DoubleClickHelper.isOnDoubleClick(300)) {
            return
        }

        mViewBinding?.apply {
            // Views are compared by identity with the bound views registered in initView.
            if (view === clTop) {
                if (!UserInfoUtils.isLogin){
                    startActivity(Intent(context,LoginCommunityActivity::class.java))
                }
            }else if (view === tvGame) {
                GameManagerActivity.toThis(requireContext())
            }else if (view === tvArchives) {
                startActivity(ArchiveActivity::class.java)
            }else if (view === tvFavorite) {
                if (!UserInfoUtils.isLogin){
                    startActivity(Intent(context,LoginCommunityActivity::class.java))
                }else{
                    startActivity(FavoriteListActivity::class.java)
                }
            }else if (view === tvSetting) {
                startActivity(SettingActivity::class.java)
            } else if (view === tvHelpCenter) {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val contentUrl: Uri = Uri.parse("https://help.app.example/")
                intent.data = contentUrl
                startActivity(intent)
            } else if (view === tvTelegram) {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val contentUrl: Uri = Uri.parse("https://t.me/example_channel/")
                intent.data = contentUrl
                startActivity(intent)
            } else if (view === ivTheme) {
                // Flips the stored theme string on each tap and sets the app-wide default night
                // mode, which recreates started AppCompat activities.
                if (UserInfoUtils.getTheme() == "Dark") {
                    UserInfoUtils.setTheme("Light")
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }else{
                    UserInfoUtils.setTheme("Dark")
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            } else if (view === tvUpdate) {
                // The toasts tell apart no newer version from a dialog not yet built.
                if (!isNeedToUpdate) {
                    toast(R.string.activity_about_latest)
                    return
                }
                if (!mUpdateDialog.isCreated()) {
                    toast(R.string.activity_about_detecting)
                    return
                }
                mUpdateDialog.show()
            } else if (view === tvAgreement) {
                // The page address is the base passed through H5Constants.url with the user's
                // language code and ".html" appended.
                HtmlActivity.toThis(
                    requireContext(),
                    getString(R.string.activity_about_agreement),
                    H5Constants.url("https://api.app.example/static_html/agreement/service-agreement-")
                        .plus(UserInfoUtils.getLanguage())
                        .plus(".html")
                )
            } else if (view === tvPrivacyPolicy) {
                HtmlActivity.toThis(
                    requireContext(),
                    getString(R.string.activity_about_privacy),
                    H5Constants.url("https://api.app.example/static_html/policy/privacy-policy-")
                        .plus(UserInfoUtils.getLanguage())
                        .plus(".html")
                )
            }
        }
    }

    /**
     * Delivered on the main thread because setUserInfo touches views; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChange(event: LoginStatusEvent?) {
        event?.let {
            setUserInfo(it.status)
        }
    }

    private fun setUserInfo(status: Boolean) {
        mViewBinding?.apply {
            tvUserName.text = if (status) UserInfoUtils.getUserName() else getString(R.string.common_login)
            val userId = UserInfoUtils.getUserId()
            // The id row is shown only for a logged-in user with a positive id, so a stored id of
            // 0 stays hidden.
            val showUserId = status && userId >0
            tvUserId.visibility = if (showUserId) View.VISIBLE else View.GONE
            tvUserId.text = if (showUserId) getString(R.string.fragment_mine_user_id, userId) else ""
            tvWelcome.visibility = if (status) View.GONE else View.VISIBLE
            if (status) {
                ivAvatar.loadCircle(UserInfoUtils.getAvatar())
            } else {
                // Logged out, the avatar falls back to the launcher icon and the name becomes the
                // login prompt.
                ivAvatar.loadCircle(R.mipmap.ic_launcher)
            }
        }
    }



}

/*
 * Runs the phone main screen: a ViewPager2 that cannot be swiped, whose page is picked only
 * through the bottom navigation. observeMainData holds the start-up work that this screen shares
 * with MainPadActivity. It attaches observers to the view model's LiveData with the activity as
 * lifecycle owner, then fires the requests. The results go into UserInfoUtils, or into an update
 * dialog when isNewerVersion finds the server's version above APP_VERSION.
 */
package com.pelreno.lemuroid.chick.function.main

import android.view.View
import com.alibaba.fastjson.JSON
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.common.MainConst
import com.pelreno.lemuroid.chick.dialog.UpdateDialog
import com.pelreno.lemuroid.chick.function.community.CommunityFragment
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityMainBinding

/**
 * Phone main screen: the five pages of MainPageAdapter under a bottom navigation.
 */
class MainActivity : AppActivity<ActivityMainBinding, MainViewModel>() {

    override fun initView() {
        // With swiping off, the page changes only through the navigation listener, so pager and
        // selected item cannot drift apart.
        mViewBinding.vpContent.isUserInputEnabled = false
        mViewBinding.vpContent.adapter = MainPageAdapter(this)
        // Any item id not listed below, including the home item, falls back to MainConst.HOME.
        mViewBinding.bottomNavigation.setOnItemSelectedListener { item ->
            val page = when (item.itemId) {
                R.id.navigation_community -> MainConst.COMMUNITY
                R.id.navigation_messages -> MainConst.MESSAGES
                R.id.navigation_contacts -> MainConst.CONTACTS
                R.id.navigation_mine -> MainConst.MINE
                else -> MainConst.HOME
            }
            // Passing false jumps straight to the page, without scrolling through the pages in
            // between.
            mViewBinding.vpContent.setCurrentItem(page, false)
            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }
    }

    override fun initData() {
        observeMainData(this, mViewModel)
    }

    /**
     * Pages call this to hide or show the bar; GONE also frees the space it took.
     */
    fun changeBottomViewState(show: Boolean) {
        mViewBinding.bottomNavigation.visibility = if (show) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The community page goes back in its web history first
        val page = supportFragmentManager.findFragmentByTag("f" + mViewBinding.vpContent.currentItem)
        // When CommunityFragment returns true it has consumed the back press and the activity
        // stays open; any other page goes straight to the default handling.
        if (page is CommunityFragment && page.onBackPress()) return
        super.onBackPressed()
    }
}

/** The start-up calls of both main screens: advert for the next start, CSRF token, update check, profile. */
internal fun observeMainData(activity: AppActivity<*, *>, viewModel: MainViewModel) {
    viewModel.advertiseLiveData.observe(activity) {
        // A null advert clears the stored value to an empty string; otherwise the advert is kept
        // as JSON text.
        UserInfoUtils.advertiseInfo = if (it == null) "" else JSON.toJSONString(it)
    }
    viewModel.mUpdateLiveData.observe(activity) {
        // For example, a server "1.10.0" against "1.9.2" opens the dialog, while a server "1.9.2"
        // does not.
        if (it != null && isNewerVersion(it.version, APP_VERSION)) {
            UpdateDialog.Builder(activity)
                .setPageData(it.version, it.description, it.url, it.isForce)
                .show()
        }
    }
    // A null user leaves the stored profile as it was.
    viewModel.mLiveData.observe(activity) { user ->
        if (user == null) return@observe
        UserInfoUtils.setEmail(user.email)
        UserInfoUtils.setAvatar(user.avatar)
        UserInfoUtils.setUserName(user.nickname)
        UserInfoUtils.setUserId(user.id)
    }
    // The observers above are already attached, so each response reaches them as soon as it is
    // posted.
    viewModel.getAdvertiseInfo(activity)
    viewModel.getCsrfToken()
    viewModel.checkUpdate(
        if (activity.getString(R.string.IS_GOOGLEPLAY) == "true") "playstore" else "official"
    )
    // The profile is requested only when a login token exists.
    if (UserInfoUtils.isLogin) {
        viewModel.getGameUser(UserInfoUtils.token)
    }
}

/**
 * The built-in version that server versions are compared against in isNewerVersion.
 */
private const val APP_VERSION = "1.9.2"

/** Compares dotted versions part by part as numbers, so "1.10.0" is newer than "1.9.2". */
internal fun isNewerVersion(server: String, app: String): Boolean {
    // Missing or non-numeric parts count as 0, so "1.9" and "1.9.0" are equal and give false.
    val s = server.split(".")
    val a = app.split(".")
    for (i in 0 until maxOf(s.size, a.size)) {
        // Trace for "1.10.0" against "1.9.2": part 0 gives 1-1=0, part 1 gives 10-9=1, and 1>0
        // returns true.
        val diff = (s.getOrNull(i)?.toIntOrNull() ?: 0) - (a.getOrNull(i)?.toIntOrNull() ?: 0)
        if (diff != 0) return diff > 0
    }
    // All parts equal means the server version is not newer.
    return false
}

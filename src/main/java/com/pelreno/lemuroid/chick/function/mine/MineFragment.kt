/*
 * Shows the profile tab: a header with name, id and avatar, plus rows that open other screens.
 * Some rows send signed-out users to LoginCommunityActivity instead. When a token is stored,
 * initData fetches the user; the observer copies the result into UserInfoUtils, redraws the header
 * and broadcasts LoginStatusEvent. EventBus registration in initView is undone in onDestroyView.
 * The header is redrawn from UserInfoUtils on every resume and every LoginStatusEvent.
 */
package com.pelreno.lemuroid.chick.function.mine

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.appcompat.app.AppCompatDelegate

import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.event.LoginStatusEvent
import com.pelreno.lemuroid.chick.event.ShowBitEvent
import com.pelreno.lemuroid.chick.function.archive.ArchiveActivity
import com.pelreno.lemuroid.chick.function.game.GameManagerActivity
import com.pelreno.lemuroid.chick.function.im.contacts.ContactsActivity
import com.pelreno.lemuroid.chick.function.login.LoginCommunityActivity
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.chick.function.mine.activity.AboutActivity
import com.pelreno.lemuroid.chick.function.mine.activity.FavoriteListActivity
import com.pelreno.lemuroid.chick.function.mine.activity.SettingActivity
import com.pelreno.lemuroid.chick.function.mine.viewmodel.MineViewModel
import com.pelreno.lemuroid.chick.function.mining.MiningActivity
import com.pelreno.lemuroid.chick.utils.DoubleClickHelper
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.chick.utils.loadCircle
import com.pelreno.lemuroid.databinding.FragmentMineBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment :
  AppFragment<MainActivity, FragmentMineBinding, MineViewModel>() {

  override fun initView() {
    EventBus.getDefault().register(this)
    // Registration happens before this check, so it takes place even when no binding is available
    // and no listeners get set.
    val binding = getMViewBinding() ?: return
    setOnClickListener(binding.clTop, binding.tvGame, binding.tvArchives, binding.tvFavorite, binding.tvSetting, binding.tvAbout, binding.tvHelpCenter, binding.tvTelegram, binding.ivTheme, binding.tvMining, binding.tvContacts)
  }

  override fun initData() {
    // Without a stored token no request is made, and the header keeps whatever onResume drew from
    // UserInfoUtils.
    if (UserInfoUtils.token.isNotEmpty()) {
      mViewModel.getGameUser(UserInfoUtils.token)
    }
    mViewModel.mLiveData.observe(this) {
      UserInfoUtils.isLogin = true
      UserInfoUtils.email = it.email
      UserInfoUtils.avatar = it.avatar
      UserInfoUtils.userName = it.nickname
      UserInfoUtils.userId = it.id
      setUserInfo(true)
      // This fragment also subscribes to LoginStatusEvent, so it receives its own post and redraws
      // the header a second time.
      EventBus.getDefault().post(LoginStatusEvent(true))
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so login state changed while another screen was on top shows up on
    // return.
    setUserInfo(UserInfoUtils.isLogin)
  }

  override fun onDestroyView() {
    // Pairs with the registration in initView, so events stop reaching this fragment once its view
    // is gone.
    EventBus.getDefault().unregister(this)
    super.onDestroyView()
  }

  override fun onClick(v: View) {
    // Ignores a click that DoubleClickHelper.isOnDoubleClick(300) reports as a repeat, so a quick
    // double tap does not start two screens.
    if (DoubleClickHelper.isOnDoubleClick(300)) {
      return
    }

    val binding = getMViewBinding() ?: return

    // For a signed-in user, the header click matches no branch of the when below and does nothing.
    if (v == binding.clTop) {
      if (!UserInfoUtils.isLogin) {
        startActivity(Intent(context, LoginCommunityActivity::class.java))
        return
      }
    }

    when (v) {
      binding.tvGame -> {
        GameManagerActivity.toThis(requireContext())
      }
      binding.tvArchives -> {
        startActivity(ArchiveActivity::class.java)
      }
      binding.tvFavorite -> {
        // Favorites, mining and contacts need a login. A signed-out tap opens the login screen and
        // returns before the target screen starts.
        if (!UserInfoUtils.isLogin) {
          startActivity(Intent(context, LoginCommunityActivity::class.java))
          return
        }
        startActivity(FavoriteListActivity::class.java)
      }
      binding.tvSetting -> {
        startActivity(SettingActivity::class.java)
      }
      binding.tvAbout -> {
        startActivity(AboutActivity::class.java)
      }
      binding.tvMining -> {
        if (!UserInfoUtils.isLogin) {
          startActivity(Intent(context, LoginCommunityActivity::class.java))
          return
        }
        MiningActivity.start(requireContext())
      }
      binding.tvContacts -> {
        if (!UserInfoUtils.isLogin) {
          startActivity(Intent(context, LoginCommunityActivity::class.java))
          return
        }
        ContactsActivity.start(requireContext())
      }
      binding.tvHelpCenter -> {
        // Opens a web page through whatever app handles a VIEW intent for the URI; startActivity
        // throws ActivityNotFoundException if no app does.
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val contentUrl =
          Uri.parse("https://support.example/")
        intent.data = contentUrl
        startActivity(intent)
      }
      binding.tvTelegram -> {
        // Same VIEW-intent pattern as the help center row, with a different address.
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val contentUrl =
          Uri.parse("https://chat.example/")
        intent.data = contentUrl
        startActivity(intent)
      }
      binding.ivTheme -> {
        if (UserInfoUtils.theme == "Dark") {
          UserInfoUtils.theme = "Light"
          AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
          UserInfoUtils.theme = "Dark"
          AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun loginStatusChange(event: LoginStatusEvent?) {
    // A null event is ignored.
    event ?: return
    setUserInfo(event.status)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMiningRewardChange(event: ShowBitEvent) {
    val binding = getMViewBinding() ?: return
    // Shows the mining badge while event.status is true; otherwise GONE removes it from the
    // layout.
    binding.ivMiningTips.visibility = if (event.status) View.VISIBLE else View.GONE
  }

  /**
   * Redraws the header from UserInfoUtils. isLogin chooses between the stored name and avatar and
   * a login prompt with the launcher icon; it returns early when there is no binding.
   */
  private fun setUserInfo(isLogin: Boolean) {
    val binding = getMViewBinding() ?: return
    binding.tvUserName.text =
      if (isLogin) UserInfoUtils.userName else getString(R.string.common_login)

    val userId = UserInfoUtils.userId
    // The id line shows only for a signed-in user with a positive id. For example, userId 0 after
    // login hides the line and clears its text.
    val showUserId = isLogin && userId > 0

    binding.tvUserId.visibility = if (showUserId) View.VISIBLE else View.GONE
    binding.tvUserId.text = if (showUserId) getString(R.string.fragment_mine_user_id, userId) else ""

    // The welcome text shows only while signed out, the reverse of the id and name state.
    binding.tvWelcome.visibility = if (isLogin) View.GONE else View.VISIBLE
    if (isLogin) {
      binding.ivAvatar.loadCircle(UserInfoUtils.avatar)
    } else {
      binding.ivAvatar.loadCircle(R.mipmap.ic_launcher)
    }
  }
}

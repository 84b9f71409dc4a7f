/*
 * Shows a profile card for one chat user, picked by the user id in the launching intent, and lets
 * the viewer send a message, add or delete the friend, report the user, edit a remark, or open the
 * user's community page. initView reads the extras and wires the clicks. initData then starts two
 * independent async lookups: an HTTP profile request that always chains into the IM SDK user-info
 * lookup, and a friendship check that sets isFriend and, for friends, loads the remark. The fields
 * hold what each source returned, and the refresh helpers rebuild the name, nickname line, remark
 * row and primary button from them, so the callbacks may finish in any order.
 */
package com.pelreno.lemuroid.chick.function.im.contacts

import com.pelreno.lemuroid.chick.common.H5Constants
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImFriendChangedEvent
import com.pelreno.lemuroid.chick.function.html.HtmlActivity
import com.pelreno.lemuroid.chick.function.im.chat.ChatActivity
import com.pelreno.lemuroid.chick.function.im.chat.ImComplaintActivity
import com.pelreno.lemuroid.chick.function.im.util.ImUiDialogs
import com.pelreno.lemuroid.chick.function.im.util.ImUserIdDisplay
import com.pelreno.lemuroid.chick.function.login.LoginCommunityActivity
import com.pelreno.lemuroid.chick.http.api.ImGetUserProfileApi
import com.pelreno.lemuroid.chick.http.model.BaseResponse
import com.pelreno.lemuroid.chick.utils.CookieUtils
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityUserProfileCardBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus

class UserProfileCardActivity : AppActivity<ActivityUserProfileCardBinding, BaseViewModel>() {

    /**
     * Read from the intent in initView, where a missing extra becomes an empty string; every HTTP
     * and IM call uses this value.
     */
    private lateinit var userId: String
    /**
     * Stays false until checkFriend succeeds, so before that, or after a failed check, the page
     * behaves as it does for a stranger.
     */
    private var isFriend: Boolean = false
    /**
     * The friend remark from the IM SDK; it is shown only while isFriend is true and is cleared
     * when the friend is deleted.
     */
    private var cachedRemark: String = ""
    /**
     * The nickname from the IM SDK, or the HTTP nickname if IM has not set one yet; it ranks below
     * the remark in refreshDisplayName.
     */
    private var timNick: String = ""
    private var timGender: Int = 0
    /**
     * The last URL passed to bindAvatar, even when null or empty; the complaint screen receives
     * it, and the IM avatar is used only while it is empty.
     */
    private var faceUrlCache: String? = null
    /**
     * Set only when the HTTP profile gives a positive id; while it is null, the community page is
     * refused with a toast.
     */
    private var forumUserId: Long? = null

    companion object {
        private const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_NICK = "nick"

        /**
         * If nick is omitted, a null extra is stored, so the name stays blank until a lookup or
         * refreshDisplayName fills it.
         */
        fun start(ctx: Context, userId: String, nick: String? = null) {
            val i = Intent(ctx, UserProfileCardActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_NICK, nick)
            }
            ctx.startActivity(i)
        }
    }

    override fun initView() {
        userId = intent.getStringExtra(EXTRA_USER_ID) ?: ""
        mViewBinding.tvUserId.text =
            getString(R.string.im_profile_id_fmt, ImUserIdDisplay.stripEmuPrefixForDisplay(userId))
        mViewBinding.tvDisplayName.text = intent.getStringExtra(EXTRA_NICK) ?: ""

        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.ivMore.setOnClickListener { showMoreMenu() }

        mViewBinding.rowMoments.setOnClickListener {
            openCommunityUserHome()
        }

        // isFriend is read at click time, so the same button opens the chat for a friend and
        // starts the add-friend dialog for anyone else.
        mViewBinding.btnPrimary.setOnClickListener {
            if (isFriend) {
                ChatActivity.start(this, true, userId, mViewBinding.tvDisplayName.text.toString())
            } else {
                showAddFriendFlow()
            }
        }

        // Clicks from non-friends do nothing; refreshRemarkRow also disables and dims this row for
        // them.
        mViewBinding.rowRemark.setOnClickListener {
            if (isFriend) {
                showEditRemarkDialog()
            }
        }

        // Draws the stranger state at once, because isFriend is still false until checkFriend
        // answers.
        bindPrimaryButton()
    }

    override fun initData() {
        EasyHttp.post(this)
            .api(ImGetUserProfileApi(userId))
            .request(object : OnHttpListener<BaseResponse<ImGetUserProfileApi.Resp>> {
                override fun onHttpSuccess(result: BaseResponse<ImGetUserProfileApi.Resp>?) {
                    // A success with no userInfo is handled like a failure and falls through to
                    // the IM lookup only.
                    val u = result?.data?.userInfo
                    if (u == null) {
                        loadProfileFromIm()
                        return
                    }
                    // A null, zero or negative id leaves forumUserId null; for example, an id of 0
                    // later leads to the moments toast.
                    if ((u.id ?: 0L) > 0) forumUserId = u.id
                    // A nickname passed in by the caller is kept and not replaced by the server
                    // nickname.
                    if (mViewBinding.tvDisplayName.text.isNullOrEmpty()) {
                        mViewBinding.tvDisplayName.text = u.nickname ?: ""
                    }
                    if (timNick.isEmpty()) timNick = u.nickname ?: ""
                    // avatarText is used only when avatar is null; an empty avatar string is
                    // passed as is and shows the default image.
                    bindAvatar(u.avatar ?: u.avatarText)
                    refreshNickLine()
                    refreshDisplayName()
                    // Runs after the HTTP data is bound, so a non-empty IM nickname overrides
                    // timNick, while an HTTP avatar blocks the IM avatar.
                    loadProfileFromIm()
                }

                override fun onHttpFail(throwable: Throwable?) {
                    loadProfileFromIm()
                }
            })

        // Runs at the same time as the HTTP request; either callback may arrive first, which is
        // why both end in the shared refresh helpers.
        V2TIMManager.getFriendshipManager().checkFriend(
            listOf(userId),
            V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
            object : V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
                override fun onSuccess(t: List<V2TIMFriendCheckResult>) {
                    // result type 3: both sides have each other as friends
                    isFriend = t.firstOrNull()?.resultType == 3
                    bindPrimaryButton()
                    updateSourceRow()
                    // For friends, the remark load ends by refreshing the row and name itself; for
                    // strangers, both are refreshed here at once.
                    if (isFriend) loadFriendRemarkFromIm() else {
                        refreshRemarkRow()
                        refreshDisplayName()
                    }
                }

                // On a failed check nothing changes, and the page stays in the stranger state.
                override fun onError(code: Int, desc: String?) = Unit
            }
        )
    }

    private fun openCommunityUserHome() {
        // Viewers who are not logged in are sent to the login screen instead of the community
        // page.
        if (!UserInfoUtils.isLogin()) {
            startActivity(Intent(this, LoginCommunityActivity::class.java))
            return
        }
        val fid = forumUserId ?: 0L
        if (fid <= 0L) {
            toast(R.string.im_moments_need_profile)
            return
        }
        // Puts the login token into the cookies for the community web base before the page opens;
        // ts makes each opened URL differ.
        CookieUtils.syncToken(H5Constants.url("https://wap.community.example/app/"), UserInfoUtils.getToken())
        val ts = System.currentTimeMillis()
        val url = H5Constants.url("https://wap.community.example/app/#/user/$fid?t=$ts&source=native")
        val title = getString(R.string.im_moments)
        HtmlActivity.toThis(this, title, url, false, true)
    }

    private fun showMoreMenu() {
        val menu = PopupMenu(this, mViewBinding.ivMore)
        // The item set depends on isFriend: add for strangers, delete for friends, complaint
        // always; the ids match the when branches below.
        if (!isFriend) {
            menu.menu.add(0, 1, 0, R.string.im_action_add_friend)
        }
        if (isFriend) {
            menu.menu.add(0, 3, 0, R.string.im_action_delete_friend)
        }
        menu.menu.add(0, 2, 0, R.string.im_menu_complaint)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> {
                    showAddFriendFlow()
                    true
                }

                2 -> {
                    // Sends the name as currently shown and the cached avatar URL, which may be
                    // null.
                    ImComplaintActivity.start(
                        this,
                        userId,
                        mViewBinding.tvDisplayName.text.toString(),
                        faceUrlCache,
                        "user"
                    )
                    true
                }

                3 -> {
                    confirmDeleteFriend()
                    true
                }

                else -> false
            }
        }
        menu.show()
    }

    private fun confirmDeleteFriend() {
        // Deletion happens only after the user confirms the dialog.
        ImUiDialogs.showConfirm(this, getString(R.string.im_delete_friend_confirm), onConfirm = {
            V2TIMManager.getFriendshipManager().deleteFromFriendList(
                listOf(userId),
                V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                object : V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMFriendOperationResult>> {
                    override fun onSuccess(t: List<com.tencent.imsdk.v2.V2TIMFriendOperationResult>) {
                        // Local state goes back to the stranger state and the UI is redrawn before
                        // the activity finishes.
                        isFriend = false
                        cachedRemark = ""
                        bindPrimaryButton()
                        updateSourceRow()
                        refreshRemarkRow()
                        refreshDisplayName()
                        // 删除好友后移除与该好友的单聊会话
                        V2TIMManager.getConversationManager().deleteConversation(
                            "c2c_$userId",
                            object : V2TIMCallback {
                                override fun onSuccess() = broadcastFriendDeleted()
                                // The change is broadcast whether the conversation removal
                                // succeeds or fails.
                                override fun onError(code: Int, desc: String?) = broadcastFriendDeleted()
                            }
                        )
                        // The toast and finish do not wait for the conversation removal callback.
                        toast(R.string.im_op_success)
                        finish()
                    }

                    override fun onError(code: Int, desc: String?) {
                        // The SDK's error text is shown when it has one; otherwise a generic
                        // failure message is shown.
                        toast(desc ?: getString(R.string.im_op_failed))
                    }
                }
            )
        })
    }

    private fun broadcastFriendDeleted() {
        // The true flag marks a deletion; the remark update posts the event with the user id only.
        EventBus.getDefault().post(ImFriendChangedEvent(userId, true))
        EventBus.getDefault().post(ImConversationRefreshEvent())
    }

    private fun bindPrimaryButton() {
        val textRes = if (isFriend) R.string.im_send_message else R.string.im_action_add_friend
        with(mViewBinding) {
            tvBtnPrimary.setText(textRes)
            val iconRes = if (isFriend) R.drawable.ic_im_message_outline else R.drawable.ic_im_plus
            // mutate() gives a separate copy, so the tint does not change other views that use the
            // same drawable resource.
            val icon = ContextCompat.getDrawable(this@UserProfileCardActivity, iconRes)?.mutate()
            icon?.let {
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(this@UserProfileCardActivity, R.color.im_profile_primary_btn_text)
                )
            }
            ivBtnPrimary.setImageDrawable(icon)
        }
    }

    private fun updateSourceRow() {
        mViewBinding.tvSource.setText(
            if (isFriend) R.string.im_profile_source_friend else R.string.im_profile_source_stranger
        )
    }

    /**
     * Called only after checkFriend reports a friend.
     */
    private fun loadFriendRemarkFromIm() {
        V2TIMManager.getFriendshipManager().getFriendsInfo(
            listOf(userId),
            object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                override fun onSuccess(list: List<V2TIMFriendInfoResult>) {
                    val res = list.firstOrNull()
                    // A missing result, friend info or remark becomes an empty string, and the row
                    // then shows a dash.
                    cachedRemark = res?.friendInfo?.friendRemark.orEmpty()
                    refreshRemarkRow()
                    refreshDisplayName()
                }

                override fun onError(code: Int, desc: String?) = Unit
            }
        )
    }

    private fun refreshRemarkRow() {
        // The row shows a dash for non-friends or an empty remark; strangers also get a disabled
        // row at 0.55 alpha.
        mViewBinding.tvRemark.text =
            if (isFriend && cachedRemark.isNotEmpty()) cachedRemark else "—"
        mViewBinding.rowRemark.isEnabled = isFriend
        mViewBinding.rowRemark.alpha = if (isFriend) 1f else 0.55f
    }

    private fun refreshNickLine() {
        // Fallback order: IM nickname, then the intent nick, then the display form of the id; with
        // neither nickname present, the id text is shown.
        val nick = timNick.ifEmpty {
            intent.getStringExtra(EXTRA_NICK).orEmpty().ifEmpty { ImUserIdDisplay.stripEmuPrefixForDisplay(userId) }
        }
        mViewBinding.tvNickLine.text = getString(R.string.im_profile_nick_fmt, nick)
    }

    private fun refreshDisplayName() {
        // Priority is remark, then nickname, then the current text, then the id. For example, a
        // friend with remark "Bob" and timNick "Robert" is shown as Bob; a stranger with no
        // nickname keeps any name the caller passed.
        val name = when {
            isFriend && cachedRemark.isNotEmpty() -> cachedRemark
            timNick.isNotEmpty() -> timNick
            !mViewBinding.tvDisplayName.text.isNullOrEmpty() ->
                mViewBinding.tvDisplayName.text.toString()

            else -> ImUserIdDisplay.stripEmuPrefixForDisplay(userId)
        }
        mViewBinding.tvDisplayName.text = name
    }

    private fun applyGenderUi() {
        // Any gender value other than the SDK's male or female constants shows the unknown label.
        mViewBinding.tvGender.text = when (timGender) {
            V2TIMUserFullInfo.V2TIM_GENDER_MALE -> getString(R.string.im_profile_gender_male)
            V2TIMUserFullInfo.V2TIM_GENDER_FEMALE -> getString(R.string.im_profile_gender_female)
            else -> getString(R.string.im_profile_gender_unknown)
        }
    }

    private fun loadProfileFromIm() {
        V2TIMManager.getInstance().getUsersInfo(
            listOf(userId),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(t: List<V2TIMUserFullInfo>) {
                    // The callback can arrive after the screen closes, so views are not touched
                    // once it is finishing or destroyed.
                    if (isFinishing || isDestroyed) return
                    val info = t.firstOrNull() ?: return
                    // An empty IM nickname keeps any nickname the HTTP profile set.
                    if (!info.nickName.isNullOrEmpty()) timNick = info.nickName
                    timGender = info.gender
                    applyGenderUi()
                    if (mViewBinding.tvDisplayName.text.isNullOrEmpty()) {
                        mViewBinding.tvDisplayName.text = timNick
                    }
                    // An avatar already bound from HTTP wins; the IM face URL is used only when
                    // none is cached.
                    if (faceUrlCache.isNullOrEmpty()) bindAvatar(info.faceUrl)
                    refreshNickLine()
                    refreshDisplayName()
                }

                override fun onError(code: Int, desc: String?) = Unit
            }
        )
    }

    private fun bindAvatar(url: String?) {
        // The cache is set even for null or empty input, so an empty HTTP avatar still lets the IM
        // avatar replace it.
        faceUrlCache = url
        if (!url.isNullOrEmpty()) {
            // The load is tied to this activity, and the default avatar is shown while loading and
            // if loading fails.
            Glide.with(this)
                .load(url)
                .placeholder(R.drawable.ic_im_default_avatar)
                .error(R.drawable.ic_im_default_avatar)
                .into(mViewBinding.ivAvatar)
        } else {
            mViewBinding.ivAvatar.setImageResource(R.drawable.ic_im_default_avatar)
        }
    }

    private fun showEditRemarkDialog() {
        // The single-line dialog starts with the current remark and limits input to 32 characters.
        ImUiDialogs.showTextForm(
            context = this,
            title = getString(R.string.im_edit_remark),
            defText = cachedRemark,
            maxLength = 32,
            multi = false,
            onSure = { text ->
                val info = V2TIMFriendInfo().apply {
                    setUserID(userId)
                    setFriendRemark(text)
                }
                V2TIMManager.getFriendshipManager().setFriendInfo(
                    info,
                    object : V2TIMCallback {
                        override fun onSuccess() {
                            // The local remark changes only after the SDK confirms the update, so
                            // a failure leaves the old text.
                            cachedRemark = text
                            refreshRemarkRow()
                            refreshDisplayName()
                            EventBus.getDefault().post(ImFriendChangedEvent(userId))
                            EventBus.getDefault().post(ImConversationRefreshEvent())
                            toast(R.string.im_op_success)
                        }

                        override fun onError(code: Int, desc: String?) {
                            toast(desc ?: getString(R.string.im_op_failed))
                        }
                    }
                )
            }
        )
    }

    private fun showAddFriendFlow() {
        // The multi-line request message allows up to 120 characters, and the confirm button reads
        // send.
        ImUiDialogs.showTextForm(
            context = this,
            title = getString(R.string.im_action_add_friend),
            defText = "",
            maxLength = 120,
            multi = true,
            confirmText = getString(R.string.im_send),
            onSure = { msg ->
                val application = V2TIMFriendAddApplication(userId).apply {
                    // A blank message is replaced by the default wording from resources.
                    setAddWording(msg.ifBlank { getString(R.string.im_add_friend_default_wording) })
                    setAddSource("android")
                    setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH)
                }
                V2TIMManager.getFriendshipManager().addFriend(
                    application,
                    object : V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMFriendOperationResult> {
                        // Success only means the request was sent; isFriend is not changed, so the
                        // button still offers to add the friend.
                        override fun onSuccess(t: com.tencent.imsdk.v2.V2TIMFriendOperationResult) {
                            EventBus.getDefault().post(ImFriendChangedEvent())
                            toast(R.string.im_request_sent)
                        }

                        override fun onError(code: Int, desc: String?) {
                            toast(desc ?: getString(R.string.im_op_failed))
                        }
                    }
                )
            }
        )
    }
}

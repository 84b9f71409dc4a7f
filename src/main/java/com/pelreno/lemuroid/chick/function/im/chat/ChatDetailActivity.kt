/*
 * Drives the settings screen for one chat, either one-to-one (C2C) or a group, on top of the
 * Tencent IM SDK. initView reads the intent extras and wires every row, switch and dialog;
 * initData registers for EventBus events and loads the pin and mute switches, the title and the
 * member strip; onResume reloads the same data. The SDK callbacks write shared fields (targetID,
 * conversationID, cached group name and notice, member count, own group role) that later handlers
 * read. The group avatar goes through a pick, decode, downscale, upload, URL extraction and
 * setGroupInfo chain. Quitting and kicking first broadcast a custom message, then act after the
 * send callback or a 2-second timer, with a guard so the action runs once.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.pelreno.lemuroid.chick.common.H5Constants
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImFriendChangedEvent
import com.pelreno.lemuroid.chick.event.ImGroupChangedEvent
import com.pelreno.lemuroid.chick.event.ImGroupInfoUpdatedEvent
import com.pelreno.lemuroid.chick.event.ImSelfProfileUpdatedEvent
import com.pelreno.lemuroid.chick.function.im.ImSdkManager
import com.pelreno.lemuroid.chick.function.im.contacts.UserProfileCardActivity
import com.pelreno.lemuroid.chick.function.im.group.CreateGroupActivity
import com.pelreno.lemuroid.chick.function.im.group.RemoveMembersActivity
import com.pelreno.lemuroid.chick.function.im.qr.MyQrCodeDialog
import com.pelreno.lemuroid.chick.function.im.util.GroupAvatarLoader
import com.pelreno.lemuroid.chick.function.im.util.ImGroupTitleFormatter
import com.pelreno.lemuroid.chick.function.im.util.ImUiDialogs
import com.pelreno.lemuroid.chick.http.api.UploadFileApi
import com.pelreno.lemuroid.databinding.ActivityChatDetailBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * 聊天详情页（单聊 / 群聊）：
 *  - 顶部 toolbar：返回 + 居中标题（群名 ( 群成员数 )）
 *  - 成员头像条 + 邀请 / 移除入口
 *  - 消息免打扰 / 置顶 开关
 *  - 查找聊天记录 / 清空 / 投诉 入口
 *
 * 入参：
 *  - EXTRA_TYPE   : 1 单聊 / 2 群聊 - 用于决定顶部按钮与底部入口
 *  - EXTRA_TARGET : 对端 userID 或群 groupID
 *  - EXTRA_TITLE  : 顶部展示的标题（C2C 用昵称，群用群名）
 */
class ChatDetailActivity : AppActivity<ActivityChatDetailBinding, BaseViewModel>() {

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_TARGET = "target"
        const val EXTRA_TITLE = "title"

        /**
         * Encodes the chat kind as 1 for C2C and 2 for group, which initView decodes. For a group,
         * the title may carry a trailing member count such as "Team (12)", and initView parses it.
         */
        fun start(ctx: Context, isC2C: Boolean, target: String, title: String) {
            val i = Intent(ctx, ChatDetailActivity::class.java).apply {
                putExtra(EXTRA_TYPE, if (isC2C) 1 else 2)
                putExtra(EXTRA_TARGET, target)
                putExtra(EXTRA_TITLE, title)
            }
            ctx.startActivity(i)
        }
    }

    /**
     * Set in initView from EXTRA_TYPE. Only the value 1 means C2C, so any other number is treated
     * as a group.
     */
    internal var isC2C: Boolean = true
    /**
     * Assigned in initView. A missing extra becomes an empty string rather than null, which is why
     * several methods check isEmpty before calling the SDK.
     */
    internal lateinit var targetID: String
    /**
     * Built in initView from the SDK prefix plus targetID, for example C2C target "u1" gives
     * "c2c_u1". Pin, history search and conversation deletion all use this ID.
     */
    internal var conversationID: String = ""
    /**
     * Set to true while loadConversationToggles writes the switches, so the change listeners do
     * not send those values back to the SDK as new pin or mute requests.
     */
    internal var suppressSwitchCallback = false

    /** 群成员数（展示在标题后括号内，如「添加群名称 (1)」）。 */
    private var memberCountLoaded: Int = 0

    /** 群详情：可编辑的群名 / 公告（弹窗预填与保存依赖）。 */
    internal var groupNameForEdit: String = ""
    /**
     * Filled by loadGroupProfile and overwritten after a successful notice save. It pre-fills the
     * editor and feeds the read-only dialog and the notice preview.
     */
    internal var groupNoticeForEdit: String = ""

    // 跳过一次 onResume 刷新（初次进入时数据已在 initData 加载）
    private var skipResumeRefreshOnce = true

    /**
     * Runs the setup in this order: decode the extras, set the title, show or hide the cards by
     * chat kind, then attach listeners. Every handler reads isC2C and targetID, which this method
     * sets first.
     */
    override fun initView() {
        // 1 单聊 / 2 群聊
        val type = intent.getIntExtra(EXTRA_TYPE, 1)
        isC2C = (type == 1)
        targetID = intent.getStringExtra(EXTRA_TARGET) ?: ""
        // For example, group target "g9" gives "group_g9".
        conversationID = if (isC2C) "c2c_" + targetID else "group_" + targetID

        mViewBinding.ivBack.setOnClickListener { finish() }

        // ── 差异化配置 ─────────────────────────────────────────────
        val titleExtra = intent.getStringExtra(EXTRA_TITLE) ?: ""
        if (isC2C) {
            // Cleared for C2C so the complaint and QR handlers fall back to the title extra
            // instead of a stale group name.
            displayGroupName = ""
            mViewBinding.tvToolbarTitle.text = titleExtra.ifEmpty {
                getString(R.string.im_chat_detail_title)
            }
        } else {
            // 群聊：解析初始群名与人数（格式「群名 (56)」）。
            displayGroupName = ImGroupTitleFormatter.parseBaseName(titleExtra)
            // Only a positive parsed count seeds memberCountLoaded. A title with no count, or with
            // zero, leaves it at 0, and applyGroupToolbarTitle then shows the bare name until the
            // SDK reports a count.
            val count = ImGroupTitleFormatter.parseTrailingCount(titleExtra)
            if (count != null && count > 0) memberCountLoaded = count
            applyGroupToolbarTitle()
        }

        // ── 成员/群管理区：单聊显示「个人资料」卡，隐藏群专属卡 ──
        // 成员头像条始终可见：群聊可邀请/踢人，单聊展示对端。
        mViewBinding.cardMembers.visibility = View.VISIBLE
        // The C2C profile card and the group-only cards are mutually exclusive. The member strip
        // stays visible in both modes.
        mViewBinding.cardC2cProfile.visibility = if (isC2C) View.VISIBLE else View.GONE
        mViewBinding.cardGroupSearch.visibility = if (isC2C) View.GONE else View.VISIBLE
        mViewBinding.cardGroupSettings.visibility = if (isC2C) View.GONE else View.VISIBLE
        mViewBinding.cardQuitGroup.visibility = if (isC2C) View.GONE else View.VISIBLE
        mViewBinding.tvMembersSectionTitle.visibility =
            if (isC2C) View.GONE else View.VISIBLE

        // 单聊：进入好友资料卡
        mViewBinding.rowViewProfile.setOnClickListener {
            // Passes the raw title extra as the display name, which may be null if the caller sent
            // none.
            UserProfileCardActivity.start(this, targetID, intent.getStringExtra(EXTRA_TITLE))
        }
        // 单聊：搜索本会话聊天记录（仅限当前会话）
        mViewBinding.rowSearchC2c.setOnClickListener {
            ChatHistorySearchActivity.start(this, conversationID)
        }
        // 群聊：搜索群聊天记录
        mViewBinding.rowSearchGroup.setOnClickListener {
            ChatHistorySearchActivity.start(this, conversationID)
        }

        // ── 消息免打扰 / 置顶 ──────────────────────────────────────
        mViewBinding.swPin.setOnCheckedChangeListener { _, isChecked ->
            if (suppressSwitchCallback) return@setOnCheckedChangeListener
            // Sends the requested pin state and hands it, together with this activity, to
            // PinSwitchCallback to handle the result.
            V2TIMManager.getConversationManager().pinConversation(
                conversationID, isChecked, PinSwitchCallback(this, isChecked)
            )
        }
        mViewBinding.swMute.setOnCheckedChangeListener { _, isChecked ->
            if (suppressSwitchCallback) return@setOnCheckedChangeListener
            // 2：接收但不提醒；0：正常接收
            val opt = if (isChecked) 2 else 0
            // The C2C API takes a list of user IDs while the group API takes one group ID. Both
            // receive the same option value.
            if (isC2C) {
                V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(
                    listOf(targetID), opt, MuteSwitchCallback(this, isChecked)
                )
            } else {
                V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(
                    targetID, opt, MuteSwitchCallback(this, isChecked)
                )
            }
        }

        // ── 清空聊天记录 ────────────────────────────────────────────
        mViewBinding.rowClearHistory.setOnClickListener {
            // Clearing only happens through ClearHistoryAction, passed as the confirm handler, so
            // nothing is deleted unless the user confirms.
            ImUiDialogs.showConfirm(
                activity = this,
                message = getString(R.string.im_clear_history_confirm),
                onConfirm = ClearHistoryAction(this)
            )
        }

        // ── 投诉（单聊投诉用户，群聊投诉群）───────────────────────
        mViewBinding.rowComplaint.setOnClickListener {
            // C2C complaints use the title extra as the name. Group complaints use the parsed
            // group name, which loadGroupProfile may have refreshed by now.
            val name = if (isC2C) intent.getStringExtra(EXTRA_TITLE) ?: "" else displayGroupName
            ImComplaintActivity.start(
                ctx = this,
                targetId = targetID,
                displayName = name,
                avatarUrl = null,
                kind = if (isC2C) "user" else "group"
            )
        }

        // ── 群二维码 ────────────────────────────────────────────
        mViewBinding.rowGroupQr.setOnClickListener {
            // Falls back to the raw title extra, which can still include the "(count)" suffix when
            // no group name has loaded.
            val name = displayGroupName.ifEmpty { intent.getStringExtra(EXTRA_TITLE) ?: "" }
            MyQrCodeDialog.showForGroup(this, targetID, name)
        }

        // ── 群详情：头像 / 群名称 / 群公告（仅管理员；公告全员可查看） ──
        mViewBinding.rowGroupAvatar.setOnClickListener {
            // Guards against C2C even though this row sits in a card that is hidden for C2C.
            if (isC2C) return@setOnClickListener
            // The role check is asynchronous. Launching the picker is the allowed action handed to
            // withGroupManagePermission.
            withGroupManagePermission {
                pickGroupAvatar.launch("image/*")
            }
        }
        mViewBinding.rowGroupName.setOnClickListener {
            if (isC2C) return@setOnClickListener
            // Renaming also goes through the role check. ShowRenameDialogAction receives this
            // activity to build the dialog.
            withGroupManagePermission(ShowRenameDialogAction(this))
        }
        mViewBinding.rowGroupNotice.setOnClickListener {
            if (isC2C) return@setOnClickListener
            // Owners and admins get the editor. Everyone else sees the current notice read-only,
            // so the row works for all members.
            checkGroupManageRole { canManage ->
                if (canManage) {
                    // The editor caps input at 300 characters and pre-fills it with the last
                    // loaded notice.
                    ImUiDialogs.showInputText(
                        activity = this,
                        title = getString(R.string.im_group_notice),
                        defaultText = groupNoticeForEdit,
                        hint = getString(R.string.im_hint_group_notice),
                        maxLength = 300,
                        counterMax = 300,
                        singleLine = false,
                        okText = getString(R.string.im_dialog_notice_publish),
                        onConfirm = { notice ->
                            val info = V2TIMGroupInfo().apply {
                                groupID = targetID
                                setNotification(notice)
                            }
                            V2TIMManager.getGroupManager().setGroupInfo(
                                info,
                                object : V2TIMCallback {
                                    override fun onSuccess() {
                                        // The cache and preview change only after the SDK
                                        // confirms, so a failed save keeps the previous text for
                                        // the next edit.
                                        groupNoticeForEdit = notice
                                        bindGroupNoticePreview()
                                        toast(R.string.im_group_notice_updated)
                                    }

                                    override fun onError(code: Int, desc: String?) {
                                        toast(desc ?: getString(R.string.im_op_failed))
                                    }
                                }
                            )
                        }
                    )
                } else {
                    // The same row shows the notice read-only to members who are not owner or
                    // admin.
                    showGroupNoticeReadOnly()
                }
            }
        }

        // ── 退群（二次确认）───────────────────────────────────
        mViewBinding.tvQuitGroup.setOnClickListener {
            // Quitting runs only after the user confirms the dialog.
            ImUiDialogs.showConfirm(
                activity = this,
                message = getString(R.string.im_quit_group_confirm),
                onConfirm = { broadcastQuitTipAndQuit() }
            )
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    internal val pickGroupAvatar: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri == null || isC2C) return@registerForActivityResult
        // A decode or write failure stops the flow silently. The resize step falls back to the
        // unresized file on its own errors.
        val src = uriToCacheFile(uri) ?: return@registerForActivityResult
        val file = prepareGroupAvatarUploadFile(src)
        uploadAndSetGroupAvatar(file)
    }

    /**
     * 广播退群提示（业务自定义消息），通知群内其他成员"XXX 已退出群聊"。
     * 广播发送完成（成功/失败）后，统一执行 [doQuitGroup]，确保真正退群。
     */
    internal fun broadcastQuitTipAndQuit() {
        // With no group ID there is nowhere to send the notice, so it goes straight to quitting.
        if (targetID.isEmpty()) {
            doQuitGroup()
            return
        }
        val myName = ImSdkManager.imUserId ?: ""
        // The JSON payload carries a businessID and the current IM user ID, interpolated as-is.
        // The same businessID string is also passed as the custom message description.
        val data = "{\"businessID\":\"im_member_quit\",\"userID\":\"$myName\"}"
        val msg = V2TIMManager.getMessageManager().createCustomMessage(
            data.toByteArray(Charsets.UTF_8),
            "im_member_quit",
            null
        )
        // If the SDK cannot build the message, the quit goes ahead without a broadcast.
        if (msg == null) {
            doQuitGroup()
            return
        }
        // Positional arguments: no receiver user, the group ID, a priority value, not online-only,
        // and no offline push info. Both success and error continue to doQuitGroup.
        V2TIMManager.getMessageManager().sendMessage(
            msg,
            null,
            targetID,
            2,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) { /* n/a */ }
                override fun onSuccess(v: V2TIMMessage?) {
                    doQuitGroup()
                }
                override fun onError(code: Int, desc: String?) {
                    // 广播失败不阻断退群
                    doQuitGroup()
                }
            }
        )
        // 兜底：2 秒后无论广播结果如何都执行退群（doQuitGroup 自身防重入）。
        mViewBinding.tvQuitGroup.postDelayed({
            // The timer and the send callback can both land here. quitInProgress lets only the
            // first one reach quitGroup.
            doQuitGroup()
        }, 2000L)
    }

    /**
     * Set before quitGroup is called and cleared only on failure, so a failed quit can be retried.
     */
    private var quitInProgress = false

    /** 真正执行退群 API 调用 + 删除本地会话，并关闭详情页。 */
    private fun doQuitGroup() {
        // A re-entry from the 2-second timer or a second callback returns here without calling the
        // SDK again.
        if (quitInProgress) return
        quitInProgress = true
        V2TIMManager.getInstance().quitGroup(
            targetID,
            object : V2TIMCallback {
                override fun onSuccess() {
                    // The local conversation is deleted only after the quit succeeds. Either
                    // outcome of the delete then posts a refresh event and closes the page.
                    V2TIMManager.getConversationManager().deleteConversation(
                        conversationID,
                        object : V2TIMCallback {
                            override fun onSuccess() {
                                EventBus.getDefault().post(ImConversationRefreshEvent())
                                finish()
                            }
                            override fun onError(code: Int, desc: String?) {
                                // 删除会话失败不影响退群结果，仍关闭详情页
                                EventBus.getDefault().post(ImConversationRefreshEvent())
                                finish()
                            }
                        }
                    )
                }
                override fun onError(code: Int, desc: String?) {
                    // Resetting the flag lets the user tap quit again after an error.
                    quitInProgress = false
                    toast(desc ?: getString(R.string.im_op_failed))
                }
            }
        )
    }

    /** 群展示名（标题、二维码、投诉入口使用）。 */
    internal var displayGroupName: String = ""

    /**
     * Registers with EventBus first so profile and friend events that arrive while loading are not
     * missed. Then it loads the switches and branches by chat kind.
     */
    override fun initData() {
        // 订阅资料变更 / 好友变更事件
        EventBus.getDefault().register(this)
        loadConversationToggles()
        if (isC2C) {
            refreshC2CToolbarTitle()
            loadC2CMembersStrip()
        } else {
            loadGroupProfile()
            loadMembersStrip()
        }
    }

    /** 加载会话级开关（置顶 / 免打扰）。 */
    private fun loadConversationToggles() {
        // Reads the conversation's pinned flag and receive option to set the two switches.
        V2TIMManager.getConversationManager().getConversation(
            conversationID,
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(c: V2TIMConversation) {
                    // The switch writes below would otherwise fire the change listeners and send
                    // pin or mute requests back to the SDK.
                    suppressSwitchCallback = true
                    mViewBinding.swPin.isChecked = c.isPinned
                    // 2 接收不提醒 / 1 不接收，均视为免打扰
                    mViewBinding.swMute.isChecked =
                        c.recvOpt == 2 || c.recvOpt == 1
                    // 等待下一帧再放开回调，避免误触发 set
                    mViewBinding.root.post { suppressSwitchCallback = false }
                }
                // On error the switches keep their layout defaults.
                override fun onError(code: Int, desc: String?) {}
            }
        )
    }

    /**
     * Reloads data on return from screens such as invite, remove or profile.
     */
    override fun onResume() {
        super.onResume()
        if (!isC2C) {
            // For groups, the first resume is skipped because initData has just loaded. C2C has no
            // such skip, so its first resume repeats the initData loads.
            if (skipResumeRefreshOnce) {
                skipResumeRefreshOnce = false
                // initData 已加载过一次，避免重复
                return
            }
            loadGroupProfile()
            loadMembersStrip()
            loadConversationToggles()
        } else {
            refreshC2CToolbarTitle()
            loadConversationToggles()
            loadC2CMembersStrip()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in initData.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** 资料修改后刷新当前会话内「我的头像」条目。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfProfileUpdated(e: ImSelfProfileUpdatedEvent) {
        // Only the group strip shows the current user, so C2C ignores self-profile changes.
        if (isC2C) return
        loadMembersStrip()
    }

    /** 备注变更后刷新单聊详情头部标题。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendChanged(e: ImFriendChangedEvent) {
        if (!isC2C) return
        // An event with no userID is treated as relevant. An event naming a different user is
        // ignored.
        if (!e.userID.isNullOrEmpty() && e.userID != targetID) return
        refreshC2CToolbarTitle()
    }

    /** 通过好友资料拉取备注/昵称并更新标题；失败时保留现有展示文案。 */
    private fun refreshC2CToolbarTitle() {
        // With no target there is no friend to query, and the title stays as initView set it.
        if (targetID.isEmpty()) return
        V2TIMManager.getFriendshipManager().getFriendsInfo(
            listOf(targetID),
            object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                override fun onSuccess(results: List<V2TIMFriendInfoResult>) {
                    val f = results.firstOrNull()
                    val friend = f?.friendInfo
                    val remark = friend?.friendRemark ?: ""
                    val nick = friend?.userProfile?.nickName ?: ""
                    val fallback = intent.getStringExtra(EXTRA_TITLE) ?: ""
                    // Precedence is remark, then nickname, then title extra, then targetID. For
                    // example, an empty remark with nickname "Amy" shows "Amy".
                    val display = remark.ifEmpty {
                        nick.ifEmpty { fallback.ifEmpty { targetID } }
                    }
                    // Writes only when the text differs, skipping a redundant update.
                    if (mViewBinding.tvToolbarTitle.text?.toString() != display) {
                        mViewBinding.tvToolbarTitle.text = display
                    }
                }

                override fun onError(code: Int, desc: String?) {}
            }
        )
    }

    /** 群管理操作入口：仅群主/管理员可执行。 */
    private fun withGroupManagePermission(onAllowed: () -> Unit) {
        // Runs the role check and gives its result to GroupManagePermissionCallback, together with
        // the allowed action and this activity.
        checkGroupManageRole(GroupManagePermissionCallback(onAllowed, this))
    }

    /** 校验当前用户是否群主或管理员。 */
    private fun checkGroupManageRole(onResult: (Boolean) -> Unit) {
        // Without a logged-in IM user ID the answer is false and no request is made.
        val myID = ImSdkManager.imUserId
        if (myID.isNullOrEmpty()) {
            onResult(false)
            return
        }
        V2TIMManager.getGroupManager().getGroupMembersInfo(
            targetID,
            listOf(myID),
            object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(list: List<V2TIMGroupMemberFullInfo>) {
                    // A missing entry yields role 0, which counts as not allowed. Errors also
                    // report false.
                    val role = list.firstOrNull()?.role ?: 0
                    // 400 群主 / 300 管理员
                    onResult(role == 400 || role == 300)
                }

                override fun onError(code: Int, desc: String?) {
                    onResult(false)
                }
            }
        )
    }

    /** 刷新标题（群名 (人数)）。无人数时不拼括号。 */
    internal fun applyGroupToolbarTitle() {
        // Does nothing for C2C, where initView sets the title from the extra and
        // refreshC2CToolbarTitle updates it.
        if (isC2C) return
        // Base name precedence is the display name, then the edited group name, then the base
        // parsed from the title extra.
        val base = displayGroupName.ifEmpty { groupNameForEdit.ifEmpty {
            ImGroupTitleFormatter.parseBaseName(intent.getStringExtra(EXTRA_TITLE) ?: "")
        } }
        // For example, base "Team" with memberCountLoaded 5 goes through withMemberCount. Base
        // "Team" with count 0 shows "Team". An empty base shows the generic group title.
        val title = when {
            base.isEmpty() -> getString(R.string.im_group_detail_title)
            memberCountLoaded > 0 -> ImGroupTitleFormatter.withMemberCount(this, base, memberCountLoaded)
            else -> base
        }
        mViewBinding.tvToolbarTitle.text = title
    }

    /** 群公告仅管理员可编辑，普通成員点击后只读展示当前公告。 */
    internal fun showGroupNoticeReadOnly() {
        // A blank or whitespace-only notice shows the "empty notice" text instead.
        val msg = groupNoticeForEdit.trim().ifEmpty {
            getString(R.string.im_group_notice_empty)
        }
        // onConfirm does nothing here. The dialog only presents the notice with a close label.
        ImUiDialogs.showConfirm(
            activity = this,
            message = msg,
            title = getString(R.string.im_group_notice),
            okText = getString(R.string.im_qr_close),
            cancelText = "",
            onConfirm = {}
        )
    }

    /** 拉取群详情：群名、公告、人数，并同步缓存。 */
    private fun loadGroupProfile() {
        // Fetches one group's info. It refreshes the cached name and notice, the rename hint, the
        // member count, the toolbar title and the notice preview.
        V2TIMManager.getGroupManager().getGroupsInfo(
            listOf(targetID),
            object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(results: List<V2TIMGroupInfoResult>) {
                    // A missing result, a non-zero resultCode or null info abandons the update
                    // without touching the UI.
                    val r = results.firstOrNull() ?: return
                    if (r.resultCode != 0) return
                    val info = r.groupInfo ?: return
                    groupNameForEdit = info.groupName ?: ""
                    groupNoticeForEdit = info.notification ?: ""
                    if (!isC2C) {
                        // An empty server group name falls back to the base parsed from the title
                        // extra.
                        displayGroupName = groupNameForEdit.ifEmpty {
                            ImGroupTitleFormatter.parseBaseName(intent.getStringExtra(EXTRA_TITLE) ?: "")
                        }
                        mViewBinding.tvGroupRenameHint.text =
                            displayGroupName.ifEmpty { getString(R.string.im_tap_to_rename) }
                    }
                    // Only a positive server count replaces the cached one, so a zero from the
                    // server keeps an earlier count.
                    val count = info.memberCount
                    if (count > 0) {
                        memberCountLoaded = count
                        mViewBinding.tvMembersSectionTitle.text =
                            getString(R.string.im_group_members_count, count)
                    }
                    applyGroupToolbarTitle()
                    bindGroupNoticePreview()
                }

                override fun onError(code: Int, desc: String?) {}
            }
        )
    }

    /**
     * Shows the trimmed notice, or the section label when the notice is blank.
     */
    internal fun bindGroupNoticePreview() {
        val preview = groupNoticeForEdit.trim()
        mViewBinding.tvGroupNotice.text = if (preview.isEmpty()) {
            getString(R.string.im_group_notice)
        } else preview
    }

    /** C2C 单聊：将本聊天对象展示为头像条中的 cell，形式上对齐群聊的成员头像条。 */
    internal var c2cStripToken = 0
    /**
     * Each call increments c2cStripToken and passes the new value, with this activity, to
     * C2CMembersStripCallback. After a later call, an earlier token no longer equals
     * c2cStripToken.
     */
    private fun loadC2CMembersStrip() {
        if (!isC2C) return
        val token = ++c2cStripToken
        V2TIMManager.getFriendshipManager().getFriendsInfo(
            listOf(targetID),
            C2CMembersStripCallback(token, this)
        )
    }

    /** 群聊：拉取群成员全量信息后渲染头像条（含点击进入用户详情）+ 追加加号 cell（邀请新成员）。 */
    private fun loadMembersStrip() {
        // C2C uses loadC2CMembersStrip instead. The strip is cleared before the request, so it
        // stays empty until the response arrives.
        if (isC2C) return  // C2C 走 loadC2CMembersStrip()
        // 清空旧成员 cell，避免重复叠加
        mViewBinding.llMembers.removeAllViews()
        // Requests one page with filter 0 starting at sequence 0. Later pages are never fetched,
        // so the strip and the fallback count reflect this page only.
        V2TIMManager.getGroupManager().getGroupMemberList(
            targetID,
            0,
            0L,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(v: V2TIMGroupMemberInfoResult) {
                    val list: List<V2TIMGroupMemberFullInfo> = v.memberInfoList ?: emptyList()
                    // 仅在尚未拿到群人数时，以本次列表数量兜底。
                    if (memberCountLoaded <= 0 && list.isNotEmpty()) {
                        memberCountLoaded = list.size
                        mViewBinding.tvMembersSectionTitle.text =
                            getString(R.string.im_group_members_count, memberCountLoaded)
                        applyGroupToolbarTitle()
                    }

                    // 解析自己的角色
                    val myID = ImSdkManager.imUserId
                    // The cached role gates the remove cell and long-press kicking. It is 0 when
                    // the current user is not in this page.
                    selfGroupRole = list.firstOrNull { it.userID == myID }?.role ?: 0

                    // 渲染成员头像条（带点击事件）
                    list.take(8).forEach { m ->
                        val uid = m.userID
                        // Only the first 8 members get cells. A missing nickname falls back to the
                        // user ID for both the label and the kick dialog.
                        addMemberCell(
                            peerUserId = uid,
                            faceUrl = m.faceUrl,
                            name = m.nickName ?: m.userID,
                            memberRole = m.role
                        )
                    }
                    // 末尾追加 +：邀请新成员
                    addInviteCell()
                    // 群主(400)/管理员(300) 拥有踢人权限：追加 − 号
                    if (selfGroupRole == 400 || selfGroupRole == 300) {
                        // The minus cell is appended after the plus cell, and only for owner (400)
                        // or admin (300).
                        addRemoveCell()
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // On failure the strip shows only the invite cell, with no members and no
                    // remove cell.
                    addInviteCell()
                }
            }
        )
    }

    // 当前用户在本群中的角色
    private var selfGroupRole: Int = 0

    /**
     * Builds a 56dp-wide column like a member cell: a 48dp slot with a tinted plus icon and an
     * empty 11sp label, so it lines up with avatars that have names.
     */
    internal fun addInviteCell() {
        val cell = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val lp = LinearLayout.LayoutParams(
                dp(56),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.marginEnd = dp(8)
            layoutParams = lp
        }
        // 虚线框 + 加号
        val plus = AppCompatImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(dp(48), dp(48))
            scaleType = ImageView.ScaleType.CENTER
            setBackgroundResource(R.drawable.shape_im_invite_slot)
            setImageResource(R.drawable.ic_im_plus)
            imageTintList = ColorStateList.valueOf(getColor(R.color.im_text_secondary))
        }
        cell.setOnClickListener {
            // From a C2C chat the plus opens group creation with the peer preselected. In a group
            // it opens the invite flow for this group.
            if (isC2C) {
                // 单聊 → 进入创建群聊，预选当前对端
                CreateGroupActivity.start(this, listOf(targetID))
            } else {
                // 群聊 → 走邀请新成员流程
                CreateGroupActivity.startForInvite(this, targetID)
            }
        }
        val label = TextView(this).apply {
            text = ""
            textSize = 11f
            val lp2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams = lp2
        }
        cell.addView(plus)
        cell.addView(label)
        mViewBinding.llMembers.addView(cell)
    }

    /** 群主/管理员可见，跳转到移除成员页面。 */
    private fun addRemoveCell() {
        // Uses the same column layout as the invite cell, with a minus icon. It opens the member
        // removal screen for this group.
        val cell = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val lp = LinearLayout.LayoutParams(
                dp(56),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.marginEnd = dp(8)
            layoutParams = lp
        }
        val minus = AppCompatImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(dp(48), dp(48))
            scaleType = ImageView.ScaleType.CENTER
            setBackgroundResource(R.drawable.shape_im_invite_slot)
            setImageResource(R.drawable.ic_im_minus)
            imageTintList = ColorStateList.valueOf(getColor(R.color.im_text_secondary))
        }
        cell.setOnClickListener {
            RemoveMembersActivity.start(this, targetID)
        }
        val label = TextView(this).apply {
            text = ""
            textSize = 11f
            val lp2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams = lp2
        }
        cell.addView(minus)
        cell.addView(label)
        mViewBinding.llMembers.addView(cell)
    }

    /**
     * Builds one avatar-plus-name column and appends it to the strip. memberRole feeds the kick
     * checks on long press.
     */
    internal fun addMemberCell(peerUserId: String?, faceUrl: String?, name: String?, memberRole: Int = 0) {
        val cell = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val lp = LinearLayout.LayoutParams(
                dp(56),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.marginEnd = dp(8)
            layoutParams = lp
            // 点击头像/昵称 → 进入用户详情卡
            if (!peerUserId.isNullOrEmpty()) {
                setOnClickListener {
                    UserProfileCardActivity.start(this@ChatDetailActivity, peerUserId, name)
                }
            }
            // 群聊长按成员 → 踢人（群主 / 管理员可操作）
            if (!isC2C && !peerUserId.isNullOrEmpty()) {
                setOnLongClickListener {
                    tryShowKickAction(peerUserId, name ?: peerUserId, memberRole)
                    // Returning true consumes the long press so it does not also trigger the
                    // click.
                    true
                }
            }
        }
        val avatar = AppCompatImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(dp(48), dp(48))
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The corner radius is 8dp in pixels, applied after a center crop.
            val r = dp(8)
            // Empty URLs skip Glide and show the default avatar directly.
            if (!faceUrl.isNullOrEmpty()) {
                Glide.with(this@ChatDetailActivity)
                    .load(faceUrl)
                    .placeholder(R.drawable.ic_im_default_avatar)
                    .transform(CenterCrop(), RoundedCorners(r))
                    .into(this)
            } else {
                setImageResource(R.drawable.ic_im_default_avatar)
            }
        }
        val label = TextView(this).apply {
            text = name ?: ""
            textSize = 11f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(getColor(R.color.im_text_secondary))
            val lp2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp2.topMargin = dp(4)
            layoutParams = lp2
        }
        cell.addView(avatar)
        cell.addView(label)
        mViewBinding.llMembers.addView(cell)
    }

    /** 长按群成员尝试踢人：群主 > 管理员 > 普通成员逐级校验。 */
    private fun tryShowKickAction(peerUserId: String, peerName: String, memberRole: Int) {
        // 检查自己是否为群主(400)/管理员(300)
        val myUid = ImSdkManager.imUserId
        // Uses the role cached by the last strip load. Before that load finishes, the role is 0
        // and a long press does nothing.
        val myRole = selfGroupRole
        if (myRole != 400 && myRole != 300) {
            return
        }
        // 不能踢自己
        if (peerUserId == myUid) {
            // The kick dialog never opens for the user's own cell.
            toast(R.string.im_kick_member_self_blocked)
            return
        }
        // 不能踢群主
        if (memberRole == 400) {
            // The group owner cannot be kicked, whatever the caller's role.
            toast(R.string.im_kick_member_owner_blocked)
            return
        }

        // A blank name is replaced by the user ID in both the dialog and the broadcast.
        val displayName = peerName.ifBlank { peerUserId }
        ImUiDialogs.showConfirm(
            activity = this,
            title = getString(R.string.im_kick_member_action),
            message = getString(R.string.im_kick_member_confirm, displayName),
            okText = getString(R.string.im_kick_member_action),
            onConfirm = { broadcastKickedAndKick(peerUserId, displayName) }
        )
    }

    /** 踢人前先广播"XX 已被移出群聊"系统提示；广播回调或 2 秒兜底后执行踢人（只执行一次）。 */
    private fun broadcastKickedAndKick(peerUserId: String, peerName: String) {
        // Only double quotes in the ID and name are escaped. For example, name a"b becomes a\"b
        // inside the JSON.
        val data = "{\"businessID\":\"im_member_kicked\",\"kickedID\":\"${peerUserId.replace("\"", "\\\"")}\",\"kickedName\":\"${peerName.replace("\"", "\\\"")}\"}"
        val msg = V2TIMManager.getMessageManager().createCustomMessage(
            data.toByteArray(Charsets.UTF_8),
            "im_member_kicked",
            null
        )
        if (msg == null) {
            // If the message cannot be built, the kick runs at once without a broadcast.
            doKickMember(peerUserId, peerName)
            return
        }
        // 回调与兜底计时共用，保证只踢一次
        val proceedWithKick = AtomicBoolean(false)
        // getAndSet lets exactly one of the timer and the two send callbacks call doKickMember.
        val doKick = {
            if (!proceedWithKick.getAndSet(true)) {
                doKickMember(peerUserId, peerName)
            }
        }
        // 兜底：2 秒后无论广播结果如何都执行踢人
        mViewBinding.root.postDelayed({
            // Posted before sending, so the kick still happens if the SDK never calls back.
            doKick()
        }, 2000L)
        // 广播发送成功/失败都执行踢人
        V2TIMManager.getMessageManager().sendMessage(
            msg,
            null,
            targetID,
            2,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {}
                override fun onSuccess(v: V2TIMMessage?) { doKick() }
                override fun onError(code: Int, desc: String?) { doKick() }
            }
        )
    }

    /**
     * Kicks one member, using the action label as the reason string. On success it reloads the
     * profile and strip and notifies other screens via EventBus.
     */
    internal fun doKickMember(peerUserId: String, peerName: String) {
        V2TIMManager.getGroupManager().kickGroupMember(
            targetID,
            listOf(peerUserId),
            getString(R.string.im_kick_member_action),
            object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
                override fun onSuccess(results: List<V2TIMGroupMemberOperationResult>) {
                    toast(getString(R.string.im_kick_member_done))
                    // 刷新成员列表
                    loadGroupProfile()
                    // Reloading the profile updates the count. Reloading the strip redraws cells
                    // without the removed member.
                    loadMembersStrip()
                    EventBus.getDefault().post(ImConversationRefreshEvent())
                    EventBus.getDefault().post(ImGroupChangedEvent(targetID))
                }

                override fun onError(code: Int, desc: String?) {
                    toast(desc ?: getString(R.string.im_op_failed))
                }
            }
        )
    }

    /**
     * Converts dp to pixels, truncating. For example, 56dp at density 2.75 gives 154px.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    /**
     * Decodes the picked image (ImageDecoder on API 28+, BitmapFactory below) and writes it as a
     * JPEG at quality 92 into the cache directory. Any failure, or an empty output file, returns
     * null.
     */
    private fun uriToCacheFile(uri: Uri): File? {
        val bmp: Bitmap = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                @Suppress("DEPRECATION")
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
        } catch (_: Throwable) {
            null
        } ?: return null
        return try {
            val out = File(cacheDir, "group_avatar_${System.currentTimeMillis()}.jpg")
            out.outputStream().use { os -> bmp.compress(Bitmap.CompressFormat.JPEG, 92, os) }
            // The bitmap is no longer needed once it has been written to the file.
            bmp.recycle()
            if (out.exists() && out.length() > 0L) out else null
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Limits the longer edge to 1080px and re-encodes at quality 85. Smaller images are re-encoded
     * at their own size. Any decode or write failure returns the input file unchanged.
     */
    private fun prepareGroupAvatarUploadFile(raw: File): File {
        return try {
            val src = BitmapFactory.decodeFile(raw.absolutePath) ?: return raw
            val maxEdge = 1080f
            // For example, 3000x2000 gives min(0.36, 0.54) = 0.36, so the output is 1080x720. A
            // 800x600 image gives 1.35, capped to 1, so there is no resize.
            val scale = minOf(maxEdge / src.width, maxEdge / src.height).coerceAtMost(1f)
            val dst = if (scale < 1f) {
                Bitmap.createScaledBitmap(
                    src,
                    (src.width * scale).toInt().coerceAtLeast(1),
                    (src.height * scale).toInt().coerceAtLeast(1),
                    true
                ).also {
                    // The original is recycled only if createScaledBitmap returned a new bitmap.
                    if (it != src) src.recycle()
                }
            } else src
            val out = File(cacheDir, "group_avatar_upload_${System.currentTimeMillis()}.jpg")
            out.outputStream().use { os -> dst.compress(Bitmap.CompressFormat.JPEG, 85, os) }
            dst.recycle()
            if (out.exists() && out.length() > 0L) out else raw
        } catch (_: Throwable) {
            raw
        }
    }

    /**
     * Tries three ways in order. First, any string value of a Map that normalizes. Second,
     * parseUploadUrl's walk of the structure. Third, regex scans of the Gson JSON text. The first
     * usable URL wins.
     */
    internal fun resolveUploadedImageUrl(data: Any?): String? {
        // Map values are checked in the map's iteration order.
        if (data is Map<*, *>) {
            for (value in data.values) {
                if (value is String) {
                    normalizeUploadUrl(value)?.let { return it }
                }
            }
        }
        // Falls through to the regex scans only when the structured parse returns null.
        return parseUploadUrl(data)
            ?: run {
                val json = try {
                    Gson().toJson(data)
                } catch (_: Throwable) {
                    return null
                }
                // 从 JSON 文本中提取首个 URL，遇到空白、引号、花括号或反斜杠即截止。
                Regex("""https?://[^\s"'{}\\]+""").find(json)?.let { return normalizeUploadUrl(it.value) }
                // Second regex pass: looks for a quoted JSON string that contains an http or https
                // URL.
                Regex(""""[^"]*https?://[^"]+"""")
                    .findAll(json)
                    .mapNotNull { normalizeUploadUrl(it.value.trim(*charArrayOf())) }
                    .firstOrNull()
            }
    }

    /**
     * Accepts absolute http or https URLs as they are. It turns protocol-relative "//" into https
     * and prefixes root-relative paths with the API base's scheme and host. Blank input yields
     * null.
     */
    private fun normalizeUploadUrl(raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        val s = raw.trim().trim(*charArrayOf())
        if (s.startsWith("http://") || s.startsWith("https://")) return s
        if (s.startsWith("//")) return "https:$s"
        if (s.startsWith("/")) {
            // Scheme and host come from the base returned by H5Constants.url. If that base has no
            // authority, the result is null.
            val uri = Uri.parse(H5Constants.url("https://app-api.example/api/"))
            val authority = uri.authority ?: return null
            return "${uri.scheme}://$authority$s"
        }
        if (s.matches(Regex(""))) {
            val cdn = H5Constants.url("https://app-upload.example/").trimEnd(*charArrayOf())
            return "$cdn/$s"
        }
        return null
    }

    /**
     * A String is first tried as a URL, then parsed as a JSON object. Other types go through Gson
     * into a JSONObject. Text that is not a JSON object throws, and the catch returns null.
     */
    private fun parseUploadUrl(data: Any?): String? {
        if (data == null) return null
        return try {
            when (data) {
                is String -> {
                    normalizeUploadUrl(data)
                        ?: run {
                            val json = JSONObject(data.trim())
                            extractHttpUrlFromJson(json)
                        }
                }
                else -> {
                    val json = JSONObject(Gson().toJson(data))
                    extractHttpUrlFromJson(json)
                }
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Breadth-first walk over objects and arrays. A string under a key that looks URL-like returns
     * at once. Other values are queued, and string nodes are normalized when dequeued. For
     * example, in {"code":0,"data":{"fileUrl":"/a.jpg"}}, the "data" object is reached and
     * "fileurl" yields "/a.jpg" prefixed with the API host.
     */
    private fun extractHttpUrlFromJson(root: JSONObject): String? {
        val ignored = HashSet<Int>()
        val queue = ArrayDeque<Any>()
        queue.add(root)
        while (queue.isNotEmpty()) {
            val node = queue.removeFirst()
            when (node) {
                is String -> normalizeUploadUrl(node)?.let { return it }
                is JSONObject -> {
                    // The identity set skips an object already visited.
                    val id = System.identityHashCode(node)
                    if (!ignored.add(id)) continue
                    val keys = node.keys()
                    while (keys.hasNext()) {
                        val rawKey = keys.next()
                        val key = rawKey.lowercase()
                        val value = node.opt(rawKey)
                        // Key matching is case-insensitive. Names ending in "url" or containing
                        // avatar, path, src, link or image are checked first within each object.
                        if (key.endsWith("url") || key.contains("avatar") || key.contains("path") || key.contains("src") || key.contains("link") || key.contains("image")) {
                            when (value) {
                                is String -> normalizeUploadUrl(value)?.let { return it }
                                null, JSONObject.NULL -> Unit
                                else -> queue.add(value)
                            }
                            continue
                        }
                        when (value) {
                            null, JSONObject.NULL -> Unit
                            else -> queue.add(value)
                        }
                    }
                }
                is JSONArray -> {
                    for (i in 0 until node.length()) {
                        val item = node.opt(i)
                        when (item) {
                            null, JSONObject.NULL -> Unit
                            else -> queue.add(item)
                        }
                    }
                }
            }
        }
        return null
    }

    /** 选择本地图片后上传到图床，拿到 URL 后写入群资料。 */
    private fun uploadAndSetGroupAvatar(file: File) {
        // Logs the file path, size and existence before uploading, to help diagnose upload
        // failures.
        Log.i(
            "GroupAvatarUpload",
            "==> start upload file=${file.absolutePath} size=${file.length()}B exists=${file.exists()} app=posts"
        )
        // Uploads through UploadFileApi with the "posts" label. The response body arrives untyped,
        // as Any.
        EasyHttp.post(mViewModel)
            .api(UploadFileApi(file, "posts"))
            .request(object : OnHttpListener<Any> {
                override fun onSucceed(result: Any?) {
                    Log.i("GroupAvatarUpload", "<== upload success, result=$result")
                    // The response shape is not fixed, so the URL is extracted heuristically. If
                    // nothing is found, the JSON is logged and a failure toast is shown.
                    val url = resolveUploadedImageUrl(result)
                    if (url.isNullOrEmpty()) {
                        val jsonResult = try {
                            Gson().toJson(result)
                        } catch (_: Throwable) {
                            result.toString()
                        }
                        Log.e("GroupAvatarUpload", "upload success but cannot resolve avatar url, json=$jsonResult")
                        toast(R.string.im_upload_group_avatar_failed)
                        return
                    }
                    Log.i("GroupAvatarUpload", "resolved avatar url=$url")
                    // Only a resolved, non-empty URL reaches the group info update.
                    applyNewGroupAvatar(url)
                }

                override fun onFail(e: Exception?) {
                    val causeName = e?.cause?.javaClass?.name
                    val causeMsg = e?.cause?.message
                    Log.e(
                        "GroupAvatarUpload",
                        "<== error class=${e?.javaClass?.name} msg=${e?.message} cause=$causeName/$causeMsg",
                        e
                    )
                    // 优先展示异常信息，其次 cause 信息，最后兜底文案。
                    val display = e?.message?.takeIf { it.isNotBlank() }
                        ?: e?.cause?.message
                        ?: getString(R.string.im_upload_group_avatar_failed)
                    // Shows the exception message, then the cause's message, then the generic
                    // failure text, whichever is first non-blank or non-null.
                    toast(display)
                }
            })
    }

    /** 写入群头像并同步刷新列表。 */
    internal fun applyNewGroupAvatar(url: String) {
        // Sets only the group ID and face URL on the info object.
        val info = V2TIMGroupInfo().apply {
            groupID = targetID
            faceUrl = url
        }
        V2TIMManager.getGroupManager().setGroupInfo(
            info,
            object : V2TIMCallback {
                override fun onSuccess() {
                    // 本地缓存新头像，让会话列表立即显示
                    GroupAvatarLoader.setCustomFaceUrl(targetID, url)
                    // The event carries the best known name: the display name, then the edited
                    // name, then the raw title extra.
                    val name = displayGroupName.ifEmpty { groupNameForEdit.ifEmpty {
                        intent.getStringExtra(EXTRA_TITLE) ?: ""
                    } }
                    EventBus.getDefault().post(
                        ImGroupInfoUpdatedEvent(groupID = targetID, groupName = name, faceUrl = url)
                    )
                    // 发送会话刷新事件，会话列表收到后重新加载
                    EventBus.getDefault().post(ImConversationRefreshEvent())
                    toast(R.string.im_group_avatar_updated)
                    // 刷新群资料与成员头像条
                    loadGroupProfile()
                    // Reloads the group profile and member strip after the SDK confirms the new
                    // avatar.
                    loadMembersStrip()
                }

                override fun onError(code: Int, desc: String?) {
                    // On failure the local avatar cache and events are left untouched.
                    toast(desc ?: getString(R.string.im_set_group_avatar_failed))
                }
            }
        )
    }
}

/*
 * Lets the user pick friends from the IM friend list and either create a new meeting-type group
 * with them or invite them into an existing group, depending on whether a group ID arrived in the
 * intent. initData first pages the group's current member IDs into existingMemberIds (invite mode
 * only). It then loads the friend list into allFriends, without the current user, applies any
 * preselection, and filters it into visibleFriends, which the adapter renders. The
 * insertion-ordered checked set is shared by the rows, the chip strip and the Done button, and
 * every change re-renders chips and button state. isSubmitting makes onDone ignore taps while a
 * request is running; the create and invite error callbacks clear it, while the success paths
 * finish the activity.
 */
package com.pelreno.lemuroid.chick.function.im.group

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ruffian.library.widget.RImageView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.event.ImChatLocalMessageEvent
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImGroupChangedEvent
import com.pelreno.lemuroid.chick.function.im.ImSdkManager
import com.pelreno.lemuroid.chick.function.im.chat.ChatActivity
import com.pelreno.lemuroid.chick.function.im.util.GroupAvatarLoader
import com.pelreno.lemuroid.chick.utils.UserInfoUtils
import com.pelreno.lemuroid.databinding.ActivityCreateGroupBinding
import com.pelreno.lemuroid.databinding.ItemFriendPickBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import kotlin.text.Charsets

/**
 * 群成员选择界面 —— 创建群 & 邀请成员 双模式复用。
 *
 * 如果 Intent 携带 EXTRA_GROUP_ID，Activity 进入「邀请成员」模式：
 *   - 拉取该群已有成员 set，把好友列表里已在群的条目置灰 + Checkbox 禁用 + 加「已在群」后缀，强制去重
 *   - Header 标题 → im_invite_members
 *   - 点击 Done 调 inviteToGroup()，不走建群链路
 *
 * 不带 EXTRA_GROUP_ID → 「创建群」模式
 */
class CreateGroupActivity : AppActivity<ActivityCreateGroupBinding, BaseViewModel>() {

    /**
     * Intent extra keys; the presence of EXTRA_GROUP_ID alone switches the screen into invite
     * mode, and the preselection travels as a String array.
     */
    companion object {
        private const val EXTRA_GROUP_ID = "group_id"
        private const val EXTRA_PRESELECT = "preselect_user_ids"
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, CreateGroupActivity::class.java))
        }
        /**
         * 「从联系人发起群聊」用：进入选择页时预选一批好友 userID。
         * 已在好友列表中的会被预 check，未匹配到的忽略。
         */
        fun start(ctx: Context, preselectUserIds: List<String>) {
            // The list is converted to an array because preselectIds reads it back with
            // getStringArrayExtra.
            ctx.startActivity(
                Intent(ctx, CreateGroupActivity::class.java)
                    .putExtra(EXTRA_PRESELECT, preselectUserIds.toTypedArray())
            )
        }
        /** 邀请成员模式：给定已存在的 groupId，进入后选好友 → 邀请进群。 */
        fun startForInvite(ctx: Context, groupId: String) {
            // No preselection is passed here, so in invite mode nothing starts checked.
            ctx.startActivity(
                Intent(ctx, CreateGroupActivity::class.java)
                    .putExtra(EXTRA_GROUP_ID, groupId)
            )
        }
    }

    /**
     * Full friend list minus the current user; it is the source for filtering, chip avatars, the
     * default group name and the names in the invite tip.
     */
    private val allFriends: MutableList<V2TIMFriendInfo> = mutableListOf()
    /**
     * The subset of allFriends matching the search keyword; it is the adapter's only data, so
     * adapter positions index into this list.
     */
    private val visibleFriends: MutableList<V2TIMFriendInfo> = mutableListOf()
    /**
     * Insertion order is kept, so the order in which users are picked drives chip order and the
     * member order sent to createGroup; picking the same ID twice has no effect.
     */
    private val checked: LinkedHashSet<String> = LinkedHashSet()
    /** 邀请模式：群里已存在的成员 userID，置灰 + 去重防护用 */
    private val existingMemberIds: HashSet<String> = HashSet()
    /** True while a create or invite request is in flight. */
    private var isSubmitting = false

    /**
     * Read once from the intent; null means create mode. An empty string still makes isInviteMode
     * true, but initData then skips the member lookup and loads friends directly.
     */
    private val targetGroupId: String? by lazy { intent.getStringExtra(EXTRA_GROUP_ID) }
    private val isInviteMode: Boolean get() = targetGroupId != null
    /**
     * A missing extra gives an empty list, which makes applyPreselect return at once.
     */
    private val preselectIds: List<String> by lazy {
        intent.getStringArrayExtra(EXTRA_PRESELECT)?.toList() ?: emptyList()
    }

    /**
     * Anonymous adapter that reads the activity's lists and selection set directly, so any change
     * to them needs a notify call to show up.
     */
    private val rvAdapter = object : RecyclerView.Adapter<VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(ItemFriendPickBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        override fun getItemCount(): Int = visibleFriends.size
        override fun onBindViewHolder(holder: VH, position: Int) {
            val f = visibleFriends[position]
            val profile = f.userProfile
            // Rows depend on existingMemberIds being filled before friends appear, which initData
            // guarantees by loading members first.
            val alreadyInGroup = existingMemberIds.contains(f.userID)
            // The label falls back to userID when there is no profile or nickname, and members
            // already in the group get the suffix string appended.
            holder.binding.tvName.text = if (alreadyInGroup) {
                "${profile?.nickName ?: f.userID}${getString(R.string.im_invite_already_in_group_suffix)}"
            } else profile?.nickName ?: f.userID
            // The safe-call chain makes this true when the profile itself is null, so such rows
            // take the default avatar branch.
            if (!profile?.faceUrl.isNullOrEmpty()) {
                Glide.with(holder.binding.root)
                    .load(profile?.faceUrl)
                    .placeholder(R.drawable.ic_im_default_avatar)
                    .into(holder.binding.ivAvatar)
            } else {
                // Clearing first cancels any load still pending from the row's previous binding,
                // so it cannot overwrite the default avatar set next.
                Glide.with(holder.binding.root).clear(holder.binding.ivAvatar)
                holder.binding.ivAvatar.setImageResource(R.drawable.ic_im_default_avatar)
            }
            // CheckBox 状态走 setChecked，避免 holder 复用时错位；点击整个 item 触发 toggle
            // 设置状态之前先清空 CheckBox 的监听，防止 RecyclerView 复用 holder 时触发旧 listener
            holder.binding.cbPick.setOnCheckedChangeListener(null)
            // A row already in the group never shows as checked, even if its ID is in checked.
            holder.binding.cbPick.isChecked = !alreadyInGroup && checked.contains(f.userID)
            // 已在群的成员：禁用 CheckBox + 置灰 item，强制去重
            holder.binding.cbPick.isEnabled = !alreadyInGroup
            holder.binding.root.alpha = if (alreadyInGroup) 0.45f else 1f
            holder.binding.root.isClickable = !alreadyInGroup
            // In-group rows return here with no click listener, so they cannot be toggled at all.
            if (alreadyInGroup) {
                holder.binding.root.setOnClickListener(null)
                return
            }
            // The listener captures this bind's friend; it flips membership in checked and then
            // sets the box from the set rather than toggling it, so the view and the set always
            // agree.
            holder.binding.root.setOnClickListener {
                if (checked.contains(f.userID)) checked.remove(f.userID) else checked.add(f.userID)
                holder.binding.cbPick.isChecked = checked.contains(f.userID)
                // Only chips and the Done button need refreshing, since this row was already
                // updated in place.
                onCheckedChanged()
            }
        }
    }

    private inner class VH(val binding: ItemFriendPickBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Done state and chips are rendered up front so the button starts disabled and the chip strip
     * hidden before any data loads.
     */
    override fun initView() {
        // 邀请模式下改 header 标题（沿用 tvTitle 当标题位）
        if (isInviteMode) {
            mViewBinding.tvTitle.text = getString(R.string.im_invite_members)
        }
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.btnDone.setOnClickListener { onDone() }
        mViewBinding.rvFriends.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvFriends.adapter = rvAdapter
        mViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewBinding.ivSearchClear.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Every edit re-filters allFriends; before friends have loaded this shows the
                // no-friends empty text.
                applyFilter(s?.toString().orEmpty())
            }
        })
        /**
         * Setting empty text triggers afterTextChanged, which hides this icon and restores the
         * full list.
         */
        mViewBinding.ivSearchClear.setOnClickListener { mViewBinding.etSearch.setText("") }
        refreshDoneState()
        renderChips()
    }

    /**
     * Members are fetched before friends so that applyPreselect and row binding already see
     * existingMemberIds.
     */
    override fun initData() {
        // 邀请模式：先把群已有成员拉回 set，再加载好友列表
        if (isInviteMode && !targetGroupId.isNullOrEmpty()) {
            loadExistingGroupMembers(targetGroupId!!, 0L) {
                loadFriends()
            }
            return
        }
        loadFriends()
    }

    private fun loadFriends() {
        // On success allFriends is rebuilt from scratch, so a repeated load never duplicates
        // entries.
        V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(t: List<V2TIMFriendInfo>) {
                allFriends.clear()
                val selfId = ImSdkManager.getImUserId().orEmpty()
                // If the IM user ID is unknown, selfId is empty and only friends with an empty or
                // null userID are dropped.
                allFriends.addAll(t.filter { it.userID.orEmpty() != selfId })
                // 「从联系人发起群聊」场景：把预选好友 userID 自动 check（前提：该好友在好友列表里存在）
                applyPreselect()
                // The current keyword is re-applied, so text typed before the list arrived still
                // filters it.
                applyFilter(mViewBinding.etSearch.text?.toString().orEmpty())
                renderChips()
                refreshDoneState()
            }
            override fun onError(code: Int, desc: String?) {
                // On error the lists are left as they were and only a toast is shown.
                toast(desc ?: getString(R.string.im_op_failed))
            }
        })
    }

    /** 分页递归拉取群成员 userID 列表，收敛到 existingMemberIds */
    private fun loadExistingGroupMembers(gid: String, nextSeq: Long, onDone: () -> Unit) {
        // Fetches one page with filter 0, starting at nextSeq 0, and recurses while the returned
        // nextSeq is above 0, adding IDs as it goes; onDone runs once, after the last page or on
        // the first error. Example: pages returning nextSeq 100 and then 0 mean two requests, then
        // onDone.
        V2TIMManager.getGroupManager().getGroupMemberList(gid, 0, nextSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(t: V2TIMGroupMemberInfoResult) {
                    t.memberInfoList?.forEach { existingMemberIds.add(it.userID) }
                    val next = t.nextSeq
                    if (next > 0) loadExistingGroupMembers(gid, next, onDone) else onDone()
                }
                override fun onError(code: Int, desc: String?) {
                    // 拉不到不阻塞流程，只是失去去重校验
                    onDone()
                }
            })
    }

    /**
     * 把 preselectIds 中能在 allFriends 里命中的 userID 预 check。
     * 调用时机：loadFriends() 成功后，applyFilter() 之前。
     * 命中规则：
     *  - 必须在好友列表里，非好友直接忽略
     *  - 已在群的 userID 也要过滤(同邀请按钮的去重语义)
     */
    private fun applyPreselect() {
        if (preselectIds.isEmpty()) return
        val validFriendIds = allFriends.map { it.userID }.toHashSet()
        // Accepted IDs are added in preselect list order, which then becomes the chip order.
        preselectIds.forEach { uid ->
            if (uid.isEmpty()) return@forEach
            if (!validFriendIds.contains(uid)) return@forEach
            if (existingMemberIds.contains(uid)) return@forEach
            checked.add(uid)
        }
    }

    /**
     * Matching is a case-insensitive substring test on the nickname or the userID, using the
     * trimmed keyword; for example "  al " becomes "al" and matches nickname "Alice" or userID
     * "x_al".
     */
    private fun applyFilter(keyword: String) {
        val k = keyword.trim()
        visibleFriends.clear()
        if (k.isEmpty()) {
            visibleFriends.addAll(allFriends)
        } else {
            allFriends.forEach { f ->
                val name = f.userProfile?.nickName.orEmpty()
                if (name.contains(k, ignoreCase = true) || f.userID.contains(k, ignoreCase = true)) {
                    visibleFriends.add(f)
                }
            }
        }
        // A full notify is used because the list was rebuilt rather than edited.
        rvAdapter.notifyDataSetChanged()
        val empty = visibleFriends.isEmpty()
        mViewBinding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        // The empty text distinguishes having no friends at all from having no match for the
        // keyword.
        mViewBinding.tvEmpty.text = if (k.isEmpty()) getString(R.string.im_create_group_no_friends) else getString(R.string.im_create_group_no_match)
        // 「Friends」段标题：有好友时显示，否则置空
        mViewBinding.tvSectionLabel.text = if (allFriends.isEmpty()) "" else getString(R.string.im_friends)
    }

    private fun onCheckedChanged() {
        renderChips()
        refreshDoneState()
    }

    /**
     * Example: with 3 checked and no request running, the button is enabled and shows
     * im_done_with_count formatted with 3; while isSubmitting it stays disabled whatever the
     * count.
     */
    private fun refreshDoneState() {
        val n = checked.size
        mViewBinding.btnDone.isEnabled = n > 0 && !isSubmitting
        mViewBinding.btnDone.text = if (n > 0) getString(R.string.im_done_with_count, n) else getString(R.string.im_done)
    }

    /**
     * Rebuilds the whole strip from checked on every call, one chip per ID in selection order.
     * Avatars are looked up in allFriends, and an ID not found there gets the default image.
     */
    private fun renderChips() {
        mViewBinding.llChips.removeAllViews()
        if (checked.isEmpty()) {
            mViewBinding.hsvChips.visibility = View.GONE
            mViewBinding.vDividerBelowChips.visibility = View.GONE
            return
        }
        mViewBinding.hsvChips.visibility = View.VISIBLE
        mViewBinding.vDividerBelowChips.visibility = View.VISIBLE

        val byId = allFriends.associateBy { it.userID }
        val inflater = LayoutInflater.from(this)
        checked.forEach { uid ->
            val chip = inflater.inflate(R.layout.item_create_group_chip, mViewBinding.llChips, false)
            val iv = chip.findViewById<RImageView>(R.id.iv_chip_avatar)
            val friend = byId[uid]
            val url = friend?.userProfile?.faceUrl
            if (!url.isNullOrEmpty()) {
                Glide.with(this).load(url).placeholder(R.drawable.ic_im_default_avatar).into(iv)
            } else {
                iv.setImageResource(R.drawable.ic_im_default_avatar)
            }
            // The adapter gets a full notify because the removed friend's row position in the
            // filtered list is not known here.
            chip.setOnClickListener {
                checked.remove(uid)
                rvAdapter.notifyDataSetChanged()
                onCheckedChanged()
            }
            mViewBinding.llChips.addView(chip, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT
            ))
        }
    }

    private fun onDone() {
        if (checked.isEmpty() || isSubmitting) return
        isSubmitting = true
        // The button is disabled directly instead of through refreshDoneState, so a second tap is
        // blocked at once.
        mViewBinding.btnDone.isEnabled = false
        if (isInviteMode) {
            inviteToGroup()
        } else {
            createGroup()
        }
    }

    private fun createGroup() {
        // Members are built from checked in selection order.
        val members = checked.map { uid -> V2TIMCreateGroupMemberInfo().apply { userID = uid } }
        val selectedFriends = allFriends.filter { checked.contains(it.userID) }
        // The name comes from the first three selected friends in friend-list order, since the
        // filter follows allFriends rather than checked; selecting A, B, C and D gives "A, B, C",
        // with userID used where there is no nickname.
        val defaultGroupName = selectedFriends.take(3).joinToString(", ") { it.userProfile?.nickName ?: it.userID }
        val info = V2TIMGroupInfo()
        // Created as the SDK's meeting group type.
        info.groupType = V2TIMManager.GROUP_TYPE_MEETING
        info.groupName = defaultGroupName
        // 建群时预设加群选项与邀请审批选项（均为 2）
        info.groupAddOpt = 2
        info.groupApproveOpt = 2
        V2TIMManager.getGroupManager().createGroup(info, members, object : V2TIMValueCallback<String> {
            override fun onSuccess(groupId: String) {
                // 显式设置新群的消息接收选项为 0
                V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(
                    groupId, 0, null
                )
                // The receive-option call passes no callback and is not awaited; the local
                // conversation is set up right away.
                materializeGroupConversation(groupId, defaultGroupName)
            }
            // Failure clears isSubmitting and re-enables Done so the user can retry with the same
            // selection.
            override fun onError(code: Int, desc: String?) {
                isSubmitting = false
                refreshDoneState()
                toast(desc ?: getString(R.string.im_op_failed))
            }
        })
    }

    /**
     * 建群成功后往本地插入一条自定义消息，让新群的会话在本地落地，随后进入群聊页。
     */
    private fun materializeGroupConversation(groupId: String, name: String) {
        // 刷新会话列表、打开群聊页并关闭当前页
        fun openAndFinish() {
            // Refreshes the conversation list, opens the new group's chat and closes the picker,
            // so going back skips this screen.
            EventBus.getDefault().post(com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent())
            ChatActivity.start(this, false, groupId, name)
            finish()
        }
        // 以自己为发送者插入一条本地自定义消息；无论成功与否都继续打开群聊
        val selfId = ImSdkManager.getImUserId()
        // Without the user's own ID the local message has no sender, so it goes straight to the
        // chat.
        if (selfId.isNullOrEmpty()) { openAndFinish(); return }
        // A fixed JSON payload tagged im_group_created; the same tag is passed as the second
        // argument of createCustomMessage.
        val pushPayload = "{\"businessID\":\"im_group_created\"}".toByteArray(Charsets.UTF_8)
        val msg = V2TIMManager.getMessageManager().createCustomMessage(pushPayload, "im_group_created", null)
        // If the message cannot be created the chat is still opened.
        if (msg == null) { openAndFinish(); return }
        // Both callbacks end in openAndFinish, so the chat opens once whether or not the insert
        // succeeds.
        V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(msg, groupId, selfId,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage) { openAndFinish() }
                override fun onError(code: Int, desc: String?) { openAndFinish() }
            })
    }

    /**
     * 邀请模式：先设置群的加群/审批选项，再把选中的好友邀请进群。
     */
    private fun inviteToGroup() {
        // Returns silently if there is no group ID.
        val gid = targetGroupId ?: return
        val toInvite = checked.toList()
        // An empty selection resets the submit state instead of calling the SDK.
        if (toInvite.isEmpty()) { isSubmitting = false; refreshDoneState(); return }
        // Only groupID and the two options are set on this info object before it is sent.
        val info = V2TIMGroupInfo().apply {
            groupID = gid
            groupApproveOpt = 2
            groupAddOpt = 2
        }
        V2TIMManager.getGroupManager().setGroupInfo(info, object : V2TIMCallback {
            // Both callbacks continue to doInvite, so the result of setGroupInfo never stops the
            // invite.
            override fun onSuccess() { doInvite(gid, toInvite) }
            override fun onError(code: Int, desc: String?) {
                // 设置失败不阻塞邀请
                doInvite(gid, toInvite)
            }
        })
    }

    private fun doInvite(gid: String, toInvite: List<String>) {
        V2TIMManager.getGroupManager().inviteUserToGroup(gid, toInvite,
            object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
                override fun onSuccess(t: List<V2TIMGroupMemberOperationResult>) {
                    // Each result value from 0 to 4 has its own count and message resource, and
                    // values outside that range are not counted. Parts are joined with a
                    // full-width comma, and if no count is above 0 the generic success text is
                    // shown. Example: results 1, 1 and 3 give the added text with 2, then the
                    // pending text with 1.
                    val successCount = t.count { it.result == 1 }
                    val pendingCount = t.count { it.result == 3 }
                    val subscribeCount = t.count { it.result == 2 }
                    val overCount = t.count { it.result == 4 }
                    val failCount = t.count { it.result == 0 }
                    // 组装反馈：分项说明 已加入 / 待审批 / 无效 / 达上限 / 失败
                    val sb = StringBuilder()
                    if (successCount > 0) sb.append(getString(R.string.im_invite_added_count, successCount))
                    if (pendingCount > 0) { if (sb.isNotEmpty()) sb.append("，"); sb.append(getString(R.string.im_invite_pending_count, pendingCount)) }
                    if (subscribeCount > 0) { if (sb.isNotEmpty()) sb.append("，"); sb.append(getString(R.string.im_invite_invalid_count, subscribeCount)) }
                    if (overCount > 0) { if (sb.isNotEmpty()) sb.append("，"); sb.append(getString(R.string.im_invite_overlimit_count, overCount)) }
                    if (failCount > 0) { if (sb.isNotEmpty()) sb.append("，"); sb.append(getString(R.string.im_invite_failed_count, failCount)) }
                    if (sb.isEmpty()) sb.append(getString(R.string.im_op_success))
                    toast(sb.toString())
                    // 群内发通知气泡：有成员被成功拉进群(code=1) 才发,其它结果都不算进群。
                    // 发送者用当前登录用户自己,客户端直接把被邀 userID 解析成昵称拼文案。
                    val addedUserIds = t.filter { it.result == 1 }
                        .mapNotNull { it.memberID?.takeIf { s -> s.isNotEmpty() } }
                    // The tip is sent only if at least one entry has result 1.
                    if (addedUserIds.isNotEmpty()) {
                        broadcastInvitedTip(gid, addedUserIds)
                    }
                    // 群成员有变动，让群头像缓存失效
                    GroupAvatarLoader.invalidate(gid)
                    // 通知会话列表刷新 + 群信息变更
                    EventBus.getDefault().post(ImConversationRefreshEvent())
                    // Avatar cache invalidation and both events happen on every successful
                    // response, even when no one was added, and the activity then closes.
                    EventBus.getDefault().post(ImGroupChangedEvent(gid))
                    // 完成后关闭当前页
                    finish()
                }
                // Known SDK error codes map to specific strings, and anything else uses the SDK's
                // description or a generic text. The activity stays open, and submit state is
                // reset so the user can retry.
                override fun onError(code: Int, desc: String?) {
                    // 常见腾讯错误码直接给通俗文案
                    val msg = when (code) {
                        10007 -> getString(R.string.im_invite_err_no_permission)  // 无邀请权限
                        10010 -> getString(R.string.im_invite_err_group_gone)      // 群不存在
                        10014 -> getString(R.string.im_invite_err_group_full)      // 已达群人数上限
                        10015 -> getString(R.string.im_invite_err_group_invalid)   // 群无效
                        10019 -> getString(R.string.im_invite_err_user_not_exist)  // 被邀用户不存在
                        10037, 10038 -> getString(R.string.im_invite_err_join_limit) // 加入群组数已达上限
                        10005 -> getString(R.string.im_invite_err_too_many)
                        else -> desc ?: getString(R.string.im_op_failed)
                    }
                    isSubmitting = false
                    refreshDoneState()
                    toast(msg)
                }
            })
    }

    /**
     * 群内发送"已邀请 X 入群"的自定义消息；发送成功后以粘性事件通知本地聊天页追加该消息。
     */
    private fun broadcastInvitedTip(gid: String, addedUserIds: List<String>) {
        // 邀请人名称：优先 UserInfoUtils 的用户名，为空时回退到 IM userID
        val inviterName = UserInfoUtils.getUserName().takeIf { it.isNotBlank() }
            ?: ImSdkManager.getImUserId() ?: ""
        // 被邀请成员名称：从当前全量好友列表里找，依次取 好友备注 / 昵称，都没有就用 userID
        val byId = allFriends.associateBy { it.userID.orEmpty() }
        // Each invited ID is resolved from allFriends to its remark, then its nickname, then the
        // raw userID, and the names are joined with ", ".
        val memberNames = addedUserIds.joinToString(", ") { uid ->
            val f = byId[uid]
            f?.friendRemark?.takeIf { it.isNotBlank() }
                ?: f?.userProfile?.nickName?.takeIf { it.isNotBlank() }
                ?: uid
        }
        // JSONObject builds the payload, so quotes or other special characters in names are
        // escaped properly.
        val payload = JSONObject().apply {
            put("businessID", "im_member_invited")
            put("inviterName", inviterName)
            put("memberNames", memberNames)
        }.toString()
        val msg = V2TIMManager.getMessageManager()
            .createCustomMessage(payload.toByteArray(Charsets.UTF_8), "im_member_invited", null)
        // If the message cannot be created, the tip is skipped without any feedback.
        if (msg == null) return
        // 发到群里（普通优先级），成功后 postSticky ImChatLocalMessageEvent 让本地聊天页显示
        V2TIMManager.getMessageManager().sendMessage(msg, null, gid,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {}
                // A sticky post keeps the event for a chat page that subscribes later, which
                // matters because this activity finishes right after the invite.
                override fun onSuccess(t: V2TIMMessage?) {
                    if (t == null) return
                    EventBus.getDefault().postSticky(ImChatLocalMessageEvent(gid, false, t))
                }
                override fun onError(code: Int, desc: String?) { /* 不阻塞主流程 */ }
            })
    }
}

/*
 * Lets the user pick members of one group, confirm, and remove them. Members are loaded page by
 * page, leaving out the current user and members with role 400; taps toggle user IDs in picked,
 * which drives the Done button's enabled state and count. Confirming sends one custom tip message,
 * business ID im_member_kicked, to the group for each chosen member, and only after every send has
 * reported back does a single kickGroupMember call remove them all. On success it posts
 * conversation-refresh and group-changed events and closes; any failure is toasted and the screen
 * stays open. The create-group layout is reused with search and chips hidden.
 */
package com.pelreno.lemuroid.chick.function.im.group

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImGroupChangedEvent
import com.pelreno.lemuroid.chick.function.im.ImSdkManager
import com.pelreno.lemuroid.chick.function.im.util.ImUiDialogs
import com.pelreno.lemuroid.databinding.ActivityCreateGroupBinding
import com.pelreno.lemuroid.databinding.ItemFriendPickBinding
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/** Owner/admin picks members to remove; each gets the "kicked" tip, then one kick call removes them. */
class RemoveMembersActivity : AppActivity<ActivityCreateGroupBinding, BaseViewModel>() {

    companion object {
        private const val EXTRA_GROUP_ID = "group_id"

        fun start(ctx: Context, groupId: String) {
            ctx.startActivity(Intent(ctx, RemoveMembersActivity::class.java).putExtra(EXTRA_GROUP_ID, groupId))
        }
    }

    /**
     * Empty when the extra is missing.
     */
    private val groupId by lazy { intent.getStringExtra(EXTRA_GROUP_ID).orEmpty() }
    private val members = mutableListOf<V2TIMGroupMemberFullInfo>()
    /**
     * Insertion-ordered set of picked user IDs, so a tap toggles an ID without ever adding it
     * twice.
     */
    private val picked = linkedSetOf<String>()

    private inner class VH(val binding: ItemFriendPickBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<VH>() {
        override fun getItemCount() = members.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(ItemFriendPickBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        override fun onBindViewHolder(holder: VH, position: Int) {
            val m = members[position]
            holder.binding.tvName.text = nameOf(m)
            Glide.with(holder.binding.ivAvatar).load(m.faceUrl).placeholder(R.drawable.ic_im_default_avatar)
                .error(R.drawable.ic_im_default_avatar).into(holder.binding.ivAvatar)
            holder.binding.cbPick.isChecked = m.userID in picked
            holder.binding.root.setOnClickListener {
                // remove returns false when the ID was absent, so one line both unchecks and
                // checks.
                if (!picked.remove(m.userID)) picked.add(m.userID)
                // The position is read at click time, since the row may have moved since it was
                // bound.
                notifyItemChanged(holder.bindingAdapterPosition)
                refreshDone()
            }
        }
    }

    private fun nameOf(m: V2TIMGroupMemberFullInfo) =
        m.nameCard.orEmpty().ifEmpty { m.nickName.orEmpty() }.ifEmpty { m.userID }

    override fun initView() {
        mViewBinding.tvTitle.text = getString(R.string.im_remove_members)
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.btnDone.setOnClickListener { confirmRemove() }
        mViewBinding.rvFriends.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvFriends.adapter = adapter
        mViewBinding.etSearch.visibility = View.GONE
        mViewBinding.hsvChips.visibility = View.GONE
        refreshDone()
    }

    /**
     * Sequence 0 requests the first page.
     */
    override fun initData() = loadMembers(0L)

    /** Pages through all members; self and the owner cannot be removed. */
    private fun loadMembers(seq: Long) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, seq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(r: V2TIMGroupMemberInfoResult) {
                    // Only the first page clears the list; later pages append to it.
                    if (seq == 0L) members.clear()
                    val self = ImSdkManager.getImUserId()
                    members.addAll(r.memberInfoList.orEmpty().filter { it.userID != self && it.role != 400 })
                    // A non-zero nextSeq means more pages, so the next one is requested and the
                    // list and empty view update only after the last page.
                    if (r.nextSeq != 0L) return loadMembers(r.nextSeq)
                    @Suppress("NotifyDataSetChanged")
                    adapter.notifyDataSetChanged()
                    mViewBinding.tvEmpty.visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
                }
                override fun onError(code: Int, desc: String?) {
                    toast(desc ?: getString(R.string.im_op_failed))
                }
            })
    }

    private fun refreshDone() {
        mViewBinding.btnDone.isEnabled = picked.isNotEmpty()
        // The button label carries the number of picked members.
        mViewBinding.btnDone.text = getString(R.string.im_done_with_count, picked.size)
    }

    private fun confirmRemove() {
        // Filtering members keeps the list order, not the order the members were picked.
        val chosen = members.filter { it.userID in picked }
        if (chosen.isEmpty()) return
        ImUiDialogs.showConfirm(
            activity = this,
            message = getString(R.string.im_kick_member_confirm, chosen.joinToString(getString(R.string.im_group_tip_joiner)) { nameOf(it) }),
            onConfirm = { sendTips(chosen) }
        )
    }

    /** Same tip as the long-press kick; the kick runs after every tip returned. */
    private fun sendTips(chosen: List<V2TIMGroupMemberFullInfo>) {
        // Counts outstanding sends; success and error both count down, so with three chosen
        // members the kick runs on the third callback.
        var left = chosen.size
        val done = { if (--left == 0) kick(chosen.map { it.userID }) }
        for (m in chosen) {
            // The payload carries the removed member's ID and display name as UTF-8 JSON.
            val data = JSONObject().put("businessID", "im_member_kicked").put("kickedID", m.userID).put("kickedName", nameOf(m))
            val msg = V2TIMManager.getMessageManager().createCustomMessage(data.toString().toByteArray(Charsets.UTF_8), "im_member_kicked", null)
            // Sent with a null receiver and the group ID, so the tip goes to the whole group.
            V2TIMManager.getMessageManager().sendMessage(msg, null, groupId, 2, false, null, object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {}
                override fun onSuccess(v: V2TIMMessage?) = done()
                override fun onError(code: Int, desc: String?) = done()
            })
        }
    }

    private fun kick(ids: List<String>) {
        // One call removes every chosen ID, with the im_kick_member_action string as the reason.
        V2TIMManager.getGroupManager().kickGroupMember(groupId, ids, getString(R.string.im_kick_member_action),
            object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
                override fun onSuccess(results: List<V2TIMGroupMemberOperationResult>) {
                    toast(R.string.im_kick_member_done)
                    // Lets conversation and group screens reload before this one closes.
                    EventBus.getDefault().post(ImConversationRefreshEvent())
                    EventBus.getDefault().post(ImGroupChangedEvent(groupId))
                    finish()
                }
                override fun onError(code: Int, desc: String?) {
                    toast(desc ?: getString(R.string.im_op_failed))
                }
            })
    }
}

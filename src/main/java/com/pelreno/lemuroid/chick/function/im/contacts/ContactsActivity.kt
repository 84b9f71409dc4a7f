/*
 * Shows a contacts hub built from ContactRow items handed to ContactsAdapter: entry rows, then
 * friends, and in FORWARD mode also the joined groups. Every refresh runs one chain. reload
 * fetches incoming friend applications for a badge count, then loadFriends fetches friends, and
 * FORWARD mode continues into appendGroupsAndSubmit before submitting. The chain is triggered by
 * initData, pull-to-refresh, the IM SDK's friendship callbacks and ImFriendChangedEvent. The
 * companion's start functions put the mode in an intent extra and park a pick callback or a
 * message in static fields, which row taps consume and onDestroy clears once the screen finishes.
 */
package com.pelreno.lemuroid.chick.function.im.contacts

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.event.ImFriendChangedEvent
import com.pelreno.lemuroid.chick.function.im.chat.ChatActivity
import com.pelreno.lemuroid.chick.function.im.group.GroupListActivity
import com.pelreno.lemuroid.databinding.ActivityContactsBinding
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Contacts hub — entry points (new requests / groups) then the friend list.
 * Launchable in NORMAL (open chat), CARD_PICK (return a chosen friend) or
 * FORWARD (forward a pending message to the chosen friend) mode.
 */
class ContactsActivity : AppActivity<ActivityContactsBinding, BaseViewModel>() {

    /**
     * Each value travels as its name in a string extra and is parsed back with valueOf in mode.
     */
    enum class Mode { NORMAL, CARD_PICK, FORWARD }

    /**
     * Count of incoming friend applications from the last successful reload, shown as the badge on
     * the new-friends entry; it stays 0 until the first success.
     */
    private var pendingFriendApps = 0
    private val adapter = ContactsAdapter()

    /**
     * Lazy, so the intent is read on first use; a missing extra falls back to NORMAL, otherwise
     * the extra must match one of the enum names.
     */
    private val mode: Mode by lazy {
        Mode.valueOf(intent.getStringExtra(EXTRA_MODE) ?: Mode.NORMAL.name)
    }

    /**
     * Every friend or application change reruns the whole reload chain, which rebuilds all rows;
     * blacklist changes leave the list untouched.
     */
    private val friendListener = object : V2TIMFriendshipListener() {
        override fun onFriendApplicationListAdded(list: MutableList<V2TIMFriendApplication>?) = reload()
        override fun onFriendApplicationListDeleted(userIDList: MutableList<String>?) = reload()
        override fun onFriendApplicationListRead() = reload()
        override fun onFriendListAdded(users: MutableList<V2TIMFriendInfo>?) = reload()
        override fun onFriendListDeleted(userIDList: MutableList<String>?) = reload()
        override fun onFriendInfoChanged(infoList: MutableList<V2TIMFriendInfo>?) = reload()
        override fun onBlackListAdd(infoList: MutableList<V2TIMFriendInfo>?) {}
        override fun onBlackListDeleted(userIDList: MutableList<String>?) {}
    }

    override fun initView() {
        // Paired with unregister in onDestroy; onFriendChanged receives events only while
        // registered.
        EventBus.getDefault().register(this)
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.ivAdd.setOnClickListener {
            startActivity(Intent(this, AddFriendActivity::class.java))
        }

        // In picker modes the "add" button is hidden and the title shows the selection hint.
        if (mode != Mode.NORMAL) {
            mViewBinding.tvTitle.setText(
                if (mode == Mode.CARD_PICK) R.string.im_pick_friend else R.string.im_forward_to
            )
            mViewBinding.ivAdd.visibility = View.GONE

            // Anchor the title to the parent instead of the neighbouring buttons.
            val lp = mViewBinding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
            lp.startToEnd = ConstraintLayout.LayoutParams.UNSET
            lp.endToStart = ConstraintLayout.LayoutParams.UNSET
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // Assigning the params back makes the view take the changed constraints on its next
            // layout pass.
            mViewBinding.tvTitle.layoutParams = lp
        }

        mViewBinding.rvContacts.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvContacts.adapter = adapter

        mViewBinding.refreshLayout.setColorSchemeResources(R.color.im_send_btn)
        // A swipe runs the same chain as the first load; the spinner is stopped at the end of
        // loadFriends and again in the groups error path.
        mViewBinding.refreshLayout.setOnRefreshListener { reload() }

        // Paired with removeFriendListener in onDestroy, so SDK events stop calling reload on this
        // instance once it is destroyed.
        V2TIMManager.getFriendshipManager().addFriendListener(friendListener)
    }

    override fun initData() = reload()

    override fun onDestroy() {
        super.onDestroy()
        V2TIMManager.getFriendshipManager().removeFriendListener(friendListener)
        EventBus.getDefault().unregister(this)
        // A picker that is really closing drops what its start call held.
        if (isFinishing) {
            when (mode) {
                Mode.CARD_PICK -> pendingPickCallback = null
                Mode.FORWARD -> pendingForwardMsg = null
                Mode.NORMAL -> {}
            }
        }
    }

    /**
     * Delivered on the main thread, so reload starts from there like the other triggers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendChanged(@Suppress("UNUSED_PARAMETER") e: ImFriendChangedEvent) = reload()

    private fun reload() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(object :
            V2TIMValueCallback<V2TIMFriendApplicationResult> {
            override fun onSuccess(result: V2TIMFriendApplicationResult) {
                // Only applications of the incoming type are counted; for example, two incoming
                // and one outgoing application give a badge of 2.
                pendingFriendApps = result.friendApplicationList.count { it.type == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN }
                loadFriends()
            }

            // A failed application fetch still loads friends and keeps the previous badge count.
            override fun onError(code: Int, desc: String?) {
                loadFriends()
            }
        })
    }

    private fun loadFriends() {
        V2TIMManager.getFriendshipManager().getFriendList(object :
            V2TIMValueCallback<MutableList<V2TIMFriendInfo>> {
            override fun onSuccess(list: MutableList<V2TIMFriendInfo>) {
                val rows: MutableList<ContactRow> = mutableListOf()
                // Entry rows appear only in NORMAL mode; the picker modes start directly with the
                // friends header.
                if (mode == Mode.NORMAL) {
                    rows.add(ContactRow.Entry(
                        R.drawable.ic_im_friend_request,
                        getString(R.string.im_new_friends),
                        pendingFriendApps
                    ) { startActivity(Intent(this@ContactsActivity, FriendRequestsActivity::class.java)) })
                    rows.add(ContactRow.Entry(
                        R.drawable.ic_im_groups,
                        getString(R.string.im_groups)
                    ) { startActivity(Intent(this@ContactsActivity, GroupListActivity::class.java)) })
                }
                rows.add(ContactRow.Header(getString(R.string.im_friends)))
                // The display name falls back from a non-empty remark to a non-empty nickname to
                // the userID; for example, an empty remark and an empty nickname show the raw
                // userID.
                list.forEach { friend ->
                    val name = friend.friendRemark?.takeIf { it.isNotEmpty() }
                        ?: friend.userProfile?.nickName?.takeIf { it.isNotEmpty() }
                        ?: friend.userID
                    val userId = friend.userID
                    val faceUrl = friend.userProfile?.faceUrl
                    // Each row's click lambda captures userId, name and faceUrl, so a tap needs no
                    // further lookup.
                    rows.add(ContactRow.Friend(userId, name, faceUrl) {
                        when (mode) {
                            Mode.CARD_PICK -> {
                                // The callback is cleared right after it fires, so it runs at most
                                // once, and then the picker closes.
                                pendingPickCallback?.invoke(userId, name, faceUrl)
                                pendingPickCallback = null
                                finish()
                            }
                            Mode.FORWARD -> forwardMessageTo(userId, name)
                            Mode.NORMAL -> ChatActivity.start(this@ContactsActivity, true, userId, name)
                        }
                    })
                }
                // When forwarding, also list groups so the message can be sent
                // either to a friend or into a group.
                if (mode == Mode.FORWARD) {
                    // Submission moves to appendGroupsAndSubmit, which adds the group rows after
                    // the friend rows.
                    appendGroupsAndSubmit(rows)
                } else {
                    adapter.submit(rows)
                }
                mViewBinding.refreshLayout.isRefreshing = false
            }

            override fun onError(code: Int, desc: String?) {
                // Still show the static entries even when the friend list fails.
                val rows: MutableList<ContactRow> = mutableListOf()
                if (mode == Mode.NORMAL) {
                    rows.add(ContactRow.Entry(
                        R.drawable.ic_im_friend_request,
                        getString(R.string.im_new_friends),
                        pendingFriendApps
                    ) { startActivity(Intent(this@ContactsActivity, FriendRequestsActivity::class.java)) })
                    rows.add(ContactRow.Entry(
                        R.drawable.ic_im_groups,
                        getString(R.string.im_groups)
                    ) { startActivity(Intent(this@ContactsActivity, GroupListActivity::class.java)) })
                }
                // The friends header is added even though no friend rows follow it here.
                rows.add(ContactRow.Header(getString(R.string.im_friends)))
                if (mode == Mode.FORWARD) {
                    appendGroupsAndSubmit(rows)
                } else {
                    adapter.submit(rows)
                }
                mViewBinding.refreshLayout.isRefreshing = false
            }
        })
    }

    /**
     * Appends the joined-groups section (FORWARD mode) to [rows] and submits.
     * Each group row forwards the pending message into that group.
     */
    private fun appendGroupsAndSubmit(rows: MutableList<ContactRow>) {
        V2TIMManager.getGroupManager().getJoinedGroupList(object :
            V2TIMValueCallback<MutableList<V2TIMGroupInfo>> {
            override fun onSuccess(groups: MutableList<V2TIMGroupInfo>) {
                // The groups header is added only when at least one group is joined, so an empty
                // result adds no group section.
                if (groups.isNotEmpty()) {
                    rows.add(ContactRow.Header(getString(R.string.im_groups)))
                }
                groups.forEach { group ->
                    val groupId = group.groupID
                    // A null or empty group name is shown as the group ID instead.
                    val groupName = group.groupName.orEmpty().ifEmpty { group.groupID }
                    val groupFace = group.faceUrl
                    // Group rows reuse the friend row type, with the group ID in the user ID slot;
                    // tapping one forwards into that group.
                    rows.add(ContactRow.Friend(groupId, groupName, groupFace) {
                        forwardMessageToGroup(groupId, group.groupName)
                    })
                }
                adapter.submit(rows)
            }

            override fun onError(code: Int, desc: String?) {
                // Fall back to just the friend rows.
                adapter.submit(rows)
                mViewBinding.refreshLayout.isRefreshing = false
            }
        })
    }

    /** Forwards the captured message to [userId] and closes the picker. */
    private fun forwardMessageTo(userId: String, name: String) {
        // With no parked message there is nothing to send, so the picker just closes.
        val msg = pendingForwardMsg ?: run {
            finish()
            return
        }
        // A fresh forward message is built from the parked one for each attempt, and the original
        // stays parked until a send succeeds.
        val forwardMsg = V2TIMManager.getMessageManager().createForwardMessage(msg)
        // This targets a user ID with a null group ID, which makes it a one-to-one send.
        V2TIMManager.getMessageManager().sendMessage(
            forwardMsg,
            userId,
            null,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage) {
                    toast(R.string.im_forward_success)
                    // The message is cleared only on success; after an error it stays parked and
                    // the picker stays open, so tapping another row retries with the same message.
                    pendingForwardMsg = null
                    finish()
                }

                override fun onError(code: Int, desc: String?) {
                    toast(desc ?: getString(R.string.im_forward_failed))
                }

                override fun onProgress(progress: Int) {}
            }
        )
    }

    /** Forwards the captured message into group [groupId] and closes the picker. */
    private fun forwardMessageToGroup(groupId: String, name: String?) {
        val msg = pendingForwardMsg ?: run {
            finish()
            return
        }
        val forwardMsg = V2TIMManager.getMessageManager().createForwardMessage(msg)
        // Here the user ID is null and the group ID is set, so the same SDK call sends into the
        // group.
        V2TIMManager.getMessageManager().sendMessage(
            forwardMsg,
            null,
            groupId,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage) {
                    toast(R.string.im_forward_success)
                    pendingForwardMsg = null
                    finish()
                }

                override fun onError(code: Int, desc: String?) {
                    toast(desc ?: getString(R.string.im_forward_failed))
                }

                override fun onProgress(progress: Int) {}
            }
        )
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        /**
         * Kept static because a lambda cannot be put in an Intent extra; it stays set until a
         * friend row fires it or a finishing picker clears it.
         */
        private var pendingPickCallback: ((userId: String, name: String, faceUrl: String?) -> Unit)? = null
        /** Message waiting to be forwarded. */
        private var pendingForwardMsg: V2TIMMessage? = null

        /** Opens the hub as a normal contacts entry (opens a chat on tap). */
        fun start(ctx: Context) =
            ctx.startActivity(Intent(ctx, ContactsActivity::class.java).putExtra(EXTRA_MODE, Mode.NORMAL.name))

        /**
         * Opens the friend picker for card sharing. The callback is held here and
         * fired when a friend row is tapped.
         */
        fun startForCardPick(ctx: Context, onPicked: (userId: String, name: String, faceUrl: String?) -> Unit) {
            // Set before launching so it is in place when a row is tapped; a later call replaces
            // an earlier, unfired callback.
            pendingPickCallback = onPicked
            ctx.startActivity(Intent(ctx, ContactsActivity::class.java).putExtra(EXTRA_MODE, Mode.CARD_PICK.name))
        }

        /**
         * Opens the picker so the message can be forwarded to a chosen friend or group.
         * The message is held statically and re-created/sent there.
         */
        fun startForForward(ctx: Context, msg: V2TIMMessage) {
            // Parked before launching for the same reason; forwardMessageTo and
            // forwardMessageToGroup read it when a row is tapped.
            pendingForwardMsg = msg
            ctx.startActivity(Intent(ctx, ContactsActivity::class.java).putExtra(EXTRA_MODE, Mode.FORWARD.name))
        }
    }
}

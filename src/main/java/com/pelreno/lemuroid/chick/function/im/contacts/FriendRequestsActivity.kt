/*
 * Shows the friend applications this user has received, lists each one as a row with name, request
 * message and avatar, and lets the user accept or refuse it. initView attaches rvAdapter, which
 * reads the shared items list. initData fills that list through load() and marks all applications
 * as read. After a successful accept or refuse, the screen reloads the whole list from the
 * friendship manager instead of removing the row locally, so the list always matches the server's
 * pending set.
 */
package com.pelreno.lemuroid.chick.function.im.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImFriendChangedEvent
import com.pelreno.lemuroid.chick.function.im.util.ImUserIdDisplay
import com.pelreno.lemuroid.databinding.ActivityFriendRequestsBinding
import com.pelreno.lemuroid.databinding.ItemFriendRequestBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus

/**
 * 新的朋友 —— V2TIM getFriendApplicationList + 接受/拒绝。
 */
class FriendRequestsActivity : AppActivity<ActivityFriendRequestsBinding, BaseViewModel>() {

    /**
     * Shared by rvAdapter and load(). It is replaced wholesale only inside load() and followed by
     * notifyDataSetChanged, so any other change must also notify the adapter.
     */
    private val items = mutableListOf<V2TIMFriendApplication>()
    private val rvAdapter = object : RecyclerView.Adapter<VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(ItemFriendRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            // A non-empty nickname wins. Otherwise the userID goes through
            // stripEmuPrefixForDisplay, and a null userID becomes an empty string.
            holder.binding.tvName.text = item.nickname?.takeIf { it.isNotEmpty() }
                ?: ImUserIdDisplay.stripEmuPrefixForDisplay(item.userID ?: "")
            holder.binding.tvMessage.text = item.addWording
            // Both branches set the image because holders are recycled. Without the default
            // branch, a row with no faceUrl could show the avatar of a row bound earlier.
            if (item.faceUrl.isNullOrEmpty()) {
                holder.binding.ivAvatar.setImageResource(R.drawable.ic_im_default_avatar)
            } else {
                Glide.with(holder.binding.root)
                    .load(item.faceUrl)
                    .placeholder(R.drawable.ic_im_default_avatar)
                    .into(holder.binding.ivAvatar)
            }

            // These listeners capture the item bound now. Each rebind replaces them, so a recycled
            // holder always acts on its current row.
            holder.binding.ivAvatar.setOnClickListener {
                UserProfileCardActivity.start(this@FriendRequestsActivity, item.userID, item.nickname)
            }

            // Accept and refuse both route through respond(); the boolean picks the SDK call.
            holder.binding.btnAccept.setOnClickListener { respond(item, true) }
            holder.binding.btnRefuse.setOnClickListener { respond(item, false) }
        }
    }

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.rvRequests.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvRequests.adapter = rvAdapter
    }

    /**
     * The read-mark call runs separately from the list fetch, and both of its callbacks are empty.
     * A failure therefore shows no message and leaves the unread state unchanged.
     */
    override fun initData() {
        load()
        // Mark all as read as soon as user opens the page.
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) { /* ignore */ }
            override fun onSuccess() { /* ignore */ }
        })
    }

    private fun load() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(object : V2TIMValueCallback<V2TIMFriendApplicationResult> {
            override fun onSuccess(result: V2TIMFriendApplicationResult) {
                // Clearing first means applications that were already handled drop out once the
                // server stops returning them.
                items.clear()
                items.addAll(result.friendApplicationList.filter {
                    // 1 = V2TIM_FRIEND_APPLICATION_COME_IN (received)
                    it.type == 1
                })
                rvAdapter.notifyDataSetChanged()
            }

            override fun onError(code: Int, desc: String?) {
                // On error the existing rows stay as they are. The toast shows the SDK's
                // description, or the fallback string when it is null.
                toast(desc ?: getString(R.string.im_op_failed))
            }
        })
    }

    private fun respond(app: V2TIMFriendApplication, accept: Boolean) {
        if (accept) {
            // On success this posts a friend-changed event and a conversation-refresh event before
            // reloading, so listeners of those events can update their own screens.
            V2TIMManager.getFriendshipManager().acceptFriendApplication(
                app,
                1, // accept and add back
                object : V2TIMValueCallback<V2TIMFriendOperationResult> {
                    override fun onSuccess(t: V2TIMFriendOperationResult) {
                        sendFriendAddedGreeting(app.userID)
                        // The event carries the accepted applicant's userID.
                        EventBus.getDefault().post(ImFriendChangedEvent(app.userID))
                        EventBus.getDefault().post(ImConversationRefreshEvent())
                        load() // remove from pending list
                    }

                    override fun onError(code: Int, desc: String?) {
                        toast(desc ?: getString(R.string.im_op_failed))
                    }
                },
            )
        } else {
            // Refusing posts no events; only the pending list is reloaded.
            V2TIMManager.getFriendshipManager().refuseFriendApplication(
                app,
                object : V2TIMValueCallback<V2TIMFriendOperationResult> {
                    override fun onSuccess(t: V2TIMFriendOperationResult) {
                        load()
                    }

                    override fun onError(code: Int, desc: String?) {
                        toast(desc ?: getString(R.string.im_op_failed))
                    }
                },
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun sendFriendAddedGreeting(targetUid: String) {
        // no-op
    }

    /**
     * Holds the row binding so onBindViewHolder can reach the row's views directly.
     */
    private inner class VH(val binding: ItemFriendRequestBinding) : RecyclerView.ViewHolder(binding.root)
}

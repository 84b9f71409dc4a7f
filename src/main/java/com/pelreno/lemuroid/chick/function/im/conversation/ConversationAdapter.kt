/*
 * Binds IM conversations into rows whose content layer swipes aside to uncover pin and delete
 * buttons. submit replaces the whole list and redraws every row; notifyGroupAvatarChanged redraws
 * only the rows of one group. Each bind first closes the row's swipe, because a recycled holder
 * may have been left open, then attaches a new ConversationRowSwipeHelper with a 160 dp menu
 * width. Pin and delete close the row before handing the conversation to their callbacks.
 */
package com.pelreno.lemuroid.chick.function.im.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.function.im.util.ConversationRowSwipeHelper
import com.pelreno.lemuroid.chick.function.im.util.GroupAvatarLoader
import com.pelreno.lemuroid.chick.function.im.util.ImMessageText
import com.pelreno.lemuroid.chick.function.im.util.ImTimeFormat
import com.pelreno.lemuroid.databinding.ItemConversationBinding
import com.tencent.imsdk.v2.V2TIMConversation

/** Conversation rows; swiping a row left reveals pin and delete. */
class ConversationAdapter(
    private val onClick: (V2TIMConversation) -> Unit,
    private val onLongPress: (V2TIMConversation) -> Unit,
    private val onPin: (V2TIMConversation) -> Unit,
    private val onDelete: (V2TIMConversation) -> Unit,
) : RecyclerView.Adapter<ConversationAdapter.VH>() {

    private val data = mutableListOf<V2TIMConversation>()

    fun submit(list: List<V2TIMConversation>) {
        data.clear()
        data.addAll(list)
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    /** Rebinds the rows of one group so its avatar reloads. */
    fun notifyGroupAvatarChanged(groupID: String) {
        // Checks every row, so each row carrying that group ID is rebound.
        data.forEachIndexed { i, c -> if (c.groupID == groupID) notifyItemChanged(i) }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(data[position])

    inner class VH(val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(conv: V2TIMConversation) {
            val ctx = binding.root.context
            ConversationRowSwipeHelper.closeContent(binding.clContent)
            binding.tvName.text = conv.showName
            binding.tvLastMsg.text = ImMessageText.summarize(ctx, conv.lastMessage)
            // A conversation without a last message is formatted with timestamp 0.
            binding.tvTime.text = ImTimeFormat.formatConversation(ctx, conv.lastMessage?.timestamp ?: 0L)
            // recvOpt 1 or 2 means muted.
            binding.ivMute.visibility = if (conv.recvOpt != 0) View.VISIBLE else View.GONE
            // Zero hides the badge; counts above 99 are shown as 99+.
            binding.dotUnread.visibility = if (conv.unreadCount > 0) View.VISIBLE else View.GONE
            binding.dotUnread.text = if (conv.unreadCount > 99) "99+" else conv.unreadCount.toString()
            // Pinned rows are marked through the view's activated state, and the pin button's
            // label switches to unpin.
            binding.root.isActivated = conv.isPinned
            binding.btnSwipePin.text = ctx.getString(if (conv.isPinned) R.string.im_unpin else R.string.im_pin)
            // Group rows go through GroupAvatarLoader with the group ID, empty when null; other
            // rows load faceUrl with the default avatar as placeholder and error image.
            if (conv.type == V2TIMConversation.V2TIM_GROUP) {
                GroupAvatarLoader.load(binding.ivAvatar, conv.groupID.orEmpty(), conv.faceUrl)
            } else {
                Glide.with(binding.ivAvatar).load(conv.faceUrl)
                    .placeholder(R.drawable.ic_im_default_avatar)
                    .error(R.drawable.ic_im_default_avatar)
                    .into(binding.ivAvatar)
            }
            // 160 dp in pixels, e.g. 480 px at density 3, passed to the helper as the menu width.
            val menuWidth = (160 * ctx.resources.displayMetrics.density).toInt()
            binding.clContent.setOnTouchListener(
                ConversationRowSwipeHelper(binding.clContent, menuWidth, { onClick(conv) }, {}, {}),
            )
            // Returning true consumes the long press so no click follows it.
            binding.clContent.setOnLongClickListener { onLongPress(conv); true }
            binding.btnSwipePin.setOnClickListener {
                ConversationRowSwipeHelper.closeContent(binding.clContent)
                onPin(conv)
            }
            binding.btnSwipeDelete.setOnClickListener {
                ConversationRowSwipeHelper.closeContent(binding.clContent)
                onDelete(conv)
            }
        }
    }
}

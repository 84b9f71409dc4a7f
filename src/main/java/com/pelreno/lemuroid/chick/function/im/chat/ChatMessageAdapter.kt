/*
 * Turns a list of instant-messaging messages into chat rows. Each row shows either a centered
 * system line (revoked notice, group tips, friend or group events, a group invite, a legacy
 * greeting) or a bubble with an avatar, placed left or right depending on whether the local user
 * sent it. submit replaces the whole backing list, and onBindViewHolder passes each message with
 * its predecessor so the row can decide on a time divider. Bubble content depends on the element
 * type: text, image, video cover, voice with a width scaled by duration, contact card, or a
 * readable summary of other custom data. Video covers load asynchronously, and each SDK callback
 * that touches the view posts back to it and first checks that the holder still shows the same
 * message.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.function.im.util.ImMessageText
import com.pelreno.lemuroid.chick.function.im.util.ImTimeFormat
import com.pelreno.lemuroid.databinding.ItemChatMessageBinding
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.imsdk.v2.V2TIMVideoElem
import java.io.File
import org.json.JSONObject

/**
 * isRevoked is asked with each message ID and playingSoundMsgId is read on each voice bind, so
 * when either answer changes the caller must rebind, for example by calling submit again, before
 * rows update.
 */
class ChatMessageAdapter(
    private val onClickMessage: (V2TIMMessage, View) -> Unit,
    private val onLongClickMessage: (V2TIMMessage, View) -> Unit,
    private val onClickAvatar: (V2TIMMessage) -> Unit,
    private val isRevoked: (String) -> Boolean = { false },
    private val playingSoundMsgId: () -> String? = { null },
    private val onClickGroupInvite: ((ImMessageText.GroupInvite) -> Unit)? = null,
) : RecyclerView.Adapter<ChatMessageAdapter.VH>() {

    // The adapter owns this list: submit copies the caller's items into it, so later changes to
    // the caller's list don't show until the next submit. The async cover callbacks index into it
    // by adapter position to detect stale holders.
    private val data = mutableListOf<V2TIMMessage>()

    // notifyDataSetChanged rebinds every visible row with no item animations; an empty list clears
    // the chat.
    fun submit(list: List<V2TIMMessage>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    // The first row has no predecessor, so bind receives null and uses timestamp 0 as the previous
    // time.
    override fun onBindViewHolder(holder: VH, position: Int) {
        val prev = if (position > 0) data[position - 1] else null
        holder.bind(data[position], prev)
    }

    /** 列表封面仅用本地/snapshot/缩略图，不拉整段视频。 */
    private fun loadVideoCover(holder: VH, msg: V2TIMMessage, ve: V2TIMVideoElem) {
        // Cover sources are tried in order: the SDK's local snapshot path if that file exists,
        // then a cached snapshot file for this message, then a remote snapshot URL, and last a
        // download into that cache file.
        val itemBinding = holder.binding
        val itemContext = itemBinding.root.context
        val mid = msg.msgID ?: ""
        // A message without an ID falls back to its sequence number. An empty msgID with seq 42
        // gives the key seq_42, used in both the cache file name and the Glide signature.
        val stableId = mid.ifEmpty { "seq_${msg.seq}" }
        val cacheSnap = File(itemContext.cacheDir, "video_snap_$stableId.jpg")
        val localSnap = ve.snapshotPath?.trim().orEmpty()
        // The signature ties Glide's cached result to this message's snapshot identity and size,
        // so a different video bound to the same view doesn't get this cover from the cache.
        val coverSignature =
            ObjectKey("$stableId|snap|${ve.snapshotUUID}|${ve.snapshotSize}")
        val coverOpts =
            RequestOptions()
                .placeholder(R.drawable.shape_im_image_placeholder)
                .error(R.drawable.shape_im_image_placeholder)
                .signature(coverSignature)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        when {
            localSnap.isNotEmpty() && File(localSnap).exists() ->
                bindCover(itemContext, coverOpts, itemBinding, File(localSnap))
            cacheSnap.exists() ->
                bindCover(itemContext, coverOpts, itemBinding, cacheSnap)
            else -> {
                // The placeholder goes up at once, so the recycled view doesn't keep a previous
                // row's cover while the URL request runs.
                bindCover(itemContext, coverOpts, itemBinding, null)
                ve.getSnapshotUrl(
                    object : V2TIMValueCallback<String> {
                        override fun onSuccess(url: String?) {
                            val u = url?.trim().orEmpty()
                            // post moves the callback onto the view's UI thread. By then the
                            // holder may have been rebound to another message, so stillSameVideo
                            // guards the update.
                            itemBinding.root.post {
                                if (!stillSameVideo(holder, this@ChatMessageAdapter, msg)) return@post
                                // An empty URL falls through to downloading the snapshot into
                                // cacheSnap, and the cacheSnap.exists branch picks that file up on
                                // later binds.
                                if (u.isNotEmpty()) bindCover(itemContext, coverOpts, itemBinding, u)
                                else downloadVideoSnapshotToCache(holder, msg, ve, cacheSnap, coverOpts)
                            }
                        }

                        override fun onError(code: Int, desc: String?) {
                            itemBinding.root.post {
                                if (!stillSameVideo(holder, this@ChatMessageAdapter, msg)) return@post
                                // A failed URL request also tries the download rather than leaving
                                // the placeholder.
                                downloadVideoSnapshotToCache(holder, msg, ve, cacheSnap, coverOpts)
                            }
                        }
                    },
                )
            }
        }
    }

    // The SDK writes the snapshot to cacheSnap, then that file is loaded into the cover view. On
    // an error, or if the file is still missing after success, the placeholder is shown.
    private fun downloadVideoSnapshotToCache(
        holder: VH,
        msg: V2TIMMessage,
        ve: V2TIMVideoElem,
        cacheSnap: File,
        snapOpts: RequestOptions,
    ) {
        val itemBinding = holder.binding
        val itemContext = itemBinding.root.context
        ve.downloadSnapshot(
            cacheSnap.absolutePath,
            object : V2TIMDownloadCallback {
                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}

                override fun onError(code: Int, desc: String?) {
                    itemBinding.root.post {
                        // Same staleness check as stillSameVideo, by position and message ID only,
                        // without the element-type test.
                        val pos = holder.bindingAdapterPosition
                        if (pos == RecyclerView.NO_POSITION) return@post
                        val cur = data.getOrNull(pos)
                        if (cur == null || cur.msgID != msg.msgID) return@post
                        itemBinding.ivBubbleVideoCover.setImageResource(R.drawable.shape_im_image_placeholder)
                    }
                }

                override fun onSuccess() {
                    itemBinding.root.post {
                        val pos = holder.bindingAdapterPosition
                        if (pos == RecyclerView.NO_POSITION) return@post
                        val cur = data.getOrNull(pos)
                        if (cur == null || cur.msgID != msg.msgID) return@post
                        // Success is followed by an existence check, so a missing file gives the
                        // placeholder instead of a Glide error drawable.
                        if (cacheSnap.exists()) {
                            Glide.with(itemContext).load(cacheSnap).apply(snapOpts).into(itemBinding.ivBubbleVideoCover)
                        } else {
                            itemBinding.ivBubbleVideoCover.setImageResource(R.drawable.shape_im_image_placeholder)
                        }
                    }
                }
            },
        )
    }

    /** 当前 holder 是否仍绑定着同一条视频消息。 */
    private fun stillSameVideo(holder: VH, adapter: ChatMessageAdapter, msg: V2TIMMessage): Boolean {
        // NO_POSITION means the holder is detached or its item was removed. getOrNull also covers
        // positions past the end after a shorter submit.
        val pos = holder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return false
        val cur = adapter.data.getOrNull(pos) ?: return false
        return cur.msgID == msg.msgID && cur.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO
    }

    // inner gives bind access to the adapter's lambdas. binding is public so loadVideoCover and
    // the download callbacks can reach the cover view.
    inner class VH(val binding: ItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs in a fixed order: time divider, reset of the optional views, then the first
         * matching system-line case returns early, and only ordinary messages reach the avatar and
         * bubble code. Rows are recycled, so any view a case changes must be reset at the top or
         * the change carries over to the next message.
         */
        fun bind(msg: V2TIMMessage, prev: V2TIMMessage?) {
            val ctx = binding.root.context
            val showDivider = ImTimeFormat.shouldShowDivider(prev?.timestamp ?: 0L, msg.timestamp)
            binding.tvTimeDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
            if (showDivider) binding.tvTimeDivider.text = ImTimeFormat.formatChatDividerTime(ctx, msg.timestamp)

            // Reset for recycled views
            binding.tvSystem.visibility = View.GONE
            // The group-invite case is the only one that makes tvSystem tappable, so clearing here
            // stops a stale invite tap on a recycled system line.
            binding.tvSystem.setOnClickListener(null)
            binding.tvSystem.isClickable = false
            binding.tvSenderName.visibility = View.GONE
            binding.tvBubbleText.visibility = View.GONE
            binding.flBubbleImageWrap.visibility = View.GONE
            binding.ivBubbleImage.visibility = View.GONE
            binding.pbImageLoading.visibility = View.GONE
            binding.flBubbleVideo.visibility = View.GONE
            binding.pbVideoLoading.visibility = View.GONE
            // Unlike the others, the play icon resets to visible, because the video case hides it
            // only while sending.
            binding.ivBubbleVideoPlay.visibility = View.VISIBLE
            binding.llBubbleVoice.visibility = View.GONE
            binding.llBubbleVoice.setOnClickListener(null)
            // Stops any pulse left from a sound message previously bound to this view.
            binding.ivBubbleVoice.clearAnimation()
            binding.llBubbleCard.visibility = View.GONE

            // Revocation is checked before everything else. A message the SDK marks locally
            // revoked, or that the caller reports revoked, shows only the revoked notice, whatever
            // its type.
            if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED || isRevoked(msg.msgID)) {
                binding.llRow.visibility = View.GONE
                binding.tvSystem.visibility = View.VISIBLE
                binding.tvSystem.text = ctx.getString(R.string.im_msg_revoked)
                return
            }

            // Group tips never get a bubble. They show as a system line when summarize returns
            // text.
            if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
                val s = ImMessageText.summarize(ctx, msg)
                if (s.isNullOrBlank()) {
                    // No summary: hide both the row and the system line
                    binding.llRow.visibility = View.GONE
                    binding.tvSystem.visibility = View.GONE
                } else {
                    binding.llRow.visibility = View.GONE
                    binding.tvSystem.visibility = View.VISIBLE
                    binding.tvSystem.text = s
                }
                return
            }

            // Each helper below returns a line for messages it recognises and null otherwise. The
            // first non-null result wins, so this order decides the text when more than one could
            // match.
            val friendEstablish = ImMessageText.friendEstablishmentChatLine(ctx, msg)
            if (friendEstablish != null) {
                binding.llRow.visibility = View.GONE
                binding.tvSystem.visibility = View.VISIBLE
                binding.tvSystem.text = friendEstablish
                return
            }

            val groupCreated = ImMessageText.groupCreatedChatLine(ctx, msg)
            if (groupCreated != null) {
                binding.llRow.visibility = View.GONE
                binding.tvSystem.visibility = View.VISIBLE
                binding.tvSystem.text = groupCreated
                return
            }
            val memberJoined = ImMessageText.memberJoinedChatLine(ctx, msg)
            if (memberJoined != null) {
                binding.llRow.visibility = View.GONE
                binding.tvSystem.visibility = View.VISIBLE
                binding.tvSystem.text = memberJoined
                return
            }
            val memberQuit = ImMessageText.memberQuitChatLine(ctx, msg)
            if (memberQuit != null) {
                binding.llRow.visibility = View.GONE
                binding.tvSystem.visibility = View.VISIBLE
                binding.tvSystem.text = memberQuit
                return
            }
            val memberKicked = ImMessageText.memberKickedChatLine(ctx, msg)
            if (memberKicked != null) {
                binding.llRow.visibility = View.GONE
                binding.tvSystem.visibility = View.VISIBLE
                binding.tvSystem.text = memberKicked
                return
            }
            val memberInvited = ImMessageText.memberInvitedChatLine(ctx, msg)
            if (memberInvited != null) {
                binding.llRow.visibility = View.GONE
                binding.tvSystem.visibility = View.VISIBLE
                binding.tvSystem.text = memberInvited
                return
            }
            // A parsed invite is the only tappable system line, with the action label appended in
            // brackets. The tap does nothing if no onClickGroupInvite was given.
            ImMessageText.parseGroupInvite(msg)?.let { invite ->
                binding.llRow.visibility = View.GONE
                binding.tvSystem.visibility = View.VISIBLE
                val tap = ctx.getString(R.string.im_msg_group_invite_action)
                binding.tvSystem.text = ctx.getString(
                    R.string.im_msg_group_invite_summary,
                    invite.inviterName,
                    invite.groupName,
                ) + "  [$tap]"
                binding.tvSystem.isClickable = true
                binding.tvSystem.setOnClickListener { onClickGroupInvite?.invoke(invite) }
                return
            }

            // A text matching the legacy auto greeting is replaced by the friend-added hint
            // instead of a bubble.
            if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                val t = msg.textElem?.text
                if (ImMessageText.isLegacyAutoFriendGreetingText(t)) {
                    binding.llRow.visibility = View.GONE
                    binding.tvSystem.visibility = View.VISIBLE
                    binding.tvSystem.text = ctx.getString(R.string.im_msg_friend_added_hint)
                    return
                }
            }

            // From here on the message is an ordinary bubble. llRow must be made visible again
            // because a system-line case may have hidden it on this recycled view.
            binding.llRow.visibility = View.VISIBLE
            val self = msg.isSelf
            binding.ivAvatarLeft.visibility = if (self) View.GONE else View.VISIBLE
            binding.spaceLeft.visibility = if (self) View.GONE else View.VISIBLE
            binding.ivAvatarRight.visibility = if (self) View.VISIBLE else View.GONE
            binding.spaceRight.visibility = if (self) View.VISIBLE else View.GONE

            // The cast requires flBubble's parent to be a LinearLayout. END puts own messages on
            // the right and START puts others on the left.
            val lp = binding.flBubble.layoutParams as LinearLayout.LayoutParams
            lp.gravity = if (self) Gravity.END else Gravity.START
            binding.flBubble.requestLayout()

            val avatarImg = if (self) binding.ivAvatarRight else binding.ivAvatarLeft
            if (!msg.faceUrl.isNullOrEmpty()) {
                Glide.with(ctx).load(msg.faceUrl).placeholder(R.drawable.ic_im_default_avatar)
                    .error(R.drawable.ic_im_default_avatar).into(avatarImg)
            } else {
                // Clearing cancels any pending avatar load from a previous bind, which could
                // otherwise overwrite the default image.
                Glide.with(ctx).clear(avatarImg)
                avatarImg.setImageResource(R.drawable.ic_im_default_avatar)
            }
            avatarImg.setOnClickListener { onClickAvatar(msg) }

            // Group: show sender name for incoming messages (name card, then nickname, then user id).
            if (!self && !msg.groupID.isNullOrEmpty()) {
                binding.tvSenderName.visibility = View.VISIBLE
                // takeIf skips empty strings as well as nulls, so an empty name card moves on to
                // the nickname.
                val peer = msg.nameCard?.takeIf { it.isNotEmpty() } ?: msg.nickName
                    ?.takeIf { it.isNotEmpty() } ?: msg.userID
                binding.tvSenderName.text = peer
            }

            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    binding.tvBubbleText.visibility = View.VISIBLE
                    binding.tvBubbleText.text = msg.textElem?.text
                    binding.tvBubbleText.setBackgroundResource(
                        if (self) R.drawable.shape_im_bubble_self else R.drawable.shape_im_bubble_other,
                    )
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    binding.flBubbleImageWrap.visibility = View.VISIBLE
                    binding.ivBubbleImage.visibility = View.VISIBLE
                    val ie = msg.imageElem
                    // The local path is used only if that file exists, otherwise the first URL in
                    // imageList. With neither, the placeholder shows.
                    val localPath = ie?.path?.trim() ?: ""
                    val imgUrl =
                        ie?.imageList?.firstOrNull()?.url?.trim() ?: ""
                    // The spinner shows only while the message is still sending.
                    val sending = msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING
                    binding.pbImageLoading.visibility = if (sending) View.VISIBLE else View.GONE

                    val loadTarget: Any? =
                        when {
                            localPath.isNotEmpty() && File(localPath).exists() -> File(localPath)
                            imgUrl.isNotEmpty() -> imgUrl
                            else -> null
                        }
                    // The key joins ID, path, URL and seq. When sending finishes and any of these
                    // change, Glide treats the result as a new image instead of reusing the old
                    // cache entry.
                    val signature = ObjectKey("${msg.msgID ?: ""}|$localPath|$imgUrl|${msg.seq}")
                    val glideOpt =
                        RequestOptions()
                            .placeholder(R.drawable.shape_im_image_placeholder)
                            .error(R.drawable.shape_im_image_placeholder)
                            .signature(signature)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    // Cancels a load started for a message previously bound to this view.
                    Glide.with(ctx).clear(binding.ivBubbleImage)
                    if (loadTarget != null) {
                        Glide.with(ctx).load(loadTarget).apply(glideOpt).into(binding.ivBubbleImage)
                    } else {
                        binding.ivBubbleImage.setImageResource(R.drawable.shape_im_image_placeholder)
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                    binding.flBubbleVideo.visibility = View.VISIBLE
                    val ve = msg.videoElem
                    val sending = msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING
                    binding.pbVideoLoading.visibility = if (sending) View.VISIBLE else View.GONE
                    // While sending, the spinner takes the play icon's place.
                    binding.ivBubbleVideoPlay.visibility = if (sending) View.GONE else View.VISIBLE

                    // Cancels any earlier cover load before loadVideoCover starts its own
                    // callbacks.
                    Glide.with(ctx).clear(binding.ivBubbleVideoCover)
                    if (ve != null) {
                        loadVideoCover(this, msg, ve)
                    } else {
                        binding.ivBubbleVideoCover.setImageResource(R.drawable.shape_im_image_placeholder)
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    binding.llBubbleVoice.visibility = View.VISIBLE
                    val se = msg.soundElem
                    // Duration in seconds: 12 shows as 12", and a missing sound element shows 0".
                    val sec = se?.duration ?: 0
                    binding.tvBubbleVoiceDuration.text = "${sec}\""
                    binding.llBubbleVoice.setBackgroundResource(
                        if (self) R.drawable.shape_im_bubble_self else R.drawable.shape_im_bubble_other,
                    )
                    // RTL on own messages mirrors the order of the bubble's children.
                    ViewCompat.setLayoutDirection(
                        binding.llBubbleVoice,
                        if (self) ViewCompat.LAYOUT_DIRECTION_RTL else ViewCompat.LAYOUT_DIRECTION_LTR,
                    )
                    binding.ivBubbleVoice.setImageResource(R.drawable.ic_im_voice_wave)
                    binding.ivBubbleVoice.setColorFilter(
                        ContextCompat.getColor(
                            ctx,
                            if (self) R.color.im_bubble_text_mine else R.color.im_bubble_text_other,
                        ),
                    )
                    // Only the message whose ID equals playingSoundMsgId pulses. Clearing first
                    // means a rebind neither stacks a second animation nor leaves a stale one.
                    val showPlayingAnim = msg.msgID == playingSoundMsgId()
                    binding.ivBubbleVoice.clearAnimation()
                    if (showPlayingAnim) {
                        binding.ivBubbleVoice.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.im_voice_playing_pulse))
                    }
                    // Duration maps to pad width: longer voice ⇒ wider bubble.
                    val density = ctx.resources.displayMetrics.density
                    // Clamp to 1..120 s, then 2.15 dp per second plus 26 dp, capped at 130 dp. 0 s
                    // counts as 1 and gives 28.15 dp; 10 s gives 47.5 dp, or 95 px at density 2.
                    // From 49 s up the cap applies, since 49 × 2.15 + 26 = 131.35.
                    val widthDp = (sec.coerceIn(1, 120) * 2.15f + 26f).coerceAtMost(130f)
                    val px = (widthDp * density).toInt()
                    binding.vBubbleVoicePad.layoutParams = LinearLayout.LayoutParams(px, ViewGroup.LayoutParams.MATCH_PARENT)

                    // The voice view has its own listener, so taps on it reach onClickMessage with
                    // the voice view, not flBubble, as the view argument.
                    binding.llBubbleVoice.setOnClickListener { onClickMessage(msg, it) }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    // Custom data is decoded as UTF-8. A contact card is detected by a plain
                    // substring match, so the businessID pair must appear exactly, with no spaces
                    // around the colon.
                    val raw = msg.customElem?.data?.toString(Charsets.UTF_8)
                    val isContact = raw?.contains("\"businessID\":\"contact_card\"") == true

                    if (isContact) {
                        binding.llBubbleCard.visibility = View.VISIBLE
                        binding.llBubbleCard.setBackgroundResource(
                            if (self) R.drawable.shape_im_bubble_self else R.drawable.shape_im_bubble_other
                        )
                        // Parse errors are swallowed. The card stays visible with an empty name
                        // and the default avatar.
                        binding.tvCardName.text = ""
                        Glide.with(ctx).clear(binding.ivCardAvatar)
                        binding.ivCardAvatar.setImageResource(R.drawable.ic_im_default_avatar)
                        try {
                            // raw is non-null here because isContact is true only when the
                            // substring was found in a non-null string.
                            val json = JSONObject(raw!!)
                            // The name is nick, or user_id when the nick key is absent; with both
                            // absent it stays empty.
                            binding.tvCardName.text = json.optString("nick", json.optString("user_id"))
                            val avatar = json.optString("avatar")
                            // Only a non-empty avatar string starts a load; otherwise the default
                            // avatar set above remains.
                            if (avatar?.isNotEmpty() == true) {
                                Glide.with(ctx).load(avatar).placeholder(R.drawable.ic_im_default_avatar).into(binding.ivCardAvatar)
                            }
                        } catch (e: Throwable) {
                        }
                    } else {
                        binding.tvBubbleText.visibility = View.VISIBLE
                        // Other custom data shows the readable form from ImMessageText, or the
                        // generic custom label when that returns null.
                        binding.tvBubbleText.text = ImMessageText.bubbleCustomReadable(ctx, msg)
                            ?: ctx.getString(R.string.im_msg_custom)
                        binding.tvBubbleText.setBackgroundResource(
                            if (self) R.drawable.shape_im_bubble_self else R.drawable.shape_im_bubble_other,
                        )
                    }
                }

                else -> {
                    // Any other element type shows the unknown-message label in a normal bubble.
                    binding.tvBubbleText.visibility = View.VISIBLE
                    binding.tvBubbleText.text = ctx.getString(R.string.im_msg_unknown)
                    binding.tvBubbleText.setBackgroundResource(
                        if (self) R.drawable.shape_im_bubble_self else R.drawable.shape_im_bubble_other,
                    )
                }
            }

            // Only ordinary bubbles reach this point; system lines returned earlier.
            binding.flBubble.setOnClickListener { onClickMessage(msg, it) }
            // Returning true consumes the long press, so no click fires after it.
            binding.flBubble.setOnLongClickListener {
                onLongClickMessage(msg, it)
                true
            }
        }
    }

    companion object {
        /**
         * A null source shows the placeholder directly instead of starting a Glide request.
         * Otherwise loadVideoCover passes a File or a URL string. It lives in the companion
         * because it needs no adapter state.
         */
        private fun bindCover(
            context: Context,
            options: RequestOptions,
            binding: ItemChatMessageBinding,
            load: Any?,
        ) {
            if (load != null) {
                Glide.with(context).load(load).apply(options).into(binding.ivBubbleVideoCover)
            } else {
                binding.ivBubbleVideoCover.setImageResource(R.drawable.shape_im_image_placeholder)
            }
        }
    }
}

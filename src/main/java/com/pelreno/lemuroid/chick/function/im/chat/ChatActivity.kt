/*
 * Screen for a single C2C or group conversation. ChatViewModel owns the message list, history
 * paging, the jump to a message and the group state. initView reads the intent extras and wires
 * the text, emoji, attachment and voice controls. initData observes the view model, registers the
 * SDK and EventBus listeners, loads the first page and checks membership. Every outgoing message
 * passes through send, which appends it locally before the SDK call. Voice recording, voice
 * playback and the video preview keep their state in fields here, and onDestroy stops both voice
 * paths and removes each listener that initData added.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.XXPermissions
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.event.ImChatLocalMessageEvent
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImHistoryClearedEvent
import com.pelreno.lemuroid.chick.function.im.ImSdkManager
import com.pelreno.lemuroid.chick.function.im.contacts.ContactsActivity
import com.pelreno.lemuroid.chick.function.im.contacts.UserProfileCardActivity
import com.pelreno.lemuroid.chick.function.im.util.EmojiAdapter
import com.pelreno.lemuroid.chick.function.im.util.ImMessageText
import com.pelreno.lemuroid.chick.function.im.util.ImPopupMenu
import com.pelreno.lemuroid.databinding.ActivityChatBinding
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/** One C2C or group chat: history, sending, the message menu and media. */
class ChatActivity : AppActivity<ActivityChatBinding, ChatViewModel>() {

    companion object {
        private const val EXTRA_SCROLL_TO = "scrollToMsgId"
        private val EMOJIS = listOf("😀", "😂", "😊", "😍", "😘", "😎", "😭", "😡", "👍", "👏", "🙏", "🎉", "❤️", "🔥", "🎮", "😅")

        /**
         * type is 1 for C2C and 2 for group, and initView reads it back with 1 as the default; a
         * null title falls back to the target id.
         */
        fun start(context: Context, isC2C: Boolean, targetID: String, title: String?, scrollToMsgId: String?) {
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra("type", if (isC2C) 1 else 2)
                    .putExtra("target", targetID)
                    .putExtra("title", title ?: targetID)
                    .putExtra(EXTRA_SCROLL_TO, scrollToMsgId),
            )
        }

        /**
         * Overload for opening a chat without a message to scroll to.
         */
        fun start(ctx: Context, isC2C: Boolean, id: String, title: String) = start(ctx, isC2C, id, title, null)
    }

    private var isC2C = true
    private var targetID = ""
    private var title = ""

    /** Id of the voice message now playing; drives the adapter's pulse. */
    var playingVoiceMsgId: String? = null
        private set
    private var player: MediaPlayer? = null
    /**
     * stopVoice increments this. playVoice captures it before the async URL fetch and drops the
     * result if it has changed, so a stale callback cannot start playback.
     */
    private var voiceToken = 0
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    /**
     * elapsedRealtime at the start of recording, used both for the live timer and for the duration
     * sent with the message.
     */
    private var recordStart = 0L
    private var lastVideoOpen = 0L
    /**
     * msgID of the last item at the previous list update; with the size check it tells new
     * messages at the bottom from history prepended at the top.
     */
    private var lastMsgId: String? = null
    /**
     * Ids whose remote video URL fetch is still running; add returns false for an id already
     * present, which blocks a second fetch until clearVideoBusy removes it.
     */
    internal val videoBusyIds = mutableSetOf<String>()

    /**
     * Created on first use in initView; each handler is given this activity, so taps, menus,
     * avatar taps and the voice state call back into methods here.
     */
    private val adapter by lazy {
        ChatMessageAdapter(
            MessageTapHandler(this),
            MessageMenuHandler(this),
            AvatarTapHandler(this),
            RevokedChecker(this),
            PlayingVoiceIdProvider(this),
            GroupInviteTapHandler(this),
        )
    }

    /**
     * No conversation check is made here; every received message and revocation is passed straight
     * to the view model.
     */
    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) = mViewModel.onNewMessage(msg)
        override fun onRecvMessageRevoked(msgID: String) = mViewModel.markRevoked(msgID)
    }

    /**
     * Each callback ignores groups other than targetID. A kick counts only if the current IM user
     * is among the removed members, and postValue lets these callbacks run on any thread.
     */
    private val groupListener = object : V2TIMGroupListener() {
        override fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>) {
            if (groupID == targetID && memberList.any { it.userID == ImSdkManager.getImUserId() }) mViewModel.groupKicked.postValue(true)
        }

        override fun onGroupDismissed(groupID: String, opUser: V2TIMGroupMemberInfo?) {
            if (groupID == targetID) mViewModel.groupClosed.postValue(true)
        }

        // Leaving the group closes the screen outright instead of showing a banner.
        override fun onQuitFromGroup(groupID: String) {
            if (groupID == targetID) finish()
        }
    }

    /**
     * The image message is built from a file path, so the picked content is copied to the cache
     * first; a null uri or a failed copy sends nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        copyToCache(uri, ".jpg")?.let { send(V2TIMManager.getMessageManager().createImageMessage(it.absolutePath)) }
    }

    /**
     * A result without a path returns early. Otherwise the video flag chooses between a video
     * message and an image message built from the same path.
     */
    private val takeCamera = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
        val path = r.data?.getStringExtra(ImChatCameraActivity.EXTRA_PATH) ?: return@registerForActivityResult
        if (r.data!!.getBooleanExtra(ImChatCameraActivity.EXTRA_VIDEO, false)) sendVideo(File(path))
        else send(V2TIMManager.getMessageManager().createImageMessage(path))
    }

    private val pickVideo = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        copyToCache(uri, ".mp4")?.let { sendVideo(it) }
    }

    /**
     * The extras are read and the view model is initialised with the conversation before initData
     * registers listeners or loads history.
     */
    override fun initView() {
        isC2C = intent.getIntExtra("type", 1) == 1
        targetID = intent.getStringExtra("target").orEmpty()
        title = intent.getStringExtra("title") ?: targetID
        mViewModel.init(isC2C, targetID)
        mViewModel.setPendingJumpMsgId(intent.getStringExtra(EXTRA_SCROLL_TO))
        mViewBinding.apply {
            tvTitle.text = title
            ivBack.setOnClickListener { finish() }
            ivMore.setOnClickListener { ChatDetailActivity.start(this@ChatActivity, isC2C, targetID, title) }
            rvMessage.layoutManager = LinearLayoutManager(this@ChatActivity)
            rvMessage.adapter = adapter
            rvEmoji.layoutManager = GridLayoutManager(this@ChatActivity, 8)
            // Inserts at the cursor; selectionStart can be -1 when there is no selection, so it is
            // clamped to 0, which inserts at the start.
            rvEmoji.adapter = EmojiAdapter(EMOJIS) { etInput.text.insert(etInput.selectionStart.coerceAtLeast(0), it) }
            // With nothing more to load, the spinner is stopped here, because the messages
            // observer that normally stops it will not fire.
            refreshLayout.setOnRefreshListener {
                if (mViewModel.canLoadMore()) mViewModel.loadHistory(append = true) else refreshLayout.isRefreshing = false
            }
            btnSend.setOnClickListener {
                val text = etInput.text.toString()
                // Blank input is ignored, and the field is cleared before sending, so a quick
                // second tap sees empty text and sends nothing.
                if (text.isBlank()) return@setOnClickListener
                etInput.text.clear()
                send(V2TIMManager.getMessageManager().createTextMessage(text))
            }
            // The emoji grid and the attachment panel exclude each other; opening either one hides
            // the other.
            ivEmoji.setOnClickListener {
                rvEmoji.isVisible = !rvEmoji.isVisible
                panelAttach.isVisible = false
            }
            ivAttach.setOnClickListener {
                panelAttach.isVisible = !panelAttach.isVisible
                rvEmoji.isVisible = false
            }
            // Switches between the hold-to-talk button and the text input. Entering voice mode
            // asks for the microphone up front and ignores the answer, because startRecording
            // checks the permission again.
            ivVoice.setOnClickListener {
                val voice = !btnVoicePress.isVisible
                btnVoicePress.isVisible = voice
                clTextWrap.isVisible = !voice
                if (voice && !XXPermissions.isGranted(this@ChatActivity, Manifest.permission.RECORD_AUDIO)) {
                    XXPermissions.with(this@ChatActivity).permission(Manifest.permission.RECORD_AUDIO).request { _, _ -> }
                }
            }
            btnVoicePress.text = getString(R.string.im_voice_hold_to_talk)
            btnVoicePress.setOnTouchListener(::onVoiceTouch)
            btnVoiceOverlayCancel.setOnClickListener { stopRecording(false) }
            btnVoiceOverlaySend.setOnClickListener { stopRecording(true) }
            btnAttachAlbum.setOnClickListener { pickImage.launch("image/*") }
            btnAttachVideo.setOnClickListener { pickVideo.launch("video/*") }
            btnAttachCamera.setOnClickListener { takeCamera.launch(Intent(this@ChatActivity, ImChatCameraActivity::class.java)) }
            btnAttachCard.setOnClickListener { ContactsActivity.startForCardPick(this@ChatActivity, SendCardHandler(this@ChatActivity)) }
            tvFriendGate.text = getString(R.string.im_chat_friend_gate)
            tvFriendGate.setOnClickListener { UserProfileCardActivity.start(this@ChatActivity, targetID, title) }
        }
    }

    override fun initData() {
        // A list counts as grown only if it is longer than the adapter and its last id changed.
        // Example: 20 items ending in m20, then 21 ending in m21, scrolls down; 40 items still
        // ending in m20, from a prepended history page, does not.
        mViewModel.messages.observe(this) { list ->
            val grew = list.size > adapter.itemCount && list.lastOrNull()?.msgID != lastMsgId
            lastMsgId = list.lastOrNull()?.msgID
            adapter.submit(list)
            mViewBinding.refreshLayout.isRefreshing = false
            // New messages at the bottom follow the list unless a jump is pending or older pages came in.
            if (grew && !mViewModel.hasPendingJump() && !mViewModel.isHistoryLoading) mViewBinding.rvMessage.post(ScrollToLastItem(mViewBinding.rvMessage, list.size))
        }
        // Every non-null event is acknowledged, including a negative index that skips the scroll.
        mViewModel.jumpToIndexEvent.observe(this) { idx ->
            if (idx == null) return@observe
            if (idx >= 0) mViewBinding.rvMessage.scrollToPosition(idx)
            mViewModel.acknowledgeJumpEvent()
        }
        mViewModel.groupKicked.observe(this) { showBanner(it, R.string.im_chat_kicked) }
        mViewModel.groupClosed.observe(this) { showBanner(it, R.string.im_chat_group_closed) }
        // Registered before the first load and markRead; onDestroy removes all three. EventBus
        // also hands over any pending sticky events as soon as this object registers.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        V2TIMManager.getInstance().addGroupListener(groupListener)
        EventBus.getDefault().register(this)
        mViewModel.loadHistory(append = false)
        mViewModel.markRead()
        checkMembership()
    }

    /**
     * Acts only on true. No code in this class hides the banner again or restores the input and
     * the more button.
     */
    private fun showBanner(show: Boolean, text: Int) {
        if (!show) return
        mViewBinding.tvKickedBanner.text = getString(text)
        mViewBinding.tvKickedBanner.isVisible = true
        mViewBinding.clInput.isVisible = false
        mViewBinding.ivMore.isVisible = false
    }

    /** Group: closed or no longer a member shows the banner. C2C: a non-friend gets the friend gate. */
    private fun checkMembership() {
        // Without a logged-in IM user no check runs, and a C2C chat with oneself is never gated.
        val self = ImSdkManager.getImUserId() ?: return
        if (isC2C) {
            if (targetID == self) return
            V2TIMManager.getFriendshipManager().checkFriend(listOf(targetID), V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                object : V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
                    override fun onSuccess(t: List<V2TIMFriendCheckResult>) {
                        // An empty result list or any result type other than 3 counts as gated and
                        // replaces the input with the friend gate.
                        val gated = t.firstOrNull()?.resultType != 3
                        mViewBinding.tvFriendGate.isVisible = gated
                        mViewBinding.clInput.isVisible = !gated
                    }

                    override fun onError(code: Int, desc: String?) {}
                })
            return
        }
        // Two independent queries: a non-zero result code, or no result at all, marks the group
        // closed, and an empty member lookup for the current user marks them kicked. Both set
        // value directly, unlike the group listener, which posts.
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(targetID), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(t: List<V2TIMGroupInfoResult>) {
                if (t.firstOrNull()?.resultCode != 0) mViewModel.groupClosed.value = true
            }

            override fun onError(code: Int, desc: String?) {}
        })
        V2TIMManager.getGroupManager().getGroupMembersInfo(targetID, listOf(self), object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
            override fun onSuccess(t: List<V2TIMGroupMemberFullInfo>) {
                if (t.isEmpty()) mViewModel.groupKicked.value = true
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * The message is appended before the SDK call so it shows at once. Exactly one of receiver and
     * group id is non-null. On success the SDK's returned message replaces it; on failure the
     * original object goes to replace again and a toast shows the SDK description or a fallback
     * text.
     */
    private fun send(msg: V2TIMMessage) {
        mViewModel.append(msg)
        V2TIMManager.getMessageManager().sendMessage(
            msg, if (isC2C) targetID else null, if (isC2C) null else targetID,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) = mViewModel.sendingProgress.postValue(msg.msgID to progress)

                override fun onSuccess(t: V2TIMMessage) {
                    mViewModel.sendingProgress.postValue(null)
                    mViewModel.replace(t)
                    EventBus.getDefault().post(ImConversationRefreshEvent())
                }

                override fun onError(code: Int, desc: String?) {
                    mViewModel.sendingProgress.postValue(null)
                    mViewModel.replace(msg)
                    toast(desc ?: getString(R.string.im_op_failed))
                }
            },
        )
    }

    fun sendCardMessage(userId: String, nickName: String?, faceUrl: String?) {
        // Compact JSON: the adapter matches "businessID":"contact_card" as a substring.
        val json = JSONObject().put("businessID", "contact_card").put("user_id", userId)
            .put("nick", nickName.orEmpty()).put("avatar", faceUrl.orEmpty()).toString()
        // Missing nick and avatar become empty strings in the JSON; the localized contact-card
        // text is the description, and a null result from createCustomMessage sends nothing.
        V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray(), getString(R.string.im_msg_contact_card), null)
            ?.let { send(it) }
    }

    /**
     * Reads the duration and a JPEG cover frame from the file. Any failure falls back to 0 seconds
     * and no cover, and finally always releases the retriever. Example: a duration of 12,500 ms
     * gives 12 seconds.
     */
    private fun sendVideo(file: File) {
        val r = MediaMetadataRetriever()
        val (sec, snap) = try {
            r.setDataSource(file.absolutePath)
            val ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            val snap = r.frameAtTime?.let { bmp ->
                File(cacheDir, file.nameWithoutExtension + "_snap.jpg").also { f ->
                    FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.JPEG, 85, it) }
                }
            }
            (ms / 1000).toInt() to snap?.absolutePath
        } catch (e: Exception) {
            0 to null
        } finally {
            r.release()
        }
        send(V2TIMManager.getMessageManager().createVideoMessage(file.absolutePath, "mp4", sec, snap))
    }

    private fun copyToCache(uri: Uri?, ext: String): File? {
        uri ?: return null
        // The timestamp keeps picks apart. Any failure to open or copy, including a null stream
        // hitting !!, makes runCatching return null.
        val f = File(cacheDir, "im_pick_${System.currentTimeMillis()}$ext")
        return runCatching {
            contentResolver.openInputStream(uri)!!.use { i -> FileOutputStream(f).use { i.copyTo(it) } }
            f
        }.getOrNull()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onVoiceTouch(v: View, e: MotionEvent): Boolean {
        // e.y is measured from the button's top edge, so a negative value means the finger left
        // above the button. MOVE and other actions are ignored.
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> startRecording()
            // Releasing above the button cancels.
            MotionEvent.ACTION_UP -> stopRecording(e.y >= 0)
            MotionEvent.ACTION_CANCEL -> stopRecording(false)
        }
        // Returns true for every action so the button keeps getting the rest of the gesture after
        // DOWN.
        return true
    }

    private fun startRecording() {
        // Without permission, a press only triggers the request, so the user must press again
        // after granting it.
        if (!XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request { _, _ -> }
            return
        }
        val f = File(cacheDir, "im_voice_${System.currentTimeMillis()}.m4a")
        // If setup, prepare or start throws, recorder stays null and the method returns without
        // showing the overlay or starting the timer.
        recorder = runCatching {
            @Suppress("DEPRECATION")
            MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(f.absolutePath)
                prepare()
                start()
            }
        }.getOrNull() ?: return
        recordFile = f
        recordStart = SystemClock.elapsedRealtime()
        mViewBinding.voiceOverlay.isVisible = true
        mViewBinding.tvVoiceHint.text = getString(R.string.im_voice_release_to_send)
        tickTimer()
    }

    /**
     * Reschedules itself every 500 ms until stopRecording sets recorder to null. Example: 75
     * seconds elapsed shows 1:15.
     */
    private fun tickTimer() {
        if (recorder == null) return
        val s = (SystemClock.elapsedRealtime() - recordStart) / 1000
        mViewBinding.tvVoiceTimer.text = String.format("%d:%02d", s / 60, s % 60)
        mViewBinding.tvVoiceTimer.postDelayed(::tickTimer, 500)
    }

    private fun stopRecording(send: Boolean) {
        val r = recorder ?: return
        // Clearing recorder first ends the timer loop and turns later calls, from the overlay
        // buttons, CANCEL or onDestroy, into no-ops. stop can throw when no audio has been
        // captured, and ok records that.
        recorder = null
        mViewBinding.voiceOverlay.isVisible = false
        val ok = runCatching { r.stop() }.isSuccess
        r.release()
        // Floored to whole seconds: 1.9 s becomes 1 and is sent, while 0.9 s becomes 0 and the
        // file is deleted.
        val sec = ((SystemClock.elapsedRealtime() - recordStart) / 1000).toInt()
        val f = recordFile ?: return
        // Under one second is dropped.
        if (send && ok && sec >= 1) send(V2TIMManager.getMessageManager().createSoundMessage(f.absolutePath, sec)) else f.delete()
    }

    /**
     * Images prefer an existing local path; otherwise they open the first URL, treated as local
     * unless it starts with http. Videos open a local file directly, or else fetch the remote URL
     * once per message while it is busy.
     */
    fun handleMessageClick(msg: V2TIMMessage) {
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                val url = msg.imageElem?.imageList?.firstOrNull()?.url
                val path = msg.imageElem?.path
                if (!path.isNullOrEmpty() && File(path).exists()) MediaPreviewActivity.startImage(this, path, true)
                else if (!url.isNullOrEmpty()) MediaPreviewActivity.startImage(this, url, !url.startsWith("http"))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                val ve = msg.videoElem ?: return
                val local = ve.videoPath
                if (!local.isNullOrEmpty() && File(local).exists()) {
                    openVideoPreviewThrottled(local)
                } else if (videoBusyIds.add(msg.msgID)) {
                    ve.getVideoUrl(RemoteUrlCallback(this, msg.msgID))
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> playVoice(msg)
        }
    }

    private fun playVoice(msg: V2TIMMessage) {
        // Tapping the message that is playing only stops it. Any other tap stops the current
        // playback, then resolves the URL; an existing local file is used before the fetched URL.
        val wasPlaying = playingVoiceMsgId == msg.msgID
        stopVoice()
        if (wasPlaying) return
        val se = msg.soundElem ?: return
        val token = voiceToken
        se.getUrl(object : V2TIMValueCallback<String> {
            override fun onSuccess(url: String?) {
                if (token != voiceToken) return
                val src = se.path?.takeIf { File(it).exists() } ?: url
                player = runCatching {
                    MediaPlayer().apply {
                        setDataSource(src)
                        setOnCompletionListener { stopVoice() }
                        prepare()
                        start()
                    }
                }.getOrNull()
                if (player == null) {
                    toast(R.string.im_play_failed)
                    return
                }
                playingVoiceMsgId = msg.msgID
                // The whole list is redrawn so the adapter can move the playing pulse to this
                // message.
                adapter.notifyDataSetChanged()
            }

            override fun onError(code: Int, desc: String?) = toast(R.string.im_play_failed)
        })
    }

    private fun stopVoice() {
        // Bumping the token voids any pending URL fetch; the adapter is refreshed only if a
        // message was marked as playing.
        voiceToken++
        player?.release()
        player = null
        if (playingVoiceMsgId != null) {
            playingVoiceMsgId = null
            adapter.notifyDataSetChanged()
        }
    }

    fun openVideoPreviewThrottled(url: String) {
        // Ignores opens within 800 ms of the last one: with the last open at 0 ms, a tap at 500 ms
        // does nothing and a tap at 900 ms opens again.
        val now = SystemClock.elapsedRealtime()
        if (now - lastVideoOpen < 800) return
        lastVideoOpen = now
        MediaPreviewActivity.startVideo(this, url)
    }

    fun showMessageActionMenu(msg: V2TIMMessage, anchor: View) {
        // Revoked messages get no menu. Forward is offered for every type except group tips,
        // revoke only for the user's own messages, and delete for all.
        if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED || mViewModel.isRevoked(msg.msgID)) return
        val menu = ImPopupMenu(this)
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
            menu.item(getString(R.string.im_menu_forward)) { ContactsActivity.startForForward(this, msg) }
        }
        if (msg.isSelf) {
            menu.item(getString(R.string.im_menu_revoke)) { mViewModel.revoke(msg, RevokeResultCallback(this, msg)) }
        }
        menu.item(getString(R.string.im_menu_delete), menu.textColorDanger(), DeleteMessagesAction(msg, this))
        menu.showAsDropDown(anchor)
    }

    fun handleGroupInviteTap(invite: ImMessageText.GroupInvite) {
        // Joins with an empty request message; the result goes to GroupJoinCallback together with
        // the invite and this activity.
        V2TIMManager.getInstance().joinGroup(invite.groupID, "", GroupJoinCallback(invite, this))
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered. It is removed
     * only when it matches this conversation, which leaves events for other chats in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLocalMessage(e: ImChatLocalMessageEvent) {
        if (e.targetID != targetID || e.isC2C != isC2C) return
        EventBus.getDefault().removeStickyEvent(e)
        mViewModel.append(e.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onHistoryCleared(e: ImHistoryClearedEvent) {
        // Conversation ids are the prefix plus the target. Example: group g42 matches only
        // group_g42.
        if (e.conversationID != (if (isC2C) "c2c_" else "group_") + targetID) return
        EventBus.getDefault().removeStickyEvent(e)
        mViewModel.clearLocalMessages()
    }

    /**
     * Stops playback and discards any recording in progress before the listeners are detached; the
     * isRegistered check keeps unregister from throwing if registration never happened.
     */
    override fun onDestroy() {
        stopVoice()
        stopRecording(false)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        V2TIMManager.getInstance().removeGroupListener(groupListener)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

/** Lets the video at [mid] be opened again. */
fun clearVideoBusy(activity: ChatActivity, mid: String) {
    // Removing the id lets the next tap in handleMessageClick start a new URL fetch for that
    // message.
    activity.videoBusyIds.remove(mid)
}

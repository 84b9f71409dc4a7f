/*
 * Keeps one conversation's messages as LiveData and pages its history backward from the IM SDK,
 * using the oldest loaded message as the cursor. init must run first, because isC2C and targetID
 * choose between the single-chat and group SDK calls in loadHistory, markRead and onNewMessage. A
 * jump target set by setPendingJumpMsgId is checked after each loaded page, and older pages are
 * requested until jumpToIndexEvent carries its index or -1.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.function.im.util.ImMessageText
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class ChatViewModel : BaseViewModel() {

    /**
     * Ordered oldest first and newest last, so append adds at the end and older history pages are
     * put in front.
     */
    val messages = MutableLiveData<List<V2TIMMessage>>(emptyList())
    /**
     * 跳转到目标消息索引事件（通知 Activity 执行跳转）
     * -1 表示未找到
     */
    val jumpToIndexEvent = MutableLiveData<Int?>()

    /** 发送中状态 */
    val sendingProgress = MutableLiveData<Pair<String, Int>?>()

    /** 群组是否已关闭 */
    val groupClosed = MutableLiveData<Boolean>(false)
    /** 用户是否已被踢出群聊 */
    val groupKicked = MutableLiveData<Boolean>(false)
    // 当前聊天类型：true = 单聊，false = 群聊
    var isC2C: Boolean = true
        private set
    // 对端 userID（单聊）或 groupID（群聊）
    var targetID: String = ""
        private set

    // 是否还有更多历史消息
    private var hasMore: Boolean = true
    /**
     * Lets only one page request run at a time; the success callback clears it before calling
     * resolvePendingJump, so that a follow-up page can start.
     */
    @Volatile private var historyLoading: Boolean = false

    /** 是否正在加载历史消息（避免重复触发） */
    val isHistoryLoading: Boolean get() = historyLoading

    // 当前最老的已加载消息，作为翻页游标
    private var oldestMsg: V2TIMMessage? = null
    private var pendingJumpMsgId: String? = null
    private var resolvingJump: Boolean = false

    /** 已被撤回的消息 ID 集合（UI 据此展示"消息已撤回"占位） */
    private val revokedIds = mutableSetOf<String>()

    fun isRevoked(msgID: String?): Boolean = msgID != null && revokedIds.contains(msgID)

    fun markRevoked(msgID: String) {
        if (msgID.isBlank()) return
        // add returns false for an ID that is already revoked, so duplicates cause no redraw.
        // Reposting the same list still notifies observers, which then re-check isRevoked.
        if (revokedIds.add(msgID)) {
            // 触发列表重画
            messages.postValue(messages.value)
        }
    }

    /** 是否还有更老的历史消息可继续拉取 */
    fun canLoadMore(): Boolean = hasMore

    fun setPendingJumpMsgId(id: String?) {
        // Blank or whitespace-only IDs are stored as null, so hasPendingJump is false for them;
        // for example, " abc " is stored as "abc".
        pendingJumpMsgId = id?.trim()?.takeIf { it.isNotEmpty() }
        resolvingJump = false
    }

    fun hasPendingJump(): Boolean = !pendingJumpMsgId.isNullOrEmpty()

    /** 清除列表页事件，避免页面后续操作重放旧跳转结果。 */
    fun acknowledgeJumpEvent() {
        jumpToIndexEvent.postValue(null)
    }


    fun init(isC2C: Boolean, targetID: String) {
        this.isC2C = isC2C
        this.targetID = targetID
    }

    /**
     * 拉取消息历史
     * @param append true=追加到现有列表（加载更多）；false=重置并从最新拉取（初次加载/刷新）
     */
    fun loadHistory(pageSize: Int = 20, append: Boolean) {
        // A call made while a page is loading is dropped, and this includes a refresh with append
        // false.
        if (historyLoading) return
        // The reset comes before the hasMore check, so a refresh still runs after history was used
        // up.
        if (!append) {
            // 初次加载或刷新：重置翻页状态
            hasMore = true
            oldestMsg = null
        }
        if (!hasMore) return
        historyLoading = true

        val callback = object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) {
                historyLoading = false
                // SDK 返回数量不足 pageSize 说明已是最旧一页
                hasMore = list.size >= pageSize
                if (list.isNotEmpty()) {
                    // 记录翻页游标：列表中最旧的那条（SDK 返回时列表末尾是最旧）
                    oldestMsg = list.last()
                }
                // SDK 返回顺序：新 →旧，reversed 后变成旧 → 新
                val newList = list.reversed().toList()
                // For example, an existing list [m21..m40] plus an older page reversed to
                // [m1..m20] gives [m1..m40].
                val combined  = if (append) {
                    // 追加模式：更老的一页接在现有列表之前
                    newList + (messages.value ?: emptyList())
                } else {
                    newList
                }
                val finalList = ImMessageText.dedupeFriendEstablishment(combined)
                messages.postValue(finalList)
                // Receives finalList directly, because postValue updates messages.value later, so
                // reading messages.value here could miss the page just loaded.
                resolvePendingJump(finalList)
            }

            override fun onError(code: Int, desc: String?) {
                historyLoading = false
                resolvingJump = false
                if (pendingJumpMsgId != null) {
                    pendingJumpMsgId = null
                    // A failed page ends any pending jump with -1, so the UI stops waiting for it.
                    jumpToIndexEvent.postValue(-1)
                }
            }
        }
        // oldestMsg is null after a reset, which asks for the newest page; otherwise the request
        // continues from the oldest message already loaded.
        if (isC2C) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(targetID, pageSize, oldestMsg, callback)
        } else {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(targetID, pageSize, oldestMsg, callback)
        }
    }

    private fun resolvePendingJump(currentList: List<V2TIMMessage>? = null) {
        val targetId = pendingJumpMsgId ?: return
        val list = currentList ?: (messages.value ?: emptyList())
        val targetIndex = list.indexOfFirst { it.msgID == targetId }
        if (targetIndex >= 0) {
            pendingJumpMsgId = null
            resolvingJump = false
            jumpToIndexEvent.postValue(targetIndex)
            return
        }
        // If the ID is not found yet, this requests the next older page. Its success calls this
        // method again, and the loop runs until the ID appears or hasMore turns false.
        if (hasMore) {
            resolvingJump = true
            loadHistory(append = true)
            return
        }
        pendingJumpMsgId = null
        resolvingJump = false
        jumpToIndexEvent.postValue(-1)
    }

    /**
     * 仅清空 VM 内已加载的消息列表（不调 SDK 删云端）。
     * 重置翻页游标与撤回集合，让后续重新拉取从头开始。
     */
    fun clearLocalMessages() {
        revokedIds.clear()
        oldestMsg = null
        hasMore = true
        messages.postValue(emptyList())
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** 追加一条新消息 */
    fun append(msg: V2TIMMessage) {
        // Runs the read, modify and write steps on the main thread, so appends from any thread are
        // applied one at a time to the current value.
        mainHandler.post {
            val current = messages.value ?: emptyList()
            val newList = (current + msg).toMutableList()
            messages.value = ImMessageText.dedupeFriendEstablishment(newList)
        }
    }

    /** 替换消息列表中相同 msgID 的消息（用于撤回、状态更新等） */
    fun replace(msg: V2TIMMessage) {
        val current = messages.value ?: emptyList()
        val newList = current.toMutableList()
        val idx = newList.indexOfFirst { it.msgID == msg.msgID }
        if (idx >= 0) {
            newList[idx] = msg
            messages.postValue(newList)
        }
    }

    /** 标记当前会话为已读 */
    fun markRead() {
        val callback = object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        }
        if (isC2C) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(targetID, callback)
        } else {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(targetID, callback)
        }
    }

    /**
     * 撤回消息（SDK 提供的 revokeMessage）。
     * 成功后通过 [replace] 用同一 msgID 的消息刷新列表。
     */
    fun revoke(msg: V2TIMMessage, callback: (Boolean, String?) -> Unit) {
        V2TIMManager.getMessageManager().revokeMessage(msg, object : V2TIMCallback {
            override fun onSuccess() {
                // Passes the same message object into replace, which swaps it into the slot with a
                // matching msgID.
                replace(msg)
                callback(true, null)
            }
            override fun onError(code: Int, desc: String?) {
                callback(false, desc)
            }
        })
    }

    /**
     * 新消息回调调用，过滤当前会话消息并追加
     */
    fun onNewMessage(msg: V2TIMMessage) {
        // 单聊：userID == targetID 且 groupID 为空
        // 群聊：groupID == targetID
        val belongsToCurrentChat = if (isC2C) {
            // A message from the peer that also has a groupID belongs to a group chat and is
            // excluded here.
            msg.userID == targetID && msg.groupID.isNullOrEmpty()
        } else {
            msg.groupID == targetID
        }
        if (belongsToCurrentChat) {
            append(msg)
            markRead()
        }
    }
}

/*
 * Keeps the IM conversation list in LiveData and fetches it from the conversation manager in pages
 * of 100. loadFirst resets the paging state, and loadMore then calls itself until the SDK reports
 * the list finished, merging each page into the current list. applyDelta, removeConversation and
 * removeLocally edit the same list. Every merge goes through mergeAndSort, which removes
 * duplicates by conversationID and puts pinned rows first, then newest. Updates use postValue, so
 * SDK callbacks may deliver them from any thread.
 */
package com.pelreno.lemuroid.chick.function.im.conversation

import androidx.lifecycle.MutableLiveData
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class ConversationViewModel : BaseViewModel() {

    /**
     * This is the paging cursor returned by the SDK; a value of 0 fetches from the start.
     */
    private var nextSeq: Long = 0L

    val conversations = MutableLiveData<List<V2TIMConversation>>(emptyList())
    val loading = MutableLiveData<Boolean>(false)

    /**
     * Becomes false once the SDK reports the list finished, which blocks further loads that are
     * not resets.
     */
    private var hasMore: Boolean = true

    fun loadFirst() {
        nextSeq = 0L
        hasMore = true
        loadMore(reset = true)
    }

    fun loadMore(reset: Boolean = false) {
        // A reset skips this guard, so loadFirst always fetches.
        if (!hasMore && !reset) return
        loading.postValue(true)
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                nextSeq = result.nextSeq
                hasMore = !result.isFinished
                // On a reset the page replaces the list; otherwise the page is appended after the
                // current value, and duplicates are then removed.
                val newItems = (if (reset) emptyList() else conversations.value ?: emptyList()) + result.conversationList
                val sorted = mergeAndSort(newItems)
                conversations.postValue(sorted)
                loading.postValue(false)
                // Fetches the next page at once, so one loadFirst pulls every page. The loading
                // flag goes true and false again for each page.
                if (!result.isFinished) loadMore()
            }

            override fun onError(code: Int, desc: String?) {
                // The cursor and hasMore keep their values, so a later loadMore retries from the
                // same nextSeq.
                loading.postValue(false)
            }
        })
    }

    /** Apply incoming delta and re-sort */
    fun applyDelta(changed: List<V2TIMConversation>?) {
        if (changed.isNullOrEmpty()) return
        // Existing entries keep their order, changed ones overwrite by ID in place, and new IDs
        // are appended before sorting.
        val map = LinkedHashMap<String, V2TIMConversation>()
        (conversations.value ?: emptyList()).forEach { map[it.conversationID!!] = it }
        changed.forEach { map[it.conversationID!!] = it }
        conversations.postValue(mergeAndSort(map.values.toList()))
    }

    fun removeConversation(id: String) {
        V2TIMManager.getConversationManager().deleteConversation(id, object : V2TIMCallback {
            override fun onSuccess() {
                // The row is removed only after the server succeeds; the empty onError leaves the
                // row in place.
                val list = (conversations.value ?: emptyList()).filterNot { it.conversationID == id }
                conversations.postValue(list)
            }
            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * Instant local removal: clears the row from the list without calling
     * deleteConversation on V2TIM.
     */
    fun removeLocally(id: String) {
        if (id.isEmpty()) return
        val current = conversations.value ?: emptyList()
        // Returns without posting when the ID is absent, so observers see no update.
        if (current.none { it.conversationID == id }) return
        conversations.postValue(current.filterNot { it.conversationID == id })
    }

    fun pin(id: String, isPinned: Boolean, after: () -> Unit = {}) {
        V2TIMManager.getConversationManager().pinConversation(id, isPinned, object : V2TIMCallback {
            // The after callback runs on both outcomes, so the caller can refresh either way but
            // cannot tell which outcome occurred.
            override fun onSuccess() { after() }
            override fun onError(code: Int, desc: String?) { after() }
        })
    }

    private fun mergeAndSort(list: List<V2TIMConversation>): List<V2TIMConversation> {
        val seen = HashSet<String>()
        // seen.add returns false for a repeated ID, so the first occurrence is kept. For example,
        // [A1, B, A2] becomes [A1, B].
        val uniq = list.filter { seen.add(it.conversationID!!) }
        // false sorts before true, so pinned rows come first. Within each group, newer rows come
        // first, and a missing last message counts as 0. For example, pinned P with timestamp 5,
        // unpinned X with timestamp 9, and unpinned Y with no message sort as P, X, Y.
        val pinnedCmp = compareBy<V2TIMConversation> { !it.isPinned }
        return uniq.sortedWith(pinnedCmp.thenByDescending { it.lastMessage?.timestamp ?: 0L })
    }
}

/*
 * Searches the local message history of one conversation by keyword and lists the hits. Tapping a
 * hit reopens the chat scrolled to that message and closes this screen. Each edit to the query box
 * cancels the pending runSearch and posts it again on the main handler, so only the last edit in a
 * burst searches. Each run bumps searchSeq, and its callbacks compare against it so that answers
 * to older queries are dropped. results backs the adapter and is cleared and refilled on every
 * answer.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ktx.statusBarHeight
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.function.im.util.ImMessageText
import com.pelreno.lemuroid.chick.function.im.util.ImTimeFormat
import com.pelreno.lemuroid.databinding.ActivityChatHistorySearchBinding
import com.pelreno.lemuroid.databinding.ItemChatSearchResultBinding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageSearchParam
import com.tencent.imsdk.v2.V2TIMMessageSearchResult
import com.tencent.imsdk.v2.V2TIMValueCallback

class ChatHistorySearchActivity : AppActivity<ActivityChatHistorySearchBinding, BaseViewModel>() {

    /**
     * Read from the intent in initView. When it is empty, the screen finishes before any listener
     * or adapter is attached.
     */
    private lateinit var conversationId: String
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Filled in the order the search result items list them. It is cleared before each refill and
     * followed by a full notifyDataSetChanged.
     */
    private val results = mutableListOf<V2TIMMessage>()
    private val adapter = object : RecyclerView.Adapter<VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemChatSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

        override fun getItemCount(): Int = results.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(results[position])
        }
    }

    private val searchRunnable = Runnable { runSearch() }

    /**
     * Bumped on every search run; a callback whose value no longer matches belongs to an older query.
     */
    private var searchSeq = 0

    override fun initView() {
        conversationId = intent.getStringExtra(KEY_CONVERSATION_ID).orEmpty()
        // Adds half the status bar height to the existing top padding. coerceAtLeast(0) stops a
        // negative value from shrinking it.
        val statusH = (this.statusBarHeight / 2).coerceAtLeast(0)
        mViewBinding.root.setPadding(
            mViewBinding.root.paddingLeft,
            mViewBinding.root.paddingTop + statusH,
            mViewBinding.root.paddingRight,
            mViewBinding.root.paddingBottom,
        )
        if (conversationId.isEmpty()) {
            toast(R.string.im_op_failed)
            finish()
            return
        }
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.rvResults.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvResults.adapter = adapter
        mViewBinding.etQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Debounce searching while the user is typing
                handler.removeCallbacks(searchRunnable)
                // The 320 ms delay restarts on every edit, because the pending runnable is removed
                // first.
                handler.postDelayed(searchRunnable, 320)
            }
        })
    }

    override fun initData() {
        showEmptyState(keywordEmpty = true)
    }

    private fun runSearch() {
        if (conversationId.isEmpty()) return
        // The counter is bumped before the empty-query check, so clearing the box also makes a
        // still-pending search answer stale.
        val seq = ++searchSeq
        val q = mViewBinding.etQuery.text?.toString()?.trim().orEmpty()
        if (q.isEmpty()) {
            showLoading(false)
            results.clear()
            adapter.notifyDataSetChanged()
            showEmptyState(keywordEmpty = true)
            return
        }
        showLoading(true)
        val param = V2TIMMessageSearchParam().apply {
            this.conversationID = conversationId
            this.keywordList = listOf(q)
            this.keywordListMatchType = 0
            this.pageIndex = 0
            // Only the first page of up to 100 hits is requested. Later pages are never fetched.
            this.pageSize = 100
        }
        V2TIMManager.getMessageManager().searchLocalMessages(param, object : V2TIMValueCallback<V2TIMMessageSearchResult?> {
            override fun onSuccess(t: V2TIMMessageSearchResult?) {
                if (seq != searchSeq) return
                showLoading(false)
                results.clear()
                val items = t?.messageSearchResultItems
                // Flattens messages from every result item into one list. A null messageList adds
                // nothing.
                items?.forEach { item ->
                    results.addAll(item.messageList.orEmpty())
                }
                adapter.notifyDataSetChanged()
                // An empty answer shows the no-results text rather than the keyword hint.
                if (results.isEmpty()) {
                    showEmptyState(keywordEmpty = false)
                } else {
                    mViewBinding.llEmpty.visibility = View.GONE
                    mViewBinding.rvResults.visibility = View.VISIBLE
                }
            }

            // A failed search shows the same no-results state as an empty answer.
            override fun onError(code: Int, desc: String?) {
                if (seq != searchSeq) return
                showLoading(false)
                results.clear()
                adapter.notifyDataSetChanged()
                showEmptyState(keywordEmpty = false)
            }
        })
    }

    private fun showLoading(show: Boolean) {
        mViewBinding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * keywordEmpty chooses between the hint and the no-results text. In both cases the list is
     * hidden.
     */
    private fun showEmptyState(keywordEmpty: Boolean) {
        mViewBinding.llEmpty.visibility = View.VISIBLE
        mViewBinding.rvResults.visibility = View.GONE
        mViewBinding.tvEmpty.text = getString(
            if (keywordEmpty) R.string.im_search_keyword_hint else R.string.im_search_no_results,
        )
    }

    private fun openHitInChat(msg: V2TIMMessage) {
        val mid = msg.msgID.orEmpty()
        // Hits without a message ID cannot be scrolled to, so tapping them does nothing.
        if (mid.isEmpty()) return
        // The prefix of the conversation ID decides the chat type, and the remainder is the
        // target. For example, "group_7" opens group 7. Any other prefix returns and leaves this
        // screen open.
        when {
            conversationId.startsWith("c2c_") -> ChatActivity.start(
                context = this,
                isC2C = true,
                targetID = conversationId.removePrefix("c2c_"),
                title = null,
                scrollToMsgId = mid,
            )
            conversationId.startsWith("group_") -> ChatActivity.start(
                context = this,
                isC2C = false,
                targetID = conversationId.removePrefix("group_"),
                title = null,
                scrollToMsgId = mid,
            )
            else -> return
        }
        finish()
    }

    /**
     * An inner class, so click handlers can call the activity's openHitInChat.
     */
    inner class VH(val binding: ItemChatSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(msg: V2TIMMessage) {
            val ctx = binding.root.context
            binding.tvPreview.text = ImMessageText.summarize(ctx, msg)
            binding.tvTime.text = ImTimeFormat.formatConversation(ctx, msg.timestamp)
            binding.root.setOnClickListener { openHitInChat(msg) }
        }
    }

    companion object {
        private const val KEY_CONVERSATION_ID = "conversation_id"

        /**
         * The ID passed here must start with "c2c_" or "group_" for hits to open, and it must be
         * non-empty or the screen closes at once.
         */
        fun start(ctx: Context, conversationId: String) {
            ctx.startActivity(
                Intent(ctx, ChatHistorySearchActivity::class.java).putExtra(KEY_CONVERSATION_ID, conversationId),
            )
        }
    }
}

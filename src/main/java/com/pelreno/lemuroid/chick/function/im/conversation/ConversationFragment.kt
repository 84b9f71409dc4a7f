/*
 * Shows the IM conversation list with in-memory search, pinning and deletion. The view model
 * publishes lists through conversations; the observer keeps the unfiltered list in
 * allConversations and re-filters it against the search box before passing it to the adapter. Full
 * reloads (loadFirst) come from pull-to-refresh, resume, login, pinning, and EventBus events for
 * friend, history and group changes. SDK pushes go to applyDelta instead. EventBus is registered
 * in initView and the SDK listener in initData, and onDestroyView undoes both.
 */
package com.pelreno.lemuroid.chick.function.im.conversation

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ktx.statusBarHeight
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.event.ImConversationRefreshEvent
import com.pelreno.lemuroid.chick.event.ImFriendChangedEvent
import com.pelreno.lemuroid.chick.event.ImGroupChangedEvent
import com.pelreno.lemuroid.chick.event.ImGroupInfoUpdatedEvent
import com.pelreno.lemuroid.chick.event.ImHistoryClearedEvent
import com.pelreno.lemuroid.chick.event.ImLoginEvent
import com.pelreno.lemuroid.chick.function.im.ImSdkManager
import com.pelreno.lemuroid.chick.function.im.contacts.AddFriendActivity
import com.pelreno.lemuroid.chick.function.im.group.CreateGroupActivity
import com.pelreno.lemuroid.chick.function.im.qr.ScanQrActivity
import com.pelreno.lemuroid.chick.function.im.util.GroupAvatarLoader
import com.pelreno.lemuroid.chick.function.im.util.ImLauncher
import com.pelreno.lemuroid.chick.function.im.util.ImMessageText
import com.pelreno.lemuroid.chick.function.im.util.ImPopupMenu
import com.pelreno.lemuroid.chick.function.im.util.ImUiDialogs
import com.pelreno.lemuroid.databinding.FragmentConversationBinding
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the list, search bar and app bar menu, and reacts to IM events while its view exists.
 */
class ConversationFragment :
    AppFragment<AppActivity<*, *>, FragmentConversationBinding, ConversationViewModel>() {

    /**
     * Tap and long-press both open the chat. Pin sends the inverse of the row's current isPinned
     * and reloads only after the view model calls back. Delete first asks for confirmation.
     */
    private val adapter by lazy {
        ConversationAdapter(
            onClick = { conv -> ImLauncher.openConversation(requireContext(), conv) },
            onLongPress = { conv -> ImLauncher.openConversation(requireContext(), conv) },
            onPin = { conv -> mViewModel.pin(conv.conversationID, !conv.isPinned) { mViewModel.loadFirst() } },
            onDelete = { conv -> confirmDelete(conv) },
        )
    }

    /**
     * New and changed conversations pushed by the SDK both go to applyDelta rather than a full
     * loadFirst. This listener is added in initData and removed in onDestroyView.
     */
    private val convListener = object : V2TIMConversationListener() {
        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
            mViewModel.applyDelta(conversationList)
        }

        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>) {
            mViewModel.applyDelta(conversationList)
        }
    }

    /** 未经过滤的完整会话列表，用于在内存里做搜索过滤。 */
    private var allConversations: List<V2TIMConversation> = emptyList()

    /** 搜索栏输入后即时过滤（按会话名称 / 最后一条消息文本）。 */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Only the final text matters, so filtering runs after each edit and the other two
        // callbacks do nothing.
        override fun afterTextChanged(s: Editable?) { applyConversationFilter() }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        mViewBinding?.apply {
            val density = resources.displayMetrics.density
            // 56 dp converted to pixels: at density 3.0 this is 168 px. Adding statusBarHeight to
            // both the minimum height and the top padding keeps the bar's content below the status
            // bar.
            val contentHeightPx = (56 * density).toInt()
            clAppbar.minimumHeight = contentHeightPx + statusBarHeight
            clAppbar.updatePadding(top = clAppbar.paddingTop + statusBarHeight)

            rvConversation.layoutManager = LinearLayoutManager(requireContext())
            rvConversation.adapter = adapter

            refreshLayout.isEnabled = true
            refreshLayout.setColorSchemeResources(R.color.im_send_btn)
            refreshLayout.setOnRefreshListener {
                mViewModel.loadFirst()
                // 3 秒后兜底收起刷新动画。
                refreshLayout.postDelayed({
                    if (refreshLayout.isRefreshing) refreshLayout.isRefreshing = false
                }, 3_000L)
            }

            ivAppbarMore.setOnClickListener {
                hideIme()
                showMoreMenu(it)
            }

            // 搜索图标：切换搜索栏显隐。显示时同时弹键盘 + 注册 watcher 实现即时过滤；
            // 隐藏时清空输入、清除过滤并收键盘。
            ivAppbarSearch.setOnClickListener {
                // The toggle is driven by current visibility. The watcher is added on every show
                // and removed on every hide, so it is never attached twice.
                val show = etSearchHolder.visibility != View.VISIBLE
                etSearchHolder.visibility = if (show) View.VISIBLE else View.GONE
                if (show) {
                    etSearchHolder.addTextChangedListener(searchWatcher)
                    // Posting delays the focus and keyboard request until the newly visible field
                    // has been laid out.
                    etSearchHolder.post {
                        etSearchHolder.requestFocus()
                        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(etSearchHolder, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    // The watcher is removed before the text is cleared, so clearing does not
                    // filter. The explicit applyConversationFilter call below then restores the
                    // full list, because the query is now empty.
                    etSearchHolder.removeTextChangedListener(searchWatcher)
                    etSearchHolder.text?.clear()
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etSearchHolder.windowToken, 0)
                    applyConversationFilter()
                }
            }
        }
    }

    /** 按搜索框当前文本过滤 [allConversations] 并刷新列表 / 空状态。 */
    private fun applyConversationFilter() {
        // This returns with no change when the fragment is detached. The query is trimmed and
        // lowercased, and a null showName counts as empty. For example, "ab" matches a name "Abc"
        // or a preview containing "AB". An empty query shows every conversation.
        val ctx = context ?: return
        val query = mViewBinding?.etSearchHolder?.text?.toString()?.trim()?.lowercase().orEmpty()
        val filtered = if (query.isEmpty()) {
            allConversations
        } else {
            allConversations.filter { c ->
                val name = c.showName.orEmpty().lowercase()
                val preview = ImMessageText.summarize(ctx, c.lastMessage).lowercase()
                name.contains(query) || preview.contains(query)
            }
        }
        adapter.submit(filtered)
        // The empty view covers both cases: no conversations at all, and no matches for the query.
        mViewBinding?.emptyView?.isVisible = filtered.isEmpty()
    }

    override fun initData() {
        // Each emission replaces the unfiltered list and re-applies the current query, so an open
        // search survives reloads and SDK deltas.
        mViewModel.conversations.observe(viewLifecycleOwner) { list ->
            allConversations = list
            applyConversationFilter()
            mViewBinding?.refreshLayout?.isRefreshing = false
        }
        V2TIMManager.getConversationManager().addConversationListener(convListener)

        // 初始化 IM SDK；已登录直接拉首屏，否则先登录成功后再拉。
        ImSdkManager.initSdk(requireContext().applicationContext)
        if (ImSdkManager.isImLoggedIn.value == true) {
            mViewModel.loadFirst()
        } else {
            ImSdkManager.login { ok ->
                if (ok) mViewModel.loadFirst()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次进入会话列表时把自己的资料同步到 IM 服务端。
        ImSdkManager.pushSelfProfile()
        // The profile is pushed on every resume. The list is reloaded only when already logged in.
        // Otherwise the login path in initData or onImLogin does the loading.
        if (ImSdkManager.isImLoggedIn.value == true) {
            mViewModel.loadFirst()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLogin(e: ImLoginEvent) {
        if (e.isLogin) mViewModel.loadFirst()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationRefresh(e: ImConversationRefreshEvent) {
        mViewModel.loadFirst()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendChanged(e: ImFriendChangedEvent) {
        // Removing the c2c_ conversation for that user locally makes the row disappear before the
        // reload returns. This happens only for removals with a non-empty userID.
        if (e.removed && !e.userID.isNullOrEmpty()) {
            // 本地先清掉对应会话，列表即时消失
            mViewModel.removeLocally("c2c_${e.userID}")
        }
        mViewModel.loadFirst()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryCleared(e: ImHistoryClearedEvent) {
        // 清空聊天记录：本地剔除该会话，让列表立即反映
        if (e.conversationID.isNotEmpty()) mViewModel.removeLocally(e.conversationID)
        // The reload runs even when conversationID is empty and nothing was removed locally.
        mViewModel.loadFirst()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupInfoUpdated(e: ImGroupInfoUpdatedEvent) {
        // 群头像有更新：把新地址写进 [GroupAvatarLoader]，只刷新该 groupID 的可见行头像，
        // 然后 loadFirst 重新拉取列表。
        val faceUrl = e.faceUrl
        // The new URL is stored in GroupAvatarLoader before the adapter is notified, so the
        // rebound rows read it. An empty or null URL skips both steps.
        if (!faceUrl.isNullOrEmpty()) {
            GroupAvatarLoader.setCustomFaceUrl(e.groupID, faceUrl)
            adapter.notifyGroupAvatarChanged(e.groupID)
        }
        mViewModel.loadFirst()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChanged(e: ImGroupChangedEvent) {
        // 群变更 → 清掉该群的头像缓存 + 列表头像并刷新会话列表
        if (e.groupID.isNotEmpty()) {
            // Unlike onGroupInfoUpdated, this drops the cached avatar instead of setting a URL, so
            // the rows reload it.
            GroupAvatarLoader.invalidate(e.groupID)
            adapter.notifyGroupAvatarChanged(e.groupID)
        }
        mViewModel.loadFirst()
    }

    /**
     * Uses the search field's window token. Nothing happens if the binding is null.
     */
    private fun hideIme() {
        mViewBinding?.etSearchHolder?.let {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Deletion runs only on confirm. Unlike pin, no loadFirst follows here, so the list changes
     * only through what the view model publishes.
     */
    private fun confirmDelete(conv: V2TIMConversation) {
        ImUiDialogs.showConfirm(
            requireActivity(),
            getString(R.string.im_delete_chat_confirm),
            onConfirm = {
                mViewModel.removeConversation(conv.conversationID)
            },
        )
    }

    /**
     * Each of the three items starts its own activity from the fragment, anchored below the tapped
     * icon.
     */
    private fun showMoreMenu(anchor: View) {
        val ctx = requireContext()
        ImPopupMenu(ctx)
            .item(
                icon = R.drawable.ic_im_menu_add_friend,
                title = getString(R.string.im_action_add_friend),
            ) { startActivity(Intent(ctx, AddFriendActivity::class.java)) }
            .item(
                icon = R.drawable.ic_im_menu_group,
                title = getString(R.string.im_action_create_group),
            ) { startActivity(Intent(ctx, CreateGroupActivity::class.java)) }
            .item(
                icon = R.drawable.ic_im_menu_scan_frame,
                title = getString(R.string.im_action_scan),
            ) { startActivity(Intent(ctx, ScanQrActivity::class.java)) }
            .showAsDropDown(anchor)
    }

    override fun onDestroyView() {
        // The watcher is detached while mViewBinding is still read. Then the SDK listener and the
        // EventBus registration are undone, so no pushes or events reach the fragment after its
        // view is gone.
        mViewBinding?.etSearchHolder?.removeTextChangedListener(searchWatcher)
        super.onDestroyView()
        V2TIMManager.getConversationManager().removeConversationListener(convListener)
        EventBus.getDefault().unregister(this)
    }
}

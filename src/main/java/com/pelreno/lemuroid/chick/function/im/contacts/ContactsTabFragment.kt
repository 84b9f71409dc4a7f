/*
 * Shows the contacts tab: two shortcut entries, a header, then the friends, all rebuilt from the
 * IM friendship manager on each reload. reload first counts incoming friend applications and then
 * fetches the friend list. Only loadFriends pushes rows to the adapter, so pendingFriendApps is
 * always set before buildContactRows reads it. A reload starts from initData, pull-to-refresh,
 * later resumes while logged in, EventBus friend and login events, and the SDK friendship
 * listener. onDestroyView undoes the EventBus and listener registration made in initView.
 */
package com.pelreno.lemuroid.chick.function.im.contacts

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ktx.statusBarHeight
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.fragment.AppFragment
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.event.ImFriendChangedEvent
import com.pelreno.lemuroid.chick.event.ImLoginEvent
import com.pelreno.lemuroid.chick.function.im.ImSdkManager
import com.pelreno.lemuroid.chick.function.im.chat.ChatActivity
import com.pelreno.lemuroid.chick.function.im.group.GroupListActivity
import com.pelreno.lemuroid.chick.function.main.MainActivity
import com.pelreno.lemuroid.databinding.FragmentContactsTabBinding
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 联系人 Tab。
 *
 * 动态数据：
 * - 顶部快捷入口（新朋友 / 群聊）：未读角标来自 [V2TIMManager.getFriendshipManager().getFriendApplicationList]
 * - 好友列表：调用 getFriendList 拉取
 * - 监听 [ImFriendChangedEvent] + 主动刷新
 *
 * 入口按钮的红点数字保留 0 表示「全部已读」，不显示。
 */
class ContactsTabFragment : AppFragment<MainActivity, FragmentContactsTabBinding, BaseViewModel>() {

    /**
     * This holds the last count that was fetched successfully. A failed fetch leaves the old value
     * in place.
     */
    private var pendingFriendApps: Int = 0
    private val adapter = ContactsAdapter()

    override fun initView() {
        EventBus.getDefault().register(this)
        mViewBinding?.let { binding ->
            val toolbarHeight = (56 * resources.displayMetrics.density).toInt()
            binding.clToolbar.apply {
                // The status bar height is added to both the minimum height and the top padding,
                // so the toolbar content sits below the status bar.
                minimumHeight = toolbarHeight + statusBarHeight
                setPadding(
                    paddingLeft,
                    paddingTop + statusBarHeight,
                    paddingRight,
                    paddingBottom
                )

                binding.ivAdd.setOnClickListener {
                    startActivity(Intent(requireContext(), AddFriendActivity::class.java))
                }

                binding.refreshLayout.setColorSchemeResources(R.color.im_send_btn)
                binding.refreshLayout.setOnRefreshListener { reload() }
                binding.rvContacts.layoutManager = LinearLayoutManager(requireContext())
                binding.rvContacts.adapter = adapter
            }
        }
        // 好友关系变化监听
        V2TIMManager.getFriendshipManager().addFriendListener(friendListener)
    }

    override fun initData() {
        reload()
    }

    /**
     * This starts true, so the first onResume returns without a reload and the initial load is
     * left to initData. Every later resume may reload.
     */
    private var suppressResumeReloadOnce = true

    override fun onResume() {
        super.onResume()
        if (suppressResumeReloadOnce) {
            suppressResumeReloadOnce = false
            return
        }
        // 仅 IM 已登录时刷新；未登录跳过，IM 登录上来后会触发 reload
        if (ImSdkManager.isImLoggedIn.value == true) {
            reload()
        }
    }

    override fun onDestroyView() {
        // This undoes both registrations from initView, so no callback calls reload on a destroyed
        // view.
        V2TIMManager.getFriendshipManager().removeFriendListener(friendListener)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendChanged(e: ImFriendChangedEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLogin(e: ImLoginEvent) {
        // Only login events reload. Logout events are ignored.
        if (e.isLogin) reload()
    }

    /**
     * Every friendship change, whether to applications or to friends, runs a full reload and does
     * not patch single rows.
     */
    private val friendListener = object : V2TIMFriendshipListener() {
        override fun onFriendApplicationListAdded(applications: List<V2TIMFriendApplication>) {
            reload()
        }

        override fun onFriendApplicationListDeleted(userIDs: List<String>) {
            reload()
        }

        override fun onFriendApplicationListRead() {
            reload()
        }

        override fun onFriendListAdded(friends: List<V2TIMFriendInfo>) {
            reload()
        }

        override fun onFriendListDeleted(userIDs: List<String>) {
            reload()
        }

        override fun onFriendInfoChanged(infos: List<V2TIMFriendInfo>) {
            reload()
        }
    }

    private fun reload() {
        // 拉取好友申请数（红点总数）
        V2TIMManager.getFriendshipManager().getFriendApplicationList(
            object : V2TIMValueCallback<V2TIMFriendApplicationResult> {
                override fun onSuccess(t: V2TIMFriendApplicationResult) {
                    // Only incoming applications count. For example, 2 incoming and 1 outgoing
                    // give a badge of 2.
                    pendingFriendApps = t.friendApplicationList.count {
                        it.type == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN
                    }
                    loadFriends()
                }

                // The friend list still loads, using whatever pendingFriendApps held before.
                override fun onError(code: Int, desc: String?) {
                    // 出错时降级为仅拉好友
                    loadFriends()
                }
            }
        )
    }

    private fun loadFriends() {
        V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(t: List<V2TIMFriendInfo>) {
                // The callback may arrive after the fragment is detached. There, getString and
                // requireContext in buildContactRows would fail, so the result is dropped.
                if (!isAdded) return
                adapter.submit(buildContactRows(t))
                // The spinner stops whether the reload came from a pull or from some other
                // trigger.
                mViewBinding?.refreshLayout?.isRefreshing = false
            }

            override fun onError(code: Int, desc: String?) {
                if (!isAdded) return
                // On failure the two entries and the header still show, just with no friends under
                // them.
                adapter.submit(buildContactRows(emptyList()))
                mViewBinding?.refreshLayout?.isRefreshing = false
            }
        })
    }

    private fun buildContactRows(friends: List<V2TIMFriendInfo>): List<ContactRow> {
        val out = ArrayList<ContactRow>()
        // The badge uses the count that reload stored just before loadFriends was called.
        out += ContactRow.Entry(
            iconRes = R.drawable.ic_im_friend_request,
            title = getString(R.string.im_new_friends),
            badge = pendingFriendApps,
            onClick = {
                startActivity(Intent(requireContext(), FriendRequestsActivity::class.java))
            }
        )
        // No badge argument is passed, so the group entry uses ContactRow.Entry's default.
        out += ContactRow.Entry(
            iconRes = R.drawable.ic_im_groups,
            title = getString(R.string.im_groups),
            onClick = {
                startActivity(Intent(requireContext(), GroupListActivity::class.java))
            }
        )
        out += ContactRow.Header(getString(R.string.im_friends))
        for (f in friends) {
            val p = f.userProfile
            // A non-empty remark comes first, then a non-empty nickname, then the user id. For
            // example, an empty remark and the nickname "abc" give "abc".
            val name = f.friendRemark?.takeIf { it.isNotEmpty() }
                ?: p?.nickName?.takeIf { it.isNotEmpty() } ?: f.userID
            out += ContactRow.Friend(
                userId = f.userID,
                nick = name,
                avatar = p?.faceUrl,
                onClick = {
                    ChatActivity.start(requireContext(), true, f.userID, name)
                }
            )
        }
        return out
    }
}

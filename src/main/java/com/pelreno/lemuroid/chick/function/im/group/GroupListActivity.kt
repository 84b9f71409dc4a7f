/*
 * Lists the groups the signed-in user has joined and opens a chat for the tapped one. initData
 * asks the group manager for the joined list once; on success the result replaces the backing list
 * and the whole adapter redraws, on failure the SDK's description, or a generic failure text when
 * it is null, is toasted. Rows reuse the friend-contact item layout.
 */
package com.pelreno.lemuroid.chick.function.im.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.function.im.chat.ChatActivity
import com.pelreno.lemuroid.chick.function.im.util.GroupAvatarLoader
import com.pelreno.lemuroid.databinding.ActivityGroupListBinding
import com.pelreno.lemuroid.databinding.ItemContactsFriendBinding
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/** Joined groups; a tap opens the group chat. */
class GroupListActivity : AppActivity<ActivityGroupListBinding, BaseViewModel>() {

    private val groups = mutableListOf<V2TIMGroupInfo>()

    private inner class VH(val binding: ItemContactsFriendBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<VH>() {
        override fun getItemCount() = groups.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(ItemContactsFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        override fun onBindViewHolder(holder: VH, position: Int) {
            val b = holder.binding
            val g = groups[position]
            // Falls back to the group ID when the name is null or empty.
            val name = g.groupName.orEmpty().ifEmpty { g.groupID }
            b.tvName.text = name
            GroupAvatarLoader.load(b.ivAvatar, g.groupID, g.faceUrl)
            // The chat opens with the same name the row shows.
            b.root.setOnClickListener { ChatActivity.start(this@GroupListActivity, false, g.groupID, name) }
        }
    }

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.rvGroups.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvGroups.adapter = adapter
    }

    override fun initData() {
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(list: List<V2TIMGroupInfo>) {
                groups.clear()
                groups.addAll(list)
                @Suppress("NotifyDataSetChanged")
                adapter.notifyDataSetChanged()
            }
            override fun onError(code: Int, desc: String?) {
                toast(desc ?: getString(R.string.im_op_failed))
            }
        })
    }
}

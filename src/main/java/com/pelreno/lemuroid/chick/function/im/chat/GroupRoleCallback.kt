/*
 * Turns a group member lookup into a yes/no manager flag and passes it to the supplied callback.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class GroupRoleCallback(
    private val callback:(Boolean)->Unit,
)  : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {

    override fun onSuccess(members: List<V2TIMGroupMemberFullInfo>?) {
        // Only the first member is read. A null or empty list falls back to role 0, which counts
        // as not a manager.
        val role = members?.firstOrNull()?.role ?: 0
        // 400：群主，300：管理员
        val manager = role == 400
                || role == 300
        callback(manager)
    }

    override fun onError(code: Int, desc: String?) {
        // Any SDK error reports false, so callers treat a failed lookup as having no manager
        // rights.
        callback(false)
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {}

    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {}

    public void onQuitFromGroup(String groupID) {}

    public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {}
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendApplicationResult {
    int unreadCount;
    List<V2TIMFriendApplication> friendApplicationList;

    public int getUnreadCount() { return unreadCount; }

    public List<V2TIMFriendApplication> getFriendApplicationList() { return friendApplicationList; }
}

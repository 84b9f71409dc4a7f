// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;
    String userID, friendRemark;
    V2TIMUserFullInfo userProfile;
    transient boolean remarkSet;

    public String getUserID() { return userID; }

    public void setUserID(String userID) { this.userID = userID; }

    public String getFriendRemark() { return friendRemark; }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
        remarkSet = true;
    }

    public V2TIMUserFullInfo getUserProfile() { return userProfile; }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMCreateGroupMemberInfo {
    String userID;

    public String getUserID() { return userID; }

    public void setUserID(String userID) { this.userID = userID; }
}

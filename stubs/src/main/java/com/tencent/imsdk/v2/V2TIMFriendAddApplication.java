// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    String userID, addWording, addSource;
    int addType;

    public V2TIMFriendAddApplication(String userID) { this.userID = userID; }

    public void setAddWording(String addWording) { this.addWording = addWording; }

    public void setAddSource(String addSource) { this.addSource = addSource; }

    public void setAddType(int addType) { this.addType = addType; }
}

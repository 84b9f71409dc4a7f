// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMFriendApplication {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1, V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;
    String userID, nickname, faceUrl, addWording, addSource;
    long addTime;
    int type;

    public String getUserID() { return userID; }

    public String getNickname() { return nickname; }

    public String getFaceUrl() { return faceUrl; }

    public String getAddWording() { return addWording; }

    public int getType() { return type; }
}

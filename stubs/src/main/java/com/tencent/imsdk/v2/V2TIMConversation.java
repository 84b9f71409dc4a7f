// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

/**
 * Unlike the SDK class, there is no draft text or group type getter.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1, V2TIM_GROUP = 2;
    String conversationID, userID, groupID, showName, faceUrl;
    int type, recvOpt, unreadCount;
    boolean pinned;
    V2TIMMessage lastMessage;

    public String getConversationID() { return conversationID; }

    public int getType() { return type; }

    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public String getShowName() { return showName; }

    public String getFaceUrl() { return faceUrl; }

    public boolean isPinned() { return pinned; }

    public int getRecvOpt() { return recvOpt; }

    public int getUnreadCount() { return unreadCount; }

    public V2TIMMessage getLastMessage() { return lastMessage; }
}

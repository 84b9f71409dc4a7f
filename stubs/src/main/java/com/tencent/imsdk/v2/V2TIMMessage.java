// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1, V2TIM_ELEM_TYPE_CUSTOM = 2, V2TIM_ELEM_TYPE_IMAGE = 3,
            V2TIM_ELEM_TYPE_SOUND = 4, V2TIM_ELEM_TYPE_VIDEO = 5, V2TIM_ELEM_TYPE_FILE = 6,
            V2TIM_ELEM_TYPE_LOCATION = 7, V2TIM_ELEM_TYPE_FACE = 8, V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_MSG_STATUS_SENDING = 1, V2TIM_MSG_STATUS_SEND_SUCC = 2,
            V2TIM_MSG_STATUS_SEND_FAIL = 3, V2TIM_MSG_STATUS_HAS_DELETED = 4, V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_RECEIVE_MESSAGE = 0;

    String msgID, sender, nickName, nameCard, faceUrl, groupID, receiver, cloudCustomData;
    /** Set only on messages kept in one user's local view (insertGroupMessageToLocalStorage). */
    String localFor;
    long timestamp, seq, revokeSeq;
    int status = V2TIM_MSG_STATUS_SENDING, elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    V2TIMGroupTipsElem groupTipsElem;
    // View fields, filled for the logged-in user.
    transient boolean self;
    transient String userID;

    public String getMsgID() { return msgID; }

    public boolean isSelf() { return self; }

    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public String getSender() { return sender; }

    public String getNickName() { return nickName; }

    public String getNameCard() { return nameCard; }

    public String getFaceUrl() { return faceUrl; }

    public long getTimestamp() { return timestamp; }

    public long getSeq() { return seq; }

    public int getStatus() { return status; }

    public int getElemType() { return elemType; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    public V2TIMImageElem getImageElem() { return imageElem; }

    public V2TIMSoundElem getSoundElem() { return soundElem; }

    public V2TIMVideoElem getVideoElem() { return videoElem; }

    public V2TIMGroupTipsElem getGroupTipsElem() { return groupTipsElem; }

    public String getCloudCustomData() { return cloudCustomData; }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    public static final int V2TIM_GENDER_MALE = 1, V2TIM_GENDER_FEMALE = 2;
    String userID, nickName, faceUrl;
    int gender;

    public String getUserID() { return userID; }

    public String getNickName() { return nickName; }

    public void setNickname(String nickName) { this.nickName = nickName; }

    public String getFaceUrl() { return faceUrl; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }

    public int getGender() { return gender; }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    static final int NAME = 1, NOTICE = 2, FACE = 4, ADD = 8, APPROVE = 16;
    String groupID, groupName, notification, faceUrl, groupType, owner;
    int groupAddOpt, groupApproveOpt, memberCount;
    /** Fields set through the setters, so setGroupInfo changes only those. */
    transient int modified;

    public String getGroupID() { return groupID; }

    public void setGroupID(String groupID) { this.groupID = groupID; }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; modified |= NAME; }

    public String getNotification() { return notification; }

    public void setNotification(String notification) { this.notification = notification; modified |= NOTICE; }

    public String getFaceUrl() { return faceUrl; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; modified |= FACE; }

    public int getMemberCount() { return memberCount; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    public int getGroupAddOpt() { return groupAddOpt; }

    public void setGroupAddOpt(int opt) { groupAddOpt = opt; modified |= ADD; }

    public int getGroupApproveOpt() { return groupApproveOpt; }

    public void setGroupApproveOpt(int opt) { groupApproveOpt = opt; modified |= APPROVE; }
}

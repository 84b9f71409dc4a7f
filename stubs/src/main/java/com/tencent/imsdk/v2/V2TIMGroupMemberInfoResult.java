// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    long nextSeq;
    List<V2TIMGroupMemberFullInfo> memberInfoList;

    public long getNextSeq() { return nextSeq; }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() { return memberInfoList; }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
    long nextSeq;
    boolean finished;
    List<V2TIMConversation> conversationList;

    public long getNextSeq() { return nextSeq; }

    public boolean isFinished() { return finished; }

    public List<V2TIMConversation> getConversationList() { return conversationList; }
}

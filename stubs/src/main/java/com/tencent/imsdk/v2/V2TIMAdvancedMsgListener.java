// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {}

    public void onRecvMessageRevoked(String msgID) {}
}

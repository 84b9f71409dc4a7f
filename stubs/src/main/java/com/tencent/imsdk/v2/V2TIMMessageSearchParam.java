// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Holds no sender, message-type or time filters, which the SDK's search parameter has.
 */
public class V2TIMMessageSearchParam {
    String conversationID;
    List<String> keywordList;
    int keywordListMatchType, pageIndex, pageSize = 100;

    public String getConversationID() { return conversationID; }

    public void setConversationID(String id) { conversationID = id; }

    public List<String> getKeywordList() { return keywordList; }

    public void setKeywordList(List<String> list) { keywordList = list; }

    public int getKeywordListMatchType() { return keywordListMatchType; }

    public void setKeywordListMatchType(int type) { keywordListMatchType = type; }

    public int getPageIndex() { return pageIndex; }

    public void setPageIndex(int index) { pageIndex = index; }

    public int getPageSize() { return pageSize; }

    public void setPageSize(int size) { pageSize = size; }
}

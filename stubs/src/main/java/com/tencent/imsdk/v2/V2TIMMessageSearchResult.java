// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageSearchResult {
    int totalCount;
    List<V2TIMMessageSearchResultItem> messageSearchResultItems;

    public int getTotalCount() { return totalCount; }

    public List<V2TIMMessageSearchResultItem> getMessageSearchResultItems() { return messageSearchResultItems; }
}

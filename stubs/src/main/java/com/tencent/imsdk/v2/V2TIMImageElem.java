// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    String path;
    List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() { return path; }

    public List<V2TIMImage> getImageList() { return imageList; }

    public static class V2TIMImage {
        String url;

        public String getUrl() { return url; }
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    String path, url;
    int duration;

    public String getPath() { return path; }

    public int getDuration() { return duration; }

    public void getUrl(V2TIMValueCallback<String> cb) { Store.ok(cb, url); }

    public void downloadSound(String path, V2TIMDownloadCallback cb) { download(url, path, cb); }
}

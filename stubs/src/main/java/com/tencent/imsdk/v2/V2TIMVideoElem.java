// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.io.File;

public class V2TIMVideoElem extends V2TIMElem {
    String videoPath, videoUrl, snapshotPath, snapshotUrl, snapshotUUID;
    int duration;

    public String getVideoPath() { return videoPath; }

    public int getDuration() { return duration; }

    public String getSnapshotPath() { return snapshotPath; }

    public String getSnapshotUUID() { return snapshotUUID; }

    /**
     * Stub measures the snapshotUrl file, 0 if absent; SDK reports a stored size.
     */
    public int getSnapshotSize() { return snapshotUrl == null ? 0 : (int) new File(snapshotUrl).length(); }

    public void getVideoUrl(V2TIMValueCallback<String> cb) { Store.ok(cb, videoUrl); }

    public void getSnapshotUrl(V2TIMValueCallback<String> cb) { Store.ok(cb, snapshotUrl); }

    public void downloadSnapshot(String path, V2TIMDownloadCallback cb) { download(snapshotUrl, path, cb); }
}

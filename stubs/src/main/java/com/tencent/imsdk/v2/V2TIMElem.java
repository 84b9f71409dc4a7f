// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): local store, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class V2TIMElem {
    public static class V2ProgressInfo {
        private final long current, total;

        V2ProgressInfo(long current, long total) {
            this.current = current;
            this.total = total;
        }

        public long getCurrentSize() { return current; }

        public long getTotalSize() { return total; }
    }

    /** Copies a stored media file to path, reporting progress, callbacks on the main thread. */
    static void download(String from, String path, V2TIMDownloadCallback cb) {
        if (from == null || path == null) { Store.err(cb, 6017, "no file"); return; }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(path)) {
            long total = new File(from).length(), done = 0;
            byte[] b = new byte[65536];
            for (int n; (n = in.read(b)) > 0; done += n) out.write(b, 0, n);
            long d = done;
            // Progress is reported only once, after the whole copy, with current equal to the
            // bytes copied; the Tencent IM SDK calls onProgress repeatedly while a download is
            // running.
            Store.post(() -> { if (cb != null) { cb.onProgress(new V2ProgressInfo(d, total)); cb.onSuccess(); } });
        } catch (Exception e) {
            Store.err(cb, 6014, String.valueOf(e.getMessage()));
        }
    }
}

// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.listener;

import java.io.File;

/** Download callbacks, called on the main thread. */
public interface OnDownloadListener {
    default void onDownloadProgressChange(File file, int progress) {
    }

    void onDownloadSuccess(File file);

    void onDownloadFail(File file, Throwable throwable);
}

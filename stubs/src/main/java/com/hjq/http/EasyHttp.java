// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

/** Entry points; results are delivered on the main thread while the owner is not destroyed. */
public final class EasyHttp {
    private EasyHttp() {
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }
}

// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

/** POST: parameters in a JSON, form or multipart body. */
public final class PostRequest extends HttpRequest<PostRequest> {
    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getMethod() {
        return "POST";
    }
}

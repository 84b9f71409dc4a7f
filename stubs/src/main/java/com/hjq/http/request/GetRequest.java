// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

/** GET: parameters in the query string. */
public final class GetRequest extends HttpRequest<GetRequest> {
    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getMethod() {
        return "GET";
    }
}

// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.config;

import com.hjq.http.model.RequestBodyType;

/** A host plus its body encoding; an API implementing it is sent to its own host. */
public interface IRequestServer extends IRequestHost {
    default IRequestBodyStrategy getBodyType() {
        return RequestBodyType.FORM;
    }
}

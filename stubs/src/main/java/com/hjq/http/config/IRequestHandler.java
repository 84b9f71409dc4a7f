// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;
import java.lang.reflect.Type;
import okhttp3.Response;

/** Turns a response into the listener's type, and a failure into the exception reported. */
public interface IRequestHandler {
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Throwable requestFail(HttpRequest<?> httpRequest, Throwable throwable);

    default Object readCache(HttpRequest<?> httpRequest, Type type, long cacheTime) {
        return null;
    }

    default boolean writeCache(HttpRequest<?> httpRequest, Response response, Object result) {
        return false;
    }
}

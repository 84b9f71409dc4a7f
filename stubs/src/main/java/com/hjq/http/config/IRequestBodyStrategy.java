// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.config;

/** How a POST body is encoded (see model.RequestBodyType). */
public interface IRequestBodyStrategy {
}
